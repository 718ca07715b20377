/*
 * Holds one album entry of the book-list album cell as Gson parses it. The img_uri key fills
 * backgroundUri, which getBackgroundUri reads, next to the subject title and id.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public final class BookListAlbumItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("img_uri")
    public String backgroundUri;

    @SerializedName("subject_title")
    public String subjectTitle;

    @SerializedName("subject_id")
    public String subjectId;

    public String getBackgroundUri() {
        return backgroundUri;
    }

}
