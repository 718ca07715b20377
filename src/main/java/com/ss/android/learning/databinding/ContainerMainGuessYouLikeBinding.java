/*
 * Declares the guess-you-like card binding, which holds a bindable card entity and the card list
 * RecyclerView; a concrete subclass supplies setCardEntity and the rebind logic.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;

public abstract class ContainerMainGuessYouLikeBinding extends ViewDataBinding {
   @Bindable
   protected FeedCommonCardEntity cardEntity;
   @NonNull
   public final RecyclerView cardList;

   /**
    * cardList is stored as given; the subclass passes the view it found in its layout slot.
    */
   public ContainerMainGuessYouLikeBinding(DataBindingComponent component, View root, int localFieldCount, RecyclerView cardList) {
      super(component, root, localFieldCount);
      this.cardList = cardList;
   }

   public abstract void setCardEntity(@Nullable FeedCommonCardEntity cardEntity);
}
