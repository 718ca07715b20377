/*
 * Holds one entry's impression data for the impression library: fixed configuration values, an id,
 * and a JSON extras object built on demand from the style and the logExtra string.
 */
package com.ss.android.learning.containers.main.impression.tracker;

import android.text.TextUtils;

import com.bytedance.article.common.impression.ImpressionData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Per-entry impression data. getReportDelay() through getImpressionType() return
 * constants, getImpressionId() returns keyName, and getImpressionExtras() returns the extra
 * fields.
 */
public class ImpressionItem implements ImpressionData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String keyName;
    /**
     * Raw string that JsonUtils parses again each time getImpressionExtras() runs, once for the
     * context id and once for log_pb.
     */
    private String logExtra;
    /**
     * Stays -1 for constructors without a style. getImpressionExtras() writes it only when greater
     * than 0, so 0 and -1 both omit it.
     */
    private int style = -1;

    public ImpressionItem(int style, String keyName, String logExtra) {
        this.style = style;
        this.keyName = keyName;
        this.logExtra = logExtra;
    }

    public ImpressionItem(String keyName) {
        this.keyName = keyName;
    }

    /**
     * The id is stored as keyName, so getImpressionId() returns it.
     */
    public ImpressionItem(String id, String logExtra) {
        this.keyName = id;
        this.logExtra = logExtra;
    }

    @Override
    public long getReportDelay() {
        return 0;
    }

    @Override
    public long getMinRecordedDuration() {
        return 0;
    }

    @Override
    public float getVisibleRatio() {
        return 0;
    }

    @Override
    public int getImpressionType() {
        return 1;
    }

    @Override
    public String getImpressionId() {
        return keyName;
    }

    @Override
    public JSONObject getImpressionExtras() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3921, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3921, new Class[0], JSONObject.class);
        }
        // Each field is added only when present: style above 0, a non-empty context id and a
        // non-null log_pb. For example, style 3 with a logExtra holding neither value yields
        // {"style":3}. Any exception while parsing or putting falls through to the fresh empty
        // object below.
        try {
            JSONObject jsonObject = new JSONObject();
            String contextId = JsonUtils.getContextId(logExtra);
            JSONObject logPb = JsonUtils.getLogPb(logExtra);
            if (style > 0) {
                jsonObject.put("style", style);
            }
            if (!TextUtils.isEmpty(contextId)) {
                jsonObject.put("context_id", contextId);
            }
            if (logPb != null) {
                jsonObject.put("log_pb", logPb);
            }
            return jsonObject;
        } catch (Exception ex) {

        }
        return new JSONObject();
    }
}
