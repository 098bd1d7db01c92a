/*
 * Shows one day's attendance statistics for a department or group: a horizontal strip of status
 * tabs with counts, and a vertical list of the users in the selected status. onCreate reads depId,
 * itemId, time and a start position from the intent, sets up both lists, and requests the counts.
 * When that call succeeds it builds nine tabs and hands them to setAdapter. setAdapter marks the
 * first tab as selected and calls loadData, which maps the tab to a server status code.
 * getUsersClockDetailByDep then fills the user list. Tapping a tab repeats that path, and tapping
 * a user opens DepUsersActivity with the same filters.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.DepUserListListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateDataBean.UsersClockDetailByDepDataBean;
import com.cydanix.pust.mode.bean.NumByStatusBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DepUsersListPageActivity extends BaseActivity {


    /**
     * User list for the selected status, backed by mListAdapter.
     */
    private RecyclerView mRecycler;
    /**
     * Horizontal strip of status tabs, backed by MyAdapter once the counts arrive.
     */
    private RecyclerView mRecycler1;
    /**
     * Caller's position, -1 when the extra is absent; setAdapter shifts it by one because tab 0 is
     * the total headcount.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dep_user);
        setTitle("统计");

        mRecycler = findViewById(R.id.recycler2);

        // A null or "0" depId or itemId means no filter; both requests then leave that key out.
        depId = getIntent().getStringExtra("bean_item_id");
        itemId = getIntent().getStringExtra("item_group_id");

        time = getIntent().getStringExtra("time");
        mPosition = getIntent().getIntExtra("bean_item_position", -1);

        mRecycler1 = findViewById(R.id.recycler1);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycler1.setLayoutManager(manager);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the empty view shows until getUsersClockDetailByDep delivers a
        // list.
        mListAdapter = new DepUserListListAdapter(R.layout.item_not_daka, null);
        mListAdapter.setEmptyView(CommonTool.emptyView(this));

        mRecycler.setAdapter(mListAdapter);

        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes the data from the last setNewData, so the bean belongs to the
            // status tab that is currently shown.
            UsersClockDetailByDepDataBean.DataBean bean = mListAdapter.getData().get(position);
            Intent intent = new Intent(mContext, DepUsersActivity.class);
            intent.putExtra(BEAN_USER_ID, bean.getUserId());
            intent.putExtra(BEAN_USER_AVATAR, bean.getUserAvatar());
            intent.putExtra(BEAN_USER_NAME, bean.getName());
            intent.putExtra("time", time);
            intent.putExtra("itemId", itemId);
            intent.putExtra("depId", depId);
            startActivity(intent);
        });


        // Counts use the same depId and itemId rules as the list request, but send the day as
        // "time", where the list sends it as "recordTime".
        NotEmptyHashMap<String, Object> map = CommonTool.getCompanyBaseParams();
        if (depId != null && !depId.equals("0")) {
            map.put("depId", depId);
        }
        if (itemId != null && !itemId.equals("0")) {
            map.put("itemId", itemId);
        }
        map.put("time", time);

        RetrofitClient.client().staNumByStatusAndId(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<NumByStatusBean>() {
            @Override
            public void onSuccess(Call<NumByStatusBean> call, NumByStatusBean numByStatusBean) {
                // Tabs and the first list load are built only here, so a non-"0" code or missing
                // data leaves both lists empty.
                if (numByStatusBean.getHttpCode().equals("0") && numByStatusBean.getData() != null) {
                    NumByStatusBean.DataBean bean = numByStatusBean.getData();
                    // Tab order must match the cases in loadData, because the tab index is what
                    // picks the status code.
                    List<UserSelectMode> userSelectModes = new ArrayList<>();
                    userSelectModes.add(new UserSelectMode("考勤人数(" + bean.getCountAllClockedUserNum() + ")"));
                    userSelectModes.add(new UserSelectMode("全部已打卡(" + bean.getCountClockSuccessUserNum() + ")"));
                    userSelectModes.add(new UserSelectMode("应到未打卡(" + bean.getCountUnClockUserNum() + ")"));
                    userSelectModes.add(new UserSelectMode("迟到(" + bean.getCountLateUserNum() + ")"));
                    userSelectModes.add(new UserSelectMode("缺卡(" + bean.getCountNotClockedUserNum() + ")"));
                    userSelectModes.add(new UserSelectMode("早退(" + bean.getCountLeaveEarlyUserNum() + ")"));
                    userSelectModes.add(new UserSelectMode("旷工(" + bean.getCountAbsenteeismUserNum() + ")"));
                    userSelectModes.add(new UserSelectMode("请假(" + bean.getCountAskForLeaveUserNum() + ")"));
                    userSelectModes.add(new UserSelectMode("外勤(" + bean.getCountFieldServiceUserNum() + ")"));
                    setAdapter(userSelectModes);
                }
            }
        });


    }


    /**
     * Wraps the tabs in an adapter with single selection, then selects the start tab and loads its
     * users.
     */
    private void setAdapter(List<UserSelectMode> userSelectModes) {

        MyAdapter myAdapter = new MyAdapter(R.layout.tongji_item, userSelectModes);

        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Exactly one tab ends up selected; rebinding all rows redraws the old and new
            // highlight.
            for (int i = 0; i < userSelectModes.size(); i++) {
                if (i == position) {
                    userSelectModes.get(i).setSelect(true);
                } else {
                    userSelectModes.get(i).setSelect(false);
                }
            }
            myAdapter.notifyDataSetChanged();
            loadData(position);
        });

        mRecycler1.setAdapter(myAdapter);
        // Expects mPosition from 0 to 7 so that mPosition + 1 is one of the nine tabs; for example
        // 2 becomes tab 3 (迟到), which loads status 3.
        if (mPosition != -1) {
            mRecycler1.scrollToPosition(mPosition + 1);
            loadData(mPosition + 1);
            userSelectModes.get(mPosition + 1).setSelect(true);
        } else {
            loadData(0);
            userSelectModes.get(0).setSelect(true);
        }

    }

    /**
     * Translates tab index to status code: 0→12, 1→1, 2→11, 3→3, 4→4, 5→6, 6→7, 7→5, 8→10; any
     * other index sends no request.
     */
    private void loadData(int position) {
        switch (position) {
            case 0:
                getUsersClockDetailByDep(12);
                break;
            case 1:
                getUsersClockDetailByDep(1);
                break;
            case 2:
                getUsersClockDetailByDep(11);
                break;
            case 3:
                getUsersClockDetailByDep(3);
                break;
            case 4:
                getUsersClockDetailByDep(4);
                break;
            case 5:
                getUsersClockDetailByDep(6);
                break;
            case 6:
                getUsersClockDetailByDep(7);
                break;
            case 7:
                getUsersClockDetailByDep(5);
                break;
            case 8:
                getUsersClockDetailByDep(10);
                break;
            default:
                break;
        }
    }

