/*
 * The stand-in server's endpoints for contacts and company administration (issue 5).
 */
package standin;

final class Contacts {

    private Contacts() {
    }

    static void install(StandInServer s) {
    }
}
