/*
 * Builds a tabbed news page whose tab list comes from a server request made when the view is
 * created. getTabData posts an empty JSON body with the session cookie, and both its error and
 * success callbacks rebuild listtitle starting from one fixed entry with an empty id before
 * calling setTab. setTab creates one tab and one NewsItemListFragment per entry in the same order,
 * so tab i, listtitle entry i and page i always line up. initViewPager then attaches the pages and
 * links tab and page selection in both directions.
 */
package com.cydanix.pust.fragment_two;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.cydanix.pust.view.activity.homePage.discover.NewsItemListFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Call;
import okhttp3.MediaType;

public class NewsPageFragment extends Fragment {
    private TabLayout tablayout_news;
    private ViewPager viewPager;
    /**
     * Entries drive both tab labels and page ids; index i here matches tab i and page i.
     */
    private ArrayList<KeyBean.DataBean> listtitle = new ArrayList<>();
    private int pos = 0;
    /**
     * Filled in step with listtitle by setTab and handed by reference to the pager adapter.
     */
    private List<Fragment> mPhotoDetailFragmentList = new ArrayList<>();

    public NewsPageFragment() {

    }

    public static NewsPageFragment newInstance(String param1) {
        NewsPageFragment fragment = new NewsPageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_newspage, container, false);
        // The tabs and pages appear only later, when the network callback runs setTab.
        initView(view);

        return view;
    }

    private void initView(View view) {
        // AutoSizeConfig is a singleton, so this switches its custom-fragment option on for the
        // whole app, not just this fragment.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        tablayout_news = (TabLayout) view.findViewById(R.id.tablayout_news);
        viewPager = (ViewPager) view.findViewById(R.id.vp_fragment_news);
        getTabData();
    }

    private void getTabData() {
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null session id into the literal text "null" rather than
        // omitting the header value.
        map.put("Cookie", "" + SPUtil.getUserSessionId(getActivity()));
        OkHttpUtils
                .postString()
                .url(Constant.BaseUrl + "property-system-web/system/newsType/public/key")
                .headers(map)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new KeyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("newsType", "Exception: " + e);
                        // Both lists are cleared together so the next setTab rebuilds tabs and
                        // pages from index 0 in step.
                        listtitle.clear();
                        mPhotoDetailFragmentList.clear();
                        KeyBean.DataBean dataBean = new KeyBean.DataBean();
                        dataBean.setName("全部");
                        // The empty id goes into the "id" argument of the first page, just like a
                        // server-supplied id would.
                        dataBean.setId("");
                        listtitle.add(dataBean);
                        setTab();
                    }

                    @Override
                    public void onResponse(KeyBean response, int id) {
                        Log.e("newsType", "onResponse: " + new Gson().toJson(response));
                        // Any exception while merging the response or building tabs is only
                        // logged, leaving the page without tabs.
                        try {
                            listtitle.clear();
                            mPhotoDetailFragmentList.clear();
                            KeyBean.DataBean dataBean = new KeyBean.DataBean();
                            dataBean.setName("全部");
                            dataBean.setId("");
                            listtitle.add(dataBean);
                            // If the response or its data list is missing, only the leading entry is shown.
                            if (response != null && response.getData() != null) {
                                // Server entries follow the fixed entry, so with 3 returned types
                                // there are 4 tabs at positions 0 to 3.
                                listtitle.addAll(response.getData());
                            }
                            setTab();
                        } catch (Exception e) {
                            Log.e("newsType", "Exception: " + e);
                        }

                    }
                });

    }

    private void setTab() {
        try {
            // Both shown callers add the fixed entry first, so the list holds at least one item on
            // these paths.
            if (listtitle.size() != 0) {
                for (int i = 0; i < listtitle.size(); i++) {

                    TabLayout.Tab tab = tablayout_news.newTab();
                    tab.setTag(i);
                    tab.setText(listtitle.get(i).getName());
                    // The selection listener is registered only after this loop, so the first tab,
                    // which TabLayout selects when added, gets its selected style here by hand.
                    if (i == 0) {
                        TextView textView = new TextView(getActivity());
                        // Applying COMPLEX_UNIT_PX returns the number unchanged (18 stays 18.0),
                        // and it is then set as sp, giving 18sp text.
                        float selectedSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
                        textView.setTextColor(getResources().getColor(R.color.base_color));
                        textView.setText(tab.getText());
                        textView.setGravity(Gravity.CENTER);
                        tab.setCustomView(textView);
                    } else {
                        TextView textView = new TextView(getActivity());
                        // Same conversion as above gives 16sp for unselected tabs.
                        float selectedSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
                        textView.setTextColor(getResources().getColor(R.color.black1));
                        textView.setText(tab.getText());
                        textView.setGravity(Gravity.CENTER);
                        tab.setCustomView(textView);
                    }
                    tablayout_news.addTab(tab);
                    NewsItemListFragment itemfg = new NewsItemListFragment();
                    Bundle bundle = new Bundle();
                    // Each page learns which news type to show only through this "id" argument.
                    bundle.putString("id", listtitle.get(i).getId());
                    itemfg.setArguments(bundle);
                    mPhotoDetailFragmentList.add(itemfg);
                }
                // The adapter is created once every page is in the list, so its count matches the
                // number of tabs.
                initViewPager();
            }
        } catch (Exception e) {

        }

    }

    private void initViewPager() {
        FragmentManager fm = getChildFragmentManager();
        // The child manager is used because the pages live inside this fragment rather than
        // directly in the activity.
        myFragmentPagerAdapter mfpa = new myFragmentPagerAdapter(fm, mPhotoDetailFragmentList);
        viewPager.setAdapter(mfpa);
        // Setting the limit to the tab count keeps every page alive, e.g. 5 tabs gives a limit of
        // 5, so pages are not rebuilt when swiping far away.
        viewPager.setOffscreenPageLimit(listtitle.size());
        // Tab and page selection drive each other; picking a tab moves the pager, whose
        // onPageSelected selects the same tab again, which lands in the empty onTabReselected and
        // ends the loop.
        tablayout_news.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old custom view is dropped and a fresh TextView in the selected style (18sp,
                // base colour) replaces it.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                float selectedSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
                textView.setTextColor(getResources().getColor(R.color.base_color));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the tab to the unselected style (16sp, black1) so only one tab looks
                // selected.
                tab.setCustomView(null);
                TextView textView = new TextView(getActivity());
                float selectedSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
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
                // Positions agree because tabs and pages were created in the same loop.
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
     * Serves pages from the list passed in and titles from the outer listtitle, both indexed by
     * the same position.
     */
    class myFragmentPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fragmetnmanager;
        private List<Fragment> listfragment;

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return listtitle.get(position).getName();
        }

        public myFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmetnmanager = fm;
            listfragment = list;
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
            // POSITION_NONE makes the pager treat every item as changed on notifyDataSetChanged,
            // so it re-instantiates each page rather than keeping stale ones.
            return POSITION_NONE;
        }

    }

}
