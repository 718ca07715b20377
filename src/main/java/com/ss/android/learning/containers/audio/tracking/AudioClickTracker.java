/*
 * Builds and sends an analytics event for audio buttons. A Builder fills one AudioClickTracker's
 * JSON params through chained setters, and build calls track, which passes the page name to
 * JsonUtils.mergeJson and hands the event name and params to EventTracker.onEvent. Builders can be
 * stored under a name in a static map shared by all instances and fetched again with getCached, so
 * one tracker can send several events. track swaps in empty params after sending while eventName
 * and pageName stay, so a reused builder must set its fields again.
 */
package com.ss.android.learning.containers.audio.tracking;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.stats.LegacyMarker;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioClickTracker implements LegacyMarker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static map from cache name to Builder, shared by every Builder; an entry keeps its builder
     * and tracker reachable, and cacheAs with the same name replaces it.
     */
    protected static final HashMap<String, Builder> cache = new HashMap<>();
    /**
     * Defaults to audio_button_click, which track sends without adding enter_from.
     */
    private String eventName = "audio_button_click";
    /**
     * Collects the setters' values; each track sends the current object and then replaces it with
     * a new empty one.
     */
    private JSONObject params = new JSONObject();
    /**
     * Null until setPageName is called; passed to JsonUtils.mergeJson together with params on
     * every track.
     */
    private String pageName;

    public void track() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2412, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2412, new Class[0], Void.TYPE);
            return;
        }
        // The merge runs before enter_from is added and before sending, so any keys it adds go out
        // with this event.
        JsonUtils.mergeJson(this.params, this.pageName);
        // Only audio_button_click and audio_banner_next are sent as built; any other event name,
        // such as one given to setEventName, is sent with enter_from set to click_category on top.
        if (this.eventName.equals("audio_button_click") || this.eventName.equals("audio_banner_next")) {
            EventTracker.onEvent(this.eventName, this.params);
        } else {
            try {
                this.params.put("enter_from", "click_category");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventTracker.onEvent(this.eventName, this.params);
        }
        // Clearing params after sending keeps one event's fields out of the next send from the
        // same tracker.
        this.params = new JSONObject();
    }

    /**
     * Each Builder owns one tracker created with it; setters write into that tracker and return
     * this for chaining.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Never replaced, so every build from this builder, whether held directly or fetched from
         * the cache, reuses the same tracker.
         */
        private AudioClickTracker tracker = new AudioClickTracker();

        public Builder setEventName(String ev) {
            if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 2413, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 2413, new Class[]{String.class}, Builder.class);
            } else if (k.a(ev)) {
                return this;
            } else {
                this.tracker.eventName = ev;
                return this;
            }
        }

        public Builder setPageName(String pageName) {
            if (PatchProxy.isSupport(new Object[]{pageName}, this, changeQuickRedirect, false, 2414, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{pageName}, this, changeQuickRedirect, false, 2414, new Class[]{String.class}, Builder.class);
            }
            // Stored without checks; a null value reaches JsonUtils.mergeJson as is.
            this.tracker.pageName = pageName;
            return this;
        }

        public Builder setActionType(String actionType) {
            if (PatchProxy.isSupport(new Object[]{actionType}, this, changeQuickRedirect, false, 2415, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{actionType}, this, changeQuickRedirect, false, 2415, new Class[]{String.class}, Builder.class);
            }
            try {
                // A JSONException from put is printed and swallowed, so the chain keeps going; the
                // JSON setters below follow the same pattern.
                this.tracker.params.put("action_type", actionType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setActionMethod(String actionMethod) {
            if (PatchProxy.isSupport(new Object[]{actionMethod}, this, changeQuickRedirect, false, 2416, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{actionMethod}, this, changeQuickRedirect, false, 2416, new Class[]{String.class}, Builder.class);
            }
            try {
                this.tracker.params.put("action_method", actionMethod);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setAudio(IAudioEntity audioEntity) {
            if (PatchProxy.isSupport(new Object[]{audioEntity}, this, changeQuickRedirect, false, 2417, new Class[]{IAudioEntity.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{audioEntity}, this, changeQuickRedirect, false, 2417, new Class[]{IAudioEntity.class}, Builder.class);
            }
            // Delegates to setItemIds, so audioEntity must be non-null and each of its two ids is
            // written under two keys.
            setItemIds(audioEntity.getCourseId(), audioEntity.getItemId());
            return this;
        }

        public Builder setItemIds(String courseId, String itemId) {
            if (PatchProxy.isSupport(new Object[]{courseId, itemId}, this, changeQuickRedirect, false, 2418, new Class[]{String.class, String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{courseId, itemId}, this, changeQuickRedirect, false, 2418, new Class[]{String.class, String.class}, Builder.class);
            }
            try {
                // courseId is written as content_id and id, and itemId as item_id and group_id.
                // Calling setItemIds("c1","i1") and then setContentId("c2") sends content_id c2
                // with id c1. A failure on one put skips the remaining keys.
                this.tracker.params.put("content_id", courseId);
                this.tracker.params.put("id", courseId);
                this.tracker.params.put("item_id", itemId);
                this.tracker.params.put("group_id", itemId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setContentId(String contentId) {
            if (PatchProxy.isSupport(new Object[]{contentId}, this, changeQuickRedirect, false, 2419, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{contentId}, this, changeQuickRedirect, false, 2419, new Class[]{String.class}, Builder.class);
            }
            try {
                // Overwrites any content_id set by setItemIds or setAudio, so the last call wins.
                this.tracker.params.put("content_id", contentId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setPageType(String pageType) {
            if (PatchProxy.isSupport(new Object[]{pageType}, this, changeQuickRedirect, false, 2421, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{pageType}, this, changeQuickRedirect, false, 2421, new Class[]{String.class}, Builder.class);
            }
            try {
                this.tracker.params.put("page_type", pageType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setEntrance(String entrance) {
            if (PatchProxy.isSupport(new Object[]{entrance}, this, changeQuickRedirect, false, 2422, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{entrance}, this, changeQuickRedirect, false, 2422, new Class[]{String.class}, Builder.class);
            }
            try {
                this.tracker.params.put("entrance", entrance);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setPreview(int preview) {
            if (PatchProxy.isSupport(new Object[]{new Integer(preview)}, this, changeQuickRedirect, false, 2423, new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(preview)}, this, changeQuickRedirect, false, 2423, new Class[]{Integer.TYPE}, Builder.class);
            }
            try {
                // Stored as an int exactly as passed; no range is enforced here.
                this.tracker.params.put("is_preview", preview);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setDuration(int duration) {
            if (PatchProxy.isSupport(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 2424, new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 2424, new Class[]{Integer.TYPE}, Builder.class);
            }
            try {
                // No unit conversion happens; the value is sent as passed.
                this.tracker.params.put("duration", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setPercent(int percent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 2425, new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 2425, new Class[]{Integer.TYPE}, Builder.class);
            }
            try {
                // Not clamped, so values outside 0 to 100 are sent unchanged.
                this.tracker.params.put("percent", percent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setModeChoose(String modeChoose) {
            if (PatchProxy.isSupport(new Object[]{modeChoose}, this, changeQuickRedirect, false, 2426, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{modeChoose}, this, changeQuickRedirect, false, 2426, new Class[]{String.class}, Builder.class);
            }
            try {
                this.tracker.params.put("mode_choose", modeChoose);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setBackground(int background) {
            if (PatchProxy.isSupport(new Object[]{new Integer(background)}, this, changeQuickRedirect, false, 2427, new Class[]{Integer.TYPE}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(background)}, this, changeQuickRedirect, false, 2427, new Class[]{Integer.TYPE}, Builder.class);
            }
            try {
                this.tracker.params.put("is_background", background);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setClosePosition(String closePosition) {
            if (PatchProxy.isSupport(new Object[]{closePosition}, this, changeQuickRedirect, false, 2428, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{closePosition}, this, changeQuickRedirect, false, 2428, new Class[]{String.class}, Builder.class);
            }
            try {
                this.tracker.params.put("close_position", closePosition);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder cacheAs(String cacheName) {
            if (PatchProxy.isSupport(new Object[]{cacheName}, this, changeQuickRedirect, false, 2429, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{cacheName}, this, changeQuickRedirect, false, 2429, new Class[]{String.class}, Builder.class);
            } else if (k.a(cacheName)) {
                return this;
            } else {
                // Stores this builder itself, so later setter calls through either reference
                // change the same tracker, and a name already present is replaced. When k.a
                // reports true for the name, nothing is stored.
                AudioClickTracker.cache.put(cacheName, this);
                return this;
            }
        }

        /**
         * Looks up the static map and ignores this builder's own state; it returns null when k.a
         * reports true for the name or when nothing is stored under it.
         */
        public Builder getCached(String cacheName) {
            if (PatchProxy.isSupport(new Object[]{cacheName}, this, changeQuickRedirect, false, 2430, new Class[]{String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{cacheName}, this, changeQuickRedirect, false, 2430, new Class[]{String.class}, Builder.class);
            } else if (k.a(cacheName)) {
                return null;
            } else {
                return AudioClickTracker.cache.get(cacheName);
            }
        }

        /**
         * Sends the event at once and returns the tracker. Its params are already cleared on
         * return, while the event and page names carry over to the next build on the same builder.
         */
        public LegacyMarker build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2431, new Class[0], LegacyMarker.class)) {
                return (LegacyMarker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2431, new Class[0], LegacyMarker.class);
            }
            // track runs before the return, so calling build twice sends two events.
            this.tracker.track();
            return this.tracker;
        }
    }
}
