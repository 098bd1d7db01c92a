/*
 * Shows one notice fetched by its id, with its attachments listed five at a time and its pictures
 * in a three-column grid, and puts either a share action or an edit, delete or view-readers menu
 * in the title bar. initView reads the "isMore" and "noticeState" extras to pick that action, then
 * starts the detail request and the read-record chain: noticeread stores messageRecordId,
 * getuserDep builds depStrs, and readTime posts the record whose returned id goes into readId.
 * Leaving through the back path calls updateRead only if readId was set by then. Attachments open
 * from a local cache folder and are downloaded first when missing. A successful edit (request 101)
 * or delete closes the screen through finishOk.
 */
package com.cydanix.pust.view.activity.module.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.ShareHelperKt;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.NotEmptyHashMap;
import com.cydanix.pust.mode.Util.DateUtils;
import com.cydanix.pust.mode.Util.StringUtils;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.ImageAdapter;
import com.cydanix.pust.mode.adapter.NoticeFileAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.DepAndRoleBean;
import com.cydanix.pust.mode.bean.FileBody;
import com.cydanix.pust.mode.bean.NewDateBean.BaseDataString1Bean;
import com.cydanix.pust.mode.bean.NewDateBean.NotieceDeatilDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.DeleteNoticeBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.NewsCallBack.NotieceDeatilCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.DownloadTool;
import com.cydanix.pust.mode.tool.OpenFileUtil;
import com.cydanix.pust.view.dialog.NoticeMoreDialog;
import com.cydanix.pust.view.dialog.ShareDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

import retrofit2.Call;

/**
 * 公告详情
 */
