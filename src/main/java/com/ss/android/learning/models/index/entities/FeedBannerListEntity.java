/*
 * Feed cell holding a list of banners, compared first by header and then banner by banner. isSame
 * checks identity, type and the inherited header fields before handing both banner lists to
 * ListUtils.listsEqual with a comparator that calls BannerEntity.isSame.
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
 * Extends the raw BaseFeedEntity, so getList returns a raw List.
 */
public class FeedBannerListEntity extends BaseFeedEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts empty, so a cell whose JSON omits content_list still returns a list.
     */
    @SerializedName("content_list")
    public ArrayList<BannerEntity> banner = new ArrayList<>();

    @Override
    public boolean isSame(IFeedViewComparable item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 8038, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 8038, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == item) {
            return true;
        } else {
            // The type check comes before super.isSame, so the cast below cannot fail.
            if (!(item instanceof FeedBannerListEntity)) {
                return false;
            } else if (!super.isSame(item)) {
                return false;
            } else {
                final FeedBannerListEntity that = (FeedBannerListEntity) item;
                // Element pairs are compared with BannerEntity.isSame through the wrapped
                // comparator; the list walk itself is left to ListUtils.listsEqual.
                return ListUtils.listsEqual(banner, that.banner, new RxSubscribeUtil.ThrowingBiFunction<BannerEntity, BannerEntity, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Boolean apply(BannerEntity bannerEntity, BannerEntity bannerEntity2) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{bannerEntity, bannerEntity2}, this, changeQuickRedirect, false, 8039, new Class[]{BannerEntity.class, BannerEntity.class}, Boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{bannerEntity, bannerEntity2}, this, changeQuickRedirect, false, 8039, new Class[]{BannerEntity.class, BannerEntity.class}, Boolean.class);
                        } else {
                            return bannerEntity.isSame(bannerEntity2);
                        }
                    }
                });
            }
        }
    }


    /**
     * Returns the field itself, so edits made through the result change this cell.
     */
    @Override
    public List getList() {
        return banner;
    }
}
