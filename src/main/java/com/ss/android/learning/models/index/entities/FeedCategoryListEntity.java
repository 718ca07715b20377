/*
 * Feed cell listing category tiles, compared first by cell header and then tile by tile. isSame
 * goes through the identity check, the type check and BaseFeedEntity.isSame in that order. Only
 * then does it hand both lists to ListUtils.listsEqual with a comparator that calls
 * FeedCategoryEntity.isSame.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw BaseFeedEntity yet narrows getList to List<FeedCategoryEntity>, which Java
 * allows as a covariant return.
 */
public class FeedCategoryListEntity extends BaseFeedEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private and starting empty; outside code reaches it only through getList.
     */
    @SerializedName("content_list")
    private List<FeedCategoryEntity> list = new ArrayList<>();


    /**
     * Returns the live list, so edits made through it change this cell.
     */
    @Override
    public List<FeedCategoryEntity> getList() {
        return list;
    }

    @Override
    public boolean isSame(IFeedViewComparable item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 8043, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 8043, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == item) {
            return true;
        } else {
            // The type check comes before super.isSame, so the later cast is always valid.
            if (!(item instanceof FeedCategoryListEntity)) {
                return false;
            } else if (!super.isSame(item)) {
                return false;
            } else {
                final FeedCategoryListEntity that = (FeedCategoryListEntity) item;
                // ListUtils.listsEqual receives both tile lists, and each pair is judged by
                // FeedCategoryEntity.isSame.
                return ListUtils.listsEqual(list, that.list, new RxSubscribeUtil.ThrowingBiFunction<FeedCategoryEntity, FeedCategoryEntity, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Boolean apply(FeedCategoryEntity feedCategoryEntity, FeedCategoryEntity feedCategoryEntity2) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{feedCategoryEntity, feedCategoryEntity2}, this, changeQuickRedirect, false, 8044, new Class[]{FeedCategoryEntity.class, FeedCategoryEntity.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{feedCategoryEntity, feedCategoryEntity2}, this, changeQuickRedirect, false, 8044, new Class[]{FeedCategoryEntity.class, FeedCategoryEntity.class}, Boolean.class);
                        } else {
                            return feedCategoryEntity.isSame(feedCategoryEntity2);
                        }
                    }
                });
            }
        }
    }

}
