/*
 * Holds a column of free courses mapped from content_list and decides whether two such columns
 * display the same. isSame first defers to PatchProxy, then requires the base class check to pass,
 * then walks both course lists with ListUtils.listsEqual. Each course pair is judged by
 * FeedFreeCourseEntity.isSame, which in turn compares the two courses' item lists.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedFreeColumnListEntity extends BaseFeedEntity<FeedFreeCourseEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("content_list")
    public List<FeedFreeCourseEntity> list = new ArrayList<>();

    /**
     * Returns the field itself, so changes made through the returned list change this entity.
     */
    @Override
    public List<FeedFreeCourseEntity> getList() {
        return this.list;
    }

    @Override
    public boolean isSame(IFeedViewComparable other) {
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, 8053, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, 8053, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == other) {
            return true;
        } else {
            // Uses instanceof, so, unlike the course and item checks, a subclass instance can pass
            // here; super.isSame must also hold before the lists are compared.
            if (!(other instanceof FeedFreeColumnListEntity) || !super.isSame(other)) {
                return false;
            }
            // The two courses at each position are compared with FeedFreeCourseEntity.isSame; the
            // anonymous comparator has its own PatchProxy guard.
            return ListUtils.listsEqual(this.list, ((FeedFreeColumnListEntity) other).list, new RxSubscribeUtil.ThrowingBiFunction<FeedFreeCourseEntity, FeedFreeCourseEntity, Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Boolean apply(FeedFreeCourseEntity thisEntity, FeedFreeCourseEntity otherEntity) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{thisEntity, otherEntity}, this, changeQuickRedirect, false, 8054, new Class[]{FeedFreeCourseEntity.class, FeedFreeCourseEntity.class}, Boolean.class)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{thisEntity, otherEntity}, this, changeQuickRedirect, false, 8054, new Class[]{FeedFreeCourseEntity.class, FeedFreeCourseEntity.class}, Boolean.class);
                    }
                    return Boolean.valueOf(thisEntity.isSame(otherEntity));
                }
            });
        }
    }
}
