// Stand-in for the Flutter engine host (io.flutter): lets the app's code run without Flutter.
package io.flutter.plugin.common;

/**
 * The channel transport to the Dart side; the stand-in has no Dart side to send to.
 */
public interface BinaryMessenger {
}
