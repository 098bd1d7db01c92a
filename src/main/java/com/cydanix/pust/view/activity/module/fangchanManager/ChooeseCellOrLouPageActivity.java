/*
 * Shows a single-choice list and hands the chosen entry back over EventBus. The "page_tag" intent
 * extra picks both the title and where the rows come from: buildings fetched by item id, units
 * fetched by the building id passed in "type", or fixed lists of room layouts and orientations.
 * Tapping a row marks it selected in the adapter and stores an id, name and tag bean. The
 * title-bar "完成" action posts that bean and closes the screen. Both network loads append to the
 * same list the adapter was built with, then call notifyDataSetChanged.
 */
package com.cydanix.pust.view.activity.module.fangchanManager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.ChooseTypeAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BuildingListByItemIdDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.ItemUnitListByBuildingIdDataBean;
import com.cydanix.pust.mode.bean.RequestBean.BuildingListByItemId;
import com.cydanix.pust.mode.bean.RequestBean.CompanyTypeItemListBean;
import com.cydanix.pust.mode.net.callback.NewsCallBack.BuildingListByItemIdCallback;
import com.cydanix.pust.mode.net.callback.NewsCallBack.ItemUnitListByBuildingIdCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择单元或者楼栋
 */
public class ChooeseCellOrLouPageActivity extends BaseActivity {

