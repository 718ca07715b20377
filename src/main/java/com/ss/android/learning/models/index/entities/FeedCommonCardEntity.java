/*
 * Feed card cell holding a typed list of FeedCommonInfoEntity items plus a category type. Its
 * generic parameter ties BaseFeedEntity to FeedCommonInfoEntity, so getList returns a typed list.
 * isSame checks identity, type and the inherited header, then compares each item pair with
 * FeedCommonInfoEntity.isSame through ListUtils.listsEqual.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedCommonCardEntity extends BaseFeedEntity<FeedCommonInfoEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("category_type")
    public int categoryType;

    /**
     * Starts empty, so a card without content_list still returns a list from getList.
     */
    @SerializedName("content_list")
    public List<FeedCommonInfoEntity> card = new ArrayList<>();

    @Override
    public boolean isSame(IFeedViewComparable item) {
        // A loaded Robust patch for this method returns its own result instead.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 8045, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 8045, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == item) {
            return true;
        } else {
            // The type test guards the cast below, and the BaseFeedEntity header comparison runs
            // before the item lists are walked, so a header mismatch ends the check early.
            if (!(item instanceof FeedCommonCardEntity)) {
                return false;
            } else if (!super.isSame(item)) {
                return false;
            } else {
                final FeedCommonCardEntity that = (FeedCommonCardEntity) item;
                return ListUtils.listsEqual(card, that.card, new RxSubscribeUtil.ThrowingBiFunction<FeedCommonInfoEntity, FeedCommonInfoEntity, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Boolean apply(FeedCommonInfoEntity entity1, FeedCommonInfoEntity entity2) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{entity1, entity2}, this, changeQuickRedirect, false, 8046, new Class[]{FeedCommonInfoEntity.class, FeedCommonInfoEntity.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity1, entity2}, this, changeQuickRedirect, false, 8046, new Class[]{FeedCommonInfoEntity.class, FeedCommonInfoEntity.class}, Boolean.class);
                        } else {
                            // Each pair of items is judged by FeedCommonInfoEntity.isSame.
                            return entity1.isSame(entity2);
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the field itself rather than a copy.
     */
    @Override
    public List<FeedCommonInfoEntity> getList() {
        return card;
    }
}
