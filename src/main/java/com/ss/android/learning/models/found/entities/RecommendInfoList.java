/*
 * Wraps a list of RecommendInfoItem as one block of the found page, passing the list to
 * BaseFoundModel for storage and reporting RECOMMEND_LIST as its type. equals is routed through
 * the inherited equalTo helper.
 */
package com.ss.android.learning.models.found.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.found.helpers.FoundModelType;

import java.util.List;

/**
 * 推荐资料 list
 */
public class RecommendInfoList extends BaseFoundModel<RecommendInfoItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 7943, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 7943, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        // The runtime class is passed, so the helper in BaseFoundModel applies the comparison
        // against this exact class.
        return equalTo(this, obj, getClass());
    }
    public RecommendInfoList(List<RecommendInfoItem> list) {
        super(list);
    }
    @Override
    public FoundModelType getType() {
        // This fixed type is what tells this model apart from other BaseFoundModel subclasses.
        return FoundModelType.RECOMMEND_LIST;
    }

    /**
     * Filled by Gson from the category_type key. It is private and has no accessor in this class.
     */
    @SerializedName("category_type")
    private String categoryType;
}
