/*
 * Shows a single-choice list for one of four kinds of pick, chosen by the "page_tag" intent extra:
 * a unit ("cell") or a building ("lou") loaded from the server, or a fixed list of room layouts
 * ("type") or orientations ("chaoxiang"). initView fills baseEvenBusDataBeanList, which the
 * ChooseTypeAdapter displays. Tapping a row stores the choice in baseEvenBusDataBean. The
 * toolbar's right button then posts that bean on the default EventBus and closes the screen. Both
 * the toolbar title and the click handling switch on the page_tag that initView reads from the
 * intent.
 */
package com.cydanix.pust.activity2.HouseModule;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.adapter.NewAdapter.ChooseTypeAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;
import com.cydanix.pust.bean.RequestBean.BuildingListByItemId;
import com.cydanix.pust.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.callback.NewsCallBack.BuildingListByItemIdCallback;
import com.cydanix.pust.callback.NewsCallBack.ItemUnitListByBuildingIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

//选择楼幢或者单元
public class ChooeseCellOrLouPageActivity extends BaseActivity {

    @BindView(R.id.recycler_choose)
    RecyclerView recyclerChoose;
    private ChooseTypeAdapter chooseTypeAdapter;
    /**
     * This is the same list object the adapter displays. Every branch and every server callback
     * appends to it and then notifies the adapter, rather than replacing it.
     */
    private List<BaseEvenBusDataBean> baseEvenBusDataBeanList;

