/*
 * Shows a department edit screen with a name field and a delete row. Tapping delete opens a
 * confirmation dialog whose buttons either just close it, or close it and finish the activity. The
 * dialog uses a key listener that swallows the back key, so a single back press does not close it.
 */
package com.cydanix.pust.activity2.BookModel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.mode.base.BaseActivity;

public class EditDeparMentPageActivity extends BaseActivity {
    @BindView(R.id.et_depname_editdep)
    EditText etDepnameEditdep;
    @BindView(R.id.rl_shanchu_editdep)
    RelativeLayout rlShanchuEditdep;

    /**
     * Returns true for back key events with a repeat count of zero, which consumes them so back
     * does not dismiss the dialog. Other keys and repeated back events fall through to the default
     * handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                return true;

            } else {

                return false; // 默认返回 false

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_depar_ment_page);
        // Must follow setContentView: binding looks views up in the window's decor view and throws
        // if a bound id is not in the layout yet.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(EditDeparMentPageActivity.this,"请求错误，请确保网络连接正常",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("编辑部门");

        mBarLeftTxt.setVisibility(View.GONE);

        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_shanchu_editdep)
    public void onViewClicked() {
        String clear = "是否要确认删除该部门";
        MyDialog2 myDialog2 =
                new MyDialog2(
                        this,
                        R.layout.dialog_clear,
                        new int[]{R.id.btn_p, R.id.btn_n},
                        R.id.content_dialog,
                        clear);
        myDialog2.setOnKeyListener(keylistener);
        myDialog2.show();

        // Registered after show(). btn_n dismisses the dialog and also finishes the activity,
        // btn_p only dismisses it, and any other id is ignored.
        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                switch (view.getId()) {
                    case R.id.btn_n:
                        myDialog2.dismiss();
                        finish();
                        break;
                    case R.id.btn_p:
                        myDialog2.dismiss();
                        break;
                }
            }
        });
    }
}
