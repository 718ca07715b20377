/*
 * Topic list card built like the recent-items card. isSame requires the other object to be this
 * card type, then applies BaseFeedEntity.isSame. It then compares both topic lists pairwise
 * through ListUtils.listsEqual, using FeedTopicEntity.isSame for each pair. As a result, a title
 * change on a single topic does not make the card differ.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedTopicListEntity extends BaseFeedEntity<FeedTopicEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_list")
    public List<FeedTopicEntity> list = new ArrayList<>();

    /**
     * With no SerializedName, Gson fills this from a JSON key named exactly title. This class's
     * isSame does not compare it itself.
     */
    public String title;

    @Override
    public List<FeedTopicEntity> getList() {
        return list;
    }

    @Override
    public boolean isSame(IFeedViewComparable feedViewComparable) {
        if(PatchProxy.isSupport(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8072, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8072, new Class[]{IFeedViewComparable.class}, Boolean.TYPE);
        }
        if (this == feedViewComparable) return true;
        // instanceof accepts subclasses, unlike the exact getClass test in FeedTopicEntity.
        if(!(feedViewComparable instanceof FeedTopicListEntity)){
            return false;
        }
        // Base card fields are checked first, so a mismatch there skips the list walk.
        if(!super.isSame(feedViewComparable)){
            return false;
        }
        FeedTopicListEntity that = (FeedTopicListEntity) feedViewComparable;
        return ListUtils.listsEqual(list, that.list, new RxSubscribeUtil.ThrowingBiFunction<FeedTopicEntity, FeedTopicEntity, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Boolean apply(FeedTopicEntity t1, FeedTopicEntity t2) throws Exception {
                if(PatchProxy.isSupport(new Object[]{t1, t2}, this, changeQuickRedirect, false, 8073, new Class[]{FeedTopicEntity.class, FeedTopicEntity.class}, Boolean.class)){
                    return (Boolean)PatchProxy.accessDispatch(new Object[]{t1, t2}, this, changeQuickRedirect, false, 8073, new Class[]{FeedTopicEntity.class, FeedTopicEntity.class}, Boolean.class);
                }
                return t1.isSame(t2);
            }
        });
    }
}
