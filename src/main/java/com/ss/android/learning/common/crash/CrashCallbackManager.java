/*
 * Keeps one process-wide list of crash callbacks for each crash kind. dispatch calls every
 * callback registered for that kind, in the order they were registered.
 */
package com.ss.android.learning.common.crash;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks that want to hear of crashes of one kind. utils.crash.CrashCallback, which the crash
 * SDK holds, hands each crash on to them.
 */
public class CrashCallbackManager {
    private static final CrashCallbackManager INSTANCE = new CrashCallbackManager();
    /**
     * Each crash kind gets its list on its first registration. Only the synchronized methods touch
     * the map.
     */
    private final Map<CrashCallBackConstants.CrashType, List<CrashCallback>> callbacks = new EnumMap<>(CrashCallBackConstants.CrashType.class);

    public interface CrashCallback {
        void onCrash(String crashType);
    }

    public static CrashCallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallback(CrashCallBackConstants.CrashType type, CrashCallback callback) {
        List<CrashCallback> list = callbacks.get(type);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(type, list);
        }
        // Duplicates are kept, so a callback registered twice is called twice.
        list.add(callback);
    }

    public void dispatch(CrashCallBackConstants.CrashType type) {
        List<CrashCallback> list;
        synchronized (this) {
            // The list is copied under the lock and called outside it. A callback may then
            // register others without changing the list being walked. A kind with no callbacks
            // gives an empty list, and nothing is called.
            list = callbacks.containsKey(type) ? new ArrayList<>(callbacks.get(type)) : new ArrayList<CrashCallback>();
        }
        for (CrashCallback callback : list) {
            // Callbacks get the enum constant's name, for example "ANR" for CrashType.ANR.
            callback.onCrash(type.name());
        }
    }
}
