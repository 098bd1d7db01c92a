/*
 * Binds the twelve view fields of TaskTongji3PageActivity to the views with matching ids, and
 * clears them again on unbind. The constructors find each view under a root view and cast it to
 * the field's type. unbind nulls every field and the stored target, so a second call fails.
 */
package com.cydanix.pust.view.activity.module.chaobiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydanix.pust.R;

public class TaskTongji3PageActivity_ViewBinding implements Unbinder {
    private TaskTongji3PageActivity target;

    @UiThread
    public TaskTongji3PageActivity_ViewBinding(TaskTongji3PageActivity target) {
        // Uses the window's decor view as the root, so the lookup covers all of the content the
        // activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskTongji3PageActivity_ViewBinding(TaskTongji3PageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is absent or the view has
        // another type; the quoted field name appears in that message.
        target.tvDepTasktj = Utils.findRequiredViewAsType(source, R.id.tv_dep_tasktj, "field 'tvDepTasktj'", TextView.class);
        target.tvAllTasktj = Utils.findRequiredViewAsType(source, R.id.tv_all_tasktj, "field 'tvAllTasktj'", TextView.class);
        target.tvFinishTasktj = Utils.findRequiredViewAsType(source, R.id.tv_finish_tasktj, "field 'tvFinishTasktj'", TextView.class);
        target.tvYuqiTasktj = Utils.findRequiredViewAsType(source, R.id.tv_yuqi_tasktj, "field 'tvYuqiTasktj'", TextView.class);
        target.tvFinishlvTasktj = Utils.findRequiredViewAsType(source, R.id.tv_finishlv_tasktj, "field 'tvFinishlvTasktj'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.recyclerPeople = Utils.findRequiredViewAsType(source, R.id.recycler_people, "field 'recyclerPeople'", RecyclerView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.shaixuanText = Utils.findRequiredViewAsType(source, R.id.shaixuan_text, "field 'shaixuanText'", TextView.class);
        target.llTask = Utils.findRequiredViewAsType(source, R.id.llTask, "field 'llTask'", LinearLayout.class);
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        target.llOverdue = Utils.findRequiredViewAsType(source, R.id.ll_overdue, "field 'llOverdue'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskTongji3PageActivity target = this.target;
        // The target is cleared before the fields, so a repeated unbind throws instead of nulling
        // the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding its views after unbind.
        target.tvDepTasktj = null;
        target.tvAllTasktj = null;
        target.tvFinishTasktj = null;
        target.tvYuqiTasktj = null;
        target.tvFinishlvTasktj = null;
        target.recycler = null;
        target.recyclerPeople = null;
        target.dateTv = null;
        target.shaixuanText = null;
        target.llTask = null;
        target.llSuccess = null;
        target.llOverdue = null;
    }
}
