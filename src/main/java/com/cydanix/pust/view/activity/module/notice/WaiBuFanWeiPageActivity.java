/*
 * Lets the user choose a send range from a server-supplied tree of projects, buildings, units and
 * rooms, or, with isSingleSelect, mark one adapter item and return its id and name. initView reads
 * the mode flags and any earlier SelectData, then loadData fetches the tree. handlerData builds
 * level 0 to 3 WaibuMode nodes whose checks come from that SelectData. In multi-select mode each
 * tick cascades down via setSelectChild, clears matching lower-level items on uncheck via
 * setUnSelectParent, and refreshText recounts via sumCount, rebuilding rooms and SelectData. The
 * two bound clicks open a room review screen, whose result is forwarded, or return directly.
 */
package com.cydanix.pust.view.activity.module.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.adapter.oldAdapter.WaiBuDeparMentListAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.mode.bean.WaibuBean;
import com.cydanix.pust.mode.net.BaseRetrofitCallback;
import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.mode.tool.CommonTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WaiBuFanWeiPageActivity extends BaseActivity {
    TextView tvWbfw1;
    Button btnWbxz;
    private WaiBuDeparMentListAdapter mListAdapter;
    /**
     * Static, so these counts are shared by every instance and outlive the activity; initView and
     * sumCount reset them to zero before use so stale values from an earlier visit are not shown.
     */
    public static int depCount = 0;
    public static int buildingCount = 0;
    public static int unitCount = 0;
    public static int roomCount = 0;
    /**
     * Starts as the selection passed in, and handlerData uses it to restore checks. Each sumCount
     * then clears and refills it, so after the first refresh it holds only ids of checked nodes
     * found in the loaded tree.
     */
    private SelectData mSelectData;
    private String id;
    private int selectState = 0;
    /**
     * Selected level-3 nodes gathered by the last sumCount. onViewClicked refuses to continue
     * while it is empty, so a selection with no room checked cannot be sent or reviewed.
     */
    List<WaibuMode> rooms = new ArrayList<>();
    private boolean mIsSingleSelect;//是否单选
    private boolean isHomeSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_bu_fan_wei);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        depCount = 0;
        buildingCount = 0;
        unitCount = 0;
        roomCount = 0;
        mIsSingleSelect = getIntent().getBooleanExtra("isSingleSelect", false);

        isHomeSelect = getIntent().getBooleanExtra("isHomeSelect", false);

        if (mIsSingleSelect) {
            setTitle("选择房产");
            findViewById(R.id.bottomLl).setVisibility(View.GONE);
            titleRightListener("完成", v -> {
                //返回选择的房产
                String selectId = "";
                String selectInfo = "";
                // Loops over every adapter item without stopping early, so if more than one is
                // marked the last marked item in list order is returned. With none marked, a toast
                // is shown and the screen stays open.
                for (WaibuMode bean : mListAdapter.getData()) {
                    if (bean.isSelect()) {
                        selectId = bean.getId();
                        selectInfo = bean.getName();
                    }
                }
                if (!TextUtils.isEmpty(selectId)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", selectId);
                    intent.putExtra("name", selectInfo);
                    // -1 is the value of Activity.RESULT_OK.
                    setResult(-1, intent);
                    finish();
                } else {
                    toast("请选择房产");
                }
            });
        } else
            setTitle("发送范围");
        //最原始的选中数据
        mSelectData = (SelectData) getIntent().getSerializableExtra("selectData");
        // A missing extra yields empty id lists, so no node starts checked.
        if (mSelectData == null)
            mSelectData = new SelectData();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts without data; items arrive only when loadData's request succeeds.
        mListAdapter = new WaiBuDeparMentListAdapter(null, isHomeSelect);
        rv.setAdapter(mListAdapter);
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WaibuMode bean = mListAdapter.getData().get(position);
            if (view.getId() == R.id.radioIv) {
                //条目选中
                if (mIsSingleSelect) {
                    List<WaibuMode> list = mListAdapter.getData();
                    // Exactly the tapped row is marked and every other row cleared, so at most one
                    // adapter item is selected after any tap.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(i).setSelect(true);
                        } else {
                            list.get(i).setSelect(false);
                        }
                    }
                    mListAdapter.notifyDataSetChanged();
                } else {
                    // The toggle is applied first and pushed to all descendants. Only on uncheck
                    // does setUnSelectParent clear the lower-level adapter items containing this
                    // node. refreshText then recounts from the updated tree.
                    bean.setSelect(!bean.isSelect());
                    setSelectChild(bean, bean.isSelect());
                    if (!bean.isSelect()) {
                        setUnSelectParent(bean.getLevel(), bean.getId());
                    }
                    mListAdapter.notifyDataSetChanged();
                    refreshText();
                }
            }
        });
        loadData();
    }

    private void loadData() {
        showLoading();
        // The request body carries only CommonTool's base parameters. httpCode "0" is treated as
        // success and the built tree is added. Any other code leaves the list empty with the
        // loading view hidden.
        RetrofitClient.client().getOwnerByCompanyAndItem(RetrofitClient.createBody(CommonTool.getBaseParams())).enqueue(new BaseRetrofitCallback<WaibuBean>() {
            @Override
            public void onSuccess(Call<WaibuBean> call, WaibuBean response) {
                hideLoading();
                if (response.getHttpCode().equals("0")) {
                    mListAdapter.addData(handlerData(response.getData()));
                    // Recounting straight after loading rebuilds mSelectData from the restored
                    // checks and fills the summary text.
                    refreshText();
                }
            }

            @Override
            public void onFailure(Call<WaibuBean> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
            }
        });
    }

    /**
     * Must run after each selection change, since the summary text and the rooms list used by
     * onViewClicked are updated only here.
     */
    private void refreshText() {
        sumCount(mListAdapter.getData());
        tvWbfw1.setText("已选中" + depCount + "个项目" + buildingCount + "个楼栋" + unitCount + "个单元" + roomCount + "个房间");
    }

    /**
     * Walks three levels below each item of list1, counting and recording each selected node whose
     * level field matches its depth. Counts are independent per level. One checked project whose 2
     * buildings each hold 3 units of 4 rooms, all cascaded by setSelectChild, gives 1 project, 2
     * buildings, 6 units and 24 rooms.
     */
    public void sumCount(List<WaibuMode> list1) {
        depCount = 0;
        buildingCount = 0;
        unitCount = 0;
        roomCount = 0;
        // rooms and mSelectData are rebuilt from scratch each call, so they mirror the tree's
        // current checks rather than accumulating across calls.
        rooms = new ArrayList<>();
        mSelectData.clear();

        for (WaibuMode mode : list1) {
            if (mode.isSelect() && mode.getLevel() == 0) {
                depCount++;
                mSelectData.level0.add(mode.getId());
            }
            if (mode.getChildMap() != null && mode.getChildMap().size() > 0) {
                List<WaibuMode> banList = mode.getChildMap();
                for (WaibuMode childMode : banList) {
                    if (childMode.isSelect() && childMode.getLevel() == 1) {
                        buildingCount++;
                        mSelectData.level1.add(childMode.getId());
                    }
                    if (childMode.getChildMap() != null && childMode.getChildMap().size() > 0) {
                        List<WaibuMode> danyuanList = childMode.getChildMap();
                        for (WaibuMode child : danyuanList) {
                            if (child.isSelect() && child.getLevel() == 2) {
                                unitCount++;
                                mSelectData.level2.add(child.getId());
                            }
                            if (child.getChildMap() != null && child.getChildMap().size() > 0) {
                                List<WaibuMode> roomList = child.getChildMap();
                                for (WaibuMode room : roomList) {
                                    if (room.isSelect() && room.getLevel() == 3) {
                                        roomCount++;
                                        // level3 and rooms grow together in the same order, which
                                        // WaiBuFaSongFanWeiActivity relies on when it deletes by
                                        // position.
                                        mSelectData.level3.add(room.getId());
                                        rooms.add(room);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Unchecks each adapter node of a lower level whose subtree contains id. It then repeats the
     * search with the level and id of every lower-level node that contains id and has children.
     */
    private void setUnSelectParent(int level, String id) {
        //把可能是父节点的集合中的对应项设置成不选中。
        List<WaibuMode> list = mListAdapter.getData();

        for (WaibuMode bean : list) {
            if (bean.getLevel() < level && isContains(id, bean)) {
                bean.setSelect(false);
            }
            // The recursive call passes the node's own level, so it only looks for nodes at a
            // still lower level; when bean is at level 0 the inner search finds nothing below it
            // and returns at once.
            if (bean.getLevel() < level && bean.getChildMap() != null && bean.getChildMap().size() > 0 && isContains(id, bean)) {
                setUnSelectParent(bean.getLevel(), bean.getId());

            }
        }
    }

    /**
     * Depth-first search of bean's descendants; returns true as soon as a node at any depth has
     * this id, and false when no node in the subtree matches.
     */
    private boolean isContains(String id, WaibuMode bean) {
        for (WaibuMode mode : bean.getChildMap()) {
            if (mode.getId().equals(id))
                return true;
            if (mode.getChildMap() != null && mode.getChildMap().size() > 0) {
                if (isContains(id, mode))
                    return true;
            }
        }
        return false;
    }


    /**
     * Shared handler for both bound views. The empty check runs before the switch, so neither view
     * acts until at least one room is selected.
     */
    public void onViewClicked(View view) {
        if (rooms.size() == 0) {
            toast("请选择发送范围");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_wbfw1:
                Intent intent = new Intent(mContext, WaiBuFaSongFanWeiActivity.class);
                intent.putExtra("list", (Serializable) rooms);
                intent.putExtra("text", tvWbfw1.getText().toString());
                intent.putExtra("selectData", mSelectData);
                // Request code 123 ties this launch to onActivityResult, which forwards the review
                // screen's result to this activity's own caller.
                startActivityForResult(intent, 123);
                break;
            case R.id.btn_wbxz:
                Intent intent1 = new Intent();
                intent1.putExtra("text", tvWbfw1.getText().toString());
                intent1.putExtra("selectData", mSelectData);
                setResult(-1, intent1);
                finish();
                break;
        }
    }

    /**
     * Maps the server's nested items, buildings, units and rooms into WaibuMode nodes at levels 0,
     * 1, 2 and 3. Each node is marked selected when its id appears in the matching mSelectData
     * list, which is how a selection passed in the intent reappears.
     */
    private List<WaibuMode> handlerData(List<WaibuBean.DataBean> data) {
        List<WaibuMode> result = new ArrayList<>();

        for (WaibuBean.DataBean mo : data) {
            WaibuMode item = new WaibuMode();
            item.setName(mo.getItemName());
            item.setId(mo.getItemId());
            item.setLevel(0);
            item.setSelect(isSelect(mSelectData.getLevel0(), item.getId()));
            List<WaibuBean.DataBean.ChildMapBeanXX> buildList = mo.getChildMap();
            List<WaibuMode> buildChildList = new ArrayList<>();
            for (WaibuBean.DataBean.ChildMapBeanXX build : buildList) {
                WaibuMode buildMode = new WaibuMode();
                buildMode.setId(build.getBuildingId());
                buildMode.setName(build.getBuildingName());
                buildMode.setLevel(1);
                buildMode.setSelect(isSelect(mSelectData.getLevel1(), buildMode.getId()));
                //单元
                List<WaibuBean.DataBean.ChildMapBeanXX.ChildMapBeanX> chileUnit = build.getChildMap();
                List<WaibuMode> chileUnitList = new ArrayList<>();
                for (WaibuBean.DataBean.ChildMapBeanXX.ChildMapBeanX unit : chileUnit) {
                    WaibuMode unitMode = new WaibuMode();
                    unitMode.setId(unit.getUnitId());
                    unitMode.setName(unit.getUnitName());
                    unitMode.setLevel(2);
                    unitMode.setSelect(isSelect(mSelectData.getLevel2(), unitMode.getId()));
                    //房间
                    List<WaibuBean.DataBean.ChildMapBeanXX.ChildMapBeanX.ChildMapBean> chileRoom = unit.getChildMap();
                    List<WaibuMode> chileRoomList = new ArrayList<>();
                    for (WaibuBean.DataBean.ChildMapBeanXX.ChildMapBeanX.ChildMapBean room : chileRoom) {
                        WaibuMode roomMode = new WaibuMode();
                        roomMode.setId(room.getRoomId());
                        roomMode.setName(room.getRoomName());
                        roomMode.setLevel(3);
                        roomMode.setSelect(isSelect(mSelectData.getLevel3(), roomMode.getId()));
                        chileRoomList.add(roomMode);
                    }
                    unitMode.setChildMap(chileRoomList);
                    chileUnitList.add(unitMode);
                }
                buildMode.setChildMap(chileUnitList);
                buildChildList.add(buildMode);
            }
            item.setChildMap(buildChildList);
            result.add(item);
        }

        return result;
    }

    /**
     * Compares by equals over the whole list; an id absent from the list leaves the node
     * unchecked.
     */
    private boolean isSelect(List<String> mSelectData, String id) {
        for (String mSelect : mSelectData) {
            if (mSelect.equals(id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 把 bean 的所有子节点都设置成与 select 相同的选中状态。
     */

    private void setSelectChild(WaibuMode bean, boolean select) {
        // Recursion reaches every depth, so checking a project also checks all its buildings,
        // units and rooms; a null or empty child list ends that branch.
        if (bean.getChildMap() != null && bean.getChildMap().size() > 0) {
            for (WaibuMode item : bean.getChildMap()) {
                item.setSelect(select);
                setSelectChild(item, select);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the review screen's OK result is handled. It is repacked and returned to this
        // activity's caller with RESULT_OK, and this activity finishes, so both screens close
        // together. Any other result leaves this screen open.
        if (requestCode == 123 && resultCode == -1) {
            List<WaibuMode> result = (List<WaibuMode>) data.getSerializableExtra("result");
            SelectData selectTemp = (SelectData) data.getSerializableExtra("selectData");
            Intent intent = new Intent();
            intent.putExtra("result", (Serializable) result);
            intent.putExtra("text", data.getStringExtra("text"));
            intent.putExtra("selectData", selectTemp);
            setResult(-1, intent);
            finish();

        }
    }

    /**
     * Serializable so it can travel as an intent extra between this screen, the review screen and
     * the caller; the four lists hold the selected ids for levels 0 to 3.
     */
    public static class SelectData implements Serializable {

        private List<String> level0 = new ArrayList<>();
        private List<String> level1 = new ArrayList<>();
        private List<String> level2 = new ArrayList<>();
        private List<String> level3 = new ArrayList<>();

        /**
         * Private but callable from the enclosing activity, which clears it at the start of every
         * sumCount.
         */
        private void clear() {
            level0.clear();
            level1.clear();
            level2.clear();
            level3.clear();
        }

        public List<String> getLevel1() {
            return level1;
        }

        /**
         * The setters replace the list itself and return this, so calls can be chained.
         */
        public SelectData setLevel1(List<String> level1) {
            this.level1 = level1;
            return this;
        }

        public List<String> getLevel2() {
            return level2;
        }

        public SelectData setLevel2(List<String> level2) {
            this.level2 = level2;
            return this;
        }

        public List<String> getLevel3() {
            return level3;
        }

        public SelectData setLevel3(List<String> level3) {
            this.level3 = level3;
            return this;
        }

        public List<String> getLevel0() {
            return level0;
        }

        public SelectData setLevel0(List<String> level0) {
            this.level0 = level0;
            return this;
        }
    }
}
