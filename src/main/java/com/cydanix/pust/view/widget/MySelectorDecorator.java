package com.cydanix.pust.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Gives every day the selection look: a filled blue circle while the day is selected (checked),
 * nothing otherwise. The calendars set their own selection color to white, so the selected day's
 * number shows white on the circle.
 */
public class MySelectorDecorator implements DayViewDecorator {

    private final StateListDrawable drawable;

    public MySelectorDecorator(Activity context) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#5D9EFC"));
        drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, circle);
        drawable.addState(new int[]{android.R.attr.state_pressed}, circle);
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
