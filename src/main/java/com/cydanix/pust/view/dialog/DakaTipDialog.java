/*
 * Shows a centred popup for submitting a clock-in with a note and an optional face photo, and
 * hands every user decision to a ClickCallback. The constructors store an action code and an
 * optional address, and onCreate then binds the views, sets the title by action and wires the
 * click handlers. The photo URL in mUrl is shared by three places: setUrl stores it after a photo
 * is taken, the close button clears it, and submit passes it out. setUrl uses views that onCreate
 * looks up, so it must only be called after the popup has been created.
 */
package com.cydanix.pust.view.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydanix.pust.App;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.tool.ClockInTool;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class DakaTipDialog extends CenterPopupView {
    private Context context;
    private String addressName;
    //签到人脸照片
    private ImageView mCameraIv;
    //签到人脸照片 关闭按钮
    private ImageView mCloseIv;
    //签到人脸照片对应的全局Url，为空就代表没有上传过
    String mUrl = "";
    ClickCallback mClickCallback;

    /**
     * Action 10 and any value not listed below show the location row; 1 shows the early-leave
     * title, and 0 or 2 show the late title.
     */
    int mAction;

    /**
     * Without an address, addressName stays null, so the title is greyed and submitting only shows
     * the enable-location toast.
     */
    public DakaTipDialog(Context context, int action) {
        super(context);
        this.context = context;
        this.mAction = action;
    }

    public DakaTipDialog(Context context, int action, String addressName) {
        super(context);
        this.context = context;
        this.mAction = action;
        this.addressName = addressName;
    }

    /**
     * mCameraIv and mCloseIv are null until onCreate runs, so calling this earlier throws.
     */
    public void setUrl(String url) {
        this.mUrl = url;
        ImageLoaderUtil.getInstance().round_10(getContext(), mUrl, mCameraIv);
        mCloseIv.setVisibility(View.VISIBLE);
    }

    public ClickCallback getClickCallback() {
        return mClickCallback;
    }

    /**
     * Returns this for chaining. The click handlers call the callback without a null check, so it
     * must be set before the user taps.
     */
    public DakaTipDialog setClickCallback(ClickCallback clickCallback) {
        mClickCallback = clickCallback;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        LinearLayout locationLL = findViewById(R.id.locationLl);
        TextView tv = findViewById(R.id.clockTv);
        TextView locationTv = findViewById(R.id.locationText);
        TextView numsTv = findViewById(R.id.numsTv);

        // 关闭签到人脸照片
        mCloseIv = findViewById(R.id.closeIv);


        //签到人脸照片
        mCameraIv = findViewById(R.id.mCameraIv);
        // Restores the placeholder image and hides the close button, which makes the next tap on
        // the photo call takePhotos again.
        mCloseIv.setOnClickListener(v -> {
            mCameraIv.setImageResource(R.mipmap.cream_photo);
            mCloseIv.setVisibility(GONE);
            mUrl = "";
        });


        // The title colour signals whether an address was supplied, which is the same condition
        // that allows submitting.
        if (TextUtils.isEmpty(addressName)) {
            tv.setTextColor(App.instance.getResources().getColor(R.color.transparent40));
        } else {
            tv.setTextColor(App.instance.getResources().getColor(R.color.base_color));
        }
        EditText msgEt = findViewById(R.id.msgEt);
        msgEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The counter mirrors the text length, so typing "abc" shows "3/500"; the 500 appears
            // only in this label.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    numsTv.setText("0/500");
                } else {
                    numsTv.setText(s.length() + "/500");
                }
            }
        });

        // The default branch sits between the cases, but the values 1, 2 and 0 still match their
        // own cases; every other value falls into default.
        switch (mAction) {
            case 10:
                tv.setText("打卡");
                locationLL.setVisibility(VISIBLE);
                locationTv.setText(ClockInTool.getInstance(getContext()).getAoiName());
                break;
            default:
                tv.setText("外勤打卡");
                locationLL.setVisibility(VISIBLE);
                locationTv.setText(ClockInTool.getInstance(getContext()).getAoiName());
                break;
            case 1:
                tv.setText("早退打卡");

                break;
            case 2:
                tv.setText("迟到打卡");
                break;
            case 0:
                tv.setText("迟到打卡");
                break;
        }

        // The title text doubles as the submit button.
        tv.setOnClickListener(v -> {
            String msg = msgEt.getText().toString();
            if (!TextUtils.isEmpty(addressName)) {
                mClickCallback.submit(msg, mUrl);
            } else {
                ToastUtils.showShortToast(context, "开启定位后，请重新进入当前页面打卡。");
            }
        });

        findViewById(R.id.cancelTv).setOnClickListener(v -> {
            dismiss();
        });

        mCameraIv.setOnClickListener(v -> {
            // The close button's visibility serves as the flag for whether a photo exists: hidden
            // means take a photo, shown means preview the current one.
            if (mCloseIv.getVisibility() == GONE) {
                mClickCallback.takePhotos();
            } else {
                mClickCallback.preViewImage(mUrl);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_daka_tip;
    }

    public interface ClickCallback {
        void submit(String msg, String imgUrl);

        void takePhotos();

        void preViewImage(String imgUrl);
    }
}
