// Stand-in for the Flutter engine host (io.flutter): lets the app's code run without Flutter.
package io.flutter.plugin.common;

import android.util.Log;

/**
 * A named channel to Dart; with no Dart side, each call is logged so it can be seen.
 */
public class MethodChannel {

    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        Log.i("MethodChannel", name + " " + method + " " + arguments);
    }
}
