/*
 * Binds the recent-card item layout with no data. It locates two RelativeLayouts and four
 * TextViews by id and hands them to the superclass, keeps a one-bit dirty flag and updates no
 * views when bindings execute.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerMainRecentCardItemBindingImpl extends ContainerMainRecentCardItemBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   private static final SparseIntArray viewIndexMap;
   private long dirtyFlags;
   @NonNull
   private final LinearLayout rootLayout;

   static {
      // Six ids map to slots 1 through 6; slot 0 is the root LinearLayout.
      SparseIntArray indexMap = new SparseIntArray();
      viewIndexMap = indexMap;
      indexMap.put(R.id.rl, 1);
      viewIndexMap.put(R.id.title_tv1, 2);
      viewIndexMap.put(R.id.tv1, 3);
      viewIndexMap.put(R.id.rl2, 4);
      viewIndexMap.put(R.id.title_tv2, 5);
      viewIndexMap.put(R.id.tv2, 6);
   }

   public ContainerMainRecentCardItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
      this(component, root, mapBindings(component, root, 7, includedLayouts, viewIndexMap));
   }

   private ContainerMainRecentCardItemBindingImpl(DataBindingComponent component, View root, Object[] views) {
      // Arguments go in a different order from the slots: the two RelativeLayouts (slots 1 and 4)
      // first, then the TextViews in slot order 2, 5, 3 and 6. The superclass parameter order has
      // to keep matching this.
      super(component, root, 0, (RelativeLayout)views[1], (RelativeLayout)views[4], (TextView)views[2], (TextView)views[5], (TextView)views[3], (TextView)views[6]);
      this.dirtyFlags = -1L;
      LinearLayout layout = (LinearLayout)views[0];
      this.rootLayout = layout;
      layout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6435, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6435, new Class[0], Void.TYPE);
      } else {
         synchronized(this) {
            // Bit 1 is the only dirty state; hasPendingBindings reports true until executeBindings
            // clears it.
            this.dirtyFlags = 1L;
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
   public void executeBindings() {
      // Only resets the flags; none of the six views is written.
      synchronized(this) {
         long flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      // Accepts every id by returning true and stores nothing.
      return true;
   }
}
