/*
 * Declares the recent-card binding's two views, an ImageView and a RecentAutoVerticalView, with no
 * bindable variables or setters.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.components.recentAutoVerticalView.RecentAutoVerticalView;

public abstract class ContainerMainRecentCardBinding extends ViewDataBinding {
   @NonNull
   public final ImageView feedImage;
   @NonNull
   public final RecentAutoVerticalView recentView;

   /**
    * Both views are stored as passed; the subclass takes them from its layout slots 1 and 2.
    */
   public ContainerMainRecentCardBinding(DataBindingComponent component, View root, int localFieldCount, ImageView feedImage, RecentAutoVerticalView recentView) {
      super(component, root, localFieldCount);
      this.feedImage = feedImage;
      this.recentView = recentView;
   }
}
