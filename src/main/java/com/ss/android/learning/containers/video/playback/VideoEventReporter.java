/*
 * Builds and sends video playback analytics events through EventTracker. A VideoEventBuilder
 * parses a base set of params from a JSON string and owns one VideoEventReporter, whose tag and
 * params it fills. Each event method sets the tag and adds fields to the reporter's params.
 * build() sends them, then reset() restores an empty tag and a fresh copy of the base params.
 * Calls made between builds accumulate into the same params, and the last non-empty tag wins.
 */
package com.ss.android.learning.containers.video.playback;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.stats.LegacyMarker;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放统计
 */
public class VideoEventReporter implements LegacyMarker {
    /**
     * Event name; send() skips the event when it is empty. The builder's reset() sets it to an
     * empty string.
     */
    private String eventTag;
    /**
     * Fields of the pending event; the builder replaces this object on every reset().
     */
    private JSONObject params = new JSONObject();

    /**
     * Passes the tag and params straight to EventTracker.track; an empty tag means nothing is
     * sent.
     */
    public void send() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4906, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4906, new Class[0], Void.TYPE);
            return;
        }
        if (StringUtils.isEmpty(eventTag)) {
            return;
        }
        EventTracker.track(eventTag, params);
    }

    /**
     * Fluent builder whose methods all return this, except build(). Its reporter is reused across
     * events rather than recreated.
     */
    public static class VideoEventBuilder {
        private VideoEventReporter reporter;
        /**
         * Base params, parsed once in the constructor; this class never mutates them and only
         * copies them into the reporter.
         */
        private JSONObject params;

        /**
         * A null or unparseable string gives empty base params, e.g. "{bad" yields {}, so
         * construction does not fail on bad input.
         */
        public VideoEventBuilder(String defaultEventParam) {
            if (defaultEventParam == null) {
                params = new JSONObject();
            } else {
                try {
                    params = new JSONObject(defaultEventParam);
                } catch (JSONException e) {
                    params = new JSONObject();
                }
            }
            // One reporter per builder; build() hands out this same instance each time.
            reporter = new VideoEventReporter();
            // Gives the new reporter its empty tag and a copy of the base params before any event
            // method runs.
            reset();
        }

        public VideoEventBuilder reset() {
            // When PatchProxy reports a replacement, its result is returned and the body is
            // skipped; every builder method opens this way.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4907, new Class[0], VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4907, new Class[0], VideoEventBuilder.class);
            }
            reporter.eventTag = "";
            try {
                // Round-tripping through toString makes an independent copy, so event fields put
                // on the reporter never reach the base params; e.g. base {"a":1} plus videoPlay
                // fields goes back to {"a":1} after reset.
                reporter.params = new JSONObject(params.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public VideoEventBuilder setEventTag(String eventTag) {
            if (PatchProxy.isSupport(new Object[]{eventTag}, this, patchRedirect, false, 4908, new Class[]{String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{eventTag}, this, patchRedirect, false, 4908, new Class[]{String.class}, VideoEventBuilder.class);
            }
            // A null or empty tag leaves the previous tag in place.
            if (StringUtils.isEmpty(eventTag))
                return this;
            reporter.eventTag = eventTag;
            return this;
        }

        /**
         * Shorthand for adding one string field to the pending event.
         */
        public VideoEventBuilder put(String k, String v) {
            if (PatchProxy.isSupport(new Object[]{k, v}, this, patchRedirect, false, 4909, new Class[]{String.class, String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{k, v}, this, patchRedirect, false, 4909, new Class[]{String.class, String.class}, VideoEventBuilder.class);
            }
            // Any exception is swallowed, so a null key just leaves params unchanged; with a null
            // value, JSONObject removes the key instead of storing it.
            try {
                reporter.params.put(k, v);
            } catch (Exception e) {
            }
            return this;
        }

        public VideoEventBuilder videoPlay(String groupId, int isPreview, String pageType) {
            if (PatchProxy.isSupport(new Object[]{groupId, new Integer(isPreview), pageType}, this, patchRedirect, false, 4910, new Class[]{String.class, Integer.TYPE, String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{groupId, new Integer(isPreview), pageType}, this, patchRedirect, false, 4910, new Class[]{String.class, Integer.TYPE, String.class}, VideoEventBuilder.class);
            }
            // Example: videoPlay("g1", 1, "feed") gives tag video_play with group_id "g1",
            // is_preview 1 as a number and page_type "feed".
            setEventTag("video_play");
            try {
                reporter.params.put("group_id", groupId);
                reporter.params.put("is_preview", isPreview);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            put("page_type", pageType);
            return this;
        }

        /**
         * Unlike videoPlay, every field here goes through the single try block, so one
         * JSONException stops the remaining puts.
         */
        public VideoEventBuilder videoOver(String groupId, long duration, int percent, int isPreview, String pageType) {
            if (PatchProxy.isSupport(new Object[]{groupId, new Long(duration), new Integer(percent), new Integer(isPreview), pageType}, this, patchRedirect, false, 4911, new Class[]{String.class, Long.TYPE, Integer.TYPE, Integer.TYPE, String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{groupId, new Long(duration), new Integer(percent), new Integer(isPreview), pageType}, this, patchRedirect, false, 4911, new Class[]{String.class, Long.TYPE, Integer.TYPE, Integer.TYPE, String.class}, VideoEventBuilder.class);
            }
            setEventTag("video_over");
            try {
                reporter.params.put("group_id", groupId);
                reporter.params.put("duration", duration);
                // Percent is capped at 100, e.g. 130 is sent as 100 and 85 stays 85; values below
                // zero pass through unchanged.
                reporter.params.put("percent", percent > 100 ? 100 : percent);
                reporter.params.put("page_type", pageType);
                reporter.params.put("is_preview", isPreview);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public VideoEventBuilder stayPage(String groupId, long stayTime, String pageType) {
            if (PatchProxy.isSupport(new Object[]{groupId, new Long(stayTime), pageType}, this, patchRedirect, false, 4912, new Class[]{String.class, Long.TYPE, String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{groupId, new Long(stayTime), pageType}, this, patchRedirect, false, 4912, new Class[]{String.class, Long.TYPE, String.class}, VideoEventBuilder.class);
            }
            // Uses the same group_id and page_type fields as the other events, with stay_time sent
            // as a number.
            setEventTag("stay_page");
            try {
                reporter.params.put("group_id", groupId);
                reporter.params.put("stay_time", stayTime);
                reporter.params.put("page_type", pageType);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public VideoEventBuilder goDetail(String groupId, String pageType) {
            if (PatchProxy.isSupport(new Object[]{groupId, pageType}, this, patchRedirect, false, 4913, new Class[]{String.class, String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{groupId, pageType}, this, patchRedirect, false, 4913, new Class[]{String.class, String.class}, VideoEventBuilder.class);
            }
            // Shares the go_detail tag with goDetailWithContent; only the fields differ.
            setEventTag("go_detail");
            try {
                reporter.params.put("group_id", groupId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            put("page_type", pageType);
            return this;
        }

        public VideoEventBuilder goDetailWithContent(String groupId, String contentId, String pageType) {
            if (PatchProxy.isSupport(new Object[]{groupId, contentId, pageType}, this, patchRedirect, false, 4914, new Class[]{String.class, String.class, String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{groupId, contentId, pageType}, this, patchRedirect, false, 4914, new Class[]{String.class, String.class, String.class}, VideoEventBuilder.class);
            }
            setEventTag("go_detail");
            try {
                reporter.params.put("group_id", groupId);
                reporter.params.put("content_id", contentId);
                // item_id carries the same value as group_id for this event.
                reporter.params.put("item_id", groupId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            put("page_type", pageType);
            return this;
        }

        public VideoEventBuilder clickPlayButton(String itemId, String contentId, String pageType) {
            if (PatchProxy.isSupport(new Object[]{itemId, contentId, pageType}, this, patchRedirect, false, 4915, new Class[]{String.class, String.class, String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{itemId, contentId, pageType}, this, patchRedirect, false, 4915, new Class[]{String.class, String.class, String.class}, VideoEventBuilder.class);
            }
            setEventTag("click_play_button");
            try {
                // Uses item_id and content_id but no group_id, unlike the detail events.
                reporter.params.put("item_id", itemId);
                reporter.params.put("content_id", contentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            put("page_type", pageType);
            return this;
        }

        public VideoEventBuilder like(String groupId) {
            if (PatchProxy.isSupport(new Object[]{groupId}, this, patchRedirect, false, 4916, new Class[]{String.class}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{groupId}, this, patchRedirect, false, 4916, new Class[]{String.class}, VideoEventBuilder.class);
            }
            // page_type is always video_detail here. If another event method ran first without
            // build(), this tag replaces its tag and this page_type overwrites its page_type,
            // while its other fields stay.
            setEventTag("rt_like");
            put("group_id", groupId);
            put("page_type", "video_detail");
            return this;
        }

        public VideoEventBuilder videoButtonClick(String contentId, String itemId, String pageType, boolean isReplay, boolean isManual) {
            if (PatchProxy.isSupport(new Object[]{contentId, itemId, pageType, new Byte(isReplay ? (byte) 1 : (byte) 0), new Byte(isManual ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4918, new Class[]{String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{contentId, itemId, pageType, new Byte(isReplay ? (byte) 1 : (byte) 0), new Byte(isManual ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4918, new Class[]{String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, VideoEventBuilder.class);
            }
            setEventTag("video_button_click");
            put("item_id", itemId);
            put("content_id", contentId);
            put("page_type", pageType);
            // isManual true gives action_method manual and false gives auto; isReplay true gives
            // action_type replay and false gives next.
            put("action_method", isManual ? "manual" : "auto");
            put("action_type", isReplay ? "replay" : "next");

            // The base params text is handed to JsonUtils.mergeJson together with the reporter's
            // params, after the event fields above are set.
            if (params != null) {
                JsonUtils.mergeJson(reporter.params, params.toString());
            }
            return this;
        }

        public VideoEventBuilder clickPurchase(String pageType, boolean isFrontCover) {
            if (PatchProxy.isSupport(new Object[]{pageType, new Byte(isFrontCover ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4919, new Class[]{String.class, Boolean.TYPE}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{pageType, new Byte(isFrontCover ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4919, new Class[]{String.class, Boolean.TYPE}, VideoEventBuilder.class);
            }
            setEventTag("click_purchase");
            // The entrance key is added only for the front-cover case; otherwise it is left out,
            // unless the base params already hold it.
            if (isFrontCover) {
                put("entrance", "video_guide_purchase_button");
            }
            put("page_type", pageType);
            return this;
        }

        public VideoEventBuilder clickBecomeVip(String pageType, boolean isFrontCover) {
            if (PatchProxy.isSupport(new Object[]{pageType, new Byte(isFrontCover ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4920, new Class[]{String.class, Boolean.TYPE}, VideoEventBuilder.class)) {
                return (VideoEventBuilder) PatchProxy.accessDispatch(new Object[]{pageType, new Byte(isFrontCover ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4920, new Class[]{String.class, Boolean.TYPE}, VideoEventBuilder.class);
            }
            setEventTag("click_become_vip");

            // Same entrance rule as clickPurchase; only the tag differs.
            if (isFrontCover) {
                put("entrance", "video_guide_purchase_button");
            }
            put("page_type", pageType);
            return this;
        }

        /**
         * Sends the pending event, then resets. The returned reporter is the same object and
         * already holds an empty tag, so calling send() on it sends nothing until another event
         * method sets a tag.
         */
        public LegacyMarker build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4921, new Class[0], LegacyMarker.class)) {
                return (LegacyMarker) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4921, new Class[0], LegacyMarker.class);
            }
            // Sending must come before reset, which would clear the tag and fields.
            reporter.send();
            reset();
            return reporter;
        }

        /**
         * Static redirect that PatchProxy consults for the builder's methods.
         */
        public static ChangeQuickRedirect patchRedirect;
    }

    public static ChangeQuickRedirect patchRedirect;
}
