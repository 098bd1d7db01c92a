/*
 * Shows an "add" menu of four rows, and tapping a row opens a different screen. onCreate sets the
 * layout and then binds the views, and the binding routes each row tap to onViewClicked, which
 * picks the screen by the tapped view's id. When initView runs, it hides the member row and the
 * external-contact row. Two of the four targets receive a "page_tag" extra set to "add", and the
 * two company screens receive no extras.
 */
package com.cydanix.pust.activity2.BookModel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.module.BookModel.AddWaiBuLianXiRenPageActivity;

public class AddPageActivity extends BaseActivity {

    @BindView(R.id.ll_buildqiye_add)
    LinearLayout llBuildqiyeAdd;
    @BindView(R.id.ll_addqiye_add)
    LinearLayout llAddqiyeAdd;
    @BindView(R.id.ll_addchengyuan_add)
    LinearLayout llAddchengyuanAdd;
    @BindView(R.id.ll_addwaibu_add)
    LinearLayout llAddwaibuAdd;
    @BindView(R.id.im1_add_page)
    ImageView im1AddPage;
    @BindView(R.id.im2_add_page)
    ImageView im2AddPage;
    @BindView(R.id.im3_add_page)
    ImageView im3AddPage;
    @BindView(R.id.im4_add_page)
    ImageView im4AddPage;
    @BindView(R.id.view_addchengyuan_add)
    View viewAddchengyuanAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_page);
        // Binding must follow setContentView, because the binding searches the window's content
        // and throws for any required view it cannot find.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // A failure while hiding the rows is only logged, under the "GlideUtil" tag, so the screen
        // still opens.
        try {
            llAddwaibuAdd.setVisibility(View.GONE);
            llAddchengyuanAdd.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("GlideUtil", e + "");
        }
    }

    @Override
    protected void iniToolBar() {
        // mBarCenterTxt and mBarLeftTxt come from BaseActivity, and this only sets the title text
        // and hides the left label.
        mBarCenterTxt.setText("添加");
        mBarLeftTxt.setVisibility(View.GONE);

    }

    /**
     * Only the four row ids are wired to this method, so the image views and viewAddchengyuanAdd
     * get no click handling. An id not matched below falls through the switch and nothing happens.
     */
    @OnClick({R.id.ll_buildqiye_add, R.id.ll_addqiye_add, R.id.ll_addchengyuan_add, R.id.ll_addwaibu_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_buildqiye_add://添加企业创建企业组织架构界面。
                startActivity(new Intent(AddPageActivity.this, ChangeQiyeOrXmPageActivity.class));
                break;
            case R.id.ll_addqiye_add://查询并加入已创建企业界面。
                startActivity(new Intent(AddPageActivity.this, SearchQiyeAddPageActivity.class));
                break;
            case R.id.ll_addchengyuan_add://查询成员界面。
                Intent i3 = new Intent(AddPageActivity.this, SearchChengYuanPageActivity.class);
                i3.putExtra("page_tag", "add");
                startActivity(i3);
                break;
            case R.id.ll_addwaibu_add://添加外部联系人界面。
                Intent i4 = new Intent(AddPageActivity.this, AddWaiBuLianXiRenPageActivity.class);
                i4.putExtra("page_tag", "add");
                startActivity(i4);
                break;
        }
    }
}
