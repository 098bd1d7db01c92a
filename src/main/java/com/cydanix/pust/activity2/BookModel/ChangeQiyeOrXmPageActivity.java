/*
 * Shows a chooser page with two rows: one opens the new-company screen and the other opens the
 * new-project screen.
 */
package com.cydanix.pust.activity2.BookModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;

public class ChangeQiyeOrXmPageActivity extends BaseActivity {

    @BindView(R.id.ll_buildqiye_change)
    LinearLayout llBuildqiyeChange;
    @BindView(R.id.ll_buildxm_change)
    LinearLayout llBuildxmChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_qiye_or_xm);
        // Binding after setContentView resolves the two rows and routes their clicks to
        // onViewClicked.
        ButterKnife.bind(this);//绑定
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void iniToolBar() {
       // Sets the title and hides the left toolbar text; no right-hand action is set on this page.
       mBarCenterTxt.setText("新建企业/项目");
       mBarLeftTxt.setVisibility(View.GONE);
    }

    /**
     * Each row starts its screen without finishing this one, so going back returns to this
     * chooser.
     */
    @OnClick({R.id.ll_buildqiye_change, R.id.ll_buildxm_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_buildqiye_change://新建企业
                startActivity(new Intent(ChangeQiyeOrXmPageActivity.this, AddQiyePageActivity.class));
                break;
            case R.id.ll_buildxm_change://新建项目
           startActivity(new Intent(ChangeQiyeOrXmPageActivity.this, AddXmPageActivity.class));
                break;
        }
    }
}
