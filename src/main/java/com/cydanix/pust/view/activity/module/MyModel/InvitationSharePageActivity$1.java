package com.cydanix.pust.view.activity.module.MyModel;

import com.cydanix.pust.ShareHelperKt;
import com.cydanix.pust.view.dialog.ShareDialog;

class InvitationSharePageActivity$1 implements ShareDialog.ShareCallback {
    final InvitationSharePageActivity owner;

    InvitationSharePageActivity$1(InvitationSharePageActivity owner) {
        this.owner = owner;
    }

    public void download() {
    }

    public void copyLink() {
    }

    /**
     * wx and wxFriend differ only in the flag passed to shareApp: false here, true in wxFriend.
     */
    public void wx() {
        ShareHelperKt.shareApp(owner.mActivity, false);
    }

    public void wxFriend() {
        ShareHelperKt.shareApp(owner.mActivity, true);
    }
}
