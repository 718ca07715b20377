/*
 * Binds the purchased-user-to-VIP layout, whose root ImageView is the only bound view. Setting the
 * click listener, directly or through setVariable with id 104, stores it, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes and clears
 * those bits and, when either is set, hands the stored listener to the image view. invalidateAll,
 * setVariable, setClickListener and executeBindings each first ask PatchProxy whether a
 * replacement is registered and, if so, dispatch to it and skip their own body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContainerPurchasedUserToVipBindingImpl extends ContainerPurchasedUserToVipBinding {
  public static ChangeQuickRedirect patchRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // No view ids are mapped: the image view is the root and is found as slot 0.
    viewIdMap = null;
  }

  @NonNull
  private final ImageView imageView;
  /**
   * Bit 0x1 means the click listener changed, bit 0x2 means a full rebind; -1 keeps
   * hasPendingBindings true until the first pass.
   */
  private long dirtyFlags = -1;
  public ContainerPurchasedUserToVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));

  }
  private ContainerPurchasedUserToVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    imageView = (ImageView) bindings[0];
    imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6542, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6542, new Class[0], void.class);
      return;
    }
    synchronized (this) {
      // Assigns rather than ORs, dropping any pending 0x1; bit 0x2 alone still passes the 0x3 mask
      // in executeBindings, so the listener is reapplied.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6543, new Class[]{int.class, Object.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6543, new Class[]{int.class, Object.class}, boolean.class);
    }
    // Returns false for any other id so the caller knows this layout has no such variable.
    boolean variableSet = true;
    if (104 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 6544, new Class[]{View.OnClickListener.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 6544, new Class[]{View.OnClickListener.class}, void.class);
      return;
    }
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Tells registered property observers that the listener changed; the view itself is updated in
    // the rebind that follows.
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6545, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6545, new Class[0], void.class);
      return;
    }
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Flags are copied and cleared under the lock, so a setter running during the pass marks
      // bits for the next pass instead of losing them.
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageView.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
