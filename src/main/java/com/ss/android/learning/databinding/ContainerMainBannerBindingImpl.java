/*
 * Binds a banner container layout to one float variable, aspectRatio, and applies it to the
 * FixAspectRatioLayout. setAspectRatio stores the value and ORs bit 0x1 into dirtyFlags, and
 * invalidateAll sets bit 0x2. executeBindings clears the flags and pushes the ratio when either
 * bit was set. The Banner is located through the id table and passed to the base class, and no
 * observable fields are tracked.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.fixAspectRatio.FixAspectRatioLayout;
import com.youth.banner.Banner;

public class ContainerMainBannerBindingImpl extends ContainerMainBannerBinding {
  public static ChangeQuickRedirect patchRedirect;

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the banner's view id to binding slot 2, the slot the constructor casts to Banner.
   */
  @Nullable private static final SparseIntArray sparseIntArray = new SparseIntArray();

  static {
    sparseIntArray.put(R.id.container_main_banner, 2);
  }

  /**
   * Bit 0x1 means the aspect ratio changed and 0x2 a full invalidation; -1 keeps everything
   * pending until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  @NonNull private final ImpressionLinearLayout mboundView0;
  @NonNull private final FixAspectRatioLayout mboundView1;

  public ContainerMainBannerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
  }

  private ContainerMainBannerBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0, (Banner) bindings[2]);
    this.mboundView0 = (ImpressionLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FixAspectRatioLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(
        new Object[0], this, patchRedirect, false, 6360, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6360, new Class[0], void.class);
      return;
    }
    synchronized (this) {
      // 0x2 lies in the 0x3 mask, so the next pass pushes the ratio even if it was never set; in
      // that case the float's default of 0 is applied.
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
    if (PatchProxy.isSupport(
        new Object[] {variableId, variable}, this, patchRedirect, false, 6361, new Class[] {int.class, Object.class}, boolean.class)) {
      return (boolean)
          PatchProxy.accessDispatch(
              new Object[] {variableId, variable}, this, patchRedirect, false, 6361, new Class[] {int.class, Object.class}, boolean.class);
    }
    boolean variableSet = true;
    if (51 == variableId) {
      // The cast unboxes, so the variable must be a Float: null throws NullPointerException, and a
      // Double, for example, throws ClassCastException.
      setAspectRatio((float) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAspectRatio(float AspectRatio) {
    if (PatchProxy.isSupport(
        new Object[] {new Float(AspectRatio)}, this, patchRedirect, false, 6362, new Class[] {float.class}, void.class)) {
      PatchProxy.accessDispatch(
          new Object[] {new Float(AspectRatio)}, this, patchRedirect, false, 6362, new Class[] {float.class}, void.class);
      return;
    }
    // Storing the value, setting bit 0x1 and calling notifyPropertyChanged(51) tells observers of
    // the bindable property and schedules the view update.
    this.aspectRatio = AspectRatio;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(
        new Object[0], this, patchRedirect, false, 6363, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6363, new Class[0], void.class);
      return;
    }
    long dirtyFlags = 0;
    // Clears the flags under the lock, so a setAspectRatio during the pass is kept for the next
    // one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    float aspectRatio = this.aspectRatio;

    // 0x3 matches either a new ratio or an invalidation.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setAspectRatio(aspectRatio);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
