// Stand-in for the push SDK's app-side manager (com.ss.android.pushmanager.client.MessageAppManager).
// No push server or channel is here: it keeps the app's set-up and the reports it is given, and
// logs them.
package com.ss.android.pushmanager.client;

import android.content.Context;
import android.util.Log;

import com.ss.android.pushmanager.PushAppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAppManager {
    private static final String TAG = "MessageAppManager";
    private static final MessageAppManager INSTANCE = new MessageAppManager();
    private PushAppContext appContext;
    private final Map<String, String> appLogParams = new HashMap<>();
    private final List<String> clickReports = new ArrayList<>();

    public static MessageAppManager inst() {
        return INSTANCE;
    }

    public void initOnApplication(Context context, PushAppContext pushAppContext) {
        appContext = pushAppContext;
        Log.i(TAG, "init channel=" + pushAppContext.getChannel());
    }

    /** Keeps the analytics parameters (device id and the like) the push registration would carry. */
    public synchronized void handleAppLogUpdate(Context context, Map<String, String> params) {
        appLogParams.putAll(params);
        Log.i(TAG, "applog update " + params);
    }

    /** Records the click on a push notification. */
    public synchronized void trackClickPush(Context context, int msgId, boolean fromNotification, String extra, String from) {
        clickReports.add(msgId + ":" + fromNotification);
        Log.i(TAG, "click push " + msgId);
    }
}
