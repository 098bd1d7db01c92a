/*
 * Lists leave types and lets the user view, edit or delete each one. On every resume, workflowlist
 * posts the company and item ids as JSON and replaces the adapter data when httpCode is "0".
 * Tapping an item's child view opens MoreDialog. View and edit open AddQingJiaTypePageActivity
 * with tag "see" or "edit" plus the item id. Delete asks for confirmation, then calls
 * workflowdelete, which reloads the list on success.
 */
package com.cydanix.pust.view.activity.module.shenpi.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.QingJiaTypeListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.NewDateBean.userLeaveListDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyOutsiderDetailBean;
import com.cydanix.pust.mode.bean.RequestBean.WorkflowListBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.UserLeaveListDataCallback;
import com.cydanix.pust.view.activity.module.shenpi.AddQingJiaTypePageActivity;
import com.cydanix.pust.view.dialog.MoreDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

public class ShengPiSettingFragment extends BaseFragment {


    /**
     * Created in onCreateView and filled only by workflowlist's successful response.
     */
    private QingJiaTypeListAdapter qingJiaTypeListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sheng_pi_she_zhi_page,container,false);

        RecyclerView recyclerView = view.findViewById(R.id.rvDataList);

        // Starts with null data, so the list stays empty until the first response requested in
        // onResume arrives.
        qingJiaTypeListAdapter = new QingJiaTypeListAdapter(R.layout.item_qingjia_type_list,null);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(qingJiaTypeListAdapter);


        qingJiaTypeListAdapter.setOnItemChildClickListener((adapter, view1, position) -> {

            // The bean is looked up once at click time; all three dialog actions use this captured
            // item's id, even if the list is refreshed while the dialog is open.
            userLeaveListDataBean.DataBean it = qingJiaTypeListAdapter.getData().get(position);

            XpopupToolKt.showCustomDialog(getContext(), new MoreDialog(getContext(), new MoreDialog.OutLetCallBack() {
                @Override
                public void delete() {

                    // workflowdelete runs only after the user confirms this message asking whether
                    // to delete the leave type.
                    XpopupToolKt.showMessageDialog(getContext(), "是否删除该假期类型", () -> {

                        workflowdelete(it.getId());

                    });

                }

                @Override
                public void edit() {
                    toQingjiaType("edit",it.getId());
                }

                @Override
                public void detail() {
                    toQingjiaType("see",it.getId());
                }

                // Viewing and editing share one screen; the tag extra selects the mode and the id
                // extra selects the record.
                private void toQingjiaType(String tag,String id){
                    Intent intent = new Intent(getContext(),AddQingJiaTypePageActivity.class);
                    intent.putExtra("tag",tag);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }


            }));

        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on each resume so types added or edited in AddQingJiaTypePageActivity appear on
        // return.
        workflowlist();

    }

    private void workflowlist() {
        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/workflow/list")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new WorkflowListBean(UserKt.getCompanyId(),UserKt.getItemId())))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new UserLeaveListDataCallback() {
                    @Override
                    public void onResponse(userLeaveListDataBean userLeaveListDataBean, int i) {
                        // Non-"0" codes leave the current list unchanged, and onError below does
                        // nothing, so a failed load also keeps the old rows.
                        if (userLeaveListDataBean.getHttpCode().equals("0")){

                            // setNewData replaces the list rather than appending, so repeated
                            // resumes do not duplicate rows.
                            qingJiaTypeListAdapter.setNewData(userLeaveListDataBean.getData());

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }
                });
    }
    /**
     * 删除
     */
    final void workflowdelete(String id){

        // The loading indicator is hidden in both onError and onResponse, so either outcome closes
        // it.
        showLoading();

        OkHttpUtils.postString()
                .url("https://api.example/property-item-web/workflow/delete")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyOutsiderDetailBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        hideLoading();
                        toast("删除失败");
                    }

                    @Override
                    public void onResponse(BaseInfo baseInfo, int i) {
                        hideLoading();

                        // On success the whole list is fetched again instead of removing the row
                        // locally, keeping it in step with the server; any other code shows the
                        // server's message.
                        if (baseInfo.getHttpCode().equals("0")){

                            workflowlist();
                            toast("删除成功");
                        } else {
                            toast(baseInfo.getMsg());
                        }

                    }
                });

    }
}
