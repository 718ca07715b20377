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

/**
 * Base binding for a recommend-card item. The concrete subclass implements the setters and maps
 * them to dirty bits.
 */
public abstract class ContainerMainRecommendCardItemBinding extends ViewDataBinding {
   @Bindable
   protected FeedCommonInfoEntity cardInfo;
   @Bindable
   protected View.OnClickListener clickListener;
   @NonNull
   public final ImageView badgeImage;
   @NonNull
   public final SimpleDraweeView coverImage;
   @NonNull
   public final RelativeLayout contentLayout;
   @NonNull
   public final LinearLayout infoLayout;
   @Bindable
   protected boolean selected;
   @Bindable
   protected boolean highlighted;
   /**
    * firstItem and lastItem are bindable, but no abstract setter for them is declared here.
    */
   @Bindable
   protected boolean firstItem;
   @Bindable
   protected boolean lastItem;
   @NonNull
   public final TextView subtitleView;
   @NonNull
   public final TextView titleView;

   /**
    * The constructor parameters are ordered title, cover, content, info, badge, subtitle, which
    * differs from the field order. Subclasses must pass views in this order.
    */
   public ContainerMainRecommendCardItemBinding(DataBindingComponent component, View root, int localFieldCount, TextView titleView, SimpleDraweeView coverImage, RelativeLayout contentLayout, LinearLayout infoLayout, ImageView badgeImage, TextView subtitleView) {
      super(component, root, localFieldCount);
      this.titleView = titleView;
      this.coverImage = coverImage;
      this.contentLayout = contentLayout;
      this.infoLayout = infoLayout;
      this.badgeImage = badgeImage;
      this.subtitleView = subtitleView;
   }

   public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

   public abstract void setCardInfo(@Nullable FeedCommonInfoEntity cardInfo);

   public abstract void setSelected(boolean selected);

   public abstract void setHighlighted(boolean highlighted);
}
