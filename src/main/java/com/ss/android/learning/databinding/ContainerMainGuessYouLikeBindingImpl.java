/*
 * Binds the guess-you-like card: it copies the card entity's cell title into the title TextView
 * and leaves the card list RecyclerView untouched. setCardEntity stores the entity, sets bit 1
 * under the instance lock and requests a rebind, and invalidateAll sets bit 2 to force a full
 * pass. executeBindings takes and clears those bits and rewrites the title when either one is set.
 * Every method except hasPendingBindings and onFieldChange first checks PatchProxy for a redirect
 * by method id.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;

public class ContainerMainGuessYouLikeBindingImpl extends ContainerMainGuessYouLikeBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   private static final SparseIntArray viewIndexMap;
   private long dirtyFlags;
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   private final TextView titleView;

   static {
      SparseIntArray indexMap = new SparseIntArray();
      viewIndexMap = indexMap;
      // Only the list gets an id entry, in slot 2; the root and the title TextView in slots 0 and
      // 1 are found through their binding tags.
      indexMap.put(R.id.container_main_common_card_list, 2);
   }

   public ContainerMainGuessYouLikeBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
      this(component, root, mapBindings(component, root, 3, includedLayouts, viewIndexMap));
   }

   private ContainerMainGuessYouLikeBindingImpl(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0, (RecyclerView)views[2]);
      // Every bit is set until invalidateAll replaces the value with 2.
      this.dirtyFlags = -1L;
      LinearLayout layout = (LinearLayout)views[0];
      this.rootLayout = layout;
      layout.setTag(null);
      TextView title = (TextView)views[1];
      this.titleView = title;
      // The title TextView is held in a private field, so only this class updates it.
      title.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6418, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6418, new Class[0], Void.TYPE);
      } else {
         synchronized(this) {
            // Bit 2 is the full-rebind bit, and it alone matches the mask 3 in executeBindings.
            this.dirtyFlags = 2L;
         }

         this.requestRebind();
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      if(PatchProxy.isSupport(new Object[]{Integer.valueOf(variableId), value}, this, changeQuickRedirect, false, 6419, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
         return ((Boolean)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(variableId), value}, this, changeQuickRedirect, false, 6419, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
      } else {
         boolean handled = false;
         // Only id 122 is handled, and any other id returns false. A value that is not a
         // FeedCommonCardEntity makes the cast throw.
         if(122 == variableId) {
            this.setCardEntity((FeedCommonCardEntity)value);
            handled = true;
         }

         return handled;
      }
   }

   @Override
   public void setCardEntity(@Nullable FeedCommonCardEntity cardEntity) {
      if(PatchProxy.isSupport(new Object[]{cardEntity}, this, changeQuickRedirect, false, 6420, new Class[]{FeedCommonCardEntity.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{cardEntity}, this, changeQuickRedirect, false, 6420, new Class[]{FeedCommonCardEntity.class}, Void.TYPE);
      } else {
         // The field is written outside the lock and the dirty bit inside it;
         // notifyPropertyChanged(122) then runs before the rebind request.
         this.cardEntity = cardEntity;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(122);
         super.requestRebind();
      }
   }

   @Override
   public void executeBindings() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6421, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6421, new Class[0], Void.TYPE);
      } else {
         long flags;
         synchronized(this) {
            // The snapshot and reset happen under the lock, so a setCardEntity during the update
            // sets bit 1 again and schedules another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
         }

         FeedCommonCardEntity entity = this.cardEntity;
         String title = null;
         // For example, flags of 1 (entity set) or 2 (invalidateAll) both give a nonzero result
         // with 3, while flags of 0 skip the title entirely. A null entity with a bit set gives a
         // null title that is still written.
         if((flags & 3L) != 0L && entity != null) {
            title = entity.getCellTitle();
         }

         if((flags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
         }

      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass was given 0 local fields, so no field observer can report a change here.
      return false;
   }
}
