/*
 * Abstract binding exposing a content RecyclerView and a title TextView, both handed in by the
 * subclass constructor. It holds one bindable BookGuessLike, whose title the subclass writes into
 * titleView through the abstract setter.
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

import com.ss.android.learning.models.book.entities.BookGuessLike;

public abstract class ContainerBookGuessLikeBinding extends ViewDataBinding {
    public ContainerBookGuessLikeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView contentList
        , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.contentList = contentList;
        this.titleView = titleView;
    }
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected BookGuessLike guessLike;
    public abstract void setGuessLike(@Nullable BookGuessLike guessLike);
}
