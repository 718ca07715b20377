/*
 * Abstract binding for the gallery layout. It holds the swipeable pager and two bindable ints, a
 * page count and a zero-based page index, whose setters the concrete binding provides.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.gallery.views.MultiTouchViewPager;

public abstract class ActivityGalleryBinding extends ViewDataBinding {

    @NonNull
    public final MultiTouchViewPager galleryViewPager;
    /**
     * Protected so the subclass's executeBindings can read it after its setter stores a new value.
     */
    @Bindable
    protected int pageCount;
    @Bindable
    protected int pageIndex;
    public ActivityGalleryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , MultiTouchViewPager galleryViewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.galleryViewPager = galleryViewPager;
    }
    public abstract void setPageCount(int pageCount);
    public abstract void setPageIndex(int pageIndex);
}
