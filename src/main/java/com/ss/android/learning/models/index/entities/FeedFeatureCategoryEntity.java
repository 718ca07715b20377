/*
 * Holds one feature category tile mapped from JSON. Its plain getters expose the stored fields,
 * and getImageUrl turns the stored image URI into an image URL sized for the tile.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.helpers.ResourcesHelper;

public class FeedFeatureCategoryEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("content_id")
    public String contentId;

    @SerializedName("feature_type")
    public int featureType;

    @SerializedName("img_uri")
    public String imgUri;

    @SerializedName("open_url")
    public String openUrl;

    @SerializedName("title")
    public String title;

    public String getTitle() {
        return this.title;
    }

    public String getContentId() {
        return this.contentId;
    }

    public String getImgUri() {
        return this.imgUri;
    }

    public int getFeatureType() {
        return this.featureType;
    }

    public String getOpenUrl() {
        return this.openUrl;
    }

    /**
     * Reads the tile size from the dimension resource feed_feature_category_item_image_size, which
     * Resources.getDimension returns as a pixel float. It passes that one value as both width and
     * height to ImageUrlHelper.buildImageUrlDp, so the requested image is square.
     */
    public String getImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8052, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8052, new Class[0], String.class);
        }
        float size = ResourcesHelper.getResources().getDimension(R.dimen.feed_feature_category_item_image_size);
        return ImageUrlHelper.buildImageUrlDp(getImgUri(), size, size);
    }
}
