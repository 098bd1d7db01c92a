package com.cydanix.pust.view.activity.module.fangchanManager;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.view.activity.module.notice.Steps;

import org.robolectric.Robolectric;

/** Steps on the building, resident and fee screens. */
public final class Fc {

    private Fc() {
    }

    /** The started screen and the intent that started it, to hand its result back. */
    public static final class Started<T extends Activity> {
        public final Intent intent;
        public final T screen;

        Started(Intent intent, T screen) {
            this.intent = intent;
            this.screen = screen;
        }

        /** Hands this screen's result back to the screen that started it. */
        public void answer(Activity caller) {
            Screens.answer(caller, intent, screen);
            Screens.settle();
        }
    }

    public static <T extends Activity> Started<T> next(Class<T> screen) {
        Intent intent = Screens.nextStarted(10);
        T t = Journey.open(intent, screen);
        Screens.settle();
        return new Started<>(intent, t);
    }

    /** The page (fragment) of a module's tabs of this class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    public static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** Taps a view inside a list row (a child the row's adapter listens to). */
    public static void tapIn(RecyclerView list, int position, int id) {
        Screens.row(list, position).findViewById(id).performClick();
        Screens.settle();
    }

    /** Picks the row showing this text in a picker screen and confirms it. */
    public static void choose(String text) {
        Activity chooser = Robolectric.buildActivity(ChooeseCellOrLouPageActivity.class, Screens.nextStarted(10)).setup().get();
        Screens.settle();
        RecyclerView list = chooser.findViewById(R.id.recycler_choose);
        for (int i = 0; i < Screens.count(list); i++) {
            if (Screens.texts(Screens.row(list, i)).contains(text)) {
                Steps.tapRow(list, i);
                Steps.titleRight((com.cydanix.pust.mode.base.BaseActivity) chooser);
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }
}
