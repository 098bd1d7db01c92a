/*
 * Offers the entry points for creating a company or a project and for opening both application
 * lists. initView shows the create-project and project-list rows to users without a company and,
 * among users with one, only to admins. onClick reads the cached personal check status on every
 * tap. For create-project it combines that status with the cached default-company status, then
 * opens the project form, shows a pending-review message, or prompts the user to verify. The other
 * three rows open their screens directly.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.os.Bundle;
import android.view.View;

import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.homePage.contacts.AuthenticationActivity;
import com.cydanix.pust.view.activity.homePage.contacts.QyApplyListActivity;
import com.cydanix.pust.view.activity.module.MyModel.RealNameAuthenticationPageActivity;
import com.cydanix.pust.view.widget.SettingBar;

public class CreateXmOrQyActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_xm_qy);
    }

    @Override
    protected void initView() {
        setTitle("新建企业/组织");
        SettingBar createQy = findViewById(R.id.createQy);
        SettingBar createXm = findViewById(R.id.createXm);
        SettingBar XmApplyList = findViewById(R.id.xmApplyList);
        SettingBar QyApplyList = findViewById(R.id.qyApplyList);
        createQy.setOnClickListener(this);
        createXm.setOnClickListener(this);
        XmApplyList.setOnClickListener(this);
        QyApplyList.setOnClickListener(this);
        // Users who have a company but are not admins skip both branches, so this code never makes
        // the two rows visible for them.
        if (UserKt.isHaveQiye()) {
            if (UserKt.isAdmin()) {
                createXm.setVisibility(View.VISIBLE);
                XmApplyList.setVisibility(View.VISIBLE);
            }
        } else {
            createXm.setVisibility(View.VISIBLE);
            XmApplyList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        // Read again on every click rather than once in initView.
        String checkStatus = SpTool.getString("user_checkStatus");
        switch (v.getId()) {
            case R.id.createQy:
                //前往 创建企业
                startActivity(CreateCompanyActivity.class);
                break;
            case R.id.createXm:
                // Only users who already have a company go through the status checks below; the
                // others are sent to AuthenticationActivity.
                if (UserKt.isHaveQiye()) {
                    //判断 实名认证状态
                    switch (checkStatus) {
                        case "0":
                            personAuth();
                            break;
                        case "1":
                            String default_company_check_status = SpTool.getString("user_default_company_check_status");
                            // Company status empty and 2 both open the project form, 0 and 3 show
                            // the company prompt, and 1 shows the pending message. For example,
                            // personal status 1 with company status 2 lands in
                            // CreateProjectActivity.
                            switch (default_company_check_status) {
                                case "":
                                    startActivity(CreateProjectActivity.class);
                                    break;
                                case "0":
                                    companyAuth("0");
                                    break;
                                case "1":
                                    XpopupToolKt.showMessageDialog(this, "您的企业认证正在审核\n审核通过后可新建项目");
                                    break;
                                case "2":
                                    startActivity(CreateProjectActivity.class);
                                    break;
                                case "3":
                                    companyAuth("3");
                                    break;
                            }

                            break;
                        case "2":
                            XpopupToolKt.showMessageDialog(this, "您的实名认证正在审核中,审核通过后可新建项目");
                            break;
                        case "3":
                            personAuth();
                            break;
                    }
                } else {
                    startActivity(AuthenticationActivity.class);
                }

                break;
            case R.id.xmApplyList:
                startActivity(XmApplyListActivity.class);
                break;
            case R.id.qyApplyList:
                startActivity(QyApplyListActivity.class);
                break;
        }
    }

    /**
     * The dialog text is fixed whatever status is passed in; confirming it opens
     * CompanyAuthenticationActivity.
     */
    private void companyAuth(String msg) {
        XpopupToolKt.showMessageDialog(this, "您的企业未认证，请联系平台客服:\n0000-0000000。", () -> startActivity(CompanyAuthenticationActivity.class));
    }


    /**
     * The dialog's 去认证 button opens the real-name verification page.
     */
    private void personAuth() {
        XpopupToolKt.showMessageDialog(this, "请您实名认证后新建企业项目", "去认证", () -> {
            startActivity(RealNameAuthenticationPageActivity.class);
        });
    }
}
