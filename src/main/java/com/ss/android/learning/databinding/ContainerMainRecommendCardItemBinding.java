/*
 * Declares the recommend-card item binding, which holds six bindable values (card info, a click
 * listener and four booleans) and six views. Setters for card info, click listener, selected and
 * highlighted are left to a subclass, which also does the rebinding.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;

public abstract class ContainerMainRecommendCardItemBinding extends ViewDataBinding {
   @Bindable
   protected FeedCommonInfoEntity mCardInfo;
   @Bindable
   protected View.OnClickListener mClickListener;
   @NonNull
   public final ImageView newTagImage;
   @NonNull
   public final SimpleDraweeView authorAvatarImage;
   @NonNull
   public final RelativeLayout contentLayout;
   @NonNull
   public final LinearLayout infoLayout;
   /**
    * The four boolean flags start false, as Java fields do, until a subclass setter changes them.
    */
   @Bindable
   protected boolean mSelected;
   @Bindable
   protected boolean mHighlighted;
   @Bindable
   protected boolean mShowTag;
   @Bindable
   protected boolean mShowNewTag;
   @NonNull
   public final TextView abstractView;
   @NonNull
   public final TextView authorNameView;

   /**
    * Subclasses must pass the views in this parameter order, which differs from the field order:
    * authorNameView, authorAvatarImage, contentLayout, infoLayout, newTagImage, then abstractView.
    */
   public ContainerMainRecommendCardItemBinding(DataBindingComponent component, View root, int localFieldCount, TextView authorNameView, SimpleDraweeView authorAvatarImage, RelativeLayout contentLayout, LinearLayout infoLayout, ImageView newTagImage, TextView abstractView) {
      super(component, root, localFieldCount);
      this.authorNameView = authorNameView;
      this.authorAvatarImage = authorAvatarImage;
      this.contentLayout = contentLayout;
      this.infoLayout = infoLayout;
      this.newTagImage = newTagImage;
      this.abstractView = abstractView;
   }

   public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

   public abstract void setCardInfo(@Nullable FeedCommonInfoEntity cardInfo);

   public abstract void setSelected(boolean selected);

   public abstract void setHighlighted(boolean highlighted);
}
