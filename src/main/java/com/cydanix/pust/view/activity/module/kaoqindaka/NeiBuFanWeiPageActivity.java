/*
 * Lets the user pick colleagues, and in one mode departments, through a fragment in the container,
 * then hands the choice back to the caller with setResult. With the "allSel" extra, the picks live
 * in the static depList and userList, which the public static methods depAddRemove and
 * userAddRemove change, and they are returned as two serializable lists. Otherwise the picks live
 * in the static mPersonModes map, and confirming first fetches each picked user's avatar and
 * roles, then returns the rebuilt map under SELECT_DATA. initView must run before setNum or the
 * static helpers, because it replaces null lists and the summary view they rely on.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.MapIntent;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.SelectPerson;
import com.cydanix.pust.mode.bean.UserAndRolesBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.StringToolKt;
import com.cydanix.pust.view.activity.module.kaoqindaka.Fragment.NeibuFanweiFragment;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

/**
 * @pragma 类作用：内部范围选择人员
 */

public class NeiBuFanWeiPageActivity extends BaseActivity {

    /**
     * Intent extra key for the mode code: 1 titles the screen for copy recipients, 2 for
     * approvers, anything else for plain staff picking.
     */
    public static final String ACTION = "action";
    /**
     * Intent extra key used both for the incoming MapIntent and for the result this activity
     * returns.
     */
    public static final String SELECT_DATA = "select_data";

