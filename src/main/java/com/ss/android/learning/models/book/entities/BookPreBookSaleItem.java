/*
 * Holds one pre-sale item as Gson parses it, including the promised update time, which is kept as
 * an unparsed String.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.course.entities.UriMapEntity;

public final class BookPreBookSaleItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("content_type_display")
    public String contentTypeDisplay;

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;

    @SerializedName("title")
    public String title;

    @SerializedName("thumb_label")
    public String thumbLabel;

    @SerializedName("content_file_type_display")
    public String contentFileTypeDisplay;

    @SerializedName("promise_update_time")
    public String promiseUpdateTime;

    /**
     * Takes the vertical image regardless of contentType. It returns null rather than an empty
     * string when thumb_uri_map is missing, so callers must handle null.
     */
    public String getThumbUri() {
        if (null == thumbUriMap) {
            return null;
        }
        return thumbUriMap.vertical;
    }
}
