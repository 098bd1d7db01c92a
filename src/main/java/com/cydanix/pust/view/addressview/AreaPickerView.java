/*
 * Builds its layout in code: a title above a list that shows the labels of the current level.
 * chosen holds one index per level, and level says which list is showing. Each tap stores its row
 * index, then either moves one level down and refills the list through showLevel, or dismisses and
 * reports the indexes. The indexes are list positions, so they line up with addressBeans and its
 * children lists.
 */
package com.cydanix.pust.view.addressview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that picks a province, then one of its cities, then one of its areas. The
 * callback gets the chosen indexes: {province, city, area}, or {province, city} for a city
 * without areas.
 */
public class AreaPickerView extends Dialog {

    private final List<AddressBean> addressBeans;
    private AreaPickerViewCallback areaPickerViewCallback;
    /**
     * Row index picked at each level, in the order province, city, area; entries below the current
     * level can still hold values from an earlier round.
     */
    private final int[] chosen = new int[3];
    /**
     * 0 shows provinces, 1 shows the cities of chosen[0], and 2 shows the areas of chosen[0] and
     * chosen[1].
     */
    private int level;
    private TextView title;
    private ArrayAdapter<String> adapter;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans == null ? new ArrayList<AddressBean>() : addressBeans;
    }

    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /** Opens on the province level; a previous choice (may be null) is where it starts from. */
    public void setSelect(int... value) {
        // Only the first three values are copied, and the province list is always shown first
        // because level is reset here.
        level = 0;
        if (value != null) {
            for (int i = 0; i < value.length && i < 3; i++) {
                chosen[i] = value[i];
            }
        }
        // adapter exists only after onCreate; before that, onCreate's own showLevel call draws the
        // list.
        if (adapter != null) {
            showLevel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        title.setTextSize(16);
        root.addView(title);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        // The list height is 360dp in pixels, e.g. 1080 px at density 3.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (360 * context.getResources().getDisplayMetrics().density)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel();
    }

    private void pick(int position) {
        // Example: tapping row 4 on the city list stores chosen[1] = 4.
        chosen[level] = position;
        if (level == 0) {
            level = 1;
            showLevel();
            return;
        }
        // At level 1, chosen[1] was just set by this tap; at level 2 it holds the city tapped
        // before.
        AddressBean.CityBean city = addressBeans.get(chosen[0]).getChildren().get(chosen[1]);
        // Only a city with a non-empty area list opens a third level; otherwise the city itself is
        // the final choice.
        if (level == 1 && city.getChildren() != null && !city.getChildren().isEmpty()) {
            level = 2;
            showLevel();
            return;
        }
        // The dialog is dismissed before the callback runs.
        dismiss();
        if (areaPickerViewCallback != null) {
            // Example: a third tap on area row 2 reports {3, 4, 2}, while a city without areas
            // reports {3, 4}.
            if (level == 2) {
                areaPickerViewCallback.callback(chosen[0], chosen[1], chosen[2]);
            } else {
                areaPickerViewCallback.callback(chosen[0], chosen[1]);
            }
        }
    }

    private void showLevel() {
        List<String> labels = new ArrayList<>();
        if (level == 0) {
            title.setText("请选择省份");
            for (AddressBean p : addressBeans) {
                labels.add(p.getLabel());
            }
        } else if (level == 1) {
            title.setText("请选择城市");
            for (AddressBean.CityBean c : addressBeans.get(chosen[0]).getChildren()) {
                labels.add(c.getLabel());
            }
        } else {
            title.setText("请选择区县");
            for (AddressBean.CityBean.AreaBean a : addressBeans.get(chosen[0]).getChildren().get(chosen[1]).getChildren()) {
                labels.add(a.getLabel());
            }
        }
        // The rows are swapped inside the one adapter made in onCreate, so the ListView keeps the
        // same adapter across levels.
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
    }
}
