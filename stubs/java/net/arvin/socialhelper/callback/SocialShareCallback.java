// Stand-in for SocialHelper's SocialShareCallback.
package net.arvin.socialhelper.callback;

public interface SocialShareCallback {
    void shareSuccess(int type);

    void socialError(String msg);
}
