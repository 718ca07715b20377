/*
 * Gson-mapped wrapper for the category endpoint's payload, exposing its list of category items.
 */
package com.ss.android.learning.models.category.models;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CourseCategoryEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("category_list")
    private List<CourseCategoryItem> categoryList;

    /**
     * Returns a new empty list when the payload lacks category_list, so callers can iterate
     * without a null check. Otherwise it returns the deserialized list itself, so changes made to
     * it show up here.
     */
    public List<CourseCategoryItem> getCategoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7627, new Class[0],
                List.class)) {
            return (List<CourseCategoryItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7627,
                    new Class[0], List.class);
        }
        if (categoryList == null) {
            return new ArrayList<>(0);
        }
        return categoryList;
    }

}
