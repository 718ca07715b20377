/*
 * Abstract binding for a rank book item layout. It holds eight view references, handed over by a
 * concrete subclass through the constructor, and four bindable variables. Setting those variables
 * is left to the subclass, and only the view model has a getter here.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RankBookItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cover_image;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView cover_layout;
    @NonNull
    public final android.widget.ImageView description;
    @NonNull
    public final android.widget.RelativeLayout badgeLayout;
    @NonNull
    public final android.widget.TextView tag_image;
    @NonNull
    public final android.widget.ImageView title;
    @NonNull
    public final android.widget.TextView countText;
    /**
     * These four fields are written by the subclass setters and read when it binds.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected boolean mShowCardMask;
    @Bindable
    protected com.ss.android.learning.containers.main.models.FeedCardItemViewModel mViewModel;
    @Bindable
    protected java.lang.Integer mPosition;

    /**
     * The views are assigned purely by parameter position. Several parameters share a type, so
     * passing two TextViews or two RelativeLayouts in swapped order still compiles but wires the
     * wrong view.
     */
    public RankBookItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView cover_image
        , android.widget.RelativeLayout contentLayout
        , android.widget.TextView cover_layout
        , android.widget.ImageView description
        , android.widget.RelativeLayout badgeLayout
        , android.widget.TextView tag_image
        , android.widget.ImageView title
        , android.widget.TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cover_image = cover_image;
        this.contentLayout = contentLayout;
        this.cover_layout = cover_layout;
        this.description = description;
        this.badgeLayout = badgeLayout;
        this.tag_image = tag_image;
        this.title = title;
        this.countText = countText;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setShowCardMask(boolean ShowCardMask);

    public abstract void setViewModel(@Nullable com.ss.android.learning.containers.main.models.FeedCardItemViewModel ViewModel);
    @Nullable
    public com.ss.android.learning.containers.main.models.FeedCardItemViewModel getViewModel() { return mViewModel; }

    public abstract void setPosition(@Nullable java.lang.Integer Position);


}
