/*
 * Collects one analytics event, a name plus a JSON object of parameters, and sends it through
 * EventTracker. Builder keeps a single SubscribeTracker, and each of its event methods swaps in a
 * fresh params object and event name, so only the last one set before build() is sent. build()
 * calls report(), then reset() empties the name and params, and returns that same tracker.
 * buildParams is a separate static helper that formats an entrance value as a JSON string. Methods
 * with a PatchProxy check defer to a Robust patch when one applies.
 */
package com.ss.android.learning.containers.subscribe.analytics;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.stats.LegacyMarker;
import com.ss.android.learning.utils.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics event for the subscribe pages; filled in through {@link Builder}.
 */

public class SubscribeTracker implements LegacyMarker {
    /**
     * Read by the PatchProxy.isSupport checks in the outer class's methods; Builder has its own
     * hook.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Null on a new tracker and "" after Builder.reset(); report() passes it to k.a before
     * sending.
     */
    private String eventName;
    private JSONObject params;

    /**
     * params starts as an empty JSONObject; the Builder later replaces it rather than adding to
     * it.
     */
    public SubscribeTracker() {
        params = new JSONObject();
    }

    /**
     * Sends eventName and params to EventTracker.onEvent only when k.a(eventName) returns false;
     * when it returns true the call does nothing.
     */
    public void report() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4663, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 4663, new Class[0], Void.TYPE);
        } else if (k.a(eventName)) {
        } else {
            EventTracker.onEvent(eventName, params);
        }
    }

    /**
     * Example: entrance "home" yields {"params":{"entrance":"home"}}. With a null entrance,
     * org.json's put removes the key, giving {"params":{}}.
     */
    public static String buildParams(String entrance) {
        if (PatchProxy.isSupport(new Object[]{entrance}, null, quickRedirect, true, 4664, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entrance}, null, quickRedirect, true, 4664, new Class[]{String.class}, String.class);
        }
        JSONObject json = new JSONObject();
        JSONObject params = new JSONObject();
        // The keys are fixed literals and the values are a string and a JSONObject, so put has
        // nothing to reject here; the catch only answers the checked JSONException.
        try {
            params.put("entrance", entrance);
            json.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Can be reused: build() resets the tracker, so the next event method starts from an empty
     * name and params.
     */
    public static class Builder {
        public static ChangeQuickRedirect quickRedirect;
        private SubscribeTracker tracker;

        public Builder() {
            this.tracker = new SubscribeTracker();
        }

        /**
         * Does not create a new tracker; it clears the one already held, which build() also
         * returns to its caller.
         */
        public Builder reset() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4665, new Class[0], Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 4665, new Class[0], Builder.class);
            }
            this.tracker.eventName = "";
            this.tracker.params = new JSONObject();
            return this;
        }

        /**
         * Each call replaces any earlier event on this builder; keys set by a previous event
         * method are not carried over.
         */
        public Builder recommendClick(String contentId, int contentType, String entrance) {
            if (PatchProxy.isSupport(new Object[]{contentId, new Integer(contentType), entrance}, this, quickRedirect, false, 4668, new Class[]{String.class, Integer.TYPE, String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{contentId, new Integer(contentType), entrance}, this, quickRedirect, false, 4668, new Class[]{String.class, Integer.TYPE, String.class}, Builder.class);
            }
            JSONObject params = new JSONObject();
            try {
                params.put("content_id", contentId);
                params.put("content_type", contentType);
                params.put("entrance", entrance);
            } catch (Exception e) {
            }
            this.tracker.params = params;
            this.tracker.eventName = "click_recommend_content";
            return this;
        }

        /**
         * page_type is always "purchased" here and in unsubscribeResult.
         */
        public Builder clickUnsubscribe(String contentId, int contentType) {
            if (PatchProxy.isSupport(new Object[]{contentId, new Integer(contentType)}, this, quickRedirect, false, 4669, new Class[]{String.class, Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{contentId, new Integer(contentType)}, this, quickRedirect, false, 4669, new Class[]{String.class, Integer.TYPE}, Builder.class);
            }
            JSONObject params = new JSONObject();
            try {
                params.put("content_id", contentId);
                params.put("content_type", contentType);
                params.put("page_type", "purchased");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.tracker.params = params;
            this.tracker.eventName = "click_unsubscribe";
            return this;
        }

        public Builder unsubscribeResult(String contentId, int contentType, boolean succeeded) {
            if (PatchProxy.isSupport(new Object[]{contentId, new Integer(contentType), new Byte(succeeded ? (byte) 1 : 0)}, this, quickRedirect, false, 4670, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{contentId, new Integer(contentType), new Byte(succeeded ? (byte) 1 : 0)}, this, quickRedirect, false, 4670, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Builder.class);
            }
            JSONObject params = new JSONObject();
            try {
                params.put("content_id", contentId);
                params.put("content_type", contentType);
                params.put("page_type", "purchased");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.tracker.params = params;
            // Example: succeeded false reports "click_unsubscribe_failed" with the same three
            // params as clickUnsubscribe.
            this.tracker.eventName = succeeded ? "click_unsubscribe_succeed" : "click_unsubscribe_failed";
            return this;
        }

        /**
         * redBadgeCount is the number of items with a red badge, and totalCount is the total
         * number of items.
         */
        public Builder redBadgeShow(int redBadgeCount, int totalCount) {
            if (PatchProxy.isSupport(new Object[]{new Integer(redBadgeCount), new Integer(totalCount)}, this, quickRedirect, false, 4671, new Class[]{Integer.TYPE, Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(redBadgeCount), new Integer(totalCount)}, this, quickRedirect, false, 4671, new Class[]{Integer.TYPE, Integer.TYPE}, Builder.class);
            }
            JSONObject params = new JSONObject();
            try {
                // Example: 3 badged items out of 10 gives count_red_badge_content 3 and
                // count_content 10 under red_badge_show.
                params.put("count_red_badge_content", redBadgeCount);
                params.put("count_content", totalCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.tracker.params = params;
            this.tracker.eventName = "red_badge_show";
            return this;
        }

        public LegacyMarker build() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4672, new Class[0], LegacyMarker.class)) {
                return (LegacyMarker) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 4672, new Class[0], LegacyMarker.class);
            }
            // Reporting must come before reset(), which would otherwise clear the name and params
            // before they are sent.
            this.tracker.report();
            reset();
            // This is the builder's own tracker, so it now holds the reset state rather than the
            // event just reported.
            return this.tracker;
        }
    }
}