    /**
     * These "" defaults are overwritten in initView by the intent extras, which are null when the
     * caller did not supply them.
     */
    private String itemId = "";
    private String page_tag = "";
    private String type = "";
    private String louId = "";
    /**
     * This stays null until a row is tapped, so the finish button has no effect before a choice is
     * made.
     */
    private BaseEvenBusDataBean baseEvenBusDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooese_cell_or_lou);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        page_tag = getIntent().getStringExtra("page_tag");
        itemId = getIntent().getStringExtra("item_id");
        type = getIntent().getStringExtra("type");

        // Declares that the list's own size does not change when its items change, which lets the
        // RecyclerView skip some layout passes.
        recyclerChoose.setHasFixedSize(true);
        recyclerChoose.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        baseEvenBusDataBeanList = new ArrayList<>();
        chooseTypeAdapter = new ChooseTypeAdapter(R.layout.item_choose_fangcan,baseEvenBusDataBeanList);
        recyclerChoose.setAdapter(chooseTypeAdapter);
        // Switching on a String throws NullPointerException if the "page_tag" extra is missing. A
        // tag matching no case leaves the list empty.
        switch (page_tag) {
            case "cell":
                // The "type" extra is what gets sent here as the id for the unit request.
                ItemUnitListByBuildingId(type);
                break;
            case "lou":
                getBuildingListByItemId(itemId,type);
                break;
            case "type":
                // Each entry pairs a string id with a display name. The id, not the list position,
                // is what the result event carries.
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("1","一室一厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("2","两室一厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("3","两室两厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("4","三室一厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("5","三室两厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("6","四室两厅"));
                chooseTypeAdapter.notifyDataSetChanged();
                break;
            case "chaoxiang":
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("1","坐北朝南"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("2","坐南朝北"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("3","坐西向东"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("4","坐东向西"));
                chooseTypeAdapter.notifyDataSetChanged();
                break;
        }
        // This must come after the adapter is created, because initClick attaches a listener to
        // chooseTypeAdapter.
        initClick();
    }

    private void initClick() {
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four tags take the same path. Any other tag makes the button do nothing.
                switch (page_tag) {
                    case "cell":
                    case "lou":
                    case "type":
                    case "chaoxiang":
                        try {
                            // If nothing has been selected, the press is silently ignored. The
                            // catch only shows its toast when posting the event or finishing
                            // throws.
                            if (baseEvenBusDataBean != null) {
                                EventBus.getDefault().post(baseEvenBusDataBean);
                                finish();
                            }
                        } catch (Exception e) {
                            Toast.makeText(ChooeseCellOrLouPageActivity.this, "请选择", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });

        chooseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped position in the adapter and redraws every row, so the
                // previously selected row is redrawn too.
                chooseTypeAdapter.setSelectedPosition(position);
                chooseTypeAdapter.notifyDataSetChanged();
                // A new bean is built with page_tag as a third value, so the receiver can tell
                // which picker sent it. For example, tapping row 2 of the "type" list produces id
                // "3", the layout name, and the tag "type".
                baseEvenBusDataBean = new BaseEvenBusDataBean(baseEvenBusDataBeanList.get(position).getId(),baseEvenBusDataBeanList.get(position).getName(),page_tag);
            }
        });
    }

    @Override
    protected void iniToolBar() {
        // This relies on initView having already read page_tag. With the initial "" no case
        // matches and no title is set, but the "完成" button is still shown.
        switch (page_tag) {
            case "cell":
                mBarCenterTxt.setText("选择单元");
                break;
            case "lou":
                mBarCenterTxt.setText("选择楼栋");
                break;
            case "type":
                mBarCenterTxt.setText("选择房间类型");
                break;
            case "chaoxiang":
                mBarCenterTxt.setText("选择房间朝向");
                break;
        }
        mBarRightTxt.setVisibility(View.VISIBLE);
        mBarRightTxt.setText("完成");
    }

    private void getBuildingListByItemId(String itemId, String type) {
        Map<String, String> map = new HashMap<>();
        // The session id is sent as the Cookie header. Concatenating it with "" turns a null
        // session into the text "null".
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        // The loading dialog is closed in both the error and the response callback, so it never
        // stays open once the request ends.
        Dialog dialog = PickUtil.createLoadingDialog(this, "请等待");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/item/getBuildingListByItemId")
                .headers(map)
                .content(new Gson().toJson(new BuildingListByItemId(itemId, type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BuildingListByItemIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PickUtil.closeDialog(dialog);
                        Toast.makeText(ChooeseCellOrLouPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(BuildingListByItemIdDataBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        Log.e("获取根据小区id查询楼栋信息", "onResponse: " + new Gson().toJson(response));
                        // Only the httpCode string "0" counts as success. Any other code shows a
                        // failure toast and leaves the list unchanged.
                        if (response.getHttpCode().equals("0")) {
                            // If the response is malformed, for example a null data list, the
                            // exception is caught here, logged, and shown as a toast instead of
                            // crashing the screen.
                            try {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    // Entries are appended without clearing first. The list is
                                    // empty at this point because initView sends only one request,
                                    // and the fixed lists are added only for other tags.
                                    baseEvenBusDataBeanList.add(new BaseEvenBusDataBean(response.getData().get(i).getId(),response.getData().get(i).getBuildingName()));
                                }
                                chooseTypeAdapter.notifyDataSetChanged();
                            }catch (Exception e){
                                Log.e("获取根据小区id查询楼栋信息", "onResponse: ", e);
                                Toast.makeText(ChooeseCellOrLouPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(ChooeseCellOrLouPageActivity.this, "添加失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * Unlike the building request, this one shows no loading dialog. The id is wrapped in a
     * CompanyTypeItemListBean to form the JSON body.
     */
    private void ItemUnitListByBuildingId(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("Cookie", "" + SPUtil.getUserSessionId(this));
        OkHttpUtils.postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemUnitListByBuildingId")
                .headers(map)
                .content(new Gson().toJson(new CompanyTypeItemListBean(id)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemUnitListByBuildingIdCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ChooeseCellOrLouPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ItemUnitListByBuildingIdDataBean response, int id) {
                        Log.e("查询楼栋信息", "onResponse: " + new Gson().toJson(response));
                        // The same rule applies as for buildings: only httpCode "0" fills the
                        // list, and a malformed body is caught and reported.
                        if (response.getHttpCode().equals("0")) {
                            try {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    baseEvenBusDataBeanList.add(new BaseEvenBusDataBean(response.getData().get(i).getId(),response.getData().get(i).getUnitName()));
                                }
                                chooseTypeAdapter.notifyDataSetChanged();
                            }catch (Exception e){
                                Log.e("查询楼栋信息", "onResponse: ", e);
                                Toast.makeText(ChooeseCellOrLouPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ChooeseCellOrLouPageActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
