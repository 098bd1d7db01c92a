/*
 * Shows public news under a tab bar of titles, with a paged list that can be pulled to refresh.
 * The titles come from one POST request. Each tab selection, whether by tap or by a horizontal
 * fling over the list, stores the tab's index in pos and its id in typeId, then calls getRefresh.
 * getRefresh allows one run per second, resets page and the shared list after a delay, and calls
 * getData, which posts page, pageSize and typeId and appends the reply to the list the adapter
 * draws. Both requests send the stored session id as a JSESSIONID cookie.
 */
package com.cydanix.pust.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.PickUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.view.activity.homePage.discover.NewsDetailActivity;
import com.cydanix.pust.adapter.NewsListAdapter;
import com.cydanix.pust.mode.bean.KeyBean;
import com.cydanix.pust.mode.bean.PublicListBean;
import com.cydanix.pust.mode.bean.PublicListRequsetBean;
import com.cydanix.pust.callback.KeyCallback;
import com.cydanix.pust.mode.net.callback.PublicListCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Call;
import okhttp3.MediaType;

public class NewsFragment extends Fragment implements GestureDetector.OnGestureListener {

    /**
     * Smallest horizontal travel, in pixels, that onFling treats as a title switch; the velocity
     * floor of 0 lets any fling with nonzero horizontal speed through.
     */
    private static final int FLING_MIN_DISTANCE = 50;
    private static final int FLING_MIN_VELOCITY = 0;
    /**
     * Fed by the list's touch listener; it calls back into this fragment's OnGestureListener
     * methods, of which only onFling acts.
     */
    GestureDetector mGestureDetector;

    private TabLayout tablayout_news;
    /**
     * Time in ms of the last accepted getRefresh; it starts at 0, so the first call always passes
     * the one-second check.
     */
    private long lastClick;
    /**
     * Loading dialog from the latest accepted getRefresh; the worker thread closes it, and so does
     * whichever request callback runs.
     */
    private Dialog dialog;
    private RecyclerView mRecyclerView;

