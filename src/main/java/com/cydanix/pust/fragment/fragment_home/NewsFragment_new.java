/*
 * Builds a news screen whose tabs come from a server list of news types, with each tab paired to a
 * NewsDeatliListFragment page in a ViewPager. Creating the view starts getTabData. Its callback
 * puts a fixed tab with an empty id first and, on success, appends the returned types, then calls
 * setTab. setTab makes one tab and one page fragment per entry in listtitle. initViewPager then
 * sets the adapter and two listeners that keep the selected tab and the shown page in step, and
 * swap the selected tab's label for a larger text view in the base colour.
 */
package com.cydanix.pust.fragment.fragment_home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cydanix.pust.R;
import com.cydanix.pust.Util.Constant;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.bean.KeyBean;
import com.cydanix.pust.callback.KeyCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Call;
import okhttp3.MediaType;

public class NewsFragment_new extends Fragment {
    private TabLayout tablayout_news;
    private ViewPager viewPager;
    /**
     * Tab entries in display order; index i here matches tab position i and page i in
     * mPhotoDetailFragmentList.
     */
    private ArrayList<KeyBean.DataBean> listtitle = new ArrayList<>();
    private int pos = 0;
    /**
     * Page fragments built by setTab, one per entry of listtitle, and handed to the pager adapter
     * as the same list instance.
     */
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<>();


    public NewsFragment_new() {
        // Required empty public constructor
    }

    public static NewsFragment_new newInstance(String param1) {
        NewsFragment_new fragment = new NewsFragment_new();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Tells the AutoSize library that this fragment uses custom adaptation settings before its
        // views are looked up.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        tablayout_news = view.findViewById(R.id.tablayout_news);
        viewPager = view.findViewById(R.id.vp_fragment_news);
        getTabData();
    }

    /**
     * Both lists are cleared before the request, so the callback starts from empty and the fixed
     * first entry always lands at index 0.
     */
    private void getTabData() {
        listtitle.clear();
        mPhotoDetailFragmentList.clear();
        Map<String, String> headersMap = new HashMap<>();
        // The session id kept by SPUtil is sent as a JSESSIONID cookie so the server can tie the
        // request to the logged-in user.
        headersMap.put("Cookie", "JSESSIONID=" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils.postString().url(Constant.BaseUrl1 + "property-system-web/system/newsType/public/key")
                .headers(headersMap).content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new KeyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request the screen still gets one tab with an empty id, so setTab
                // and the pager are built with a single page.
                KeyBean.DataBean dataBean=new KeyBean.DataBean();
                dataBean.setName("全部");
                dataBean.setId("");
                listtitle.add(dataBean);
                setTab();
            }

            @Override
            public void onResponse(KeyBean response, int id) {
                Log.e("key", "onResponse: " + new Gson().toJson(response));
                try {
                    // The fixed empty-id entry is added before the server types, so with three
                    // returned types the tabs are that entry plus those three, four in all.
                    KeyBean.DataBean dataBean=new KeyBean.DataBean();
                    dataBean.setName("全部");
                    dataBean.setId("");
                    listtitle.add(dataBean);
                    if (response.getData() != null) {
                        listtitle .addAll(response.getData());
                    }
                    // Any exception in this block, including one thrown inside setTab, is caught
                    // and ignored.
                    setTab();
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Runs only when listtitle has entries; each pass adds the tab and its page together so tab
     * index and page index stay equal.
     */
    private void setTab() {
        try {
            if (listtitle.size() != 0) {
                for (int i = 0; i < listtitle.size(); i++) {
                    TabLayout.Tab tab = tablayout_news.newTab();
                    tab.setTag(i);
                    tab.setText(listtitle.get(i).getName());
                    // Tab 0 starts selected, so it gets the selected style of size 18 in
                    // base_color; every other tab gets size 17 in black1, matching onTabSelected
                    // and onTabUnselected.
                    if (i == 0) {
                        TextView textView = new TextView(getActivity());
                        float size = 18;
                        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so
                        // selected_size is 18 and the text ends up at 18 sp.
                        float selected_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected_size);
                        textView.setTextColor(getResources().getColor(R.color.base_color));
                        textView.setText(tab.getText());
                        textView.setGravity(Gravity.CENTER);
                        tab.setCustomView(textView);
                    } else {
                        TextView textView = new TextView(getActivity());
                        float size = 17;
                        float selected_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected_size);
                        textView.setTextColor(getResources().getColor(R.color.black1));
                        textView.setText(tab.getText());
                        textView.setGravity(Gravity.CENTER);
                        tab.setCustomView(textView);
                    }
                    tablayout_news.addTab(tab);
                    NewsDeatliListFragment frag = new NewsDeatliListFragment();
                    Bundle bundle = new Bundle();
                    // Each page receives the type id under the key "id"; for the fixed first tab
                    // this id is empty.
                    bundle.putString("id", listtitle.get(i).getId());
                    frag.setArguments(bundle);
                    mPhotoDetailFragmentList.add(frag);
                }
                initViewPager();
            }
        } catch (Exception e) {

        }


    }

    private void initViewPager() {
        FragmentManager fm = getChildFragmentManager();
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, mPhotoDetailFragmentList);

        viewPager.setAdapter(mfpa);
        // The offscreen limit equals the number of tabs, so every page is kept alive once created
        // instead of being destroyed when scrolled away.
        viewPager.setOffscreenPageLimit(listtitle.size());

        tablayout_news.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old custom view is cleared first, then a new styled TextView is set, so the
                // tab keeps only one label view.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                float size = 18;
                float selected_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected_size);
                textView.setTextColor(getResources().getColor(R.color.base_color));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
                // Selecting a tab moves the pager to the same index, which relies on tab and page
                // positions matching.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                float size = 17;
                float selected_size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected_size);
                textView.setTextColor(getResources().getColor(R.color.black1));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager selects the matching tab, which fires onTabSelected to restyle
                // it; its setCurrentItem call then targets the page already shown.
                tablayout_news.getTabAt(position).select();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Serves the pages from the list built by setTab; titles are read from listtitle, so both
     * lists must stay the same length.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> listfragment;
        private FragmentManager fragmetnmanager;

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return listtitle.get(position).getName();
        }

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment) {
            super(fm);
            this.fragmetnmanager = fm;
            this.listfragment = listfragment;
        }

        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);
        }


        @Override
        public int getCount() {
            return listfragment.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes the ViewPager treat every page as changed whenever
            // notifyDataSetChanged is called, so all pages are rebuilt.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
