/*
 * A course or book record that Gson fills from server JSON through the @SerializedName keys and
 * that greenDAO stores and reloads through CourseInfoEntityDao. Most members are plain accessors,
 * while a set of derived checks (isVipFree, isOffline, isShowPrice and others) turns the server's
 * numeric codes into booleans. Cover images exist in two forms, a UriMapEntity object and its JSON
 * string, which the accessors keep in step lazily; the full constructor takes only the string. The
 * active-entity calls (delete, refresh, update, getCourseItems) need __setDaoSession to have been
 * given a non-null session first, or they throw DaoException. Many methods begin by asking
 * PatchProxy whether another implementation is registered under changeQuickRedirect, and if so
 * they return that result instead of running their own body.
 */
package com.ss.android.learning.models.course.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.content.ShareInfo;
import com.ss.android.learning.dao.CourseInfoEntityDao;
import com.ss.android.learning.dao.CourseItemInfoEntityDao;
import com.ss.android.learning.dao.DaoSession;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.utils.DisplayItem;
import com.ss.android.learning.utils.CardResourceHelper;
import com.ss.android.learning.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CourseInfoEntity implements ShareInfo, DisplayItem {
    /**
     * Fallback label that getVipBuyText returns when the server sends no vip_buy_text or an empty
     * one.
     */
    public static final String DEFAULT_VIP_BUY_TEXT = "成为会员免费听";
    /**
     * Returns the constant 0 whatever the entity holds.
     */
    public int getItemFree() {
        return 0;
    }

    @Override
    public String getAbstraction() {
        return abstraction;
    }

    public void setAbstraction(String abstraction) {
        this.abstraction = abstraction;
    }

    /**
     * 默认不显示
     */
    public static final int AB_PRICE_HIDE = 0;

    /**
     * 显示价格
     */
    public static final int AB_PRICE_SHOW = 1;

    /**
     * 购买状态未知
     */
    public static final int UNKNOWN = 0;

    /**
     * 免费vip未买
     */
    public static final int VIP_NOT_BUY = 1;

    /**
     * 免费vip已买
     */
    public static final int VIP_HAS_BUY = 2;

    /**
     * 收费未买
     */
    public static final int USER_NOT_BUY = 3;

    /**
     * 收费已买
     */
    public static final int USER_HAS_BUY = 4;

    /**
     * Compared in isVipFree against the flag inside discountInfo, not against this class's own
     * vipFreeFlag field.
     */
    public static final int IS_VIP_FREE = 1; // 是vip免费

    public static final int NO_VIP_FREE = 0;

    public static final String COURSE_DAILY_FREE_ID = "-1";

    /* 视频、音频、图文的文件类型及在content_file_type_seq中的位置 */
    public static final int CONTENT_FILE_TYPE_AUDIO = 1;
    public static final int CONTENT_FILE_TYPE_VIDEO = 2;
    public static final int CONTENT_FILE_TYPE_ARTICLE = 4;
    /**
     * The type values are powers of two, so a combined format is their bitwise OR: audio plus
     * video is 1 | 2 = 3, the value 3 listed for contentFileType. Each type value equals 1 << (bit
     * position - 1); for article that is 1 << (3 - 1) = 4.
     */
    public static final int CONTENT_FILE_TYPE_AUDIO_BIT_POS = 1;
    public static final int CONTENT_FILE_TYPE_VIDEO_BIT_POS = 2;
    public static final int CONTENT_FILE_TYPE_ARTICLE_BIT_POS = 3;

    /**
     * Static, so every instance shares it, and it is passed to each PatchProxy.isSupport and
     * accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getAbShowPrice() {
        return abShowPrice;
    }

    public void setAbShowPrice(final int abShowPrice) {
        this.abShowPrice = abShowPrice;
    }

    public boolean isVipFree() {
        // When PatchProxy reports a registered replacement, the method returns that result and
        // skips the body below. The same guard, each with its own constant key, opens most
        // non-trivial methods in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7694, new Class[0], Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7694, new Class[0], Boolean.TYPE);
        }
        // The null check still matters even though the field starts as a new DiscountInfoEntity,
        // because deserialization or other code can set it to null. setVipFreeFlag has no effect
        // on this result.
        return discountInfo != null && discountInfo.getVipFreeFlag() == IS_VIP_FREE;
    }

    @SerializedName("ab_show_price")
    public int abShowPrice;

    /**
     * Object form of the cover URIs. It is filled directly by Gson or parsed lazily from
     * thumbUriMapJSON by getThumbUriMap.
     */
    @SerializedName(value = "thumb_uri_map")
    private UriMapEntity thumbUriMap;

    /**
     * String form of the same cover map. It is the form the full constructor receives, and
     * getThumbUriMapJSON regenerates it from the object when it is missing.
     */
    private String thumbUriMapJSON;

    @SerializedName("abstract")
    public String abstraction;

    public CourseInfoEntity() {
    }

    /**
     * Sets only the listed columns. Every other field keeps its default: status stays 0, so
     * isOffline() reports true; remindStatus stays closed; and discountInfo is a fresh empty
     * instance. Cover data arrives only as thumbUriMapJSON, and the object is parsed on first use.
     */
    public CourseInfoEntity(String courseId, int contentType, String typeDisplay, int contentFileType, String title, String audioVideoTag,
                            String description, String detail, int price, String authorName, String authorAvatarUri,
                            int promiseItemCount, int buyNum, String abstraction, int userPermType, int vipFreeFlag,
                            int itemCount, String thumbUriMapJSON, String shareUrl, String createTime) {
        this.courseId = courseId;
        this.contentType = contentType;
        this.typeDisplay = typeDisplay;
        this.contentFileType = contentFileType;
        this.title = title;
        this.audioVideoTag = audioVideoTag;
        this.description = description;
        this.detail = detail;
        this.price = price;
        this.authorName = authorName;
        this.authorAvatarUri = authorAvatarUri;
        this.promiseItemCount = promiseItemCount;
        this.buyNum = buyNum;
        this.abstraction = abstraction;
        this.userPermType = userPermType;
        this.vipFreeFlag = vipFreeFlag;
        this.itemCount = itemCount;
        this.thumbUriMapJSON = thumbUriMapJSON;
        this.shareUrl = shareUrl;
        this.createTime = createTime;
    }

    public int getRemindStatus() {
        return remindStatus;
    }

    public void setRemindStatus(int remindStatus) {
        this.remindStatus = remindStatus;
    }

    public boolean isRemindStatusOpen()
    {
        return remindStatus == REMIND_STATUS_OPEN;
    }

    public static final int REMIND_STATUS_OPEN = 1; // 开启提醒
    public static final int REMIND_STATUS_CLOSED = 0; // 未开启提醒

    public String getUserGoodsId() {
        return userGoodsId;
    }

    public void setUserGoodsId(String userGoodsId) {
        this.userGoodsId = userGoodsId;
    }

    public int getVideoItemCount() {
        return videoItemCount;
    }

    public void setVideoItemCount(int videoItemCount) {
        this.videoItemCount = videoItemCount;
    }

    public int getVoiceItemCount() {
        return voiceItemCount;
    }

    public void setVoiceItemCount(int voiceItemCount) {
        this.voiceItemCount = voiceItemCount;
    }

    public int getTextItemCount() {
        return textItemCount;
    }

    public void setTextItemCount(int textItemCount) {
        this.textItemCount = textItemCount;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTypeDisplay() {
        return typeDisplay;
    }

    public void setTypeDisplay(String typeDisplay) {
        this.typeDisplay = typeDisplay;
    }

    public int getContentFileType() {
        return contentFileType;
    }

    public int[] getContentFileTypeSeq()
    {
        return contentFileTypeSeq;
    }


    public void setContentFileType(int contentFileType) {
        this.contentFileType = contentFileType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getUserPermType() {
        return userPermType;
    }

    public void setUserPermType(int userPermType) {
        this.userPermType = userPermType;
    }

    public int getScore() {
        return score;
    }

    public int getVipFreeFlag() {
        return vipFreeFlag;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public DiscountInfoEntity getDiscountInfo() {
        return discountInfo;
    }

    public void setVipFreeFlag(int vipFreeFlag) {
        this.vipFreeFlag = vipFreeFlag;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    public void setAuthorDesc(String authorDesc) {
        this.authorDesc = authorDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorAvatarUri() {
        return authorAvatarUri;
    }

    public int getPromiseItemCount() {
        return promiseItemCount;
    }

    public List<CourseItemInfoEntity> getItems() {
        return items;
    }

    public void setAuthorName(final String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorAvatarUri(final String authorAvatarUri) {
        this.authorAvatarUri = authorAvatarUri;
    }

    public void setPromiseItemCount(final int promiseItemCount) {
        this.promiseItemCount = promiseItemCount;
    }

    public void setItems(final List<CourseItemInfoEntity> items) {
        this.items = items;
    }

    public String getAudioVideoTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7695, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7695, new Class[0], String.class);
        }
        // Maps both null and "" to "", so callers never receive null.
        return !TextUtils.isEmpty(audioVideoTag) ? audioVideoTag : "";
    }

    public void setAudioVideoTag(final String audioVideoTag) {
        this.audioVideoTag = audioVideoTag;
    }

    public String getVipBuyText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7696, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7696, new Class[0], String.class);
        }
            // A null or empty server text yields DEFAULT_VIP_BUY_TEXT.
            return !TextUtils.isEmpty(vipBuyText) ? vipBuyText : DEFAULT_VIP_BUY_TEXT;
    }

    public void setVipBuyText(final String vipBuyText) {
        this.vipBuyText = vipBuyText;
    }

    @Override
    public String getShareUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7697, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7697, new Class[0], String.class);
        }
            // The activity link wins only after setActivityEnable(true) and only if it is
            // non-empty. Otherwise the plain shareUrl is returned, which can be null.
            if (isActivityEnable && !TextUtils.isEmpty(activityShareUrl)) {
                return activityShareUrl;
            }
            return shareUrl;
    }

    public void setShareUrl(final String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7698, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7698, new Class[0], String.class);
        }
            // Goes through getThumbUriMap, so a map stored only as JSON is parsed first. The
            // choice of cover is left to CardResourceHelper, keyed on contentType.
            return CardResourceHelper.getCoverUri(getThumbUriMap(), this.contentType);
    }

    public String getHorizontalThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7699, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7699, new Class[0], String.class);
        }
        // Returns null when neither the object nor the JSON form of the map is present.
        UriMapEntity thumbUriMap = getThumbUriMap();
        return (thumbUriMap != null) ? thumbUriMap.horizontal : null;
    }

    public String getSquareThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7700, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7700, new Class[0], String.class);
        }
        UriMapEntity thumbUriMap = getThumbUriMap();
        return (thumbUriMap != null) ? thumbUriMap.square : null;
    }

    public String getVerticalThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7701, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7701, new Class[0], String.class);
        }
        UriMapEntity thumbUriMap = getThumbUriMap();
        return (thumbUriMap != null) ? thumbUriMap.vertical : null;
    }

    public UriMapEntity getThumbUriMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7702, new Class[0], UriMapEntity.class)) {
            return (UriMapEntity)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7702, new Class[0], UriMapEntity.class);
        }
            // Parses only when the object is absent and a string exists, then caches the result so
            // later calls skip parsing. When both forms are null, the result is null.
            if (thumbUriMap == null && thumbUriMapJSON != null) {
                thumbUriMap = JsonUtils.fromJson(thumbUriMapJSON, UriMapEntity.class);
            }
            return thumbUriMap;
    }

    public void setThumbUriMap(final UriMapEntity thumbUriMap) {
        if (PatchProxy.isSupport(new Object[] {thumbUriMap}, this, changeQuickRedirect, false, 7703, new Class[] {UriMapEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {thumbUriMap}, this, changeQuickRedirect, false, 7703, new Class[] {UriMapEntity.class}, Void.TYPE);
            return;
        }
            // Both forms are written together, so a later getThumbUriMapJSON reflects the new map
            // rather than an older string.
            this.thumbUriMap = thumbUriMap;
            thumbUriMapJSON = JsonUtils.toJson(thumbUriMap);
    }

    public String getThumbUriMapJSON() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7704, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7704, new Class[0], String.class);
        }
            // Serializes from the object only when no string is cached yet. An existing string is
            // returned unchanged.
            if (thumbUriMapJSON == null && this.thumbUriMap != null) {
                thumbUriMapJSON = JsonUtils.toJson(this.thumbUriMap);
            }
            return thumbUriMapJSON;
    }

    public void setThumbUriMapJSON(final String thumbUriMapJSON) {
        if (PatchProxy.isSupport(new Object[] {thumbUriMapJSON}, this, changeQuickRedirect, false, 7705, new Class[] {String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {thumbUriMapJSON}, this, changeQuickRedirect, false, 7705, new Class[] {String.class}, Void.TYPE);
            return;
        }
            // Parses eagerly and replaces the object, so the two forms cannot drift apart after
            // this setter runs.
            this.thumbUriMapJSON = thumbUriMapJSON;
            thumbUriMap = JsonUtils.fromJson(thumbUriMapJSON, UriMapEntity.class);
    }

    public boolean isBook() {
        // These three checks follow the contentType codes listed on that field. Code 0 (unknown)
        // and any other value match none of them.
        return contentType == 2;
    }

    public boolean isCourse() {
        return contentType == 1;
    }

    public boolean isAudioBook()
    {
        return contentType == 3;
    }

    public boolean isShowPrice() {
        // Only the value 1 shows the price. The default 0 keeps it hidden.
        return abShowPrice == AB_PRICE_SHOW;
    }


    /**
     * Database-backed episode list, filled lazily by getCourseItems. It is separate from items,
     * which Gson fills from the "item" JSON key.
     */
    public List<CourseItemInfoEntity> courseItems;

    /** 用to-many关系来存储课程分集条目 */
    public List<CourseItemInfoEntity> getCourseItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7706, new Class[0], List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7706, new Class[0], List.class);
        }
        // First check without a lock, so repeat calls return the cached list cheaply.
        if (courseItems == null) {
            final DaoSession daoSession = this.daoSession;
            // An entity that was never attached through __setDaoSession, or was detached with
            // null, cannot load its episodes.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final CourseItemInfoEntityDao targetDao = daoSession.getCourseItemInfoEntityDao();
            // The query runs outside the lock, so two threads may both query at the same time.
            final List<CourseItemInfoEntity> courseItemsNew = targetDao._queryCourseInfoEntity_CourseItems(this.courseId);
            synchronized (this) {
                // The second check inside the lock keeps only the first list installed. A
                // concurrent loser's query result is discarded.
                if(courseItems == null) {
                    courseItems = courseItemsNew;
                }
            }
        }
        return courseItems;
    }

    /** 重置分集条目, 下次获取时重新查询 */
    public synchronized void resetCourseItems() {
        // Synchronized on this, the same monitor as the install block in getCourseItems. The next
        // getCourseItems call queries the database again.
        this.courseItems = null;
    }

    public void delete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7707, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7707, new Class[0], Void.TYPE);
            return;
        }
        // Local copy so the null check and the call below use the same reference.
        final CourseInfoEntityDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7708, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7708, new Class[0], Void.TYPE);
            return;
        }
        final CourseInfoEntityDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7709, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7709, new Class[0], Void.TYPE);
            return;
        }
        final CourseInfoEntityDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Total count sent by the server, separate from itemCount and promiseItemCount. No code here
     * keeps it consistent with items.size().
     */
    @SerializedName("total_items")
    public int itemTotal;

    @SerializedName("item")
    public List<CourseItemInfoEntity> items;

    /**
     * 价格。
     */
    @SerializedName("price")
    public int price;

    @SerializedName("discount_info")
    public DiscountInfoEntity discountInfo = new DiscountInfoEntity();

    @SerializedName("content_id")
    public String courseId; // 课程id

    @SerializedName("goods_id")
    public String goodsId; // 商品id

    @SerializedName("user_goods_id")
    public String userGoodsId; // 用户商品id

    @SerializedName("content_type")
    public int contentType;// 课程类型 : 0: 未知类型, 1: 课程堂, 2: 立读书, 3: 听读书

    @SerializedName("content_type_display")
    public String typeDisplay;// 课程类型 : 课程堂、立读书、听读书

    @SerializedName("content_file_type")
    public int contentFileType;// 课程或书的格式 : 0: 未知类型, 1: 音频, 2: 视频, 3: 音频 | 视频, 4: 图文

    @SerializedName("title")
    public String title; // 标题

    @SerializedName("desc")
    public String description; // 课程提要

    @SerializedName("detail")
    public String detail; // 详情

    @SerializedName("buy_num")
    public int buyNum; // 参加人数

    @SerializedName("user_perm_type")
    public int userPermType; // 用户购买状态

    @SerializedName("content_score")
    public int score; // 课程得分信息

    @SerializedName("vip_free_flag")
    public int vipFreeFlag; // 课程限免信息

    @SerializedName("content_file_type_seq")
    public int[] contentFileTypeSeq; // 课程或书的格式数组 : [0: 未知类型, 1: 音频, 2: 视频, 3: 音频 | 视频, 4: 图文]

    @SerializedName("author_name")
    public String authorName; // 作者名称

    @SerializedName("author_desc")
    public String authorDesc; // 作者简介

    @SerializedName("author_avatar_uri")
    public String authorAvatarUri; // 用户头像

    @SerializedName("promise_item_count")
    public int promiseItemCount; // 章节数量

    @SerializedName("item_count")
    public int itemCount;// 已更新节目数

    @SerializedName("long_title")
    public int longTitle;

    @SerializedName("remind_status")
    public int remindStatus; // 提醒状态

    @SerializedName("content_file_type_display")
    public String audioVideoTag;

    @SerializedName("vip_buy_text")
    public String vipBuyText; // 购买按钮文案

    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("create_time")
    public String createTime;

    @SerializedName("gd_ext_json")
    public String extJson;

    // 活动分享链接
    @SerializedName("activity_share_url")
    public String activityShareUrl;
    /**
     * Starts false, so getShareUrl ignores activityShareUrl until setActivityEnable(true) is
     * called.
     */
    private boolean isActivityEnable = false;

    // 最新更新时间
    @SerializedName("last_item_upper_time")
    public Integer lastItemUpperTime;

    public String getActivityShareUrl() {
        return activityShareUrl;
    }

    public void setActivityShareUrl(String activityShareUrl) {
        this.activityShareUrl = activityShareUrl;
    }

    public void setActivityEnable(boolean activityEnable) {
        this.isActivityEnable = activityEnable;
    }

    /** 会员折扣价 */
    @SerializedName("vip_discount_price")
    public int vipDiscountPrice;

    @SerializedName(value = "display_price")
    public Integer displayPrice;

    /**
     * 是否显示 冗余划线价。
     */
    @SerializedName(value = "delete_price")
    public int deletePrice;

    @SerializedName("is_new")
    public boolean isNew;

    // 课程状态
    @SerializedName("status") // 20 为上架状态
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public boolean isOffline() {
        // Any status other than 20 counts as offline, including the default 0.
        return status != 20;
    }

    // 下架课程且没有购买过
    public boolean isOfflineAndNotBuy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7714, new Class[0], Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7714, new Class[0], Boolean.TYPE);
        } else {
            // Only USER_HAS_BUY (4) exempts an offline course. VIP_HAS_BUY (2) still yields true;
            // for example, status 0 with userPermType 2 returns true.
            return (isOffline() && userPermType != USER_HAS_BUY);
        }
    }


    // 课程堂的时长
    @SerializedName("duration")
    public int duration;

    @SerializedName("video_item_count")
    public int videoItemCount;

    @SerializedName("voice_item_count")
    public int voiceItemCount;

    @SerializedName("text_item_count")
    public int textItemCount;

    // 封面标签
    @SerializedName("thumb_label")
    public String label;

    /**
     * Transient, so both DAO links are left out of serialization and must be reattached through
     * __setDaoSession.
     */
    private transient CourseInfoEntityDao myDao;
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    public void __setDaoSession(DaoSession daoSession) {
        if (PatchProxy.isSupport(new Object[] {daoSession}, this, changeQuickRedirect, false, 7710, new Class[] {DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {daoSession}, this, changeQuickRedirect, false, 7710, new Class[] {DaoSession.class}, Void.TYPE);
            return;
        }
        this.daoSession = daoSession;
        // Passing null clears both links, after which delete, refresh, update and an uncached
        // getCourseItems throw DaoException.
        myDao = daoSession != null ? daoSession.getCourseInfoEntityDao() : null;
    }

    public Integer getDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7711, new Class[0], Integer.class)) {
            return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7711, new Class[0], Integer.class);
        }
        // Autoboxes the int field, so the result is never null.
        return this.duration;
    }

    public void setDuration(Integer duration) {
        if (PatchProxy.isSupport(new Object[] {duration}, this, changeQuickRedirect, false, 7712, new Class[] {Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {duration}, this, changeQuickRedirect, false, 7712, new Class[] {Integer.class}, Void.TYPE);
            return;
        }
        // Unboxes the argument, so a null duration throws NullPointerException.
        this.duration = duration;
    }

    public boolean isLongTitle() {
        // Only the value 1 counts as a long title. Both this and showDeletePrice treat 0 or any
        // other value as false.
        return longTitle == 1;
    }

    public boolean showDeletePrice() {
        return deletePrice == 1;
    }

    public ArrayList<String> getCourseIdList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7713, new Class[0], ArrayList.class)) {
            return (ArrayList)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7713, new Class[0], ArrayList.class);
        }
        // Builds a fresh list on each call from items, the JSON-filled list, not from the
        // database-backed courseItems. Order and duplicate ids follow items.
        ArrayList<String> courseIdList = new ArrayList<>();
        // items must be non-null here, or the loop throws NullPointerException.
        for (CourseItemInfoEntity item : this.getItems()) {
            courseIdList.add(item.itemId);
        }
        return courseIdList;
    }

    /**
     * 不提供图片数据
     */
    @Override
    public byte[] getImageData() {
        // Always null, so share consumers get no image bytes from this entity.
        return null;
    }
}
