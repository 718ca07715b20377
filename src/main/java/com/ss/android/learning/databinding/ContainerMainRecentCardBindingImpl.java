/*
 * Binds the recent-card layout without any data. It only locates the image and the
 * RecentAutoVerticalView, clears the root's tag and keeps a dirty flag, which executeBindings
 * resets without touching any view.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.recentAutoVerticalView.RecentAutoVerticalView;

public class ContainerMainRecentCardBindingImpl extends ContainerMainRecentCardBinding {
   public static ChangeQuickRedirect changeQuickRedirect;
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   private static final SparseIntArray viewIndexMap;
   private long dirtyFlags;
   @NonNull
   private final ImpressionLinearLayout rootLayout;

   static {
      // Both child views are found by id, feed_recent in slot 1 and tb in slot 2; slot 0 is the
      // root.
      SparseIntArray indexMap = new SparseIntArray();
      viewIndexMap = indexMap;
      indexMap.put(R.id.feed_recent, 1);
      viewIndexMap.put(R.id.tb, 2);
   }

   public ContainerMainRecentCardBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
      this(component, root, mapBindings(component, root, 3, includedLayouts, viewIndexMap));
   }

   private ContainerMainRecentCardBindingImpl(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 0, (ImageView)views[1], (RecentAutoVerticalView)views[2]);
      this.dirtyFlags = -1L;
      // The root view must be an ImpressionLinearLayout, otherwise this cast throws
      // ClassCastException.
      ImpressionLinearLayout layout = (ImpressionLinearLayout)views[0];
      this.rootLayout = layout;
      layout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6428, new Class[0], Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6428, new Class[0], Void.TYPE);
      } else {
         synchronized(this) {
            // Bit 1 is the only dirty state this binding has.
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
      // Resetting the flags is the whole pass, so hasPendingBindings then returns false until
      // invalidateAll runs again.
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
      // Returns true for any id without storing the value, because this binding has no variable to
      // set.
      return true;
   }
}
