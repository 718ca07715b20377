/*
 * Connects a plugin-info row layout to ContainerPlugininfoItemBinding. The constructor locates the
 * root FrameLayout and the two text views through viewIdMap, then marks everything dirty and asks
 * for a rebind. setVariable routes the layout variable to setPluginInfo, which only stores the
 * model. executeBindings takes and clears the dirty flags under the object lock but writes nothing
 * to the views, and onFieldChange reports no observed fields, so this class itself never writes to
 * the text views. invalidateAll and setVariable first ask PatchProxy whether a replacement is
 * registered and, if so, dispatch to it and skip their own body.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.setting.models.PluginInfoModel;

public class ContainerPlugininfoItemBindingImpl extends ContainerPlugininfoItemBinding {
  public static ChangeQuickRedirect patchRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the map starts
    // at 1.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.plugininfo_packagename, 1);
    viewIdMap.put(R.id.plugininfo_info, 2);
  }

  @NonNull
  private final FrameLayout rootLayout;
  /**
   * Starts with every bit set so hasPendingBindings is true until the constructor's invalidateAll
   * normally replaces it with 0x2.
   */
  private long dirtyFlags = -1;
  public ContainerPlugininfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the package-name and info views listed in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));

  }
  private ContainerPlugininfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass constructor, info before packageName, hence slot 2 is
    // passed before slot 1.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6534, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6534, new Class[0], void.class);
      return;
    }
    synchronized (this) {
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
    if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6535, new Class[]{int.class, Object.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6535, new Class[]{int.class, Object.class}, boolean.class);
    }
    boolean variableSet = true;
    if (117 == variableId) {
      setPluginInfo((PluginInfoModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPluginInfo(@Nullable PluginInfoModel pluginInfo) {
    this.pluginInfo = pluginInfo;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
