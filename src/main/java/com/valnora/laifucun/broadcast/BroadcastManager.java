package com.valnora.laifucun.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.lang.ref.WeakReference;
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
    /** The context each receiver was added with: the screen it belongs to. */
    private final Map<BroadcastReceiver, Context> ownerMap = new HashMap<>();
    /** The context of the latest getInstance call: the screen now adding or destroying. */
    private WeakReference<Context> mCaller;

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
        instance.mCaller = new WeakReference<>(context);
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
            // No such flag before API 33: only senders holding the app's own signature permission
            // (the manifest's DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION) reach the receiver.
            mContext.registerReceiver(receiver, filter, mContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        List<BroadcastReceiver> receivers = receiverMap.get(action);
        if (receivers == null) {
            receivers = new ArrayList<>();
            receiverMap.put(action, receivers);
        }
        receivers.add(receiver);
        ownerMap.put(receiver, mCaller.get());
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
     * Unregisters the receiver added last for action by the screen calling (the context given to
     * getInstance), so a screen that goes takes only its own receiver.
     */
    public void destroy(String action) {
        List<BroadcastReceiver> receivers = receiverMap.get(action);
        if (receivers == null || receivers.isEmpty()) {
            return;
        }
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (ownerMap.get(receivers.get(i)) == mCaller.get()) {
                BroadcastReceiver receiver = receivers.remove(i);
                ownerMap.remove(receiver);
                mContext.unregisterReceiver(receiver);
                break;
            }
        }
        if (receivers.isEmpty()) {
            receiverMap.remove(action);
        }
    }
}
