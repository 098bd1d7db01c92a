/*
 * Screen for adding a member, copying an existing member into another department, or editing a
 * member, driven by the AddUserBean in the launching intent. initView copies that bean into
 * fields, sets up the form for edit, phone-entry or add mode, and wires buttons that either open
 * other screens for a result or send network requests. Results from those screens come back
 * through onActivityResult, which rewrites the department, item and role selections. click checks
 * the form and routes to updateUser, copyUser, addUser or a department-membership check; copy,
 * add-with-application and update responses all end in the shared request helper.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.WorkItemsBean;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.CheckIfUserInDepartmentBean;
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.UserPhoneDateBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.homePage.contacts.WorkJaojieActivity;
import com.cydanix.pust.view.activity.module.bumen.SelectDepartmentActivity;
import com.cydanix.pust.view.activity.module.personnel.CompleteInfoActivity;
import com.cydanix.pust.view.activity.module.personnel.UserRecordActivity;
import com.cydanix.pust.view.activity.module.personnel.UserUpdateActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class AddMemberActivity extends BaseActivity {
    /**
     * Intent extra key for the serialized AddUserBean. initView reads it back with this key and
     * uses it without a null check, so the activity must be launched with this extra, as start
     * does.
     */
    public static final String ADD_USER_BEAN = "Add_User_Bean";

    /**
     * Launches this screen for a result with request code 111, putting the bean under
     * ADD_USER_BEAN.
     */
    public static void start(Activity activity, AddUserBean bean) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        intent.putExtra(ADD_USER_BEAN, bean);
        activity.startActivityForResult(intent, 111);
    }

    //添加员工需要
    private EditText mNameEt;
    private TextView mPhoneTv;
    private TextView mDepTv, mJueseTv;
    private ImageView mDepYouIv, mjueseIv;
    private LinearLayout ruzhiLL;
    private TextView ruzhiTime;
    private TextView tvSubmit;
    private TextView tvSelectDetail;

    /**
     * When false, a title-bar button labelled "完成" runs click. In phone mode the bottom submit
     * view is shown instead, but only outside edit mode.
     */
    private boolean isPhone;
    /**
     * When true and not editing, click goes straight to copyUser without consulting isCompany or
     * isDep.
     */
    private boolean mANew;
    private List<AddUserBean.RoleMode> mRoles;
    /**
     * Role ids sent as roleIds by every save path. The list is replaced as a whole in edit setup
     * and on result 163. An empty list blocks click.
     */
    private List<String> roleIds = new ArrayList<>();
    /**
     * depId is the current department selection. depIdOld keeps the bean's value so updateUser can
     * send both. userId is the bean id sent as id, userId or companyUserId. id_check, when
     * non-empty, makes addUser also close an application.
     */
    private String depId = "", depIdOld = "", userId = "", id_check = "";
    /**
     * String flags, "0" or "1", set by queryPhone and read by click in the non-edit, non-new path.
     */
    private String isCompany = "0";
    private String isDep = "0";
    private boolean mEdit;
    private String mItemID;
    private String mStatus;
    private boolean isSubmit = false;

    /**
     * mUserID is passed to the follow-up screens and to suspension and reinstatement. mDeptId is
     * matched against the work-item list in the leave flow.
     */
    String mUserID;
    String mDeptId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mumber);
    }

    private TextView tvUserRecord;

    @Override
    protected void initView() {
        List<TextView> tvList = Arrays.asList(findViewById(R.id.text1), findViewById(R.id.text2), findViewById(R.id.text3));
        addRedMi(tvList);


        // getSerializableExtra returns null when the extra is missing, and the next line would
        // then fail.
        AddUserBean userBean = (AddUserBean) getIntent().getSerializableExtra(ADD_USER_BEAN);
        isPhone = userBean.isPhone();
        mANew = userBean.isNew();
        if (!isPhone) titleRightListener("完成", v -> click());
        TextView mCompanyTv = findViewById(R.id.companyTv);
        mNameEt = findViewById(R.id.nameTv);
        mPhoneTv = findViewById(R.id.phoneTv);
        mDepTv = findViewById(R.id.depTv);
        ruzhiTime = findViewById(R.id.ruzhiTime);
        ruzhiLL = findViewById(R.id.llRuzhi);
         tvSubmit = findViewById(R.id.submitTV);
        mDepYouIv = findViewById(R.id.depYouIv);
        TextView leaveTv = findViewById(R.id.leaveTv);//离职
        TextView resumeTv = findViewById(R.id.resumeTv);//复职
        TextView stopTv = findViewById(R.id.stopTv);//停职
        TextView removeDepTv = findViewById(R.id.removeDepTv);//调部门
        mJueseTv = findViewById(R.id.jueseTv);
        mjueseIv = findViewById(R.id.jueseIv);
        tvSelectDetail = findViewById(R.id.textDetail);
        tvUserRecord = findViewById(R.id.tvUserRecord);

        mEdit = userBean.isEdit();
        userId = userBean.getId();
        mUserID = userBean.getUserID();
        isNewPeople = userBean.isNewPeople();
        mCompanyTv.setText(UserKt.getCompanyName());
        mNameEt.setText(userBean.getName());
        mDepTv.setText(userBean.getDepName());
        mPhoneTv.setText(userBean.getPhone());
        // Both department fields start from the bean. In edit mode the department view is disabled
        // below, so its picker cannot run and the two values stay equal.
        depId = userBean.getDepId();
        depIdOld = userBean.getDepId();
        mItemID = userBean.getItemId();
        mDeptId = userBean.getDeptId();
        id_check = userBean.getCheckId();
        mStatus = userBean.getStatus();
        mRoles = userBean.getRoles();

        mNameEt.requestFocus();
        mNameEt.setSelection(mNameEt.getText().length());//光标位置位于文本末尾
        // Edit mode. A stopped member gets leave and resume, with name and role locked. An active
        // member gets leave, transfer and stop. The department is locked in both cases, and
        // queryPhone runs in the background.
        if (mEdit) {
            setTitle("成员编辑");
            if (userBean.isStop()) {
                leaveTv.setVisibility(View.VISIBLE);
                resumeTv.setVisibility(View.VISIBLE);
                mNameEt.setEnabled(false);
                mNameEt.setFocusable(false);
                mjueseIv.setVisibility(View.GONE);
                mJueseTv.setFocusable(false);
                mJueseTv.setEnabled(false);
            } else {
                leaveTv.setVisibility(View.VISIBLE);
                removeDepTv.setVisibility(View.VISIBLE);
                stopTv.setVisibility(View.VISIBLE);
            }
            mDepYouIv.setVisibility(View.GONE);
            mDepTv.setEnabled(false);
            mDepTv.setFocusable(false);
            queryPhone();
            // Rebuilds roleIds and the displayed names from the bean's roles in the same order.
            // For example, roles with ids 5 and 7 give roleIds [5, 7], and the names are joined
            // through CommonTool.listToString for display.
            if (mRoles != null) {
                roleIds = new ArrayList<>();
                List<String> rolesNames = new ArrayList<>();
                for (AddUserBean.RoleMode mode : mRoles) {
                    roleIds.add(mode.getId());
                    rolesNames.add(mode.getName());
                }
                mJueseTv.setText(CommonTool.listToString(rolesNames));
            }
            ruzhiLL.setVisibility(View.VISIBLE);
            ruzhiTime.setText(userBean.getCreateTime());
        } else {
            // Add modes hide the details and history links and the join-time row. Phone mode also
            // shows the bottom submit view.
            if (isPhone) {
                setTitle("入职");
                tvSelectDetail.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvUserRecord.setVisibility(View.GONE);
            } else {
                setTitle("成员添加");
                tvSelectDetail.setVisibility(View.GONE);
                tvUserRecord.setVisibility(View.GONE);
            }
            ruzhiLL.setVisibility(View.GONE);
        }


        // Opens the profile screen in "edit" mode for mUserID. The link is hidden in both add
        // modes.
        tvSelectDetail.setOnClickListener(v -> {
            Intent intent = new Intent(AddMemberActivity.this, CompleteInfoActivity.class);
            intent.putExtra("userId", mUserID);
            intent.putExtra("isEdit", "edit");
            AddMemberActivity.this.startActivity(intent);
        });

        // Department transfer opens UserUpdateActivity with request 222. An OK result closes this
        // screen in onActivityResult.
        removeDepTv.setOnClickListener(v -> {
            Intent intent = new Intent(AddMemberActivity.this, UserUpdateActivity.class);
            intent.putExtra("oldUserID", mUserID);
            intent.putExtra("userName", userBean.getName());
            intent.putExtra("userPhone", userBean.getPhone());
            AddMemberActivity.this.startActivityForResult(intent, 222);
        });
        //停职
        stopTv.setOnClickListener(v -> XpopupToolKt.showMessageDialog(AddMemberActivity.this, "确定要停职该员工吗？", () -> {
            // Runs only after the confirm dialog. It sends mUserID merged into getBaseParams and
            // closes the screen on success.
            NotEmptyHashMap<String, Object> requestParam = CommonTool.getBaseParams();
            requestParam.put("userId", mUserID);
            RetrofitClient.client().employeeSuspension(RetrofitClient.createBody(requestParam)).enqueue(new BaseRetrofitCallback<BaseInfo>() {
                @Override
                public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                    finish();
                }
            });
        }));
        //复职
        resumeTv.setOnClickListener(v -> XpopupToolKt.showMessageDialog(AddMemberActivity.this, "确定要复职该员工吗？", () -> {
            // Same flow as suspension, but it calls the reinstatement endpoint.
            NotEmptyHashMap<String, Object> requestParam = CommonTool.getBaseParams();
            requestParam.put("userId", mUserID);
            RetrofitClient.client().employeeReinstatement(RetrofitClient.createBody(requestParam)).enqueue(new BaseRetrofitCallback<BaseInfo>() {
                @Override
                public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                    finish();
                }
            });
        }));

        //离职
        leaveTv.setOnClickListener(v -> XpopupToolKt.showMessageDialog(AddMemberActivity.this, "确定要离职该员工吗？", () -> {
            // Leaving first fetches the member's work items by userId. What happens next depends
            // on the list size and on whether the current context is an item (project) or the
            // company.
            RetrofitClient.client().workItems(RetrofitClient.createBody(CommonTool.getParam("companyUserId", userId))).enqueue(new BaseRetrofitCallback<WorkItemsBean>() {
                @Override
                public void onSuccess(Call<WorkItemsBean> call, WorkItemsBean response) {
                    if (response.getHttpCode().equals("0")) {
                        // In item context, a single entry equal to mDeptId opens the handover
                        // screen (request 222), and a single other entry does nothing. With more
                        // than one entry, a "0" among them shows the first message and otherwise
                        // the second. For example, ["12"] with mDeptId "12" opens handover, while
                        // ["12","0"] shows the company-role message. An empty list does nothing.
                        if (UserKt.isItem()) {
                            if (response.getData().size() == 1) {
                                if (response.getData().contains(mDeptId)) {
                                    Intent intent = new Intent(AddMemberActivity.this, WorkJaojieActivity.class);
                                    intent.putExtra("oldUserID", mUserID);
                                    AddMemberActivity.this.startActivityForResult(intent, 222);
                                }
                            } else if (response.getData().size() > 1) {
                                if (response.getData().contains("0")) {
                                    XpopupToolKt.showMessageDialog(AddMemberActivity.this, "人员在公司中任职，请联系公司人员进行删除");
                                } else {
                                    XpopupToolKt.showMessageDialog(AddMemberActivity.this, "人员存于多个项目之中，请联系公司人员进行删除");
                                }
                            }
                        } else {
                            //选中了公司
                            if (response.getData().size() > 0) {
                                Intent intent = new Intent(AddMemberActivity.this, WorkJaojieActivity.class);
                                intent.putExtra("oldUserID", mUserID);
                                AddMemberActivity.this.startActivityForResult(intent, 222);
                            }
                        }
                    } else {
                        toast(response.getMsg());
                    }
                }
            });

        }));


        // Department picker in audit mode. Its result arrives as request 162.
        mDepTv.setOnClickListener(v -> {
            Intent intent = new Intent(AddMemberActivity.this, SelectDepartmentActivity.class).putExtra("isAudit", true);
            AddMemberActivity.this.startActivityForResult(intent, 162);
        });

        // Role picker receives the current ids and mItemID, which a department pick may have
        // replaced. Its result arrives as request 163.
        mJueseTv.setOnClickListener(v -> {
            Intent intent = new Intent(AddMemberActivity.this, SelectRolesPageActivity.class);
            intent.putExtra("roles", CommonTool.listToString(roleIds));
            intent.putExtra("itemId", mItemID);
            startActivityForResult(intent, 163);
        });
        tvUserRecord.setOnClickListener(view -> {
            startActivity(UserRecordActivity.class, "userId", mUserID);
        });
        tvSubmit.setOnClickListener(view -> {
            click();
        });
    }

    /**
     * Checks in a fixed order: name, then department, then at least one role. The first failure
     * shows a toast and stops the method. After that, edit mode updates the member and mANew
     * copies it. Otherwise the flags decide: isCompany "1" with isDep "1" reports a duplicate, and
     * isCompany "1" with isDep "0" copies.
     */
    private void click() {
        hideSoftKeyboard();
        if (TextUtils.isEmpty(mNameEt.getText().toString()))
            toast("请填写姓名");
        else if (TextUtils.isEmpty(depId))
            toast("请选择部门");
        else if (roleIds.size() == 0)
            toast("请选择角色");
        else if (mEdit) updateUser();
        else if (mANew) {
            copyUser();
        } else {
            if ("1".equals(isCompany) && "1".equals(isDep))
                toast("该成员已存在，请勿重复添加");
            else if ("0".equals(isDep) && "1".equals(isCompany)) {
                copyUser();
            } else if ("0".equals(isDep) && "0".equals(isCompany)) {
                // Status "3" with both flags "0" asks the server whether userId is already in
                // depId. Any other status adds a new member through addUser.
                if (!TextUtils.isEmpty(mStatus) && mStatus.equals("3")) {
                    showLoading();
                    NotEmptyHashMap<String, Object> requestParam = CommonTool.getCompanyBaseParams();
                    requestParam.put("userId", userId);
                    requestParam.put("depId", depId);
                    RetrofitClient.client().checkIfUserInDepartment(RetrofitClient.createBody(requestParam)).enqueue(new BaseRetrofitCallback<CheckIfUserInDepartmentBean>() {
                        @Override
                        public void onSuccess(Call<CheckIfUserInDepartmentBean> call, CheckIfUserInDepartmentBean response) {
                            // Data "1" reports a duplicate, and data "0" asks for confirmation
                            // before copyUser. Loading is hidden on every path, including
                            // onFailure.
                            if (response.getHttpCode().equals("0")) {
                                hideLoading();
                                if (response.getData().equals("1"))
                                    toast("该成员已存在，请勿重复添加");
                                else if (response.getData().equals("0")) {
                                    XpopupToolKt.showMessageDialog(mContext, "该成员已存在,是否复制到本部门", () -> {
                                        //复制成员操作;
                                        copyUser();
                                    });
                                }
                            } else {
                                hideLoading();
                                toast(response.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckIfUserInDepartmentBean> call, Throwable t) {
                            super.onFailure(call, t);
                            hideLoading();
                        }
                    });

                } else
                    addUser();
            }
        }
    }

    /**
     * Uses a plain HashMap rather than the company base params. It sends the new and old
     * department, the member id, the roles and the name. Type 3 makes request show "修改成功" and
     * close the screen.
     */
    private void updateUser() {
        String name = mNameEt.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("depIdNew", depId);
        map.put("depIdOld", depIdOld);
        map.put("id", userId);
        map.put("roleIds", roleIds);
        map.put("name", name);
        request(RetrofitClient.client().userAction("updateUser", RetrofitClient.createBody(map)), 3);
    }

    /**
     * Creates the member with the department string turned into a list by CommonTool.strToList.
     * skipSendingMsg is "1" when an application id is present, otherwise an empty string.
     */
    private void addUser() {
        showLoading();
        String name = mNameEt.getText().toString();
        Map<String, Object> map = CommonTool.getCompanyBaseParams();
        map.put("name", name);
        map.put("depIds", CommonTool.strToList(depId));
        map.put("userId", userId);
        map.put("roleIds", roleIds);
        map.put("skipSendingMsg", !TextUtils.isEmpty(id_check) ? "1" : "");
        InterfaceHelperKt.baseRequest(RetrofitClient.client().userAction("addUser", RetrofitClient.createBody(map)), new InterfaceCall<BaseInfo>() {
            @Override
            public void result(BaseInfo info) {
                hideLoading();
                // On success with an application id, a second call marks that application with
                // checkStatus "1" through request type 1. The continue dialog then follows that
                // call instead of this one. Without an id it toasts and returns through finishOk.
                if (info.getHttpCode().equals("0")) {
                    if (!TextUtils.isEmpty(id_check)) {
                        // 更新申请内容;
                        Map<String, Object> updateApply = CommonTool.getIdParam(id_check);
                        updateApply.put("checkStatus", "1");
                        request(RetrofitClient.client().userApply("update", RetrofitClient.createBody(updateApply)), 1);
                    } else {
                        toast("添加成功");
                        finishOk();
                    }
                } else
                    toast(info.getMsg());
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }

    /**
     * Adds an already existing member to the selected departments with the chosen roles. No name
     * is sent, and the result goes through request type 1.
     */
    private void copyUser() {
        final NotEmptyHashMap<String, Object> paramMap = CommonTool.getCompanyBaseParams();
        paramMap.put("userId", userId);
        paramMap.put("depIds", CommonTool.strToList(depId));
        paramMap.put("roleIds", roleIds);
        request(RetrofitClient.client().userAction("addUserDep", RetrofitClient.createBody(paramMap)), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled picker leaves the previous selection in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 162:
                    // The picker returns department ids as one string. That string is what addUser
                    // and copyUser pass to strToList. mItemID is replaced along with it.
                    depId = data.getStringExtra("select_dep_ids");
                    mDepTv.setText(data.getStringExtra("select_dep_names"));
                    mItemID = data.getStringExtra("select_dep_itemsId");
                    break;
                // Transfer, handover (222) and profile completion (886) all close this screen once
                // they succeed.
                case 222:
                case 886:
                    finish();
                    break;
                case 163:
                    // Replaces the roles with the picker's list in its order. It then marks the
                    // form submittable and switches the submit background to the blue shape.
                    List<AddUserBean.RoleMode> modes = (List<AddUserBean.RoleMode>) data.getSerializableExtra("modes");
                    roleIds = new ArrayList<>();
                    List<String> rolesNames = new ArrayList<>();
                    for (AddUserBean.RoleMode mode : modes) {
                        roleIds.add(mode.getId());
                        rolesNames.add(mode.getName());
                    }
                    mJueseTv.setText(CommonTool.listToString(rolesNames));
                    isSubmit = true;
                    tvSubmit.setBackgroundResource(R.drawable.bg_shape_blue_radius_10);
                    break;
                default:

                    break;
            }
        }
    }

    //复制,添加统一处理;
    private void request(Call<BaseInfo> call, int type) {
        // Shared by copy and application update (type 1) and by member update (type 3). When
        // httpCode is "0", type 1 offers either to continue to the profile screen for mUserID,
        // where request 886 later closes this screen, or to toast and finish. Other codes show the
        // server message, and failure only hides loading.
        showLoading();
        InterfaceHelperKt.baseRequest(call, new InterfaceCall<BaseInfo>() {
            @Override
            public void result(BaseInfo info) {
                hideLoading();
                if (info.getHttpCode().equals("0")) {
                    switch (type) {
                        case 1:
                            XpopupToolKt.showMessageDialog(AddMemberActivity.this, "员工已添加成功，是否继续完善员工信息",
                                    "继续完善", "添加完成", () -> {
                                        Intent intent = new Intent(mContext, CompleteInfoActivity.class);
                                        intent.putExtra("userId", mUserID);
                                        intent.putExtra("isEdit", "add");
                                        AddMemberActivity.this.startActivityForResult(intent, 886);
                                    }, () -> {
                                toast("添加成功");
                                finish();
                            });
                            break;
                        case 3:
                            toast("修改成功");
                            finish();
                            break;
                    }
                } else
                    toast(info.getMsg());
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }

    private boolean isNewPeople;

    /**
     * Looks up the shown phone within the current department. It overwrites isCompany and isDep
     * only when httpCode is "0", and it runs asynchronously, so reads made before the reply see
     * the earlier values.
     */
    private void queryPhone() {
        NotEmptyHashMap<String, Object> requestParam = CommonTool.getCompanyBaseParams();
        requestParam.put("phone", mPhoneTv.getText().toString());
        requestParam.put("depId", depId);

        RetrofitClient.client().searchPhone(RetrofitClient.createBody(requestParam))
                .enqueue(new BaseRetrofitCallback<UserPhoneDateBean>() {
                    @Override
                    public void onSuccess(Call<UserPhoneDateBean> call, UserPhoneDateBean response) {
                        if (response.getHttpCode().equals("0")) {
                            isCompany = response.getData().getIsCompany();
                            isDep = response.getData().getIsDep();
                        }

                    }
                });
    }
}