    private SmartRefreshLayout smartRefreshLayout;
    /**
     * 1-based page sent by getData; a refresh sets it to 1 and getMore raises it.
     */
    private int page;
    /**
     * Total pages from the last successful reply that left the list non-empty; it stays 0 until
     * then, so an earlier load-more ends with no more data.
     */
    private int pageCount;
    private String pageSize = "10";
    /**
     * Id of the selected title, sent with each list request; it is empty until a tab has been
     * selected.
     */
    private String typeId = "";
    /**
     * The adapter is built on this same list, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<PublicListBean.DataBean> list = new ArrayList<>();
    private NewsListAdapter newsListAdapter;
    /**
     * Index of the selected tab; it lives in the instance, so a rebuilt view reselects the same
     * tab, and flings move it by one.
     */
    private int pos=0;
    /**
     * 0 until this instance has requested the titles; after that a rebuilt view reuses listtitle
     * instead of fetching again.
     */
    private int TagNum=0;
    private ImageView stationbitmap_img;
    private String UserType;
    private LinearLayout li_news_home;
    /**
     * Titles in tab order, so listtitle.get(pos) gives the selected tab's id.
     */
    private ArrayList<KeyBean.DataBean>listtitle;
    /**
     * Stores param1 under the key "agrs1", the same key onCreateView reads back.
     */
    public static  NewsFragment newInstance(String param1) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        Bundle bundle=getArguments();
        bundle.getString("agrs1");
        initView(view);
        return view;
    }
    private void initView(View view) {
        AutoSizeConfig.getInstance().setCustomFragment(true);
        // initlist has to run first: it finds mRecyclerView and builds the adapter, and the touch
        // listener below needs the list.
        initlist(view);
        tablayout_news = view.findViewById(R.id.tablayout_news);
        // The first colour is for tabs that are not selected and the second for the selected one.
        tablayout_news.setTabTextColors(getResources().getColor(R.color.base_color), getResources().getColor(R.color.black));

        //讲网络请求放在onCreateView()方法里面。
        if(TagNum==0) {
            // Created before the request starts, so that onResponse has a list to add to.
            listtitle=new ArrayList<>();
            getTabData();//获取"公共标题"数据
            TagNum++;
        }else  {
            //再次进入时用已有的标题数据重建标题栏
            setTab();
        }
        mGestureDetector = new GestureDetector(getActivity(),this);
        // The list's touches also go to the detector, so a horizontal fling over it changes the
        // title; returning false leaves scrolling and row taps to the list.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return false;
            }
        });

    }

    //一、公共标题小接口=============================================================================
    private void getTabData() {
        //请求网络数据
        Map<String, String> headmap=new HashMap<>();
        // The session id saved at login goes in as a cookie; getData sends it the same way.
        headmap.put("Cookie", "JSESSIONID="+ SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl+"property-system-web/system/newsType/public/key")
                .headers(headmap)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new KeyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(KeyBean response, int id) {
                        Log.e("key", "onResponse: " + new Gson().toJson(response));
                        // Any exception here, such as a reply without data, is dropped and leaves
                        // the tab bar empty.
                        try {
                            listtitle.addAll(response.getData());
                            setTab();
                        }catch(Exception w){

                        }
                    }
                });
    }
    private void setTab() {
        try {
            // With no titles, no tabs are added, but iniTABDate still runs; its select then throws
            // into the catch below, so no list request starts.
            if(listtitle.size()!=0) {
                for (int i = 0; i < listtitle.size(); i++) {
                    TabLayout.Tab tab = tablayout_news.newTab();
                    // The tag equals the tab's position and is only read by the log lines.
                    tab.setTag(i);
                    tab.setText(listtitle.get(i).getName());

                    // Tabs go in unselected, so the select in iniTABDate reaches onTabSelected even
                    // for pos 0; the tab at pos gets the highlighted custom view here already.
                    if(i==pos){
                        TextView textView=new TextView(getActivity());
                        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so f
                        // is 16 and the text is set to 16 sp.
                        float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources()
                                .getDisplayMetrics());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
                        textView.setTextColor(getResources().getColor(R.color.base_color));
                        textView.setText(tab.getText());
                        textView.setGravity(Gravity.CENTER);
                        tab.setCustomView(textView);
                    }
                    tablayout_news.addTab(tab, false);
                }
            }
            iniTABDate();
        } catch (Exception e) {

        }

    }
    private void iniTABDate() {
        // Selection drives all loading: every tap, fling or initial select passes through
        // onTabSelected and ends in getRefresh.
        tablayout_news.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("tab", "======我选中了====" +tab.getTag());
                // The position indexes listtitle, because tabs were added in list order.
                pos= tab.getPosition();//0....
                typeId = listtitle.get(pos).getId();//公共id
                TextView textView=new TextView(getActivity());
                float f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources()
                        .getDisplayMetrics());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
                textView.setTextColor(getResources().getColor(R.color.base_color));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                // The custom view gives the selected tab its highlight; onTabUnselected removes
                // it, so only one tab is highlighted at a time.
                tab.setCustomView(textView);
                tabclick();//初始化、最新点击新闻页面的选中选项、滑动，切换标题刷新新闻；
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("tab", "======我未选中====" + tab.getTag());
                // Removing the custom view brings back the tab's plain text label.
                tab.setCustomView(null);//去掉自定义控件
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("tab", "======我再次选中====" + tab.getTag());
            }
        });
        //选中当前pos对应的标题item;
        TabLayout.Tab tabAt = tablayout_news.getTabAt(pos);//初始默认pos=0
        // On the first build pos is 0, so the first title is selected and its news loads.
        tabAt.select();

    }

    //二、公共新闻列表===============================================================================
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    private void initlist(View view) {
        li_news_home=view.findViewById(R.id.li_news_home);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout_news);
        mRecyclerView = view.findViewById(R.id.rv_list_news);
        // The list size doesn't depend on its content, so item changes don't force a new layout
        // pass of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stationbitmap_img=view.findViewById(R.id.stationbitmap_img_news);

        //初始化recyclerview适配器
        initAdapter();
    }

    private void initAdapter() {
        // Built on the shared list, so additions to list show up after notifyDataSetChanged.
        newsListAdapter = new NewsListAdapter(R.layout.item_news_layout1, list);
        mRecyclerView.setAdapter(newsListAdapter);
        //条目点击事件
        newsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // Position maps straight into list, because the adapter shows that same list; the
                // news id goes to the detail screen as "id".
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });

        // Listeners are set before the first load, so pull and load-more work as soon as data
        // arrives.
        initData();
        try {
            // On the first view listtitle is still null here, because initlist runs before
            // getTabData; the get throws, the catch skips the refresh, and the first load comes
            // from the tab selection. On a rebuilt view this refresh runs, and the selection
            // refresh that follows falls inside one second and is skipped.
            if(pos==0){
                typeId = listtitle.get(pos).getId();
            }
            getRefresh();//新闻初始默认刷新页面；
        }catch (Exception d){

        }
    }

    private void initData() {
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefresh();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMore();
            }
        });
    }

    private void getMore() {
        // Example: with pageCount 3, after page 3 page becomes 4, and 4 > 3 ends loading with no
        // more data; page stays 4 until a refresh sets it to 1.
        page += 1;
        if (page > pageCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            Toast.makeText(getActivity(), "没有更多数据了！", Toast.LENGTH_SHORT).show();
        } else {
            getData();
        }

    }

    private void getRefresh() {
        // Calls within 1000 ms of the last accepted one do nothing; for example, a second call 400
        // ms later is ignored and shows no dialog.
        if (System.currentTimeMillis() - lastClick > 1000) {
            // The dialog is created on the calling thread before the worker starts, so it is
            // showing while the worker waits.
            dialog = PickUtil.createLoadingDialog(getActivity(), "请等待");
            try {
                // The worker sleeps 1 s before resetting to page 1 and clearing the list, so the
                // previous items stay on screen while the loading dialog shows. The reset runs on
                // the main thread, where the adapter is told the list is empty.
                new Thread() {
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mRecyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                list.clear();
                                newsListAdapter.notifyDataSetChanged();
                                getData();
                            }
                        });
                        // This runs as soon as the reset is posted, and both callbacks close the
                        // dialog again when the reply arrives.
                        PickUtil.closeDialog(dialog);
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set when a call is accepted, so the one-second window counts from here and not from
            // when the data arrives.
            lastClick = System.currentTimeMillis();
        }
    }
    private void getData() {
        Map<String, String> headmap=new HashMap<>();
        // Same cookie as the title request.
        headmap.put("Cookie", "JSESSIONID="+SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl+"property-item-web/newsContent/public/list")
                .headers(headmap)
                .content(new Gson().toJson(new PublicListRequsetBean(String.valueOf(page), pageSize, typeId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new PublicListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                        smartRefreshLayout.finishRefresh();//关闭刷新
                        smartRefreshLayout.finishLoadMore();
                        // On a request error the placeholder image replaces the list even if
                        // earlier pages are loaded.
                        smartRefreshLayout.setVisibility(View.GONE);
                        stationbitmap_img.setVisibility(View.VISIBLE);//页面加载站位图
                        PickUtil.closeDialog(dialog);
                    }

                    @Override
                    public void onResponse(PublicListBean response, int id) {
                        PickUtil.closeDialog(dialog);
                        smartRefreshLayout.finishRefresh();//关闭刷新
                        smartRefreshLayout.finishLoadMore();
                        Log.e("新闻列表", "onResponse: " + new Gson().toJson(response));

                        // A code of "0" means success; only then are items appended.
                        if (response.getHttpCode().equals("0")) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            stationbitmap_img.setVisibility(View.GONE);

                            List<PublicListBean.DataBean> dataList = response.getData();
                            // Appending gives both modes: a refresh cleared the list before
                            // calling getData, so page 1 fills it from empty, while load-more adds
                            // each page after the last.
                            list.addAll(dataList);

                            //判断列表数据，显示占位图
                            if (list.size() != 0) {
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                stationbitmap_img.setVisibility(View.GONE);
                                newsListAdapter.notifyDataSetChanged();
                                // The reply gives the page count as a string, which is parsed
                                // here; it is read only when the list holds items.
                                pageCount =Integer.valueOf(response.getPages());
                            } else {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }

                            newsListAdapter.notifyDataSetChanged();
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {//这里是对应上面的finishRefresh();//关闭刷新

                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {

                                smartRefreshLayout.finishLoadMore();
                            }

                        }else{
                            if (smartRefreshLayout.getState() == RefreshState.Refreshing) {//这里是对应上面的finishRefresh();//关闭刷新

                                smartRefreshLayout.finishRefresh();
                            }
                            if (smartRefreshLayout.getState() == RefreshState.Loading) {

                                smartRefreshLayout.finishLoadMore();
                            }
                            //判断列表数据，显示占位图
                            if (list.size()==0) {
                                smartRefreshLayout.setVisibility(View.GONE);
                                stationbitmap_img.setVisibility(View.VISIBLE);
                            }
                            newsListAdapter.notifyDataSetChanged();
                            // Code "10003" means the login has expired; any other failure code
                            // shows the network message.
                            if(response.getHttpCode().equals("10003")){
                                Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getActivity(), "请查看网络连接是否正常", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }


//滑动切换不同标题的新闻

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Example: a fling from x 300 to x 220 moves 80 px leftward, 80 > 50, so flingLeft
            // selects the next title; a move of 40 px does nothing.
            if (e1.getX()-e2.getX()> FLING_MIN_DISTANCE
                    && Math.abs(velocityX)>FLING_MIN_VELOCITY) {
                //由右向左滑动
                flingLeft();
                // The touch listener ignores this result and returns false, so the list still
                // scrolls.
                return true;

            } else if (e2.getX()-e1.getX()> FLING_MIN_DISTANCE
                    && Math.abs(velocityX)>FLING_MIN_VELOCITY) {
                //由左向右滑动
                flingRight();
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    public void flingLeft(){//向左滑动
        // At the last tab a left fling changes nothing.
        if(pos<listtitle.size()-1) {
            pos++;
            TabLayout.Tab tabAt = tablayout_news.getTabAt(pos);
            // select runs onTabSelected, whose getRefresh sets lastClick; the getRefresh on the
            // next line then falls inside one second and does nothing.
            tabAt.select();
            getRefresh();//切换标题的时候调用获取新闻列表数据方法；
        }
       Log.e("pos", "flingLeft: "+pos );
    }
    public void flingRight(){//向右滑动
        // At the first tab a right fling changes nothing.
        if(pos>0&&pos<listtitle.size()) {
            pos--;
            TabLayout.Tab tabAt = tablayout_news.getTabAt(pos);
            tabAt.select();
            getRefresh();//切换标题的时候调用获取新闻列表数据方法；
        }
        Log.e("pos", "flingRight: "+pos );
    }
    public void tabclick(){//点击切换标题item时刷新新闻页面

        // Shares getRefresh's one-second limit with flings and the initial load.
        getRefresh();
    }
}
