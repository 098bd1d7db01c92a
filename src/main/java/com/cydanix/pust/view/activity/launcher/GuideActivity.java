/*
 * Shows onboarding as a ViewPager of three full-screen guide images, with the toolbar hidden.
 * GuidePagerAdapter inflates one image page per list entry when the pager asks for it and removes
 * it when the pager discards it. Tapping any page, not only the last, opens the login screen and
 * finishes this activity.
 */
package com.cydanix.pust.view.activity.launcher;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydanix.pust.R;
import com.cydanix.pust.mode.base.BaseActivity;
import com.cydanix.pust.view.activity.login.LoginActivity;

import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_new);
    }

    @Override
    protected void initView() {
        isShowToolbar = false;
        ViewPager pager = findViewById(R.id.banner_guide_foreground);
        GuidePagerAdapter adapter;
        List<Integer> integerList = Arrays.asList(R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3);
        adapter = new GuidePagerAdapter(this, integerList);
        pager.setAdapter(adapter);
    }

    // 设置滑动背景图片
    class GuidePagerAdapter extends PagerAdapter {
        private List<Integer> imgList;
        private Context context;

        GuidePagerAdapter(Context context, List<Integer> imgList) {
            this.context = context;
            this.imgList = imgList;
        }

        @Override
        public int getCount() {
            // Page count follows the image list, so three pages here.
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page is matched by identity with its root view, because instantiateItem returns
            // the same view it adds.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = getItemView(R.layout.guide_img);
            ImageView guide_img = v.findViewById(R.id.guide_img);
            guide_img.setImageResource(imgList.get(position));
            // Every page carries this listener, so a tap on the first image already skips to
            // login.
            guide_img.setOnClickListener(v1 -> startActivityFinish(LoginActivity.class));
            // The adapter must add the view to the container itself; returning it is not enough
            // for ViewPager to show it.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private View getItemView(int resId) {
            // Inflated with no parent so that instantiateItem alone attaches it to the pager.
            return LayoutInflater.from(context).inflate(resId, null, false);
        }
    }
}
