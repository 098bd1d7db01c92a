/*
 * Collects feedback: the user ticks one or more of four issue boxes, writes 1–300 characters, and
 * may attach up to three images. Each picked image appears in the grid at once and is uploaded. On
 * success, its returned URL is inserted into urls at the image's grid position, with the local
 * path at the same index in uploadedPaths; on failure, the image is removed from the grid.
 * Submitting sends the text, the ticked issue numbers and urls, and a success code shows a dialog
 * that closes the screen.
 */
package com.cydanix.pust.view.activity.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.FullyGridLayoutManager;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.GridImageAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.requestbody.FeedbackBody;
import com.cydanix.pust.view.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class YiJianFanKuiPageActivity extends BaseActivity {

    LinearLayout item_1;
    LinearLayout item_2;
    LinearLayout item_3;
    LinearLayout item_4;
    CheckBox issue1;
    CheckBox issue2;
    CheckBox issue3;
    CheckBox issue4;
    EditText etYifangkui;
    RecyclerView recyclerViewImgs;
    Button btnTijiao;

    TextView imgNumTv;


    private GridImageAdapter mAdapter;
    /**
     * Server URLs of finished uploads, in grid order; sent as-is on submit, so an image still
     * uploading is not included.
     */
    List<String> urls = new ArrayList<>();
    /**
     * Local paths of every image in the grid, including those still uploading; this is the list
     * handed to the adapter.
     */
    List<String> mediaArrayList = new ArrayList<>();
    // Local path of each entry in urls, at the same position.
    private List<String> uploadedPaths = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_jian_fan_kui_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");

        // Four columns per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewImgs.setLayoutManager(manager);

        mAdapter = new GridImageAdapter(this, () -> {
            XXPermissionsUtil.cameraDialog(this, false);
        });
        // The limit of 3 matches the "/3" in the counter text, so the two must change together.
        mAdapter.setSelectMax(3);
        recyclerViewImgs.setAdapter(mAdapter);
        mAdapter.setSizeListener(i -> {
            // With two images, for example, the counter reads "2/3".
            imgNumTv.setText(i + "/" + 3);
        });
        // Drop the uploaded URL at the same position as the removed image
        mAdapter.setRemoveListener(index -> {
            // Only removes when index is within the size of urls.
            if (urls != null && index >= 0 && index < urls.size()) {
                // Removing the same index from both lists keeps them parallel.
                urls.remove(index);
                uploadedPaths.remove(index);
            }
        });

        titleRightListener("记录", view -> {
            startActivity(FeedbackListActivity.class);
        });
        // Tapping anywhere on the row toggles its checkbox.
        item_1.setOnClickListener(view -> {
            issue1.setChecked(!issue1.isChecked());
        });
        item_2.setOnClickListener(view -> {
            issue2.setChecked(!issue2.isChecked());
        });
        item_3.setOnClickListener(view -> {
            issue3.setChecked(!issue3.isChecked());
        });
        item_4.setOnClickListener(view -> {
            issue4.setChecked(!issue4.isChecked());
        });
        btnTijiao.setOnClickListener(view -> {
            String s = etYifangkui.getText().toString();
            // At least one issue box must be ticked before the text is checked.
            if (!issue1.isChecked() && !issue2.isChecked() && !issue3.isChecked()&&!issue4.isChecked()) {
                toast("请选择您要反馈的问题点");
                return;
            }
            // An empty text or one longer than 300 characters is rejected; exactly 300 passes, and
            // so does text of only spaces, since isEmpty checks length only.
            if (TextUtils.isEmpty(s) || s.length() > 300) {
                toast("请输入意见反馈（1-300字）");
            } else {
                // Issue types are sent as the strings "1" to "4" in box order; ticking boxes 2 and
                // 4 gives ["2","4"].
                List<String> issueTypes = new ArrayList<>();
                if (issue1.isChecked()) {
                    issueTypes.add("1");
                }
                if (issue2.isChecked()) {
                    issueTypes.add("2");
                }
                if (issue3.isChecked()) {
                    issueTypes.add("3");
                }
                if (issue4.isChecked()) {
                    issueTypes.add("4");
                }

                FeedbackBody feedbackBody = new FeedbackBody(s,issueTypes,urls);
                RetrofitClient.client().feedback(feedbackBody)
                        .enqueue(new BaseRetrofitCallback<BaseInfo>() {
                            @Override
                            public void onSuccess(Call<BaseInfo> call, BaseInfo response) {
                              // Only code "0" shows the TipDialog, whose callback finishes the
                              // activity; other codes show the server's message.
                              if (response.getHttpCode().equals("0")){
                                  XpopupToolKt.showCustomDialog(mContext, new TipDialog(mContext, 1,() -> {
                                      finish();
                                  }));
                              }else {
                                  toast(response.getMsg());
                              }

                            }
                        });
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null or empty path from getResult is ignored.
        String path = PictureSelectorTool.getResult(resultCode, requestCode, data);
        if (!TextUtils.isEmpty(path)) {
            mediaArrayList.add(path);
            // The image is shown before its upload finishes, so the grid can hold images that have
            // no URL yet.
            mAdapter.setList(mediaArrayList, true);
            upLoadFile(path);
        }
    }


    private void upLoadFile(String path) {
        showLoading();
        InterfaceHelperKt.uploadFile(path, new InterfaceCall<String>() {
            @Override
            public void result(String bean) {
                hideLoading();
                // URLs are kept in the same order as their images in the grid.
                int pos = urlPosition(path);
                // Inserted rather than appended, because uploads can finish out of order.
                urls.add(pos, bean);
                uploadedPaths.add(pos, path);
            }

            @Override
            public void failure() {
                // A failed upload removes the image from the grid and tells the user.
                hideLoading();
                // remove(Object) drops the first matching entry, so if the same path was picked
                // twice, the earlier one goes.
                mediaArrayList.remove(path);
                mAdapter.setList(mediaArrayList, true);
                toast("图片上传失败，请重新选择");
            }
        });
    }

    /**
     * Counts the uploaded images that come before path in the grid, which is where path's URL
     * belongs. Example: grid [A,B,C] with uploadedPaths [A,C] and B just finished gives target 1;
     * A is at index 0 < 1 so pos becomes 1, and C is at index 2, which is not < 1, so it returns
     * 1. If path is no longer in the grid, target is -1 and the result is 0.
     */
    private int urlPosition(String path) {
        int target = mediaArrayList.indexOf(path);
        int pos = 0;
        while (pos < uploadedPaths.size() && mediaArrayList.indexOf(uploadedPaths.get(pos)) < target) {
            pos++;
        }
        return pos;
    }
}
