/*
 * Second step of publishing or editing a notice. It takes the title, content, content images,
 * notice id and mode from the launching intent, then collects cover images, a signing unit, a
 * publish time and the internal/external recipient scopes. Scope selections arrive as sticky
 * EventBus events and are flattened into comma-terminated id strings. On publish, content images
 * upload first and cover images second, with each callback appending a returned URL. The add or
 * update request goes out only when an uploaded-URL list reaches the size of its source list, so
 * both URL lists must be cleared before each attempt. A successful request posts a refresh string
 * on EventBus and closes the screen.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.Util.SoftKeyBoardListener;
import com.cydanix.pust.activity2.ChoicePhoto.MainConstant;
import com.cydanix.pust.activity2.ChoicePhoto.PictureSelectorConfig;
import com.cydanix.pust.view.activity.PlusImagePageActivity;
import com.cydanix.pust.adapter.NewAdapter.GridViewAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.BaseListTagEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.NoticeGetCountMsgNoticeByStateDataBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticeAddBean;
import com.cydanix.pust.mode.bean.RequestBean.NoticeUpBean;
import com.cydanix.pust.mode.bean.UploadFileBean;
import com.cydanix.pust.callback.NewsCallBack.NoticeGetCountMsgNoticeByStateCallback;
import com.cydanix.pust.callback.UploadFileCallback;
import com.cydanix.pust.view.activity.module.kaoqindaka.NeiBuFanWeiPageActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lvfq.pickerview.TimePickerView;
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

/**
 * Each view field is injected by ButterKnife.bind in onCreate, so none of them may be touched
 * before that call.
 */
public class FaBuNoticeContent2PageActivity extends BaseActivity {


