/*
 * Binds a layout whose ImpressionLinearLayout root holds a title bar, a content frame, a refresh
 * layout, a list and a loading view. The public constructor has mapBindings fill a six-slot array
 * from the view tree. The private constructor then hands slots 1 to 5 to the base-class fields and
 * keeps slot 0 as the root. No variables are declared, so the dirty flag only tracks full rebinds:
 * invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;

public class ActivityPlayHistoryBindingImpl extends ActivityPlayHistoryBinding{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Consulted by the PatchProxy check in invalidateAll; when that check accepts a call, this
   * redirect handles it instead of the body.
   */
  public static ChangeQuickRedirect patchRedirect;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its array slot; slot 0 is kept for the root, so the highest slot 5
    // needs an array of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.play_history_title_bar, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.play_history_list, 4);
    sViewsWithIds.put(R.id.play_history_loading, 5);
  }
  // views
  @NonNull
  private final ImpressionLinearLayout mboundView0;

  public ActivityPlayHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityPlayHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow the slots set above, for example R.id.refresh_layout was put at 3 so
    // bindings[3] is the RefreshLayout; a mismatch throws ClassCastException here.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (LoadingView) bindings[5]
        , (TitleBar) bindings[1]
        , (RefreshLayout) bindings[3]
        );
    this.mboundView0 = (ImpressionLinearLayout) bindings[0];
    // Clears the tag mapBindings used to locate the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts in the full-rebind state so the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // When the check accepts, the redirect runs and the body below is skipped.
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5458, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5458, new Class[0], Void.TYPE);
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are read and reset under the same lock the other methods use, so an invalidateAll that
    // races with this pass is either consumed here or stays pending for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x1L requests a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
