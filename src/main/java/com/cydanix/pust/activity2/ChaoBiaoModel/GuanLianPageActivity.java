/*
 * Lets the user pick one node from the company and community room tree and returns it to the
 * launching screen through EventBus. initView binds a tree adapter over mDatas, requests the whole
 * tree and sets up the handlers. The response is flattened into Node objects carrying id, parent
 * id, name and a level bean, added to the adapter batch by batch. A node tap stores its id, name
 * and level in three fields, and the toolbar's done button posts them with the launching intent's
 * tag, then closes the screen.
 */
package com.cydanix.pust.activity2.ChaoBiaoModel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.activity2.DepartmentModel.adapter.Department_SelectionAdapter;
import com.cydanix.pust.base.BaseActivity;
import com.cydanix.pust.bean.NewDateBean.BaseDepDataBean;
import com.cydanix.pust.bean.NewDateBean.BaseEvenBusDataBean;
import com.cydanix.pust.bean.NewDateBean.ItemgetItemRoomTreeAllDataBean;
import com.cydanix.pust.bean.RequestBean.ItemRoomTreeAllBean;
import com.cydanix.pust.callback.NewsCallBack.ItemgetItemRoomTreeAllCallback;
import com.multilevel.treelist.Node;
import com.multilevel.treelist.OnTreeNodeClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 抄表发布关联选择
 */
public class GuanLianPageActivity extends BaseActivity {
    @BindView(R.id.listView_gl)
    ListView listViewGl;

    private String relationId="";   //选择的id
    private String relationName="";   //选择的名称
    private String relationLevel="";   //选择的id所在级别
    List<Node> mlist = new ArrayList<>();
    List<Node> mlist1 = new ArrayList<>();
    List<Node> mlist2 = new ArrayList<>();
    protected List<Node> mDatas = new ArrayList<>();
    Department_SelectionAdapter department_selectionAdapter;

