/*
 * The stand-in server's endpoints for buildings, residents and property fees (issue 14).
 */
package standin;

final class Property {

    private Property() {
    }

    static void install(StandInServer s) {
    }
}
