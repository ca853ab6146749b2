package com.camera.ai.cute.cooraft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.camera.ai.cute.cooraft.bean.NetStatusMsg;
import com.camera.ai.cute.cooraft.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by HomeActivity for connectivity changes; each broadcast posts the current state as a
 * NetStatusMsg.
 */
public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetStatusMsg(Utils.networkStatus(context)));
    }
}
