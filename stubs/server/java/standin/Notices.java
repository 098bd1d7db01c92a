/*
 * The stand-in server's endpoints for notices and vehicles (issue 12).
 */
package standin;

final class Notices {

    private Notices() {
    }

    static void install(StandInServer s) {
    }
}
