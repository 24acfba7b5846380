package com.dorrinix.hkrt.sharebenifit.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorrinix.hkrt.sharebenifit.base.SizeMessage;
import com.dorrinix.hkrt.sharebenifit.utils.DownApk;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads the update apk given in the "downloadUrl" extra, then posts SizeMessage "更新版本"
 * so the home screen offers to install it and stops itself.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        String url = intent == null ? null : intent.getStringExtra("downloadUrl");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // HomeFragment installs rwzs<versionCode>.apk from the external Downloads folder, so the
        // file is named after this app's version code.
        String name = String.valueOf(AppUtil.getVersionCode(this));
        new Thread(new DownApk(null, url, name, apkFile -> {
            EventBus.getDefault().post(new SizeMessage("更新版本"));
            stopSelf(startId);
            return null;
        }, this)).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
