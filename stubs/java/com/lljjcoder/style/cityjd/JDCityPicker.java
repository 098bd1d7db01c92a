// Stand-in for citypicker's JDCityPicker: a bottom dialog in the JD style. The chosen levels show as
// tabs on top (tap one to choose it again) and a list offers the entries of the current level.
// It picks province / city (/ district (/ street)) from a small built-in sample of regions.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {

    private static final int SELECTED_COLOR = 0xFFE4393C;
    private static final int TEXT_COLOR = 0xFF333333;

    /**
     * Sample region tree, one entry per line: level (P province, C city, D district, S street),
     * region code, name. Each entry belongs to the nearest entry of the level above it.
     */
    private static final String[] REGIONS = {
            "P|110000|北京市",
            "C|110100|北京市",
            "D|110101|东城区",
            "S|110101001|东华门街道", "S|110101002|景山街道", "S|110101003|交道口街道",
            "D|110102|西城区",
            "S|110102001|西长安街街道", "S|110102003|新街口街道", "S|110102007|月坛街道",
            "D|110105|朝阳区",
            "S|110105001|建外街道", "S|110105002|朝外街道", "S|110105003|呼家楼街道",
            "D|110108|海淀区",
            "S|110108001|万寿路街道", "S|110108002|永定路街道", "S|110108003|羊坊店街道",
            "P|310000|上海市",
            "C|310100|上海市",
            "D|310101|黄浦区",
            "S|310101002|南京东路街道", "S|310101013|外滩街道", "S|310101015|半淞园路街道",
            "D|310104|徐汇区",
            "S|310104003|天平路街道", "S|310104004|湖南路街道", "S|310104007|斜土路街道",
            "D|310115|浦东新区",
            "S|310115004|潍坊新村街道", "S|310115005|陆家嘴街道", "S|310115007|周家渡街道",
            "P|440000|广东省",
            "C|440100|广州市",
            "D|440104|越秀区",
            "S|440104003|北京街道", "S|440104004|六榕街道", "S|440104005|流花街道",
            "D|440106|天河区",
            "S|440106001|五山街道", "S|440106002|员村街道", "S|440106003|车陂街道",
            "C|440300|深圳市",
            "D|440304|福田区",
            "S|440304001|南园街道", "S|440304002|园岭街道", "S|440304003|福田街道",
            "D|440305|南山区",
            "S|440305001|南头街道", "S|440305002|南山街道", "S|440305003|沙河街道",
            "P|330000|浙江省",
            "C|330100|杭州市",
            "D|330102|上城区",
            "S|330102001|清波街道", "S|330102003|湖滨街道", "S|330102004|小营街道",
            "D|330106|西湖区",
            "S|330106001|北山街道", "S|330106002|西溪街道", "S|330106003|灵隐街道",
            "C|330200|宁波市",
            "D|330203|海曙区",
            "S|330203001|南门街道", "S|330203002|江厦街道", "S|330203003|西门街道",
            "P|510000|四川省",
            "C|510100|成都市",
            "D|510104|锦江区",
            "S|510104020|春熙路街道", "S|510104021|书院街街道", "S|510104022|合江亭街道",
            "D|510107|武侯区",
            "S|510107001|浆洗街街道", "S|510107002|望江路街道", "S|510107003|玉林街道",
    };

    private Context mContext;
    private JDCityConfig mConfig = new JDCityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    private Region mRoot;
    private Dialog mDialog;
    private LinearLayout mTabs;
    private ListView mListView;
    private final Region[] mChosen = new Region[4];
    private int mLevel;
    private int mLevels;

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(JDCityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        mRoot = parseRegions();
        mLevels = levelsOf(mConfig.getShowType());
        for (int i = 0; i < mChosen.length; i++) {
            mChosen[i] = null;
        }
        mLevel = 0;
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(buildContent());
        mDialog.setCanceledOnTouchOutside(true);
        showLevel(0);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dp(420));
        }
    }

    private static int levelsOf(JDCityConfig.ShowType type) {
        if (type == JDCityConfig.ShowType.PRO_CITY) {
            return 2;
        }
        if (type == JDCityConfig.ShowType.PRO_CITY_DIS_STREET) {
            return 4;
        }
        return 3;
    }

    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(mContext);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(mContext);
        title.setText("所在地区");
        title.setTextSize(16);
        title.setTextColor(TEXT_COLOR);
        title.setGravity(Gravity.CENTER);
        title.setPadding(dp(44), dp(12), 0, dp(12));
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = new TextView(mContext);
        close.setText("✕");
        close.setTextSize(16);
        close.setTextColor(0xFF999999);
        close.setPadding(dp(14), dp(12), dp(14), dp(12));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        header.addView(close);
        root.addView(header);

        mTabs = new LinearLayout(mContext);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        mTabs.setPadding(dp(8), 0, dp(8), 0);
        root.addView(mTabs);

        View line = new View(mContext);
        line.setBackgroundColor(0xFFEEEEEE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mListView = new ListView(mContext);
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRegionChosen((Region) parent.getItemAtPosition(position));
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private List<Region> entriesOf(int level) {
        Region parent = level == 0 ? mRoot : mChosen[level - 1];
        return parent == null ? new ArrayList<Region>() : parent.children;
    }

    private void showLevel(int level) {
        mLevel = level;
        final List<Region> entries = entriesOf(level);
        final Region chosen = mChosen[level];
        mListView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return entries.size();
            }

            @Override
            public Object getItem(int position) {
                return entries.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                Region region = entries.get(position);
                view.setText(region.name);
                view.setTextSize(14);
                view.setPadding(dp(16), dp(11), dp(16), dp(11));
                view.setTextColor(region == chosen ? SELECTED_COLOR : TEXT_COLOR);
                return view;
            }
        });
        refreshTabs();
    }

    private void refreshTabs() {
        mTabs.removeAllViews();
        for (int i = 0; i <= mLevel; i++) {
            TextView tab = new TextView(mContext);
            tab.setText(mChosen[i] != null ? mChosen[i].name : "请选择");
            tab.setTextSize(14);
            tab.setTextColor(i == mLevel ? SELECTED_COLOR : TEXT_COLOR);
            tab.setPadding(dp(8), dp(10), dp(8), dp(10));
            final int level = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            mTabs.addView(tab);
        }
    }

    private void onRegionChosen(Region region) {
        if (mChosen[mLevel] != region) {
            mChosen[mLevel] = region;
            for (int i = mLevel + 1; i < mChosen.length; i++) {
                mChosen[i] = null;
            }
        }
        if (mLevel + 1 < mLevels && !region.children.isEmpty()) {
            showLevel(mLevel + 1);
            return;
        }
        mDialog.dismiss();
        if (mListener == null) {
            return;
        }
        // Levels the picker did not ask for repeat the deepest chosen one, so every argument is set.
        Region deepest = region;
        Region province = mChosen[0];
        Region city = mChosen[1] != null ? mChosen[1] : deepest;
        Region district = mChosen[2] != null ? mChosen[2] : deepest;
        Region street = mChosen[3] != null ? mChosen[3] : district;
        mListener.onSelected(new ProvinceBean(province.code, province.name),
                new CityBean(city.code, city.name),
                new DistrictBean(district.code, district.name),
                new DistrictBean(street.code, street.name));
    }

    /**
     * Builds the tree only from the sample in REGIONS, so a region outside these five provinces
     * cannot be picked in this stub, unlike citypicker, which loads its full national region data
     * from its assets.
     */
    private static Region parseRegions() {
        Region root = new Region("", "");
        Region[] last = new Region[4];
        for (String line : REGIONS) {
            String[] parts = line.split("\\|");
            int level = "PCDS".indexOf(parts[0].charAt(0));
            Region region = new Region(parts[1], parts[2]);
            Region parent = level == 0 ? root : last[level - 1];
            parent.children.add(region);
            last[level] = region;
        }
        return root;
    }

    private static class Region {
        final String code;
        final String name;
        final List<Region> children = new ArrayList<>();

        Region(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
