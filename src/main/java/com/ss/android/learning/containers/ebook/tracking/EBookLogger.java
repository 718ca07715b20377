/*
 * Builds and sends e-book tracking events. An EventBuilder collects string parameters into a
 * JSONObject, takes an event name and hands both to EventTracker.onEvent when send is called.
 * newBuilder starts every builder with empty parameters, and the two log methods use it for the
 * label-filter and sort-button click events.
 */
package com.ss.android.learning.containers.ebook.tracking;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class EBookLogger {

    public static ChangeQuickRedirect redirect;

    public static class EventBuilder {
        public static ChangeQuickRedirect redirect;

        /**
         * Starts as an empty object and is replaced by the parsed extJson when one is given. The
         * fields are public, so callers can change them between calls.
         */
        public JSONObject params;
        public String extJson;
        public String eventName;

        public EventBuilder(String extJson) {
            params = new JSONObject();
            this.extJson = extJson;
            // With a null extJson the empty object stays. Otherwise params becomes whatever
            // JsonUtils.parseJsonObject returns for that text.
            if (extJson == null) return;
            params = JsonUtils.parseJsonObject(extJson);
        }

        public EventBuilder addParam(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, redirect, false, 3314, new Class[]{String.class, String.class}, EventBuilder.class)) {
                return (EventBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, redirect, false, 3314, new Class[]{String.class, String.class}, EventBuilder.class);
            }
            try {
                // JSONObject.put with a null value removes the key, so a null value leaves the
                // parameter out rather than storing null. Any JSONException is dropped and the
                // builder is still returned for chaining.
                params.put(key, value);
            } catch (JSONException ignore) {
            }
            return this;
        }

        public EventBuilder setEventName(String name) {
            eventName = name;
            return this;
        }

        /**
         * Nothing is cleared after sending, so each further call tracks the current name and
         * params again.
         */
        public void send() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, 3315, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, 3315, new Class[0], void.class);
                return;
            }
            if (k.a(this.eventName))
                return;
            EventTracker.onEvent(this.eventName, params);
        }
    }

    public static EventBuilder newBuilder() {
        if (PatchProxy.isSupport(new Object[0], null, redirect, true, 3310, new Class[0], EventBuilder.class)) {
            return (EventBuilder) PatchProxy.accessDispatch(new Object[0], null, redirect, true, 3310, new Class[0], EventBuilder.class);
        }
        // Always starts without ext JSON, so events built here carry only the parameters added
        // afterwards.
        return new EventBuilder(null);
    }

    //精品合集筛选
    public static void logLabelClick(String labelName, String filterLabel){
        if (PatchProxy.isSupport(new Object[]{labelName, filterLabel}, null, redirect, true, 3312, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{labelName, filterLabel}, null, redirect, true, 3312, new Class[]{String.class, String.class}, void.class);
            return;
        }
        // filterLabel is stored under label_title and labelName under label_type; a null argument
        // drops its key.
        newBuilder()
                .setEventName("ebook_click_label_button")
                .addParam("label_title", filterLabel)
                .addParam("label_type", labelName)
                .send();
    }

    //精品合集排序
    public static void logSortTypeClick(String sortType){
        if (PatchProxy.isSupport(new Object[]{sortType}, null, redirect, true, 3313, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{sortType}, null, redirect, true, 3313, new Class[]{String.class}, void.class);
            return;
        }
        // Sends one sort-click event whose only parameter is sorttype_title.
        newBuilder()
                .setEventName("ebook_click_sorttype_button")
                .addParam("sorttype_title", sortType)
                .send();
    }

}