    @BindView(R.id.recycler_choose)
    RecyclerView recyclerChoose;
    /**
     * Set in initView from the intent and read again on every row tap and on "完成", so the posted
     * bean always carries the tag this screen was opened with.
     */
    private String page_tag = "";
    private ChooseTypeAdapter chooseTypeAdapter;
    private List<BaseEvenBusDataBean> baseEvenBusDataBeanList;
    /**
     * Stays null until a row is tapped; click() checks this to decide whether there is anything to
     * post.
     */
    private BaseEvenBusDataBean baseEvenBusDataBean;
    private String itemId = "";
    private String type = "";
    private String louId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooese_cell_or_lou);
        // Binding fills recyclerChoose here, so this must run before initView uses the
        // RecyclerView.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        page_tag = getIntent().getStringExtra("page_tag");

        // page_tag must be present: a switch on a null String throws NullPointerException. An
        // unknown tag leaves the default title and, below, an empty list.
        switch (page_tag){
            case "lou":
                setTitle("选择楼栋");
                break;
            case "cell":
                setTitle("选择单元");
                break;
            case "type":
                setTitle("选择房间类型");
                break;
            case "chaoxiang":
                setTitle("选择房间朝向");
                break;
        }
        titleRightListener("完成", view -> click());

        itemId = getIntent().getStringExtra("item_id");
        // The meaning of "type" depends on the tag. For "lou" it is sent as a second query field
        // next to item_id; for "cell" it is used as the building id.
        type = getIntent().getStringExtra("type");

        recyclerChoose.setHasFixedSize(true);
        recyclerChoose.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        baseEvenBusDataBeanList = new ArrayList<>();
        // Later code fills this same list and then calls notifyDataSetChanged, instead of giving
        // the adapter a new list. Replacing baseEvenBusDataBeanList after this point would hide
        // those rows.
        chooseTypeAdapter = new ChooseTypeAdapter(R.layout.item_choose_fangcan,baseEvenBusDataBeanList);
        recyclerChoose.setAdapter(chooseTypeAdapter);
        switch (page_tag){
            case "lou":
                getBuildingListByItemId(itemId,type);
                break;
            case "cell":
                ItemUnitListByBuildingId(type);
                break;
            case "type":
                // Fixed layout choices. The string id ("1" to "6") becomes the posted bean's id,
                // and the label becomes its name.
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("1","一室一厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("2","两室一厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("3","两室两厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("4","三室一厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("5","三室两厅"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("6","四室两厅"));

                chooseTypeAdapter.notifyDataSetChanged();
                break;
            case "chaoxiang":
                // Fixed orientation choices, built the same way as the layout list but with ids
                // "1" to "4".
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("1","坐南朝北"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("2","坐北朝南"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("3","坐西向东"));
                baseEvenBusDataBeanList.add(new BaseEvenBusDataBean("4","坐东向西"));
                chooseTypeAdapter.notifyDataSetChanged();
                break;
        }
        initClick();
    }

    private void initClick() {
        // Each tap builds a new bean, so only the last tapped row is posted. Tapping the same row
        // twice rebuilds an equal bean.
        chooseTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The selected position is stored before notifyDataSetChanged so the redraw highlights
            // the new row.
            chooseTypeAdapter.setSelectedPosition(position);
            chooseTypeAdapter.notifyDataSetChanged();
            // The three-argument bean adds page_tag, so a receiver can tell whether a building,
            // unit, layout or orientation was picked.
            baseEvenBusDataBean = new BaseEvenBusDataBean(
                    baseEvenBusDataBeanList.get(position).getId(),
                    baseEvenBusDataBeanList.get(position).getName(),
                    page_tag
            );

        });
    }

    private void click() {
        switch (page_tag){
            case "lou":
            case "cell":
            case "type":
            case "chaoxiang":
                // With nothing tapped, "完成" does nothing and the screen stays open; an unknown
                // page_tag also falls through without closing.
                if(baseEvenBusDataBean==null){
                    return;
                }
                // The bean is posted before finish(), so subscribers get the choice while this
                // screen is closing.
                EventBus.getDefault().post(baseEvenBusDataBean);
                finish();
                break;
        }
    }


    /**
     * 楼栋选择
     * @param itemId 小区id
     */
    private void getBuildingListByItemId(String itemId,String type) {
        // The loading indicator is hidden again in both onError and onResponse.
        showLoading();
        // Body is the JSON form of BuildingListByItemId(itemId, type). tag(this) labels the
        // request with this activity.
        OkHttpUtils.postString().url("https://item.vendor.example/property-item-web/item/getBuildingListByItemId")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new BuildingListByItemId(itemId,type)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BuildingListByItemIdCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoading();
                    }

                    @Override
                    public void onResponse(BuildingListByItemIdDataBean response, int id) {
                        hideLoading();
                        // httpCode "0" means success. Any other code shows the server's msg and
                        // leaves the list empty.
                        if(response.getHttpCode().equals("0")){
                            for (int i = 0; i < response.getData().size(); i++) {
                                // Each building becomes a two-field bean (id and buildingName).
                                // Rows are appended, so calling this again would add them a second
                                // time.
                                baseEvenBusDataBeanList.add(
                                        new BaseEvenBusDataBean(
                                                response.getData().get(i).getId(),
                                                response.getData().get(i).getBuildingName()
                                        ));
                            }
                            chooseTypeAdapter.notifyDataSetChanged();
                        }else {
                            toast(response.getMsg());
                        }


                    }
                });
    }


    /**
     * 单元选择
     * @param buildingId 楼栋id
     */
    private void ItemUnitListByBuildingId(String buildingId) {
        // Unlike the building query, this request shows no loading indicator. On error it shows a
        // short message and the list stays empty.
        OkHttpUtils.postString().url("https://item.vendor.example/property-item-web/item/getItemUnitListByBuildingId")
                .tag(this)
                .addHeader("Accept-Language", "zh-CN,zh")
                .content(new Gson().toJson(new CompanyTypeItemListBean(buildingId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemUnitListByBuildingIdCallback() {
                    @Override
                    public void onResponse(ItemUnitListByBuildingIdDataBean response, int id) {
                        // A non-"0" httpCode is ignored here, with no message, unlike the building
                        // query, which toasts msg.
                        if(response.getHttpCode().equals("0")){
                            // Any exception while copying rows is swallowed. Rows added before it
                            // stay in the list, but notifyDataSetChanged is not reached.
                            try {
                                for (int i = 0; i < response.getData().size(); i++) {
                                    baseEvenBusDataBeanList.add(
                                            new BaseEvenBusDataBean(
                                                    response.getData().get(i).getId(),
                                                    response.getData().get(i).getUnitName()
                                            ));
                                }
                                chooseTypeAdapter.notifyDataSetChanged();
                            }catch (Exception e){

                            }

                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toast("加载失败");
                    }
                });
    }
}
