/*
 * Holds one banner that Gson parses from JSON, and decides whether two banners show identical
 * content by comparing them field by field.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BannerEntity implements IFeedViewComparable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty-string defaults keep these strings non-null when the JSON omits the key.
     */
    @SerializedName("open_url")
    public String openUrl = "";

    @SerializedName("position")
    public int position;

    @SerializedName("banner_id")
    public String bannerId = "";

    @SerializedName("img_uri")
    public String imgUrl = "";

    @SerializedName("height")
    public double height;

    @SerializedName("width")
    public double width;

    @Override
    public boolean isSame(IFeedViewComparable item) {
        // When a Robust patch is loaded for this method, PatchProxy runs the patched body and its
        // result is returned instead of the code below.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 8036, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, 8036, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)).booleanValue();
        } else if (this == item) {
            return true;
        } else {
            if (item != null) {
            } else {
                return false;
            }

            // Exact class match, so an instance of a subclass never counts as the same banner.
            if (getClass() != item.getClass()) {
                return false;
            }

            final BannerEntity that = (BannerEntity) item;

            // Double.compare treats width 0.0 and -0.0 as different and NaN as equal to NaN;
            // TextUtils.equals treats two nulls as equal but null and "" as different.
            if (that.position != position
                    || !(Double.compare(that.width, width) == 0)
                    || !(Double.compare(that.height, height) == 0)
                    || !TextUtils.equals(openUrl, that.openUrl)
                    || !TextUtils.equals(bannerId, that.bannerId)
                    || !TextUtils.equals(imgUrl, that.imgUrl)) {
                return false;
            }

            return true;
        }
    }
}
