/*
 * Gson model of a subcategory and its parent category, each given by name and by type code. isSame
 * matches two entries only when all four values agree. Both names start as empty strings, so JSON
 * that omits them leaves non-null values.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedSubCategoryEntity implements IFeedViewComparable{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 子分类名称
     */
    @SerializedName("name")
    public String name = "";

    /**
     * 父分类名称
     */
    @SerializedName("p_category_name")
    public String parentCategoryName = "";

    /**
     * 子分类类型
     */
    @SerializedName("category_type")
    public int categoryType;

    /**
     * 父分类类型
     */
    @SerializedName("p_category_type")
    public int parentCategoryType;

    @Override
    public boolean isSame(IFeedViewComparable feedViewComparable) {
        if(PatchProxy.isSupport(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8070, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8070, new Class[]{IFeedViewComparable.class}, Boolean.TYPE);
        }
        if (this == feedViewComparable) return true;
        // An exact class match is required, so a subclass instance is never the same.
        if (feedViewComparable == null || getClass() != feedViewComparable.getClass())
            return false;

        FeedSubCategoryEntity that = (FeedSubCategoryEntity) feedViewComparable;

        // TextUtils.equals makes a null name equal to another null name, but not to "".
        if (!TextUtils.equals(name, that.name)) return false;
        if (!TextUtils.equals(parentCategoryName, that.parentCategoryName)) return false;
        if (categoryType != that.categoryType) return false;
        // Type codes compare by value; with no key in the JSON, both default to 0 and therefore
        // match.
        return parentCategoryType == that.parentCategoryType;

    }
}