/*
 *  12考勤，1已打卡，11应到，3迟到，4缺卡，6早退，7旷工，5请假，10外勤
 */

    private void getUsersClockDetailByDep(int status) {

        // Status and recordTime are always sent; depId and itemId are sent only when present and
        // not "0".
        NotEmptyHashMap<String, Object> map = CommonTool.getCompanyBaseParams();
        map.put("recordTime", time);
        map.put("status", status);
        if (depId != null && !depId.equals("0")) {
            map.put("depId", depId);
        }
        if (itemId != null && !itemId.equals("0")) {
            map.put("itemId", itemId);
        }

        RetrofitClient.client().teamStaDetailListByStatus(RetrofitClient.createBody(map)).enqueue(new BaseRetrofitCallback<UsersClockDetailByDepDataBean>() {
            @Override
            public void onSuccess(Call<UsersClockDetailByDepDataBean> call, UsersClockDetailByDepDataBean bean) {
                // On success the list is replaced; otherwise the server message is shown and the
                // previous list stays.
                if (bean.getHttpCode().equals("0")) {
                    mListAdapter.setNewData(bean.getData());
                } else {
                    NetShowUtil.ShowTos(bean.getHttpCode(), mContext, bean.getMsg());

                }
            }
        });


    }

    private DepUserListListAdapter mListAdapter;

    //部门id
    private String depId;
    private String itemId;

    /**
     * Extra keys for the user, avatar and name passed to DepUsersActivity on a user tap.
     */
    public static final String BEAN_USER_ID = "bean_UserId";
    public static final String BEAN_USER_AVATAR = "bean_UserAvatar";
    public static final String BEAN_USER_NAME = "bean_user_name";
    /**
     * Replaced in onCreate by the "time" extra before either request is built.
     */
    private String time = "";


    /**
     * One tab: its label with the count, plus a selection flag; setters return this so calls can
     * be chained.
     */
    static class UserSelectMode {
        private String content;
        private boolean isSelect;

        UserSelectMode(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public UserSelectMode setContent(String content) {
            this.content = content;
            return this;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public UserSelectMode setSelect(boolean select) {
            this.isSelect = select;
            return this;
        }
    }

    /**
     * Binds each tab's label to tempText and copies the flag into that view's selected state,
     * which drives its state-based appearance.
     */
    static class MyAdapter extends BaseQuickAdapter<UserSelectMode, BaseViewHolder> {

        MyAdapter(int layoutResId, List<UserSelectMode> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserSelectMode item) {
            helper.setText(R.id.tempText, item.getContent());
            View view = helper.itemView.findViewById(R.id.tempText);
            view.setSelected(item.isSelect());
        }
    }
}
