/*
 * Gson target for a recommendation response: the item list and an accompanying gd_ext_json string.
 */
package com.ss.android.learning.models.audio.models;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class AudioRecommend {

    @SerializedName("recommend_info")
    public List<AudioRecommendItem> items;

    @SerializedName("gd_ext_json")
    public String gdExtJson;

    public List<AudioRecommendItem> getItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7588, new Class[0], List.class)) {
            return (List<AudioRecommendItem>)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7588, new Class[0], List.class);
        } else if (items == null) {
            return new ArrayList<AudioRecommendItem>();
        } else {
            return items;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
