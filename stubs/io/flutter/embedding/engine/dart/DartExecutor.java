// Stand-in for the Flutter engine host (io.flutter): lets the app's code run without Flutter.
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Executor with no Dart runtime: running an entrypoint only logs it.
 */
public class DartExecutor implements BinaryMessenger {

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        Log.i("DartExecutor", "no Flutter engine in this build, entrypoint not run: " + entrypoint.dartEntrypointFunctionName);
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    /**
     * The Dart function to start, "main" by default.
     */
    public static class DartEntrypoint {

        public final String dartEntrypointFunctionName;

        private DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
