/*
 * Binds the reading-book container layout: the root ImpressionFrameLayout and an ImageView come
 * from binding slots 0 and 1, and the five id-mapped views fill slots 2 to 6 and go to the
 * superclass fields. The click listener, set directly or via setVariable id 47, is stored with
 * dirty bit 0x1 and a rebind request; invalidateAll sets bit 0x2. executeBindings clears the bits
 * and attaches the listener to the image view when either bit was set. invalidateAll, setVariable,
 * setClickListener and executeBindings first hand off to PatchProxy when it reports a replacement.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;

public class ContainerReadingBookBindingImpl extends ContainerReadingBookBinding {
  public static ChangeQuickRedirect patchRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Slots 2 to 6 come from these ids; slots 0 and 1, the root and the image view, are not listed
    // here.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rooter_layout, 2);
    viewIdMap.put(R.id.refresh_layout, 3);
    viewIdMap.put(R.id.book_list, 4);
    viewIdMap.put(R.id.feed_titlebar_border, 5);
    viewIdMap.put(R.id.loading_view, 6);
  }

  @NonNull
  private final ImpressionFrameLayout impressionLayout;
  @NonNull
  private final ImageView imageView;
  private long dirtyFlags = -1;
  public ContainerReadingBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the two unmapped views plus the five listed in viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));

  }
  private ContainerReadingBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // These casts and viewIdMap must change together; a mismatch would throw ClassCastException or
    // wire the wrong view to a field.
    super(bindingComponent, root, 0, (RecyclerView) bindings[4], (View) bindings[5], (LoadingView) bindings[6], (RefreshLayout) bindings[3], (FrameLayout) bindings[2]);
    impressionLayout = (ImpressionFrameLayout) bindings[0];
    impressionLayout.setTag(null);
    imageView = (ImageView) bindings[1];
    imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6552, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6552, new Class[0], void.class);
      return;
    }
    synchronized (this) {
      // Assignment, not OR: 0x2 alone still matches the 0x3 mask, so the listener is reapplied on
      // the next pass.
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
    if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6553, new Class[]{int.class, Object.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6553, new Class[]{int.class, Object.class}, boolean.class);
    }
    boolean variableSet = true;
    // Any other id returns false, telling the caller this layout lacks that variable.
    if (47 == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 6554, new Class[]{View.OnClickListener.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 6554, new Class[]{View.OnClickListener.class}, void.class);
      return;
    }
    this.clickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6555, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6555, new Class[0], void.class);
      return;
    }
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and clearing the flags under the lock lets setters that race with this pass leave
      // their bits for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    // Example: after setClickListener only, flags are 0x1 and 0x1 & 0x3 is nonzero, so the
    // listener, possibly null, is set on the image view.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageView.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
