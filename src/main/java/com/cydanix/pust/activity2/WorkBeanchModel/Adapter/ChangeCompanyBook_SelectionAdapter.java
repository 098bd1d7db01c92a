/*
 * Binds each node of a tree list to a row that shows one of two layouts, picked by the node bean's
 * tag: tag "0" gets the first layout with logo, status icon and switch button, and any other tag
 * gets the second layout with a name and switch button. Each button's look comes from the bean's
 * open status, the stored change type from SPUtil, and whether the row matches the stored user
 * company or community. Taps on the two buttons go to two separately registered listeners, which
 * receive the position, node id and node name. Both listeners must be set before a row's button
 * can be tapped.
 */
package com.cydanix.pust.activity2.WorkBeanchModel.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydanix.pust.R;
import com.cydanix.pust.Util.GlideUtil;
import com.cydanix.pust.Util.SPUtil;
import com.cydanix.pust.mode.adapter.TreeListViewNewAdapter;
import com.cydanix.pust.mode.bean.NewDateBean.ChangeCompanyDateBean;
import com.multilevel.treelist.Node;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChangeCompanyBook_SelectionAdapter extends TreeListViewNewAdapter {
    private int selectedPosition = -1;
    private ItemOnClickListener mItemOnClickListener;
    private ItemImgOnClickListener mItemimgOnClickListener;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Forwards every argument unchanged to the base tree adapter, including the two icon
     * arguments.
     */
    public ChangeCompanyBook_SelectionAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    /**
     * Same as the other constructor, but without the icon arguments.
     */
    public ChangeCompanyBook_SelectionAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    /**
     * 点击选择
     */
    @Override
    public void setChecked(Node node, boolean checked) {
        super.setChecked(node, checked);
    }


    /**
     * Uses the ViewHolder pattern: a new row is inflated and its views are looked up once, then
     * reused rows fetch the holder from their tag. Because rows are recycled, every visibility,
     * background and text set below must be set on every bind. Otherwise a row would show values
     * left over from a different node.
     */
    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the row's layout params without
            // adding the row to the ListView twice.
            convertView = mInflater.inflate(R.layout.item_changcompany, parent, false);
            holder = new ViewHolder();
            holder.ll_item_changecompany1 = (RelativeLayout) convertView.findViewById(R.id.ll_item_changecompany1);
            holder.ll_item_changecompany2 =  convertView.findViewById(R.id.ll_item_changecompany2);
            holder.iv_icon_zzjg = convertView.findViewById(R.id.iv_icon_zzjg);
            holder.iv_type = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.item_name_changecompany = (TextView) convertView.findViewById(R.id.item_name_changecompany);
            holder.bt_qiehuan_changecompany = (RelativeLayout) convertView.findViewById(R.id.bt_qiehuan_changecompany);
            holder.iv_jingyong = (ImageView) convertView.findViewById(R.id.iv_jingyong);
            holder.tv_qiehuan_changecompany = (TextView) convertView.findViewById(R.id.tv_qiehuan_changecompany);
            holder.item_name_changecompany1 = (TextView) convertView.findViewById(R.id.item_name_changecompany1);
            holder.bt_qiehuan_changecompany1 = (RelativeLayout) convertView.findViewById(R.id.bt_qiehuan_changecompany1);
            holder.iv_jingyong1 = (ImageView) convertView.findViewById(R.id.iv_jingyong1);
            holder.tv_qiehuan_changecompany1 = (TextView) convertView.findViewById(R.id.tv_qiehuan_changecompany1);
            holder.hengxianview1 =  convertView.findViewById(R.id.hengxianview1);
            holder.hengxianview4 =  convertView.findViewById(R.id.hengxianview4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_name_changecompany.setText(node.getName());
        // Every node's bean must be a ChangeCompanyDateBean, or this cast throws
        // ClassCastException. Its tag, num, checkStatus and openStatus must also be non-null,
        // because equals and switch are called on them directly.
        final ChangeCompanyDateBean changeCompanyDateBean=(ChangeCompanyDateBean) node.bean;
        if (changeCompanyDateBean.getTag().equals("0")){
            holder.ll_item_changecompany1.setVisibility(View.VISIBLE);
            holder.ll_item_changecompany2.setVisibility(View.GONE);

            GlideUtil.setImageUrl_yuan(mContext,changeCompanyDateBean.getCompanyloge(),holder.iv_icon_zzjg);
            // A checkStatus other than "0", "1" or "2" matches no case, so iv_type keeps the
            // background of whatever node last used this recycled row.
            switch (changeCompanyDateBean.getCheckStatus()){
                case "0":
                    holder.iv_type.setBackgroundResource(R.mipmap.icon_weirenzheng);
                    break;
                case "1":
                    holder.iv_type.setBackgroundResource(R.mipmap.icon_shenghezhong);
                    break;
                case "2":
                    holder.iv_type.setBackgroundResource(R.mipmap.icon_yirenzheng);
                    break;
            }
            // The divider is shown only for num "1" and hidden for "0" and "2". Any other num
            // leaves the divider as the recycled row had it.
            if (changeCompanyDateBean.getNum().equals("0")){
                holder.hengxianview1.setVisibility(View.GONE);
            }else if (changeCompanyDateBean.getNum().equals("1")){
                holder.hengxianview1.setVisibility(View.VISIBLE);
            }else if (changeCompanyDateBean.getNum().equals("2")){
                holder.hengxianview1.setVisibility(View.GONE);
            }
            // In "company" mode, only enabled rows get the normal button, and only the row whose
            // name and id both equal the stored user company gets a filled blue background with
            // white text. For example, with a stored name "A" and id "7", a row with name "A" and
            // id "8" fails the id test and gets the outlined style.
            if (SPUtil.getchangeType(mContext).equals("company")){
                // Any openStatus other than "1" counts as disabled. The row then shows the
                // disabled icon and a grey button labelled for the disabled state, whatever the
                // change type.
                if (!changeCompanyDateBean.getOpenStatus().equals("1")){
                    holder.iv_jingyong.setVisibility(View.VISIBLE);
                    holder.bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_shape5));
                    holder.tv_qiehuan_changecompany.setText("禁用");
                    holder.tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    holder.iv_jingyong.setVisibility(View.GONE);
                    if (SPUtil.getUserCompanyName(mContext).equals(changeCompanyDateBean.getCompanyname())&&
                            SPUtil.getUserCompanyId(mContext).equals(changeCompanyDateBean.getCompanyid())){
                        holder.bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_shape5));
                        holder.tv_qiehuan_changecompany.setText("切换");
                        holder.tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.white));
                    }else {
                        holder.bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                        holder.tv_qiehuan_changecompany.setText("切换");
                        holder.tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.base_color));
                    }
                }
            }else {
                // Outside "company" mode, no first-layout row is highlighted. Every enabled row
                // gets the same outlined button with base-colour text.
                if (!changeCompanyDateBean.getOpenStatus().equals("1")){
                    holder.iv_jingyong.setVisibility(View.VISIBLE);
                    holder.bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_shape5));
                    holder.tv_qiehuan_changecompany.setText("禁用");
                    holder.tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    holder.iv_jingyong.setVisibility(View.GONE);
                    holder.bt_qiehuan_changecompany.setBackground(mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                    holder.tv_qiehuan_changecompany.setText("切换");
                    holder.tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.base_color));
                }
            }
        }else {
            holder.ll_item_changecompany1.setVisibility(View.GONE);
            holder.ll_item_changecompany2.setVisibility(View.VISIBLE);
            // The second layout shows the bean's company name here, whereas the first layout shows
            // node.getName().
            holder.item_name_changecompany1.setText(changeCompanyDateBean.getCompanyname());
            // Unlike hengxianview1 above, this divider is hidden only for num "2" and shown for
            // every other value, so it is always reset on bind.
            if (changeCompanyDateBean.getNum().equals("2")){
                holder.hengxianview4.setVisibility(View.GONE);
            }else {
                holder.hengxianview4.setVisibility(View.VISIBLE);
            }
            // In "item" mode the highlighted row is the one matching the stored community name and
            // id, not the company pair used by the first layout.
            if (SPUtil.getchangeType(mContext).equals("item")) {
                if (!changeCompanyDateBean.getOpenStatus().equals("1")) {
                    holder.iv_jingyong1.setVisibility(View.VISIBLE);
                    holder.bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_shape5));
                    holder.tv_qiehuan_changecompany1.setText("禁用");
                    holder.tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.iv_jingyong1.setVisibility(View.GONE);
                    if (SPUtil.getUserCommunityName(mContext).equals(changeCompanyDateBean.getCompanyname()) &&
                            SPUtil.getUserCommunityId(mContext).equals(changeCompanyDateBean.getCompanyid())) {
                        holder.bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_shape5));
                        holder.tv_qiehuan_changecompany1.setText("切换");
                        holder.tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        holder.bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                        holder.tv_qiehuan_changecompany1.setText("切换");
                        holder.tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.base_color));
                    }
                }
            } else {
                // Outside "item" mode, enabled second-layout rows are all drawn with the outlined
                // style and none is highlighted.
                if (!changeCompanyDateBean.getOpenStatus().equals("1")) {
                    holder.iv_jingyong1.setVisibility(View.VISIBLE);
                    holder.bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.btn_grey_shape5));
                    holder.tv_qiehuan_changecompany1.setText("禁用");
                    holder.tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.iv_jingyong1.setVisibility(View.GONE);
                    holder.bt_qiehuan_changecompany1.setBackground(mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                    holder.tv_qiehuan_changecompany1.setText("切换");
                    holder.tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.base_color));
                }
            }
        }
        // Both buttons get new listeners on every bind, so the captured position and node always
        // belong to the current row rather than to a recycled one. Listeners are attached even to
        // rows drawn as disabled, so the callback itself must check the open status if disabled
        // entries must not be switched to.
        holder.bt_qiehuan_changecompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // node.getId() must hold a String, or this cast throws ClassCastException when the
                // button is tapped.
                mItemOnClickListener.itemOnClickListener(v, position,(String) node.getId(),node.getName());
            }
        });
        // This button sits inside the second layout, which is GONE for tag "0" rows, so in
        // practice only one of the two listeners can fire for a given row.
        holder.bt_qiehuan_changecompany1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemimgOnClickListener.ItemImgOnClickListener(v, position,(String) node.getId(),node.getName());
            }
        });
        return convertView;
    }

    /**
     * Caches the looked-up views of one row. The fields without a suffix belong to the first
     * layout, and the fields ending in 1 belong to the second layout, apart from the two dividers.
     */
    private final class ViewHolder {
        RelativeLayout ll_item_changecompany1;
        RelativeLayout ll_item_changecompany2;
        CircleImageView iv_icon_zzjg;
        ImageView iv_type;
        TextView item_name_changecompany;
        TextView tv_qiehuan_changecompany;
        RelativeLayout bt_qiehuan_changecompany;
        ImageView iv_jingyong;

        TextView item_name_changecompany1;
        TextView tv_qiehuan_changecompany1;
        RelativeLayout bt_qiehuan_changecompany1;
        ImageView iv_jingyong1;
        View hengxianview1;
        View hengxianview4;
    }

    /**
     * Receives taps on the first layout's switch button. It replaces any earlier listener and is
     * read on each tap, not at bind time.
     */
    public void setmItemOnClickListener(ItemOnClickListener listener) {
        this.mItemOnClickListener = listener;
    }

    /**
     * Receives taps on the second layout's switch button. It is stored separately, so both
     * listeners need registering if both row kinds appear.
     */
    public void setmImgItemOnClickListener(ItemImgOnClickListener listener) {
        this.mItemimgOnClickListener = listener;
    }
    /**
     * Callback for the first layout's button, with the row position, the node id as a String and
     * the node's display name.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position,String id,String name);
    }
    /**
     * Callback for the second layout's button, with the same arguments as ItemOnClickListener.
     */
    public interface ItemImgOnClickListener {
        void ItemImgOnClickListener(View v, int position,String id,String name);
    }
}
