/*
 * Holds one feed card's data as Gson maps it from JSON: identity, pricing, author, thumbnails and
 * flags. Most string and object fields start as "" or a fresh object, so a key missing from the
 * JSON leaves a non-null default instead of null. Derived getters build display values from the
 * raw fields. The static showNewTag and showVipTag answer tag questions without failing on null,
 * and isSame decides whether two cards display the same. Several methods first ask PatchProxy
 * whether a replacement is registered through changeQuickRedirect; if one is, they return its
 * result instead of running their own body.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.utils.CardResourceHelper;

public class FeedCommonInfoEntity implements IFeedViewComparable {
    /**
     * Static hook passed to every PatchProxy check in this class; what it holds decides whether
     * the guarded methods run their own bodies or return a dispatched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the only vipFreeFlag value for which showVipTag returns true; any other value,
     * including NO_VIP_FREE (0), hides the tag.
     */
    public static final int IS_VIP_FREE = 1;
    public static final int NO_VIP_FREE = 0;
    @SerializedName("content_id")
    public String courseId;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("content_file_type")
    public int contentFileType;

    @SerializedName("content_type_display")
    public String contentTypeDisplay = "";

    @SerializedName("buy_num")
    public int buyNum;

    @SerializedName("is_new")
    public boolean isNew;
    @SerializedName("price")
    public int price;
    @SerializedName("display_price")
    public int displayPrice;

    @SerializedName("vip_free_flag")
    public int vipFreeFlag;

    @SerializedName("vip_discount_price")
    public int vipDiscountPrice;

    @SerializedName("thumb_label")
    public String label;

    @SerializedName("promise_item_count")
    public int promiseItemCount;

    @SerializedName("title")
    public String title = "";

    @SerializedName("abstract")
    public String abstraction = "";

    /**
     * Private, so other code reads it through getThumbUriMap, getThumbUri or
     * getHorizontalThumbUri; if it ends up null, getHorizontalThumbUri falls back to "".
     */
    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap = new UriMapEntity();

    @SerializedName("content_file_type_display")
    public String audioVideoTag = "";

    @SerializedName("author_name")
    public String authorName = "";

    @SerializedName("author_avatar_uri")
    public String authorAvatarUri = "";

    @SerializedName("author_desc")
    public String authorDesc = "";

    /**
     * Returned by getDiscountText and left out of isSame, so two cards that differ only in
     * discount info still count as the same.
     */
    @SerializedName("discount_info")
    public DiscountInfoEntity discountInfo = new DiscountInfoEntity();

    public String getCourseId() {
        return courseId;
    }

    public int getContentType() {
        return contentType;
    }

    public UriMapEntity getThumbUriMap() {
        return thumbUriMap;
    }

    public int getContentFileType() {
        return contentFileType;
    }

    public String getAudioVideoTag() {
        return audioVideoTag;
    }

    public int getPromiseItemCount() {
        return promiseItemCount;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorAvatarUri() {
        return authorAvatarUri;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    /**
     * Returns displayPrice boxed as an Integer; with no dispatch it is exactly the field, e.g. 990
     * becomes Integer 990.
     */
    public Integer getDisplayPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8047, new Class[0], Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8047, new Class[0], Integer.class);
        }
        return Integer.valueOf(this.displayPrice);
    }

    public int getPrice() {
        return this.price;
    }

    public int getVipDiscountPrice() {
        return this.vipDiscountPrice;
    }

    public int getVipFreeFlag() {
        return this.vipFreeFlag;
    }

    public Boolean getNew() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8048, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8048, new Class[0], Boolean.class);
        }
        return Boolean.valueOf(this.isNew);
    }

    public int getBuyNum() {
        return this.buyNum;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAbstraction() {
        return this.abstraction;
    }

    public String getContentTypeDisplay() {
        return this.contentTypeDisplay;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the whole DiscountInfoEntity object, not a string.
     */
    public DiscountInfoEntity getDiscountText() {
        return discountInfo;
    }

    /**
     * Passes the thumbnail map and contentType to CardResourceHelper.getCoverUri, which picks the
     * cover URI; isSame compares this derived value, not the raw map.
     */
    public String getThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8049, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8049, new Class[0], String.class);
        }
        return CardResourceHelper.getCoverUri(getThumbUriMap(), contentType);
    }

    /**
     * Reads the horizontal entry straight from the map and returns "" when the map is null instead
     * of throwing.
     */
    public String getHorizontalThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8050, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8050, new Class[0], String.class);
        }
        UriMapEntity uriMap = getThumbUriMap();
        return uriMap != null ? uriMap.horizontal : "";
    }

    /**
     * Returns false for a null entity or when isNew is false, so callers can pass an entity they
     * have not checked.
     */
    public static boolean showNewTag(FeedCommonInfoEntity entity) {
        if (entity == null || !entity.isNew) {
            return false;
        }
        return true;
    }

    /**
     * True only when vipFreeFlag equals 1 (IS_VIP_FREE); a flag of 0 or 2, or a null entity, gives
     * false.
     */
    public static boolean showVipTag(FeedCommonInfoEntity entity) {
        if (entity == null || entity.vipFreeFlag != 1) {
            return false;
        }
        return true;
    }

    /**
     * A reference match returns true at once. Otherwise the other object must be exactly this
     * class, so a subclass instance fails. Then eight primitive fields and nine strings must all
     * match.
     */
    @Override
    public boolean isSame(IFeedViewComparable other) {
        boolean same = false;
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, 8051, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, 8051, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == other) {
            return true;
        } else {
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            FeedCommonInfoEntity feedCommonInfoEntity = (FeedCommonInfoEntity) other;
            // Primitive fields are checked before strings, and && stops at the first mismatch;
            // TextUtils.equals treats two nulls as equal. label, vipDiscountPrice and discountInfo
            // are not compared, so e.g. two cards that differ only in label count as the same.
            if (this.contentType == feedCommonInfoEntity.contentType && this.contentFileType == feedCommonInfoEntity.contentFileType && this.promiseItemCount == feedCommonInfoEntity.promiseItemCount && this.displayPrice == feedCommonInfoEntity.displayPrice && this.price == feedCommonInfoEntity.price && this.vipFreeFlag == feedCommonInfoEntity.vipFreeFlag && this.isNew == feedCommonInfoEntity.isNew && this.buyNum == feedCommonInfoEntity.buyNum && TextUtils.equals(this.courseId, feedCommonInfoEntity.courseId) && TextUtils.equals(this.title, feedCommonInfoEntity.title) && TextUtils.equals(this.abstraction, feedCommonInfoEntity.abstraction) && TextUtils.equals(getThumbUri(), feedCommonInfoEntity.getThumbUri()) && TextUtils.equals(this.audioVideoTag, feedCommonInfoEntity.audioVideoTag) && TextUtils.equals(this.authorName, feedCommonInfoEntity.authorName) && TextUtils.equals(this.authorAvatarUri, feedCommonInfoEntity.authorAvatarUri) && TextUtils.equals(this.authorDesc, feedCommonInfoEntity.authorDesc) && TextUtils.equals(this.contentTypeDisplay, feedCommonInfoEntity.contentTypeDisplay)) {
                same = true;
            }
            return same;
        }
    }
}
