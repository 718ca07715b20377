/*
 * Models the guess-you-like cell, whose item list can grow in place. The constructor stamps
 * cellType from GUESS_LIKE, and mergeModel appends another instance's items. The cell is skipped
 * only while it has no items.
 */
package com.ss.android.learning.models.book.entities;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BookGuessLike extends AbsBookListModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_list")
    private List<BookGuessLikeItem> content;

    public BookGuessLike(List<BookGuessLikeItem> content) {
        super();
        this.content = content;
        // Sets cellType to 116 from BookListType.GUESS_LIKE. An instance built through this
        // constructor is not filled from cell_type, so without this line it would keep 0.
        cellType = getType().getCellType();
    }

    @Override
    public BookListType getType() {
        return BookListType.GUESS_LIKE;
    }

    public List<BookGuessLikeItem> getContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7601,
                new Class[0], List.class)) {
            return (List<BookGuessLikeItem>) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, 7601,
                    new Class[0], List.class);
        }
        if (null == content) {
            return new ArrayList<>();
        }
        return content;
    }

    public void mergeModel(@NonNull BookGuessLike model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, 7602,
                new Class[]{BookGuessLike.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model},
                    this, changeQuickRedirect, false, 7602,
                    new Class[]{BookGuessLike.class}, Void.TYPE);
            return;
        }
        // Creates the list first, so merging into an empty cell still leaves content non-null.
        // After that, a null incoming list is a no-op.
        if (null == content) {
            content = new ArrayList<>();
        }
        if (null == model.content) {
            return;
        }
        // Appends in arrival order without removing repeats. For example, 5 items merged with 3
        // items gives 8.
        content.addAll(model.content);
    }

    @Override
    public boolean ignoreThisModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7603,
                new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7603,
                    new Class[0], Boolean.TYPE)).booleanValue();
        }
        return null == content || content.isEmpty();
    }
}
