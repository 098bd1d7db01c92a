/*
 * Collects a notice's title, body text and up to three photos, then either passes them to the next
 * publishing screen or saves them straight to the server as a draft. Photos from the picture
 * selector (request code 188) or edited in the image viewer (request 10, result 11) land in
 * mPicList, which the grid adapter displays. Saving with no photos posts the notice at once. With
 * photos, each one is uploaded on its own, and the notice is posted only when the count of
 * returned server paths in mPicListup equals the size of mPicList. A successful save posts
 * "refresh_notice_sz" on EventBus, and receiving that event closes this screen.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.activity2.ChoicePhoto.MainConstant;
import com.cydanix.pust.activity2.ChoicePhoto.PictureSelectorConfig;
import com.cydanix.pust.view.activity.PlusImagePageActivity;
import com.cydanix.pust.adapter.NewAdapter.GridViewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.NoticeGetCountMsgNoticeByStateDataBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticeAddBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.callback.NewsCallBack.NoticeGetCountMsgNoticeByStateCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaBuNoticeContent1PageActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.btn_fabu_next)
    Button btnFabuNext;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Local paths of the chosen photos, in display order. The grid adapter is built on this list,
     * so each change needs notifyDataSetChanged. Its size is also the target that upload
     * completion is checked against.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Server paths returned by finished uploads, in the order responses arrive rather than
     * selection order. It is cleared before each save so the size comparison in upLoadFile starts
     * from zero.
     */
    private ArrayList<String> mPicListup = new ArrayList<>();
    GridViewAdapter gridViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_notice_content);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Because the subscription is sticky, a "refresh_notice_sz" posted as sticky before this
     * screen registered is delivered right on registration. removeStickyEvent drops the stored
     * copy so it isn't delivered again to later registrations. Any other string is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        if (messageEvent.equals("refresh_notice_sz")) {
            finish();
            EventBus.getDefault().removeStickyEvent(messageEvent);
            //成功后移除
        }
    }

    @Override
    protected void initView() {
        //设置选择照片的张数
        MainConstant.MAX_SELECT_PIC_NUM = 3;
        initClcik();
        initGridView();
    }

    private void initClcik() {
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only changes the button's background once both fields are non-empty. The click
                // handler re-validates on its own, so this is purely visual.
                if (0 != etContent.getText().length() && 0 != etTitle.getText().length()) {
                    btnFabuNext.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same check as the title watcher, so whichever field is filled last switches the
                // button's look.
                if (0 != etContent.getText().length() && 0 != etTitle.getText().length()) {
                    btnFabuNext.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btnFabuNext.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btnFabuNext.setVisibility(View.VISIBLE);
            }
        });
        // Toolbar save as a draft. Checks run in order: title non-empty, title length 5 to 30
        // inclusive, then content non-empty, and only the first failure is reported. For example,
        // a 4-character title shows the length toast even when the content is empty.
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (etTitle.getText().length() == 0) {
                    Toast.makeText(FaBuNoticeContent1PageActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
                } else {
                    if (5 <= etTitle.getText().toString().length() && etTitle.getText().length() <= 30) {
                        if (etContent.getText().length() == 0) {
                            Toast.makeText(FaBuNoticeContent1PageActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                        } else {
                            if (mPicList.size() == 0) {
                                // No photos, so the notice is posted right away with an empty
                                // picture field, using company, community, user id and name read
                                // from SPUtil.
                                noticeadd("", SPUtil.getUserCompanyId(FaBuNoticeContent1PageActivity.this), "", "", SPUtil.getUserCommunityId(FaBuNoticeContent1PageActivity.this), "", etContent.getText().toString(), "", "", "", "", "", etTitle.getText().toString(), "", "", "", SPUtil.getuserId(FaBuNoticeContent1PageActivity.this), SPUtil.getNamestring(FaBuNoticeContent1PageActivity.this), "");

                            } else {
                                //多张图片上传
                                mPicListup.clear();
                                for (int i = 0; i < mPicList.size(); i++) {
                                    upLoadFile(mPicList.get(i).toString());
                                }

                            }

                        }
                    } else {
                        Toast.makeText(FaBuNoticeContent1PageActivity.this, "标题字数请在5-30之间", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });

    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("发布");
        mBarRightTxt.setText("保存");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }


    /**
     * Runs the same validation as the toolbar save, then hands title, content, type "add" and the
     * local photo paths to FaBuNoticeContent2PageActivity without uploading anything. This screen
     * stays open; onMoonEvent closes it when the refresh event arrives.
     */
    @OnClick(R.id.btn_fabu_next)
    public void onViewClicked() {
        if (etTitle.getText().length() == 0) {
            Toast.makeText(FaBuNoticeContent1PageActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
        } else {
            if (5 <= etTitle.getText().length() && etTitle.getText().length() <= 30) {
                if (etContent.getText().length() == 0) {
                    Toast.makeText(FaBuNoticeContent1PageActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(FaBuNoticeContent1PageActivity.this, FaBuNoticeContent2PageActivity.class);
                    intent.putExtra("title", etTitle.getText().toString());
                    intent.putExtra("content", etContent.getText().toString());
                    //增加
                    intent.putExtra("type", "add");
                    intent.putStringArrayListExtra("mPicList", mPicList);
                    startActivity(intent);
                }

            } else {
                Toast.makeText(FaBuNoticeContent1PageActivity.this, "标题字数范围为5-30", Toast.LENGTH_SHORT).show();
            }

        }
    }


    private void initGridView() {
        gridViewAdapter = new GridViewAdapter(FaBuNoticeContent1PageActivity.this, mPicList);
        gridView.setAdapter(gridViewAdapter);
        // getChildCount counts the grid's laid-out child views, and the last of them is treated as
        // the add tile.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //最后一个item为添加照片。选择添加照片
                if (position == parent.getChildCount() - 1) {
                    // When the list is full, the last tile is a photo, so it opens the viewer like
                    // any other tile. Otherwise only the free slots are requested, e.g. with 2
                    // photos chosen this calls selectPic(3 - 2) = selectPic(1).
                    if (mPicList.size() == MainConstant.MAX_SELECT_PIC_NUM) {
                        viewPluImg(position);
                    } else {
                        selectPic(MainConstant.MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                } else {
                    //查看大图，并可继续添加或删除图片
                    viewPluImg(position);
                }
            }
        });
    }


    /**
     * Sends the whole list plus the tapped index. Request code 10 is matched in onActivityResult,
     * where result code 11 carries back the edited list.
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(FaBuNoticeContent1PageActivity.this, PlusImagePageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }


    /**
     * Only the camera permission is checked. When it is missing, all three permissions are
     * requested with request code 1 and this call returns without opening the picker, so the user
     * has to tap again after granting.
     */
    private void selectPic(int selectPicMaxNum) {
        //先判断一下有没有相机权限
        if (ContextCompat.checkSelfPermission(FaBuNoticeContent1PageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            //有权限，初始化图片选择配置
            PictureSelectorConfig.initMultiConfig(FaBuNoticeContent1PageActivity.this, selectPicMaxNum);
        } else {
            //没有权限，去申请权限
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(FaBuNoticeContent1PageActivity.this, perms, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code matched for the picker's result.
        // PictureSelector.obtainMultipleResult reads the chosen media out of the returned intent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    refreshAdapter(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
        // Checked apart from RESULT_OK because the viewer answers with result code 11. Its list
        // replaces mPicList entirely, which is how deletions made in the viewer take effect here.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> toDeletePicList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(toDeletePicList);
            gridViewAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Appends to mPicList rather than replacing it, since selectPic only asked for the free slots.
     * Only compressed items are added; an uncompressed item is skipped, so fewer photos can appear
     * than were picked.
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            //被压缩后的图片路径
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
                gridViewAdapter.notifyDataSetChanged();
                if (0 != etContent.getText().toString().length() && 0 != etTitle.getText().toString().length()) {
                    btnFabuNext.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }


            }
        }
    }

    //    公告
    private void noticeadd(String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover,
                           String noticePicCoverLocation, String noticePicCoverNumber, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime
            , String releaseId, String releaseName, String unitScope) {
        // The session id travels as the Cookie header. The body is the NoticeAddBean turned into
        // JSON by Gson, with arguments passed by position in the parameter order.
        Map<String, String> map = new HashMap<>();
        // Appending "" turns a null session id into the text "null" rather than throwing.
        map.put("Cookie", SPUtil.getUserSessionId(FaBuNoticeContent1PageActivity.this) + "");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/notice/add")
                .headers(map)
                .content(new Gson().toJson(new NoticeAddBean(buildingScope, companyId, depScope, hostName, itemId, itemScope, noticeContent, noticeContentPic, noticePicCover,
                        noticePicCoverLocation, noticePicCoverNumber, noticeState, noticeTitle, noticeType, peopleScope, publicTime
                        , releaseId, releaseName, unitScope)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NoticeGetCountMsgNoticeByStateCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FaBuNoticeContent1PageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NoticeGetCountMsgNoticeByStateDataBean response, int id) {
                        Log.e("按状态获取公告数量", "onResponse: " + new Gson().toJson(response));
                        // Code "0" means saved. The event reaches every registered subscriber,
                        // including this activity's onMoonEvent, which finishes it as well.
                        // "10003" is treated as an expired login, and any other code shows the
                        // same network toast as onError.
                        if (response.getHttpCode().equals("0")) {
//                            返回刷新草稿箱的数量
                            EventBus.getDefault().post("refresh_notice_sz");
                            Toast.makeText(FaBuNoticeContent1PageActivity.this, "添加到草稿箱成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(FaBuNoticeContent1PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FaBuNoticeContent1PageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * 上传图片
     *
     * @param path
     */
    private void upLoadFile(String path) {

        // Reads the session id through getBaseContext here, while noticeadd uses the activity. The
        // file goes out as the multipart form field "imageFile".
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));

        PostFormBuilder upFile = OkHttpUtils.post().url(Constant.BaseUrl + "property-item-web/upload/file").headers(map);
        upFile.addFile("imageFile", path, new File(path)).build().execute(new UploadFileCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(FaBuNoticeContent1PageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(UploadFileBean response, int id) {
                // Each success adds the first returned path. When the number of collected paths
                // reaches the number of local photos, the notice is posted with the picture field
                // set to the list's toString form; e.g. three uploads give "[a, b, c]". An upload
                // that fails adds no path, so the sizes never match and that round posts no
                // notice.
                if (response.getHttpCode().equals("0")) {
                    mPicListup.add(response.getData().get(0));
                    if (mPicList.size() == mPicListup.size()) {
                        noticeadd("", SPUtil.getUserCompanyId(FaBuNoticeContent1PageActivity.this), "", "", SPUtil.getUserCommunityId(FaBuNoticeContent1PageActivity.this), "", etContent.getText().toString(), mPicListup.toString(), "", "", "", "", etTitle.getText().toString(), "", "", "", SPUtil.getuserId(FaBuNoticeContent1PageActivity.this), SPUtil.getNamestring(FaBuNoticeContent1PageActivity.this), "");
                    }
                } else if ("10003".equals(response.getHttpCode())) {
                    Toast.makeText(FaBuNoticeContent1PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FaBuNoticeContent1PageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
