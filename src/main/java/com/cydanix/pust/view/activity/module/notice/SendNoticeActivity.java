/*
 * Lets a user compose a notice and publish it at once or schedule it, or edit an existing notice
 * when an "id" extra is passed. The notice has a title, content, up to nine content images, a
 * cover layout with its cover images, attachments, and an internal and/or external recipient
 * scope. initView wires every widget, and the time and publish buttons both run paramsCheck, then
 * fanweiCheck, then push, which uploads any attachments before setData sends the assembled
 * NoticeAddBean. Picked images come back through onActivityResult, which uploads each one and
 * appends its URL to urls1 or urls2 according to imageAction. The same method stores the scope
 * results for request codes 123 and 456, and getData prefills the form in edit mode.
 */
package com.cydanix.pust.view.activity.module.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.cydanix.pust.InterfaceCall;
import com.cydanix.pust.InterfaceHelperKt;
import com.cydanix.pust.R;
import com.cydanix.pust.UserKt;
import com.cydanix.pust.mode.FullyGridLayoutManager;
import com.cydanix.pust.mode.Util.PickUtil;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.Util.XXPermissionsUtil;
import com.cydanix.pust.mode.Util.sp.SpTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.FileAdapter;
import com.cydanix.pust.mode.adapter.GridImageAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.mode.bean.FileBody;
import com.cydanix.pust.mode.bean.MapIntent;
import com.cydanix.pust.mode.bean.NewDateBean.NotieceDeatilDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticeAddBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.net.callback.NewsCallBack.NotieceDeatilCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.mode.tool.FileSizeUtil;
import com.cydanix.pust.mode.tool.OpenFileUtil;
import com.cydanix.pust.mode.tool.StringToolKt;
import com.cydanix.pust.mode.tool.TimePickerKt;
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity;
import com.cydanix.pust.view.activity.module.shenpi.SuperDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;

import retrofit2.Call;

/**
 * Form state lives in the fields below and in the widget states; push reads both when building the
 * request, so every selection must already be reflected in them.
 */
public class SendNoticeActivity extends BaseActivity {

    EditText etTitle;
    EditText etContent;
    RecyclerView gridView;
    RecyclerView gridView1;
    RadioGroup rgPhoto;
    RadioButton mRb3;
    RadioButton mRb1;
    RadioButton mRb0;
    RadioGroup rgPhotoLeft;
    RadioButton mRbLeft;
    RadioButton mRbRight;
    private TextView tvImgNum;
    /**
     * Cover layout code sent as noticePicCoverParam and restored by getData: "0" no cover, "1" one
     * cover on the left, "2" one cover on the right, "3" three covers.
     */
    private String noticePicCoverParam = "0";
    /**
     * Empty or null means a new notice; a non-empty value triggers getData here and makes setData
     * send an update instead of an add.
     */
    private String id = "";
    private GridImageAdapter mAdapter1;
    private GridImageAdapter mAdapter2;
    LinearLayout llPhoto;

    @BindView(R.id.tv_faburen)
    TextView tvFaburen;

    @BindView(R.id.tv_luokuandanwei)
    TextView tvLuokuandanwei;

    @BindView(R.id.btn_fabu_next)
    Button btnFabuNext;
    @BindView(R.id.time_btn)
    Button timeBtn;

    @BindView(R.id.waibu_rb)
    CheckBox waibuRb;
    @BindView(R.id.neibu_rb)
    CheckBox neibuRb;

    @BindView(R.id.tv_neibu)
    TextView tvNeibu;
    private TextView mTvWaibu;
    /**
     * Room scope returned by the external scope page (request 456); it is passed back to that page
     * to restore the last choice, and its level3 list becomes the room scope.
     */
    private WaiBuFanWeiPageActivity.SelectData mSelectData;

