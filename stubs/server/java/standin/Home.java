/*
 * The stand-in server's endpoints for home screen (workbench, company switch, scans, messages; issue 4).
 */
package standin;

final class Home {

    private Home() {
    }

    static void install(StandInServer s) {
    }
}
