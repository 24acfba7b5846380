// Part of the stand-in for the app's server (see StubServer): the paths of the Me tab, account, passwords and settings.
package stubserver;

/** The paths of the Me tab, account, passwords and settings. */
final class AccountArea {

    private AccountArea() {
    }

    static void register(StubServer s) {
    }
}
