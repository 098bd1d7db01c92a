/*
 * Loads an existing notice by its id, lets the user edit its title, text and pictures, and either
 * saves it straight to the server or hands it to the next publishing page. initView reads the id
 * from the intent, sets up listeners and the picture grid, then requests the notice detail, which
 * fills the two text fields and mPicList. Saving from the toolbar's right text checks the title
 * and content first. It then keeps pictures that are already remote URLs, uploads local ones, and
 * collects the URLs in mPicListup; the update request is sent once that list is as long as
 * mPicList. A successful update posts "refresh_notice_sz" on EventBus, which this screen also
 * subscribes to so that it closes.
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
import com.cydanix.pust.mode.bean.NewDateBean.NotieceDeatilDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticeUpBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.callback.NewsCallBack.NoticeGetCountMsgNoticeByStateCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.NotieceDeatilCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;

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

//告示编辑
public class EditFaBuNoticeContent1PageActivity extends BaseActivity{

    /**
     * Title input; its length must be 5 to 30 characters, both for saving and for going to the
     * next page.
     */
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * The adapter is built on the same mPicList object, so changing mPicList and then calling
     * notifyDataSetChanged is how the grid is refreshed.
     */
    GridViewAdapter gridViewAdapter;
    /**
     * Pictures currently shown. It mixes remote URLs loaded from the notice detail (they contain
     * "http") with local compressed paths added from the picker.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * URLs gathered during a save. When its size reaches the size of mPicList, all pictures are
     * remote and the update is sent. It is cleared at the start of every save attempt.
     */
    private ArrayList<String> mPicListup = new ArrayList<>();
    @BindView(R.id.btn_fabu_next)
    Button btnFabuNext;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;

    /**
     * Notice id taken from the intent extra "id" and used both for the detail request and for the
     * update.
     */
    private String id;
    /**
     * Picture field from the notice detail with its square brackets removed, kept for splitting
     * into single URLs.
     */
    private String imagestring="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_notice_content);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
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
     * Sticky delivery also hands over a "refresh_notice_sz" that was posted sticky before this
     * screen registered. POSTING runs the handler synchronously inside post, including the post
     * made by noticeupdate on this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {
        // Every String event reaches this method; only this exact value closes the screen.
        if (messageEvent.equals("refresh_notice_sz")) {
            finish();
            // Removing the sticky value stops it from closing the next instance of this screen as
            // soon as that instance registers.
            EventBus.getDefault().removeStickyEvent(messageEvent);
        }
    }

    @Override
    protected void initView() {
        //获取公告id
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Listeners and the grid adapter must exist before getData runs, because the detail
        // response calls gridViewAdapter.notifyDataSetChanged.
        initClcik();
        initGridView();
        getData(id);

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
                // This only switches the next button to the active style once both fields have
                // text. Clearing a field later does not switch it back.
                if (etContent.getText().length() != 0 && etTitle.getText().length() != 0) {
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
                if (etContent.getText().length() != 0 && etTitle.getText().length() != 0) {
                    btnFabuNext.setBackgroundResource(R.drawable.btn_blue_shape_yes);
                }
            }
        });


        // The next button is hidden while the soft keyboard is open and shown again when it
        // closes.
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

        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etTitle.getText().length() == 0) {
                    Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
                } else {
                    // The range is inclusive: a 4-character title is rejected, 5 and 30 are
                    // accepted, and 31 is rejected.
                    if ( 5 > etTitle.getText().toString().length()|| etTitle.getText().length()> 30) {
                        Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "标题字数请在5-30之间", Toast.LENGTH_SHORT).show();
                    } else if (etContent.getText().length() == 0) {
                        Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                    } else if (mPicList.size() == 0) {
                        // With no pictures, the picture field is sent as an empty string.
                        noticeupdate(id, "", SPUtil.getUserCompanyId(EditFaBuNoticeContent1PageActivity.this), "", "", SPUtil.getUserCommunityId(EditFaBuNoticeContent1PageActivity.this), "", etContent.getText().toString(), "", "", "", "", "0", etTitle.getText().toString(), "", "", "", SPUtil.getuserId(EditFaBuNoticeContent1PageActivity.this), SPUtil.getNamestring(EditFaBuNoticeContent1PageActivity.this), "");
                    } else {
                        // Cleared so that URLs from an earlier, unfinished attempt are not counted
                        // again.
                        mPicListup.clear();
                        for (int i = 0; i < mPicList.size(); i++) {
                            // Entries containing "http" are already on the server and are reused
                            // as they are; anything else is treated as a local path and uploaded.
                            if (mPicList.get(i).toString().contains("http")) {
                                mPicListup.add(mPicList.get(i).toString());
                                // The size check runs after each reused URL, so a list made only
                                // of URLs sends the update on the last loop pass. If any entry is
                                // local, the upload callback sends it instead.
                                if (mPicList.size() == mPicListup.size()) {
                                    // mPicListup.toString() produces text such as "[a, b]".
                                    // getData parses that form back by removing the brackets and
                                    // splitting on commas.
                                    noticeupdate(id, "", SPUtil.getUserCompanyId(EditFaBuNoticeContent1PageActivity.this), "", "", SPUtil.getUserCommunityId(EditFaBuNoticeContent1PageActivity.this), "", etContent.getText().toString(),mPicListup.toString(), "", "", "", "0", etTitle.getText().toString(), "", "", "", SPUtil.getuserId(EditFaBuNoticeContent1PageActivity.this), SPUtil.getNamestring(EditFaBuNoticeContent1PageActivity.this), "");

                                }
                            } else {
                                // Uploads are asynchronous, and their URLs are appended in the
                                // order the responses arrive. For example, with [url1, local2,
                                // url3] the loop adds url1 and url3, giving a size of 2 of 3, then
                                // uploads local2. Its response adds the third URL, and the update
                                // is sent with [url1, url3, newUrl].
                                upLoadFile(mPicList.get(i).toString());
                            }
                        }


                    }
                }
            }
        });
    }



    @Override
    protected void iniToolBar() {
        // The toolbar's right text, labelled save, is the control whose listener is set in
        // initClcik.
        mBarCenterTxt.setText("发布");
        mBarRightTxt.setText("保存");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.btn_fabu_next)
    public void onViewClicked() {
        // The next page receives the unsaved title and content, the type "updata", and mPicList.
        // Local paths in that list have not been uploaded yet.
        if (etTitle.getText().length() == 0) {
            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
        } else if ( 5 <= etTitle.getText().length()&& etTitle.getText().length()<= 30) {
            if (etContent.getText().length() == 0) {
                Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, FaBuNoticeContent2PageActivity.class);
                intent.putExtra("title", etTitle.getText().toString());
                intent.putExtra("content", etContent.getText().toString());
                intent.putExtra("type", "updata");
                intent.putStringArrayListExtra("mPicList", mPicList);
                startActivity(intent);
            }
        } else {
            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "标题字数范围为5-30", Toast.LENGTH_SHORT).show();
        }
    }

    private void initGridView() {
        gridViewAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(gridViewAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last grid cell opens the picker for the remaining slots, MAX_SELECT_PIC_NUM
                // minus the current count. When the list is already full it opens the preview, the
                // same as every other cell.
                if (i == adapterView.getChildCount() - 1) {
                    if (mPicList.size() == MainConstant.MAX_SELECT_PIC_NUM) {
                        viewPluImg(i);
                    } else {
                        selectPic(MainConstant.MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                } else {
                    viewPluImg(i);
                }
            }
        });
    }

    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImagePageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // The preview is started with request code 10, and onActivityResult only accepts result
        // code 11 from it.
        startActivityForResult(intent, 10);
    }

    private void selectPic(int maxTotal) {
        // Only the camera permission is checked. If it is missing, three permissions are requested
        // and the picker is not opened in this call, so a later tap checks again.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            PictureSelectorConfig.initMultiConfig(EditFaBuNoticeContent1PageActivity.this, maxTotal);
        } else {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, permissions, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are read only when the result code is RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture selector result
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    refreshAdapter(selectList);
                    break;
            }
        }
        // result of the image preview page (10 request, 11 result)
        if (requestCode == 10
                && resultCode == 11) {
            // The preview page returns the list left after deletions, and it replaces mPicList
            // entirely.
            ArrayList<String> toDeletePicList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(toDeletePicList);
            gridViewAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Only selections that have a compressed version are added, using the compressed path. Other
     * selections are dropped.
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
                gridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the whole notice as JSON built from NoticeUpBean. Every caller in this screen passes
     * empty strings for the scope and cover fields, and "0" as the state.
     */
    private void noticeupdate(String id, String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover, String noticePicCoverLocation, String noticePicCoverNumber, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime, String releaseId, String releaseName, String unitScope) {
        String url = Constant.BaseUrl + "property-item-web/notice/update";

        Map<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null session id into the text "null" rather than leaving a
        // null header value.
        map.put("Cookie", "" + SPUtil.getUserSessionId(EditFaBuNoticeContent1PageActivity.this));

        OkHttpUtils
                .postString()
                .url(url)
                .headers(map)
                .content(new Gson().toJson(new NoticeUpBean(id, buildingScope, companyId, depScope, hostName, itemId, itemScope, noticeContent, noticeContentPic, noticePicCover, noticePicCoverLocation, noticePicCoverNumber, noticeState, noticeTitle, noticeType, peopleScope, publicTime, releaseId, releaseName, unitScope)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NoticeGetCountMsgNoticeByStateCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NoticeGetCountMsgNoticeByStateDataBean response, int id) {
                        Log.e("修改公告", "onResponse: " + new Gson().toJson(response));
                        // An httpCode of "0" means success, and "10003" shows the login timeout
                        // message. Any other code shows the same network message as onError.
                        if (response.getHttpCode().equals("0")) {
                            // Posting this string also reaches this screen's onMoonEvent
                            // synchronously, along with any other screens subscribed to it.
                            EventBus.getDefault().post("refresh_notice_sz");
                            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Uploads one local file as the multipart field "imageFile" and appends the first URL returned
     * to mPicListup.
     */
    private void upLoadFile(String path) {

        String url = Constant.BaseUrl + "property-item-web/upload/file";

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));

        OkHttpUtils.post()
                .url(url)
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed upload adds nothing to mPicListup, so the sizes never match and
                        // no update request is sent for this attempt.
                        Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int ids) {
                        if (response.getHttpCode().equals("0")) {
                            mPicListup.add(response.getData().get(0));
                            // Only the upload that brings mPicListup up to the size of mPicList
                            // sends the update request.
                            if (mPicList.size() == mPicListup.size()) {
                                noticeupdate(id, "", SPUtil.getUserCompanyId(EditFaBuNoticeContent1PageActivity.this), "", "", SPUtil.getUserCommunityId(EditFaBuNoticeContent1PageActivity.this), "", etContent.getText().toString(), mPicListup.toString(), "", "", "", "0", etTitle.getText().toString(), "", "", "", SPUtil.getuserId(EditFaBuNoticeContent1PageActivity.this), SPUtil.getNamestring(EditFaBuNoticeContent1PageActivity.this), "");
                            }
                        } else if ("10003".equals(response.getHttpCode())) {
                            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Requests the notice detail with the id wrapped in CompanyTypeItemListBean, and fills the
     * form from the response.
     */
    private void getData(String id) {
        String url = Constant.BaseUrl + "property-item-web/notice/detail";
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(EditFaBuNoticeContent1PageActivity.this));
        OkHttpUtils
                .postString()
                .url(url)
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NotieceDeatilCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        // The screen closes on a network error, because there is nothing to edit.
                        finish();
                    }

                    @Override
                    public void onResponse(NotieceDeatilDataBean response, int id) {
                        Log.e("公告详情", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            // If the title or content cannot be read, the method returns, and the
                            // pictures are not shown either.
                            try {
                                etTitle.setText(response.getData().getNoticeTitle());
                                etContent.setText(response.getData().getNoticeContent());
                            } catch (Exception e) {
                                // without title and content the images are not shown either
                                return;
                            }
                            //------------------图片显示---------------
                            try {
                                if (response.getData().getNoticeContentPic().length() != 0) {
                                    // For example, "[a, b]" becomes "a, b". Splitting on the comma
                                    // gives "a" and " b", and each piece is trimmed before it is
                                    // added.
                                    imagestring = response.getData().getNoticeContentPic().replace("[", "").replace("]", "");
                                    if (imagestring.contains(",")) {
                                        String[] strings = imagestring.split("\\,");

                                        // Only lists of two or three URLs are added. A
                                        // comma-separated list of any other length leaves the grid
                                        // empty.
                                        if (strings.length > 0) {
                                            if (strings.length == 2) {
                                                mPicList.add(strings[0].trim());
                                                mPicList.add(strings[1].trim());
                                                gridViewAdapter.notifyDataSetChanged();
                                            }
                                            if (strings.length == 3) {
                                                mPicList.add(strings[0].trim());
                                                mPicList.add(strings[1].trim());
                                                mPicList.add(strings[2].trim());
                                                gridViewAdapter.notifyDataSetChanged();
                                            }

                                        }
                                    } else {
                                        // A field with no comma is treated as a single URL.
                                        mPicList.add(imagestring.trim());
                                        gridViewAdapter.notifyDataSetChanged();
                                    }
                                }


                            } catch (Exception e) {
                                // Picture parsing errors are only logged; the title and content
                                // stay filled in.
                                Log.e("noticedetail", "onResponse:图片显示错误 " + e);
                            }


                        } else if (response.getHttpCode().equals("10003")) {
                            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(EditFaBuNoticeContent1PageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

}
