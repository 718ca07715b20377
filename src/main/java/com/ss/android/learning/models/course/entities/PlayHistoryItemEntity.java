/*
 * Holds one play-history record as Gson fills it from the JSON keys named in each @SerializedName,
 * and exposes it through getters, setters and a few derived checks. The play time arrives as a
 * boxed Long and is read back as a primitive, with 0 when absent. The thumbnail getters each pick
 * one entry of the UriMapEntity. Methods wrapped in PatchProxy checks return a Robust patch's
 * result when one is installed and otherwise run their own body.
 */
package com.ss.android.learning.models.course.entities;

import com.bytedance.article.common.utility.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlayHistoryItemEntity {
    /**
     * Same value as the literal that isDailyFreeItem compares itemFlag against.
     */
    public static final int DAILY_FREE_ITEM = 1;
    /**
     * Robust patch hook read by every PatchProxy check in this class; a method's own body runs
     * only when PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("author_name")
    private String authorName;

    @SerializedName("content_id")
    private String contentId;

    @SerializedName("content_title")
    private String contentTitle;

    @SerializedName("content_type")
    private int contentType;

    @SerializedName("item_flag")
    private int itemFlag;

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("item_title")
    private String itemTitle;

    @SerializedName("item_variation")
    private int itemVariation;

    @SerializedName("item_type")
    private int itemType;

    /**
     * Boxed so a missing last_play_time stays null instead of becoming 0; getPlayDate converts
     * null to 0L.
     */
    @SerializedName("last_play_time")
    private Long playDate;

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;

    @SerializedName("user_perm_type")
    private int userPermType;
    private String mGdExtJson;

    @SerializedName("item_free")
    private int itemFree;
    public String getGdExtJson() {
        return this.mGdExtJson;
    }

    public void setGdExtJson(final String extJson) {
        this.mGdExtJson = extJson;
    }

    public PlayHistoryItemEntity() {
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(final String courseId) {
        this.contentId = courseId;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    public String getContentTitle() {
        return this.contentTitle;
    }

    public void setContentTitle(final String courseTitle) {
        this.contentTitle = courseTitle;
    }

    public String getItemTitle() {
        return this.itemTitle;
    }

    public void setItemTitle(final String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorName(final String authorName) {
        this.authorName = authorName;
    }

    public int getContentType() {
        return this.contentType;
    }

    public void setContentType(final int contentType) {
        this.contentType = contentType;
    }

    /**
     * Unboxes playDate and returns 0L when it is null, so callers get a plain long and never a
     * null.
     */
    public long getPlayDate() {
        if (PatchProxy.isSupport(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7742, new Class[0], Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7742, new Class[0], Long.TYPE);
        }
        return this.playDate != null ? this.playDate : 0L;
    }

    // Despite its name, this overload stores the play date.
    public void setContentType(final long playDate) {
        if (PatchProxy.isSupport(new Object[]{playDate}, this, PlayHistoryItemEntity.changeQuickRedirect, false, 7743, new Class[] { Long.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playDate}, this, PlayHistoryItemEntity.changeQuickRedirect, false, 7743, new Class[] { Long.TYPE }, Void.TYPE);
            return;
        }
        this.playDate = playDate;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(final int itemType) {
        this.itemType = itemType;
    }

    public int getItemFlag() {
        return this.itemFlag;
    }

    public void setItemFlag(final int itemFlag) {
        this.itemFlag = itemFlag;
    }

    /**
     * True only when itemFlag equals 1, the DAILY_FREE_ITEM value; the default 0 and any other
     * flag give false.
     */
    public boolean isDailyFreeItem() {
        return this.itemFlag == 1;
    }

    /**
     * True only when contentType is 2, the same test PurchaseItemInfoEntity.isBook applies.
     */
    public boolean isBook() {
        return this.contentType == 2;
    }

    public int getUserPermType() {
        return this.userPermType;
    }

    public void setUserPermType(final int userPermType) {
        this.userPermType = userPermType;
    }

    public int getItemFree() {
        return this.itemFree;
    }

    public void setItemFree(final int itemFree) {
        this.itemFree = itemFree;
    }

    /**
     * Returns the square entry without an emptiness check. A map whose square is "" therefore
     * yields "" here, while getSquareThumbUri yields null for the same map; a null map gives null
     * in both.
     */
    public String getThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7744, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7744, new Class[0], String.class);
        }
        final UriMapEntity thumbUriMap = this.getThumbUriMap();
        if (thumbUriMap != null) {
            return thumbUriMap.square;
        }
        return null;
    }

    /**
     * Returns the vertical entry only when the map exists and StringUtils.isEmpty reports the
     * entry non-empty. Otherwise it returns null, so callers need to test only for null.
     */
    public String getVerticalThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7745, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7745, new Class[0], String.class);
        }
        final UriMapEntity thumbUriMap = this.getThumbUriMap();
        if (thumbUriMap != null && !StringUtils.isEmpty(thumbUriMap.vertical)) {
            return thumbUriMap.vertical;
        }
        return null;
    }

    /**
     * Same rule as the vertical getter, applied to the square entry.
     */
    public String getSquareThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7746, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7746, new Class[0], String.class);
        }
        final UriMapEntity thumbUriMap = this.getThumbUriMap();
        if (thumbUriMap != null && !StringUtils.isEmpty(thumbUriMap.square)) {
            return thumbUriMap.square;
        }
        return null;
    }

    /**
     * Same rule as the vertical getter, applied to the horizontal entry.
     */
    public String getHorizontalThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7747, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, PlayHistoryItemEntity.changeQuickRedirect, false, 7747, new Class[0], String.class);
        }
        final UriMapEntity thumbUriMap = this.getThumbUriMap();
        if (thumbUriMap != null && !StringUtils.isEmpty(thumbUriMap.horizontal)) {
            return thumbUriMap.horizontal;
        }
        return null;
    }

    public UriMapEntity getThumbUriMap() {
        return this.thumbUriMap;
    }

    public void setThumbUriMap(final UriMapEntity thumbUriMap) {
        this.thumbUriMap = thumbUriMap;
    }

    /**
     * There is no setter; in the shown code only Gson's mapping of item_variation assigns this
     * value.
     */
    public int getItemVariation() {
        return this.itemVariation;
    }
}
