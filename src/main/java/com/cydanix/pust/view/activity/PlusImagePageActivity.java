/*
 * Full-screen pager for viewing a list of image paths received in the intent, starting at a given
 * position, with an optional delete action. The title shows the current page as position plus one
 * over the count. Deletions edit the same list that is returned to the caller with result code 11
 * when the screen closes.
 */
package com.cydanix.pust.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.cydanix.pust.R;
import com.cydanix.pust.mode.XpopupToolKt;
import com.cydanix.pust.mode.adapter.oldAdapter.ViewPagerAdapter;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.widget.FixedViewPager;

import java.util.ArrayList;

public class PlusImagePageActivity extends BaseActivity {
    private FixedViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private ArrayList<String> imgList;
    private int mPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
    }

    @Override
    protected void initView() {
        imgList = getIntent().getStringArrayListExtra("img_list");
        boolean show = getIntent().getBooleanExtra("show_delete_icon", true);
        mPosition = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(this, imgList);
        viewPager.setAdapter(viewPagerAdapter);
        // With a single image the toolbar is hidden and the bars go full screen; with several, the
        // toolbar stays for the counter and delete icon.
        isShowToolbar = imgList.size() != 1;
        if (imgList.size() == 1) {
            ImmersionBar.with(this).fullScreen(true)
                    .statusBarDarkFont(false).init();
        }
        // For example, position 0 in a three-image list shows "1/3".
        setTitle((mPosition + 1) + "/" + imgList.size());
        viewPager.setCurrentItem(mPosition);
        if (show)
            titleRightListener(R.mipmap.icon_del_tubiao, v -> deletePic());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mPosition = i;
                setTitle((i + 1) + "/" + imgList.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void deletePic() {
        XpopupToolKt.showMessageDialog(PlusImagePageActivity.this, "要删除这张图片吗", () -> {
            // Removes the image on screen. Deleting index 2 of three leaves size 2 equal to
            // mPosition, so the pager moves to index 1 titled "2/2". Deleting index 0 keeps index
            // 0, which now shows the former second image.
            imgList.remove(mPosition);
            if (imgList.isEmpty()) {
                back();
            } else {
                // the removed image was the last one, step back to the new last image
                if (imgList.size() == mPosition)
                    setPosition(mPosition - 1);
                else
                    setPosition(mPosition);
            }

        });
    }

    private void setPosition(int i) {
        setTitle((i + 1) + "/" + imgList.size());
        // Setting the adapter again makes the pager rebuild its pages after the list changed.
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(i);
    }

    @Override
    public void onBackPressed() {
        back();
        super.onBackPressed();
    }

    private void back() {
        Intent intent = getIntent();
        intent.putStringArrayListExtra("img_list", imgList);
        setResult(11, intent);
        finish();
    }


}
