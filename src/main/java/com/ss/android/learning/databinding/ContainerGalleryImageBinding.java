package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Base binding for the gallery image item. It exposes the normal (large) image view, the GIF image
 * view and the progress bar as non-null fields, which the subclass fills.
 */
public abstract class ContainerGalleryImageBinding extends ViewDataBinding {
    @NonNull
    public final PhotoDraweeView galleryGifImageItem;
    @NonNull
    public final ProgressBar galleryProgress;
    @NonNull
    public final com.ss.android.learning.containers.gallery.views.bigimage.LargeImageView galleryNormalImageItem;

    public ContainerGalleryImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.ss.android.learning.containers.gallery.views.bigimage.LargeImageView galleryNormalImageItem, PhotoDraweeView galleryGifImageItem, ProgressBar galleryProgress) {
        super(bindingComponent, root, localFieldCount);
        this.galleryNormalImageItem = galleryNormalImageItem;
        this.galleryGifImageItem = galleryGifImageItem;
        this.galleryProgress = galleryProgress;
    }

}
