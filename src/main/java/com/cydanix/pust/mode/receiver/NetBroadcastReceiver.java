package com.cydanix.pust.mode.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cydanix.pust.mode.Util.NetUtil;
import com.cydanix.pust.mode.base.BaseActivity;

/**
 * Registered by every BaseActivity for connectivity changes; passes the new network type
 * (NetUtil.getNetWorkState: 1 Wi-Fi, 0 mobile, -1 none) to the most recently resumed screen.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netWorkState = NetUtil.getNetWorkState(context);
            if (BaseActivity.event != null) {
                BaseActivity.event.onNetChange(netWorkState);
            }
        }
    }

    /**
     * Told about network changes.
     */
    public interface NetEvent {
        void onNetChange(int netMobile);
    }
}
