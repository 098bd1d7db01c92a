/*
 * Shows the children of the current company's organisation tree and opens a second screen for a
 * tapped entry. onCreateView binds the view and calls InterfaceHelperKt.allDepUser with the
 * company id and "0" for both the parent id and the type. A loading indicator stays up until the
 * result or failure callback runs. On success the root's children fill the RecyclerView. A tap
 * starts SheBeiZhengChang2PageActivity with the company id and that entry's id.
 */
package com.cydanix.pust.view.activity.module.BookModel.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.adapter.oldAdapter.LookCompanyDeparMentListAdapter;
import com.cydanix.pust.mode.base.BaseFragment;
import com.cydanix.pust.mode.bean.NewDateBean.AllDepUserBean;
import com.cydanix.pust.mode.bean.RequestBean.TreeBody;
import com.cydanix.pust.view.activity.module.BookModel.SheBeiAct.SheBeiZhengChang2PageActivity;

import java.util.List;

public class SheBeiZhengChangPageFragment extends BaseFragment {

    @BindView(R.id.recycler_sbzc)
    RecyclerView recyclerSbzc;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_she_bei_zheng_chang_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        equipmentLoginControllertreeAndUser(UserKt.getCompanyId(),"0","0");//查询所有组织
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void equipmentLoginControllertreeAndUser(String companyId, String parentId, String type) {//查询所有组织
        // Both result and failure call hideLoading, so the indicator clears however the call ends.
        showLoading();
        InterfaceHelperKt.allDepUser(new TreeBody(companyId, parentId, type), new InterfaceCall<AllDepUserBean>() {
            @Override
            public void result(AllDepUserBean response) {
                hideLoading();
                // "0" is success; other codes go with the server message to NetShowUtil.ShowTos.
                if (response.getHttpCode().equals("0")) {

                    List<AllDepUserBean.DataBean.ChildrenBean> childrenBeans = response.getData().getChildren();

                    LookCompanyDeparMentListAdapter lookCompanyDeparMentListAdapter = new LookCompanyDeparMentListAdapter(childrenBeans);
                    // After onDestroyView the unbound field is null, and the result is dropped
                    // instead of being attached.
                    if (recyclerSbzc == null) {
                        return;
                    }
                    recyclerSbzc.setHasFixedSize(true);
                    recyclerSbzc.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerSbzc.setAdapter(lookCompanyDeparMentListAdapter);
                    lookCompanyDeparMentListAdapter.notifyDataSetChanged();
                    // The id is read from the adapter's data at the tapped position and sent as
                    // "depid" beside "companyid".
                    lookCompanyDeparMentListAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(getContext(), SheBeiZhengChang2PageActivity.class);
                        intent.putExtra("companyid",UserKt.getCompanyId());
                        intent.putExtra("depid",lookCompanyDeparMentListAdapter.getData().get(position).getId());
                        startActivity(intent);
                    });
                } else {
                    NetShowUtil.ShowTos(response.getHttpCode(), getContext(), response.getMsg());
                }
            }

            @Override
            public void failure() {
                hideLoading();
            }
        });
    }
}
