/*
 * Shows the combined send-range list passed in by the previous page and lets the user trim it
 * before confirming. initView reads six serialized lists from the intent, appends them into one
 * backing list and gives that list to the adapter. Deleting a row posts the removed entry over
 * EventBus before dropping it. The toolbar's right text acts as the confirm button: it posts the
 * remaining list and closes the page.
 */
package com.cydanix.pust.activity2.NoticeModel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.FaSongFanWeiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.NewDateBean.BaseListTagEvenBusDataBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaSongFanWeiPageActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    //创建一个可以存在于事件对象发送对象
    List<BaseEvenBusDataBean> baseEvenBusDataBeanList = new ArrayList<>();

    FaSongFanWeiAdapter faSongFanWeiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_song_fan_wei_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // These empty lists are replaced by the intent extras below, so all six keys must be
        // present: addAll on a missing (null) extra throws NullPointerException.
        List<BaseEvenBusDataBean> listdep = new ArrayList<>();
        List<BaseEvenBusDataBean> listdep1 = new ArrayList<>();
        List<BaseEvenBusDataBean> listitem = new ArrayList<>();
        List<BaseEvenBusDataBean> listitem1 = new ArrayList<>();
        List<BaseEvenBusDataBean> listuser = new ArrayList<>();
        List<BaseEvenBusDataBean> listuser1 = new ArrayList<>();
        //接收上个页面传递的值
        listdep = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listdep");
        listdep1 = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listdep1");
        listitem = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listitem");
        listitem1 = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listitem1");
        listuser = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listuser");
        listuser1 = (List<BaseEvenBusDataBean>) getIntent().getSerializableExtra("listuser1");

        // Append order fixes row order: listdep, listdep1, listitem, listitem1, listuser,
        // listuser1. For example, two entries in listdep and one in listuser1, with the rest
        // empty, give rows 0 and 1 from listdep and row 2 from listuser1.
        baseEvenBusDataBeanList.addAll(listdep);
        baseEvenBusDataBeanList.addAll(listdep1);
        baseEvenBusDataBeanList.addAll(listitem);
        baseEvenBusDataBeanList.addAll(listitem1);
        baseEvenBusDataBeanList.addAll(listuser);
        baseEvenBusDataBeanList.addAll(listuser1);

        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // The adapter receives baseEvenBusDataBeanList; initClick later removes from that list and
        // then asks the adapter to redraw.
        faSongFanWeiAdapter = new FaSongFanWeiAdapter(baseEvenBusDataBeanList);
        recycler.setAdapter(faSongFanWeiAdapter);

        // Listeners are attached only after the adapter exists, because initClick dereferences
        // faSongFanWeiAdapter.
        initClick();
    }

    private void initClick() {
        faSongFanWeiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_fsfw_del:
                        //将删除的子项内将此子项添加到原界面
                        EventBus.getDefault().post(new BaseEvenBusDataBean(baseEvenBusDataBeanList.get(position).getId(),baseEvenBusDataBeanList.get(position).getName(),"fsfw_nb"));
                        baseEvenBusDataBeanList.remove(position);
                        // A full refresh keeps the positions passed to later clicks in line with
                        // the shortened list.
                        faSongFanWeiAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list means every entry was deleted; the page then stays open and shows
                // a toast instead of posting.
                if (baseEvenBusDataBeanList.size() != 0) {
                    //创建一个可以存在于事件对象发送对象
                    EventBus.getDefault().post(new BaseListTagEvenBusDataBean(baseEvenBusDataBeanList, "nbgg"));
                    // The remaining list, tagged "nbgg", is posted first, and only then is the
                    // page closed.
                    finish();
                } else {
                    Toast.makeText(FaSongFanWeiPageActivity.this, "请选择发送范围", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    /**
     * Sets the title and makes the right-hand toolbar text visible, which initClick uses as the
     * confirm button.
     */
    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("发送范围");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);
    }
}
