// Stand-in for the Flutter engine host (io.flutter): lets the app's code run without Flutter.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * An engine without a Dart runtime; it only hands out its executor.
 */
public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    /**
     * The context is ignored; the real engine loads Flutter here.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
