package com.cydanix.pust.view.activity.homePage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cydanix.pust.Journey;
import com.cydanix.pust.StandIn;
import com.cydanix.pust.mode.bean.MenuPermissionBean;
import com.cydanix.pust.view.activity.menuhome.WorkTelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void workbenchIconOpensItsModuleWithItsMenu() {
        HomeActivity home = Journey.signedIn(server);
        Intent intent = Journey.openModule(home, "work_tele");
        assertEquals(WorkTelActivity.class.getName(), intent.getComponent().getClassName());
        MenuPermissionBean menu = (MenuPermissionBean) intent.getSerializableExtra("menu_permission");
        assertNotNull(menu);
        assertEquals("work_tele", menu.getRequest());
        assertEquals("work_tele", HomeActivity.CURRENT_MENU_TAG);
    }
}
