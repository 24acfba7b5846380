// Part of the stand-in for the app's server (see StubServer): the paths of the old points mall.
package stubserver;

/** The paths of the old points mall. */
final class MallArea {

    private MallArea() {
    }

    static void register(StubServer s) {
    }
}
