/*
 * Base class for the book-list cell models that Gson parses. It holds the cell_type, title and
 * gd_ext_json fields that every subclass shares. By default it reports itself as ignorable until a
 * subclass overrides ignoreThisModel with a real content check.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class AbsBookListModel implements BookListModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("cell_type")
    public int cellType;

    @SerializedName("title")
    public String title;

    @SerializedName("gd_ext_json")
    public String gdExtJson;

    public String getGdExtJson() {
        return gdExtJson;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean ignoreThisModel() {
        return true;
    }
}
