// Stand-in for SocialHelper's ShareEntity (content of a share, as key/value params).
package net.arvin.socialhelper.entities;

import android.os.Bundle;

public class ShareEntity {
    private final int type;
    private final Bundle params;

    ShareEntity(int type, Bundle params) {
        this.type = type;
        this.params = params;
    }
}
