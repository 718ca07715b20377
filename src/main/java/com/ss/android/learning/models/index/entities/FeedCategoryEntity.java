/*
 * Models one category tile with its names, image and sub-category labels, all read from JSON by
 * Gson. isSame treats two tiles as the same when they are of exactly the same class and their
 * names, image and label lists match. Labels are compared pairwise with
 * FeedSubCategoryEntity.isSame through ListUtils.listsEqual.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedCategoryEntity implements IFeedViewComparable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CATEGORY_OTHERS = -1;

    @SerializedName("category_type")
    public int categoryType;

    @SerializedName("category_name")
    public String name = "";

    @SerializedName("img_uri")
    public String imgUri = "";

    /**
     * The labels key maps to subItems; it starts empty, so a missing key still leaves a list.
     */
    @SerializedName("labels")
    public List<FeedSubCategoryEntity> subItems = new ArrayList<>();

    @SerializedName("en_category_name")
    public String enName = "";

    @Override
    public boolean isSame(IFeedViewComparable item) {
        // A loaded Robust patch for this method answers instead of the code below.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 8041, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 8041, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == item) {
            return true;
        } else {
            if (item != null) {
            } else {
                return false;
            }

            // Exact class check: an instance of a subclass never matches.
            if (getClass() != item.getClass()) {
                return false;
            }

            final FeedCategoryEntity that = (FeedCategoryEntity) item;

            // The cheap string checks run first and short-circuit, so the label lists are walked
            // only when the names and image agree. Example: equal names but imgUri "" versus null
            // makes TextUtils.equals false, and the method returns false without comparing labels.
            if (!TextUtils.equals(name, that.name)
                    || !TextUtils.equals(imgUri, that.imgUri)
                    || !TextUtils.equals(enName, that.enName)
                    || !ListUtils.listsEqual(subItems, that.subItems, new RxSubscribeUtil.ThrowingBiFunction<FeedSubCategoryEntity, FeedSubCategoryEntity, Boolean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Boolean apply(FeedSubCategoryEntity feedSubCategoryEntity, FeedSubCategoryEntity feedSubCategoryEntity2) throws Exception {
                            if (PatchProxy.isSupport(new Object[]{feedSubCategoryEntity, feedSubCategoryEntity2}, this, changeQuickRedirect, false, 8042, new Class[]{FeedSubCategoryEntity.class, FeedSubCategoryEntity.class}, Boolean.class)) {
                                return (Boolean) PatchProxy.accessDispatch(new Object[]{feedSubCategoryEntity, feedSubCategoryEntity2}, this, changeQuickRedirect, false, 8042, new Class[]{FeedSubCategoryEntity.class, FeedSubCategoryEntity.class}, Boolean.class);
                            } else {
                                // Each label pair is judged by FeedSubCategoryEntity.isSame.
                                return feedSubCategoryEntity.isSame(feedSubCategoryEntity2);
                            }
                        }
                    })) {
                return false;
            }

            return true;
        }
    }

}
