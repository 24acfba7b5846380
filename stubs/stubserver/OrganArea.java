// Part of the stand-in for the app's server (see StubServer): the paths of team, agents and partners.
package stubserver;

/** The paths of team, agents and partners. */
final class OrganArea {

    private OrganArea() {
    }

    static void register(StubServer s) {
    }
}
