// Part of the stand-in for the app's server (see StubServer): the paths of messages and notices.
package stubserver;

/** The paths of messages and notices. */
final class MessageArea {

    private MessageArea() {
    }

    static void register(StubServer s) {
    }
}
