/*
 * The stand-in server's endpoints for inspection (issue 8).
 */
package standin;

final class Inspection {

    private Inspection() {
    }

    static void install(StandInServer s) {
    }
}
