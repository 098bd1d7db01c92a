/*
 * Shows a tree of departments using four row layouts chosen by each item's type, 0 to 3. Each row
 * has a selection radio and an arrow for items that have children. Tapping the name or the arrow
 * expands or collapses the row through the library's expandable support, while radio taps go to
 * the host through child clicks. In home-select mode only type-3 rows show a radio.
 */
package com.cydanix.pust.mode.adapter.oldAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.view.activity.module.notice.WaibuMode;

import java.util.List;

public class WaiBuDeparMentListAdapter extends BaseMultiItemQuickAdapter<WaibuMode, BaseViewHolder> {
    /**
     * When true, only type-3 rows get a radio; otherwise every row shows one.
     */
    private boolean isHomeSelect;


    public WaiBuDeparMentListAdapter(List<WaibuMode> data, boolean isHomeSelect) {
        super(data);
        addItemType(0, R.layout.item_wbfw);
        addItemType(1, R.layout.item_wbfw_1);
        addItemType(2, R.layout.item_wbfw_2);
        addItemType(3, R.layout.item_wbfw_3);
        this.isHomeSelect=isHomeSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaibuMode item) {
        helper.addOnClickListener(R.id.radioIv);
        helper.setText(R.id.textView, item.getName());
        // The library's setVisible uses INVISIBLE rather than GONE, so rows without children keep
        // the arrow's space. A null or empty child map hides the arrow.
        helper.setVisible(R.id.iv_title_back, (item.getChildMap() != null && item.getChildMap().size() > 0));

        ImageView radioIv = helper.getView(R.id.radioIv);
        if(isHomeSelect){
            if (item.getItemType() == 3) {
                radioIv.setVisibility(View.VISIBLE);
            } else {
                radioIv.setVisibility(View.GONE);
            }
        }else {
            radioIv.setVisibility(View.VISIBLE);
        }
        // The icon only mirrors the item's select flag; the host must change the flag and refresh
        // the row.
        if (item.isSelect()) {
            radioIv.setImageResource(R.mipmap.icon_del_yes);
        } else {
            radioIv.setImageResource(R.mipmap.icon_del_no);
        }

        // The position is read when the tap happens, not when the row is bound, because expanding
        // or collapsing other rows shifts positions.
        helper.itemView.findViewById(R.id.iv_title_back).setOnClickListener(view -> {
            int pos = helper.getAdapterPosition();
            if (item.isExpanded()) {
                collapse(pos);
            } else {
                expand(pos);
            }
        });
        // The name text toggles the row exactly like the arrow does, giving a larger tap target.
        helper.itemView.findViewById(R.id.textView).setOnClickListener(view -> {
            int pos = helper.getAdapterPosition();
            if (item.isExpanded()) {
                collapse(pos);
            } else {
                expand(pos);
            }
        });

    }
}
