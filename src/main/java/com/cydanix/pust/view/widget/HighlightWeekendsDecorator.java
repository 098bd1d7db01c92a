/*
 * Colors weekend days in a MaterialCalendarView. The calendar calls shouldDecorate for each day
 * and applies decorate's foreground color span to the days it accepts.
 */
package com.cydanix.pust.view.widget;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Draws Saturdays and Sundays in a highlight color.
 */
public class HighlightWeekendsDecorator implements DayViewDecorator {

    private final Calendar calendar = Calendar.getInstance();
    private final int color = Color.parseColor("#FF6D6D");

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // One Calendar is reused for every day that is checked; copyTo overwrites its date fields
        // before the weekday is read.
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }
}
