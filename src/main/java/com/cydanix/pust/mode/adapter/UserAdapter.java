/*
 * Shows a grid or list of users in the fixed item_user layout, where one entry may stand for an
 * add button instead of a user. For each row convert picks between the add icon and the user body,
 * shows the roles and avatar, and colors the name by status. Taps on the delete, body and add
 * views reach the adapter's item-child click listener.
 */
package com.cydanix.pust.mode.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.App;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.Util.ImageLoaderUtil;
import com.cydanix.pust.mode.bean.UserSpBean;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<UserSpBean, BaseViewHolder> {

    /**
     * Set once in the constructor and applied to every row alike.
     */
    private boolean isDelete;

    public UserAdapter(List<UserSpBean> datas, boolean isDelete) {
        super(R.layout.item_user, datas);
        this.isDelete = isDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSpBean item) {
        // the name "0" marks the add-button entry
        helper.setGone(R.id.iv_add, item.getName().equals("0"));

        // This is the reverse of the add-icon check above, so each row shows either iv_add or
        // ll_item and never both. getName() must be non-null because equals is called on it.
        helper.setGone(R.id.ll_item, !item.getName().equals("0"));
        // Every row shows or hides the delete icon together, the add entry included.
        helper.setGone(R.id.iv_delete, isDelete);

        // drop the trailing separator of the role list
        helper.setText(R.id.tvRole,TextUtils.isEmpty(item.getRoles())?item.getRoles():item.getRoles().substring(0,item.getRoles().length()-1));



        // A null or empty avatar uses the bundled head2 image; any other value is loaded as a
        // circular image.
        if(!TextUtils.isEmpty(item.getUserAvatar())){
            ImageLoaderUtil.loadCircleImg(App.instance,item.getUserAvatar(),(ImageView) helper.getView(R.id.ivHeader));
        }else
            helper.setImageResource(R.id.ivHeader,R.mipmap.head2);


        helper.setText(R.id.tv_name,item.getName());
        // The name is drawn in color_4CA742 when isStatus() is true and in color_333 otherwise.
        helper.setTextColor(R.id.tv_name,App.instance.getResources().getColor(item.isStatus()?R.color.color_4CA742:R.color.color_333));


        // Registering these ids sends taps on them to the adapter's item-child click listener,
        // which can tell delete, open and add apart by the view id it receives.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.iv_add);
    }

}
