/*
 * Gson-mapped ranking category whose item list is capped at five entries for display. shouldIgnore
 * lets callers drop categories that cannot fill those five slots, and selected is an observable
 * flag that data binding can watch. Each public method first asks PatchProxy whether a patch
 * replaces it and, if so, returns the patch's result instead.
 */
package com.ss.android.learning.models.book.entities;

import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BookSellRankList {

    private static final int SHOW_SIZE = 5;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new empty list when content is null. With seven items it returns a subList view of
     * the first five, which shares the backing list; with five or fewer it returns the list
     * itself.
     */
    public List<BookSellRankItem> getContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7619,
                new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, 7619, new Class[0], List.class);
        }
        if (content == null) {
            return new ArrayList<>();
        }
        if (content.size() > SHOW_SIZE) {
            return content.subList(0, SHOW_SIZE);
        }
        return content;
    }

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("category_type")
    public int categoryType;

    @SerializedName("content_list")
    private List<BookSellRankItem> content;

    public ObservableField<Boolean> selected = new ObservableField<>(false);

    public void setSelected(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7620, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7620, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.selected.set(selected);
        }
    }

    /**
     * With three items this returns true, so a category is kept only when it has at least five,
     * exactly enough to fill getContent.
     */
    public boolean shouldIgnore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7621, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7621, new Class[0], Boolean.TYPE);
        }
        return content == null || content.isEmpty() || content.size() < SHOW_SIZE;
    }
}
