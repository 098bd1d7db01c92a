/*
 * Settings hub: each row id listed in @OnClick opens another screen, while the exit row and the
 * result handler end the session. Logging out calls the server first; only on success does it
 * clear local data, start the login screen and finish every activity. The title-bar icon opens an
 * UnRegisterDialog.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ActivityUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.view.activity.login.LoginActivity;
import com.cydanix.pust.view.dialog.ExitDialog;
import com.cydanix.pust.view.dialog.UnRegisterDialog;
import com.mob.pushsdk.MobPush;

import retrofit2.Call;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.ll_xx)
    LinearLayout llXx;
    @BindView(R.id.ll_sz_uppassword)
    LinearLayout llSzUppassword;
    @BindView(R.id.ll_sz_banben)
    LinearLayout llSzBanben;

    @BindView(R.id.ll_sz_yhxy)
    LinearLayout llSzYhxy;
    @BindView(R.id.ll_sz_yyxy)
    LinearLayout llSzYyxy;
    @BindView(R.id.ll_sz_clear)
    LinearLayout llSzClear;
    @BindView(R.id.tv_sz_exit)
    TextView tvSzExit;
    @BindView(R.id.ll_guanyu_lanzongyun)
    LinearLayout llGuanyuLanzongyun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_zhi);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("设置");
        // The right-hand title icon opens UnRegisterDialog in an XPopup dialog.
        titleRightListener(R.drawable.point, v -> XpopupToolKt.showCustomDialog(mContext, new UnRegisterDialog(mActivity)));

    }


    @OnClick({R.id.ll_xx, R.id.ll_sz_uppassword, R.id.ll_sz_banben, R.id.ll_sz_yhxy, R.id.ll_sz_yyxy, R.id.ll_sz_clear, R.id.tv_sz_exit, R.id.ll_guanyu_lanzongyun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xx:
                startActivity(NoInformationPageActivity.class);
                break;
            case R.id.ll_sz_uppassword:
                startActivity(UpdatePassWordActivity.class);

                break;
            case R.id.ll_sz_banben:
                startActivity(AboutVersionActivity.class);
                break;
            case R.id.ll_sz_yhxy:
                // Both agreement rows open WebActivity and differ only in the action extra, 1 here
                // and 2 below.
                startActivity(WebActivity.class, "action", 1);
                break;
            case R.id.ll_sz_yyxy:
                startActivity(WebActivity.class, "action", 2);
                break;
            case R.id.ll_sz_clear:
                startActivity(ClearCacheActivity.class);
                break;
            case R.id.tv_sz_exit:
                // The confirm handler runs logout only after the dialog has finished dismissing,
                // through dismissWith.
                XpopupToolKt.showCustomDialog(mContext, new ExitDialog(this, dialog -> dialog.dismissWith(this::logout)));
                break;

            case R.id.ll_guanyu_lanzongyun:
                startActivity(AboutLanZhongPageActivity.class);
                break;
        }
    }

    /**
     * On failure the base callback's onFailure runs and the loading indicator is hidden, but local
     * data stays and the user remains on this screen.
     */
    private void logout() {
        showLoading();
        RetrofitClient.client().logout().enqueue(new BaseRetrofitCallback<BaseInfo>() {

            @Override
            public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                hideLoading();
                // Local data is cleared before the login screen starts and the remaining
                // activities are finished.
                clearData();
                startActivityFinish(LoginActivity.class);
                ActivityUtil.finishAllActivity();
            }

            @Override
            public void onFailure(Call<BaseInfo> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }

    private void clearData() {
        //解绑定别名
        MobPush.deleteAlias();
        // SpTool.clear wipes every stored value, so the three flags are written after it; written
        // earlier they would be erased.
        SpTool.clear();
        SpTool.put("userPhone", "");
        SpTool.put("isLogout", true);
        SpTool.put("isFirst", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 logs out only with RESULT_OK; request 456 logs out whenever the stored
        // isCancel flag is true, regardless of the result code.
        if (resultCode == RESULT_OK && requestCode == 123) {
            logout();
        } else if (requestCode == 456) {
            Boolean isCancel = SpTool.getBoolean("isCancel");
            if (isCancel) {
                logout();
            }
        }
    }
}
