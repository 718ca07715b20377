/*
 * Feed card holding a list of recent items. isSame first requires the other object to be this card
 * type, then applies BaseFeedEntity.isSame. Last, it hands both item lists to ListUtils.listsEqual
 * with a comparator that calls FeedRecentEntity.isSame on each pair. A card therefore matches only
 * when its own base fields and its items all compare the same.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedRecentListEntity extends BaseFeedEntity<FeedRecentEntity> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_list")
    public List<FeedRecentEntity> list = new ArrayList<>();

    @Override
    public List<FeedRecentEntity> getList() {
        return list;
    }

    @Override
    public boolean isSame(IFeedViewComparable feedViewComparable) {
        if(PatchProxy.isSupport(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8063, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8063, new Class[]{IFeedViewComparable.class}, Boolean.TYPE);
        }
        if (this == feedViewComparable) return true;
        // instanceof accepts subclasses, unlike the exact getClass test the items use.
        if(!(feedViewComparable instanceof FeedRecentListEntity))
            return false;
        // Card-level fields are checked before the item lists, so a mismatch there skips the list
        // walk.
        if(!super.isSame(feedViewComparable))
            return false;
        FeedRecentListEntity that = (FeedRecentListEntity) feedViewComparable;
        // The items are compared by FeedRecentEntity.isSame, not by equals.
        return ListUtils.listsEqual(list, that.list, new RxSubscribeUtil.ThrowingBiFunction<FeedRecentEntity, FeedRecentEntity, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean apply(FeedRecentEntity t1, FeedRecentEntity t2) throws Exception {
                if(PatchProxy.isSupport(new Object[]{t1, t2}, this, changeQuickRedirect, false, 8064, new Class[]{FeedRecentEntity.class, FeedRecentEntity.class}, Boolean.class)){
                    return (Boolean)PatchProxy.accessDispatch(new Object[]{t1, t2}, this, changeQuickRedirect, false, 8064, new Class[]{FeedRecentEntity.class, FeedRecentEntity.class}, Boolean.class);
                }
                return t1.isSame(t2);
            }
        });
    }
}
