/*
 * Binds a layout with a RelativeLayout root, a title bar, a loading view and a ViewStub for the
 * content. The constructor maps four slots, wraps the stub in a ViewStubProxy tied to this
 * binding, and calls invalidateAll. setColumnName stores the name, sets bit 0x1L, notifies
 * listeners and requests a rebind. executeBindings clears the bits and binds the name into the
 * title bar when the name bit or the full-rebind bit is set. It runs the stub's binding only after
 * the stub has been inflated.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;

public class ActivityReadingColumnBindingImpl extends ActivityReadingColumnBinding{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  public static ChangeQuickRedirect patchRedirect;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 root, 1 the tagged title bar, 2 the ViewStub, 3 the loading view, giving four in
    // all.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reading_container, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityReadingColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityReadingColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LoadingView) bindings[3]
        , new ViewStubProxy((ViewStub) bindings[2])
        , (TitleBar) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets the proxy link the binding of the inflated content back to this one.
    this.contentStub.setContainingBinding(this);
    this.titleBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5478, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5478, new Class[0], Void.TYPE);
      return;
    }
    synchronized(this) {
        // 0x2L passes the 0x3L check in executeBindings even when no name was set, so the title is
        // then bound with null.
        mDirtyFlags = 0x2L;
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
    Object[] paramValues = new Object[2];
    paramValues[0] = new Integer(variableId);
    paramValues[1] = variable;
    if (PatchProxy.isSupport(paramValues, this, patchRedirect, false, 5479, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5479, new Class[]{int.class, Object.class}, Boolean.TYPE)).booleanValue();
    }
    boolean variableSet = true;
    // Only id 26 is accepted; any other id returns false, and a non-String value throws
    // ClassCastException.
    if (26 == variableId) {
      setColumnName((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
    public void setColumnName(@Nullable String ColumnName) {
      if (PatchProxy.isSupport(new Object[]{ColumnName}, this, patchRedirect, false, 5480, new Class[]{String.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{ColumnName}, this, patchRedirect, false, 5480, new Class[]{String.class}, Void.TYPE);
        return;
      }
      this.mColumnName = ColumnName;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(26);
      super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5481, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5481, new Class[0], Void.TYPE);
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String columnName = mColumnName;
    // 0x3L covers the name bit and the full-rebind bit. Example: setColumnName leaves 0x1L, the
    // check passes and bindTitle receives the new name.
    if ((dirtyFlags & 0x3L) != 0) {
      TitleBarAdapters.bindTitle(this.titleBar, columnName);
    }
    // getBinding is null until the stub is inflated, so the content bindings are skipped until
    // then.
    if (this.contentStub.getBinding() != null) {
      executeBindingsOn(this.contentStub.getBinding());
    }
  }
  // dirty flags: 0x1L columnName, 0x2L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
