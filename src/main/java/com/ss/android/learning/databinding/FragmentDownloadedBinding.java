/*
 * Declares the downloaded-list fragment binding. The six views, already found and cast by the
 * generated subclass, are exposed as final fields. Four bindable variables (a user, a
 * DownloadState, a downloading flag and a click listener) sit in protected fields for that
 * subclass to read when it binds. Callers change them only through the abstract setters, which the
 * subclass implements.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.subscribe.viewModel.DownloadState;

public abstract class FragmentDownloadedBinding extends ViewDataBinding {
    @Bindable
    protected com.ss.android.learning.models.account.entities.UserEntity mUser;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.ss.android.learning.components.scrollview.UIScrollView scrollView;
    @Bindable
    protected DownloadState mDownloadState;
    /**
     * A primitive boolean, so it starts as false and cannot be null, unlike the other three
     * variables.
     */
    @Bindable
    protected boolean mDownloading;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Takes views the subclass has already found and cast. localFieldCount is passed on to
     * ViewDataBinding as the number of observable fields the subclass tracks.
     */
    public FragmentDownloadedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout rootLayout
            , android.view.View divider
            , android.widget.ImageView backButton
            , android.widget.TextView titleView
            , com.ss.android.learning.components.scrollview.UIScrollView scrollView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.backButton = backButton;
        this.titleView = titleView;
        this.scrollView = scrollView;
    }
    public abstract void setUser(@Nullable com.ss.android.learning.models.account.entities.UserEntity user);
    public abstract void setDownloadState(@Nullable DownloadState downloadState);
    public abstract void setDownloading(boolean downloading);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
