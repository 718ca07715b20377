package com.bytedance.hybrid.bridge;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps objects bound to a view under a key, by the view's ViewTags id.
 */
public class DelegateRegistry {
    private static final DelegateRegistry INSTANCE = new DelegateRegistry();
    private final Map<Integer, Map<Class<?>, Object>> delegates = new HashMap<>();

    public static DelegateRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * bind true binds the delegate; false removes it, if it is the one bound under the key.
     */
    public synchronized void put(View view, Class<?> key, Object delegate, boolean bind) {
        if (view == null) {
            return;
        }
        if (bind) {
            int id = ViewTags.getOrCreateId(view);
            Map<Class<?>, Object> bound = delegates.get(id);
            if (bound == null) {
                bound = new HashMap<>();
                delegates.put(id, bound);
            }
            bound.put(key, delegate);
        } else {
            Map<Class<?>, Object> bound = delegates.get(ViewTags.getId(view));
            if (bound != null && bound.get(key) == delegate) {
                bound.remove(key);
            }
        }
    }

    /**
     * The delegate bound under the key when it is of the type, else null.
     */
    public synchronized <T> T get(View view, Class<?> key, Class<T> type) {
        Map<Class<?>, Object> bound = delegates.get(ViewTags.getId(view));
        Object delegate = bound != null ? bound.get(key) : null;
        return type.isInstance(delegate) ? type.cast(delegate) : null;
    }
}
