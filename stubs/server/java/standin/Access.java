/*
 * The stand-in server's endpoints for access, visitors and parking (issue 13).
 */
package standin;

final class Access {

    private Access() {
    }

    static void install(StandInServer s) {
    }
}
