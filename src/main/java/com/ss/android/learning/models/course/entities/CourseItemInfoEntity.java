/*
 * Holds one course item, in the form parsed from JSON through the Gson field names and in the form
 * stored by greenDAO, and hands it to the sharing, audio and display code through the interfaces
 * it implements. The thumbnail is kept two ways, as a parsed UriMapEntity and as its JSON text for
 * the database column, and each is built lazily from the other. The media kind is a bit mask in
 * itemType: isType tests one bit, and getFileSize and getDownloadResourceType use it to choose a
 * result. The parent course is loaded on demand through a DaoSession that must first be attached
 * with __setDaoSession, and delete, refresh and update rely on the same attachment. Many methods
 * begin with a PatchProxy guard that can stand in for the whole body.
 */
package com.ss.android.learning.models.course.entities;

import android.text.TextUtils;

import com.bytedance.article.common.utility.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.share.content.ShareInfo;
import com.ss.android.learning.dao.CourseItemInfoEntityDao;
import com.ss.android.learning.dao.DaoSession;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.utils.DisplayItem;
import com.ss.android.learning.utils.JsonUtils;

import org.greenrobot.greendao.DaoException;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseItemInfoEntity implements ShareInfo, IAudioEntity, IAudioEntity.Interaction, DisplayItem {
    /**
     * Same key as the serialized name of the content field; getOriginalContentJson uses it to read
     * that part back out of this item's own JSON.
     */
    private static final String KEY_CONTENT = "content";

    // 音频
    public static final int TYPE_AUDIO_BIT_POS = 1;
    /**
     * Each media kind is one bit of itemType. Its mask is 1 shifted left by BIT_POS minus 1, so
     * audio is 1 and video is 2.
     */
    public static final int TYPE_AUDIO = 1;
    // 视频
    public static final int TYPE_VIDEO_BIT_POS = 2;
    public static final int TYPE_VIDEO = 2;
    // 文字
    public static final int TYPE_ARTICLE_BIT_POS = 3;
    /**
     * Bit position 3 gives mask 4, not 3. TYPE_CONTENT, 7, sets all three bits, so isType reports
     * such an item as audio, video and article at once.
     */
    public static final int TYPE_ARTICLE = 4;
    // 复合
    public static final int TYPE_CONTENT = 7;
    // 正常条目
    public static final int ITEM_NORMAL = 1;
    // 精华
    public static final int ITEM_ESSENCE = 2;
    // 免费
    public static final int ITEM_FREE_TRUE = 1;
    //非免费
    public static final int ITEM_FREE_FALSE = 0;
    /**
     * Static and shared by every instance; each PatchProxy guard below passes it in.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the runtime simple class name, so an instance of a subclass records the subclass's
     * name rather than this one.
     */
    private String entityType = getClass().getSimpleName();

    @SerializedName("content_id")
    public String courseId;
    @SerializedName("gd_ext_json")
    public String gdExtJson;
    @SerializedName("content_type")
    public int contentType;
    @SerializedName("content")
    public CourseInfoEntity content;
    @SerializedName("item_id")
    public String itemId;
    @SerializedName("title")
    public String title;
    @SerializedName("detail")
    public String detail;
    @SerializedName("item_type")
    public int itemType;
    @SerializedName("read_count")
    public int readCount;
    @SerializedName("duration")
    public int duration;
    @SerializedName("text_duration")
    public int textDuration;
    /**
     * Gson fills this parsed form. thumbUriMapJSON below is the text form that the long
     * constructor receives, and the getters and setters keep the two in step.
     */
    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;

    private String thumbUriMapJSON;

    @SerializedName("resource_id")
    public String resourceId;
    @SerializedName("voice_size")
    public int voiceSize;
    @SerializedName("video_size")
    public int videoSize;
    @SerializedName("user_perm_type")
    public int userPermType;

    @SerializedName("create_time")
    public String createTime;
    @SerializedName("author_name")
    public String authorName;
    @SerializedName("author_avatar_uri")
    public String authorAvatarUri;
    @SerializedName("share_url")
    public String shareUrl;

    @SerializedName("voice_play_effective_count")
    public int voicePlayEffectiveCount;
    @SerializedName("video_play_effective_count")
    public int videoPlayEffectiveCount;
    @SerializedName("goods_type")
    public int goodsType;

    @SerializedName("is_future")
    public int isFuture;

    @SerializedName("expected_upload_time")
    public long expectedUploadTime;

    @SerializedName("item_free")
    public int itemFree;
    // 条目精华
    @SerializedName("item_flag")
    public Integer itemFlag;
    @SerializedName("vip_free_flag")
    public int vipFreeFlag;
    @SerializedName("burry_status")
    public int burryStatus;
    @SerializedName("burry_count")
    public int burryCount;

    @SerializedName("digg_count")
    public int diggCount;
    @SerializedName("digg_status")
    public int diggStatus;

    /**
     * Boxed, so an absent value stays null; getCommentCount reports null as 0.
     */
    @SerializedName("comment_count")
    public Integer commentCount;

    @SerializedName("vip_buy_text")
    public String vipBuyText;

    @SerializedName("item_list")
    public CourseItemInfoItemList itemList;

    @SerializedName("item_variation")
    public Integer itemVariation;

    public String token;

    public String localUrl;//本地url,针对下载模块

    public boolean isLocal = false;

    /**
     * True only for the value 1; any other number, 2 included, counts as not future.
     */
    public boolean isFuture() {
        return isFuture == 1;
    }


    //预计上线时间
    public long getExpectedUploadTime() {
        return expectedUploadTime;
    }

    /**
     * Boxed like commentCount; getScore maps null to 0L.
     */
    @SerializedName("score")
    public Long score;

    public Long getScore() {
        // When PatchProxy reports a replacement for this method, the dispatched result is returned
        // and the body below is skipped. The same guard recurs in the other methods that carry it.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7715, new Class[0], Long.class)) {
            return (Long)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7715, new Class[0], Long.class);
        }

        if(this.score == null) {
            return 0L;
        }
        return this.score;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    @SerializedName("abstract")
    public String abstraction;

    @Override
    public String getAbstraction() {
        return abstraction;
    }

    public void setAbstraction(String abstraction) {
        this.abstraction = abstraction;
    }

    public CourseItemInfoEntity() {
    }

    /**
     * Takes the thumbnail only as JSON text, leaving the parsed map to be built on first
     * getThumbUriMap call. Fields not listed here keep their defaults: content, itemList and
     * course stay null, counts such as readCount stay 0, and isLocal stays false.
     */
    public CourseItemInfoEntity(String courseId, String gdExtJson, int contentType,
                                String itemId, String title, int itemType, int duration, int textDuration, String thumbUriMapJSON, String resourceId,
                                int voiceSize, int videoSize, int userPermType, String createTime, String authorName,
                                String authorAvatarUri, String shareUrl, int goodsType, int itemFree, Integer itemFlag,
                                int vipFreeFlag, int diggStatus, int diggCount, Integer commentCount, Long score, String abstraction) {
        this.courseId = courseId;
        this.gdExtJson = gdExtJson;
        this.contentType = contentType;
        this.itemId = itemId;
        this.title = title;
        this.itemType = itemType;
        this.duration = duration;
        this.textDuration = textDuration;
        this.thumbUriMapJSON = thumbUriMapJSON;
        this.resourceId = resourceId;
        this.voiceSize = voiceSize;
        this.videoSize = videoSize;
        this.userPermType = userPermType;
        this.createTime = createTime;
        this.authorName = authorName;
        this.authorAvatarUri = authorAvatarUri;
        this.shareUrl = shareUrl;
        this.goodsType = goodsType;
        this.itemFree = itemFree;
        this.itemFlag = itemFlag;
        this.vipFreeFlag = vipFreeFlag;
        this.diggStatus = diggStatus;
        this.diggCount = diggCount;
        this.commentCount = commentCount;
        this.score = score;
        this.abstraction = abstraction;
    }

    public CourseItemInfoItemList getItemList() {
        return itemList;
    }

    public void setItemList(CourseItemInfoItemList itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemFree() {
        return itemFree;
    }

    @Override
    public int getItemFlag() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7716, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7716, new Class[0], Integer.TYPE)).intValue();
        }

        // A null flag, for example one never sent by the server or stored through
        // setItemFlag(Integer) with null, reads as 0.
        if(this.itemFlag == null) {
            return 0;
        }
        return this.itemFlag;
    }

    /**
     * A primitive argument selects this overload, and autoboxing stores it in the Integer field. A
     * null Integer selects the overload further down instead.
     */
    public void setItemFlag(int flag) {
        if(PatchProxy.isSupport(new Object[]{new Integer(flag)}, this, changeQuickRedirect, false, 7717, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(flag)}, this, changeQuickRedirect, false, 7717, new Class[]{Integer.TYPE}, void.class);
            return;
        }

        itemFlag = flag;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    @Override
    public String getOriginalCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getTextDuration() {
        return textDuration;
    }

    public void setTextDuration(int textDuration) {
        this.textDuration = textDuration;
    }

    @Override
    public UriMapEntity getThumbUriMap() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7718, new Class[0], UriMapEntity.class)) {
            return (UriMapEntity)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7718, new Class[0], UriMapEntity.class);
        }
        // The map is parsed from the stored JSON only when no map exists yet. After that the
        // cached object is returned, so later edits to thumbUriMapJSON made outside the setters
        // are not seen.
        if (thumbUriMap == null && thumbUriMapJSON != null) {
            thumbUriMap = JsonUtils.fromJson(thumbUriMapJSON, UriMapEntity.class);
        }
        return thumbUriMap;
    }

    public void setThumbUriMap(UriMapEntity thumbUriMap) {
        if(PatchProxy.isSupport(new Object[]{thumbUriMap}, this, changeQuickRedirect, false, 7719, new Class[]{UriMapEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{thumbUriMap}, this, changeQuickRedirect, false, 7719, new Class[]{UriMapEntity.class}, void.class);
            return;
        }

        this.thumbUriMap = thumbUriMap;
        // Both forms are rewritten together so that getThumbUriMapJSON, and through it the
        // database column, matches the map just set.
        this.thumbUriMapJSON = JsonUtils.toJson(thumbUriMap);
    }

    public String getThumbUriMapJSON() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7720, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7720, new Class[0], String.class);
        }
        // Serializes only when the text is still missing, which happens for an item built by Gson,
        // where only the map was filled.
        if (thumbUriMapJSON == null && thumbUriMap != null) {
            thumbUriMapJSON = JsonUtils.toJson(thumbUriMap);
        }
        return thumbUriMapJSON;
    }

    public void setThumbUriMapJSON(String s) {
        if(PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 7721, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 7721, new Class[]{String.class}, void.class);
            return;
        }

        this.thumbUriMapJSON = s;
        // Parses at once and replaces any cached map, so the two forms never disagree after this
        // call.
        this.thumbUriMap = JsonUtils.fromJson(s, UriMapEntity.class);
    }

    @Override
    public String getThumbUri() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7722, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7722, new Class[0], String.class);
        }

        // Prefers this item's own square entry and falls back to the content's thumbnail. For
        // example, an empty square with content present returns content.getThumbUri(). Null comes
        // back only when the square entry is empty and content is null.
        UriMapEntity map = getThumbUriMap();
        if (map != null && !StringUtils.isEmpty(map.square)) {
            return map.square;
        }
        CourseInfoEntity content = getContent();
        if (content != null) {
            return content.getThumbUri();
        }
        return null;
    }

    public String getHorizontalThumbUri() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7723, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7723, new Class[0], String.class);
        }

        // Same fallback order as getThumbUri, using the horizontal entry.
        UriMapEntity map = getThumbUriMap();
        if (map != null && !StringUtils.isEmpty(map.horizontal)) {
            return map.horizontal;
        }
        CourseInfoEntity content = getContent();
        if (content != null) {
            return content.getHorizontalThumbUri();
        }
        return null;
    }

    public String getVerticalThumbUri() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7724, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7724, new Class[0], String.class);
        }

        // Same fallback order as getThumbUri, using the vertical entry.
        UriMapEntity map = getThumbUriMap();
        if (map != null && !StringUtils.isEmpty(map.vertical)) {
            return map.vertical;
        }
        CourseInfoEntity content = getContent();
        if (content != null) {
            return content.getVerticalThumbUri();
        }
        return null;
    }

    @Override
    public byte[] getImageData() {
        // Always null; this entity supplies no raw image bytes for sharing.
        return null;
    }

    public Integer getItemVariation() {
        return itemVariation;
    }

    public CourseInfoEntity getContent() {
        return content;
    }

    public void setContent(CourseInfoEntity content) {
        this.content = content;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public IAudioEntity.Interaction getInteraction() {
        // The entity acts as its own Interaction, so digg and comment changes made through that
        // view write these same fields.
        return this;
    }

    @Override
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getUserPermType() {
        return userPermType;
    }

    public void setUserPermType(int userPermType) {
        this.userPermType = userPermType;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorAvatarUri() {
        return authorAvatarUri;
    }

    public void setAuthorAvatarUri(String authorAvatarUri) {
        this.authorAvatarUri = authorAvatarUri;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public Boolean isLocal() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7725, new Class[0], Boolean.class)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7725, new Class[0], Boolean.class);
        }
        // Boxes the primitive field. It can never return null.
        return this.isLocal;
    }

    public void setIsLocal(Boolean local) {
        if(PatchProxy.isSupport(new Object[]{local}, this, changeQuickRedirect, false, 7726, new Class[]{Boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{local}, this, changeQuickRedirect, false, 7726, new Class[]{Boolean.class}, void.class);
            return;
        }
        // Unboxing a null Boolean here throws NullPointerException, so callers must pass true or
        // false.
        this.isLocal = local;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String url)
    {
        this.localUrl = url;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getVoicePlayEffectiveCount() {
        return voicePlayEffectiveCount;
    }

    public void setVoicePlayEffectiveCount(int voicePlayEffectiveCount) {
        this.voicePlayEffectiveCount = voicePlayEffectiveCount;
    }

    public int getVideoPlayEffectiveCount() {
        return videoPlayEffectiveCount;
    }

    public void setVideoPlayEffectiveCount(int videoPlayEffectiveCount) {
        this.videoPlayEffectiveCount = videoPlayEffectiveCount;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setItemFree(int itemFree) {
        this.itemFree = itemFree;
    }

    public int getVipFreeFlag() {
        return vipFreeFlag;
    }

    public void setVipFreeFlag(int vipFreeFlag) {
        this.vipFreeFlag = vipFreeFlag;
    }

    public int getBurryStatus() {
        return burryStatus;
    }

    public void setBurryStatus(int burryStatus) {
        this.burryStatus = burryStatus;
    }

    public int getBurryCount() {
        return burryCount;
    }

    public void setBurryCount(int burryCount) {
        this.burryCount = burryCount;
    }

    //音频文件大小
    public int getVoiceSize() {
        return voiceSize;
    }

    //视频文件大小
    public int getVideoSize() {
        return videoSize;
    }

    public void setVoiceSize(int voiceSize) {
        this.voiceSize = voiceSize;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setDiggStatus(int diggStatus) {
        this.diggStatus = diggStatus;
    }

    public void setDiggCount(int diggCount) {
        this.diggCount = diggCount;
    }

    public int getDiggCount() {
        return diggCount;
    }

    public int getDiggStatus() {
        return diggStatus;
    }

    //是否是指定的类型
    public boolean isType(int curType, int BIT_POS)
    {
        // Shift binds more loosely than minus, so this is curType >> (BIT_POS - 1). With curType 6
        // and video position 2: 6 >> 1 is 3, and 3 & 1 is 1, so the result is true. The same value
        // with audio position 1 gives 6 & 1 = 0, so false.
        return ((curType >> BIT_POS - 1) & 1) == 1;
    }

    public int getFileSize() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7727, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7727, new Class[0], Integer.TYPE)).intValue();
        }

        // Audio is checked first, so an item with both bits set reports the voice size. Type 7
        // returns voiceSize, type 2 returns videoSize, and type 4 (article only) returns 0.
        int type = getItemType();
        if (isType(type, TYPE_AUDIO_BIT_POS)) {
            return getVoiceSize();
        }

        if (isType(type, TYPE_VIDEO_BIT_POS)) {
            return getVideoSize();
        }

        return 0;
    }

    public String getVipBuyText() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7728, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7728, new Class[0], String.class);
        }

        // TextUtils.isEmpty is true for null and for the empty string, and either one falls
        // through to the built-in default text.
        if (!TextUtils.isEmpty(vipBuyText)) {
            return vipBuyText;
        }
        return "成为会员免费听";
    }


    //是否已购买
    public boolean isPurchased() {
        // True only for userPermType 2 or 4. Type 1, checked by isVipNotBorrowed, and every other
        // value count as not purchased.
        return userPermType == 2 || userPermType == 4;
    }

    //是否vip免费可见
    public boolean isVipNotBorrowed() {
        // Matches exactly 1 and no other value.
        return userPermType == 1;
    }

    //获取本地下载的资源类型
    public int getDownloadResourceType() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7729, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7729, new Class[0], Integer.TYPE)).intValue();
        }

        // Returns the audio and video masks themselves, 1 and 2, with audio winning when both bits
        // are set. Type 7 gives 1 and type 4 gives 0.
        int type = getItemType();
        if (isType(type, TYPE_AUDIO_BIT_POS)) {
            return 1;
        }

        if (isType(type, TYPE_VIDEO_BIT_POS)) {
            return 2;
        }

        return 0;
    }

    @Override
    public boolean getIsDig() {
        // Only a status of exactly 1 counts as dug; setDigg below writes only 1 or 0.
        return diggStatus == 1;
    }

    @Override
    public void setDigg(boolean isDigg) {
        if (isDigg) {
            diggStatus = 0x1;
        } else {
            diggStatus = 0x0;
        }
    }

    @Override
    public int getDigCount() {
        // Interface alias of getDiggCount and setDiggCount; both pairs read and write the same
        // diggCount field.
        return diggCount;
    }

    @Override
    public void setDigCount(int diggCount) {
        this.diggCount = diggCount;
    }

    @Override
    public int getCommentCount() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7730, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7730, new Class[0], Integer.TYPE)).intValue();
        }

        // A null count from an absent JSON key or from setCommentCount(Integer) with null reads as
        // 0.
        if(this.commentCount == null) {
            return 0;
        }
        return this.commentCount;
    }

    @Override
    public void setCommentCount(int commentCount) {
        if(PatchProxy.isSupport(new Object[]{new Integer(commentCount)}, this, changeQuickRedirect, false, 7731, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(commentCount)}, this, changeQuickRedirect, false, 7731, new Class[]{Integer.TYPE}, void.class);
            return;
        }

        // The int is autoboxed into the Integer field, so this overload never stores null.
        this.commentCount = commentCount;
    }

    @Override
    public int getContentType() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7732, new Class[0], Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7732, new Class[0], Integer.TYPE)).intValue();
        }

        // A positive stored type wins. Otherwise the content's type is used when content exists,
        // so 0 here with content type 2 yields 2. With no content the stored value, 0 or negative,
        // is returned unchanged.
        if (this.contentType > 0) {
            return this.contentType;
        }
        else if (this.getContent() != null) {
            return this.getContent().getContentType();
        }
        else {
            return this.contentType;
        }
    }

    public boolean isBook() {
        // Compares the stored field itself with 2; unlike getContentType it does not look at
        // content.
        return contentType == 2;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /** To-one relationship, resolved on first access. */
    public CourseInfoEntity getCourse() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7733, new Class[0], CourseInfoEntity.class)) {
            return (CourseInfoEntity)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7733, new Class[0], CourseInfoEntity.class);
        }

        // The course is loaded again whenever courseId is not the key that was last resolved. A
        // detached entity, with no session set through __setDaoSession, throws before any lookup.
        String __key = this.courseId;
        if (course__resolvedKey == null || course__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the pair of assignments below is made atomic,
            // so course and its resolved key are always updated together.
            CourseInfoEntity courseNew = daoSession.getCourseInfoEntityDao().load(__key);
            synchronized (this) {
                course = courseNew;
                course__resolvedKey = __key;
            }
        }
        return course;
    }

    public void setCourse(CourseInfoEntity course) {
        if(PatchProxy.isSupport(new Object[]{course}, this, changeQuickRedirect, false, 7734, new Class[]{CourseInfoEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{course}, this, changeQuickRedirect, false, 7734, new Class[]{CourseInfoEntity.class}, void.class);
            return;
        }

        // Setting course also rewrites courseId and the resolved key to match, so the next
        // getCourse returns this object without a database load. Passing null clears courseId too.
        synchronized (this) {
            this.course = course;
            courseId = course == null ? null : course.getCourseId();
            course__resolvedKey = courseId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must
     * attached to an entity context.
     */
    public void delete() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7735, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7735, new Class[0], void.class);
            return;
        }

        // myDao is set only by __setDaoSession, so an entity built by Gson or by a constructor
        // throws here until a session is attached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must
     * attached to an entity context.
     */
    public void refresh() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7736, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7736, new Class[0], void.class);
            return;
        }

        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must
     * attached to an entity context.
     */
    public void update() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7737, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7737, new Class[0], void.class);
            return;
        }

        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void __setDaoSession(DaoSession daoSession) {
        if(PatchProxy.isSupport(new Object[]{daoSession}, this, changeQuickRedirect, false, 7738, new Class[]{DaoSession.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{daoSession}, this, changeQuickRedirect, false, 7738, new Class[]{DaoSession.class}, void.class);
            return;
        }

        this.daoSession = daoSession;
        // A null session clears myDao as well, detaching the entity for delete, refresh, update
        // and getCourse alike.
        myDao = daoSession != null ? daoSession.getCourseItemInfoEntityDao() : null;
    }

    /**
     * Boxed overload that can store null; getItemFlag then reports 0.
     */
    public void setItemFlag(Integer itemFlag) {
        this.itemFlag = itemFlag;
    }

    /**
     * Boxed overload that can store null, unlike setCommentCount(int).
     */
    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    public String getGdExtJson() {
        return gdExtJson;
    }

    @Override
    public void setGdExtJson(String gdExtJson) {
        this.gdExtJson = gdExtJson;
    }

    @Override
    public String toString() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7739, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7739, new Class[0], String.class);
        }

        // Reads fields directly instead of through getters, so printing never triggers getCourse's
        // database load or the lazy thumbnail conversion. As a result thumbUriMap may print as
        // null while thumbUriMapJSON is set.
        return "CourseItemInfoEntity{" +
                "courseId='" + courseId + '\'' +
                ", gdExtJson='" + gdExtJson + '\'' +
                ", contentType=" + contentType +
                ", content=" + content +
                ", itemId='" + itemId + '\'' +
                ", title='" + title + '\'' +
                ", detail='" + detail + '\'' +
                ", itemType=" + itemType +
                ", readCount=" + readCount +
                ", duration=" + duration +
                ", textDuration=" + textDuration +
                ", thumbUriMap=" + thumbUriMap +
                ", thumbUriMapJSON='" + thumbUriMapJSON + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", voiceSize=" + voiceSize +
                ", videoSize=" + videoSize +
                ", userPermType=" + userPermType +
                ", createTime='" + createTime + '\'' +
                ", authorName='" + authorName + '\'' +
                ", authorAvatarUri='" + authorAvatarUri + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", voicePlayEffectiveCount=" + voicePlayEffectiveCount +
                ", videoPlayEffectiveCount=" + videoPlayEffectiveCount +
                ", goodsType=" + goodsType +
                ", isFuture=" + isFuture +
                ", expectedUploadTime=" + expectedUploadTime +
                ", itemFree=" + itemFree +
                ", itemFlag=" + itemFlag +
                ", vipFreeFlag=" + vipFreeFlag +
                ", burryStatus=" + burryStatus +
                ", burryCount=" + burryCount +
                ", diggStatus=" + diggStatus +
                ", diggCount=" + diggCount +
                ", commentCount=" + commentCount +
                ", token='" + token + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", isLocal=" + isLocal +
                ", score=" + score +
                ", abstraction='" + abstraction + '\'' +
                ", course=" + course +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                ", course__resolvedKey='" + course__resolvedKey + '\'' +
                '}';
    }

    public void setItemVariation(Integer itemVariation) {
        this.itemVariation = itemVariation;
    }


    /**
     * Cache for getCourse, filled on demand or through setCourse. The content field, by contrast,
     * is filled by Gson from the JSON.
     */
    public CourseInfoEntity course;
    /**
     * Transient, so Gson and Java serialization both skip the session; a deserialized copy stays
     * detached until __setDaoSession is called again.
     */
    private transient DaoSession daoSession;
    private transient CourseItemInfoEntityDao myDao;
    /**
     * The courseId that course was last loaded or set for. getCourse compares against it to decide
     * whether to load again.
     */
    private transient String course__resolvedKey;

    public String getOriginalContentJson() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7740, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7740, new Class[0], String.class);
        }

        // Starts as the empty string, which is what callers get back when the lookup below fails.
        String jsonStr = "";

        try {
            // Serializes the whole entity and then takes out only its content entry, which
            // org.json returns as text; a nested object comes back as its JSON string. If the key
            // is absent, getString throws JSONException, which is caught here, and the empty
            // string is kept.
            JSONObject jsonObject = JsonUtils.toJsonObjectType(this, CourseItemInfoEntity.class);
            jsonStr = jsonObject.getString(KEY_CONTENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

}