    @BindView(R.id.fileRecyclerView)
    RecyclerView fileRecyclerView;
    @BindView(R.id.fileSizeTv)
    TextView fileSizeTv;
    @BindView(R.id.addFileIv)
    ImageView addFileIv;

    private String mTitle;
    private String mContent;
    /**
     * Staff selection returned by the internal scope page (request 123), passed back to it so the
     * previous choice is shown again.
     */
    private MapIntent neibuMap;

    FileAdapter fileAdapter;







    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notice);

        ButterKnife.bind(this);
    }

    /**
     * init view
     */
    @Override
    protected void initView(){
        setTitle("发布");

        // The extra may be absent, giving null; TextUtils.isEmpty treats null like an empty
        // string, so both cases mean a new notice.
        id = getIntent().getStringExtra("id");

        tvImgNum=findViewById(R.id.tvImgNum);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        gridView.setLayoutManager(layoutManager);
        // Both grids share one onActivityResult path, so each add callback records which grid
        // asked before opening the picker; the uploaded URL then lands in the matching list.
        mAdapter1=new GridImageAdapter(this,()->{
            imageAction = 1;
            XXPermissionsUtil.photo(this);
        });
        // Content images are capped at nine, matching the "n/9" counter kept in tvImgNum.
        mAdapter1.setSelectMax(9);
        gridView.setAdapter(mAdapter1);
        mAdapter1.setOnItemClickListener((position, v, view) ->
                preViewImg(mAdapter1.getListData(),position));
        // Removing an image only refreshes the counter; push later reads the adapter's own list,
        // not urls1.
        mAdapter1.setRemoveListener(position -> {
                    tvImgNum.setText(mAdapter1.getListData().size()+"/9");
        });
        // The cover grid starts hidden because the initial cover mode is "0".
        llPhoto.setVisibility(View.GONE);
        gridView1.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mAdapter2=new GridImageAdapter(this,()->{
            imageAction = 2;
            XXPermissionsUtil.photo(this);
        });
        mAdapter2.setSelectMax(3);
        gridView1.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener((position, v, view) ->
                preViewImg(mAdapter2.getListData(),position));
        if (!TextUtils.isEmpty(id)) {
            getData(id);
        }
        // Shows the value stored under "Name", or the one stored under "userPhone" when no name is
        // stored; push sends this text as the release name.
        tvFaburen.setText(SpTool.getString(SpTool.getString("Name") == null ? "userPhone" : "Name"));

        // The issuing unit is the item name when the user belongs to an item, otherwise the
        // company name; push sends this text, not an id, as hostName.
        tvLuokuandanwei.setText(UserKt.isItem() ? UserKt.getItemName() : UserKt.getCompanyName());

        fileRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        fileAdapter = new FileAdapter(null,true);

        fileRecyclerView.setAdapter(fileAdapter);

        // Delete removes the row and refreshes the "n/30" counter; preview shows type-1 files
        // (images) in-app and opens every other type with an external viewer.
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            String path = fileAdapter.getData().get(position);

            switch (view.getId()){
                case R.id.deleteFileIv:

                    fileAdapter.remove(position);

                    fileSizeTv.setText(fileAdapter.getData().size()+"/30");
                    break;
                case R.id.preViewTv:

                    String fileName = new File(path).getName();

                    int fileType = StringToolKt.checkFileType(fileName);

                    if (fileType != 1){
                        OpenFileUtil.openFile2(mContext,new File(path));
                    }else {
                        preViewImg(path);
                    }
                    break;
            }
        });

        // Storage permission is requested first, and only then is the file chooser dialog shown;
        // the chosen path is validated before it is added.
        addFileIv.setOnClickListener(v ->
                XXPermissionsUtil.requestPermissions(this, () ->
                        XpopupToolKt.showCustomDialog(this, new SuperDialog(this,
                                new SuperDialog.FileCallBack() {
                                    @Override
                                    public void result(String path) {

                                        File file = new File(path);

                                        int fileType = StringToolKt.checkFileType(file.getName());

                                        // Only file types 1 and 2 are accepted; anything else gets
                                        // the unsupported-format toast.
                                        if (fileType == 1 || fileType == 2){

                                            // 1073741824
                                            if (file.length() <= 1024*1024*1024L){

                                                fileAdapter.addData(path);

                                                fileSizeTv.setText(fileAdapter.getData().size()+"/30");

                                            }else {
                                                toast("超出可上传文件大小限制");
                                            }
                                        }else {
                                            toast("不支持格式文件");
                                        }
                                    }
                                }))
                ,false, Permission.Group.STORAGE));



        // Scheduled send passes isNowPublic 0 and state 1, immediate publish passes 1 and 2; these
        // become isNowPublic and noticeState in the request.
        timeBtn.setOnClickListener(view -> paramsCheck(0, 1));

        btnFabuNext.setOnClickListener(v->paramsCheck(1, 2));


        rgPhoto.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                // Switching to no cover clears the picked covers, so push sends an empty cover
                // list with code "0".
                case R.id.rb_0:
                    noticePicCoverParam="0";
                    urls2.clear();
                    mAdapter2.setList(urls2, true);
                    llPhoto.setVisibility(View.GONE);
                    rgPhotoLeft.setVisibility(View.GONE);
                    break;
                // One cover picture. It follows the current rgPhotoLeft choice here, and
                // rgPhotoLeft then switches between "1" and "2".
                case R.id.rb_1: {
                    // The single-cover code depends on which side is already chosen: right gives
                    // "2", anything else "1".
                    noticePicCoverParam = rgPhotoLeft.getCheckedRadioButtonId() == R.id.rb_right ? "2" : "1";
                    mAdapter2.setSelectMax(1);
                    if (urls2.size() > 1) {
                        // Trims to the first cover when coming from three-cover mode, e.g. three
                        // picked covers leave only index 0 in the list and the grid.
                        urls2.subList(1, urls2.size()).clear();
                        mAdapter2.setList(urls2, true);
                    }
                    rgPhotoLeft.setVisibility(View.VISIBLE);
                    llPhoto.setVisibility(View.VISIBLE);
                }
                break;
                // Three-cover mode keeps whatever covers are already picked and raises the cap
                // back to three.
                case R.id.rb_3: {
                    noticePicCoverParam="3";
                    rgPhotoLeft.setVisibility(View.GONE);
                    llPhoto.setVisibility(View.VISIBLE);
                    mAdapter2.setSelectMax(3);
                }

                break;
                default:
            }
        });
        // Only reachable in single-cover mode, because this group is hidden in the other modes.
        rgPhotoLeft.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_left: {
                    noticePicCoverParam="1";
                }
                break;
                case R.id.rb_right: {
                    noticePicCoverParam="2";
                }
                break;
                default:
            }
        });

        mTvWaibu = findViewById(R.id.tv_waibu);

        // Checking external scope sets the "all rooms" label; push compares the label with this
        // exact text to decide isAllOut. Re-setting the same checked state does not notify the
        // listener again.
        waibuRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTvWaibu.setText("发送范围(全部房间)>");
                waibuRb.setChecked(true);
            } else {
                mTvWaibu.setText("");
                mTvWaibu.setHint("发送范围>");
                waibuRb.setChecked(false);
            }
        });

        // Same scheme for internal scope: the "all staff" label means everyone, and any other
        // label text means an explicit list.
        neibuRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvNeibu.setText("发送范围(全部员工)>");
            } else {
                tvNeibu.setText("");
                tvNeibu.setHint("发送范围>");
            }
        });



        // The internal scope page only opens while its box is checked; the result comes back under
        // request code 123.
        tvNeibu.setOnClickListener(view -> {
            if (neibuRb.isChecked()) {
                Intent intent = new Intent(mContext, NeiBuFanWeiPageActivity.class);
                if (neibuMap != null) {
                    intent.putExtra("select_data", neibuMap);
                }
                startActivityForResult(intent,123);
            } else {
                toast("请选择公告发送范围");
            }
        });


        // The external scope page likewise needs its box checked and answers under request code
        // 456.
        mTvWaibu.setOnClickListener(view -> {
            if (waibuRb.isChecked()) {
                Intent intent = new Intent(mContext, WaiBuFanWeiPageActivity.class);
                if (mSelectData != null) {
                    intent.putExtra("selectData", mSelectData);
                }
                startActivityForResult(intent,456);
            } else {
                toast("请选择公告发送范围");
            }
        });



    }

    /**
     * Checks run in order: title present, title 1 to 30 characters (a 31-character title is
     * rejected), content present, at least one cover unless the mode is "no cover", then scope in
     * fanweiCheck.
     */
    private void paramsCheck(int isNowPublic, int state) {
        mTitle = etTitle.getText().toString();
        mContent = etContent.getText().toString();
        if (TextUtils.isEmpty(mTitle)) {
            toast("请输入标题");
            return;
        }
        if (1 > mTitle.length() || mTitle.length() > 30) {
            toast("标题字数范围为1-30");
            return;
        }
        if (TextUtils.isEmpty(mContent)) {
            toast("请输入内容");
            return;
        }
        if (mRb0.isChecked()) {
            fanweiCheck(isNowPublic, state);
        } else {
            if (urls2.size() == 0) {
                toast("请选择封面");
                return;
            }
            fanweiCheck(isNowPublic, state);
        }
    }

    /**
     * At least one scope box must be checked; immediate publish asks for confirmation and sends no
     * time.
     */
    private void  fanweiCheck(int isNowPublic, int state) {
        if (!neibuRb.isChecked() && !waibuRb.isChecked()) {
            toast("请选择发送范围");
            return;
        }
        if (isNowPublic == 1) {
            XpopupToolKt.showMessageDialog(this,"确定要发布该公告吗", () -> push(isNowPublic, state, ""));
        } else {
            // A scheduled time must be strictly after now plus 5*60*1000 = 300000 ms; at 10:00:00,
            // a pick of 10:05:00 equals the bound and is rejected.
            TimePickerKt.timerPicker(mContext, 4, s -> {
                Date nowDate = new Date(System.currentTimeMillis() + 5 * 60 * 1000);
                if (PickUtil.YYYYMMDDHHMMSS(s).after(nowDate)) {
                    push(isNowPublic, state, s);
                } else {
                    toast("请选择在当前时间五分钟之后发布");
                }
            });
        }
    }

    /**
     * Item id and publish time are set only when non-empty, so an immediate publish carries no
     * publicTime.
     */
    private void push(int isNowPublic, int state, String time) {

        NoticeAddBean bean = new NoticeAddBean();
        bean.setCompanyId(UserKt.getCompanyId());
        if (!TextUtils.isEmpty(UserKt.getItemId()))
            bean.setItemId(UserKt.getItemId());
        bean.setIsNowPublic(isNowPublic + "");
        if (!TextUtils.isEmpty(time)) {
            bean.setPublicTime(time);
        }
        bean.setNoticeTitle(mTitle);
        bean.setNoticeContent(mContent);
        bean.setNoticeContentPic(CommonTool.listToString(mAdapter1.getListData()));
        bean.setNoticePicCover(CommonTool.listToString(mAdapter2.getListData()));
        bean.setNoticePicCoverParam(noticePicCoverParam);
        bean.setNoticeState(state + "");
        String noticeType;
        // Both scopes give "0" and internal only gives "1"; otherwise "2", which is external only
        // because fanweiCheck requires at least one box.
        if (neibuRb.isChecked() && waibuRb.isChecked()) {
            noticeType = "0";
        } else if (neibuRb.isChecked()) {
            noticeType = "1";
        } else {
            noticeType = "2";
        }
        bean.setNoticeType(noticeType);
        bean.setHostName(tvLuokuandanwei.getText().toString());//发布单位，名字或小区，不是id
        bean.setReleaseId(UserKt.getUserId());
        bean.setReleaseName(tvFaburen.getText().toString());
        // The internal label keeps the "all staff" text until a 123 result replaces it, and then
        // the picked user ids are sent as the people scope.
        if (neibuRb.isChecked()) {
//                内部
            if (tvNeibu.getText().toString().equals("发送范围(全部员工)>")) {
                bean.setIsAllInternal("1");
            } else {
                bean.setIsAllInternal("0");
                bean.setPeopleScope(CommonTool.listToString(shengPiUserIds));
            }
        } else {
            bean.setIsAllInternal("0");
        }

        if (waibuRb.isChecked()) {
//                外部
            if (mTvWaibu.getText().toString().equals("发送范围(全部房间)>")) {
                bean.setIsAllOut("1");
            } else {
                bean.setIsAllOut("0");
                // The external label only leaves the "all rooms" text through a 456 result, which
                // also sets mSelectData, so its level3 list is available here.
                bean.setRoomScope(CommonTool.listToString(mSelectData.getLevel3()));
            }
        } else {
            bean.setIsAllOut("0");
        }

        List<String> fileList = fileAdapter.getData();

        // Attachments are uploaded before the notice is sent; on upload failure the loading view
        // is hidden and no request is made.
        if (fileList.size()>0){

            showLoading();

            CommonTool.uploadEditFile(fileList, new InterfaceCall<List<String>>() {
                @Override
                public void result(List<String> list) {

                    hideLoading();

                    List<FileBody> listFile = new ArrayList<>();

                    // Results are paired by index: the i-th returned URL belongs to the i-th local
                    // path, which supplies the file name and readable size.
                    for (int i = 0; i < list.size(); i++) {

                        listFile.add(new FileBody(new File(fileList.get(i)).getName(),
                                FileSizeUtil.getAutoFileOrFilesSize(fileList.get(i)),list.get(i)));
                    }

                    bean.setAnnexList(listFile);

                    setData(bean);
                }

                @Override
                public void failure() {

                    hideLoading();
                }
            });

        }else {
            setData(bean);
        }
    }

    /**
     * 上传
     * @param bean 数据
     */
    private void setData(NoticeAddBean bean){
        // A non-empty id sends an update carrying that id; otherwise a new notice is added.
        Call<BaseInfo> call;
        if (!TextUtils.isEmpty(id)) {
            bean.setId(id);
            call = RetrofitClient.client().updateNotice(bean);
        } else {
            call = RetrofitClient.client().addNotice(bean);
        }

        showLoading();

        call.enqueue(new BaseRetrofitCallback<BaseInfo>() {
            @Override
            public void onSuccess(Call<BaseInfo> call, BaseInfo baseData) {

                hideLoading();

                // httpCode "0" means success: edits close through finishOk and new notices through
                // finish; any other code shows the server message and keeps the form open.
                if (baseData.getHttpCode().equals("0")) {
                    toast("发布成功");
                    if (!TextUtils.isEmpty(id)) {
                        finishOk();
                    } else {
                        finish();
                    }
                } else {
                    toast(baseData.getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseInfo> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }

    /**
     * User ids from the internal scope page; null until a 123 result arrives.
     */
    private List<String> shengPiUserIds;

    /**
     * Backing lists for the two image grids: onActivityResult appends uploaded URLs, and getData
     * replaces both lists when prefilling.
     */
    private List<String> urls1=new ArrayList<>();
    private List<String> urls2=new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is first offered to the picture selector; a non-empty path means an image
        // was picked, and it is uploaded before being appended.
        String filePath = PictureSelectorTool.getResult(resultCode, requestCode, data);

        if (!TextUtils.isEmpty(filePath)) {
            // 上传文件

            showLoading();

            InterfaceHelperKt.uploadFile(filePath, new InterfaceCall<String>() {
                @Override
                public void result(String url) {

                    hideLoading();

                    // imageAction holds the grid whose add callback fired last; 1 updates the
                    // content grid and its counter, and any other value updates the cover grid.
                    if (imageAction == 1) {
                        urls1.add(url);
                        mAdapter1.setList(urls1, true);
                        tvImgNum.setText(mAdapter1.getListData().size()+"/9");
                    } else {
                        urls2.add(url);
                        mAdapter2.setList(urls2, true);
                    }
                }

                @Override
                public void failure() {
                    hideLoading();
                }
            });
        }
        // Scope pages only count when they return RESULT_OK; cancelling keeps the previous
        // selection and label.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 456:
                    //外部返回
                    mSelectData = (WaiBuFanWeiPageActivity.SelectData) data.getSerializableExtra("selectData");
                    String text = data.getStringExtra("text");
                    // The page's own text replaces the "all rooms" label, so push switches to the
                    // explicit room scope.
                    mTvWaibu.setText(text);

                    break;
                case 123:
                    //内部返回
                    neibuMap = (MapIntent) data.getSerializableExtra("select_data");
                    shengPiUserIds = StringToolKt.getIds(neibuMap);
                    // Label becomes "发送范围N人", e.g. three picked names give "发送范围3人", which no
                    // longer matches the all-staff text.
                    tvNeibu.setText("发送范围" + StringToolKt.getNames(neibuMap).size()+"人");
                    break;
            }

        }

    }

    /**
     * 1 selects the content grid and 2 the cover grid; starts at 1.
     */
    int imageAction = 1;

    /**
     * Edit-mode prefill: posts the id as JSON and, when httpCode is "0", fills title, content,
     * images and the cover mode.
     */
    private void getData(String id) {
        OkHttpUtils
                .postString()
                .url("https://item.example/property-item-web/notice/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NotieceDeatilCallback() {
                    @Override
                    public void onResponse(NotieceDeatilDataBean response, int id) {
                        if (response.getHttpCode().equals("0")) {
                            NotieceDeatilDataBean.DataBean data = response.getData();
                            etTitle.setText(data.getNoticeTitle());
                            etContent.setText(data.getNoticeContent());
                            if (!TextUtils.isEmpty(data.getNoticeContentPic())) {
                                // Square brackets are stripped before splitting, e.g. "[a,b]"
                                // becomes "a,b".
                                String replace = data.getNoticeContentPic().replace("[", "").replace("]", "");
                                urls1=CommonTool.strToList(replace);
                                mAdapter1.setList(urls1, true);
                                tvImgNum.setText(mAdapter1.getListData().size()+"/9");
                            }
                            if (!TextUtils.isEmpty(data.getNoticePicCoverParam())) {
                                noticePicCoverParam = data.getNoticePicCoverParam();
                                urls2=CommonTool.strToList(data.getNoticePicCover());
                                mAdapter2.setList(urls2, true);
                                // Checking the radio buttons fires the listeners above, which set
                                // visibility, the cover cap and the code. For "1" and "2", the
                                // side button is checked after rb_1, so the side listener sets the
                                // final code.
                                switch (data.getNoticePicCoverParam()) {
                                    case "0":
                                        //                            无
                                        mRb0.setChecked(true);
                                        break;
                                    case "1":
                                        //                            左图
                                        mRb1.setChecked(true);
                                        mRbLeft.setChecked(true);
                                        break;
                                    case "2":
                                        //                            右图
                                        mRb1.setChecked(true);
                                        mRbRight.setChecked(true);
                                        break;
                                    case "3":
                                        mRb3.setChecked(true);
                                        break;
                                    default:
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // Without the details the form cannot be edited, so a request error closes
                        // the page.
                        toast("请求错误，请确保网络连接正常");
                        finish();
                    }
                });
    }


}
