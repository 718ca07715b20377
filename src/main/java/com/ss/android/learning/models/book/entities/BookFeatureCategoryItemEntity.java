/*
 * Holds one label of the feature-category cell as Gson parses it. getTitle caps the title at four
 * characters, and getImageUrl turns the image uri into a sized URL. equals treats two labels as
 * equal when both their capped titles and their category types match.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.helpers.ResourcesHelper;

public final class BookFeatureCategoryItemEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("img_uri")
    public String imgUri;
    @SerializedName("category_type")
    public String categoryType;
    @SerializedName("title")
    public String title;
    @SerializedName("open_url")
    public String openUrl;

    private static final int MAX_TITLE_SIZE = 4;


    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7598,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7598,
                    new Class[0], String.class);
        }
        if (null == title) {
            return "";
        } else {
            // Trims the field in place, so a title of "ABCDEFG" becomes "ABCD" and stays that way
            // for later reads of both the getter and the title field.
            if (title.length() > MAX_TITLE_SIZE) {
                title = title.substring(0, MAX_TITLE_SIZE);
            }
            return title;
        }
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7599,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7599,
                    new Class[0], String.class);
        }
        // getDimension yields the dimension resource scaled for the device. The same value is
        // passed as both width and height to ImageUrlHelper.buildImageUrlDp, so the request is
        // square.
        final float size = ResourcesHelper.getResources().getDimension(R.dimen.feed_feature_category_item_image_size);
        return ImageUrlHelper.buildImageUrlDp(getImgUri(), size, size);
    }

    @Override
    public boolean equals(final Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7600,
                new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 7600,
                    new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (o == null || !(o instanceof BookFeatureCategoryItemEntity)) {
            return false;
        }
        final BookFeatureCategoryItemEntity item2 = (BookFeatureCategoryItemEntity) o;
        // The body of getTitle returns "" rather than null. Titles are compared after truncation,
        // so "ABCDE" and "ABCDX" both become "ABCD" and count as equal. A null category type on
        // either side makes the labels unequal.
        final boolean isTitleEqual = getTitle() != null && item2.getTitle() != null && getTitle().equals(item2.getTitle());
        final boolean isTypeEqual = getCategoryType() != null && item2.getCategoryType() != null && getCategoryType().equals(item2.getCategoryType());
        return isTitleEqual && isTypeEqual;
    }

}
