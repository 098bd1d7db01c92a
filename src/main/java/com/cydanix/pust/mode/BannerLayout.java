/*
 * Shows a horizontally paged carousel built from a list of picture URLs, with a row of dots
 * marking the current page and a tap listener that reports the page index. setViewUrls copies the
 * URLs into mUrls, which both the adapter and the dot row read, then rebuilds the pages and dots
 * and restarts the timer. A single main-thread Handler runnable advances one page per delay and
 * reposts itself; startAutoPlay removes any pending copy before posting, so at most one is queued.
 * Paging runs only while attached to a window with at least two pictures, pauses while the user
 * drags, and resumes when the pager goes idle.
 */
package com.cydanix.pust.mode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel: one page per URL, dots at the bottom for the current page, automatic paging
 * every few seconds (wrapping from the last page to the first) while attached and holding more
 * than one picture. A tap reports the page position.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Milliseconds between automatic page changes.
     */
    private static final long AUTO_PLAY_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    /**
     * Bound to the main looper so the paging runnable runs on the UI thread, where the pager may
     * be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Own list filled by setViewUrls; the adapter and the dot row both read it, so later edits to
     * the caller's list do not reach the pager.
     */
    private final List<String> mUrls = new ArrayList<>();

    private ImageLoader mImageLoader;
    private OnBannerItemClickListener mOnBannerItemClickListener;
    private boolean isAttached;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                // Wraps around: with 3 pictures on page 2, (2 + 1) % 3 = 0.
                int next = (mViewPager.getCurrentItem() + 1) % mUrls.size();
                // The wrap back to page 0 jumps without animation; every other step scrolls
                // smoothly.
                mViewPager.setCurrentItem(next, next != 0);
            }
            // Reposts itself, so paging continues until stopAutoPlay removes it.
            mHandler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the dots 8 density-independent pixels above the bottom edge.
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the pager pauses the automatic paging; it restarts when released.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoPlay();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // An animated auto-play scroll also ends in IDLE; startAutoPlay then replaces
                    // the runnable's own repost, so the next delay counts from when the page
                    // settles.
                    startAutoPlay();
                }
            }
        });
    }

    /** How each page's picture is loaded; without one, Glide loads the URL. */
    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mOnBannerItemClickListener = listener;
    }

    /** Replaces the pictures and starts again at the first one. */
    public void setViewUrls(List<String> urls) {
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        // A new adapter drops all old pages and returns the pager to page 0.
        mViewPager.setAdapter(new BannerAdapter());
        buildIndicator();
        // onPageSelected does not fire for this reset, so the first dot is marked here.
        updateIndicator(0);
        startAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        // Paging starts only now that isAttached is true; start calls made before attachment post
        // nothing.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before stopping so a later IDLE event cannot restart paging while detached.
        isAttached = false;
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void startAutoPlay() {
        // Removing first keeps at most one pending runnable, so repeated starts from attach, new
        // URLs or IDLE do not stack and speed up paging.
        stopAutoPlay();
        if (isAttached && mUrls.size() > 1) {
            mHandler.postDelayed(mAutoPlay, AUTO_PLAY_DELAY);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlay);
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        // With zero or one picture no dots are shown, and updateIndicator then has no children to
        // colour.
        if (mUrls.size() < 2) {
            return;
        }
        for (int i = 0; i < mUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mIndicator.addView(dot, params);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Each dot gets its own drawable because the colour differs per dot.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white; the others are white with alpha 0x80, about
            // half transparent.
            drawable.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: dp(6) at density 2.0 is 6 * 2 + 0.5 = 12.5, cast to 12.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's object is the ImageView itself, so identity is the test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position is below mUrls.size() because getCount returns that size.
            String url = mUrls.get(position);
            if (mImageLoader != null) {
                mImageLoader.displayImage(container.getContext(), url, imageView);
            } else {
                Glide.with(container.getContext()).load(url).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerItemClickListener != null) {
                        // position is fixed when the page is created, so a tap reports that page's
                        // index into mUrls.
                        mOnBannerItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }

    /** Loads one page's picture into its ImageView. */
    public interface ImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
