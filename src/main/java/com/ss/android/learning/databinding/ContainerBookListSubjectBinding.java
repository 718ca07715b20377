/*
 * Abstract binding exposing two TextViews, title and subtitle, and a book RecyclerView, all
 * supplied to the constructor by a subclass. It has two bindable inputs, an album and a click
 * listener, held in protected fields for the subclass setters. Unlike the other abstract bindings
 * in this document, it answers onFieldChange itself.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.models.book.entities.BookListAlbum;

public abstract class ContainerBookListSubjectBinding extends ViewDataBinding {
    public ContainerBookListSubjectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title
        , RecyclerView bookList
        , TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.bookList = bookList;
        this.subtitle = subtitle;
    }
    /**
     * These view references are final, so they are fixed at construction and the setters never
     * change them.
     */
    @NonNull
    public final TextView title;
    @NonNull
    public final RecyclerView bookList;
    @NonNull
    public final TextView subtitle;
    @Bindable
    protected BookListAlbum mAlbum;
    @Bindable
    protected View.OnClickListener mClickListener;
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setAlbum(@Nullable BookListAlbum album);

    /** No observable field is registered, so no field change needs a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
