/*
 * Three callbacks report a download's finished file, its progress counts, or a failure.
 */
package com.dorrinix.hkrt.sharebenifit.listen;

import java.io.File;

/**
 * 文件下载回调
 */
public interface DownloadCallBack {

    void onCompleted(File file);

    void onProgress(int progress, long totalSize, long currentSize);

    void onError(Throwable e);

}
