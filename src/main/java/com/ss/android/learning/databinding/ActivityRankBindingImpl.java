/*
 * Binds a layout with an ImpressionLinearLayout root, a title bar, refresh layout, list, loading
 * view and a FrameLayout that includes a header with its own binding. The constructor maps seven
 * slots, links the header binding as a child, then calls invalidateAll. Setting the name or index
 * stores it, ORs a dirty bit, notifies listeners and requests a rebind. executeBindings reads and
 * clears the bits under the lock and pushes the index to the header color and title bar
 * background. It then pushes the name to the header title and finally runs the header's pending
 * bindings.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ActivityRankBindingImpl extends ActivityRankBinding{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Each PatchProxy check in this class consults this redirect; an accepted call is handled there
   * and the method body is skipped.
   */
  public static ChangeQuickRedirect patchRedirect;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 root, 1 title bar, 2 the FrameLayout containing the include, 3 the included
    // header binding, 4 to 6 the id-mapped views; setIncludes tells mapBindings that slot 2
    // includes found_rank_header and its binding goes to slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(2
        , new String[] {"found_rank_header"}
        , new int[] {3}
        , new int[] {R.layout.found_rank_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rank_refresh, 4);
    sViewsWithIds.put(R.id.rank_recycler_view, 5);
    sViewsWithIds.put(R.id.loading_view, 6);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @Nullable
  private final FoundRankHeaderBinding mboundView2;

  public ActivityRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LoadingView) bindings[6]
        , (RecyclerView) bindings[5]
        , (RefreshLayout) bindings[4]
        , (TitleBar) bindings[1]
        , (ImpressionLinearLayout) bindings[0]
        );
    this.mboundView0 = (FrameLayout) bindings[2];
    this.mboundView0.setTag(null);
    this.mboundView2 = (FoundRankHeaderBinding) bindings[3];
    // Registers the header as a contained binding; executeBindingsOn at the end of executeBindings
    // runs it in the same pass.
    setContainedBinding(this.mboundView2);
    // Clears the tags mapBindings used to locate the title bar and the root.
    this.titleBar.setTag(null);
    this.impressionLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5465, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5465, new Class[0], Void.TYPE);
      return;
    }
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the header as well, so a full rebind also rebinds it.
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5466, new Class[0], Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5466, new Class[0], Boolean.TYPE)).booleanValue();
    }
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Also reports pending when only the included header has unbound changes.
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    Object[] paramValues = new Object[2];
    paramValues[0] = new Integer(variableId);
    paramValues[1] = variable;
    if (PatchProxy.isSupport(paramValues, this, patchRedirect, false, 5467, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
      return ((Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5467, new Class[]{int.class, Object.class}, Boolean.TYPE)).booleanValue();
    }
    boolean variableSet = true;
    // Routes by variable id: 156 to the name, 37 to the index; any other id returns false. A value
    // of the wrong type throws ClassCastException on the cast.
    if (156 == variableId) {
      setRankName((String) variable);
    }
    else if (37 == variableId) {
      setRankIndex((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
    public void setRankName(@Nullable String RankName) {
      if (PatchProxy.isSupport(new Object[]{RankName}, this, patchRedirect, false, 5468, new Class[]{String.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{RankName}, this, patchRedirect, false, 5468, new Class[]{String.class}, Void.TYPE);
        return;
      }
      this.mRankName = RankName;
      synchronized(this) {
        // Bits are ORed, so setting the name and then the index before the rebind runs leaves 0x3L
        // and one pass binds both.
        mDirtyFlags |= 0x1L;
      }
      // Listeners get the same id that setVariable routes to this setter.
      notifyPropertyChanged(156);
      super.requestRebind();
    }

  @Override
  public void setRankIndex(@Nullable Integer rankIndex) {
    if (PatchProxy.isSupport(new Object[]{rankIndex}, this, patchRedirect, false, 5469, new Class[]{Integer.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{rankIndex}, this, patchRedirect, false, 5469, new Class[]{Integer.class}, Void.TYPE);
      return;
    }
    this.mRankIndex = rankIndex;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, patchRedirect, false, 5470, new Class[]{LifecycleOwner.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, patchRedirect, false, 5470, new Class[]{LifecycleOwner.class}, Void.TYPE);
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the header binding follows the same lifecycle.
    this.mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5471, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5471, new Class[0], Void.TYPE);
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String rankName = mRankName;
    Integer rankIndex = mRankIndex;
    // 0x6L is the index bit plus the full-rebind bit. Example: after only setRankName the flags
    // are 0x1L, 0x1L & 0x6L is 0, so colors stay untouched and only the title branch runs.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setRankColor(rankIndex);
      // safeUnbox turns a null index into 0 for the background adapter, while the header receives
      // the Integer as is, null included.
      DataBindingAdapters.setBackgroundColor(this.titleBar, ViewDataBinding.safeUnbox(rankIndex));
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView2.setTitle(rankName);
    }
    // Comes after the header setters so its pass binds the values just pushed.
    executeBindingsOn(mboundView2);
  }
  // dirty flags: 0x1L rankName, 0x2L rankIndex, 0x4L full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
