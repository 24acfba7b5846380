// Part of the stand-in for the app's server (see StubServer): the paths of withdrawal and bank cards.
package stubserver;

/** The paths of withdrawal and bank cards. */
final class WithdrawArea {

    private WithdrawArea() {
    }

    static void register(StubServer s) {
    }
}
