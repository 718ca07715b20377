/*
 * Keeps a queue of impression JSON objects as one JSON-array string under the key "queue" in the
 * private "impression" preferences file. enqueue reads the stored array, appends the new items and
 * writes it back. dequeueAll reads the array and replaces it with an empty one, and attachToAppLog
 * uses that drain to copy pending items into an outgoing log object. The queue-changing methods
 * are synchronized on the instance, and set also takes a class-wide lock around the preferences
 * write.
 */
package com.ss.android.learning.models.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionDataManger {



    public static final String  TAG = "ImpressionDataManger";

    public static final String KEY_PREFERENCE_IMPRESSION = "impression";

    public static final String KEY_IMPRESSION_QUEUE = "queue";

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Held weakly. Once the Context is collected, get() on the reference returns null and the
     * preferences call throws; the catches in get and set turn that into an empty queue and a
     * skipped write.
     */
    protected WeakReference<Context> mContext;

    public ImpressionDataManger(Context context) {
        mContext =new WeakReference<>(context);
    }

    private SharedPreferences getSettingSharedPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8106, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8106, new Class[0], SharedPreferences.class);
        } else {
            return this.mContext.get().getSharedPreferences(KEY_PREFERENCE_IMPRESSION, Context.MODE_PRIVATE);
        }
    }

    public JSONArray get() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8107, new Class[0], JSONArray.class)) {
            return (JSONArray)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8107, new Class[0], JSONArray.class);
        } else {
            try {
                // A missing key yields "[]", and text that will not parse lands in the catch, so
                // this branch returns a non-null array, possibly empty.
                String jsonText = this.getSettingSharedPreferences().getString("queue", "[]");
                return new JSONArray(jsonText);
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
                return new JSONArray();
            }
        }
    }

    public synchronized void set(JSONArray array) {
        if (PatchProxy.isSupport(new Object[]{array}, this, changeQuickRedirect, false, 8108, new Class[]{JSONArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{array}, this, changeQuickRedirect, false, 8108, new Class[]{JSONArray.class}, Void.TYPE);
        } else {
            try {
                // The class lock serializes writes made through different instances to the shared
                // "impression" file, on top of the instance lock from synchronized.
                synchronized(ImpressionDataManger.class) {
                    SharedPreferences.Editor editor = this.getSettingSharedPreferences().edit();
                    editor.putString("queue", array.toString());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a following get() already sees the new queue.
                    editor.apply();
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }

        }
    }

    /**
     * Read, append, write: a stored [a] with items [b, c] is saved as [a, b, c]. An empty list
     * rewrites the queue unchanged.
     */
    public synchronized void enqueue(List<JSONObject> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 8109, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 8109, new Class[]{List.class}, Void.TYPE);
        } else {
            JSONArray array = this.get();
            Iterator<JSONObject> iterator = items.iterator();

            while(iterator.hasNext()) {
                JSONObject item = iterator.next();
                Logger.d(TAG, "enqueue():" + item);
                array.put(item);
            }

            this.set(array);
        }
    }

    public synchronized JSONArray dequeueAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8110, new Class[0], JSONArray.class)) {
            return (JSONArray)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8110, new Class[0], JSONArray.class);
        } else {
            // Reading and clearing happen under the same instance lock, so the returned items are
            // removed from storage.
            JSONArray out = this.get();
            this.set(new JSONArray());
            return out;
        }
    }

    public void attachToAppLog(long logId, String params, JSONObject log) {
        if (PatchProxy.isSupport(new Object[]{logId, params, log}, this, changeQuickRedirect, false, 8111, new Class[]{Long.TYPE, String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logId, params, log}, this, changeQuickRedirect, false, 8111, new Class[]{Long.TYPE, String.class, JSONObject.class}, Void.TYPE);
        } else {
            // Drains the stored queue into log under "item_impression"; when nothing was queued,
            // log gets no such key.
            JSONArray array = this.dequeueAll();
            if (array != null && array.length() != 0) {
                try {
                    log.put("item_impression", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
