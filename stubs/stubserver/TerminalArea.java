// Part of the stand-in for the app's server (see StubServer): the paths of terminal statistics, search, detail, policy and interval transfers.
package stubserver;

/** The paths of terminal statistics, search, detail, policy and interval transfers. */
final class TerminalArea {

    private TerminalArea() {
    }

    static void register(StubServer s) {
    }
}
