// Stand-in for UFreedom's FloatingText: a piece of text laid over the activity that rises from an
// anchor view and fades out (e.g. a "+1" on a like button).
package com.ufreedom.uikit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatingText {

    private final Activity mActivity;
    private final int mTextColor;
    private final int mTextSize;
    private final String mTextContent;
    private TextView mTextView;

    private FloatingText(FloatingTextBuilder builder) {
        mActivity = builder.activity;
        mTextColor = builder.textColor;
        mTextSize = builder.textSize;
        mTextContent = builder.textContent;
    }

    /** Adds the (still hidden) text to the activity's content overlay. */
    public void attach2Window() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        mTextView = new TextView(mActivity);
        mTextView.setText(mTextContent);
        mTextView.setTextColor(mTextColor);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTextView.setVisibility(View.INVISIBLE);
        content.addView(mTextView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Places the text centred over the anchor, then floats it up while fading it out. */
    public void startFloating(final View anchor) {
        // This stub always plays one fixed 800 ms rise and fade, unlike the library, whose builder
        // also accepts a custom floating animator.
        if (mTextView == null) {
            attach2Window();
        }
        final TextView textView = mTextView;
        textView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) textView.getParent();
                if (parent == null) {
                    return;
                }
                int[] anchorLoc = new int[2];
                int[] parentLoc = new int[2];
                anchor.getLocationInWindow(anchorLoc);
                parent.getLocationInWindow(parentLoc);
                float x = anchorLoc[0] - parentLoc[0] + (anchor.getWidth() - textView.getWidth()) / 2f;
                float y = anchorLoc[1] - parentLoc[1] - textView.getHeight() / 2f;
                textView.setX(x);
                textView.setY(y);
                textView.setVisibility(View.VISIBLE);
                float rise = textView.getHeight() * 2f + anchor.getHeight();
                AnimatorSet set = new AnimatorSet();
                set.playTogether(
                        ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, y, y - rise),
                        ObjectAnimator.ofFloat(textView, View.ALPHA, 1f, 0f));
                set.setDuration(800);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewGroup p = (ViewGroup) textView.getParent();
                        if (p != null) {
                            p.removeView(textView);
                        }
                    }
                });
                set.start();
            }
        });
    }

    public static class FloatingTextBuilder {
        private final Activity activity;
        private int textColor = Color.RED;
        private int textSize = 40;
        private String textContent = "";

        public FloatingTextBuilder(Activity activity) {
            this.activity = activity;
        }

        public FloatingTextBuilder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** Text size in pixels. */
        public FloatingTextBuilder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public FloatingTextBuilder textContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public FloatingText build() {
            return new FloatingText(this);
        }
    }
}