public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_faburen)
    TextView tvNoticeFaburen;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.img_recyclerView)
    RecyclerView imgRecyclerView;
    @BindView(R.id.file_recyclerView)
    RecyclerView fileRecyclerView;
    @BindView(R.id.tv_notice_weidu)
    TextView tvNoticeWeidu;
    @BindView(R.id.tv_notice_yidu)
    TextView tvNoticeYidu;
    @BindView(R.id.tv_notice_danwei)
    TextView tvNoticeDanwei;
    @BindView(R.id.tv_notice_luokuantime)
    TextView tvNoticeLuokuantime;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.tv_pack_up)
    TextView tvPackUp;
    @BindView(R.id.more_ll)
    LinearLayout moreLl;

    /**
     * Number of five-file pages the attachment list shows. It starts at 1, tvMore adds one page
     * and tvPackUp removes one.
     */
    private int showCount = 1;
    /**
     * Notice id from the intent. It is sent in the detail, delete and read-lookup requests,
     * appended to the share link, and passed to the edit and readers screens.
     */
    String id = "";
    /**
     * Set from the detail response and passed to NoticeBrowseActivity, so it stays null if "see"
     * is tapped before the detail has loaded.
     */
    String mItemId;
    private String mNoticeTitle, mNoticeContent, mNoticeContentPic;

    /**
     * Starts as an empty string, so the equals("2") check in initView works even when the extra is
     * absent. The value "2" shows the read and unread counts and the menu with delete and readers
     * actions.
     */
    private String noticeState = "";//公告状态
    private List<FileBody> mFileList = new ArrayList<>();
    /**
     * Holds the prefix of mFileList currently shown, taken with subList, so it is a view over
     * mFileList and not a separate list.
     */
    private List<FileBody> mnFileList = new ArrayList<>();
    /**
     * The share link is this prefix with the notice id appended.
     */
    String url = "https://error.notice-app.example/notice?id=";//分享链接，后接公告id
    /**
     * True when the extra says so, and also forced true when no noticeState extra is given. It
     * selects the share button instead of the menu.
     */
    private boolean isMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("公告");
        // A missing noticeState extra overrides isMore=false, so callers that pass only an id
        // always get the share action.
        isMore = getIntent().getBooleanExtra("isMore", false);
        id = getIntent().getStringExtra("id");
        if (getIntent().getStringExtra("noticeState") != null) {
            noticeState = getIntent().getStringExtra("noticeState");
        } else {
            isMore = true;
        }

        if (isMore) {
            titleRightListener("分享", (View v) -> {
                shareUrl();
            });
        } else {
            // In this branch only the delete and see callbacks do anything; edit and share are
            // empty.
            if (noticeState.equals("2")) {
                titleRightListener(R.mipmap.icon_sanbluedian, (View v) -> {
                    XpopupToolKt.showCustomDialog(mContext, new NoticeMoreDialog(mContext, false, true, false, true, new NoticeMoreDialog.NoticeCallback() {
                        @Override
                        public void edit() {
                        }

                        @Override
                        public void delete() {//删除
                            XpopupToolKt.showMessageDialog(mContext, "您确定要删除该公告吗？", () -> {
                                noticeDelete();
                            });
                        }

                        @Override
                        public void see() {//查看
                            Intent intent = new Intent(NoticeDetailActivity.this, NoticeBrowseActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("itemId", mItemId);
                            startActivity(intent);
                        }

                        @Override
                        public void share() {
                        }
                    }));
                });

            } else {
                // In this branch only edit and delete do anything; see and share are empty.
                titleRightListener(R.mipmap.icon_sanbluedian, (View v) -> {
                    XpopupToolKt.showCustomDialog(mContext, new NoticeMoreDialog(mContext, true, true, false, false, new NoticeMoreDialog.NoticeCallback() {
                        @Override
                        public void edit() {//编辑
                            Intent intent = new Intent(mContext, SendNoticeActivity.class);
                            intent.putExtra("id", id);
                            // The request code 101 is what onActivityResult checks before closing
                            // this screen.
                            startActivityForResult(intent, 101);
                        }

                        @Override
                        public void delete() {//删除
                            XpopupToolKt.showMessageDialog(mContext, "您确定要删除该公告吗？", () -> {
                                noticeDelete();
                            });
                        }

                        @Override
                        public void see() {
                        }

                        @Override
                        public void share() {
                        }
                    }));
                });
            }
        }
        // The detail loads alongside the read-record lookup. The department request starts only
        // once that lookup has answered, so readTime sends the messageRecordId it returned.
        noticeread();
        getData();
    }

    @Override
    protected void backClick() {
        super.backClick();
        // readId is set only after noticeread, getuserDep and readTime have all succeeded. If the
        // user leaves earlier, there is no record to update and the call is skipped.
        if (!TextUtils.isEmpty(readId)) {
            updateRead();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then backClick sends the read update and calls finish.
        backClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edit screen returning RESULT_OK closes this screen with finishOk, so the caller can
        // reload the changed notice.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            finishOk();
        }
    }

    private void shareUrl() {//分享
        XpopupToolKt.showCustomDialog(mContext, new ShareDialog(mContext, false, new ShareDialog.ShareCallback() {
            @Override
            public void wxFriend() {
                // The first flag is true here and false in wx; that flag is the only difference
                // between the two. mStrings is filled in getData whenever mNoticeContentPic is
                // non-empty, so the same emptiness check guards the get(0) call.
                ShareHelperKt.shareNew(mActivity, true, mNoticeTitle, url + id,
                        TextUtils.isEmpty(mNoticeContentPic) ? "" : mStrings.get(0), mNoticeContent);
            }

            @Override
            public void wx() {
                ShareHelperKt.shareNew(mActivity, false, mNoticeTitle, url + id,
                        TextUtils.isEmpty(mNoticeContentPic) ? "" : mStrings.get(0), mNoticeContent);
            }

            @Override
            public void copyLink() {
            }

            @Override
            public void download() {
            }
        }));
    }

    private List<String> mStrings;

    private void setWidth(ImageView img) {
        // Makes the image square at three tenths of the screen width. Dividing by 10 first
        // truncates: a 1080 px screen gives 108*3 = 324, and a 1079 px screen gives 107*3 = 321.
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) img.getLayoutParams(); //宽高设为屏幕宽度的3/10
        linearParams.height = linearParams.width = screenWidth / 10 * 3;
        img.setLayoutParams(linearParams);
    }

    /**
     * Filled by noticeread only when its httpCode is "0". getuserDep runs either way, so readTime
     * may send it as null.
     */
    private String messageRecordId;
    /**
     * Id of the record created by readTime. It is non-empty only after that request succeeds, and
     * backClick uses it to send the update.
     */
    private String readId;

    private void readTime() {//保存阅读记录
        NotEmptyHashMap map0 = CommonTool.getBaseParams();
        map0.put("userId", SpTool.getString("userId"));
        map0.put("userName", SpTool.getString("user_name"));
        map0.put("userPhone", SpTool.getString("userPhone"));
        map0.put("ipAddress", StringUtils.getlocalIp());
        map0.put("messageId", id);
        map0.put("messageRecordId", messageRecordId);
        map0.put("operatingSystem", StringUtils.getSystemModel());
        map0.put("client", "示例应用V" + StringUtils.packageCode(this));
        // depStrs always ends with a comma after getuserDep builds it, so the last character is
        // dropped. For example "C-A、B,P-X," is sent as "C-A、B,P-X".
        map0.put("userDeps", TextUtils.isEmpty(depStrs) ? "" : depStrs.substring(0, depStrs.length() - 1));//所属部门

        RetrofitClient.client()
                .noticeRecordAdd(RetrofitClient.createBody(map0))
                .enqueue(new BaseRetrofitCallback<BaseDataString1Bean>() {
                    @Override
                    public void onSuccess(Call<BaseDataString1Bean> call, BaseDataString1Bean dataBean) {
                        // Only httpCode "0" stores the id. Any other code leaves readId empty, so
                        // no update is sent on exit.
                        if (dataBean.getHttpCode().equals("0")) {
                            readId = dataBean.getData();
                        }
                    }
                });
    }

    private void updateRead() {//更新阅读记录
        // The update carries only the record id produced by readTime.
        NotEmptyHashMap<String, Object> map0 = CommonTool.getIdParam(readId);

        RetrofitClient.client()
                .noticeRecordUpdate(RetrofitClient.createBody(map0))
                .enqueue(new BaseRetrofitCallback<BaseInfo>() {
                    @Override
                    public void onSuccess(Call<BaseInfo> call, BaseInfo dataBean) {
                    }
                });
    }

    /**
     * Built up with += in getuserDep in the form "<company>-<dep>、<dep>,<item>-<dep>," and read by
     * readTime.
     */
    private String depStrs = "";

    private void getuserDep() {//userId获取部门
        NotEmptyHashMap<String, Object> map0 = CommonTool.getBaseParams();
        map0.put("userId", SpTool.getString("userId"));
        RetrofitClient.client()
                .getDepListAndRoleListByUserId(RetrofitClient.createBody(map0))
                .enqueue(new BaseRetrofitCallback<DepAndRoleBean>() {
                    @Override
                    public void onSuccess(Call<DepAndRoleBean> call, DepAndRoleBean dataBean) {
                        if (dataBean.getHttpCode().equals("0")) {
                            if (dataBean.getData() != null) {
                                // The company name is added as a prefix only when the user has
                                // company departments; otherwise the string starts with the first
                                // item.
                                if (dataBean.getData().getDep().getCompanyDepIds().size() > 0) {
                                    depStrs += UserKt.getCompanyName() + "-";
                                }
                                for (DepAndRoleBean.DataEntity.DepEntity.CompanyDepIdsEntity dep : dataBean.getData().getDep().getCompanyDepIds()) {
                                    depStrs += dep.getName() + "、";
                                }
                                // Replaces the trailing "、" after the last company department with
                                // ",". Company "C" with departments A and B gives "C-A、B、", which
                                // becomes "C-A、B,".
                                if (!TextUtils.isEmpty(depStrs))
                                    depStrs = depStrs.substring(0, depStrs.length() - 1) + ",";
                                for (DepAndRoleBean.DataEntity.DepEntity.BelongItemDepListEntity item : dataBean.getData().getDep().getBelongItemDepList()) {
                                    depStrs += item.getItemName() + "-";
                                    for (DepAndRoleBean.DataEntity.DepEntity.BelongItemDepListEntity.ItemDepIdsEntity dep1 : item.getItemDepIds()) {
                                        depStrs += dep1.getName() + "、";
                                    }
                                    // Replaces this item's last character with a comma. Item P
                                    // with department X turns "…P-X、" into "…P-X,". An item with
                                    // no departments turns its trailing "-" into ",".
                                    depStrs = depStrs.substring(0, depStrs.length() - 1) + ",";
                                }
                                // readTime runs only here, after depStrs is complete. A failed
                                // code or null data means no read record is saved.
                                readTime();//保存阅读记录
                            }
                        }
                    }
                });
    }

    private void getData() {
        // Posts the id wrapped in CompanyTypeItemListBean as JSON; the result fills every view on
        // this screen.
        OkHttpUtils.postString().url("https://item.notice-app.example/property-item-web/notice/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new NotieceDeatilCallback() {
                    @Override
                    public void onResponse(NotieceDeatilDataBean response, int id) {
                        if (response.getHttpCode().equals("0")) {
                            NotieceDeatilDataBean.DataBean dataBean = response.getData();
                            mItemId = dataBean.getItemId();
                            mNoticeTitle = dataBean.getNoticeTitle();
                            tvNoticeTitle.setText(mNoticeTitle);
                            tvNoticeFaburen.setText("发布人:" + dataBean.getReleaseName());
                            String updateTime = dataBean.getUpdateTime();
                            // Uses publicTime when the notice has no update time, and both time
                            // labels below use the chosen value.
                            if (TextUtils.isEmpty(updateTime))
                                updateTime = dataBean.getPublicTime();
                            tvNoticeTime.setText(DateUtils.getImDate(updateTime));
                            mNoticeContent = dataBean.getNoticeContent();
                            tvNoticeContent.setText(mNoticeContent);
                            tvNoticeDanwei.setText(dataBean.getHostName());
                            // Keeps the part before the first whitespace and changes hyphens to
                            // dots, so a "yyyy-MM-dd HH:mm:ss" value shows as "yyyy.MM.dd".
                            String[] sourceStrArray = updateTime.split("\\s+");
                            tvNoticeLuokuantime.setText(sourceStrArray[0].replace("-", "."));

                            // Read and unread counts are shown only for state "2" and stay hidden
                            // otherwise.
                            if (noticeState != null && noticeState.equals("2")) {
                                tvNoticeWeidu.setVisibility(View.VISIBLE);
                                tvNoticeYidu.setVisibility(View.VISIBLE);
                                tvNoticeWeidu.setText("未读(" + dataBean.getUnread() + ")");
                                tvNoticeYidu.setText("已读(" + dataBean.getHaveRead() + ")");
                            }

                            mFileList = dataBean.getAnnex();

                            if (mFileList.size() > 0) {
                                NoticeFileAdapter fileAdapter;
                                // More than five attachments shows the "more" row and only the
                                // first five files.
                                if (mFileList.size() > 5) {
                                    moreLl.setVisibility(View.VISIBLE);
                                    mnFileList = mFileList.subList(0, 5);
                                    fileAdapter = new NoticeFileAdapter(mnFileList);
                                } else {
                                    fileAdapter = new NoticeFileAdapter(mFileList);
                                }
                                fileRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                tvMore.setOnClickListener(v -> {
                                    showCount++;
                                    // Each tap widens the list by five. With 12 files, showCount 2
                                    // shows 10 because 12 > 10, and showCount 3 shows all 12
                                    // because 12 is not more than 15.
                                    if (mFileList.size() > showCount * 5) {
                                        mnFileList = mFileList.subList(0, showCount * 5);
                                        fileAdapter.setNewData(mnFileList);
                                    } else {
                                        fileAdapter.setNewData(mFileList);
                                    }
                                    tvPackUp.setVisibility(View.VISIBLE);
                                });

                                tvPackUp.setOnClickListener(v -> {
                                    // Removes a page. Math.min keeps the end index inside the
                                    // list: with 12 files, going from 3 to 2 shows 10. Reaching 1
                                    // hides the pack-up button again.
                                    showCount--;
                                    if (showCount == 1) {
                                        tvPackUp.setVisibility(View.GONE);
                                    }
                                    mnFileList = mFileList.subList(0, Math.min(showCount * 5, mFileList.size()));
                                    fileAdapter.setNewData(mnFileList);
                                });

                                fileRecyclerView.setAdapter(fileAdapter);
                                // Reads from the adapter's current data, so the position matches
                                // the shortened list and not the full mFileList.
                                fileAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    preViewFile(fileAdapter.getData().get(position).getFileUrl(),
                                            fileAdapter.getData().get(position).getFileName());
                                });
                            } else {
                                llFile.setVisibility(View.GONE);
                                fileRecyclerView.setVisibility(View.GONE);
                            }
                            mNoticeContentPic = dataBean.getNoticeContentPic();
                            if (!TextUtils.isEmpty(mNoticeContentPic)) {
                                // The picture field arrives wrapped in square brackets. They are
                                // stripped before CommonTool.strToList turns the rest into URLs
                                // for the grid and for the share image.
                                String strss = mNoticeContentPic.replace("[", "").replace("]", "");
                                mStrings = CommonTool.strToList(strss);

                                imgRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
                                ImageAdapter adapter = new ImageAdapter(mStrings);
                                // Preview opens the whole picture list at the tapped position.
                                adapter.setOnItemClickListener((adapter1, view, position) -> preViewImg(mStrings, position));
                                imgRecyclerView.setAdapter(adapter);
                            } else {
                                imgRecyclerView.setVisibility(View.GONE);
                            }
                        } else {//公告已删除
                            XpopupToolKt.showMessageDialog(mContext, "该公告已被删除", () -> {
                                finish();
                            });
                        }
                    }

                    // Network errors are ignored, so the screen keeps its empty views.
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                    }
                });
    }

    private void preViewFile(String fileUrl, String fileName) {
        // Attachments are cached by file name under the external storage "file" folder. A file
        // already there with the same name is opened directly and not downloaded again.
        String baseDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/file/";
        String localPath = baseDirPath + fileName;
        File file = new File(localPath);
        // Stops silently when the name resolves outside the cache folder, for example a name
        // starting with "../".
        if (!isInsideDir(new File(baseDirPath), file)) {
            return;
        }
        if (!file.exists()) {
            DownloadTool.download(mActivity, fileUrl, localPath, new DownloadTool.DownloadListener() {
                @Override
                public void onStart() {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            showLoading();
                        }
                    };
                }

                @Override
                public void onProgress(int currentLength) {
                }

                @Override
                public void onFinish(String localPath) {
                    hideLoading();
                    OpenFileUtil.openFile2(mContext, new File(localPath));
                }

                @Override
                public void onFail() {
                    hideLoading();
                }
            });
        } else {
            OpenFileUtil.openFile2(mContext, file);
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix check. The added separator
     * keeps a sibling folder such as "/file2/" from matching "/file". Any IOException counts as
     * outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * On httpCode "0" it shows a toast and calls finishOk. Any other code does nothing, and only a
     * network error shows the error toast.
     */
    final void noticeDelete() {//删除通知
        OkHttpUtils.postString().url("https://item.notice-app.example/property-item-web/notice/delete")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new DeleteNoticeBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new NotieceDeatilCallback() {
                    @Override
                    public void onResponse(NotieceDeatilDataBean response, int id) {
                        if (response.getHttpCode().equals("0")) {
                            toast("删除成功");
                            finishOk();
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        toast("请求错误，请确保网络连接正常");
                    }
                });
    }

    /**
     * Looks up the read record for this notice id. getuserDep is called after any successful
     * response, whatever its httpCode, so the chain continues even without messageRecordId.
     */
    private void noticeread() {//根据公告ID查询阅读记录
        RetrofitClient.client()
                .noticeRecordRead(RetrofitClient.createBody(CommonTool.getIdParam(id)))
                .enqueue(new BaseRetrofitCallback<BaseDataString1Bean>() {
                    @Override
                    public void onSuccess(Call<BaseDataString1Bean> call, BaseDataString1Bean dataBean) {
                        if (dataBean.getHttpCode().equals("0")) {
                            messageRecordId = dataBean.getData();
                        }
                        getuserDep();
                    }
                });
    }
}
