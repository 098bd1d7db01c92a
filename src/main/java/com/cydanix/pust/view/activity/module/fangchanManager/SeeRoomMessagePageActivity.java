/*
 * Shows one room's details read-only. initView disables the area inputs and selectors, shows the
 * breadcrumb passed in as "string", and requests the room by the "id" extra. The response handler
 * fills the three area fields and the remark, maps the layout and orientation codes to fixed
 * labels, and builds a three-column image grid from the picture string via CommonTool.strToList.
 * Tapping a real image passes the image URLs to preViewImg, which opens the full-screen viewer
 * with deletion hidden.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.ImageAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.NewDateBean.ItemRoomDetailDataBean;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemRoomDetailCallback;
import com.cydanix.pust.mode.tool.CommonTool;
import com.cydanix.pust.view.activity.PlusImagePageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 房间设置模块---查看单个房间的详细信息页面
 */
public class SeeRoomMessagePageActivity extends BaseActivity {

    /**
     * fctypeid and chaoxiangid end up as copies of RoomLayout and RoomOrientation and only drive
     * the two label switches in the response handler.
     */
    private String fctypeid = "";
    private String chaoxiangid = "";
    private String AreaGongtan = "";
    private String AreaJianzhu = "";
    private String AreaShiyong = "";
    private String RoomLayout = "";
    private String RoomOrientation = "";
    TextView tvFwtypeMessage, tvChaoxiangMessage, tvError, tvRecyclerRoomHeng, tvDelRoom, tvRemark;
    EditText etUserareaMessage, etLdjzareaMessage, etGongtanareaMessage;
    RecyclerView rvImg;
    private  String picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_see_message_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("房间详情");
        String id = getIntent().getStringExtra("id");
        String string = getIntent().getStringExtra("string");
        // Disabling these views keeps the screen read-only; the edit texts are still filled in
        // code once the response arrives.
        tvChaoxiangMessage.setEnabled(false);
        tvFwtypeMessage.setEnabled(false);
        etUserareaMessage.setEnabled(false);
        etLdjzareaMessage.setEnabled(false);
        etGongtanareaMessage.setEnabled(false);
        tvRecyclerRoomHeng.setText(string);
        getItemRoomListByUnitId(id);
    }
    private void getItemRoomListByUnitId(String unitId) {
        // Posts the room id received from initView, wrapped in CompanyTypeItemListBean, as JSON to
        // the room detail endpoint, and fills the screen from the response.
        OkHttpUtils.postString()
                .url("https://property.example/property-item-web/itemRoom/detail")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(unitId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemRoomDetailCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {}
                    @Override
                    public void onResponse(ItemRoomDetailDataBean response, int id) {
                        // Only httpCode "0" fills the screen; any other code leaves every field
                        // untouched.
                        if (response.getHttpCode().equals("0")) {
                            AreaGongtan = response.getData().getAreaGongtan();
                            AreaJianzhu = response.getData().getAreaJianzhu();
                            AreaShiyong = response.getData().getAreaShiyong();
                            RoomLayout = response.getData().getRoomLayout();
                            RoomOrientation = response.getData().getRoomOrientation();
                            picList = response.getData().getRoomLayoutPic();
                            fctypeid = RoomLayout;
                            chaoxiangid = RoomOrientation;
                            etGongtanareaMessage.setText(AreaGongtan);
                            etLdjzareaMessage.setText(AreaJianzhu);
                            etUserareaMessage.setText(AreaShiyong);
                            tvRemark.setText(response.getData().getRemark());
                            rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                            List<String> ds;
                            // With no pictures the grid still gets one entry, the placeholder "0",
                            // and the click handler below ignores that placeholder.
                            if(TextUtils.isEmpty(picList)){
                                ds = new ArrayList<>();
                                ds.add("0");
                            }else {
                                //有值直接加进去
                                ds = CommonTool.strToList(picList);
                            }
                            final ImageAdapter imageAdapter = new ImageAdapter(ds);
                            rvImg.setAdapter(imageAdapter);
                            // 点击查看大图
                            imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                                // Tapping the "0" placeholder does nothing; for a real image the
                                // adapter's list minus "0" is passed on, e.g. ["a.jpg","b.jpg"]
                                // opens the viewer with both URLs.
                                String item = imageAdapter.getItem(position);
                                if(!item.equals("0")){
                                    List<String> data = imageAdapter.getData();
                                    data.remove("0");
                                    preViewImg(data.toArray(new String[0]));
                                }
                            });
                            // Layout codes "1" to "6" map to labels from one bedroom with one
                            // living room up to four bedrooms with two living rooms; any other
                            // code leaves tvFwtypeMessage unchanged.
                            switch (fctypeid) {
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

                            // Orientation codes "1" to "4" map to the four facing labels; any
                            // other code leaves tvChaoxiangMessage as it was.
                            switch (chaoxiangid) {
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
                });
    }
    /**
     * Copies the URLs into an ArrayList because putStringArrayListExtra needs one, and sets
     * show_delete_icon to false so the viewer opens for viewing only.
     */
    public void preViewImg(String... iUrls){
        ArrayList<String> lstStr = new ArrayList<>();
        Collections.addAll(lstStr, iUrls);
        Intent intent = new Intent(this, PlusImagePageActivity.class);
        intent.putStringArrayListExtra("img_list",lstStr);
        intent.putExtra("show_delete_icon",false);
        startActivity(intent);
    }
}
