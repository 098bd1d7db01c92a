package com.cydanix.pust;

import com.cydanix.pust.mode.net.RetrofitClient;
import com.cydanix.pust.view.activity.homePage.home.HomeActivity;
import com.google.common.util.concurrent.MoreExecutors;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import standin.StandInServer;
import standin.Store;

/** Starts the stand-in server for a test and points the app's one setting ("pust.server") at it. */
public class StandIn extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        // Screens of earlier tests stay registered with the app's one EventBus; each test starts
        // with a fresh one.
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // and with no module opened yet
        ReflectionHelpers.setStaticField(HomeActivity.class, "CURRENT_MENU_TAG", "");
        // The app's HTTP clients send each request in the thread that makes it (answers still
        // reach the screens through the main looper), so every run sees the same order of events.
        inline(ReflectionHelpers.getStaticField(RetrofitClient.class, "client"));
        inline(ReflectionHelpers.getStaticField(RetrofitClient.class, "clientNotTimeout"));
        inline(OkHttpUtils.getInstance().getOkHttpClient());
        server = new StandInServer(0).start();
        System.setProperty("pust.server", server.url());
    }

    private static void inline(OkHttpClient client) {
        ReflectionHelpers.setField(client.dispatcher(), "executorServiceOrNull", MoreExecutors.newDirectExecutorService());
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
