/*
 * Holds one free course in a free column, together with its items, and defines when two courses
 * display the same. getThumbUri always takes the square thumbnail. isSame compares course-level
 * fields and then hands the item-by-item comparison to FeedFreeItemEntity.isSame through
 * ListUtils.listsEqual. FeedFreeItemEntity.setCourseInfo can copy this course's contentId,
 * contentType and abstraction into an item.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedFreeCourseEntity implements IFeedViewComparable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("content_id")
    public String contentId = "";

    @SerializedName("content_type")
    public int contentType;
    public String title = "";

    @SerializedName("abstract")
    public String abstraction = "";

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap = new UriMapEntity();
    /**
     * Starts empty, so a missing key gives an empty list; isSame compares it item by item.
     */
    @SerializedName("item_list")
    public List<FeedFreeItemEntity> items = new ArrayList<>();
    @SerializedName("author_avatar_uri")
    public String authorAvatarUri = "";

    /**
     * Always returns the square entry, whereas FeedCommonInfoEntity lets CardResourceHelper choose
     * by content type.
     */
    public String getThumbUri() {
        return this.thumbUriMap.square;
    }

    /**
     * A reference match returns true at once; otherwise the other object must be exactly this
     * class.
     */
    @Override
    public boolean isSame(IFeedViewComparable other) {
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, 8055, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, 8055, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == other) {
            return true;
        } else {
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            FeedFreeCourseEntity entity = (FeedFreeCourseEntity) other;
            // Returns false on the first mismatch, checking in order contentType, contentId,
            // title, abstraction, the square thumbnail, then the item lists pair by pair.
            // authorAvatarUri is not compared, so two courses that differ only in avatar count as
            // the same.
            if (this.contentType != entity.contentType || !TextUtils.equals(this.contentId, entity.contentId) || !TextUtils.equals(this.title, entity.title) || !TextUtils.equals(this.abstraction, entity.abstraction) || !TextUtils.equals(getThumbUri(), entity.getThumbUri()) || !ListUtils.listsEqual(this.items, entity.items, new RxSubscribeUtil.ThrowingBiFunction<FeedFreeItemEntity, FeedFreeItemEntity, Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Boolean apply(FeedFreeItemEntity thisEntity, FeedFreeItemEntity otherEntity) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{thisEntity, otherEntity}, this, changeQuickRedirect, false, 8056, new Class[]{FeedFreeItemEntity.class, FeedFreeItemEntity.class}, Boolean.class)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{thisEntity, otherEntity}, this, changeQuickRedirect, false, 8056, new Class[]{FeedFreeItemEntity.class, FeedFreeItemEntity.class}, Boolean.class);
                    }
                    return Boolean.valueOf(thisEntity.isSame(otherEntity));
                }
            })) {
                return false;
            }
            return true;
        }
    }
}
