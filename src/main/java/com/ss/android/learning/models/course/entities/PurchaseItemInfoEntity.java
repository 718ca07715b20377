/*
 * Holds one entry of a user's goods list, with goods and resource ids, purchase time, expiry and
 * update state, counts and thumbnails. It is filled by Gson from JSON keys, or built locally with
 * the five-argument constructor. It serves as a SubscribeItem and as an IAudioEntity with its
 * Interaction methods, so list and audio code can read titles, durations, thumbnails, like and
 * comment counts from one object. Derived checks turn the raw status, type, expire_status and
 * update numbers into booleans, and two methods compute learn and watch progress. Methods wrapped
 * in PatchProxy checks return a Robust patch's result when one is installed.
 */
package com.ss.android.learning.models.course.entities;

import com.bytedance.article.common.utility.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeItem;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.utils.TimeFormatUtils;

import java.text.NumberFormat;

public class PurchaseItemInfoEntity implements SubscribeItem, IAudioEntity, IAudioEntity.Interaction {
    /**
     * PAY_BY_MONEY and PAY_BY_VIP_BORROW are the type values that isBuyType and isBorrowType test
     * with literals 1 and 2.
     */
    public static final int PAY_BY_MONEY = 1;
    public static final int PAY_BY_VIP_BORROW = 2;
    public static final int PAY_ALL = 0;
    public static final int ORDER_ASC = 0;
    public static final int ORDER_DESC = 1;
    /**
     * Robust patch hook shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("user_goods_id")
    private String userGoodsId;

    public int getPromiseItemCount() {
        return this.promiseItemCount;
    }

    public void setNoUpdate() {
        this.update = 0;
    }

    /**
     * Only an update value of exactly 1 counts; 0 and any other number read as no update.
     * setNoUpdate clears it to 0.
     */
    public boolean hasUpdate() {
        return this.update == 1;
    }

    public int getUpdateNumber() {
        return this.updateNumber;
    }

    public String getUpdateItemTitle() {
        return this.updateItemTitle;
    }

