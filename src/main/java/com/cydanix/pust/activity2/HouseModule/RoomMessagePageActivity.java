/*
 * Shows one room's layout, orientation and three area figures, in a mode chosen by the "page_tag"
 * extra. In "add"/"edit" the form is filled locally and the result is posted on EventBus as a
 * RoomTemplatesDataBean. In "see1"/"edit1" the room is loaded from the itemRoom/detail endpoint.
 * "edit1" can also save the areas through itemRoom/update or delete the room through
 * itemRoom/delete, and both post "house_refresh" on success. Layout and orientation picks come
 * back from a picker screen as sticky BaseEvenBusDataBean events, which refill the labels and the
 * selected codes.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.MyDialog2;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoomTemplatesDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRoomUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemRoomDetailCallback;
import com.cydanix.pust.view.activity.module.fangchanManager.ChooeseCellOrLouPageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every network call sends the stored session id as a Cookie header and treats httpCode "0" as
 * success.
 */
public class RoomMessagePageActivity extends BaseActivity {

    @BindView(R.id.ivfwtype_message)
    ImageView ivfwtypeMessage;//房型type
    @BindView(R.id.ivchaoxiang_message)
    ImageView ivchaoxiangMessage;//朝向type
    @BindView(R.id.et_userarea_message)
    EditText etUserareaMessage;//使用面积
    @BindView(R.id.et_ldjzarea_message)
    EditText etLdjzareaMessage;
    @BindView(R.id.et_gongtanarea_message)
    EditText etGongtanareaMessage;
    @BindView(R.id.tv_fwtype_message)
    TextView tvFwtypeMessage;
    @BindView(R.id.tv_chaoxiang_message)
    TextView tvChaoxiangMessage;
    @BindView(R.id.tv_del_room)
    TextView tvDelRoom;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Selected layout code; it stays empty until a pick arrives or edit data is loaded, and save
     * in "add"/"edit" refuses an empty value.
     */
    private String fctypeid = "";
    /**
     * Selected orientation code, filled and checked the same way as fctypeid.
     */
    private String chaoxiangid = "";
    /**
     * Mode for this screen: "add", "edit", "see1" or "edit1". The switches in initView, iniToolBar
     * and the save handler all branch on it.
     */
    private String page_tag = "";

    /**
     * Last loaded area and code values, filled from intent extras in "edit" or from the detail
     * response in "see1"/"edit1".
     */
    private String AreaGongtan = "";
    private String AreaJianzhu = "";
    private String AreaShiyong = "";
    private String RoomLayout = "";
    private String RoomOrientation = "";
    /**
     * Room id taken from the intent; it is the key for the detail, update and delete requests.
     */
    private String id = "";//房间id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roo_m_message_page);
        ButterKnife.bind(this);
        // The isRegistered check avoids registering twice, which EventBus would reject.
        // Registering also replays any sticky pick event posted while this screen was not
        // subscribed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * The subscriber is sticky and runs on the posting thread, so a pick made on the picker screen
     * is applied as soon as this screen registers again. Tag "type" updates the layout label and
     * fctypeid, and "chaoxiang" updates the orientation label and chaoxiangid. Other tags change
     * nothing here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onMoonEvent(BaseEvenBusDataBean baseEvenBusDataBean) {
        switch (baseEvenBusDataBean.getTag()) {
            case "type":
                tvFwtypeMessage.setText(baseEvenBusDataBean.getName());
                fctypeid = baseEvenBusDataBean.getId();
                break;
            case "chaoxiang":
                tvChaoxiangMessage.setText(baseEvenBusDataBean.getName());
                chaoxiangid = baseEvenBusDataBean.getId();
                break;
        }
        // The event is removed after handling so the same pick is not replayed to a later
        // registration, such as a new instance of this screen.
        EventBus.getDefault().removeStickyEvent(baseEvenBusDataBean);
    }

