package com.cydanix.pust.mode.base;

import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cydanix.pust.mode.Util.KeyBoardUtils;

/*
 * 重写 dispatchTouchEvent 处理外部Touch 事件：
 * 点击指定的 EditText 以外区域时隐藏软键盘并清除其焦点。
 * filterViewByIds 指定不做处理的视图，hideSoftByEditViewIds 指定需要处理的 EditText，
 * 子类根据情况重写。
 */
abstract class SuperActivity extends AppCompatActivity {

    /**
     * Return whether touch the view.
     *
     * @param views
     * @param event
     * @return
     */
    public boolean isTouchView(View[] views, MotionEvent event) {
        // A null or empty array means no view is filtered.
        if (views == null || views.length == 0) return false;
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // Strict comparisons, so a touch exactly on an edge counts as outside.
            if (event.getX() > x && event.getX() < (x + view.getWidth())
                    && event.getY() > y && event.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Return true if view was clicked.
     *
     * @param ids   The ids of views.
     * @param event The motion event.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public boolean isTouchView(int[] ids, MotionEvent event) {
        // Ids not found in this layout are skipped.
        for (int id : ids) {
            View viewById = this.findViewById(id);
            if (viewById == null)
                continue;
            int[] location = new int[2];
            viewById.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (event.getX() > x && event.getX() < (x + viewById.getWidth())
                    && event.getY() > y && event.getY() < (y + viewById.getHeight())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 当前焦点view 是否为指定id 的 EditText
     */
    public boolean isFocusEditText(View v, int... ids) {
        // Matches only when the focused view is an EditText.
        if (v instanceof EditText) {
            for (int id : ids) {
                if (((EditText) v).getId() == id) return true;
            }
        }
        return false;
    }

    /**
     * 过滤不需要做校验hidesoft 事件的view
     * 部分页面存在非EditText 需要过滤，例如 切换显示 EditText 的Button 既可调用该方法过滤
     *
     * @return
     */
    public View[] filterViewByIds() {
        // The default null disables filtering. Subclasses override it.
        return null;
    }


    /**
     * 分发Touch事件 外部指定实现
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is inspected, and every event still reaches super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Touches on filtered views leave the keyboard and focus unchanged.
            if (isTouchView(filterViewByIds(), ev)) return super.dispatchTouchEvent(ev);
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0)
                return super.dispatchTouchEvent(ev);
            //获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是在EditText添加了其他View）
            View v = getCurrentFocus();
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                // Touching one of the listed EditTexts keeps the keyboard open.
                if (isTouchView(hideSoftByEditViewIds(), ev)) return super.dispatchTouchEvent(ev);
                //强制隐藏键盘
                KeyBoardUtils.hideInputForce(this);
                clearViewFocus(v, hideSoftByEditViewIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 清除指定view的焦点 view 是EditView
     *
     * @param v   The view.
     * @param ids The ids of views.
     */
    public void clearViewFocus(View v, int... ids) {
        if (v != null && ids != null && ids.length > 0) {
            for (int id : ids) {
                // Stops after the first matching id.
                if (v.getId() == id) {
                    v.clearFocus();
                    return;
                }
            }
        }
    }

    /**
     * 特殊处理部分view 的失焦点
     *
     * @return
     */
    public int[] hideSoftByEditViewIds() {
        // The default null turns off keyboard hiding for this activity.
        return null;
    }
}
