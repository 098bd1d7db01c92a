/*
 * Shows the rooms chosen on the range screen as a deletable list and returns what is left. It
 * reads the room list, the SelectData and the summary text from the starting intent. The rooms are
 * copied into BaseEvenBusDataBean items for the adapter. The title's done action converts the
 * items back to WaibuMode and returns them with the text and SelectData under RESULT_OK.
 */
package com.cydanix.pust.view.activity.module.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.FaSongFanWeiAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WaiBuFaSongFanWeiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_song_fan_wei_page);
    }

    @Override
    protected void initView() {
        setTitle("选择房间");
        List<WaibuMode> selectRoom = (List<WaibuMode>) getIntent().getSerializableExtra("list");

        // selectData is the caller's level lists; the delete handler edits its level3 list, and
        // the done handler returns it so the caller gets the trimmed selection.
        WaiBuFanWeiPageActivity.SelectData selectData = (WaiBuFanWeiPageActivity.SelectData) getIntent().getSerializableExtra("selectData");

        String text = getIntent().getStringExtra("text");

        List<BaseEvenBusDataBean> mList = new ArrayList<>();
        for (WaibuMode bean : selectRoom) {
            BaseEvenBusDataBean data = new BaseEvenBusDataBean();
            data.setName(bean.getName());
            data.setId(bean.getId());
            mList.add(data);
        }
        // The text extra is passed back exactly as received; it is not rebuilt from the rooms that
        // remain.
        titleRightListener("完成", v -> {
            List<WaibuMode> list = new ArrayList<>();
            for (BaseEvenBusDataBean bean : mList) {
                WaibuMode mode = new WaibuMode();
                mode.setName(bean.getName());
                mode.setId(bean.getId());
                list.add(mode);
            }
            Intent intent = new Intent();
            intent.putExtra("result", (Serializable) list);
            intent.putExtra("text", text);
            intent.putExtra("selectData", selectData);
            setResult(RESULT_OK, intent);
            finish();
        });
        RecyclerView rv = findViewById(R.id.fa_song_fw_recycler);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        FaSongFanWeiAdapter baseQuickAdapter = new FaSongFanWeiAdapter(mList);
        rv.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_fsfw_del) {
                baseQuickAdapter.remove(position);
                // Removing the same index from level3 relies on the range screen's sumCount having
                // filled its rooms list and level3 together, one entry per selected room in the
                // same order. Position n in this list therefore names the id at index n in level3.
                selectData.getLevel3().remove(position);
            }
        });
    }
}
