/*
 * Shows the roles returned by roleList for one project and lets the user toggle them. It then
 * hands the chosen roles back to the caller. Roles named in the "roles" extra start out ticked
 * once the list arrives, and each adapter item carries its own selection flag. The title-bar "完成"
 * action collects the ticked items through checkList and returns them as the "modes" extra with
 * RESULT_OK. If nothing is ticked it shows a toast and stays open.
 */
package com.cydanix.pust.view.activity.module.BookModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.adapter.oldAdapter.SelectRolesAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.AddUserBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoleDepRolesListDataBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * 选择角色
 */
public class SelectRolesPageActivity extends BaseActivity {


    /**
     * The adapter's data list is the only record of which roles are ticked; checkList reads the
     * flags back from it when the user confirms.
     */
    private SelectRolesAdapter mSelectRolesAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list);
    }

    @Override
    protected void initView() {
        setTitle("角色");

        // roles is searched for each whole role id further down, and itemId is sent as
        // the roleList filter.
        String roles = getIntent().getStringExtra("roles");
        String itemId = getIntent().getStringExtra("itemId");//项目id

        titleRightListener("完成", v -> {
            List<AddUserBean.RoleMode> list = checkList();
            if (list.size() == 0) {
                toast("请选择角色");
            } else {
                Intent intent = new Intent();
                intent.putExtra("modes", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        RecyclerView recycler = (RecyclerView) findViewById(R.id.recyclerView);


        // Starts with no data; rows appear only after roleList succeeds, so confirming before then
        // gives an empty selection and the toast.
        mSelectRolesAdapter = new SelectRolesAdapter(null);


        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mSelectRolesAdapter);

        mSelectRolesAdapter.setOnItemClickListener((adapter, view, position) -> {

            RoleDepRolesListDataBean.DataBean d = mSelectRolesAdapter.getData().get(position);
            // A tap flips the flag on the data object itself and redraws only that row, so the
            // selection survives scrolling without a separate set of ids.
            d.setSelect(!d.isSelect());
            mSelectRolesAdapter.notifyItemChanged(position);
        });


        showLoading();

        NotEmptyHashMap<String, Object> map = CommonTool.getCompanyBaseParams();
        map.put("itemId", itemId);


        RetrofitClient.client().roleList(RetrofitClient.createBody(map))
                .enqueue(new BaseRetrofitCallback<RoleDepRolesListDataBean>() {

                    @Override
                    public void onSuccess(Call<RoleDepRolesListDataBean> call, RoleDepRolesListDataBean response) {
                        hideLoading();

                        // Only httpCode "0" counts as success; any other code leaves the list
                        // unchanged and only the loading view is hidden.
                        if (response.getHttpCode().equals("0")) {
                            List<RoleDepRolesListDataBean.DataBean> data = response.getData();

                            //设置选中的
                            for (RoleDepRolesListDataBean.DataBean d : data) {
                                // A role is pre-selected when its id is one of the comma-separated
                                // ids in the roles extra, not part of a longer id.
                                if (Arrays.asList(roles.split(",")).contains(d.getId())) {
                                    d.setSelect(true);
                                }
                            }

                            // setNewData installs the response objects themselves, so the flags
                            // set in the loop above become the starting selection.
                            mSelectRolesAdapter.setNewData(data);

                        }

                    }

                    @Override
                    public void onFailure(Call<RoleDepRolesListDataBean> call, Throwable t) {
                        super.onFailure(call, t);
                        // On failure the loading view is closed and the list stays as it was.
                        hideLoading();
                    }
                });

    }


    private List<AddUserBean.RoleMode> checkList() {
        List<RoleDepRolesListDataBean.DataBean> data = mSelectRolesAdapter.getData();

        List<AddUserBean.RoleMode> list = new ArrayList<>();
        for (RoleDepRolesListDataBean.DataBean d : data) {
            if (d.isSelect()) {

                // Each ticked row becomes a RoleMode of its id and name, in adapter order; for
                // example rows A, B, C with B and C ticked give [B, C].
                list.add(new AddUserBean.RoleMode(d.getId(), d.getName()));
            }
        }
        return list;
    }


}
