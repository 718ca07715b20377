/*
 * Builds and sends analytics events for the discovery page. A Builder starts its parameters from
 * the gdExtJson text parsed into a JSONObject, or from an empty object when that text is null.
 * addParam and setEventName fill it in, and handleEvent hands the name and parameters to
 * EventTracker.track. The fold and unfold helpers send their event at once. The other factories
 * return a preset Builder, so the caller may add more parameters and must call handleEvent for
 * anything to be sent.
 */
package com.ss.android.learning.containers.found.helpers;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.found.entities.RankInfoItem;
import com.ss.android.learning.models.found.entities.RecommendInfoItem;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FoundLogUtil {
    /**
     * Throwing blocks instantiation, including reflective calls.
     */
    private FoundLogUtil() throws IllegalAccessException {
        throw new IllegalAccessException("illegal constructor access");
    }

    public static Builder create() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 3469, new Class[0], Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 3469, new Class[0], Builder.class);
        }
        // A null gdExtJson makes the Builder start with an empty parameter object.
        return new Builder(null);
    }

    public static Builder create(String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{gdExtJson}, null, changeQuickRedirect, true, 3470, new Class[]{String.class}, Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[]{gdExtJson}, null, changeQuickRedirect, true, 3470, new Class[]{String.class}, Builder.class);
        }
        return new Builder(gdExtJson);
    }

    public static Builder eventClickDiscoveryRankingCard(RankInfoItem rankInfoItem) {
        if (PatchProxy.isSupport(new Object[]{rankInfoItem}, null, changeQuickRedirect, true, 3471, new Class[]{RankInfoItem.class}, Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[]{rankInfoItem}, null, changeQuickRedirect, true, 3471, new Class[]{RankInfoItem.class}, Builder.class);
        }
        // card_id and ranking_category_type are added on top of the keys parsed from gdExtJson; an
        // equal key from the ext JSON is overwritten. Nothing is sent until the caller calls
        // handleEvent.
        return create(rankInfoItem.gdExtJson)
                .setEventName(CLICK_DISCOVERY_RANKING_CARD)
                .addParam(CARD_ID, rankInfoItem.cardId)
                .addParam(RANKING_CATEGORY_TYPE, String.valueOf(rankInfoItem.getType()));
    }

    public static Builder eventCommentButtonClick(RecommendInfoItem recommendInfoItem) {
        if (PatchProxy.isSupport(new Object[]{recommendInfoItem}, null, changeQuickRedirect, true, 3472, new Class[]{RecommendInfoItem.class}, Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[]{recommendInfoItem}, null, changeQuickRedirect, true, 3472, new Class[]{RecommendInfoItem.class}, Builder.class);
        }
        // Only the first comment decides comment_id and action_type. With no comment both are sent
        // as empty strings rather than left out; otherwise action_type is "digg" when userDigg is
        // true and "undigg" when it is false.
        CommentEntity commentEntity = recommendInfoItem.getFirstCommentEntity();
        return create(recommendInfoItem.gdExtJson)
                .setEventName(COMMENT_BUTTON_CLICK)
                .addParam(CONTENT_ID, recommendInfoItem.contentId)
                .addParam(CONTENT_TYPE, String.valueOf(recommendInfoItem.contentType))
                .addParam(COMMENT_ID, commentEntity == null ? "" : commentEntity.commentIdStr)
                .addParam(ACTION_TYPE, commentEntity == null ? "" : (commentEntity.userDigg ? "digg" : "undigg"));
    }

    public static Builder eventClickBecomeVip(String gdExtJson, String entrance) {
        if (PatchProxy.isSupport(new Object[]{gdExtJson, entrance}, null, changeQuickRedirect, true, 3473, new Class[]{String.class, String.class}, Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[]{gdExtJson, entrance}, null, changeQuickRedirect, true, 3473, new Class[]{String.class, String.class}, Builder.class);
        }
        // entrance is stored under the "entrance" key through addParam.
        return create(gdExtJson).setEventName(CLICK_BECOME_VIP).addParam(ENTRANCE, entrance);
    }

    public static void eventClickFold(String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{gdExtJson}, null, changeQuickRedirect, true, 3474, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gdExtJson}, null, changeQuickRedirect, true, 3474, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Sent immediately, carrying only the keys parsed from gdExtJson.
        create(gdExtJson).setEventName(CLICK_FOLD).handleEvent();
    }

    public static void eventClickUnFold(String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{gdExtJson}, null, changeQuickRedirect, true, 3475, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gdExtJson}, null, changeQuickRedirect, true, 3475, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same as eventClickFold apart from the event name.
        create(gdExtJson).setEventName(CLICK_UNFOLD).handleEvent();
    }

    /**
     * Mutable, chainable event builder. mParams holds every parameter sent, eventName gates
     * sending, and gdExtJson keeps the raw text passed to the constructor.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public JSONObject mParams;
        public String eventName;
        public String gdExtJson;

        public Builder(String gdExtJson) {
            // Starting from an empty object gives the null-text path a usable mParams; otherwise
            // the parse result replaces it, so later addParam calls add to or overwrite the ext
            // keys.
            mParams = new JSONObject();
            this.gdExtJson = gdExtJson;
            if(gdExtJson == null){
                return;
            }
            mParams = JsonUtils.parseJsonObject(gdExtJson);
        }

        public Builder addParam(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 3476, new Class[]{String.class, String.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 3476, new Class[]{String.class, String.class}, Builder.class);
            }
            try {
                // JSONObject.put replaces any value already held under the same key.
                mParams.put(key, value);
            } catch (JSONException e) {
                // Do nothing here
            }
            return this;
        }

        public Builder setEventName(String eventName) {
            // A null or empty name here makes handleEvent send nothing.
            this.eventName = eventName;
            return this;
        }



        public void handleEvent() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3477, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3477, new Class[0], Void.TYPE);
                return;
            }
            // An event without a name is dropped silently. A Builder from create() therefore needs
            // setEventName before handleEvent.
            if (StringUtils.isEmpty(eventName)) {
                return;
            }
            EventTracker.track(eventName, mParams);
        }

        public void setGdExtJson(String gdExtJson) {
            if (PatchProxy.isSupport(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 3478, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 3478, new Class[]{String.class}, Void.TYPE);
                return;
            }
            // The whole parameter object is replaced by the parse result, so keys added with
            // addParam before this call are gone. The gdExtJson field keeps its old text. Call
            // this before addParam.
            mParams = JsonUtils.parseJsonObject(gdExtJson);
        }
    }

    /**
     * Public event names that callers may also pass to setEventName.
     */
    public static final String CLICK_DISCOVERY_RANKING_CARD = "click_discovery_ranking_card";
    public static final String COMMENT_BUTTON_CLICK = "comment_button_click";
    public static final String CLICK_BECOME_VIP = "click_become_vip";
    public static final String CLICK_FOLD = "click_fold";
    public static final String CLICK_UNFOLD = "click_unfold";

    /**
     * Parameter keys used only by the factory methods above.
     */
    private static final String CARD_ID = "card_id";
    private static final String RANKING_CATEGORY_TYPE = "ranking_category_type";
    private static final String CONTENT_ID = "content_id";
    private static final String CONTENT_TYPE = "content_type";
    private static final String COMMENT_ID = "comment_id";
    private static final String ACTION_TYPE = "action_type";
    private static final String ENTRANCE = "entrance";

    /**
     * Patch holder for the outer class's static methods; Builder checks its own field instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
