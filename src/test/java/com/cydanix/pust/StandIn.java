package com.cydanix.pust;

import org.junit.rules.ExternalResource;

import standin.StandInServer;
import standin.Store;

/** Starts the stand-in server for a test and points the app's one setting ("pust.server") at it. */
public class StandIn extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        // Screens of earlier tests stay registered with the app's one EventBus; each test starts
        // with a fresh one.
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        server = new StandInServer(0).start();
        System.setProperty("pust.server", server.url());
    }

    @Override
    protected void after() {
        // "pust.server" keeps pointing at the stopped server: requests this test leaves running fail
        // at once there instead of holding the app's connections while looking up the real hosts.
        server.stop();
    }

    public Store store() {
        return server.store;
    }
}