    @BindView(R.id.btn_fabu)
    Button btnFabu;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rg_photo_left)
    RadioGroup rgPhotoLeft;
    @BindView(R.id.rb_0)
    RadioButton rb0;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rg_photo)
    RadioGroup rgPhoto;
    @BindView(R.id.tv_faburen)
    TextView tvFaburen;
    @BindView(R.id.ll_faburen)
    LinearLayout llFaburen;
    @BindView(R.id.tv_fabutime)
    TextView tvFabutime;
    @BindView(R.id.ll_fabutime)
    LinearLayout llFabutime;
    @BindView(R.id.ll_fengmian)
    LinearLayout llFengmian;
    @BindView(R.id.ll_rg_left_right)
    LinearLayout llRgLeftRight;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_waibu)
    TextView tvWaibu;
    @BindView(R.id.ll_waibu)
    LinearLayout llWaibu;
    @BindView(R.id.tv_neibu)
    TextView tvNeibu;
    @BindView(R.id.ll_neibu)
    LinearLayout llNeibu;
    /**
     * Created in initGridView over mPicList itself, so every change to mPicList must be followed
     * by notifyDataSetChanged to show in the grid.
     */
    GridViewAdapter gridViewAdapter;
    /**
     * Despite its prefix this is an editable field; its text is sent as hostName, and publishing
     * is refused while it is empty.
     */
    @BindView(R.id.tv_luokuandanwei)
    EditText tvLuokuandanwei;
    @BindView(R.id.ll_luokuandanwei)
    LinearLayout llLuokuandanwei;
    @BindView(R.id.ll_tishi)
    LinearLayout llTishi;
    /**
     * Publish time as formatted by the picker ("yyyy-MM-dd HH:mm:ss"); it stays empty until a time
     * is picked, and an empty value blocks publishing.
     */
    private String time = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_notice_page);
        // Binding must happen after setContentView so the annotated ids can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        // The guard avoids a second registration, which EventBus rejects; registering also
        // delivers any pending sticky BaseListTagEvenBusDataBean straight to onMoonEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    /**
     * Sticky with POSTING mode, so the handler runs on the posting thread, or during register if
     * the event was posted first, and touches views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseListTagEvenBusDataBean messageEvent) {
        // The "nbgg" tag carries an internal scope. The first entry's name plus dots becomes the
        // summary label, so the list must hold at least one entry.
        if (messageEvent.getTag().equals("nbgg")) {
            tvNeibu.setText(messageEvent.getBaseLouList().get(0).getName() +".....");
            setBtnBg();
            // The flag counts as chosen from now on and feeds the noticeType choice at publish
            // time; nothing in this class sets it back to 0.
            nbtag = 1;
            // Both strings are reset so a new selection replaces the previous one instead of
            // appending to it.
            depScope = "";
            peopleScope = "";
            for (int a = 0; a < messageEvent.getBaseLouList().size(); a++) {
                // Entries tagged "dep" and "item" both go into depScope. For entries (dep 5, user
                // 7, user 9) the result is depScope "5," and peopleScope "7,9,", each id followed
                // by a comma.
                if (messageEvent.getBaseLouList().get(a).getTag().equals("dep") || messageEvent.getBaseLouList().get(a).getTag().equals("item")) {
                    depScope = depScope + messageEvent.getBaseLouList().get(a).getId() + ",";
                }
                if (messageEvent.getBaseLouList().get(a).getTag().equals("user")) {
                    peopleScope = peopleScope + messageEvent.getBaseLouList().get(a).getId() + ",";
                }
            }
        }
        // The "wbgg" tag carries an external scope, split by tag into item, "lou" and "danyuan" id
        // strings.
        if (messageEvent.getTag().equals("wbgg")) {
            wbtag = 1;
            itemScope = "";
            buildingScope = "";
            unitScope = "";
            tvWaibu.setText(messageEvent.getBaseLouList().get(0).getName() + ".....");
            setBtnBg();
            // For entries (item 2, lou 4, lou 6) the strings become itemScope "2," and
            // buildingScope "4,6,", while unitScope stays empty.
            for (int a = 0; a < messageEvent.getBaseLouList().size(); a++) {
                if (messageEvent.getBaseLouList().get(a).getTag().equals("item")) {
                    itemScope = itemScope + messageEvent.getBaseLouList().get(a).getId() + ",";
                }
                if (messageEvent.getBaseLouList().get(a).getTag().equals("lou")) {
                    buildingScope = buildingScope + messageEvent.getBaseLouList().get(a).getId() + ",";
                }
                if (messageEvent.getBaseLouList().get(a).getTag().equals("danyuan")) {
                    unitScope = unitScope + messageEvent.getBaseLouList().get(a).getId() + ",";
                }
            }
        }

        // Removing the sticky copy keeps the same selection from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }


    /**
     * Local paths of the chosen cover images. The grid adapter holds this same list object, so it
     * is only ever changed in place.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Server URLs returned by cover uploads, in the order the responses come back; its size
     * reaching mPicList's size triggers the notice request.
     */
    private ArrayList<String> mPicListup = new ArrayList<>();
    /**
     * Content images handed over by the launching intent. It is replaced in initView, and entries
     * may be local paths or, when editing, existing "http" URLs.
     */
    private ArrayList<String> mPicListintent = new ArrayList<>();
    /**
     * Server URLs for the content images; its size reaching mPicListintent's size ends the content
     * stage.
     */
    private ArrayList<String> mPicListintentup = new ArrayList<>();
    private String title = "";
    private String content = "";
    /**
     * Notice id from the intent, sent only by the update request.
     */
    private String id = "";
    /**
     * "add" or "updata" picks the publish flow; with any other value the publish button does
     * nothing.
     */
    private String type = "";
    /**
     * "1" for left and "2" for right, set from rgPhotoLeft. It is empty unless a single cover is
     * selected.
     */
    private String noticePicCoverLocation = "";
    /**
     * Mirrors the checked cover-count button ("0", "1" or "3") and starts at "0" to match the
     * no-cover layout.
     */
    private String noticePicCoverNumber = "0";
    /**
     * The five scope strings are built only by onMoonEvent and are sent unchanged in the request
     * bodies.
     */
    private String itemScope = "";
    private String buildingScope = "";
    private String unitScope = "";
    private String peopleScope = "";
    private String depScope = "";
    private String noticeState = "1";
    /**
     * Chosen on publish from the two flags: both set gives "0", internal only gives "1", external
     * only gives "2".
     */
    private String noticeType = "";
    /**
     * The two flags record whether an internal (nb) or external (wb) scope event has been handled,
     * 0 for no and 1 for yes.
     */
    private int nbtag = 0;
    private int wbtag = 0;

    @Override
    protected void initView() {
        // All extras are read once here. The mPicList extra must be present, because the publish
        // flow calls size() on it.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        mPicListintent = getIntent().getStringArrayListExtra("mPicList");
        type = getIntent().getStringExtra("type");
        initGridView();
        initClick();
        // Falls back to the stored phone number when no stored name exists, so the publisher label
        // is never set to null.
        tvFaburen.setText(SPUtil.getNamestring(this) == null ? SPUtil.getUserPhone(this) : SPUtil.getNamestring(this));
    }

    private void initClick() {
        // The cover-count choice controls which photo sections are visible and how many pictures
        // the picker may return.
        rgPhoto.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_0:
                        noticePicCoverNumber = "0";
                        // "No cover" discards any chosen covers, so none are uploaded on publish.
                        mPicList.clear();
                        gridViewAdapter.notifyDataSetChanged();
                        noticePicCoverLocation = "";
                        llRgLeftRight.setVisibility(View.GONE);
                        llPhoto.setVisibility(View.GONE);
                        llTishi.setVisibility(View.GONE);
                        break;
                    case R.id.rb_1:
                        noticePicCoverNumber = "1";
                        mPicList.clear();
                        gridViewAdapter.notifyDataSetChanged();
                        llRgLeftRight.setVisibility(View.VISIBLE);
                        // A single cover follows the left/right choice still checked.
                        noticePicCoverLocation = rbRight.isChecked() ? "2" : "1";
                        llPhoto.setVisibility(View.VISIBLE);
                        llTishi.setVisibility(View.VISIBLE);

                        // MAX_SELECT_PIC_NUM is a shared static, so the limit set here also
                        // decides when the grid's last cell opens the viewer instead of the
                        // picker.
                        MainConstant.MAX_SELECT_PIC_NUM = 1;
                        break;
                    case R.id.rb_3:
                        // Switching to three covers keeps pictures already chosen and only raises
                        // the limit, while switching to one clears them first.
                        noticePicCoverNumber = "3";
                        noticePicCoverLocation = "";
                        llRgLeftRight.setVisibility(View.GONE);
                        llPhoto.setVisibility(View.VISIBLE);
                        llTishi.setVisibility(View.VISIBLE);
                        MainConstant.MAX_SELECT_PIC_NUM = 3;
                        break;
                    default:
                        break;
                }
            }
        });

        // This group only matters while a single cover is selected; rb_1 copies its current state
        // when chosen.
        rgPhotoLeft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_left:
                        noticePicCoverLocation = "1";
                        break;
                    case R.id.rb_right:
                        noticePicCoverLocation = "2";
                        break;
                    default:
                        break;
                }
            }
        });

        // The publish button is hidden while the soft keyboard is up and shown again when it
        // closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                btnFabu.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                btnFabu.setVisibility(View.VISIBLE);

            }
        });

        tvLuokuandanwei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit to the signing unit re-checks whether the publish button can turn to
                // its ready background.
                setBtnBg();
            }
        });
    }

    @Override
    protected void iniToolBar() {
        // Sets the toolbar title, which reads "publish".
        mBarCenterTxt.setText("发布");
    }

    private void initGridView() {
        // Photo sections start hidden to match the initially checked "no cover" state.
        llPhoto.setVisibility(View.GONE);
        llTishi.setVisibility(View.GONE);
        gridViewAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last child is taken as the add slot. With a limit of 3 and 2 pictures,
                // tapping it calls selectPic(1); once the list is full, the last cell opens the
                // viewer like any other.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == MainConstant.MAX_SELECT_PIC_NUM) {
                        viewPluImg(position);
                    } else {
                        selectPic(MainConstant.MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                } else {
                    viewPluImg(position);
                }
            }

        });
    }

    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImagePageActivity.class);
        // The viewer receives the current cover list and the tapped index. It answers request 10
        // with result 11 and the list after any deletions.
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    private void selectPic(int maxTotal) {
        // Only the camera permission is checked. When it is missing, the three permissions are
        // requested and this call does not open the picker, so the user has to tap again after
        // granting.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // maxTotal is the number of slots still free, so the picker cannot push the list past
            // the current limit.
            PictureSelectorConfig.initMultiConfig(this, maxTotal);
        } else {
            String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, perms, 1);
        }
    }

    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            // Only compressed results are taken, and their compressed path is stored; uncompressed
            // picks are skipped without notice.
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
                gridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results under this request code are read as PictureSelector media lists and
                // appended to the covers.
                case 188:
                    refreshAdapter(PictureSelector.obtainMultipleResult(data));
                    break;
                default:
                    break;
            }
        }
        // The viewer's returned list replaces the covers entirely, so deletions made there are
        // applied here.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> toDeletePicList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(toDeletePicList);
            gridViewAdapter.notifyDataSetChanged();
        }
    }




    @OnClick({R.id.ll_fabutime, R.id.ll_waibu, R.id.ll_neibu, R.id.btn_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fabutime:
                // The keyboard is hidden first so it does not cover the time picker.
                PickUtil.KeyBoardCancle(this);
                PickUtil.alertTimerPicker(this, TimePickerView.Type.ALL,
                        "yyyy-MM-dd HH:mm:ss", new PickUtil.TimerPickerCallBack() {
                            @Override
                            public void onTimeSelect(String str) {
                                tvFabutime.setText(str);
                                time = str;
                                setBtnBg();
                            }
                        });
                break;

            case R.id.btn_fabu:
                switch (type) {
                    case "add":
                        // Checks run in this order: signing unit, then time, then scope, and only
                        // the first failure is shown.
                        if (tvLuokuandanwei.getText().length() == 0) {
                            Toast.makeText(this, "请输入落款单位", Toast.LENGTH_SHORT).show();
                        } else if (time.length() == 0) {
                            Toast.makeText(this, "请选择发布时间", Toast.LENGTH_SHORT).show();
                        } else if (wbtag == 0 && nbtag == 0) {
                            Toast.makeText(this, "请选择发送范围", Toast.LENGTH_SHORT).show();
                        } else {
                            if (wbtag == 1 && nbtag == 1) {
                                noticeType = "0";
                            }
                            if (wbtag == 1 && nbtag == 0) {
                                noticeType = "2";
                            }
                            if (wbtag == 0 && nbtag == 1) {
                                noticeType = "1";
                            }

                            // Both URL lists must start empty, because each upload callback
                            // compares their sizes with the source lists to decide when the chain
                            // is finished.
                            mPicListintentup.clear();
                            mPicListup.clear();
                            // With content images present, every entry is uploaded as a local
                            // file, and covers are uploaded from upLoadContentFile once the last
                            // content URL arrives. With only covers, upLoadFmFile sends the
                            // request. With neither, it is sent right away.
                            if (mPicListintent.size()!=0){
                                for (int a=0;a<mPicListintent.size();a++){
                                    upLoadContentFile(mPicListintent.get(a).toString());
                                }
                            }else if (mPicList.size() != 0) {
                                for (int a = 0; a < mPicList.size(); a++) {
                                    upLoadFmFile(mPicList.get(a).toString());
                                }
                            }else {
                                noticeadd(buildingScope, SPUtil.getUserCompanyId(this), depScope, tvLuokuandanwei.getText().toString()
                                        , SPUtil.getUserCommunityId(this), itemScope, content, PickUtil.listToString(mPicListintentup)
                                        , PickUtil.listToString(mPicListup), noticePicCoverLocation, noticePicCoverNumber, "1", title, noticeType
                                        , peopleScope, time, SPUtil.getuserId(this), SPUtil.getNamestring(this), unitScope);
                            }

                        }
                        break;
                    // Editing skips the scope check. If no scope event was handled, noticeType
                    // keeps its earlier value, which is empty at start.
                    case "updata":
                        if (tvLuokuandanwei.getText().length() == 0) {
                            Toast.makeText(this, "请输入落款单位", Toast.LENGTH_SHORT).show();
                        } else if (time.length() == 0) {
                            Toast.makeText(this, "请选择发布时间", Toast.LENGTH_SHORT).show();
                        } else {
                            if (wbtag == 1 && nbtag == 1) {
                                noticeType = "0";
                            }
                            if (wbtag == 1 && nbtag == 0) {
                                noticeType = "2";
                            }
                            if (wbtag == 0 && nbtag == 1) {
                                noticeType = "1";
                            }
                            mPicListintentup.clear();
                            mPicListup.clear();
                            if (mPicListintent.size() != 0) {
                                // Images that already have a remote URL are kept, local ones are uploaded first
                                for (int a = 0; a < mPicListintent.size(); a++) {
                                    // Entries already holding an "http" URL are reused. The rest
                                    // go through upLoadContentFile, whose size check finishes the
                                    // content stage once local uploads are done.
                                    if (mPicListintent.get(a).toString().contains("http")) {
                                        mPicListintentup.add(mPicListintent.get(a).toString());
                                        // This is reached only when every content image is already
                                        // remote. The cover uploads then start from inside the loop,
                                        // or with no covers the update is sent without waiting.
                                        if (mPicListintentup.size()==mPicListintent.size()){
                                            if (mPicList.size() != 0) {
                                                for (int b = 0; b < mPicList.size(); b++) {
                                                    upLoadFmFile(mPicList.get(b).toString());
                                                }
                                            } else {
                                            noticeupdate(id, buildingScope, SPUtil.getUserCompanyId(this), depScope, tvLuokuandanwei.getText().toString()
                                                    , SPUtil.getUserCommunityId(this), itemScope, content, PickUtil.listToString(mPicListintentup)
                                                    , PickUtil.listToString(mPicListup), noticePicCoverLocation, noticePicCoverNumber, "1", title, noticeType
                                                    , peopleScope, time, SPUtil.getuserId(this), SPUtil.getNamestring(this), unitScope);
                                            }
                                        }
                                    } else {
                                        upLoadContentFile(mPicListintent.get(a).toString());
                                    }
                                }

                            } else if (mPicList.size() != 0) {
                                for (int a = 0; a < mPicList.size(); a++) {
                                    upLoadFmFile(mPicList.get(a).toString());
                                }

                            } else {
                                // Nothing to upload, so the update goes out at once with both URL
                                // lists empty.
                                noticeupdate(id, buildingScope, SPUtil.getUserCompanyId(this), depScope, tvLuokuandanwei.getText().toString()
                                        , SPUtil.getUserCommunityId(this), itemScope, content, PickUtil.listToString(mPicListintentup)
                                        , PickUtil.listToString(mPicListup), noticePicCoverLocation, noticePicCoverNumber, "1", title, noticeType
                                        , peopleScope, time, SPUtil.getuserId(this), SPUtil.getNamestring(this), unitScope);
                            }
                        }
                        break;
                }

                break;
            case R.id.ll_neibu:
                // Internal and external scopes are chosen on separate screens; onMoonEvent handles
                // the "nbgg" and "wbgg" events.
                startActivity(new Intent(this, NeiBuFanWeiPageActivity.class));
                break;
            case R.id.ll_waibu:
                startActivity(new Intent(this, WaiBuFanWei0PageActivity.class));

                break;
        }
    }

    /**
     * Turns the publish button to its ready background once time, publisher, signing unit and at
     * least one scope label are filled. Nothing here switches it back, and any exception is
     * ignored.
     */
    private void setBtnBg() {
        try {
            // Scope labels only get text in onMoonEvent, so this is how a handled scope event
            // counts toward readiness.
            if (time.length()!=0&&tvFaburen.getText().toString().length()!=0&&tvLuokuandanwei.getText().length()!=0&&(tvNeibu.getText().toString().length()!=0||tvWaibu.getText().toString().length()!=0)){
                btnFabu.setBackgroundResource(R.drawable.btn_blue_shape_yes);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Posts the edited notice as JSON built from NoticeUpBean, with the stored session id sent as
     * a Cookie header. The image fields are the comma-joined URL lists produced by
     * PickUtil.listToString.
     */
    private void noticeupdate(String id, String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover, String noticePicCoverLocation, String noticePicCoverNumber, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime, String releaseId, String releaseName, String unitScope) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/notice/update")
                .headers(map)
                .content(new Gson()
                        .toJson(new NoticeUpBean(id, buildingScope, companyId, depScope, hostName, itemId, itemScope, noticeContent, noticeContentPic, noticePicCover, noticePicCoverLocation, noticePicCoverNumber, noticeState, noticeTitle, noticeType, peopleScope, publicTime, releaseId, releaseName, unitScope)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NoticeGetCountMsgNoticeByStateCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FaBuNoticeContent2PageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NoticeGetCountMsgNoticeByStateDataBean response, int id) {
                        Log.e("修改公告", "onResponse: " + new Gson().toJson(response));
                        // "0" means success. The screen then broadcasts "refresh_notice_sz" so
                        // listeners can reload, and closes.
                        if (response.getHttpCode().equals("0")) {
                            mPicListintentup.clear();
                            mPicListup.clear();
                            EventBus.getDefault().post("refresh_notice_sz");
                            Toast.makeText(FaBuNoticeContent2PageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // URL lists are cleared on failure so a retry starts the size counting
                            // from zero.
                            mPicListintentup.clear();
                            mPicListup.clear();
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(FaBuNoticeContent2PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();


                            } if (response.getHttpCode().equals("50004")) {
                                Toast.makeText(FaBuNoticeContent2PageActivity.this, "修改失败，该消息不存在", Toast.LENGTH_LONG).show();
                                finish();

                            }
                            // Any code other than 50003 also reaches NetShowUtil.ShowTos,
                            // including the 10003 and 50004 codes handled above.
                            if (response.getHttpCode().equals("50003")) {
                                Toast.makeText(FaBuNoticeContent2PageActivity.this, "发布时间已过，请更新发布时间", Toast.LENGTH_SHORT).show();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), FaBuNoticeContent2PageActivity.this, response.getMsg());

                            }

                        }

                    }
                });
    }

    /**
     * Same request as noticeupdate but without an id, posted to the add endpoint from a
     * NoticeAddBean.
     */
    private void noticeadd(String buildingScope, String companyId, String depScope, String hostName, String itemId, String itemScope, String noticeContent, String noticeContentPic, String noticePicCover, String noticePicCoverLocation, String noticePicCoverNumber, String noticeState, String noticeTitle, String noticeType, String peopleScope, String publicTime, String releaseId, String releaseName, String unitScope) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));

        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/notice/add")
                .headers(map)
                .content(new Gson()
                        .toJson(new NoticeAddBean(buildingScope, companyId, depScope, hostName, itemId, itemScope, noticeContent, noticeContentPic, noticePicCover, noticePicCoverLocation, noticePicCoverNumber, noticeState, noticeTitle, noticeType, peopleScope, publicTime, releaseId, releaseName, unitScope)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new NoticeGetCountMsgNoticeByStateCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FaBuNoticeContent2PageActivity.this, "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NoticeGetCountMsgNoticeByStateDataBean response, int id) {
                        Log.e("按状态获取公告数量", "onResponse: " + new Gson().toJson(response));
                        // On success the lists are not cleared here because the screen finishes
                        // right away.
                        if (response.getHttpCode().equals("0")) {
                            EventBus.getDefault().post("refresh_notice_sz");
                            Toast.makeText(FaBuNoticeContent2PageActivity.this, "公告发布成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Clearing on failure lets the next publish tap re-upload everything
                            // and count from zero again.
                            mPicListintentup.clear();
                            mPicListup.clear();
                            if (response.getHttpCode().equals("10003")) {
                                Toast.makeText(FaBuNoticeContent2PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();


                            }
                            // The 50003 code, whose toast says the publish time has passed, gets
                            // its own message; every other failure code is passed to
                            // NetShowUtil.ShowTos.
                            if (response.getHttpCode().equals("50003")) {
                                Toast.makeText(FaBuNoticeContent2PageActivity.this, "发布时间已过，请更新发布时间", Toast.LENGTH_SHORT).show();
                            } else {
                                NetShowUtil.ShowTos(response.getHttpCode(), FaBuNoticeContent2PageActivity.this, response.getMsg());

                            }
                        }
                    }
                });
    }

    /**
     * Uploads one cover as a multipart "imageFile" part and appends the first returned URL to
     * mPicListup. The callback that brings the count up to mPicList's size sends the notice, after
     * content uploads are done, so mPicListintentup is complete at that point.
     */
    private void upLoadFmFile(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));

        OkHttpUtils
                .post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed upload only shows a toast. The count then never reaches
                        // mPicList's size, so the notice is not sent until the user taps publish
                        // again.
                        Toast.makeText(FaBuNoticeContent2PageActivity.this, "图片上传异常，请联系管理员", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int ids) {
                        if (response.getHttpCode().equals("0")) {
                            mPicListup.add(response.getData().get(0));
                            // For 2 covers, the first response leaves the sizes at 1 and 2 and
                            // nothing happens; the second makes them equal and sends the request.
                            if (mPicList.size() == mPicListup.size()) {
                                switch (type) {
                                    case "add":
                                        noticeadd(buildingScope, SPUtil.getUserCompanyId(FaBuNoticeContent2PageActivity.this), depScope, tvLuokuandanwei.getText().toString()
                                                , SPUtil.getUserCommunityId(FaBuNoticeContent2PageActivity.this), itemScope, content, PickUtil.listToString(mPicListintentup)
                                                , PickUtil.listToString(mPicListup), noticePicCoverLocation, noticePicCoverNumber, "1", title, noticeType
                                                , peopleScope, time, SPUtil.getuserId(FaBuNoticeContent2PageActivity.this), SPUtil.getNamestring(FaBuNoticeContent2PageActivity.this), unitScope);
                                        break;
                                    case "updata":
                                        noticeupdate(id, buildingScope, SPUtil.getUserCompanyId(FaBuNoticeContent2PageActivity.this), depScope, tvLuokuandanwei.getText().toString()
                                                , SPUtil.getUserCommunityId(FaBuNoticeContent2PageActivity.this), itemScope, content, PickUtil.listToString(mPicListintentup)
                                                , PickUtil.listToString(mPicListup), noticePicCoverLocation, noticePicCoverNumber, "1", title, noticeType
                                                , peopleScope, time, SPUtil.getuserId(FaBuNoticeContent2PageActivity.this), SPUtil.getNamestring(FaBuNoticeContent2PageActivity.this), unitScope);

                                    break;
                                }
                            }
                        } else if ("10003".equals(response.getHttpCode())) {
                            Toast.makeText(FaBuNoticeContent2PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FaBuNoticeContent2PageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Uploads one content image the same way but appends to mPicListintentup. The callback that
     * completes the content list starts the cover uploads, or sends the notice directly when there
     * are no covers.
     */
    private void upLoadContentFile(String path) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", SPUtil.getUserSessionId(getBaseContext()));

        OkHttpUtils
                .post()
                .url(Constant.BaseUrl + "property-item-web/upload/file")
                .headers(map)
                .addFile("imageFile", path, new File(path))
                .build()
                .execute(new UploadFileCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FaBuNoticeContent2PageActivity.this, "图片上传异常，请联系管理员", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UploadFileBean response, int ids) {
                        if (response.getHttpCode().equals("0")) {
                            mPicListintentup.add(response.getData().get(0));
                            // For 3 content images and 2 covers, the third content response starts
                            // both cover uploads, and the second cover response then sends the
                            // notice.
                            if (mPicListintent.size() == mPicListintentup.size()) {
                                if (mPicList.size() != 0) {
                                    for (int a = 0; a < mPicList.size(); a++) {
                                        upLoadFmFile(mPicList.get(a).toString());
                                    }

                                }else {
                                    switch (type) {
                                        case "add":
                                            noticeadd(buildingScope, SPUtil.getUserCompanyId(FaBuNoticeContent2PageActivity.this), depScope, tvLuokuandanwei.getText().toString()
                                                    , SPUtil.getUserCommunityId(FaBuNoticeContent2PageActivity.this), itemScope, content, PickUtil.listToString(mPicListintentup)
                                                    , PickUtil.listToString(mPicListup), noticePicCoverLocation, noticePicCoverNumber, "1", title, noticeType
                                                    , peopleScope, time, SPUtil.getuserId(FaBuNoticeContent2PageActivity.this), SPUtil.getNamestring(FaBuNoticeContent2PageActivity.this), unitScope);
                                            break;
                                        case "updata":
                                            noticeupdate(id, buildingScope, SPUtil.getUserCompanyId(FaBuNoticeContent2PageActivity.this), depScope, tvLuokuandanwei.getText().toString()
                                                    , SPUtil.getUserCommunityId(FaBuNoticeContent2PageActivity.this), itemScope, content, PickUtil.listToString(mPicListintentup)
                                                    , PickUtil.listToString(mPicListup), noticePicCoverLocation, noticePicCoverNumber, "1", title, noticeType
                                                    , peopleScope, time, SPUtil.getuserId(FaBuNoticeContent2PageActivity.this), SPUtil.getNamestring(FaBuNoticeContent2PageActivity.this), unitScope);

                                            break;
                                    }




                                }
                            }
                        } else if ("10003".equals(response.getHttpCode())) {
                            // A session timeout only shows a toast; the URLs gathered so far stay
                            // in the list until the next publish tap clears them.
                            Toast.makeText(FaBuNoticeContent2PageActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FaBuNoticeContent2PageActivity.this, "请确保网络连接正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
