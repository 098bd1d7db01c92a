/*
 * Shows one category of news as a paged list, with pull-to-refresh and load-more handled by
 * SmartRefreshLayout. The category id arrives in the arguments and is sent with each page request.
 * getRefresh and getMore pick the personal endpoint when UserType is "1" and the company endpoint
 * otherwise. Both endpoints append results to the shared list that backs the adapter, and both
 * track page and pageCount. Tapping an item opens the detail screen, records its position and
 * posts a read click. The detail screen reports changes back through a NewsEventBusBean, which
 * updates the counts of the item at that position. A sticky "denglu" String re-reads the user type
 * and reloads.
 */
package com.cydanix.pust.fragment.fragment_home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.homePage.discover.NewsDetailActivity;
import com.cydanix.pust.mode.adapter.NewsMultiListAdapter;
import com.cydanix.pust.mode.bean.NewsEventBusBean;
import com.cydanix.pust.mode.bean.PublicListBean;
import com.cydanix.pust.mode.bean.PublicListRequsetBean;
import com.cydanix.pust.mode.net.callback.PublicListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * UserType starts as null and is set only by the "denglu" event, so until then
 * "1".equals(UserType) is false and the company endpoint is used.
 */
public class NewsDeatliListFragment extends Fragment {
    //服务器返回的用户的类型
    private String UserType;

    //当前的页数
    private int page;
    //最大的页数
    private int pageCount;
    //刷新控件
    private SmartRefreshLayout smartRefreshLayout;
    /* 请求的 每一页的数据条数 */
    private String pageSize = "10";
    //记录上一次的点击时间
    private long lastClick;

    //分类id
    private String typeId="";

    /**
     * Bound to the adapter built in initAdapter, which lists the items of the list field, so
     * changes to list take effect through notifyDataSetChanged.
     */
    private RecyclerView mRecyclerView;


    private NewsMultiListAdapter newsMultiListAdapter;

    private List<PublicListBean.DataBean> list=new ArrayList<>();

    /**
     * Index of the last tapped item. onMoonEvent(NewsEventBusBean) updates the item at this index,
     * so it must still point to the same row when the detail screen posts its event.
     */
    private int positions=0;

    /**
     * Placeholder image, shown instead of the refresh layout whenever list is empty after a
     * response or an error.
     */
    private ImageView stationbitmap_img;

