// Part of the stand-in for the app's server (see StubServer): the paths of transactions and income.
package stubserver;

/** The paths of transactions and income. */
final class TransArea {

    private TransArea() {
    }

    static void register(StubServer s) {
    }
}
