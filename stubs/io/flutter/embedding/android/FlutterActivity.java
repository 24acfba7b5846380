// Stand-in for the Flutter engine host (io.flutter): lets the app's code run without Flutter.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The Flutter screen; this build has no engine, so it only says the page is not available.
 */
public class FlutterActivity extends Activity {

    private static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    public static CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
        return new CachedEngineIntentBuilder(cachedEngineId);
    }

    /**
     * Shows fixed text and ignores the cached engine id; Flutter would draw that engine's UI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("Flutter 页面（此版本无 Flutter 引擎）");
        setContentView(textView);
    }

    /**
     * Builds the Intent that opens FlutterActivity on a cached engine.
     */
    public static class CachedEngineIntentBuilder {

        private final String cachedEngineId;

        CachedEngineIntentBuilder(String cachedEngineId) {
            this.cachedEngineId = cachedEngineId;
        }

        public Intent build(Context context) {
            return new Intent(context, FlutterActivity.class).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId);
        }
    }
}