    public NewsDeatliListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 under "id", which onCreateView reads as the category id. A fragment built with
     * the bare constructor has no arguments, and getArguments() then returns null.
     */
    public static NewsDeatliListFragment newInstance(String param1) {
        NewsDeatliListFragment fragment = new NewsDeatliListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.tab_view, container, false);
        // The id must be set before initView, because initView ends with the first request, which
        // sends typeId.
        typeId=getArguments().getString("id");
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Tells the AutoSize library that this fragment applies its own screen adaptation.
        AutoSizeConfig.getInstance().setCustomFragment(true);

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering before initlist means a sticky "denglu" event can call getRefresh before
            // the adapter exists. The null check on the adapter in getRefresh covers that case.
            EventBus.getDefault().register(this);
        }

        initlist(view);
    }

    private void initlist(View view) {
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout_news);
        mRecyclerView=(RecyclerView)view.findViewById(R.id.rv_list_news);
        // Lets the RecyclerView skip re-measuring itself when its item count changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        stationbitmap_img= (ImageView)view.findViewById(R.id.stationbitmap_img_news);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });
        // Done last, because initAdapter starts the first load, whose callbacks use
        // smartRefreshLayout and stationbitmap_img.
        initAdapter();
    }

    private void initAdapter()
    {
        //多条目适配器
        newsMultiListAdapter =new NewsMultiListAdapter(list);
        // The adapter is given the list field itself. Later code only clears, adds to or sets
        // entries in that list and then notifies, and never replaces it.
        mRecyclerView.setAdapter(newsMultiListAdapter);

        //点击每一项进详情
        newsMultiListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that the EventBus update coming back from the detail screen knows which
                // row to change.
                positions=position;
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("content", list.get(position).getContent());
                intent.putExtra("enable", list.get(position).getEnable());
                intent.putExtra("numReds", list.get(position).getNumReds());
                intent.putExtra("numShare", list.get(position).getNumShare());
                intent.putExtra("numZan", list.get(position).getNumZan());
                intent.putExtra("resource", list.get(position).getResource());
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("createTime", list.get(position).getPublicTime());
                intent.putExtra("resourceUrl", list.get(position).getResourceUrl());
                intent.putExtra("typeId", typeId);
                try {
                    // When picCoverPos is "3", picCover holds several URLs joined by ";" and only
                    // the first is passed on. For example, "a.jpg;b.jpg" gives "a.jpg". Any other
                    // position passes picCover unchanged.
                    if("3".equals(list.get(position).getPicCoverPos())) {
                        intent.putExtra("imageurl", list.get(position).getPicCover().split("\\;")[0]);
                    }else{
                        intent.putExtra("imageurl", list.get(position).getPicCover()); }
                }catch (Exception e){
                    // If splitting throws, for example on a null picCover, only the "imageurl"
                    // extra is left out and the detail screen still opens.
                    Log.e("", "convert: 切割字符串错误" );
                }
                // The detail screen opens first, and the read click is posted after it. The
                // click's result does not change the list.
                startActivity(intent);
                //根据新闻的 id 点击阅读量 自增

                getpublicclick(list.get(position).getId());
            }
        });

        //进来的时候刷新一次数据
        getRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the load-more gesture. pageCount comes from the last successful non-empty
     * response, so before any such response it is 0 and the first load-more finds no more data.
     */
    private void getMore() {
        // page is incremented before the check. For example, with pageCount 3 and page 3, page
        // becomes 4 and no request is made. page is not rolled back after that; a failed request
        // rolls it back.
        page++;
        // Finishing with no more data closes the footer so it stops offering load-more.
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            //根据用户的类型选择不同的接口
            if("1".equals(UserType)){
                // The request reads the already incremented page, so with page at 2 the body asks
                // for page "2".
                getData();
            }else{
                getData_Company();
            }
        }
    }

    /**
     * Runs on pull-to-refresh, on first load and after login. Calls within 1000 ms of the last
     * accepted one only close the refresh indicator. lastClick starts at 0, so the first call
     * always loads.
     */
    private void getRefresh() {
        if (System.currentTimeMillis() - lastClick > 1000) {
            try {
                page = 1;
                // The list is cleared and the adapter notified before the request, so old rows are
                // gone while the new page 1 loads, and the response appends to an empty list.
                list.clear();
                if (newsMultiListAdapter != null) {
                    newsMultiListAdapter.notifyDataSetChanged();
                }
                //根据用户的类型选择不同的接口
                if("1".equals(UserType)){
                    getData();
                }else{
                    getData_Company();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set even when the request setup throws, so a retry within the next second is still
            // ignored.
            lastClick = System.currentTimeMillis();
        } else {
            smartRefreshLayout.finishRefresh();
        }
    }

    //个人网络请求
    private void getData() {
        //用post 请求 做个姿势
        Map<String, String> map = new HashMap<>();
        // The header holds the bare session value. The + "" turns a null value into the text
        // "null" instead of failing.
        map.put("Cookie", SPUtil.getUserSessionId(getActivity())+"");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl+"property-item-web/newsContent/public/list")
                .headers(map)
                .content(new Gson().toJson(new PublicListRequsetBean(String.valueOf(page),pageSize, typeId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new PublicListCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error shows the placeholder only when nothing is loaded.
                if (page > 1) {
                    // Rolling back keeps page at the last page that loaded, so the next load-more
                    // asks for the same page again. For example, a failed request for page 3
                    // leaves page at 2.
                    page--;
                }
                smartRefreshLayout.finishRefresh();
                // Both indicators are closed, since the same callback serves refresh and
                // load-more.
                smartRefreshLayout.finishLoadMore();

                if (list.size() == 0) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    stationbitmap_img.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onResponse(PublicListBean response, int id) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                Log.e("新闻列表", "onResponse: " + new Gson().toJson(response));
                // A code of "0" means success. Any other code takes the branch that rolls page
                // back and shows a toast.
                if (response.getHttpCode().equals("0")) {
                    //普通布局
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    stationbitmap_img.setVisibility(View.GONE);
                    try {
                        List<PublicListBean.DataBean> dataList = response.getData();
                        for (int i = 0; i <dataList.size(); i++) {
                            // picCoverPos is parsed to an int and becomes the item type the
                            // multi-layout adapter draws with. A value that does not parse throws
                            // out of the loop, so that item and all later items of this page are
                            // dropped.
                            int type = Integer.valueOf(dataList.get(i).getPicCoverPos());
                            //根据封面图的位置设置条目类型
                            PublicListBean.DataBean dataBean = dataList.get(i);
                            dataBean.setItemType(type);
                            // Appended, not replaced. After getRefresh cleared the list this
                            // builds page 1, and on load-more it extends the list.
                            list.add(dataBean);
                        }
                    } catch (Exception e) {
                        Log.e("新闻列表", "onResponse: " + e);
                    }
                    if (list.size() != 0) {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        stationbitmap_img.setVisibility(View.GONE);
                        newsMultiListAdapter.notifyDataSetChanged();
                        // pageCount is updated only when the list is non-empty. An empty first
                        // page leaves the previous value, and the placeholder is shown.
                        pageCount = Integer.valueOf(response.getPages());
                    } else {
                        smartRefreshLayout.setVisibility(View.GONE);
                        stationbitmap_img.setVisibility(View.VISIBLE);
                    }
                    newsMultiListAdapter.notifyDataSetChanged();

                    if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
                else {
                    if (page > 1) {
                        page--;
                    }
                    if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    }

                    if (list.size() == 0) {
                        smartRefreshLayout.setVisibility(View.GONE);
                        stationbitmap_img.setVisibility(View.VISIBLE);
                    }
                    newsMultiListAdapter.notifyDataSetChanged();
                    // Code "10003" is reported as a login timeout; every other non-zero code gets
                    // the network message.
                    if (response.getHttpCode().equals("10003")){
                        Toast.makeText(getActivity(),"登录超时，请重新登录",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getActivity(),"请查看网络连接是否正常",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    //企业网络请求
    private void getData_Company() {
        //用post 请求 做个姿势
        Map<String, String> map = new HashMap<>();
        // Same header as getData. The request differs only in its base URL and path, and the
        // callback follows the same page, pageCount and placeholder rules.
        map.put("Cookie", SPUtil.getUserSessionId(getActivity())+"");
        OkHttpUtils.postString()
                .url(Constant.BaseUrl1+"property-company-web/newsContent/public/list")
                .headers(map)
                .content(new Gson().toJson(new PublicListRequsetBean(String.valueOf(page),pageSize, typeId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new PublicListCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (page > 1) {
                    page--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                if (list.size() == 0) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    stationbitmap_img.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onResponse(PublicListBean response, int id) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                Log.e("新闻列表", "onResponse: " + new Gson().toJson(response));
                if (response.getHttpCode().equals("0")) {
                    //普通布局
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    stationbitmap_img.setVisibility(View.GONE);
                    try {
                        List<PublicListBean.DataBean> dataList = response.getData();
                        for (int i = 0; i <dataList.size(); i++) {
                            // As in getData, a value that does not parse ends the loop early. Here
                            // the exception is swallowed without a log.
                            int type = Integer.valueOf(dataList.get(i).getPicCoverPos());
                            //根据封面图的位置设置条目类型
                            PublicListBean.DataBean dataBean = dataList.get(i);
                            dataBean.setItemType(type);
                            list.add(dataBean);
                        }
                    } catch (Exception e) {

                    }
                    // As in getData, pageCount changes only for a non-empty list.
                    if (list.size() != 0) {
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        stationbitmap_img.setVisibility(View.GONE);
                        newsMultiListAdapter.notifyDataSetChanged();
                        pageCount = Integer.valueOf(response.getPages());
                    } else {
                        smartRefreshLayout.setVisibility(View.GONE);
                        stationbitmap_img.setVisibility(View.VISIBLE);
                    }
                    newsMultiListAdapter.notifyDataSetChanged();

                    if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    }
                }
                else {
                    if (page > 1) {
                        page--;
                    }
                    if (smartRefreshLayout.getState() == RefreshState.Refreshing) {
                        smartRefreshLayout.finishRefresh();
                    }
                    if (smartRefreshLayout.getState() == RefreshState.Loading) {
                        smartRefreshLayout.finishLoadMore();
                    }

                    if (list.size() == 0) {
                        smartRefreshLayout.setVisibility(View.GONE);
                        stationbitmap_img.setVisibility(View.VISIBLE);
                    }
                    newsMultiListAdapter.notifyDataSetChanged();
                    // Shows the same two messages as the personal request.
                    if (response.getHttpCode().equals("10003")){
                        Toast.makeText(getActivity(),"登录超时，请重新登录",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getActivity(),"请查看网络连接是否正常",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    //根据新闻的 id 点击阅读量 自增
    private void getpublicclick(String id){
        //用post 请求 做个姿势
        Map<String, String> map = new HashMap<>();
        // Unlike the list requests, this header has the "JSESSIONID=" prefix before the session
        // value.
        map.put("Cookie", "JSESSIONID="+SPUtil.getUserSessionId(getActivity()));
        // The body is the news id string itself, not a JSON object. Errors are ignored and the
        // response is only logged, so the visible read count changes only through onMoonEvent.
        OkHttpUtils.postString()
                .url(Constant.BaseUrl1+"property-system-web/system/newsContent/public/click")
                .headers(map)
                .content(id)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new PublicListCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PublicListBean response, int id) {
                Log.e("点击阅读亮", "onResponse: " + new Gson().toJson(response));
            }
        });

    }

    @Override
    public void onDestroy() {
        // Unregistering is guarded because registration in initView may not have happened if the
        // view was never created.
        super.onDestroy();
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /* eventbus 响应
    * 根据详情页传回的 tag 更新当前点击条目的 阅读 / 点赞 / 取消点赞 / 分享 数量
    * */
    @Subscribe(sticky = true, threadMode= ThreadMode.POSTING)
    public void onMoonEvent(NewsEventBusBean newsEventBusBean) {
        // Any exception in this handler is swallowed, for example when the list is empty or a
        // count is not numeric, and the rest of the update is skipped.
        try {
            // Each category tab is a separate instance, and all of them receive the event. Only
            // the one whose typeId matches applies it, because positions is an index into its own
            // list.
            if (newsEventBusBean.getTypeid().equals(typeId)) {
                PublicListBean.DataBean dataBean = new PublicListBean.DataBean();
                // The freshly built DataBean is replaced at once, so the item in the list is
                // changed in place; the set() call below stores the same object again.
                dataBean = list.get(positions);
                //阅读量增加
                if (newsEventBusBean.getTag().equals("news_read")) {
                    // Counts are kept as strings and go through int. For example, "41" becomes
                    // "42". The four tags are checked independently, but a single event carries
                    // one tag.
                    int mun = Integer.valueOf(list.get(positions).getNumReds()) + 1;
                    dataBean.setNumReds(String.valueOf(mun));

                }
                //点赞
                if (newsEventBusBean.getTag().equals("news_zan")) {
                    int zan = Integer.valueOf(list.get(positions).getNumZan()) + 1;
                    // Enable "0" marks the item as liked and "1" as not liked, matching the undo
                    // branch below.
                    dataBean.setEnable("0");
                    dataBean.setNumZan(String.valueOf(zan));
                }
                //取消点赞
                if (newsEventBusBean.getTag().equals("news_zan_no")) {
                    dataBean.setEnable("1");
                    // Undoing a like subtracts one with no lower bound, so a count of "0" would
                    // become "-1".
                    int zan = Integer.valueOf(list.get(positions).getNumZan()) - 1;
                    dataBean.setNumZan(String.valueOf(zan));
                }
                //分享量增加
                if (newsEventBusBean.getTag().equals("news_share")) {
                    int share = Integer.valueOf(list.get(positions).getNumShare()) + 1;
                    dataBean.setNumShare(String.valueOf(share));
                }
                list.set(positions, dataBean);
                // A full notify redraws every row, even though only the item at positions changed.
                newsMultiListAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){}

    }
    //eventbus  粘性事件 处理
    @Subscribe(sticky = true, threadMode= ThreadMode.POSTING)
    public void onMoonEvent(String messageEvent) {

        //用户登录之后 再拉取一下新闻列表 根据用户的类型 请求的接口不同

        if(messageEvent.equals("denglu")) {
            //拿到服务器返回的用户的类型      企业/个人
            if (SPUtil.getuserType(getActivity()).length() != 0) {
                // Empty stored type falls back to "1", the personal endpoint, which is the same
                // rule MessageFragment_new uses.
                UserType = SPUtil.getuserType(getActivity());
            } else {
                UserType = "1";
            }
            // Goes through the 1000 ms guard, so if a refresh was accepted within the last second
            // the list is not reloaded with the new type.
            getRefresh();
        }

    }

}
