/*
 * Binds a layout whose single view is an EditText and which declares no variables. The constructor
 * maps that view and calls invalidateAll, which sets the dirty mask and requests a rebind.
 * executeBindings only clears the mask, and hasPendingBindings reports whether it is non-zero.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContainerAccountNumberInputBindingImpl extends ContainerAccountNumberInputBinding {
  public static ChangeQuickRedirect quickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final EditText editText;

  public ContainerAccountNumberInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped, and it holds the root, because no includes or id-bearing views are
    // declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ContainerAccountNumberInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.editText = (EditText) bindings[0];
    this.editText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks all bindings dirty so they are re-executed on the next frame.
   */
  @Override
  public void invalidateAll() {
    // When PatchProxy reports a patch for this method, the call is dispatched there and the body
    // below is skipped.
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5884, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5884, new Class[0], Void.TYPE);
      return;
    }
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id without storing anything.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the mask makes hasPendingBindings return false until the next invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
