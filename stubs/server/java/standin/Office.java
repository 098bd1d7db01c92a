/*
 * The stand-in server's endpoints for complaints, phone book, public information and work plans (issue 15).
 */
package standin;

final class Office {

    private Office() {
    }

    static void install(StandInServer s) {
    }
}
