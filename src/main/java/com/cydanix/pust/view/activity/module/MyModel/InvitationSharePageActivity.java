/*
 * Shows the app-sharing page, where tapping the share button opens a ShareDialog through
 * showCustomDialog. Its callbacks hand the chosen target to ShareHelperKt.shareApp.
 */
package com.cydanix.pust.view.activity.module.MyModel;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.ShareHelperKt;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.dialog.ShareDialog;

public class InvitationSharePageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_share);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("分享兰众云");
        findViewById(R.id.bt_share_news).setOnClickListener((v) -> {
            XpopupToolKt.showCustomDialog(mContext, new ShareDialog(mContext, false, new ShareDialog.ShareCallback() {
                public void download() {
                }

                public void copyLink() {
                }

                public void wx() {
                    // The boolean picks the share target: false for the wx option and true for
                    // wxFriend. Both pass mActivity rather than mContext.
                    ShareHelperKt.shareApp(mActivity, false);
                }

                public void wxFriend() {
                    ShareHelperKt.shareApp(mActivity, true);
                }
            }));
        });
    }
}
