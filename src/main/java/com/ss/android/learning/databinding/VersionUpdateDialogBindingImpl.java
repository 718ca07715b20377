/*
 * Binds a dialog layout made of a root LinearLayout and two TextViews: a title string goes into
 * the first text view, and a click listener plus a border go onto the second. Each setter stores
 * its value in the inherited field, raises its dirty bit under this object's lock, announces the
 * property and asks for a rebind. executeBindings takes and clears the bits in one locked step,
 * then applies only the view updates whose bits were raised. Construction starts with every bit
 * set and then calls invalidateAll, so the first pass updates all three views.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DataBindingAdapters;

public class VersionUpdateDialogBindingImpl extends VersionUpdateDialogBinding {
  // Robust hot-patch redirect; when a patch is installed, calls are dispatched through it.
  public static ChangeQuickRedirect patchRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Bit 1: click listener, bit 2: title, bit 4: full rebind.
  private long mDirtyFlags;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  static {
    // The layout has no included layouts and no views that carry only an id, so mapBindings
    // returns just the three bound views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public VersionUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 is the size of the bindings array; indexes 0 to 2 are cast below in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private VersionUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are registered, which is why onFieldChange has nothing to react
    // to.
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout) bindings[0];
    // mapBindings has already found the view by its tag, so the tag is reset to null.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7148, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7148, new Class[0], Void.TYPE);
    } else {
      synchronized(this) {
        // Assigns rather than ORs: value 4 alone is enough, because both masks in executeBindings
        // include it.
        this.mDirtyFlags = 4L;
      }

      this.requestRebind();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock the setters use, so a bit raised on another thread is seen.
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    Integer boxedId = new Integer(variableId);
    Object[] args = new Object[]{boxedId, variable};
    if (PatchProxy.isSupport(args, this, patchRedirect, false, 7149, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7149, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
    } else {
      boolean variableSet = true;
      // Id 123 is the one setClickListener announces and id 77 the one setTitle announces; a value
      // of the wrong type throws ClassCastException.
      if (123 == variableId) {
        this.setClickListener((View.OnClickListener)variable);
      } else {
        if (77 != variableId) {
          // An unknown id leaves all state untouched and reports false to the caller.
          variableSet = false;
          return variableSet;
        }

        this.setTitle((String)variable);
      }

      return variableSet;
    }
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    if (PatchProxy.isSupport(new Object[]{clickListener}, this, patchRedirect, false, 7150, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{clickListener}, this, patchRedirect, false, 7150, new Class[]{View.OnClickListener.class}, Void.TYPE);
    } else {
      // The field is written before its bit is raised, so a pass that sees the bit also finds the
      // value.
      this.mClickListener = clickListener;
      synchronized(this) {
        this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(123);
      // Schedules executeBindings instead of running it now, so several setter calls made together
      // lead to one pass.
      super.requestRebind();
    }
  }

  @Override
  public void setTitle(@Nullable String title) {
    if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, 7151, new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, 7151, new Class[]{String.class}, Void.TYPE);
    } else {
      this.mTitle = title;
      synchronized(this) {
        this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(77);
      super.requestRebind();
    }
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7152, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7152, new Class[0], Void.TYPE);
    } else {
      long dirtyFlags;
      synchronized(this) {
        dirtyFlags = this.mDirtyFlags;
        // Taking and clearing the bits inside one lock means a setter that runs after this point
        // raises a fresh bit for the next pass rather than being lost.
        this.mDirtyFlags = 0L;
      }

      View.OnClickListener mClickListener = this.mClickListener;
      String mTitle = this.mTitle;
      // Mask 5 is the listener bit plus the full-rebind bit. With flags 2 (title only), 5 & 2 = 0,
      // so the listener is skipped, while 6 & 2 = 2, so only the text is set.
      long clickListenerDirty = 5L & dirtyFlags;
      if ((6L & dirtyFlags) != 0L) {
        TextViewBindingAdapter.setText(this.mboundView1, mTitle);
      }

      if (clickListenerDirty != 0L) {
        this.mboundView2.setOnClickListener(mClickListener);
      }

      // The border depends only on resources and not on any variable, so it is drawn only when a
      // full rebind is pending.
      if ((dirtyFlags & 4L) != 0L) {
        DataBindingAdapters.setBorder(this.mboundView2, getColorFromResource(this.mboundView2, R.color.a7), this.mboundView2.getResources().getDimension(R.dimen.container_version_update_btn_radius), null, null);
      }

    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, no field change ever needs a rebind.
    return false;
  }
}
