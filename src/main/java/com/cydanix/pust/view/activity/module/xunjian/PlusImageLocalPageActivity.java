/*
 * Shows bitmaps stored locally for the record whose id arrives in the intent, using a ViewPager.
 * The title tracks the page as "current/total". The toolbar is shown only when there is more than
 * one image; a single image is shown full screen instead.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.cydanix.pust.R;
import com.cydanix.pust.db.PollingDao;
import com.cydanix.pust.mode.adapter.oldAdapter.ViewPagerAdapter;
import com.cydanix.pust.mode.base.BaseActivity;

import java.util.List;

/**
 * 图片展示页
 */
public class PlusImageLocalPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int mPosition;
    private List<Bitmap> imgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);

    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("id");
        // PollingDao looks up the images by the "id" extra. The list is shared by the adapter and
        // the title text.
        imgList = PollingDao.getInstance().selectNetImg(id);
        mPosition = 0;
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new ViewPagerAdapter(this, imgList, true));
        //图片大于1可切换，显示标题栏
        isShowToolbar = imgList.size() != 1;
        if (imgList.size() == 1) {
            ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(false).init();
        }
        // The title is 1-based. For example, the first of three images shows "1/3".
        setTitle((mPosition + 1) + "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);
    }

    private void setPosition(int position) {
        setTitle(position + 1 + "/" + imgList.size());
        viewPager.setAdapter(new ViewPagerAdapter(this, imgList, true));
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onPageSelected(int position) {
        this.mPosition = position;
        setTitle((mPosition + 1) + "/" + imgList.size());
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }


}
