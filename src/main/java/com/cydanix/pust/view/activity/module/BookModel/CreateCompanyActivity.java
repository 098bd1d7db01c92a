/*
 * Hosts the company form used both to create a company and to change an existing one, handing the
 * actual form to the company part of an AuthenticationHelper. initView reads the data_bean bean
 * and its flags from the intent, marks the bean, and loads it into the helper. onActivityResult
 * feeds picked images, license and logo paths and the chosen industry back into that same helper.
 * Request 102 returning OK closes the screen through finishOk.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.Intent;
import android.os.Bundle;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.QyApplyDetailBean;
import com.cydanix.pust.view.activity.homePage.contacts.AuthenticationHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 创建企业Activity
 */
public class CreateCompanyActivity extends BaseActivity {
    private AuthenticationHelper mAuthenticationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_company);
    }

    @Override
    protected void initView() {
        // Callers that set isUpdate also pass data_bean, because the update branch below calls
        // setters on it directly.
        QyApplyDetailBean.DataBean serializableExtra = (QyApplyDetailBean.DataBean) getIntent().getSerializableExtra("data_bean");
        boolean isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        boolean isWanshan = getIntent().getBooleanExtra("isWanshan", false);
        boolean isReset = getIntent().getBooleanExtra("isReset", false);
        boolean isCompanyReset = getIntent().getBooleanExtra("isCompanyReset", false);
        if (isUpdate) {
            setTitle("信息变更");
            serializableExtra.setUpdate(true);
            serializableExtra.setUpdateReset(isReset);
        } else {
            setTitle("新建企业");
        }
        mAuthenticationHelper = new AuthenticationHelper(this);
        mAuthenticationHelper.setAction(2);
        // With no bean nothing is prefilled. The reset flag is set on the bean just before setData
        // so the helper sees it.
        if (serializableExtra != null) {
            //说明是重置的
            serializableExtra.setReset(isCompanyReset);
            mAuthenticationHelper.company.setData(serializableExtra, isWanshan);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every result, before the request-code switch, so picked images reach the
        // form whatever their code. A null list means this result carried no image list.
        List<LocalMedia> listResult = PictureSelectorTool.getListResult(resultCode, requestCode, data);
        if (listResult != null) {
            mAuthenticationHelper.company.setImageList(listResult);
        }
        // Only successful results are routed below. Cancelled results and unlisted codes change
        // nothing beyond the image step above.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 152:
                    List<LocalMedia> localMedies = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used, so the selection needs at least one
                    // image. Its compressed file path becomes the license.
                    String compressPath = localMedies.get(0).getCompressPath();
                    mAuthenticationHelper.company.setLicense(compressPath);
                    break;
                case 153:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    String compressPath2 = list.get(0).getCompressPath();
                    mAuthenticationHelper.company.setLogo(compressPath2);
                    break;
                case 102:
                    finishOk();
                    break;
                case 100:
                    String hangyeId = data.getStringExtra("hangyeId");
                    String hangyeName = data.getStringExtra("hangyeName");
                    mAuthenticationHelper.company.setHangye(hangyeName, hangyeId);
                    break;
            }
        }
    }
}
