/*
 * Holds one resource record: Gson fills the item, user and content ids from snake_case JSON keys,
 * and the watched durations, media durations, played status, article heights and a watched bit set
 * are kept as plain ints. Watched flags build up through setStatusWatched, which ORs one of the
 * three flag constants into status, so earlier flags are kept. The two formatting getters turn the
 * audio and video durations into display text through TimeFormatUtils. Each of these three methods
 * first asks PatchProxy whether a redirect is active and, if so, returns the dispatched result
 * instead of running its own body.
 */
package com.ss.android.learning.models.resource.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.TimeFormatUtils;

public class ResourceEntity {

    /**
     * The three flags are distinct single bits (1, 2, 4), so they can be ORed together in status
     * without clashing; for example, audio plus article gives 1 | 4 = 5.
     */
    public final static int AUDIO_WATCHED_STATUS =       0x0000001;//音频统计字段
    public final static int VIDEO_WATCHED_STATUS =       0x0000002;//视频统计字段
    public final static int ARTICLE_WATCHED_STATUS =     0x0000004;//文章统计字段

    /**
     * Static hook read by every PatchProxy.isSupport call below; when it reports a redirect, the
     * method returns the result of accessDispatch and skips the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boxed Long, so it stays null after the no-argument constructor, and getId hands back that
     * possibly null value.
     */
    private Long id;
    /**
     * Gson reads the three ids from item_id, user_id and content_id; fields without an annotation
     * use their Java names as JSON keys.
     */
    @SerializedName(value = "item_id")
    private String itemId;
    @SerializedName(value = "user_id")
    private String userId;
    @SerializedName(value = "content_id")
    private String courseId;
    private int videoWatchedDuration;
    private int audioWatchedDuration;
    private int articleWatchedDuration;
    private int audioDuration;
    private int videoDuration;
    private int playedStatus;
    /**
     * Article progress is stored as two raw heights; no ratio between them is computed in this
     * class.
     */
    private int articleTotalHeight;
    private int articleReadHeight;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Holds an OR of the *_WATCHED_STATUS bits; setStatusWatched adds bits, while setStatus
     * replaces the whole value.
     */
    private int status;//已观看状态位

    /**
     * The primitive id is boxed, so id is never null through this constructor; audioDuration,
     * videoDuration, playedStatus and both article heights stay 0.
     */
    public ResourceEntity(long id, String itemId, String userId, String courseId, int videoWatchedDuration, int audioWatchedDuration, int articleWatchedDuration, int status) {
        this.id = id;
        this.itemId = itemId;
        this.userId = userId;
        this.courseId = courseId;
        this.videoWatchedDuration = videoWatchedDuration;
        this.audioWatchedDuration = audioWatchedDuration;
        this.articleWatchedDuration = articleWatchedDuration;
        this.status = status;
    }

    public ResourceEntity() {
    }

    /**
     * Sets every stored field; a null id is kept as given.
     */
    public ResourceEntity(Long id, String itemId, String userId, String courseId, int videoWatchedDuration, int audioWatchedDuration, int articleWatchedDuration, int audioDuration, int videoDuration, int status, int playedStatus, int articleTotalHeight, int articleReadHeight) {
        this.id = id;
        this.itemId = itemId;
        this.userId = userId;
        this.courseId = courseId;
        this.videoWatchedDuration = videoWatchedDuration;
        this.audioWatchedDuration = audioWatchedDuration;
        this.articleWatchedDuration = articleWatchedDuration;
        this.audioDuration = audioDuration;
        this.videoDuration = videoDuration;
        this.status = status;
        this.playedStatus = playedStatus;
        this.articleTotalHeight = articleTotalHeight;
        this.articleReadHeight = articleReadHeight;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



    public int getArticleTotalHeight() {
        return articleTotalHeight;
    }

    public void setArticleTotalHeight(int articleTotalHeight) {
        this.articleTotalHeight = articleTotalHeight;
    }

    public int getArticleReadHeight() {
        return articleReadHeight;
    }

    public void setArticleReadHeight(int articleReadHeight) {
        this.articleReadHeight = articleReadHeight;
    }


    /**
     * Formats getVideoDuration(), the total video length, not videoWatchedDuration.
     */
    public String getFormatVideoWatchedDuration(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8100, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8100, new Class[0], String.class);
        }
        return TimeFormatUtils.formatDuration(getVideoDuration());
    }

    /**
     * Like the video variant, this formats getAudioDuration() rather than audioWatchedDuration.
     */
    public String getFormatAudioWatchedDuration(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8101, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8101, new Class[0], String.class);
        }
        return TimeFormatUtils.formatDuration(getAudioDuration());
    }


    /**
     * Pass one flag constant. The value is ORed in, so existing bits stay set and repeating a flag
     * changes nothing; for example, status 1 (audio) with VIDEO_WATCHED_STATUS becomes 1 | 2 = 3.
     */
    public void setStatusWatched(int type) {//AUDIO_WATCHED_STATUS ，VIDEO_WATCHED_STATUS， ARTICLE_WATCHED_STATUS
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8102, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8102, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setStatus(getStatus() | type);
    }


    public int getVideoWatchedDuration(){return videoWatchedDuration;}
    public void setVideoWatchedDuration(int videoWatchedDuration){this.videoWatchedDuration =videoWatchedDuration;}

    public int getAudioWatchedDuration(){return audioWatchedDuration;}
    public void setAudioWatchedDuration(int audioWatchedDuration){this.audioWatchedDuration =audioWatchedDuration;}

    public int getArticleWatchedDuration(){return articleWatchedDuration;}
    public void setArticleWatchedDuration(int articleWatchedDuration){this.articleWatchedDuration =articleWatchedDuration;}



    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPlayedStatus() { return playedStatus;  }
    public void setPlayedStatus(int playedStatus) {this.playedStatus = playedStatus; }
}
