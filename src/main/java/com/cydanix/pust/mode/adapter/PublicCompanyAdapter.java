/*
 * Binds image-category rows. Each item's name yields a title and an image limit, and an inner
 * four-column grid shows the item's images. In edit mode the grid is a CompanyGridImageAdapter
 * that can add images up to the limit and reports taps with compressed paths. In preview mode it
 * is a read-only ImageAdapter over each image's compress path. Both modes route taps through
 * OnItemClickCallBack, which may be unset, in which case taps do nothing.
 */
package com.cydanix.pust.mode.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.FullyGridLayoutManager;
import com.cydanix.pust.mode.bean.PublicInfoCompanyBean;
import com.cydanix.pust.mode.tool.CommonTool;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublicCompanyAdapter extends BaseQuickAdapter<PublicInfoCompanyBean, BaseViewHolder> {

    public OnItemClickCallBack getCallBack() {
        return mCallBack;
    }

    public PublicCompanyAdapter setCallBack(OnItemClickCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    private OnItemClickCallBack mCallBack;
    private boolean mIsPreView;

    public PublicCompanyAdapter(List<PublicInfoCompanyBean> data, boolean isPreView) {
        super(R.layout.public_info_company_item, data);
        mIsPreView = isPreView;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicInfoCompanyBean item) {
        CompanyGridImageAdapter companyAdapter;
        // The name is stored as "title*maxCount"
        String[] name = item.getName().split("\\*");
        // For "Photos*3", name[0] is "Photos" and maxCount is "3". A name without "*" has no
        // name[1].
        String maxCount = name[1];
        helper.setText(R.id.publicTitleTv, name[0]);
        helper.setText(R.id.text2, "*可添加" + maxCount + "张");
        // The limit hint is visible only in edit mode, since setGone shows the view when its flag
        // is true.
        helper.setGone(R.id.text2, !mIsPreView);
        RecyclerView itemRecycler = helper.itemView.findViewById(R.id.recycler_list);
        // A new layout manager and inner adapter are set on each bind, so a recycled row shows
        // this item's images rather than the previous item's.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        itemRecycler.setLayoutManager(manager);
        if (!mIsPreView) {
            // The position is captured at bind time and handed to addImg as the outer row index.
            int position = helper.getAdapterPosition();
            companyAdapter = new CompanyGridImageAdapter(mContext, () -> {
                if (mCallBack != null) {
                    mCallBack.addImg(position);
                }
            }, false);
            // maxCount must parse as an int, or parseInt throws.
            companyAdapter.setSelectMax(Integer.parseInt(maxCount));
            companyAdapter.setList(item.getUrls());
            companyAdapter.setOnItemClickListener((position1, v, id) -> {
                if (mCallBack != null) {
                    List<String> strings = new ArrayList<>();
                    // Paths are rebuilt from the inner adapter's current list on every tap, so
                    // images added since binding are included.
                    for (LocalMedia localMedia : companyAdapter.getList()) {
                        String path = CommonTool.getCompressPath(localMedia);
                        strings.add(path);
                    }
                    mCallBack.itemClick(strings, position1);
                }
            });
            itemRecycler.setAdapter(companyAdapter);
        } else {
            List<String> list = new ArrayList<>();
            for (LocalMedia url : item.getUrls()) {
                list.add(url.getCompressPath());
            }
            ImageAdapter adapter = new ImageAdapter(list);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (mCallBack != null) {
                    mCallBack.itemClick(adapter.getData(), position);
                }
            });
            itemRecycler.setAdapter(adapter);
        }

    }

    public interface OnItemClickCallBack {

        void itemClick(List<String> data, int position);

        void addImg(int position);
    }
}
