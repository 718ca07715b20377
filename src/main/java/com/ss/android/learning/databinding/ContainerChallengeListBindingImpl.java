/*
 * Binds the challenge list layout. Nine views are located: six go to the base class and three are
 * kept here, and the one boolean, refreshing, drives the visibility of the fake status bar and the
 * title. setRefreshing or invalidateAll sets a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits and, if either is set, pushes the flag to both views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.statusBar.FakeStatusBar;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerChallengeListBindingImpl extends ContainerChallengeListBinding {
  /**
   * PatchProxy hook; each method first lets a patch registered for its id handle the call in its
   * place.
   */
  public static ChangeQuickRedirect redirectTarget;

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable private static final SparseIntArray includedViewIds;
  static {
      includedViewIds = new SparseIntArray();
      includedViewIds.put(R.id.feed_titlebar_border, 3);
      includedViewIds.put(R.id.fake_scroll_feed_titlebar, 4);
      includedViewIds.put(R.id.refresh_layout, 5);
      includedViewIds.put(R.id.challenge_list, 6);
      includedViewIds.put(R.id.content, 7);
      includedViewIds.put(R.id.loading_view, 8);
  }

  @NonNull
  private final ImpressionFrameLayout impressionLayout;

  @NonNull
  private final FakeStatusBar statusBar;

  @NonNull
  private final TextView titleView;

  public ContainerChallengeListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots, matching the highest index, 8, used in includedViewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, includedViewIds));
  }

  private ContainerChallengeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots follow the base constructor's parameter order, not index order: 6 list, 7 content,
    // 4 app bar, 3 title bar border, 8 loading view, 5 refresh layout.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[6]
        , (FrameLayout) bindings[7]
        , (AppBarLayout) bindings[4]
        , (View) bindings[3]
        , (LoadingView) bindings[8]
        , (RefreshLayout) bindings[5]
        );
    this.impressionLayout = (ImpressionFrameLayout) bindings[0];
    // Only the three views this class binds itself have their tags cleared here.
    this.impressionLayout.setTag(null);
    this.statusBar = (FakeStatusBar) bindings[1];
    this.statusBar.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 6122, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 6122, new Class[0], void.class);
      return;
    }

    synchronized (this) {
        // 0x2 is the full-rebind bit; it replaces any pending bits, including the all-ones
        // starting value.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (PatchProxy.isSupport(new Object[] {new Integer(variableId), variable}, this, redirectTarget, false, 6123,
        new Class[] {int.class, Object.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] {new Integer(variableId), variable}, this, redirectTarget, false, 6123,
          new Class[] {int.class, Object.class}, boolean.class);
    }

    boolean variableSet = true;
    // 67 is the id setRefreshing reports. A null value throws NullPointerException when unboxed to
    // boolean, and any other id returns false.
    if (67 == variableId) {
        setRefreshing((Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRefreshing(boolean Refreshing) {
    // PatchProxy takes arguments as objects, so the boolean is boxed as a Byte of 1 or 0.
    if (PatchProxy.isSupport(new Object[] {new Byte(Refreshing ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 6124,
        new Class[] {boolean.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[] {new Byte(Refreshing ? (byte) 1 : (byte) 0)}, this, redirectTarget, false, 6124,
          new Class[] {boolean.class}, void.class);
      return;
    }

    // Stored before the dirty bit, so the pass it triggers reads the new value.
    this.refreshing = Refreshing;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 6125, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 6125, new Class[0], void.class);
      return;
    }

    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    boolean Refreshing = this.refreshing;

    // 0x1 is a setRefreshing call and 0x2 a full rebind; both views get the same flag, so they
    // change together.
    if ((dirtyFlags & 0x3L) != 0) {
        DataBindingAdapters.setVisibility(this.statusBar, Boolean.valueOf(Refreshing));
        DataBindingAdapters.setVisibility(this.titleView, Boolean.valueOf(Refreshing));
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never cause a rebind.
    return false;
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

}
