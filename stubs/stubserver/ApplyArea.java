// Part of the stand-in for the app's server (see StubServer): the paths of the merchant application wizard.
package stubserver;

/** The paths of the merchant application wizard. */
final class ApplyArea {

    private ApplyArea() {
    }

    static void register(StubServer s) {
    }
}
