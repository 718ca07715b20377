// Stand-in for the download SDK's change notifier (obfuscated downloadlib.core.download.d): listeners per
// download id, told on the main thread.
package com.ss.android.downloadlib.core.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.download.api.b.a.b;
import com.ss.android.download.api.model.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d {
    private static d instance;

    private final Map<Long, List<b>> listeners = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized d a(Context context) {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    public synchronized void a(long id, b listener) {
        List<b> list = listeners.get(id);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(id, list);
        }
        list.add(listener);
    }

    public synchronized void b(long id, b listener) {
        List<b> list = listeners.get(id);
        if (list != null) {
            list.remove(listener);
        }
    }

    private synchronized List<b> listenersOf(long id) {
        List<b> list = listeners.get(id);
        return list == null ? new ArrayList<b>() : new ArrayList<>(list);
    }

    void changed(final e info) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (b listener : listenersOf(info.a)) {
                    listener.a(info, info.b, info.d, info.c, info.a);
                }
            }
        });
    }

    void removed(final long id) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (b listener : listenersOf(id)) {
                    listener.a(id);
                }
            }
        });
    }
}
