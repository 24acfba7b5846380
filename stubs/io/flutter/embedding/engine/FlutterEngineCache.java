// Stand-in for the Flutter engine host (io.flutter): lets the app's code run without Flutter.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map of engines by id, as the Flutter cache keeps them.
 */
public class FlutterEngineCache {

    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public void put(String engineId, FlutterEngine engine) {
        engines.put(engineId, engine);
    }
}
