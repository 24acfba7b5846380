/*
 * Turns a Retrofit response body into T in two passes. The raw text is first parsed as an
 * HttpResult, so an invalid code can be raised as an ApiException. Only otherwise is the same text
 * fed to the type adapter for T. The body is closed on both paths, before the throw and in the
 * finally block.
 */
package com.dorrinix.hkrt.sharebenifit.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

/**
 * 自定义Gson转换器，用来判断是否需要转换为实体类
 */
public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body stream can be consumed only once, so it is buffered into this String and both
        // parses read from it.
        String response = value.string();
        Charset charset = null;
        MediaType mediaType = null;
        HttpResult httpResult = gson.fromJson(response, HttpResult.class);
        // 返回码无效时抛出异常
        if (httpResult.isCodeInvalid()) {
            value.close();
            throw new ApiException(httpResult.getCode(), httpResult.getMsg());
        }
        mediaType = value.contentType();
        charset = mediaType != null ? mediaType.charset(Util.UTF_8) : Util.UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(
                response.getBytes());
        Reader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
