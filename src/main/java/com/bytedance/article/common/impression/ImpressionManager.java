package com.bytedance.article.common.impression;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.ref.WeakReference;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records what the user saw: for each list (ImpressionGroup) and impression id, the visible time
 * of the views bound with bindImpression. packAndClearImpressions() packs and clears the records,
 * one payload per list.
 */
public abstract class ImpressionManager<T> {
    /**
     * What a view's tracker follows besides scrolling: 0 visibility changes and resume/pause, 1
     * neither, 2 resume/pause only.
     */
    @IntDef({0, 1, 2})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MonitorLevel {
    }

    protected final int type;
    private boolean active = true;
    /**
     * Bound configs, held weakly: a view that is gone drops its config.
     */
    private final WeakValueCache<String, ImpressionConfig> configs = new WeakValueCache<>();
    private final Set<String> configKeys = new LinkedHashSet<>();
    private final Map<ImpressionGroup, Map<String, JSONObject>> records = new LinkedHashMap<>();

    public ImpressionManager(int type) {
        this.type = type;
    }

    /**
     * Builds the payload of one list from its impression records.
     */
    public abstract T packImpressions(ImpressionGroup group, JSONArray impressions);

    /**
     * Binding the same item of the same list again keeps its config, so a rebind is no new
     * impression.
     */
    public void bindImpression(ImpressionGroup group, ImpressionData data, ImpressionItemView view) {
        if (group == null || data == null || view == null) {
            return;
        }
        String key = System.identityHashCode(group) + "/" + data.getImpressionId();
        ImpressionConfig config = configs.get(key);
        if (config == null) {
            config = new ImpressionConfig(this, group, data);
            configs.put(key, config);
            configKeys.add(key);
        }
        config.view = new WeakReference<>(view);
        view.setConfig(config);
    }

    /**
     * Packs every record into one payload per list and clears them.
     */
    public List<T> packAndClearImpressions() {
        List<T> result = new ArrayList<>();
        for (Map.Entry<ImpressionGroup, Map<String, JSONObject>> entry : records.entrySet()) {
            if (entry.getValue().isEmpty()) {
                continue;
            }
            T payload = packImpressions(entry.getKey(), new JSONArray(entry.getValue().values()));
            if (payload != null) {
                result.add(payload);
            }
        }
        records.clear();
        return result;
    }

    /**
     * Pause: the bound views pause, so the spans of the items on screen end and are recorded;
     * nothing counts until resumeImpressions().
     */
    public void pauseImpressions() {
        for (ImpressionConfig config : liveConfigs()) {
            ImpressionItemView view = config.view != null ? config.view.get() : null;
            if (view != null) {
                view.onPause();
            } else {
                config.notifyVisibility(true);
            }
        }
        active = false;
    }

    /**
     * Resume: the bound views resume and check again what is on screen.
     */
    public void resumeImpressions() {
        active = true;
        for (ImpressionConfig config : liveConfigs()) {
            ImpressionItemView view = config.view != null ? config.view.get() : null;
            if (view != null) {
                view.onResume();
            } else {
                config.notifyVisibility(false);
            }
        }
    }

    boolean isActive() {
        return active;
    }

    /**
     * Adds one visible span to the record of the item; the first span makes the record.
     */
    void record(ImpressionGroup group, ImpressionData data, long duration) {
        Map<String, JSONObject> list = records.get(group);
        if (list == null) {
            list = new LinkedHashMap<>();
            records.put(group, list);
        }
        JSONObject record = list.get(data.getImpressionId());
        try {
            if (record == null) {
                JSONObject extra = data.getImpressionExtras();
                record = extra != null ? new JSONObject(extra.toString()) : new JSONObject();
                record.put("imp_id", data.getImpressionId());
                record.put("imp_type", data.getImpressionType());
                record.put("time", System.currentTimeMillis() / 1000);
                list.put(data.getImpressionId(), record);
            }
            record.put("duration", record.optLong("duration") + duration);
            record.put("max_duration", Math.max(record.optLong("max_duration"), duration));
        } catch (JSONException ignored) {
        }
    }

    private List<ImpressionConfig> liveConfigs() {
        List<ImpressionConfig> live = new ArrayList<>();
        for (Iterator<String> it = configKeys.iterator(); it.hasNext(); ) {
            ImpressionConfig config = configs.get(it.next());
            if (config == null) {
                it.remove();
            } else {
                live.add(config);
            }
        }
        return live;
    }
}
