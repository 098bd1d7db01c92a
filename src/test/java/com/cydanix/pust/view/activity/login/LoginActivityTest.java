package com.cydanix.pust.view.activity.login;

import static org.junit.Assert.assertNotNull;

import com.cydanix.pust.Journey;
import com.cydanix.pust.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void passwordLoginLandsOnHome() {
        assertNotNull(Journey.signedIn(server));
    }
}
