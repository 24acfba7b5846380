// Part of the stand-in for the app's server (see StubServer): the paths of merchant registrations and merchant info.
package stubserver;

/** The paths of merchant registrations and merchant info. */
final class MerchantArea {

    private MerchantArea() {
    }

    static void register(StubServer s) {
    }
}
