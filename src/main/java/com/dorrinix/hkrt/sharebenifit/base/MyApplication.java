/*
 * Registers itself as a process-wide singleton when the app starts, then warms up one Flutter
 * engine on the default Dart entrypoint, caches it under a fixed key and opens a method channel to
 * it. toEditMer and toNewMer turn their arguments into a JSON string with fastjson and send it
 * over that channel, so they depend on onCreate having run. initSDK and the preference helpers
 * work through the static context that onCreate assigns. getAppComponent builds the Dagger graph
 * once, from the singleton, the first time it is asked for.
 */
package com.dorrinix.hkrt.sharebenifit.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.rp.RPSDK;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.dorrinix.hkrt.sharebenifit.dagger.component.AppComponent;
import com.dorrinix.hkrt.sharebenifit.dagger.component.DaggerAppComponent;
import com.dorrinix.hkrt.sharebenifit.dagger.module.AppModule;
import com.dorrinix.hkrt.sharebenifit.dagger.module.HttpModule;
import com.dorrinix.hkrt.sharebenifit.utils.HookUtils;
import com.dorrinix.hkrt.sharebenifit.utils.SPUtils;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs; getAppComponent passes it to AppModule, so the component must not
     * be built before then.
     */
    private static MyApplication instance;
    /**
     * Key that other code can use to look up the warmed engine in FlutterEngineCache instead of
     * starting a second engine.
     */
    private static final String FLUTTER_RWZS_ENGINE = "flutter_rwzs_engine";

    public static MyApplication getInstance() {
        return instance;
    }

    private void setInstance(MyApplication application) {
        instance = application;
    }

    /**
     * Application context assigned in onCreate; initSDK, saveSp and getSpValue dereference it and
     * throw NullPointerException if they are called before onCreate.
     */
    public static Context mContext;
    private static AppComponent appComponent;
    public String mUniqueId;
    /**
     * Stays null until onCreate creates it; both Flutter navigation methods call through it.
     */
    public MethodChannel methodChannel;
    public FlutterEngine flutterEngine;


    /**
     * Always puts token, and adds type, auditStatus and applyId only when they are non-null. For
     * example, token "t", type null, auditStatus "1" and applyId 5 send
     * {"token":"t","auditStatus":"1","applyId":5}, with applyId as a JSON number and key order set
     * by the HashMap.
     */
    public void toEditMer(String token, String type, String auditStatus, Integer applyId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        if (type != null) {
            hashMap.put("type", type);
        }
        if (auditStatus != null) {
            hashMap.put("auditStatus", auditStatus);

        }
        if (applyId != null) {
            hashMap.put("applyId", applyId);
        }
        // The map goes to Dart as one String argument, not as a map, and no result callback is
        // passed, so any reply or error from Dart is not seen here.
        methodChannel.invokeMethod("toEdit", JSON.toJSONString(hashMap));
    }

    /**
     * Follows the same pattern as toEditMer, but with token as the only key and "toCreateNew" as
     * the Dart method.
     */
    public void toNewMer(String token) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        methodChannel.invokeMethod("toCreateNew", JSON.toJSONString(hashMap));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        HookUtils.hookMacAddress("Z-Application", getApplicationContext());
        // Set before anything else can call getInstance or getAppComponent, because both rely on
        // these statics.
        setInstance(MyApplication.this);
        mContext = this;
        // 友盟预初始化
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY","umeng");

        initLeakCanary();
        // Built from the application context, so the engine is not tied to any Activity's
        // lifetime.
        flutterEngine=new FlutterEngine(this);
        SPUtils.get(this, "token", "").toString();

        // Dart starts running before the channel is opened and the engine is cached, so a Flutter
        // screen that attaches later finds it already running.
        flutterEngine.getDartExecutor().executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
        );
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),"com.rwzs.mer_submit_new");
        FlutterEngineCache.getInstance().put(FLUTTER_RWZS_ENGINE,flutterEngine); // 缓存引擎


    }
    /**
     * Static and driven by mContext, so it only works after onCreate has run.
     */
    public static void initSDK() {

        RPSDK.initialize(mContext); // 活体检测
        UMConfigure.init(mContext,"YOUR_UMENG_APPKEY",
                "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // The authority must match a FileProvider declared for the app, or file sharing through
        // these platforms fails.
        PlatformConfig.setWXFileProvider("com.dorrinix.hkrt.sharebenifit.fileprovider");
        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.dorrinix.hkrt.sharebenifit.fileprovider");
        // Debug mode is set before init so that it applies to the push SDK from the start.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(mContext);

    }
    /**
     * synchronized, so racing first callers build only one component; every later call returns the
     * cached one.
     */
    public static synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(getInstance()))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    private void initLeakCanary() {

    }

    /**
     * commit() writes synchronously and blocks the caller until the write is done; its success
     * flag is ignored.
     */
    public static void saveSp(String key, String value) {
        mContext.getSharedPreferences("RWZS", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
    /**
     * A key that was never saved comes back as "".
     */
    public static String getSpValue(String key) {
        return mContext.getSharedPreferences("RWZS", Context.MODE_PRIVATE).getString(key, "");
    }
}
