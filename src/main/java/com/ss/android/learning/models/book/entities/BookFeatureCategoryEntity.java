/*
 * Models the feature-category cell, with Gson filling cell_id and feature_label_list. Both the
 * getter and ignoreThisModel use SHOW_MAX_ITEMS, so the cell is shown only when it has at least
 * ten labels, and it then shows exactly ten.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BookFeatureCategoryEntity extends AbsBookListModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("cell_id")
    public String cellId;

    @SerializedName("feature_label_list")
    private List<BookFeatureCategoryItemEntity> categoryItemList;

    private static final int SHOW_MAX_ITEMS = 10;

    @Override
    public BookListType getType() {
        return BookListType.CATEGORY;
    }

    public List<BookFeatureCategoryItemEntity> getCategoryItemList() {
        // If changeQuickRedirect is set and PatchProxy.isSupport accepts this call, accessDispatch
        // supplies the result and the body below is skipped. The other guarded methods in these
        // models work the same way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7596,
                new Class[0], List.class)) {
            return (List<BookFeatureCategoryItemEntity>) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, 7596,
                    new Class[0], List.class);
        }
        if (null == categoryItemList) {
            return new ArrayList<>();
        }
        // Replaces the field with a subList view of the first ten labels. For example, 13 parsed
        // labels become items 0 to 9, for this call and for every later call.
        if (categoryItemList.size() > SHOW_MAX_ITEMS) {
            categoryItemList = categoryItemList.subList(0, SHOW_MAX_ITEMS);
        }
        return categoryItemList;
    }

    @Override
    public boolean ignoreThisModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7597,
                new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7597,
                    new Class[0], Boolean.TYPE)).booleanValue();
        }
        return null == categoryItemList || categoryItemList.isEmpty() || categoryItemList.size() < SHOW_MAX_ITEMS;
    }
}
