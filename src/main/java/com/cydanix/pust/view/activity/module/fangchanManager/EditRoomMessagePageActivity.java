/*
 * Edits one room's details (a type code, an orientation code, three area values, a remark and up
 * to three pictures) in a mode chosen by the "page_tag" intent extra. In "add" and "edit", the
 * title action validates the form and hands the values back as a RoomTemplatesDataBean EventBus
 * event instead of saving them. In "edit" the form is first filled from intent extras. In "edit1"
 * and "see1" the room is loaded by id from the backend, and "edit1" can also save through an
 * update request or delete the room. Type and orientation are picked in
 * ChooeseCellOrLouPageActivity and arrive as sticky events in onMoonEvent, while SelectImgHelper
 * holds the pictures and local ones are uploaded before saving.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.SelectImgHelper;
import com.cydanix.pust.mode.Util.NetShowUtil;
import com.cydanix.pust.mode.Util.PictureSelectorTool;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.BaseInfo;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomDetailDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.RoomTemplatesDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.bean.RequestBean.ItemRoomUpdateBean;
import com.cydanix.pust.mode.net.callback.BaseCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemRoomDetailCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditRoomMessagePageActivity extends BaseActivity {
    @BindView(R.id.iv_fwtype_message)
    ImageView ivfwtypeMessage;
    @BindView(R.id.tv_fwtype_message)
    TextView tvFwtypeMessage;
    @BindView(R.id.iv_chaoxiang_message)
    ImageView ivchaoxiangMessage;
    @BindView(R.id.tv_chaoxiang_message)
    TextView tvChaoxiangMessage;
    @BindView(R.id.et_userarea_message)
    EditText etUserareaMessage;
    @BindView(R.id.et_ldjzarea_message)
    EditText etLdjzareaMessage;
    @BindView(R.id.et_gongtanarea_message)
    EditText etGongtanareaMessage;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_del_room)
    TextView tvDelRoom;
    /**
     * Owns the picture grid in rvImg, capped at three images; click() reads its paths and
     * onActivityResult replaces its contents.
     */
    private SelectImgHelper selectImgHelper;
    /**
     * Form state shared by initView, onMoonEvent, click and the detail callback. fctypeid and
     * chaoxiangid hold the chosen type and orientation codes, and an empty string means nothing is
     * chosen, which is what the length() == 0 checks in click() test. The capitalized fields hold
     * values loaded from the intent or the backend, page_tag holds the mode and id holds the room
     * id.
     */
    private String fctypeid = "",
            chaoxiangid = "",
            page_tag = "",
            AreaGongtan = "",
            AreaJianzhu = "",
            AreaShiyong = "",
            RoomLayout = "",
            RoomOrientation = "",
            Remark = "",
            RoomLayoutPic="",
            id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roo_m_message_page);
        // Views must be bound before registering, because register() at once delivers any pending
        // sticky BaseEvenBusDataBean to onMoonEvent, which writes into tvFwtypeMessage or
        // tvChaoxiangMessage.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)){//加上判断
            EventBus.getDefault().register(this);//注册消息
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping this finished activity as a subscriber
        // and calling onMoonEvent on views that are gone.
        if (EventBus.getDefault().isRegistered(this)){//加上判断
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }



    /**
     * Receives the picker's choice. The tags match the page_tag extras sent by onViewClicked:
     * "type" sets the type label and fctypeid, and "chaoxiang" sets the orientation label and
     * chaoxiangid. Any other tag changes no state. Because the event is sticky, one posted before
     * this activity registered is still delivered when register() runs, on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING,sticky = true)
    public void onMoonEvent(BaseEvenBusDataBean event) {
        String msg = event.getTag();
        switch (msg) {
            case "type":
                tvFwtypeMessage.setText(event.getName());
                fctypeid = event.getId();
                break;
            case "chaoxiang":
                tvChaoxiangMessage.setText(event.getName());
                chaoxiangid = event.getId();
                break;
        }
        // Removing the sticky event after use stops the same selection from being delivered again
        // to the next subscriber that registers, such as a later instance of this page.
        EventBus.getDefault().removeStickyEvent(event);

    }

    @Override
    protected void initView() {
        setTitle("完善信息");
        setBarRightViewInVis();
        // page_tag decides the mode: "add", "edit" and "edit1" get the right title action that
        // calls click(), while "see1" gets none and only shows data.
        page_tag = getIntent().getStringExtra("page_tag");
        switch (page_tag) {
            case "edit1":
            case "edit":
            case "add":
                titleRightListener("完成", view -> {
                    click();
                });
                break;
        }
        // Room id used by the detail, update and delete requests.
        id = getIntent().getStringExtra("id");
        // The callback receives the current picture count; with the limit of 3, two pictures
        // render as "2/3".
        selectImgHelper = new SelectImgHelper(rvImg, this, 3, integer -> {
            tvCount.setText(integer + "/3");
        }, true);
        // Fills the form: "edit" reads intent extras, "edit1" and "see1" load the room from the
        // backend, and "add" leaves the form empty.
        switch (page_tag) {
            case "edit":
                AreaGongtan = getIntent().getStringExtra("AreaGongtan");
                AreaJianzhu = getIntent().getStringExtra("AreaJianzhu");
                AreaShiyong = getIntent().getStringExtra("AreaShiyong");
                RoomLayout = getIntent().getStringExtra("RoomLayout");
                RoomOrientation = getIntent().getStringExtra("RoomOrientation");
                Remark = getIntent().getStringExtra("Remark");
                RoomLayoutPic = getIntent().getStringExtra("RoomLayoutPic");
                // Seeding the chosen codes from the existing values lets click() pass its
                // non-empty checks without the user picking type and orientation again.
                fctypeid = RoomLayout;
                chaoxiangid = RoomOrientation;
                etGongtanareaMessage.setText(AreaGongtan);
                etLdjzareaMessage.setText(AreaJianzhu);
                etUserareaMessage.setText(AreaShiyong);
                etRemark.setText(Remark);
                // RoomLayoutPic is one string that CommonTool.strToList splits into picture
                // entries; the counter shows how many, so two entries give "2/3".
                if(!TextUtils.isEmpty(RoomLayoutPic)){
                    selectImgHelper.refreshImgUrl(CommonTool.strToList(RoomLayoutPic),true);
                    tvCount.setText(CommonTool.strToList(RoomLayoutPic).size()+"/3");
                }
                // Maps the stored type code to its label; codes outside "1" to "6" leave the label
                // as laid out. The same table appears in getItemRoomListByUnitId, so a new code
                // has to be added in both places.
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
                // Orientation codes "1" to "4" map to labels the same way, with the same copy of
                // the table in getItemRoomListByUnitId.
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
            case "edit1":
                // The delete action is made visible only in this mode.
                tvDelRoom.setVisibility(View.VISIBLE);
                getItemRoomListByUnitId(id);
                break;
            // View mode disables both pickers, hides their arrows and locks the three area fields
            // before loading the room.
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
        }
    }

    /**
     * Runs from the title action. "add" and "edit" require a type and an orientation and return
     * the values through an EventBus RoomTemplatesDataBean, while "edit1" requires the three area
     * fields and sends an update request instead.
     */
    private void click() {
        switch (page_tag) {
            case "add":
                if (fctypeid.length() == 0) {
                    toast("请选择房屋类型");
                } else if (chaoxiangid.length() == 0) {
                    toast("请选择朝向");
                } else {
                    // Pictures are joined into one string only when the grid has items; a missing
                    // adapter or an empty list sends "" as the picture field.
                    if(selectImgHelper.getGridImageAdapter()!=null&&selectImgHelper.getGridImageAdapter().getList().size()>0){
                        List<String> paths = selectImgHelper.getPaths();
                        List<String> lan = new ArrayList<>();
                        List<String> net = new ArrayList<>();
                        // Paths containing "http" count as already uploaded and the rest as local
                        // files to upload. For remote r1, local l2 and remote r3, net becomes [r1,
                        // r3] and lan becomes [l2], so after the upload the order is r1, r3, then
                        // the result for l2.
                        for(String url:paths){
                            if(url.contains("http")){
                                net.add(url);
                            }else {
                                lan.add(url);
                            }
                        }
                        // With local files, the event is posted from the upload callback after the
                        // returned entries are appended to net; without them, it is posted at
                        // once.
                        if(lan.size()>0){
                            CommonTool.uploadMultiFile(this,lan,strings -> {
                                net.addAll(strings);
                                String listToString = CommonTool.listToString(net);
                                // RoomTemplatesDataBean takes the areas in the order gongtan,
                                // ldjz, userarea, then type, orientation, remark and the picture
                                // string, so keep this order when editing the call.
                                EventBus.getDefault().post(new RoomTemplatesDataBean(etGongtanareaMessage.getText().toString(),
                                        etLdjzareaMessage.getText().toString(),
                                        etUserareaMessage.getText().toString(),fctypeid,chaoxiangid, etRemark.getText().toString(),listToString));
                            });
                        }else {
                            String listToString = CommonTool.listToString(net);
                            EventBus.getDefault().post(new RoomTemplatesDataBean(etGongtanareaMessage.getText().toString(),
                                    etLdjzareaMessage.getText().toString(),
                                    etUserareaMessage.getText().toString(),fctypeid,chaoxiangid, etRemark.getText().toString(),listToString));
                        }
                    }else {
                        EventBus.getDefault().post(new RoomTemplatesDataBean(etGongtanareaMessage.getText().toString(),
                                etLdjzareaMessage.getText().toString(),
                                etUserareaMessage.getText().toString(),fctypeid,chaoxiangid, etRemark.getText().toString(),""));
                    }

                    // finish() runs as soon as the post or the upload has been started; it does
                    // not wait for the upload callback.
                    finish();
                }
                break;
            // Same flow as "add": the values go back to the caller as an event and are not saved
            // from this page.
            case "edit":
                if (fctypeid.length() == 0) {
                    toast("请选择房屋类型");
                } else if (chaoxiangid.length() == 0) {
                    toast("请选择朝向");
                } else {
                    if(selectImgHelper.getGridImageAdapter()!=null&&selectImgHelper.getGridImageAdapter().getList().size()>0){
                        List<String> paths = selectImgHelper.getPaths();
                        List<String> lan = new ArrayList<>();
                        List<String> net = new ArrayList<>();
                        for(String url:paths){
                            if(url.contains("http")){
                                net.add(url);
                            }else {
                                lan.add(url);
                            }
                        }
                        if(lan.size()>0){
                            CommonTool.uploadMultiFile(this,lan,strings -> {
                                net.addAll(strings);
                                String listToString = CommonTool.listToString(net);
                                EventBus.getDefault().post(new RoomTemplatesDataBean(etGongtanareaMessage.getText().toString(),
                                        etLdjzareaMessage.getText().toString(),
                                        etUserareaMessage.getText().toString(),fctypeid,chaoxiangid, etRemark.getText().toString(),listToString));
                            });
                        }else {
                            String listToString = CommonTool.listToString(net);
                            EventBus.getDefault().post(new RoomTemplatesDataBean(etGongtanareaMessage.getText().toString(),
                                    etLdjzareaMessage.getText().toString(),
                                    etUserareaMessage.getText().toString(),fctypeid,chaoxiangid, etRemark.getText().toString(),listToString));
                        }
                    }else {
                        EventBus.getDefault().post(new RoomTemplatesDataBean(etGongtanareaMessage.getText().toString(),
                                etLdjzareaMessage.getText().toString(),
                                etUserareaMessage.getText().toString(),fctypeid,chaoxiangid, etRemark.getText().toString(),""));
                    }
                    finish();
                }
                break;
            // Saves a stored room. Unlike "add" and "edit", this mode checks the area fields
            // rather than type and orientation, which were seeded from the loaded room.
            case "edit1":
                if (etLdjzareaMessage.getText().toString().length() == 0) {
                    toast("建筑面积不能为空");
                } else if (etUserareaMessage.getText().toString().length() == 0) {
                    toast("使用面积不能为空");
                } else if (etGongtanareaMessage.getText().toString().length() == 0) {
                    toast("公摊面积不能为空");
                } else {
                    // Picture handling mirrors the "add" branch, but the last step is
                    // itemRoomupdate rather than an EventBus post.
                    if(selectImgHelper.getGridImageAdapter()!=null&&selectImgHelper.getGridImageAdapter().getList().size()>0){
                        List<String> paths = selectImgHelper.getPaths();
                        List<String> lan = new ArrayList<>();
                        List<String> net = new ArrayList<>();
                        for(String url:paths){
                            if(url.contains("http")){
                                net.add(url);
                            }else {
                                lan.add(url);
                            }
                        }
                        if(lan.size()>0){
                            // The update request is sent only after the local pictures are
                            // uploaded, so the saved string holds the upload results rather than
                            // local paths.
                            CommonTool.uploadMultiFile(this,lan,strings -> {
                                net.addAll(strings);
                                String listToString = CommonTool.listToString(net);
                                // Argument order follows itemRoomupdate: gongtan, ldjz, userarea,
                                // id, remark, pictures, then the type and orientation codes.
                                itemRoomupdate(etGongtanareaMessage.getText().toString(),
                                        etLdjzareaMessage.getText().toString(),
                                        etUserareaMessage.getText().toString(),id,etRemark.getText().toString(),listToString,fctypeid,chaoxiangid);
                            });
                        }else {
                            String listToString = CommonTool.listToString(net);
                            itemRoomupdate(etGongtanareaMessage.getText().toString(),
                                    etLdjzareaMessage.getText().toString(),
                                    etUserareaMessage.getText().toString(),id,etRemark.getText().toString(),listToString,fctypeid,chaoxiangid);
                        }
                    }else {
                        itemRoomupdate(etGongtanareaMessage.getText().toString(),
                                etLdjzareaMessage.getText().toString(),
                                etUserareaMessage.getText().toString(),id,etRemark.getText().toString(),"",fctypeid,chaoxiangid);
                    }
                }
                break;
        }
    }


    /**
     * Both pickers open ChooeseCellOrLouPageActivity with a page_tag of "chaoxiang" or "type". The
     * choice comes back through onMoonEvent, not onActivityResult. The keyboard is hidden first so
     * that it does not stay over the next screen.
     */
    @OnClick({R.id.tv_chaoxiang_message, R.id.tv_fwtype_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chaoxiang_message:
                hideSoftKeyboard();
                Intent intent = new Intent(mContext, ChooeseCellOrLouPageActivity.class);
                intent.putExtra("page_tag", "chaoxiang");
                startActivity(intent);
                break;
            case R.id.tv_fwtype_message:
                hideSoftKeyboard();
                Intent intent1 = new Intent(mContext, ChooeseCellOrLouPageActivity.class);
                intent1.putExtra("page_tag", "type");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Loads one room by id for "edit1" and "see1". The body is the id wrapped in
     * CompanyTypeItemListBean and serialized by Gson. On httpCode "0" the fields and views are
     * filled as in the "edit" branch of initView, and any other code or an error leaves the form
     * as it was.
     */
    private void getItemRoomListByUnitId(String id) {
        OkHttpUtils
                .postString()
                .url("https://item.backend.example/property-item-web/itemRoom/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemRoomDetailCallback() {
                    @Override
                    public void onResponse(ItemRoomDetailDataBean response, int id) {
                        if (response.getHttpCode().equals("0")){
                            AreaGongtan = response.getData().getAreaGongtan();
                            AreaJianzhu = response.getData().getAreaJianzhu();
                            AreaShiyong = response.getData().getAreaShiyong();
                            RoomLayout = response.getData().getRoomLayout();
                            RoomOrientation = response.getData().getRoomOrientation();
                            Remark = response.getData().getRemark();
                            // Pictures are refreshed only when the server returns a non-empty
                            // string, so a room without pictures keeps an empty grid and an
                            // unchanged counter.
                            if(!TextUtils.isEmpty(response.getData().getRoomLayoutPic())){
                                selectImgHelper.refreshImgUrl(CommonTool.strToList(response.getData().getRoomLayoutPic()),true);
                                tvCount.setText(CommonTool.strToList(response.getData().getRoomLayoutPic()).size()+"/3");
                            }
                            // Setting the chosen codes from the loaded room means an "edit1" save
                            // resends the current type and orientation unless the user picks new
                            // ones.
                            fctypeid = RoomLayout;
                            chaoxiangid = RoomOrientation;
                            etGongtanareaMessage.setText(AreaGongtan);
                            etLdjzareaMessage.setText(AreaJianzhu);
                            etUserareaMessage.setText(AreaShiyong);
                            etRemark.setText(Remark);
                            // Same label tables as initView; unmatched codes leave the labels
                            // unchanged.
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
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });


    }

    /**
     * Sends the edited room to the update endpoint. The parameters shadow the fields of the same
     * names, so inside this method they refer to the values click() passed in, not the loaded
     * ones.
     */
    private void itemRoomupdate(String AreaGongtan, String AreaJianzhu, String AreaShiyong, String id, String Remark,String RoomLayoutPic, String RoomLayout, String RoomOrientation) {
        // showLoading is paired with hideLoading in both the error and response callbacks, so the
        // indicator is cleared whatever the outcome.
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.backend.example/property-item-web/itemRoom/update")
                .tag(this)
                .content(new Gson().toJson(new ItemRoomUpdateBean(AreaGongtan, AreaJianzhu, AreaShiyong, id, Remark,RoomLayoutPic, RoomLayout, RoomOrientation)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // httpCode "0" means success; any other code goes to NetShowUtil.ShowTos
                        // together with the server message.
                        if (response.getHttpCode().equals("0")) {
                            toast("修改成功");
                            finish();
                            // The plain "house_refresh" string is posted after finish() for
                            // subscribers to String events to react to.
                            EventBus.getDefault().post("house_refresh");
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }

                });
    }

    /**
     * Asks for confirmation first; itemRoomdelete runs only from the dialog's confirm callback.
     */
    @OnClick(R.id.tv_del_room)
    public void onViewClicked() {
        XpopupToolKt.showMessageDialog(mContext, "是否删除该房间", () -> {
            itemRoomdelete(id);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture selector results replace the grid contents, and the counter shows the size of
        // the returned list, so three picked images show "3/3". A null result changes nothing.
        List listResult = PictureSelectorTool.getListResult(resultCode, requestCode, data);
        if (listResult != null) {
            selectImgHelper.refreshImg(listResult);
            tvCount.setText(listResult.size() + "/3");
        }
    }

    /**
     * Deletes the room by id, using the same body shape as the detail request and the same
     * loading, success and failure handling as itemRoomupdate.
     */
    private void itemRoomdelete(String id) {
        showLoading();
        OkHttpUtils
                .postString()
                .url("https://item.backend.example/property-item-web/itemRoom/delete")
                .tag(this)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .addHeader("Accept-Language", "zh-CN,zh")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BaseCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BaseInfo response, int id) {
                        hideLoading();
                        // On success the screen closes and "house_refresh" is posted, as after an
                        // update.
                        if (response.getHttpCode().equals("0")) {
                            toast("删除成功");
                            finish();
                            EventBus.getDefault().post("house_refresh");
                        } else {
                            NetShowUtil.ShowTos(response.getHttpCode(), mContext, response.getMsg());
                        }
                    }

                });
    }

    /**
     * Dialog key listener that consumes the first back key press (repeat count 0) by returning
     * true; other keys and repeated back presses return false and are handled normally.
     */
    private DialogInterface.OnKeyListener keylistener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            return true;
        else
            return false;
    };
}
