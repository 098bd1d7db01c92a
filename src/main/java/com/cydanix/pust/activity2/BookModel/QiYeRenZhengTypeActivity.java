/*
 * Shows one company's verification status together with its masked licence code, legal person name
 * and masked ID number. initView reads the company name, logo URL and a tag from the launching
 * intent. For any tag other than "guanli" it first fills the views from further intent extras,
 * then in every case asks the server for the user's info through getuserinfo. The server reply
 * overwrites those views for each listed company whose name equals the intent's company name, so
 * the intent values show only until the reply arrives. A reply code other than "0" closes the
 * screen with a toast.
 */
package com.cydanix.pust.activity2.BookModel;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.UserInfo1DateBean;
import com.cydanix.pust.callback.UserInfoCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class QiYeRenZhengTypeActivity extends BaseActivity {


    /**
     * Filled from the layout by the binding class once ButterKnife.bind runs in onCreate; null
     * again after unbind.
     */
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_tongyi_code)
    TextView tvTongyiCode;
    @BindView(R.id.tv_faren)
    TextView tvFaren;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.iv_icon_qiye_guanli)
    CircleImageView ivIconQiyeGuanli;
    @BindView(R.id.tv_qiye_name_guanli)
    TextView tvQiyeNameGuanli;
    @BindView(R.id.iv_qiye_renzhi_guanli)
    ImageView ivQiyeRenzhiGuanli;

    /**
     * Logo URL from the intent, passed to GlideUtil for the round company icon; null if the extra
     * is absent.
     */
    String logeSting = "";
    /**
     * Selects the data source: "guanli" skips the intent extras below and relies on the server
     * reply alone.
     */
    String tag = "";
    /**
     * Status code from the intent: "0", "1" and "2" pick the three status icons; any other value
     * leaves the icon unchanged.
     */
    String checkStatus = "";
    String companyLicenseCode = "";
    String companyLegalPerson = "";
    String companyLegalPersonCode = "";
    /**
     * Company name shown in the header and used as the key for finding the matching entry in the
     * server reply.
     */
    private String company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_ye_ren_zheng_type);
        // Must follow setContentView, because the binder looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        company = getIntent().getStringExtra("companyname");
        logeSting = getIntent().getStringExtra("logeSting");
        tag = getIntent().getStringExtra("tag");
        tvQiyeNameGuanli.setText(company);


        // Any exception in this block, such as a null checkStatus or a code shorter than two
        // characters, is swallowed and skips the remaining intent-based updates; the request and
        // logo load below still run.
        try {
            if ("guanli".equals(tag)) {
                getuserinfo();
            } else {
                checkStatus = getIntent().getStringExtra("checkStatus");
                companyLicenseCode = getIntent().getStringExtra("companyLicenseCode");
                companyLegalPerson = getIntent().getStringExtra("companyLegalPerson");
                companyLegalPersonCode = getIntent().getStringExtra("companyLegalPersonCode");

                // Switching on a null string throws NullPointerException, which the outer catch
                // absorbs.
                switch (checkStatus) {

                    case "0":
                        ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_weirenzheng);
                        break;
                    case "1":
                        ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_shenghezhong);
                        break;
                    case "2":
                        ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_yirenzheng);
                        break;
                }
                iv1.setBackground(getResources().getDrawable(R.mipmap.icon_yyzz));
                // Mask the licence code, keeping only its first and last two characters
                String strhours = companyLicenseCode + "";
                int len = strhours.length();
                // Example: "AB12345678" has length 10, so strh is "78" and strm "AB", giving
                // "AB************78"; a one-character code makes len - 2 negative and substring
                // throws.
                String strh = strhours.substring(len - 2, strhours.length());
                String strm = strhours.substring(0, 2);

                tvTongyiCode.setText(strm + "************" + strh);
                tvFaren.setText(companyLegalPerson + "");
                // Only the first two characters of the ID number are kept, followed by a fixed run
                // of asterisks whatever the real length.
                String sfz = companyLegalPersonCode + "";
                String sfz2 = sfz.substring(0, 2);
                tvIdcard.setText(sfz2 + "**************");


            }
        } catch (Exception e) {

        }
        // Runs for both tags, so with "guanli" the request is sent twice.
        getuserinfo();
        // Loads the logo whichever branch ran and whether or not it threw.
        GlideUtil.setImageUrl_zzjg(this, logeSting, ivIconQiyeGuanli);
    }


    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("企业认证");
    }

    /**
     * Posts an empty JSON body with the stored session id as the Cookie header, behind a loading
     * dialog that both callbacks close. On success it scans the returned company list and repaints
     * the status icon, licence code, legal person and ID for each company whose name matches, so
     * with duplicate names the last match wins.
     */
    private void getuserinfo() {

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(QiYeRenZhengTypeActivity.this));
        Dialog dialog = PickUtil.createLoadingDialog(QiYeRenZhengTypeActivity.this, "请等待");
        OkHttpUtils.postString().url(Constant.BaseUrl + "property-item-web/user/info").headers(map).content("").
                mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new UserInfoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("获取企业认证", "Exception: " + e);
                PickUtil.closeDialog(dialog);
            }

            @Override
            public void onResponse(UserInfo1DateBean response, int id) {
                PickUtil.closeDialog(dialog);

                // A reply code other than "0" is treated as a lost session: the user is asked to
                // log in again and the activity finishes.
                if (response.getHttpCode().equals("0")) {
                    Log.e("获取企业认证", "Exception: " + response.getHttpCode());

                    try {
                        // A null data object, company list or company name throws here; the outer
                        // catch logs it and stops the scan.
                        for (int a = 0; a < response.getData().getCompanys().size(); a++) {

                            if (response.getData().getCompanys().get(a).getCompanyName().equals(company)) {

                                switch (response.getData().getCompanys().get(a).getCheckStatus()) {

                                    case "0":
                                        ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_weirenzheng);
                                        break;
                                    case "1":
                                        ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_shenghezhong);
                                        break;
                                    case "2":
                                        ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_yirenzheng);
                                        break;
                                }
                                iv1.setBackground(getResources().getDrawable(R.mipmap.icon_yyzz));
                                try {
                                    String strhours = response.getData().getCompanys().get(a).getCompanyLicenseCode() + "";
                                    int len = strhours.length();
                                    String strh = strhours.substring(len - 2, strhours.length());
                                    String strm = strhours.substring(0, 2);

                                    // Shows the first two characters and then a fixed run of
                                    // asterisks; a code shorter than two characters makes
                                    // substring throw, and the catch then shows the code unmasked.
                                    tvTongyiCode.setText(strm + "**************");
                                } catch (Exception e) {
                                    tvTongyiCode.setText("" + response.getData().getCompanys().get(a).getCompanyLicenseCode());

                                }
                                tvFaren.setText(response.getData().getCompanys().get(a).getCompanyLegalPerson() + "");
                                // If the ID is shorter than two characters, the ID view keeps
                                // whatever text it showed before.
                                try {
                                    String sfz = response.getData().getCompanys().get(a).getCompanyLegalPersonCode() + "";
                                    String sfz2 = sfz.substring(0, 2);
                                    tvIdcard.setText(sfz2 + "**************");
                                } catch (Exception e) {

                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("获取个人信息", "Exception: " + e);
                    }
                } else {
                    Toast.makeText(QiYeRenZhengTypeActivity.this, "查看企业认证失败,请重新登录", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

    }

}
