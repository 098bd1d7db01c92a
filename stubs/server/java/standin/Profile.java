/*
 * The stand-in server's endpoints for discover, my tab and settings (issue 6).
 */
package standin;

final class Profile {

    private Profile() {
    }

    static void install(StandInServer s) {
    }
}
