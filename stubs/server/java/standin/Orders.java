/*
 * The stand-in server's endpoints for work orders (issue 7).
 */
package standin;

final class Orders {

    private Orders() {
    }

    static void install(StandInServer s) {
    }
}
