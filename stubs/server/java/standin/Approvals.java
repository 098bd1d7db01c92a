/*
 * The stand-in server's endpoints for approvals and personnel (issue 11).
 */
package standin;

final class Approvals {

    private Approvals() {
    }

    static void install(StandInServer s) {
    }
}
