/*
 * Binds a free-column card: on rebind it copies the entity's cell title into the title TextView
 * and attaches the stored listener to the container view. Each setter stores a value, sets a dirty
 * bit under the instance lock and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. Every overridden method except
 * hasPendingBindings and onFieldChange first asks PatchProxy whether a redirect exists for its
 * method id, and if so runs that instead of its own body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.index.entities.FeedFreeColumnListEntity;

/**
 * Binding for the free-column card. Dirty bits: 1 is entity, 2 is moreClickListener (written by
 * setClickListener and setMoreClickListener), and 8 means rebind everything.
 */
public class ContainerMainFreeColumnBindingImpl extends ContainerMainFreeColumnBinding {
   /**
    * Consulted by every PatchProxy.isSupport call in this class; the number passed beside it
    * identifies which method is being checked.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   private static final SparseIntArray viewIndexMap;
   private long dirtyFlags;
   @NonNull
   private final ConstraintLayout rootLayout;

   static {
      // Only the RecyclerView gets an id entry, in slot 3; slots 0 to 2 are filled by mapBindings
      // from the layout's binding tags.
      SparseIntArray indexMap = new SparseIntArray();
      viewIndexMap = indexMap;
      indexMap.put(R.id.list, 3);
   }

   public ContainerMainFreeColumnBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
      // Four slots: 0 is the root ConstraintLayout, 1 the title TextView, 2 the container
      // LinearLayout and 3 the list.
      this(component, root, mapBindings(component, root, 4, includedLayouts, viewIndexMap));
   }

   private ContainerMainFreeColumnBindingImpl(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0, (LinearLayout)views[2], (RecyclerView)views[3], (TextView)views[1]);
      // Every bit is set until invalidateAll below replaces the value with 8.
      this.dirtyFlags = -1L;
      // Clears the tags these views carried in the layout; only the root is tagged again, through
      // setRootTag.
      this.container.setTag(null);
      ConstraintLayout layout = (ConstraintLayout)views[0];
      this.rootLayout = layout;
      layout.setTag(null);
      this.titleText.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6407, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6407, new Class[0], Void.TYPE);
      } else {
         synchronized(this) {
            // Assigns rather than ORs, because bit 8 alone already matches both masks used in
            // executeBindings (9 and 10), so earlier bits need not be kept.
            this.dirtyFlags = 8L;
         }

         this.requestRebind();
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True while a bit set by a setter or by invalidateAll has not yet been consumed by
         // executeBindings.
         if(this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      if(PatchProxy.isSupport(new Object[]{Integer.valueOf(variableId), value}, this, changeQuickRedirect, false, 6408, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
         return ((Boolean)PatchProxy.accessDispatch(new Object[]{Integer.valueOf(variableId), value}, this, changeQuickRedirect, false, 6408, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
      } else {
         boolean handled = false;
         // Id 122 sets the entity, and ids 82 and 69 both end up in moreClickListener; any other
         // id returns false to show it was not handled. A value of the wrong type makes the cast
         // throw ClassCastException.
         if(122 == variableId) {
            this.setEntity((FeedFreeColumnListEntity)value);
         } else if(82 == variableId) {
            this.setClickListener((View.OnClickListener)value);
         } else {
            if(69 != variableId) {
               return handled;
            }

            this.setMoreClickListener((View.OnClickListener)value);
         }

         handled = true;
         return handled;
      }
   }

   @Override
   public void setEntity(@Nullable FeedFreeColumnListEntity entity) {
      if(PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 6409, new Class[]{FeedFreeColumnListEntity.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 6409, new Class[]{FeedFreeColumnListEntity.class}, Void.TYPE);
      } else {
         // The field is written outside the lock; only the dirty bit is set under it.
         this.entity = entity;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(122);
         super.requestRebind();
      }
   }

   @Override
   public void setClickListener(@Nullable View.OnClickListener listener) {
      if(PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 6410, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 6410, new Class[]{View.OnClickListener.class}, Void.TYPE);
      } else {
         // Writes the same field and the same bit 2 as setMoreClickListener; the two differ only
         // in the property id they notify (82 here, 69 there), so whichever runs last decides the
         // listener.
         this.moreClickListener = listener;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(82);
         super.requestRebind();
      }
   }

   /**
    * Unlike the other setters, this one runs without a PatchProxy check.
    */
   public void setMoreClickListener(@Nullable View.OnClickListener listener) {
      this.moreClickListener = listener;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(69);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6411, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6411, new Class[0], Void.TYPE);
      } else {
         long flags;
         synchronized(this) {
            // Because the bits are read and cleared together under the lock, a setter that runs
            // during the view updates below sets fresh bits and causes another pass instead of
            // being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
         }

         FeedFreeColumnListEntity entity = this.entity;
         View.OnClickListener listener = this.moreClickListener;
         String title = null;
         // For example, after only setEntity the flags are 1, so 1 & 9 is 1 and the title updates,
         // while 1 & 10 is 0 and the listener is left alone. After invalidateAll the flags are 8
         // and both masks match.
         long titleDirty = flags & 9L;
         // A null entity leaves title null, and the title is still written with that null.
         if(titleDirty != 0L && entity != null) {
            title = entity.getCellTitle();
         }

         // Matches bit 2 or bit 8; a null listener is passed straight to setOnClickListener.
         if((flags & 10L) != 0L) {
            this.container.setOnClickListener(listener);
         }

         if(titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
         }

      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass is given 0 local fields, so no observed field exists to report a change.
      return false;
   }
}
