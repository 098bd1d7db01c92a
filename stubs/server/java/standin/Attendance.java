/*
 * The stand-in server's endpoints for attendance (issue 10).
 */
package standin;

final class Attendance {

    private Attendance() {
    }

    static void install(StandInServer s) {
    }
}
