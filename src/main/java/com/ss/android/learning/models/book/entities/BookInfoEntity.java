/*
 * Wraps one page of the book feed returned by IBookApi. It holds a title, a list of untyped
 * JsonElement cells left for the caller to convert, and the last_behot_time and has_more values.
 * The getters replace a missing title or list with empty values.
 */
package com.ss.android.learning.models.book.entities;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BookInfoEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public List<JsonElement> content;

    /**
     * Is an int, matching the int last_behot_time parameter of getGuessLikeBookFeed and
     * getSubjectListInfo.
     */
    @SerializedName("last_behot_time")
    public int lastBeHotTime;

    @SerializedName("has_more")
    public boolean hasMore;

    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7606,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7606,
                    new Class[0], String.class);
        }
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public List<JsonElement> getContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7607,
                new Class[0], List.class)) {
            return (List<JsonElement>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7607,
                    new Class[0], List.class);
        }
        // Returns a fresh empty list when content is absent, so anything added to that result is
        // not stored on this object.
        if (null == content) {
            return new ArrayList<>();
        }
        return content;
    }
}