    /**
     * Static, so the fragment side can reach it without a reference; initView replaces it on every
     * launch.
     */
    public static MapIntent mPersonModes;
    private TextView mTvNbxz;
    /**
     * Static and not reset when "allSel" is false, so a list from an earlier launch stays in place
     * unless it is null.
     */
    public static List<DepMode> depList;
    public static List<UserMode> userList;
    private boolean mAllSel;//是否选择全部成员和部门
    private boolean isShenPi;
    private boolean mSingleSelect; //是否单选 默认多选
    private List<BaseEvenBusDataBean> mBackSelectBeans = new ArrayList<>();
    private int action;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nei_bu_fan_wei_page_2);
    }

    @Override
    protected void initView() {
        // A missing extra gives -1, which falls to the default title.
        action = getIntent().getIntExtra(ACTION, -1);
        mAllSel = getIntent().getBooleanExtra("allSel", false);
        mSingleSelect = getIntent().getBooleanExtra("single_select", false);
        isShenPi=getIntent().getBooleanExtra("isShenPi",false);
        // Only all-select mode reads the incoming lists; the raw casts accept whatever
        // serializable list the caller put in.
        if (mAllSel) {
            userList = (List) getIntent().getSerializableExtra("user_list");
            depList = (List) getIntent().getSerializableExtra("dep_list");
        }
        // The helpers and resultOK call size and contains on both lists, so null is replaced with
        // an empty list.
        if (userList == null) {
            userList = new ArrayList<>();
        }
        if (depList == null) {
            depList = new ArrayList<>();
        }
        switch (action) {
            case 1:
                setTitle("请选择抄送人");
                break;
            case 2:
                setTitle("请选择审批人");
                break;
            default:
                setTitle("选择员工");
                break;
        }
        // Without an incoming map a fresh empty one is used, so partial picks never carry over
        // from an earlier launch.
        MapIntent intent = (MapIntent) getIntent().getSerializableExtra(SELECT_DATA);//记录选中的人员和部门，传递
        if (intent != null) {
            mPersonModes = intent;
        } else {
            mPersonModes = new MapIntent();
        }
        findViewById(R.id.btn_nbxz).setOnClickListener(v -> resultOK());
        mTvNbxz = findViewById(R.id.tv_nbxz);
        mTvNbxz.setOnClickListener(v -> fasong());
        // The first fragment goes on the back stack, which onBackPressed counts.
        addFragment(NeibuFanweiFragment.getInstance("", mSingleSelect, mAllSel, false,isShenPi), "");
        // Runs after mTvNbxz is assigned, because setNum writes to it.
        setNum();
    }

    @SuppressWarnings("rawtypes")
    private void fasong() {
        if (!mAllSel) {
            //选择部分
            if (mPersonModes != null && mPersonModes.getMap() != null) {
                if (mPersonModes.getMap().size() > 0) {
                    startActivityForResult(FaSongFanWei2Activity.class, 123);
                } else {
                    toast("请选择人员");
                }
            }
        }
    }


    public void addFragment(Fragment fragment, String tag) {
        // addToBackStack puts every added fragment on the stack, so the first one gives a count of
        // 1.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.window_right_in_1, R.anim.window_left_in_1)
                .add(R.id.container_rl, fragment).addToBackStack(tag).commit();
    }


    /**
     * Refreshes the selection summary; call it after any change to the picks.
     */
    public void setNum() {
        // 全选
        if (mAllSel) {
            mTvNbxz.setText("已选中" + depList.size() + "个部门" + userList.size() + "个员工");
        } else {
            // Entries tagged "0" are not counted: a map of three entries with one tagged "0" shows
            // "已选中2个员工".
            int count = 0;
            if (mPersonModes != null && mPersonModes.getMap() != null) {
                LinkedHashMap<String, SelectPerson> map = mPersonModes.getMap();
                for (String key : map.keySet()) {
                    if (!map.get(key).getTag().equals("0")) {
                        count++;
                    }
                }
            }
            // In single-select mode the summary is hidden rather than updated.
            if (mSingleSelect) {
                mTvNbxz.setVisibility(View.INVISIBLE);
            } else {
                mTvNbxz.setText("已选中" + count + "个员工");
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the screen open.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            resultOK();
        }
    }

    private void resultOK() {
        // 全选返回
        if (mAllSel) {
            // Both lists empty means nothing was picked, so no result is set.
            if (userList.size() == 0 && depList.size() == 0) {
            toast("请选择人员后操作");
            } else {
                Intent intent = new Intent();
                intent.putExtra("user_list", (java.io.Serializable) userList);
                intent.putExtra("dep_list", (java.io.Serializable) depList);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else { // 获取头像和角色
            if (mPersonModes != null && mPersonModes.getMap() != null) {
                if (mPersonModes.getMap().size() != 0) {
                    // The map's ids are sent in a single request; the loading indicator stays up
                    // until onSuccess hides it.
                    List<String> ids = StringToolKt.getIds(mPersonModes);
                    showLoading();
                    NotEmptyHashMap<String, Object> baseParams = CommonTool.getBaseParams();
                    baseParams.put("userIdList", ids);
                    RetrofitClient.client().getUserRolesAndAvatar(RetrofitClient.createBody(baseParams)).enqueue(new BaseRetrofitCallback<UserAndRolesBean>() {
                        @Override
                        public void onSuccess(Call<UserAndRolesBean> call, UserAndRolesBean result) {
                            hideLoading();
                            // Any other code hides the loading indicator but leaves the screen
                            // open with no message.
                            if (result.getHttpCode().equals("0")) {
                                LinkedHashMap<String, SelectPerson> mapData = mPersonModes.getMap();
                                for (UserAndRolesBean.DataEntity dataEntity : result.getData()) {
                                    // Each returned user is matched against every key, so the cost
                                    // grows with both counts.
                                    for (String key : mapData.keySet()) {
                                        if (dataEntity.getUserId().equals(key)) {
                                            SelectPerson person = mapData.get(key);
                                            // Writing to a key that already exists is not a
                                            // structural change, so iterating keySet stays valid
                                            // and the entry keeps its place in the LinkedHashMap.
                                            // Name, tag and phone are kept; only the avatar and
                                            // roles come from the server.
                                            mapData.put(key, new SelectPerson(person.getName(), person.getTag(), person.getPhone(), dataEntity.getUserAvatar(),
                                                    dataEntity.getRoles()));
                                        }
                                    }
                                }
                                Intent intent = new Intent();
                                intent.putExtra(SELECT_DATA, mPersonModes);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
                } else {
                    // For copy recipients an empty pick is allowed: finishing without setResult
                    // reports RESULT_CANCELED.
                    if (action == 1) { // 用于抄送人
                        finish();
                    } else {
                        toast("请选择人员后操作");
                    }
                }
            } else {
                if (action == 1) { // 用于抄送人
                    finish();
                } else {
                    toast("请选择人员后操作");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With only the first fragment left, popping would leave the container empty, so the
        // activity closes instead.
        if (getSupportFragmentManager().getBackStackEntryCount()
                == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the base class's back click through onBackPressed, so it handles the fragment
        // stack the same way.
        backClickListener(view -> onBackPressed());
    }


    /**
     * Department entry held in depList; contains and remove rely on equals, which compares both
     * name and id.
     */
    public static class DepMode implements Serializable {
        private String name;
        private String id;

        public DepMode(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public DepMode setName(String name) {
            this.name = name;
            return this;
        }

        public String getId() {
            return id;
        }


        public DepMode setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            // Entries with the same name and id are equal even when they are different instances,
            // which stops depAddRemove from adding a department twice.
            if (this == obj) return true;
            if (!(obj instanceof DepMode)) return false;
            DepMode depMode = (DepMode) obj;
            return getName().equals(depMode.getName()) &&
                    getId().equals(depMode.getId());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getName(), getId());
        }

        @Override
        public String toString() {
            return "DepMode{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }


    /**
     * User entry held in userList; equality by name and id stops userAddRemove from adding the
     * same user twice.
     */
    public static class UserMode implements Serializable {
        private String name;
        private String id;

        public UserMode(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public UserMode setName(String name) {
            this.name = name;
            return this;
        }

        public String getId() {
            return id;
        }

        public UserMode setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof UserMode)) return false;
            UserMode userMode = (UserMode) obj;
            return getName().equals(userMode.getName()) &&
                    getId().equals(userMode.getId());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getName(), getId());
        }

        @Override
        public String toString() {
            return "UserMode{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    //    部门和部门级联     删除部门 员工是从全部中删除还是从有选中的人员中删除？目前是从已选的 人员中删除
    public static void depAddRemove(boolean isSelect, AllDepUserBean.DataBean.ChildrenBean bean) {
        // Selecting adds the department once, then adds each of its users; users already in
        // userList are skipped. Deselecting removes the department and each of its users from
        // userList, whether or not they were also picked some other way.
        List<AllDepUserBean.DataBean.AllUsersBean> allUsersBeans = bean.getAllUsers();
        DepMode mode = new DepMode(bean.getName(), bean.getId());
        if (isSelect) {
            if (!(depList == null)) {
                // If the department is already selected, its users are not added again.
                if (!depList.contains(mode)) {
                    depList.add(mode);
                    for (AllDepUserBean.DataBean.AllUsersBean userBean : allUsersBeans) {
                        userAddRemove(true, new UserMode(userBean.getName(), userBean.getUserId()));
                    }
                }
            }

        } else {
            if (!(depList == null)) {
                if (depList.contains(mode)) {
                    depRemove(mode);
                    for (AllDepUserBean.DataBean.AllUsersBean userBean : allUsersBeans) {
                        userAddRemove(false, new UserMode(userBean.getName(), userBean.getUserId()));
                    }
                }
            }
        }
    }

    /**
     * Removes only the first equal entry; since equal entries are never added twice, that clears
     * it.
     */
    private static void depRemove(DepMode mode) {
        if (depList.size() > 0) {
            depList.remove(mode);
        }
    }

    //    删除人员  从已选的部门中删除或者从已选的人员中删除？ 目前是从已经选择的人员中删除
    public static void userAddRemove(boolean isSelect, UserMode mode) {
        if (isSelect) {
            // Adds the user only if no equal entry exists, so picking the same name and id twice
            // leaves one entry.
            if (!userList.contains(mode)) {
                Logger.e(mode + "_______");
                userList.add(mode);
            }
        } else {
            // Nothing happens if the user was never selected.
            if (userList.contains(mode)) {
                userRemove(mode);
            }
        }
    }

    private static void userRemove(UserMode mode) {
        if (userList.size() > 0) {
            userList.remove(mode);
        }
    }


}
