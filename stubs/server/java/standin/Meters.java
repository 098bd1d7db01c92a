/*
 * The stand-in server's endpoints for meter reading (issue 9).
 */
package standin;

final class Meters {

    private Meters() {
    }

    static void install(StandInServer s) {
    }
}
