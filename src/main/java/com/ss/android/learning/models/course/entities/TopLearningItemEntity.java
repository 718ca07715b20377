/*
 * Holds one learning entry as Gson fills it from JSON keys such as title, goods_id and duration,
 * and exposes it through the SubscribeItem getters. Most getters return a field unchanged, while a
 * few compute a value: isBook tests contentType, the two thumbnail getters read from the nested
 * URI map, and the duration getter passes the raw number to TimeFormatUtils. Before running its
 * own body, each computing method asks PatchProxy whether a patch registered in
 * changeQuickRedirect should handle the call, and if so returns that result instead.
 */
package com.ss.android.learning.models.course.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeItem;
import com.ss.android.learning.utils.TimeFormatUtils;

/**
 * Fields are public and filled by Gson under the listed JSON keys, so other code can read or set
 * them directly without going through the getters.
 */
public class TopLearningItemEntity implements SubscribeItem {
    /**
     * Patch slot that the PatchProxy checks in isBook, the thumbnail getters and
     * getHumanReadDuration consult before running their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Nested object carrying the vertical, horizontal and square thumbnail URIs; it stays null
     * when the key is absent from the JSON, which is why the thumbnail getters check it first.
     */
    @SerializedName("thumb_uri_map")
    public UriMapEntity uriMap;

    @SerializedName("author_name")
    public String authorName;

    @SerializedName("goods_id")
    public String goodsId;

    @SerializedName("title")
    public String title;

    @SerializedName("resource_id")
    public String resourceId;

    /**
     * Kept apart from contentType; isBook reads only contentType, never this value.
     */
    @SerializedName("item_type")
    public int itemType;

    @SerializedName("abstract")
    public String abstraction;

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("item_count")
    public int itemCount;

    @SerializedName("promise_item_count")
    public int promiseItemCount;

    /**
     * Raw number exactly as sent in the JSON; nothing here converts it, and only
     * getHumanReadDuration turns it into display text.
     */
    @SerializedName("duration")
    public int duration;

    @SerializedName("comment_count")
    public int commentCount;

    @SerializedName("item_free")
    public int itemFree;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("item_id")
    public String itemId;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("activate_reward")
    public boolean activateReward;

    @SerializedName("digg_status")
    public int diggStatus;

    /**
     * The plain getters return fields unchanged, so any key Gson did not find comes back as null
     * for strings and as 0 or false for numbers and flags.
     */
    public String getAuthorName() {
        return authorName;
    }

    public UriMapEntity getThumbUriMap() {
        return uriMap;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getItemType() {
        return itemType;
    }

    public String getAbstraction() {
        return abstraction;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getPromiseItemCount() {
        return promiseItemCount;
    }

    public int getDuration() {
        return duration;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getItemFree() {
        return itemFree;
    }

    public int getContentType() {
        return contentType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isActivateReward() {
        return activateReward;
    }

    public int getDiggStatus() {
        return diggStatus;
    }

    /**
     * Example: a contentType of 2 gives true, while any other value, including the default 0 when
     * the key is missing, gives false.
     */
    public boolean isBook(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7766, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7766, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // content type 2 marks a book
        return getContentType()== 2;
    }

    public String getVerticalThumbUri(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7767, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7767, new Class[0], String.class);
        }
        // A missing URI map yields an empty string rather than null, but a present map still
        // returns its vertical field, which can itself be null.
        if(getThumbUriMap() != null)
            return getThumbUriMap().vertical;
        return "";
    }

    public String getSquareThumbUri(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7768, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7768, new Class[0], String.class);
        }
        // Same fallback as the vertical getter: no map gives an empty string, otherwise the square
        // field as stored.
        if(getThumbUriMap() != null)
            return getThumbUriMap().square;
        return "";
    }

    public String getHumanReadDuration(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7769, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7769, new Class[0], String.class);
        }
        // Reads the field directly rather than through getDuration, so a missing or zero duration
        // is passed on as 0.
        return TimeFormatUtils.formatDuration(duration);
    }
}
