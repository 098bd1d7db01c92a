/*
 * Shows the installed version and lets the user share a download link, open the version history or
 * check for an update. The check asks the server for the latest version through
 * InterfaceHelperKt.versionCheck and compares its numeric versionCode with the installed code from
 * SplashActivity.getVersionCode. If the server's code is higher, a confirm dialog hands the
 * server's bean to UpdateTask. Otherwise a toast appears and a notice view is revealed.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.UpdateTask;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.VersionUpdateBean;
import com.cydanix.pust.view.activity.launcher.SplashActivity;
import com.cydanix.pust.view.activity.module.MyModel.InvitationSharePageActivity;
import com.cydanix.pust.view.activity.module.kaoqindaka.VersionRecordActivity;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class AboutVersionActivity extends BaseActivity {
    private int PERMISSION_REQUEST_STOREAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_version);
    }

    @Override
    protected void initView() {
        setTitle("关于示例云");
        TextView Banbenhao = findViewById(R.id.tv_banbenhao);
        TextView tvBanquansouyou = findViewById(R.id.tv_banquansouyou);

        // packageCode returns the versionName, so a version name of 1.2.0 shows as 当前版本:v1.2.0; if
        // the lookup fails the text ends at v.
        Banbenhao.setText("当前版本:v" + packageCode(this));

        findViewById(R.id.shareDownload).setOnClickListener(v -> startActivity(InvitationSharePageActivity.class));

        findViewById(R.id.checkNewVersion).setOnClickListener(v -> {

            InterfaceHelperKt.versionCheck(new InterfaceCall<VersionUpdateBean>() {
                @Override
                public void result(VersionUpdateBean bean) {
                    String newVersionCode = bean.getVersionCode();
                    int currentVersionCode = SplashActivity.getVersionCode(mContext);
                    // The server code must be a decimal integer string, since parseInt throws
                    // otherwise; with server 12 and installed 11 the update dialog opens, with 11
                    // and 11 the else branch runs.
                    if (Integer.parseInt(newVersionCode) > currentVersionCode) {
                        //更新
                        XpopupToolKt.showMessageDialog(mContext, "发现新版本,是否更新", "更新", "暂不更新", () -> UpdateTask.toUpdateApk(mContext, true, bean, new XPopupCallback() {
                            // Each XPopupCallback hook passed to the updater is empty, and
                            // onBackPressed returns false.
                            @Override
                            public void onCreated() {

                            }

                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public boolean onBackPressed() {
                                return false;
                            }

                        }));

                    } else {
                        toast("当前版本已是最新版本");
                        // The newNotice view is revealed only here, when the installed version is
                        // current, and nothing in this screen hides it again.
                        findViewById(R.id.newNotice).setVisibility(View.VISIBLE);
                    }
                }

                // A failed check shows nothing and leaves the screen unchanged.
                @Override
                public void failure() {

                }
            });
        });


        findViewById(R.id.versionRecord).setOnClickListener(v -> startActivity(VersionRecordActivity.class));
    }

    /**
     * Returns the versionName of this app's own package, despite the method's name, and an empty
     * string if the package manager cannot find it.
     */
    public static String packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String code = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }
}
