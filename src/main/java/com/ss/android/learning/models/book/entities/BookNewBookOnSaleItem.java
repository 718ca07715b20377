/*
 * Holds one new-book item as Gson parses it. getThumbUri returns only the vertical image from the
 * thumbnail map, or null when thumb_uri_map is missing, unlike BookGuessLikeItem, which chooses
 * the image by content type.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.course.entities.UriMapEntity;

public final class BookNewBookOnSaleItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;

    @SerializedName("title")
    public String title;

    @SerializedName("thumb_label")
    public String thumbLabel;

    @SerializedName("price")
    public int price;

    public String getThumbUri() {
        if (null == thumbUriMap) {
            return null;
        }
        return thumbUriMap.vertical;
    }
}
