/*
 * Binds a comment input row whose only bound view is the submit button, with a click listener and
 * a label. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits and updates only the button properties whose bit, or
 * the full-rebind bit, is set.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContainerCommentInputViewBindingImpl extends ContainerCommentInputViewBinding {
  /**
   * PatchProxy hook; each method first lets a patch registered for its id handle the call and
   * return in its place.
   */
  public static ChangeQuickRedirect redirectTarget;

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable private static final SparseIntArray includedViewIds = null;

  @NonNull
  private final LinearLayout linearLayout;

  @NonNull
  private final Button submitButton;

  public ContainerCommentInputViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, 0 the root layout and 1 the submit button; no views are looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViewIds));
  }

  private ContainerCommentInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.linearLayout = (LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    this.submitButton = (Button) bindings[1];
    this.submitButton.setTag(null);
    setRootTag(root);
    // Makes the first pass set both the listener and the text, even while they are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 6132, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 6132, new Class[0], void.class);
      return;
    }

    synchronized (this) {
        // Here the full-rebind bit is 0x4, because 0x1 and 0x2 belong to the two variables.
        dirtyFlags = 0x4L;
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
    if (PatchProxy.isSupport(new Object[] {new Integer(variableId), variable}, this, redirectTarget, false, 6133,
        new Class[] {int.class, Object.class}, boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[] {new Integer(variableId), variable}, this, redirectTarget, false, 6133,
          new Class[] {int.class, Object.class}, boolean.class);
    }

    boolean variableSet = true;
    // 183 selects the listener and 86 the text, the same ids the setters report. A value of the
    // wrong type throws ClassCastException, and any other id returns false.
    if (183 == variableId) {
        setClickListener((View.OnClickListener) variable);
    }
    else if (86 == variableId) {
        setButtonText((String) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    if (PatchProxy.isSupport(new Object[] {clickListener}, this, redirectTarget, false, 6134,
        new Class[] {View.OnClickListener.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[] {clickListener}, this, redirectTarget, false, 6134,
          new Class[] {View.OnClickListener.class}, void.class);
      return;
    }

    // The field is written before its bit is set, so the queued pass reads it;
    // notifyPropertyChanged then tells observers of the bindable property.
    this.clickListener = clickListener;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(183);
    super.requestRebind();
  }

  @Override
  public void setButtonText(@Nullable String buttonText) {
    if (PatchProxy.isSupport(new Object[] {buttonText}, this, redirectTarget, false, 6135, new Class[] {String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[] {buttonText}, this, redirectTarget, false, 6135, new Class[] {String.class}, void.class);
      return;
    }

    this.buttonText = buttonText;
    synchronized (this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(86);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, redirectTarget, false, 6136, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, 6136, new Class[0], void.class);
      return;
    }

    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    View.OnClickListener clickListener = this.clickListener;
    String buttonText = this.buttonText;

    // 0x5 is the listener bit 0x1 or full rebind 0x4; 0x6 is the text bit 0x2 or 0x4. Example: a
    // lone setButtonText gives 0x2, so only the text is rewritten, while invalidateAll (0x4)
    // rewrites both.
    if ((dirtyFlags & 0x5L) != 0) {
        this.submitButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.submitButton, buttonText);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

}