    private String tag="";  //跳转来源标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_lian_page);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // mDatas starts empty; nodes arrive later through addData once the tree request answers.
        department_selectionAdapter = new Department_SelectionAdapter(listViewGl, this, mDatas, 0, R.mipmap.lan2_jiaobiao, R.mipmap.lan1_jiaobiao); //创建树形列表适配器
        listViewGl.setAdapter(department_selectionAdapter); //绑定适配器
        // The tree is scoped by the stored company id and community id and is fetched whole,
        // without paging.
        getitemgetItemRoomTreeAll(SPUtil.getUserCompanyId(this),SPUtil.getUserCommunityId(this));
        initClick();
    }

    private void initClick() {
        // setAdapterClick uses department_selectionAdapter, so initView must create the adapter
        // before calling initClick.
        setAdapterClick();
        mBarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // relationName stays empty until a node is tapped, the only place the three
                // selection fields are set.
                if (relationName.length()>0) {
                    //通过事件回传选择结果
                    try {
                        // The tag is read only now, from the intent that launched this screen, and
                        // posted with the selection; if posting throws, the screen still closes.
                        tag=getIntent().getStringExtra("tag");
                        EventBus.getDefault().post(new BaseEvenBusDataBean(relationId,relationName,tag,relationLevel));
                        finish();
                    }catch (Exception e){
                        finish();
                    }

                }else {
                    Toast.makeText(GuanLianPageActivity.this, "请选择！", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void iniToolBar() {
        mBarCenterTxt.setText("关联");
        mBarRightTxt.setText("完成");
        mBarRightTxt.setVisibility(View.VISIBLE);

    }
    private void getitemgetItemRoomTreeAll(String companyId,String itemId) {
        Map<String,String> map=new HashMap<>();
        map.put("Cookie",""+SPUtil.getUserSessionId(getBaseContext()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-item-web/item/getItemRoomTreeAll")
                .headers(map)
                .content(new Gson()
                        .toJson(new ItemRoomTreeAllBean(companyId,itemId))).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new ItemgetItemRoomTreeAllCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load only shows a toast; the list stays empty and nothing
                        // retries.
                        Toast.makeText(GuanLianPageActivity.this, "请求错误，请确保网络连接正常",
                                Toast.LENGTH_SHORT).show();

                    }
                    @Override
                    public void onResponse(ItemgetItemRoomTreeAllDataBean response, int id) {
                        Log.e("获取房产树", "onResponse: "+new Gson().toJson(response));
                        try {
                            // Only httpCode "0" fills the tree; other codes, and any exception
                            // while reading, leave it as it was.
                            if (response.getHttpCode().equals("0")){
                                List<Node> nodeLists =new ArrayList<>();
                                for (int i=0;i<response.getData().size();i++){
                                    BaseDepDataBean  baseDepDataBean;//级别
                                    // The item's level is wrapped in a BaseDepDataBean and stored
                                    // as the node's bean; the click handler casts it back to read
                                    // the level.
                                    baseDepDataBean = new BaseDepDataBean(response.getData().get(i).getLevel());
                                    Node node =new Node(response.getData().get(i).getId(),response.getData().get(i).getParentId(),response.getData().get(i).getName(),baseDepDataBean);
                                    // Children are handled before the top-level batch is added,
                                    // and setzijiData adds each of its batches at once, so all
                                    // descendants reach addData before the top-level nodes.
                                    if (response.getData().get(i).getChildren().size()!=0){
                                        setzijiData(response.getData().get(i).getChildren());
                                    }
                                    nodeLists.add(node);
                                }
                                department_selectionAdapter.addData(nodeLists);
                                department_selectionAdapter.notifyDataSetChanged();

                            }

                        }catch (Exception e){}
                    }
                });
    }

    /**
     * 设置子集数据
     */
    public void setzijiData(List<ItemgetItemRoomTreeAllDataBean.DataBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean> array){
        List<Node> nodeLists =new ArrayList<>();
        // Depth-first: the node joins this level's batch, then its children are processed and
        // added by the recursive call before this batch is.
        for (int i=0;i<array.size();i++){
            BaseDepDataBean  baseDepDataBean;//级别
            baseDepDataBean = new BaseDepDataBean(array.get(i).getLevel());
            Node node =new Node(array.get(i).getId(),array.get(i).getParentId(),array.get(i).getName(),baseDepDataBean);
            nodeLists.add(node);
            Log.e("发送范围-子集", "onResponse: "+array.get(i).getChildren().size());
            Log.e("发送范围-子集", "onResponse: "+array.get(i).getChildren());
            // Recursion stops at nodes whose child list is empty, so its depth follows the tree
            // depth.
            if (array.get(i).getChildren().size()!=0){
                setzijiData(array.get(i).getChildren());
            }
        }
        department_selectionAdapter.addData(nodeLists);
        department_selectionAdapter.notifyDataSetChanged();
    }

    private void setAdapterClick() {
        listViewGl.setDividerHeight(1);
        listViewGl.setDivider(getResources().getDrawable(R.drawable.list_divider)); //设置分割线
        //绑定点击事件
        department_selectionAdapter.setOnTreeNodeClickListener(new OnTreeNodeClickListener() {
            @Override
            public void onClick(Node node, int position) {
                // The cast holds for nodes built here, since both builders attach a
                // BaseDepDataBean.
                BaseDepDataBean  baseDepDataBean = (BaseDepDataBean) node.bean;
                relationLevel=baseDepDataBean.getType();
                relationId=node.getId()+"";
                relationName=node.getName()+"";
                // notifyDataSetInvalidated redraws the list so the newly selected position shows.
                department_selectionAdapter.setSelectedPosition(position);
                department_selectionAdapter.notifyDataSetInvalidated();
                Log.e("关联部门", "onClick:getName " + node.getName());
                Log.e("关联部门", "onClick:getId " + node.getId());
                Log.e("关联部门", "onClick:deptype " +relationLevel);
            }
        });
    }
}
