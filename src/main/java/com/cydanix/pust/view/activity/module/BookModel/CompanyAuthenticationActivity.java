/*
 * Screen for company certification that either shows a company's existing certification or takes a
 * new submission. initView picks the company id and loads its detail; statuses "1" and "2" swap to
 * a read-only layout with masked numbers, and "3" shows a failure dialog over the form. To submit,
 * the user picks a licence picture, which comes back through onActivityResult, then fills the
 * three fields. onViewClicked validates them in a fixed order, uploads the picture, and only after
 * the upload returns its result does getcompanycheck send the request, finishing on success.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.CheckIdCard;
import com.cydanix.pust.Util.CurrencyListUtil;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.CompanyDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyCheckBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.CompanyDetailCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.MediaType;

public class CompanyAuthenticationActivity extends BaseActivity {


    ImageView ivSelCreamRz;
    ImageView ivCreamRz;
    EditText etCodeRz;
    TextView tvErrorCodeRz;
    EditText etFrRz;
    TextView tvErrorFrRz;
    EditText etIdcardRz;
    TextView tvErrorIdcardRz;
    Button btSumbitRz;


    /**
     * imageurlfile holds the local path of the picked picture and gates submission; imageurl holds
     * what the upload returned.
     */
    private String imageurlfile = "";
    private String imageurl = "";


    /**
     * Read once when the activity is created; initView may replace it with the intent's "id"
     * extra.
     */
    private String id = UserKt.getCompanyId();
    CircleImageView ivIconQiyeGuanli;
    TextView tvQiyeNameGuanli;
    ImageView ivQiyeRenzhiGuanli;
    ImageView iv1;
    TextView tvTongyiCode;
    TextView tvFaren;
    TextView tvIdcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_authentication);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        setTitle("企业认证");


        addInputHelper(btSumbitRz, etCodeRz, etFrRz, etIdcardRz);

        // A non-empty "id" extra means the detail of that company is loaded instead of the user's
        // own.
        Intent intent = getIntent();
        String companyid = intent.getStringExtra("id");
        if (!TextUtils.isEmpty(companyid)){
            id = companyid;
        }

        getCompanyDetail();
    }


    private void getCompanyDetail() {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.service-host.example/property-item-web/company/detail")

                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CompanyDetailCallback() {

                    // A failed detail request only hides the loading indicator, leaving the entry
                    // form as it is.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();

                    }

                    @Override
                    public void onResponse(CompanyDetailDataBean f, int id) {
                        hideLoading();

                        if (f.getHttpCode().equals("0")) {

                            CompanyDetailDataBean.DataBean data = f.getData();
                            // Statuses other than "1", "2" and "3" match no case, so the entry
                            // form stays visible.
                            switch (data.getCheckStatus()) {

                                case "1":
                                case "2":
                                    findViewById(R.id.layout_1).setVisibility(View.GONE);
                                    findViewById(R.id.layout_2).setVisibility(View.VISIBLE);

                                    tvQiyeNameGuanli.setText(data.getCompanyName());

                                    // Only status "2" gets the certified icon and the extra
                                    // notice; status "1" shows the read-only layout without them.
                                    if (data.getCheckStatus().equals("2")) {
                                        ivQiyeRenzhiGuanli.setBackgroundResource(R.mipmap.icon_yirenzheng);

                                        findViewById(R.id.tv_renzheng_shenhe).setVisibility(View.VISIBLE);
                                    }
                                    iv1.setBackground(getResources().getDrawable(R.mipmap.icon_yyzz));
                                    String companyLicenseCode = data.getCompanyLicenseCode();
                                    // Keeps the first and last two characters with twelve stars
                                    // between, so an 18-character code shows as 16 characters; the
                                    // code needs at least two characters or substring throws.
                                    tvTongyiCode.setText(companyLicenseCode.substring(0, 2) + "************" + companyLicenseCode.substring(companyLicenseCode.length() - 2));
                                    tvFaren.setText(data.getCompanyLegalPerson());
                                    // Shows the first two characters followed by fourteen stars,
                                    // whatever the real length.
                                    tvIdcard.setText(data.getCompanyLegalPersonCode().substring(0, 2) + "**************");
                                    ImageLoaderUtil.loadImg(mContext, data.getCompanyLogo(), ivIconQiyeGuanli);
                                    break;


                                // The form stays visible here, so the user can submit again.
                                case "3":
                                    //消息提示
                                    XpopupToolKt.showMessageDialog(mContext, "抱歉，您的企业认证失败，请重新填写认证信息认证!");
                                    break;

                            }



                        }
                    }



                });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cream_rz:
            case R.id.iv_sel_cream_rz:

                // Both the placeholder and the preview open the camera dialog, so a picked picture
                // can be replaced; the result arrives in onActivityResult.
                XXPermissionsUtil.cameraDialog(this, false);
                break;
            case R.id.bt_sumbit_rz:


                // The picture is checked first, then each field for emptiness, then the code
                // format and finally the ID format; the first failure stops the chain with its
                // message.
                if (imageurlfile.length() == 0) {
                    toast("请选择营业执照");
                    break;
                }

                if (etCodeRz.getText().toString().length() == 0) {
                    tvErrorCodeRz.setText("请填写统一社会信用代码");
                    tvErrorCodeRz.setVisibility(View.VISIBLE);
                    break;
                }


                if (etFrRz.getText().toString().length() == 0) {
                    tvErrorFrRz.setText("请填写法定代表人");
                    tvErrorFrRz.setVisibility(View.VISIBLE);
                    tvErrorCodeRz.setVisibility(View.INVISIBLE);
                    break;
                }


                if (etIdcardRz.getText().toString().length() == 0) {
                    tvErrorIdcardRz.setText("请填写身份证号");
                    tvErrorIdcardRz.setVisibility(View.VISIBLE);
                    tvErrorFrRz.setVisibility(View.INVISIBLE);
                    break;
                }


                // Format checks run only once all three fields are non-empty.
                if (!CurrencyListUtil.isValid(etCodeRz.getText().toString())) {
                    tvErrorCodeRz.setText("统一社会信用代码格式错误");
                    tvErrorCodeRz.setVisibility(View.VISIBLE);
                    tvErrorIdcardRz.setVisibility(View.INVISIBLE);
                    tvErrorFrRz.setVisibility(View.INVISIBLE);

                    break;
                }


                if (!CheckIdCard.check(etIdcardRz.getText().toString())) {

                    tvErrorIdcardRz.setVisibility(View.VISIBLE);
                    tvErrorIdcardRz.setText("身份证格式验证错误");

                    tvErrorCodeRz.setVisibility(View.INVISIBLE);
                    tvErrorFrRz.setVisibility(View.INVISIBLE);
                    break;
                }

                // Only the picture is sent here; the form data follows from the upload callback.
                upLoadFile(imageurlfile);

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result, such as a cancelled pick, leaves the earlier picture and path
        // unchanged.
        String result = PictureSelectorTool.getResult(resultCode, requestCode, data);
        if (!TextUtils.isEmpty(result)) {//选择图片过来，需要上传
            ivCreamRz.setVisibility(View.VISIBLE);
            ivSelCreamRz.setVisibility(View.GONE);
            imageurlfile = result;
            ImageLoaderUtil.getInstance().setImageUrl(mContext, result, ivCreamRz);
        }
    }


    private void upLoadFile(String url) {

        showLoading();
        // The loading indicator stays up through both the upload and the check request, and is
        // hidden by this failure branch or by the check callbacks.
        InterfaceHelperKt.uploadFile(url, new InterfaceCall<String>() {
            @Override
            public void result(String beans) {

                imageurl = beans;

                // The fields are read when the upload finishes, so edits made during the upload
                // are what gets sent, without being validated again.
                getcompanycheck(etFrRz.getText().toString(), etIdcardRz.getText().toString(),
                        etCodeRz.getText().toString(), imageurl);

            }

            @Override
            public void failure() {
                hideLoading();
            }


        });

    }


    private void getcompanycheck(String companylegalperson,
                                 String companylegalpersoncode, String companylicensecode, String licensephotourl) {

        // The request body takes the company id from UserKt.getCompanyId(), not the id field that
        // the intent may have set.
        OkHttpUtils
                .postString()
                .url("https://item.service-host.example/property-item-web/company/check")

                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyCheckBean(companylegalperson, companylegalpersoncode,
                        companylicensecode, licensephotourl, UserKt.getCompanyId())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        hideLoading();
                        toast("提交企业认证失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(BaseInfo f, int id) {
                        hideLoading();

                        // On success the screen ends through finishOk; any other code shows the
                        // server's message and keeps the form for another try.
                        if (f.getHttpCode().equals("0")) {

                            toast("提交企业认证成功");
                            finishOk();

                        } else {
                            toast(f.getMsg());
                        }
                    }

                });
    }


}
