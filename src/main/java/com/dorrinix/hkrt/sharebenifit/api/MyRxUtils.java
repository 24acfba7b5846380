/*
 * Supplies RxJava Flowable transformers that callers apply with compose to Retrofit streams.
 * toMain only moves subscription to a given scheduler and delivers on the Android main thread. The
 * handResult variants also unwrap an HttpResult envelope: a code of "1" passes the body on, and
 * any other code turns the stream into an error carrying an ApiException with the code and msg,
 * which MySubscriber maps to messages. The variants differ in the delivery thread and in whether
 * the envelope's msg is copied onto the body.
 */
package com.dorrinix.hkrt.sharebenifit.api;

import android.util.Log;

import com.dorrinix.hkrt.sharebenifit.bean.Basebean;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class MyRxUtils {


    /**
     * 在指定线程订阅，切换到主线程接收
     */
    public static <T> FlowableTransformer<T, T> toMain(Scheduler scheduler) {
        return new FlowableTransformer<T, T>() {

            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * 用来统一处理Http的resultCode,并将HttpResult的data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    public static <T extends Basebean> FlowableTransformer<HttpResult<T>, T> handResult() {

        return new FlowableTransformer<HttpResult<T>, T>() {

            @Override
            public Publisher<T> apply(Flowable<HttpResult<T>> upstream) {
                // observeOn comes before flatMap, so the unwrapping below also runs on the main
                // thread. A code of "1" (HttpCode.SUCCESS) yields one item, and any other code
                // ends the stream with onError instead of onNext.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<HttpResult<T>, Flowable<T>>() {

                    @Override

                    public Flowable<T> apply(HttpResult<T> httpResult) {


                        if (httpResult.getCode().equals("1")) {
                            T bean = httpResult.getBody();
                            // Copies the envelope message onto the Basebean so a subscriber that
                            // receives only the body can still show it.
                            bean.setMsg(httpResult.getMsg());
                            return Flowable.just(bean);
                        } else {
                            Flowable<T> ff = Flowable.error(new ApiException(httpResult.getCode(), httpResult.getMsg()));
                            return ff;
                        }


                    }
                });
            }
        };
    }


    /**
     * 用来统一处理Http的resultCode,并将HttpResult的data部分剥离出来返回给subscriber
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */
    public static <T extends Basebean> FlowableTransformer<HttpResult<T>, T> handResultIO() {

        return new FlowableTransformer<HttpResult<T>, T>() {

            @Override
            public Publisher<T> apply(Flowable<HttpResult<T>> upstream) {
                // Same unwrapping as handResult, but subscription and delivery both stay on the IO
                // pool, so the subscriber runs off the main thread and must not update views
                // directly.
                return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<HttpResult<T>, Flowable<T>>() {

                    @Override

                    public Flowable<T> apply(HttpResult<T> httpResult) {


                        if (httpResult.getCode().equals("1")) {
                            T bean = httpResult.getBody();
                            bean.setMsg(httpResult.getMsg());
                            return Flowable.just(bean);
                        } else {
                            Flowable<T> ff = Flowable.error(new ApiException(httpResult.getCode(), httpResult.getMsg()));
                            return ff;
                        }


                    }
                });
            }
        };
    }

    /**
     * Unwraps without the Basebean bound, so T can be a String or any other type; the body is
     * passed on as is with no msg copied, and each code check is logged.
     */
    public static <T> FlowableTransformer<HttpResult<T>, T> handStringResult() {

        return new FlowableTransformer<HttpResult<T>, T>() {

            @Override
            public Publisher<T> apply(Flowable<HttpResult<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<HttpResult<T>, Flowable<T>>() {

                    @Override

                    public Flowable<T> apply(HttpResult<T> httpResult) {

                        boolean bo = httpResult.getCode().equals("1");
                        Log.d("FlowableTransformer","boolean: "+bo);
                        if (bo) {
                            T bean = httpResult.getBody();
                            return Flowable.just(bean);
                        } else {
                            Flowable<T> ff = Flowable.error(new ApiException(httpResult.getCode(), httpResult.getMsg()));
                            return ff;
                        }


                    }
                });
            }
        };
    }

    /**
     * 创建成功的数据
     */
    private static <T> Flowable<T> createData(final T data) {

        // Emits the single value and then completes; with BackpressureStrategy.ERROR, an item
        // emitted before the downstream has requested one becomes an error.
        Flowable<T> fff = Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> ee) throws Exception {
                ee.onNext(data);
                ee.onComplete();
            }
        }, BackpressureStrategy.ERROR);


        return fff;
    }


}
