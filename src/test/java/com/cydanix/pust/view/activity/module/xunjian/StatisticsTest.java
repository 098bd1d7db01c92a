/*
 * Checks the inspection statistics tab. The server gets a route with three tasks, one of them
 * checked, and a quick report is sent through the camera screen. The module is then reopened and
 * the daily and quick figures are read from fragments located with find. find searches the
 * fragment lists depth-first and descends into child fragment managers, so fragments nested inside
 * other fragments are found too.
 */
package com.cydanix.pust.view.activity.module.xunjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cydanix.pust.Journey;
import com.cydanix.pust.R;
import com.cydanix.pust.Screens;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.cydanix.pust.view.activity.menuhome.InspectionHomePageActivity;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InsNewTongjiFragment;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InsQuickStatisticsFragment;
import com.cydanix.pust.view.activity.module.xunjian.Fragment.InsTongjiFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Inspection;
import standin.Store;

/** The statistics tab counts today's issued tasks and quick reports. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Rule
    public final StandIn server = new StandIn();

    /**
     * Returns the first fragment of the type in list order, searching an added fragment's children
     * before its later siblings, or null when none matches; fragments that are not added are not
     * searched into.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T found = find(f.getChildFragmentManager().getFragments(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void dailyAndQuickCounts() {
        // Granted on the shadow application before any screen starts, so permission checks made
        // later by the camera and location screens find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Journey.signedIn(server);
        Store.User me = Ins.me(server);
        JsonObject route = Inspection.addRoute(server.store(), me.defaultCompanyId, Ins.projectDep(server), "凌晨巡检", "大门");
        // three one-minute tasks from midnight: all over by now, one of them done
        List<JsonObject> tasks = Inspection.scheduleNow(server.store(), route, false, 3, me);
        // Only the first task is checked, giving 1 complete, while the other 2 of the 3 count as
        // overdue below.
        Inspection.checkAll(server.store(), tasks.get(0), me, "http://example.invalid/p.png");
        InspectionHomePageActivity host = Ins.module(home);

        QuickCameraActivity camera = QuickInspectionTest.camera(host);
        // A normal quick report; once the dialog is accepted the camera screen finishes, and the
        // quick tab then counts 1 report and 1 finished.
        Screens.tap(camera, R.id.ivNormal);
        Screens.confirm();
        Screens.settle();
        assertTrue(camera.isFinishing());

        // the module opened again shows the figures
        host = Ins.module(home);
        ((BottomNavigationBar) host.findViewById(R.id.navigationBar)).selectTab(1);
        Screens.settle();
        List<Fragment> all = host.getSupportFragmentManager().getFragments();
        InsNewTongjiFragment daily = find(all, InsNewTongjiFragment.class);
        RecyclerView deps = daily.getView().findViewById(R.id.mRecyclerView);
        Screens.row(deps, 0);
        // 3 tasks issued, 1 complete, and 3 − 1 = 2 overdue.
        assertEquals("3", Ins.text(host, R.id.xunjianNumsTv));
        assertEquals("1", Ins.text(host, R.id.completeNumsTv));
        assertEquals("2", Ins.text(host, R.id.yuqiNumsTv));

        InsQuickStatisticsFragment quick = find(all, InsQuickStatisticsFragment.class);
        assertEquals("1", ((android.widget.TextView) quick.getView().findViewById(R.id.tv_ins_num)).getText().toString());
        assertEquals("1", ((android.widget.TextView) quick.getView().findViewById(R.id.tv_finish_insnum)).getText().toString());
        android.view.View tabs = find(all, InsTongjiFragment.class).getView();
        // Last, the tab strip of the statistics page is checked against its view pager.
        Screens.tabs(host, tabs.findViewById(R.id.tabs), tabs.findViewById(R.id.viewpager));
    }
}
