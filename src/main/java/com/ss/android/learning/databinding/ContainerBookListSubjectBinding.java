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
        , TextView titleView
        , RecyclerView bookList
        , TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.bookList = bookList;
        this.subtitleView = subtitleView;
    }
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView bookList;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected BookListAlbum album;
    @Bindable
    protected View.OnClickListener clickListener;
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setAlbum(@Nullable BookListAlbum album);
}
