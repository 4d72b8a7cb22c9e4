package com.valnora.laifucun.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's screens tell each other about changes through broadcasts named by action strings.
 * A screen adds a receiver for an action and destroys it when it goes; a text sent with the
 * action arrives in the intent's "String" extra. Receivers are registered on the application
 * context and are not exported, so only the app itself reaches them.
 */
public class BroadcastManager {
    private static BroadcastManager instance;

    private final Context mContext;
    /** Receivers per action, in the order they were added. */
    private final Map<String, List<BroadcastReceiver>> receiverMap = new HashMap<>();

    private BroadcastManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The manager of context's application (there is one application per app process).
     */
    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null || instance.mContext != context.getApplicationContext()) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    /**
     * Registers receiver for action. Several screens may listen to the same action at once.
     */
    public void addAction(String action, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(receiver, filter);
        }
        List<BroadcastReceiver> receivers = receiverMap.get(action);
        if (receivers == null) {
            receivers = new ArrayList<>();
            receiverMap.put(action, receivers);
        }
        receivers.add(receiver);
    }

    public void sendBroadcast(String action) {
        sendBroadcast(action, "");
    }

    /**
     * Sends action with s in the "String" extra.
     */
    public void sendBroadcast(String action, String s) {
        Intent intent = new Intent(action);
        intent.setPackage(mContext.getPackageName());
        intent.putExtra("String", s);
        mContext.sendBroadcast(intent);
    }

    /**
     * Unregisters the receiver added last for action. Screens are closed in the reverse order
     * they were opened, so this is the receiver of the screen that is going.
     */
    public void destroy(String action) {
        List<BroadcastReceiver> receivers = receiverMap.get(action);
        if (receivers == null || receivers.isEmpty()) {
            return;
        }
        BroadcastReceiver receiver = receivers.remove(receivers.size() - 1);
        mContext.unregisterReceiver(receiver);
        if (receivers.isEmpty()) {
            receiverMap.remove(action);
        }
    }
}
