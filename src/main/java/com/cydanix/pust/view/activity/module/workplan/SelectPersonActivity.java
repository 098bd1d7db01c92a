/*
 * Lists the users of one department, fetched with the "depid" extra, and returns the picked users
 * to the caller as comma-joined ids and names under SELECT_IDS and SELECT_NAMES. A non-empty "ids"
 * extra switches the screen to single selection and greys out the users with those ids so they
 * cannot be picked. The fetched list in mData is shared state. Selection flags live on its items,
 * the search watcher filters it into the adapter, the click listener flips its flags, and the
 * finish button reads the adapter's current rows back out.
 */
package com.cydanix.pust.view.activity.module.workplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.ItemUserBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SelectPersonActivity extends BaseActivity {
    public static final String SELECT_NAMES = "select_names";
    public static final String SELECT_IDS = "select_ids";
    private UserAdapter mUserAdapter;

    /**
     * Full user list from the last successful request. It stays null until the request succeeds,
     * and while it is null the search watcher and the finish button do nothing.
     */
    private List<ItemUserBean.DataBean> mData;
    private Boolean mShowPhone;
    /**
     * Comma-separated user ids from the "ids" extra. Besides marking those users as unpickable, a
     * non-empty value is what turns on single-selection mode.
     */
    private String mIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
    }

    @Override
    protected void initView() {
        setTitle("选择员工");
        String depid = this.getIntent().getStringExtra("depid");
        String dep_name = this.getIntent().getStringExtra("dep_name");
        mShowPhone = this.getIntent().getBooleanExtra("showPhone", false);
        mIds = this.getIntent().getStringExtra("ids");
        boolean isSingleSel = !TextUtils.isEmpty(mIds);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mUserAdapter = new UserAdapter(null, mShowPhone);
        recyclerView.setAdapter(mUserAdapter);

        // The header holds the department name and the search box and sits above every row, which
        // is why adapter positions run one ahead of data positions.
        View head = inflate(R.layout.select_person_head);
        TextView head_depname_tv = head.findViewById(R.id.head_depname_tv);
        head_depname_tv.setText(dep_name);
        EditText editText = head.findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mData != null) {
                    // Each edit re-applies the greyed-out marks and filters the full list, not the
                    // rows already shown, with a case-sensitive substring match on the name. For
                    // example, "Li" keeps "Li Ming" but not "li". An empty box shows the full list
                    // again.
                    List<ItemUserBean.DataBean> newData = handlerResult(mData);
                    if (!TextUtils.isEmpty(s)) {
                        List<ItemUserBean.DataBean> list = new ArrayList<>();
                        for (ItemUserBean.DataBean da : newData) {
                            if (da.getName().contains(s)) {
                                list.add(da);
                            }
                        }
                        mUserAdapter.setNewData(list);
                    } else {
                        mUserAdapter.setNewData(newData);
                    }
                }

            }
        });
        mUserAdapter.addHeaderView(head);
        NotEmptyHashMap<String, Object> companyBaseParams = CommonTool.getCompanyBaseParams();
        companyBaseParams.put("depId", depid);
        RetrofitClient.client().itemUser(RetrofitClient.createBody(companyBaseParams)).enqueue(new BaseRetrofitCallback<ItemUserBean>() {
            @Override
            public void onSuccess(Call<ItemUserBean> call, ItemUserBean response) {
                // A response whose httpCode is not "0", or whose data is null, leaves the list
                // empty and mData null.
                if (response.getHttpCode().equals("0")) {
                    if (response.getData() != null) {
                        mData = response.getData();
                        mUserAdapter.setNewData(handlerResult(mData));
                        // The click listener is installed only after a successful response, so
                        // rows cannot be picked before the list has loaded.
                        mUserAdapter.setOnItemClickListener((adapter, view, position) -> {
                            List<ItemUserBean.DataBean> data = mUserAdapter.getData();
                            ItemUserBean.DataBean item = mUserAdapter.getData().get(position);
                            // Greyed-out rows ignore taps entirely.
                            if (!item.isNotSelect()) {
                                // Single mode clears every other row in the full list, including
                                // rows hidden by the search, so all rows are redrawn.
                                if (isSingleSel) {
                                    for (int i = 0; i < mData.size(); i++) {
                                        // The match is by reference, which works because the
                                        // filtered lists hold the same objects as mData.
                                        if (mData.get(i) == item) {
                                            mData.get(i).setSelect(true);
                                        } else {
                                            mData.get(i).setSelect(false);
                                        }
                                    }

                                    mUserAdapter.notifyDataSetChanged();
                                } else {
                                    item.setSelect(!item.isSelect());
                                    // Adding one skips the header row, so only the tapped row is
                                    // rebound.
                                    mUserAdapter.notifyItemChanged(position + 1);
                                }

                            }
                        });
                    }

                }
            }
        });

        titleRightListener("完成", v -> resultOK());

    }

    /**
     * Marks in place every user whose id appears in mIds as not selectable, and returns the same
     * list. With ids "a,b", users a and b get the grey icon. Running it again changes nothing,
     * since it only ever sets the flag to true.
     */
    private List<ItemUserBean.DataBean> handlerResult(List<ItemUserBean.DataBean> mData) {
        if (!TextUtils.isEmpty(mIds)) {
            List<String> list = CommonTool.strToList(mIds);
            for (String id : list) {
                for (ItemUserBean.DataBean da : mData) {
                    if (da.getUserId().equals(id)) {
                        da.setNotSelect(true);
                    }
                }
            }
        }
        return mData;
    }


    /**
     * Reads only the rows the adapter currently holds, so while a search is active, selected users
     * filtered out of view are not returned. At least one of those rows must be selected before
     * anything is sent back.
     */
    private void resultOK() {
        if (mData != null) {
            List<ItemUserBean.DataBean> data = mUserAdapter.getData();
            StringBuffer names = new StringBuffer();
            StringBuffer ids = new StringBuffer();
            if (!isSelect(data)) {
                toast("请选择人员");
                return;
            }
            // Single mode takes only the first selected row.
            if (!TextUtils.isEmpty(mIds)) {
                for (ItemUserBean.DataBean da : data) {
                    if (da.isSelect()) {
                        ids.append(da.getUserId()).append(",");
                        names.append(da.getName()).append(",");
                        break;
                    }
                }
                Intent intent = new Intent();
                // The isSelect check above guarantees at least one appended entry, so cutting the
                // last character only drops the trailing comma: "u1,u2," becomes "u1,u2".
                intent.putExtra(SELECT_IDS, ids.subSequence(0, ids.length() - 1).toString());

                intent.putExtra(SELECT_NAMES, names.subSequence(0, names.length() - 1).toString());

                setResult(RESULT_OK, intent);
                finish();
            } else {

                //多选模式
                for (ItemUserBean.DataBean da : data) {
                    // Rows are joined in display order, so each id and its name sit at the same
                    // position in the two strings.
                    if (da.isSelect()) {
                        ids.append(da.getUserId()).append(",");
                        names.append(da.getName()).append(",");
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(SELECT_NAMES, names.subSequence(0, names.length() - 1).toString());

                intent.putExtra(SELECT_IDS, ids.subSequence(0, ids.length() - 1).toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }


    /**
     * Returns true as soon as one row is selected. An empty list gives false.
     */
    private boolean isSelect(List<ItemUserBean.DataBean> data) {
        boolean result = false;
        for (ItemUserBean.DataBean da : data) {
            if (da.isSelect()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Binds one user row. The greyed-out check is applied last, so it overrides the selected or
     * unselected icon.
     */
    static class UserAdapter extends BaseQuickAdapter<ItemUserBean.DataBean, BaseViewHolder> {
        private Boolean mShowPhone;

        UserAdapter(List<ItemUserBean.DataBean> data, Boolean showPhone) {
            super(R.layout.tree_dep_item, data);
            mShowPhone = showPhone;
        }

        @Override
        protected void convert(BaseViewHolder helper, ItemUserBean.DataBean item) {
            // With the phone flag, a name "Ann" and phone "123" show as "Ann(123)".
            if (mShowPhone) {
                helper.setText(com.zp.z_file.R.id.text, item.getName() + "(" + item.getPhone() + ")");
            } else {
                helper.setText(com.zp.z_file.R.id.text, item.getName());
            }
            helper.setGone(R.id.icon, false);
            if (item.isSelect()) {
                helper.setImageResource(R.id.check, R.drawable.icon_del_yes);
            } else {
                helper.setImageResource(R.id.check, R.drawable.icon_del_no);
            }

            if (item.isNotSelect()) {
                helper.setImageResource(R.id.check, R.mipmap.icon_del_hui);
            }
        }
    }
}
