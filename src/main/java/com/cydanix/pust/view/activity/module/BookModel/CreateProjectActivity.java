/*
 * Hosts the project form for a new project or a change to an existing one. It works like the
 * company screen but through the helper's project part. initView marks the incoming data_bean with
 * the update and reset flags and loads it into the helper. onActivityResult routes picked images,
 * the project type, the Shangji choice and a map address back into the helper. Request 102
 * returning OK means the form went through, so the screen finishes via finishOk.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.XmApplyListBean;
import com.cydanix.pust.view.activity.homePage.contacts.AuthenticationHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CreateProjectActivity extends BaseActivity {

    private AuthenticationHelper mAuthenticationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_project);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        XmApplyListBean.DataBean serializableExtra = (XmApplyListBean.DataBean) getIntent().getSerializableExtra("data_bean");
        boolean isWanshan = getIntent().getBooleanExtra("isWanshan", false);
        boolean isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        boolean isReset = getIntent().getBooleanExtra("isReset", false);
        boolean projectRest = getIntent().getBooleanExtra("isProjectRest", false);
        if (isUpdate) {
            setTitle("信息变更");
            serializableExtra.setUpdate(true);
            serializableExtra.setUpdateReset(isReset);
        } else {
            setTitle("新建项目");
        }

        mAuthenticationHelper = new AuthenticationHelper(this);
        // A passed bean is loaded with setProjectData and setAction is skipped. Only the blank
        // new-project path calls setAction(3).
        if (serializableExtra != null) {
            //说明是重置的
            serializableExtra.setReset(projectRest);
            mAuthenticationHelper.setProjectData(serializableExtra, isWanshan);
        } else {
            mAuthenticationHelper.setAction(3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is checked for every result before the switch, so picked images reach the project
        // form regardless of request code.
        List<LocalMedia> listResult = PictureSelectorTool.getListResult(resultCode, requestCode, data);
        if (listResult != null) {
            mAuthenticationHelper.project.setImageList(listResult);
        }
        // Results other than RESULT_OK, and request codes not listed, change nothing beyond the
        // image step above.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    //项目表单创建成功
                    finishOk();
                    break;
                case 101:
                    String type_content = data.getStringExtra("finish_type_content");
                    String type_id = data.getStringExtra("finish_type_id");
                    mAuthenticationHelper.project.setProjectType(type_content, type_id);
                    break;
                case 123:
                    String item_depContent = data.getStringExtra("item_depContent");
                    String item_depId = data.getStringExtra("item_depId");
                    mAuthenticationHelper.project.setShangji(item_depContent, item_depId);
                    break;
                case 200:
                    String sel_address_info = data.getStringExtra("sel_address_info");
                    String sel_address = data.getStringExtra("sel_address");
                    // Missing coordinates default to -1, and that value goes into the location
                    // string unchanged.
                    double lat = data.getDoubleExtra("sel_address_lat", -1);
                    double lng = data.getDoubleExtra("sel_address_lng", -1);
                    // The location string puts longitude first: lat 31.2 and lng 121.5 give
                    // "121.5,31.2".
                    mAuthenticationHelper.project.setAddressDetails(sel_address_info, lng + "," + lat);
                    break;
            }
        }
    }


}
