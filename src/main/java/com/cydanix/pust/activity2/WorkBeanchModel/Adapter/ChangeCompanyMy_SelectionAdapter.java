/*
 * Renders each node of a multilevel tree list as one of two row layouts, chosen by the
 * ChangeCompanyDateBean tag: "0" gives a company row with logo, certification badge and a switch
 * button, and any other tag gives a sub-row with its own name and button. The switch mode read
 * from SPUtil ("company" or "item") decides which rows are compared with the stored user company
 * or community. The comparison then picks one of three looks for each row's button: grey disabled,
 * filled current, or outlined "set as main". Clicks on the two buttons are forwarded with the row
 * position, node id and node name to two listeners that callers register through the setters.
 * Expanding, collapsing and checking nodes stay with TreeListViewNewAdapter.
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

public class ChangeCompanyMy_SelectionAdapter extends TreeListViewNewAdapter {
    /**
     * Starts at -1, meaning no position has been set; only setSelectedPosition writes it.
     */
    private int selectedPosition = -1;// 选中的位置
    /**
     * Receives clicks on the company-row button; it has to be registered through
     * setmItemOnClickListener before a row is clicked, since the click handler calls it directly.
     */
    private ItemOnClickListener mItemOnClickListener;
    /**
     * Receives clicks on the sub-row button; it is registered through setmImgItemOnClickListener
     * and is likewise called without a check.
     */
    private ItemImgOnClickListener mItemimgOnClickListener;
    /**
     * Passes the tree, node list, default expand depth and the expanded/collapsed icon resources
     * straight to the base adapter.
     */
    public ChangeCompanyMy_SelectionAdapter(ListView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }
    /**
     * Same as above but without expand/collapse icons, leaving icon handling to the base adapter's
     * defaults.
     */
    public ChangeCompanyMy_SelectionAdapter(ListView mTree, Context context,
                                        List<Node> datas,
                                        int defaultExpandLevel /** 默认展开几级树 */){
        super(mTree, context, datas, defaultExpandLevel);
    }

    /**
     * Only stores the value; it does not refresh the list, so callers wanting a redraw must notify
     * the adapter themselves.
     */
    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // View lookups happen once per inflated row and are cached in the ViewHolder stored as the
        // view's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_changcompany,parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ll_item_changecompany1=convertView.findViewById(R.id.ll_item_changecompany1);
            viewHolder.ll_item_changecompany2=convertView.findViewById(R.id.ll_item_changecompany2);

            viewHolder.iv_icon_zzjg = convertView.findViewById(R.id.iv_icon_zzjg);
            viewHolder.iv_type       =convertView.findViewById(R.id.iv_type);

            viewHolder.item_name_changecompany = convertView.findViewById(R.id.item_name_changecompany);
            viewHolder.bt_qiehuan_changecompany = convertView.findViewById(R.id.bt_qiehuan_changecompany);
            viewHolder.iv_jingyong = convertView.findViewById(R.id.iv_jingyong);
            viewHolder.tv_qiehuan_changecompany =  convertView.findViewById(R.id.tv_qiehuan_changecompany);

            viewHolder.item_name_changecompany1 = convertView.findViewById(R.id.item_name_changecompany1);
            viewHolder.bt_qiehuan_changecompany1 = convertView.findViewById(R.id.bt_qiehuan_changecompany1);
            viewHolder.iv_jingyong1 = convertView.findViewById(R.id.iv_jingyong1);
            viewHolder.tv_qiehuan_changecompany1 =  convertView.findViewById(R.id.tv_qiehuan_changecompany1);
            viewHolder.hengxianview1=convertView.findViewById(R.id.hengxianview1);
            viewHolder.hengxianview4=convertView.findViewById(R.id.hengxianview4);


            convertView.setTag(viewHolder);
        } else {
            // Because the view is reused, every visibility, background and text below must be set
            // on each branch, or the previous row's state shows through.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_name_changecompany.setText(node.getName());//公司名称
        // The cast assumes every node in the list carries a ChangeCompanyDateBean.
        ChangeCompanyDateBean dateBean = (ChangeCompanyDateBean) node.bean;
        // Tag "0" shows the company layout and hides the sub layout; any other tag does the
        // reverse.
        if(dateBean.getTag().equals("0")){//公司
            viewHolder.ll_item_changecompany1.setVisibility(View.VISIBLE);
            viewHolder.ll_item_changecompany2.setVisibility(View.GONE);
            GlideUtil.setImageUrl_yuan(mContext,dateBean.getCompanyloge(),viewHolder.iv_icon_zzjg);//公司logo
            // A checkStatus other than "0", "1" or "2" matches no case and leaves the badge
            // background from the previous binding.
            switch(dateBean.getCheckStatus()){//0未认证、1审核中、2已认证
                case "0":
                    viewHolder.iv_type.setBackgroundResource(R.mipmap.icon_weirenzheng);
                    break;
                case "1":
                    viewHolder.iv_type.setBackgroundResource(R.mipmap.icon_shenghezhong);
                    break;
                case "2":
                    viewHolder.iv_type.setBackgroundResource(R.mipmap.icon_yirenzheng);
                    break;
            }

            // Only "1" shows the divider; "0" and "2" hide it, and any other value leaves it as
            // the recycled view had it.
            if( dateBean.getNum().equals("0")){
                viewHolder.hengxianview1.setVisibility(View.GONE);
            }else if( dateBean.getNum().equals("1")){
                viewHolder.hengxianview1.setVisibility(View.VISIBLE);
            }else if( dateBean.getNum().equals("2")){
                viewHolder.hengxianview1.setVisibility(View.GONE);
            }
          //判断是切换公司还是切换项目
            if(SPUtil.getchangeType(mContext).equals("company")){//公司

                if(!dateBean.getOpenStatus().equals("1")){//公司状态是非开启的
                    viewHolder.iv_jingyong.setVisibility(View.VISIBLE);//显示禁用
                    viewHolder.bt_qiehuan_changecompany.setBackground( mContext.getResources().getDrawable( R.drawable.btn_grey_shape5));
                    viewHolder.tv_qiehuan_changecompany.setText("禁用");
                    viewHolder.tv_qiehuan_changecompany.setTextColor( mContext.getResources().getColor(R.color.white));
                }else{//开启的
                    viewHolder.iv_jingyong.setVisibility(View.GONE);
                    // Both name and id must equal the stored values; for example a matching id
                    // with a different name still gets the outlined button.
                    if(SPUtil.getUserCompanyName(mContext).equals( dateBean.getCompanyname())&&
                            SPUtil.getUserCompanyId(mContext).equals(dateBean.getCompanyid())){
                        //同一个公司
                        viewHolder.bt_qiehuan_changecompany.setBackground( mContext.getResources().getDrawable(R.drawable.btn_blue_shape5));
                        viewHolder.tv_qiehuan_changecompany.setText("主企业");
                        viewHolder.tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.white));
                    }else{
                        //非同一个公司
                        viewHolder.bt_qiehuan_changecompany.setBackground( mContext.getResources().getDrawable( R.drawable.blue_biankuang));
                        viewHolder.tv_qiehuan_changecompany.setText("设为主企业");
                        viewHolder.tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.base_color));
                    }
                }
            }else{//项目
                // Outside "company" mode, a company row is either disabled or outlined, never
                // marked as current.
                if(!dateBean.getOpenStatus().equals("1")){//公司状态是非开启的
                    viewHolder.iv_jingyong.setVisibility(View.VISIBLE);//显示禁用
                    viewHolder.bt_qiehuan_changecompany.setBackground( mContext.getResources().getDrawable( R.drawable.btn_grey_shape5));
                    viewHolder.tv_qiehuan_changecompany.setText("禁用");
                    viewHolder.tv_qiehuan_changecompany.setTextColor( mContext.getResources().getColor(R.color.white));
                }else{//开启的
                    viewHolder.iv_jingyong.setVisibility(View.GONE);
                    viewHolder.bt_qiehuan_changecompany.setBackground( mContext.getResources().getDrawable( R.drawable.blue_biankuang));
                    viewHolder.tv_qiehuan_changecompany.setText("设为主企业");
                    viewHolder.tv_qiehuan_changecompany.setTextColor(mContext.getResources().getColor(R.color.base_color));
                }

            }

            }else{
            viewHolder.ll_item_changecompany1.setVisibility(View.GONE);
            viewHolder.ll_item_changecompany2.setVisibility(View.VISIBLE);
            viewHolder.item_name_changecompany1.setText(dateBean.getCompanyname());//企业名称

            // Unlike the company row, every num except "2" shows this divider.
            if( dateBean.getNum().equals("2")){
                viewHolder.hengxianview4.setVisibility(View.GONE);
            }else{
                viewHolder.hengxianview4.setVisibility(View.VISIBLE);
            }


            // In "item" mode the sub-row is compared with the stored community name and id instead
            // of the company ones.
            if(SPUtil.getchangeType(mContext).equals("item")){//项目
                if(!dateBean.getOpenStatus().equals("1")){//项目状态是非开启的
                    viewHolder.iv_jingyong1.setVisibility(View.VISIBLE);//显示禁用
                    viewHolder.bt_qiehuan_changecompany1.setBackground( mContext.getResources().getDrawable( R.drawable.btn_grey_shape5));
                    viewHolder.tv_qiehuan_changecompany1.setText("禁用");
                    viewHolder.tv_qiehuan_changecompany1.setTextColor( mContext.getResources().getColor(R.color.white));
                }else{

                     viewHolder.iv_jingyong1.setVisibility(View.GONE);
                    // Same two-part check as for companies: name and id must both match for the
                    // filled current look.
                    if(SPUtil.getUserCommunityName(mContext).equals( dateBean.getCompanyname())&&
                            SPUtil.getUserCommunityId(mContext).equals(dateBean.getCompanyid())){
                        //项目
                        viewHolder.bt_qiehuan_changecompany1.setBackground( mContext.getResources().getDrawable(R.drawable.btn_blue_shape5));
                        viewHolder.tv_qiehuan_changecompany1.setText("主项目");
                        viewHolder.tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.white));
                    }else{

                        viewHolder.bt_qiehuan_changecompany1.setBackground( mContext.getResources().getDrawable(R.drawable.blue_biankuang));
                        viewHolder.tv_qiehuan_changecompany1.setText("设为主项目");
                        viewHolder.tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.base_color));
                    }
                }
            }else{
                // In any mode other than "item", an open sub-row is always outlined and never
                // marked as current.
                if(!dateBean.getOpenStatus().equals("1")){//公司状态是非开启的
                    viewHolder.iv_jingyong1.setVisibility(View.VISIBLE);//显示禁用
                    viewHolder.bt_qiehuan_changecompany1.setBackground( mContext.getResources().getDrawable( R.drawable.btn_grey_shape5));
                    viewHolder.tv_qiehuan_changecompany1.setText("禁用");
                    viewHolder.tv_qiehuan_changecompany1.setTextColor( mContext.getResources().getColor(R.color.white));
                }else{//开启的
                    viewHolder.iv_jingyong1.setVisibility(View.GONE);
                    viewHolder.bt_qiehuan_changecompany1.setBackground( mContext.getResources().getDrawable( R.drawable.blue_biankuang));
                    viewHolder.tv_qiehuan_changecompany1.setText("设为主项目");
                    viewHolder.tv_qiehuan_changecompany1.setTextColor(mContext.getResources().getColor(R.color.base_color));
                }

            }
        }
        // Listeners are reattached on every bind so the captured position and node belong to the
        // row now shown, not the one the recycled view first held.
        viewHolder.bt_qiehuan_changecompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The node id is cast to String, so every node id must be a String or the click
                // throws.
                mItemOnClickListener.itemOnClickListener(view,position, (String) node.getId(),node.getName());
            }
        });
       viewHolder.bt_qiehuan_changecompany1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sub-row callback receives the same node id and name, passed as community id
                // and name.
                mItemimgOnClickListener.ItemImgOnClickListener(view,position, (String) node.getId(),node.getName());
            }
        });
        return convertView;
    }

    /**
     * 选中
     * @param node
     * @param checked
     */
    @Override
    public void setChecked(final Node node, final boolean checked) {
        // Delegates unchanged; checking behaviour comes entirely from the base adapter.
        super.setChecked(node, checked);
    }

    /**
     * groupPosition is the flat position the base adapter passed to getConvertView, not a parent
     * index.
     */
    public interface ItemOnClickListener{
        void itemOnClickListener(View v, int groupPosition, String companyid, String companyname);
    }
    public void setmItemOnClickListener(ItemOnClickListener l){
        this.mItemOnClickListener = l;
    }


    /**
     * Callback for the sub-row button with the same argument order as ItemOnClickListener.
     */
    public interface ItemImgOnClickListener{
         void ItemImgOnClickListener(View v, int groupPosition, String communityid, String communityname);
    }
    public void setmImgItemOnClickListener(ItemImgOnClickListener l){
        this.mItemimgOnClickListener = l;
    }
    /**
     * Holds the views of both layouts, since one inflated row can be rebound as either kind of
     * row.
     */
    private final class ViewHolder {
        RelativeLayout bt_qiehuan_changecompany,ll_item_changecompany1,ll_item_changecompany2,bt_qiehuan_changecompany1;
        CircleImageView iv_icon_zzjg;
        ImageView iv_jingyong,iv_type,iv_jingyong1;
        TextView item_name_changecompany,tv_qiehuan_changecompany;
        TextView item_name_changecompany1,tv_qiehuan_changecompany1;
       View hengxianview1,hengxianview4;
    }
}