    /**
     * True when expireStatus equals EXPIRE_TYPE_PERMANENT's value 1. A status of
     * EXPIRE_TYPE_PERIOD (2) is neither permanent nor expired.
     */
    public boolean isPermanent() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7748, new Class[0], boolean.class) ? (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7748, new Class[0], boolean.class) : this.getExpireStatus() == 1;
    }

    /**
     * True only for EXPIRE_TYPE_EXPIRED's value 3.
     */
    public boolean isExpired() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7749, new Class[0], boolean.class) ? (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7749, new Class[0], boolean.class) : this.getExpireStatus() == 3;
    }

    public int getExpireStatus() {
        return this.expireStatus;
    }

    public void setExpireStatus(final int expireStatus) {
        this.expireStatus = expireStatus;
    }

    public void setAbstration(final String abstration) {
        this.abstration = abstration;
    }

    @Override
    public String getAbstraction() {
        return this.abstration;
    }

    /**
     * Computed from the runtime class each time an instance is created, so a subclass instance
     * holds the subclass's simple name.
     */
    private String entityType = this.getClass().getSimpleName();

    @SerializedName("resource_id")
    private String resourceId;

    /**
     * Mapped from the key abstract, which is a Java keyword and cannot be used as a field name.
     * getAbstraction returns it.
     */
    @SerializedName("abstract")
    private String abstration;
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("content_id")
    private String courseId;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("title")
    private String title;
    @SerializedName("content_type")
    private int contentType;
    @SerializedName("item_type")
    private int itemType;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("digg_count")
    private int diggCount;
    @SerializedName("digg_status")
    private int diggStatus;
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("learn_count")
    private int learnCount;
    @SerializedName("promise_item_count")
    private int promiseItemCount;
    @SerializedName("status")
    private int status;
    @SerializedName("update")
    public int update;
    @SerializedName("update_number")
    public int updateNumber;
    @SerializedName("update_item_title")
    public String updateItemTitle;
    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;
    /**
     * Boxed so a missing item_flag stays null; getItemFlag reads null as 0.
     */
    @SerializedName("item_flag")
    private Integer itemFlag;
    @SerializedName("item_free")
    private int itemFree;
    /**
     * Boxed. isBuyType and isBorrowType compare getType() with an int, which unboxes it, so type
     * must be non-null before either check runs.
     */
    @SerializedName("type")
    private Integer type;
    @SerializedName("purchase_time")
    private int purchaseTime;
    @SerializedName("expire_status")
    private int expireStatus;
    @SerializedName("duration")
    private int duration;
    @SerializedName("access_time")
    private Long accessTime;
    @SerializedName("author_name")
    private String authorName;
    @SerializedName("share_url")
    private String shareUrl;
    private Long id;
    private Long userId;
    private Long lastVisitedTime;
    private int watchedDuration;
    private String gdExtJson;
    private String contentId;
    public static final int EXPIRE_TYPE_PERMANENT = 1;
    public static final int EXPIRE_TYPE_PERIOD = 2;
    public static final int EXPIRE_TYPE_EXPIRED = 3;

    public PurchaseItemInfoEntity() {
    }

    /**
     * Builds an entry from locally held values. Every JSON-mapped field keeps its default of null
     * or 0 until a setter runs; status stays 0, so isOffline reports true.
     */
    public PurchaseItemInfoEntity(final Long id, final String courseId, final Long userId, final Long lastVisitedTime, final int downloadDetailOrder) {
        this.id = id;
        this.courseId = courseId;
        this.userId = userId;
        this.lastVisitedTime = lastVisitedTime;
        this.downloadDetailOrder = downloadDetailOrder;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * isOffline is evaluated first. For an item whose status is 20, the && stops there and
     * isBuyType, which unboxes type, is never called. An offline item is reported only when its
     * type is not 1.
     */
    public boolean isOfflineAndNotBuy() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7750, new Class[0], boolean.class) ? (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7750, new Class[0], boolean.class) : this.isOffline() && !this.isBuyType();
    }

    /**
     * Any status other than 20 counts as offline, including the default 0.
     */
    public boolean isOffline() {
        return this.status != 20;
    }

    /**
     * Compares type with PAY_BY_VIP_BORROW's value 2.
     */
    public boolean isBorrowType() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7751, new Class[0], boolean.class) ? (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7751, new Class[0], boolean.class) : this.getType() == 2;
    }

    /**
     * Compares type with PAY_BY_MONEY's value 1.
     */
    public boolean isBuyType() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7752, new Class[0], boolean.class) ? (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7752, new Class[0], boolean.class) : this.getType() == 1;
    }

    /**
     * Divides learnCount by itemCount as doubles and formats the result with the default-locale
     * percent format, which shows no fraction digits. For example, 1 of 3 gives 0.333, printed as
     * "33%" in an English locale. Results are not capped, so 5 of 4 prints "125%". An itemCount of
     * 0 returns "0%" before the division, so the result is never NaN or infinity.
     */
    public String getLearnProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7753, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7753, new Class[0], String.class);
        }
        if (this.itemCount == 0) {
            return "0%";
        }
        final double learnCount = this.learnCount;
        Double.isNaN(learnCount);
        final double itemCount = this.itemCount;
        Double.isNaN(itemCount);
        final NumberFormat instance = NumberFormat.getPercentInstance();
        instance.setMinimumFractionDigits(0);
        return instance.format(learnCount * 1.0 / itemCount);
    }

    /**
     * Divides watchedDuration by 1000 relative to duration, so watchedDuration is measured in
     * thousandths of duration's unit. Example: watchedDuration 30000 and duration 60 give
     * 30000*100/1000/60 = 50. Integer division truncates at each step, a duration of 0 returns 0
     * without dividing, and any result over 100 is capped at 100.
     */
    public int getWatchedProgress() {
        if (this.duration == 0) {
            return 0;
        }
        final int progress = this.watchedDuration * 100 / 1000 / this.duration;
        if (progress > 100) {
            return 100;
        }
        return progress;
    }

    /**
     * Passes the raw duration to TimeFormatUtils.formatDuration and returns its text unchanged.
     */
    public String getHumanReadDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7754, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7754, new Class[0], String.class);
        }
        return TimeFormatUtils.formatDuration(this.duration);
    }

    /**
     * True only for contentType 2, matching PlayHistoryItemEntity.isBook.
     */
    public boolean isBook() {
        return this.contentType == 2;
    }

    /**
     * The vertical, square and horizontal getters share one rule. Each returns its named entry of
     * thumbUriMap when the map exists and StringUtils.isEmpty reports the entry non-empty, and
     * null otherwise.
     */
    public String getVerticalThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7755, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7755, new Class[0], String.class);
        }
        final UriMapEntity thumbUriMap = this.getThumbUriMap();
        if (thumbUriMap != null && !StringUtils.isEmpty(thumbUriMap.vertical)) {
            return thumbUriMap.vertical;
        }
        return null;
    }

    public String getSquareThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7756,  new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7756, new Class[0], String.class);
        }
        final UriMapEntity thumbUriMap = this.getThumbUriMap();
        if (thumbUriMap != null && !StringUtils.isEmpty(thumbUriMap.square)) {
            return thumbUriMap.square;
        }
        return null;
    }

    public String getHorizontalThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7757, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7757, new Class[0], String.class);
        }
        final UriMapEntity thumbUriMap = this.getThumbUriMap();
        if (thumbUriMap != null && !StringUtils.isEmpty(thumbUriMap.horizontal)) {
            return thumbUriMap.horizontal;
        }
        return null;
    }

    @Override
    public UriMapEntity getThumbUriMap() {
        return this.thumbUriMap;
    }

    public void setThumbUriMap(final UriMapEntity thumbUriMap) {
        this.thumbUriMap = thumbUriMap;
    }

    @Override
    public String getShareUrl() {
        return this.shareUrl;
    }

    @Override
    public String getAuthorName() {
        return this.authorName;
    }

    public void setAuthorName(final String authorName) {
        this.authorName = authorName;
    }

    @Override
    public String getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(final String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * No field backs this value, so IAudioEntity callers get null here, as they do from getToken
     * and getLocalUrl.
     */
    @Override
    public String getCreateTime() {
        return null;
    }

    /**
     * Returns null; the like and comment methods are reached by using this object directly.
     */
    @Override
    public IAudioEntity.Interaction getInteraction() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    /**
     * Reports false unless a Robust patch supplies another value.
     */
    @Override
    public Boolean isLocal() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7758, new Class[0], Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7758, new Class[0], Boolean.class) : false;
    }

    @Override
    public String getLocalUrl() {
        return null;
    }

    public void setShareUrl(final String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    @Override
    public int getItemFree() {
        return this.itemFree;
    }

    /**
     * Unboxes itemFlag with 0 for null, so an absent item_flag and a null passed to
     * setItemFlag(Integer) both read as 0.
     */
    @Override
    public int getItemFlag() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7759, new Class[0], int.class) ? (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7759, new Class[0], int.class) : (this.itemFlag == null ? 0 : this.itemFlag);
    }

    @Override
    public String getGdExtJson() {
        return this.gdExtJson;
    }

    /**
     * This int overload autoboxes into the Integer field; the Integer overload further down can
     * also store null.
     */
    public void setItemFlag(final int itemFlag) {
        if (PatchProxy.isSupport(new Object[] { itemFlag }, this, changeQuickRedirect, false, 7760, new Class[] { Integer.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { itemFlag }, this, changeQuickRedirect, false, 7760, new Class[] { Integer.TYPE }, Void.TYPE);
            return;
        }
        this.itemFlag = itemFlag;
    }

    public void setItemFree(final int itemFree) {
        this.itemFree = itemFree;
    }

    public String getContentId() {
        return this.courseId;
    }

    public void setContentId(final String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String getItemId() {
        return this.itemId;
    }

    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    public int getPurchaseTime() {
        return this.purchaseTime;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public void setGoodsId(final String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public int getContentType() {
        return this.contentType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(final int itemType) {
        this.itemType = itemType;
    }

    public void setContentType(final int contentType) {
        this.contentType = contentType;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public void setItemCount(final int itemCount) {
        this.itemCount = itemCount;
    }

    public int getLearnCount() {
        return this.learnCount;
    }

    public void setLearnCount(final int learnCount) {
        this.learnCount = learnCount;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(final Long userId) {
        this.userId = userId;
    }

    /**
     * Never returns null: a missing lastVisitedTime reads as 0.
     */
    public Long getLastVisitedTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7761, new Class[0], Long.class)) {
            return (Long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7761, new Class[0], Long.class);
        }
        return (this.lastVisitedTime == null) ? Long.valueOf(0L) : this.lastVisitedTime;
    }

    public void setLastVisitedTime(final Long lastVisitedTime) {
        this.lastVisitedTime = lastVisitedTime;
    }

    @Override
    public String getCourseId() {
        return this.courseId;
    }

    /**
     * Returns the same courseId as getCourseId; no separate original id is kept.
     */
    @Override
    public String getOriginalCourseId() {
        return this.courseId;
    }

    public void setCourseId(final String courseId) {
        this.courseId = courseId;
    }

    public int getWatchedDuration() {
        return this.watchedDuration;
    }

    public void setWatchedDuration(final int watchedDuration) {
        this.watchedDuration = watchedDuration;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public int getDiggStatus() {
        return this.diggStatus;
    }

    public void setDiggStatus(final int diggStatus) {
        this.diggStatus = diggStatus;
    }

    @Override
    public void setGdExtJson(final String gdExtJson) {
        this.gdExtJson = gdExtJson;
    }

    /**
     * Only diggStatus 1 counts as liked. setDigg writes just 1 or 0, but a parsed digg_status of
     * any other value reads as not liked.
     */
    @Override
    public boolean getIsDig() {
        return this.diggStatus == 1;
    }

    @Override
    public void setDigg(final boolean digg) {
        if (digg) {
            this.diggStatus = 1;
        }
        else {
            this.diggStatus = 0;
        }
    }

    @Override
    public int getDigCount() {
        return this.diggCount;
    }

    /**
     * Sets the count only. setDigg leaves diggCount unchanged, so the like state and the count are
     * updated separately.
     */
    @Override
    public void setDigCount(final int diggCount) {
        this.diggCount = diggCount;
    }

    @Override
    public int getCommentCount() {
        return this.commentCount;
    }

    @Override
    public void setCommentCount(final int commentCount) {
        this.commentCount = commentCount;
    }

    public void setItemFlag(final Integer itemFlag) {
        this.itemFlag = itemFlag;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public int getDownloadDetailOrder() {
        return this.downloadDetailOrder;
    }

    public void setDownloadDetailOrder(final int downloadDetailOrder) {
        this.downloadDetailOrder = downloadDetailOrder;
    }

    /**
     * Has no JSON key; the five-argument constructor and setDownloadDetailOrder set it, and it is
     * 0 otherwise.
     */
    private int downloadDetailOrder;

    /**
     * There is no setter; in the shown code only Gson's mapping of user_goods_id assigns this
     * value.
     */
    public String getUserGoodsId() {
        return this.userGoodsId;
    }

    /**
     * Returned unchanged, so unlike getLastVisitedTime, a missing access_time reaches callers as
     * null.
     */
    public Long getAccessTime() {
        return this.accessTime;
    }
}