    @Override
    protected void initView() {
        // page_tag must be supplied, because a switch on a null String throws
        // NullPointerException. An unknown tag matches no case and leaves the form blank and
        // editable.
        page_tag = getIntent().getStringExtra("page_tag");
        id = getIntent().getStringExtra("id");
        // Click handling is attached before the mode switch. The listener reads page_tag only when
        // the button is pressed, so it always sees the value set just above.
        initClick();
        switch (page_tag) {
            // "add" starts from an empty form, with only the field defaults of empty strings.
            case "add":
                break;
            // "edit" fills the form from extras passed by the caller, with no network call.
            // RoomLayout and RoomOrientation must be present, because the switches below cannot
            // take null.
            case "edit":
                AreaGongtan = getIntent().getStringExtra("AreaGongtan");
                AreaJianzhu = getIntent().getStringExtra("AreaJianzhu");
                AreaShiyong = getIntent().getStringExtra("AreaShiyong");
                RoomLayout = getIntent().getStringExtra("RoomLayout");
                RoomOrientation = getIntent().getStringExtra("RoomOrientation");
                // The stored codes are copied into the selection fields so an unchanged form still
                // passes the save checks. For example, RoomLayout "3" sets fctypeid to "3" and the
                // label to 两室两厅.
                fctypeid = RoomLayout;
                chaoxiangid = RoomOrientation;
                etGongtanareaMessage.setText(AreaGongtan);
                etLdjzareaMessage.setText(AreaJianzhu);
                etUserareaMessage.setText(AreaShiyong);
                // A code outside 1–6 matches no case and leaves the layout label as it was.
                switch (RoomLayout) {
                    case "1":
                        tvFwtypeMessage.setText("一室一厅");
                        break;
                    case "2":
                        tvFwtypeMessage.setText("两室一厅");
                        break;
                    case "3":
                        tvFwtypeMessage.setText("两室两厅");
                        break;
                    case "4":
                        tvFwtypeMessage.setText("三室一厅");
                        break;
                    case "5":
                        tvFwtypeMessage.setText("三室两厅");
                        break;
                    case "6":
                        tvFwtypeMessage.setText("四室两厅");
                        break;
                }
                // Only codes 1–4 have orientation labels; any other value leaves the label
                // unchanged.
                switch (RoomOrientation) {
                    case "1":
                        tvChaoxiangMessage.setText("坐南朝北");
                        break;
                    case "2":
                        tvChaoxiangMessage.setText("坐北朝南");
                        break;
                    case "3":
                        tvChaoxiangMessage.setText("坐西向东");
                        break;
                    case "4":
                        tvChaoxiangMessage.setText("坐东向西");
                        break;
                }
                break;
            // "see1" is read-only: the pickers and all three area fields are disabled and the
            // arrow icons are hidden. The room is then loaded from the server.
            case "see1":
                tvChaoxiangMessage.setEnabled(false);
                tvFwtypeMessage.setEnabled(false);
                ivfwtypeMessage.setVisibility(View.INVISIBLE);
                ivchaoxiangMessage.setVisibility(View.INVISIBLE);
                etUserareaMessage.setEnabled(false);
                etLdjzareaMessage.setEnabled(false);
                etGongtanareaMessage.setEnabled(false);
                getItemRoomListByUnitId(id);
                break;
            // "edit1" locks layout and orientation but leaves the three areas editable, and shows
            // the delete action. The room is loaded from the server before editing.
            case "edit1":
                tvDelRoom.setVisibility(View.VISIBLE);
                tvChaoxiangMessage.setEnabled(false);
                tvFwtypeMessage.setEnabled(false);
                ivfwtypeMessage.setVisibility(View.INVISIBLE);
                ivchaoxiangMessage.setVisibility(View.INVISIBLE);
                getItemRoomListByUnitId(id);
                break;
        }

    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action depends on the mode at click time; "see1" has no case because its
                // toolbar button stays hidden.
                switch (page_tag) {
                    case "add":
                    // Local modes check only that a layout and an orientation are chosen; the
                    // areas may be empty. The values go to any RoomTemplatesDataBean subscriber,
                    // and the screen closes without a network call.
                    case "edit":
                        if (fctypeid.length() == 0) {
                            Toast.makeText(RoomMessagePageActivity.this, "请选择房屋类型", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (chaoxiangid.length() == 0) {
                            Toast.makeText(RoomMessagePageActivity.this, "请选择朝向", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Constructor order is shared area, building area, usable area, layout
                        // code, then orientation code.
                        EventBus.getDefault().post(new RoomTemplatesDataBean(etGongtanareaMessage.getText().toString(), etLdjzareaMessage.getText().toString()
                                , etUserareaMessage.getText().toString(), fctypeid, chaoxiangid));
                        finish();
                        break;
                    // "edit1" requires all three areas to be non-empty, checking building, then
                    // usable, then shared. Only the first empty field is reported, and the request
                    // starts only when all are filled.
                    case "edit1":
                        if (etLdjzareaMessage.getText().toString().length() == 0) {

                            Toast.makeText(RoomMessagePageActivity.this, "建筑面积不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (etUserareaMessage.getText().toString().length() == 0) {
                            Toast.makeText(RoomMessagePageActivity.this, "使用面积不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (etGongtanareaMessage.getText().toString().length() == 0) {
                            Toast.makeText(RoomMessagePageActivity.this, "公摊面积不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Arguments go in the order of the update method's parameters, with the
                        // room id last.
                        itemRoomupdate(etGongtanareaMessage.getText().toString(),etLdjzareaMessage.getText().toString(),etUserareaMessage.getText().toString(),id);

                        break;
                }
            }
        });
    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("完善信息");
        mBarRightTxt.setVisibility(View.GONE);
        mBarRightTxt.setText("完成");
        switch (page_tag) {
            case "add":
            case "edit":
            case "edit1":
                mBarRightTxt.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both pickers open the same screen; the page_tag extra tells it which list to show. The
     * keyboard is closed first so it does not stay over the next screen. The result returns
     * through onMoonEvent, not through an activity result.
     */
    @OnClick({R.id.tv_fwtype_message, R.id.tv_chaoxiang_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fwtype_message:
                PickUtil.KeyBoardCancle(RoomMessagePageActivity.this);
                Intent intent = new Intent(RoomMessagePageActivity.this, ChooeseCellOrLouPageActivity.class);
                intent.putExtra("page_tag", "type");
                startActivity(intent);
                break;
            case R.id.tv_chaoxiang_message:
                PickUtil.KeyBoardCancle(RoomMessagePageActivity.this);
                Intent intent1 = new Intent(RoomMessagePageActivity.this, ChooeseCellOrLouPageActivity.class);
                intent1.putExtra("page_tag", "chaoxiang");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Fetches one room's details. The parameter receives the room id, sent as a
     * CompanyTypeItemListBean in a JSON body.
     */
    private void getItemRoomListByUnitId(String areaId) {
        Map<String, String> map = new HashMap<>();
        // The "" prefix forces string concatenation, so a null session id becomes the text "null"
        // rather than a null header value.
        map.put("Cookie", "" + SPUtil.getUserSessionId(RoomMessagePageActivity.this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemRoom/detail")
                .headers(map)
                .content(new Gson()
                        .toJson(new CompanyTypeItemListBean(areaId)))//json格式
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemRoomDetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(RoomMessagePageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemRoomDetailDataBean response, int id) {
                        Log.e("查询房间信息", "onResponse: " + new Gson().toJson(response));
                        // On success the fields, area inputs and labels are filled exactly as the
                        // "edit" branch of initView fills them. A success response whose layout or
                        // orientation is null would fail at the switches below.
                        if (response.getHttpCode().equals("0")) {
                            AreaGongtan = response.getData().getAreaGongtan();
                            AreaJianzhu = response.getData().getAreaJianzhu();
                            AreaShiyong = response.getData().getAreaShiyong();
                            RoomLayout = response.getData().getRoomLayout();
                            RoomOrientation = response.getData().getRoomOrientation();
                            // The loaded codes become the current selection; in "edit1" they
                            // cannot be changed because the pickers are disabled.
                            fctypeid = RoomLayout;
                            chaoxiangid = RoomOrientation;
                            etGongtanareaMessage.setText(AreaGongtan);
                            etLdjzareaMessage.setText(AreaJianzhu);
                            etUserareaMessage.setText(AreaShiyong);
                            switch (RoomLayout) {
                                case "1":
                                    tvFwtypeMessage.setText("一室一厅");
                                    break;
                                case "2":
                                    tvFwtypeMessage.setText("两室一厅");
                                    break;
                                case "3":
                                    tvFwtypeMessage.setText("两室两厅");
                                    break;
                                case "4":
                                    tvFwtypeMessage.setText("三室一厅");
                                    break;
                                case "5":
                                    tvFwtypeMessage.setText("三室两厅");
                                    break;
                                case "6":
                                    tvFwtypeMessage.setText("四室两厅");
                                    break;
                            }
                            switch (RoomOrientation) {
                                case "1":
                                    tvChaoxiangMessage.setText("坐南朝北");
                                    break;
                                case "2":
                                    tvChaoxiangMessage.setText("坐北朝南");
                                    break;
                                case "3":
                                    tvChaoxiangMessage.setText("坐西向东");
                                    break;
                                case "4":
                                    tvChaoxiangMessage.setText("坐东向西");
                                    break;
                            }
                        } else {
                            Toast.makeText(RoomMessagePageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Parameters shadow the fields of the same names, so the request uses the values currently
     * typed in the form, not the last loaded ones.
     */
    private void itemRoomupdate(String AreaGongtan, String AreaJianzhu, String AreaShiyong, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(RoomMessagePageActivity.this));
        // The loading dialog is created before the request, and each callback closes it before
        // doing anything else.
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemRoom/update")
                .headers(map)
                .content(new Gson()
                        .toJson(new ItemRoomUpdateBean(AreaGongtan,AreaJianzhu,AreaShiyong,id)))//json格式
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(RoomMessagePageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("查询房间信息", "onResponse: " + new Gson().toJson(response));
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(RoomMessagePageActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            // The screen finishes first, and then the String event "house_refresh"
                            // tells any subscriber to reload the room list.
                            finish();
                            EventBus.getDefault().post("house_refresh");
                        } else {
                            Toast.makeText(RoomMessagePageActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Used on the delete confirmation dialog. Back events with a repeat count of 0 are consumed,
     * so the back key cannot close it; every other key is passed on.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }

        }

    };

    @OnClick({R.id.tv_del_room})
    public void onViewClicked() {
        // Two buttons are registered: btn_p only closes the dialog, and btn_n starts the delete
        // and then closes it.
        final MyDialog2 myDialog2 = new MyDialog2(RoomMessagePageActivity.this, R.layout.dialog_clear, new int[]{R.id.btn_p, R.id.btn_n}, R.id.content_dialog, "是否删除该房间");
        myDialog2.setOnKeyListener(keylistener);
        myDialog2.show();
        myDialog2.setOnCenterItemClickListener(new MyDialog2.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(MyDialog2 dialog, View view) {
                switch (view.getId()) {
                    case R.id.btn_p:
                        myDialog2.dismiss();
                        break;
                    case R.id.btn_n:
                        // The delete runs on the screen's room id field. The dialog is dismissed
                        // right away, while the request is still running behind its own loading
                        // dialog.
                        itemRoomdelete(id);
                        myDialog2.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Sends the room id wrapped in the same CompanyTypeItemListBean body as the detail request.
     */
    private void itemRoomdelete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(RoomMessagePageActivity.this));
        final Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/itemRoom/delete")
                .headers(map)
                .content(new Gson()
                        .toJson(new CompanyTypeItemListBean(id)))//json格式
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(RoomMessagePageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        PickUtil.closeDialog(dialog);
                        // Success finishes the screen and posts "house_refresh", as update does.
                        // Failures stay on screen and are shown in the tvError text instead of a
                        // toast.
                        if (response.getHttpCode().equals("0")) {
                            Toast.makeText(RoomMessagePageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            finish();
                            EventBus.getDefault().post("house_refresh");
                        } else {
                            switch (response.getHttpCode()) {
                                // Code 100005 gets its own message that the room still has
                                // residents; any other failure code shows a general delete
                                // failure.
                                case "100005":
                                    tvError.setVisibility(View.VISIBLE);
                                    tvError.setText("该房间下有住户不可删除");
                                    break;
                                default:
                                    tvError.setVisibility(View.VISIBLE);
                                    tvError.setText("删除失败");
                                    break;
                            }
                        }
                    }
                });
    }

}
