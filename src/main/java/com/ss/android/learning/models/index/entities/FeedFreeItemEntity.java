/*
 * Represents one free audio item inside a free course. Audio code reads it through IAudioEntity
 * and its Interaction view, and feed code compares items through IFeedViewComparable. Item data
 * comes from JSON, while courseId, contentType and abstraction are copied from the parent course
 * by one of the two setCourseInfo overloads. getInteraction returns this same object, so digg and
 * comment updates made through Interaction change these fields directly. getLocalUrl and getToken
 * return "", and isLocal returns false unless PatchProxy dispatches elsewhere.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.DailyFreeListCourseInfoEntity;
import com.ss.android.learning.models.course.entities.UriMapEntity;

public class FeedFreeItemEntity implements IAudioEntity, IAudioEntity.Interaction, IFeedViewComparable {
    private static final String TAG = "FeedFreeItemEntity";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set when the object is built to the runtime class's simple name, so a subclass instance
     * records the subclass name.
     */
    private String entityType = getClass().getSimpleName();

    @SerializedName("item_id")
    public String itemId = "";

    @SerializedName("resource_id")
    public String resourceId = "";

    @SerializedName("original_content_id")
    public String originalCourseId = "";

    public String courseId = "";

    @SerializedName("share_url")
    public String shareUrl = "";

    @SerializedName("item_type")
    public int itemType;
    @SerializedName("item_flag")
    public int itemFlag;
    public int contentType;
    public int duration;
    @SerializedName("item_free")
    public int itemFree;
    public String title = "";

    @SerializedName("author_name")
    public String authorName = "";

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap = new UriMapEntity();
    /**
     * getIsDig reads 1 as digged; setDigg only ever writes 1 or 0.
     */
    @SerializedName("digg_status")
    public int diggStatus;
    @SerializedName("digg_count")
    public int diggCount;
    @SerializedName("comment_count")
    public int commentCount;
    @SerializedName("create_time")
    public String createTime = "";
    public String abstraction = "";
    public String gdExtJson = "";

    /**
     * Copies the course's contentId into courseId, along with contentType and abstraction. A null
     * course logs a warning and leaves all three fields unchanged.
     */
    public void setCourseInfo(FeedFreeCourseEntity courseEntity) {
        if (PatchProxy.isSupport(new Object[]{courseEntity}, this, changeQuickRedirect, false, 8057, new Class[]{FeedFreeCourseEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseEntity}, this, changeQuickRedirect, false, 8057, new Class[]{FeedFreeCourseEntity.class}, Void.TYPE);
            return;
        }
        if (courseEntity == null) {
            Logger.w(TAG, "setCourseInfo(): courseEntity is null");
            return;
        }
        this.courseId = courseEntity.contentId;
        this.contentType = courseEntity.contentType;
        this.abstraction = courseEntity.abstraction;
    }

    /**
     * Works like the other overload but reads the abstract from
     * DailyFreeListCourseInfoEntity.abstractInfo.
     */
    public void setCourseInfo(DailyFreeListCourseInfoEntity courseEntity) {
        if (PatchProxy.isSupport(new Object[]{courseEntity}, this, changeQuickRedirect, false, 8058, new Class[]{DailyFreeListCourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseEntity}, this, changeQuickRedirect, false, 8058, new Class[]{DailyFreeListCourseInfoEntity.class}, Void.TYPE);
            return;
        }
        if (courseEntity == null) {
            Logger.w(TAG, "setCourseInfo(): courseEntity is null");
            return;
        }
        this.courseId = courseEntity.contentId;
        this.contentType = courseEntity.contentType;
        this.abstraction = courseEntity.abstractInfo;
    }

    @Override
    public String getOriginalCourseId() {
        return this.originalCourseId;
    }

    @Override
    public String getCourseId() {
        return this.courseId;
    }

    @Override
    public String getItemId() {
        return this.itemId;
    }

    @Override
    public String getResourceId() {
        return this.resourceId;
    }

    @Override
    public int getContentType() {
        return this.contentType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getAuthorName() {
        return this.authorName;
    }

    @Override
    public UriMapEntity getThumbUriMap() {
        return this.thumbUriMap;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public String getCreateTime() {
        return this.createTime;
    }

    @Override
    public String getShareUrl() {
        return this.shareUrl;
    }

    /**
     * Returns "" for every instance, in line with isLocal returning false.
     */
    @Override
    public String getLocalUrl() {
        return "";
    }

    @Override
    public Boolean isLocal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8059, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8059, new Class[0], Boolean.class);
        }
        return false;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getAbstraction() {
        return this.abstraction;
    }

    @Override
    public int getItemFree() {
        return this.itemFree;
    }

    @Override
    public int getItemFlag() {
        return this.itemFlag;
    }

    @Override
    public String getGdExtJson() {
        return this.gdExtJson;
    }

    @Override
    public void setGdExtJson(String gdExtJson2) {
        this.gdExtJson = gdExtJson2;
    }

    /**
     * True only when diggStatus is 1; a server value such as 2 reads as false.
     */
    @Override
    public boolean getIsDig() {
        return this.diggStatus == 1;
    }

    @Override
    public void setDigg(boolean digg) {
        if (digg) {
            this.diggStatus = 1;
        } else {
            this.diggStatus = 0;
        }
    }

    @Override
    public int getDigCount() {
        return this.diggCount;
    }

    /**
     * Sets the count only; diggStatus is not touched, and setDigg does not change the count
     * either.
     */
    @Override
    public void setDigCount(int diggCount2) {
        this.diggCount = diggCount2;
    }

    @Override
    public int getCommentCount() {
        return this.commentCount;
    }

    @Override
    public void setCommentCount(int count) {
        this.commentCount = count;
    }

    /**
     * A reference match returns true at once; otherwise the other object must be exactly this
     * class.
     */
    @Override
    public boolean isSame(IFeedViewComparable other) {
        boolean same = false;
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, 8060, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, 8060, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == other) {
            return true;
        } else {
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            FeedFreeItemEntity itemEntity = (FeedFreeItemEntity) other;
            // Compares six int fields, then itemId, resourceId and title, stopping at the first
            // mismatch; diggStatus, authorName, thumbnails and the course fields are ignored. E.g.
            // a digg that raises diggCount from 10 to 11 makes two items differ, but a change to
            // diggStatus alone does not.
            if (this.itemFlag == itemEntity.itemFlag && this.itemType == itemEntity.itemType && this.itemFree == itemEntity.itemFree && this.duration == itemEntity.duration && this.diggCount == itemEntity.diggCount && this.commentCount == itemEntity.commentCount && TextUtils.equals(this.itemId, itemEntity.itemId) && TextUtils.equals(this.resourceId, itemEntity.resourceId) && TextUtils.equals(this.title, itemEntity.title)) {
                same = true;
            }
            return same;
        }
    }

    /**
     * Returns this object, so Interaction setters change this entity's counters directly.
     */
    @Override
    public IAudioEntity.Interaction getInteraction() {
        return this;
    }
}
