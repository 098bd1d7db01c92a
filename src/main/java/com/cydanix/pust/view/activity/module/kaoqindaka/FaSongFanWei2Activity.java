/*
 * Lists the entries of the shared selection map in NeiBuFanWeiPageActivity.mPersonModes whose tag
 * is not "0", and lets the user delete rows. Deleted ids are only collected in mIds. When 完成 is
 * pressed they are written back to the map with tag "0" before RESULT_OK is returned, so leaving
 * any other way changes nothing. initView reads the map without a null check, so the shared
 * selection must already exist.
 */
package com.cydanix.pust.view.activity.module.kaoqindaka;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.FaSongFanWeiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.mode.bean.SelectPerson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * 发送范围二次筛选
 */
public class FaSongFanWei2Activity extends BaseActivity {

    /**
     * Ids the user deleted here, applied to the shared map only on completion.
     */
    private ArrayList<String> mIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_song_fan_wei_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("内部范围");
        titleRightListener("完成", v -> {
            if (NeiBuFanWeiPageActivity.mPersonModes == null || NeiBuFanWeiPageActivity.mPersonModes.getMap() == null) {
                toast("请选择发送范围");
            } else {
                LinkedHashMap<String, SelectPerson> map = NeiBuFanWeiPageActivity.mPersonModes.getMap();
                if (mIds != null && mIds.size() > 0) {
                    for (String id : mIds) {
                        // setTag's return value is stored back under the same key. requireNonNull
                        // throws if an id is no longer a key in the map.
                        map.put(id, Objects.requireNonNull(map.get(id)).setTag("0"));
                    }
                }
                setResult(RESULT_OK);
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.fa_song_fw_recycler);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<BaseEvenBusDataBean> dataList = new ArrayList<>();
        LinkedHashMap<String, SelectPerson> map = NeiBuFanWeiPageActivity.mPersonModes.getMap();
        for (String key : map.keySet()) {
            SelectPerson selectPerson = map.get(key);
            // Tag "0" marks an entry as removed, so those entries are not listed again.
            if (!selectPerson.getTag().equals("0")) {
                dataList.add(new BaseEvenBusDataBean(key, selectPerson.getName()));
            }
        }
        FaSongFanWeiAdapter adapter = new FaSongFanWeiAdapter(dataList);
        recyclerView.setAdapter(adapter);

        mIds = new ArrayList<>();

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.tv_fsfw_del) {
                BaseEvenBusDataBean data = adapter.getData().get(position);
                // The id is read before the row is removed from the adapter, because the position
                // no longer refers to it afterwards.
                mIds.add(data.getId());
                adapter.remove(position);
            }
        });
    }
}
