/*
 * Binds a comment list's empty state: setCommentType chooses which message is shown, and
 * setVisible shows or hides the empty layout. Each setter stores its value, marks a dirty bit
 * under the object lock (0x1 for type, 0x2 for visible, 0x4 for a full refresh) and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views they cover.
 * Most methods first let PatchProxy run a registered patch in place of their body.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerCommentListBindingImpl extends ContainerCommentListBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  @Nullable
  private static final SparseIntArray viewIds;
  
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final LinearLayout mboundView0;
  
  @NonNull
  private final TextView mboundView2;
  
  static {
    // comment_list_recycler is found by its id and placed in slot 3, while the other three views
    // come from their tag slots.
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIds = sparseIntArray;
    sparseIntArray.put(R.id.comment_list_recycler, 3);
  }
  
  public ContainerCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 the empty layout, 2 the message text and 3 the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }
  
  private ContainerCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Tags are cleared only on the tag-mapped views, because the RecyclerView was found by id.
    // invalidateAll runs last so the first pass binds both values.
    super(bindingComponent, root, 0, (RecyclerView)bindings[3], (LinearLayout)bindings[1]);
    this.emptyLayout.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView)bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6157, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6157, new Class[0], void.class);
      return;
    } 
    synchronized (this) {
      // Replaces any pending bits with 0x4, which both update checks in executeBindings include.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    Object[] args = { new Integer(variableId), variable };
    boolean handled = false;
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, 6158, new Class[] { int.class, Object.class }, boolean.class))
      return ((Boolean)PatchProxy.accessDispatch(new Object[] { new Integer(variableId), variable }, this, changeQuickRedirect, false, 6158, new Class[] { int.class, Object.class }, boolean.class)).booleanValue(); 
    // Id 79 needs a non-null Integer and id 91 a non-null Boolean, because both are unboxed. Any
    // other id returns false and changes nothing.
    if (79 == variableId) {
      setCommentType(((Integer)variable).intValue());
    } else if (91 == variableId) {
      setVisible(((Boolean)variable).booleanValue());
    } else {
      return handled;
    } 
    return true;
  }
  
  @Override
  public void setCommentType(int commentType) {
    if (PatchProxy.isSupport(new Object[] { new Integer(commentType) }, this, changeQuickRedirect, false, 6159, new Class[] { int.class }, void.class)) {
      PatchProxy.accessDispatch(new Object[] { new Integer(commentType) }, this, changeQuickRedirect, false, 6159, new Class[] { int.class }, void.class);
      return;
    } 
    this.mCommentType = commentType;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  
  @Override
  public void setVisible(boolean visible) {
    // The boolean is handed to PatchProxy as a Byte of 1 or 0.
    if (PatchProxy.isSupport(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 6160, new Class[] { boolean.class }, void.class)) {
      PatchProxy.accessDispatch(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false, 6160, new Class[] { boolean.class }, void.class);
      return;
    } 
    this.mVisible = visible;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6161, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6161, new Class[0], void.class);
      return;
    } 
    long dirtyFlags;
    synchronized (this) {
      // Copied and cleared together under the lock, so a concurrent setter's bit triggers another
      // pass instead of vanishing.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    int commentType = this.mCommentType;
    // Stays null unless the type bit or the full-refresh bit is set, and in that case it is not
    // applied.
    String emptyText = null;
    boolean visible = this.mVisible;
    long typeFlags = dirtyFlags & 0x5L;
    if (typeFlags != 0L) {
      // Type 1 shows the comment empty text, anything else the reply empty text
      boolean isComment = commentType == 1;
      if (typeFlags != 0L) {
        if (isComment) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        } 
      } 
      // The message is loaded from mboundView2's own resources. For example, type 2 or -1 loads
      // reply_empty.
      if (isComment) {
        emptyText = this.mboundView2.getResources().getString(R.string.comment_empty);
      } else {
        emptyText = this.mboundView2.getResources().getString(R.string.reply_empty);
      } 
    } 
    // A type change alone leaves emptyLayout's visibility untouched; it is rewritten only when
    // visible changed or on a full refresh.
    if ((dirtyFlags & 0x6L) != 0L)
      DataBindingAdapters.setVisibility(this.emptyLayout, Boolean.valueOf(visible)); 
    if ((dirtyFlags & 0x5L) != 0L)
      TextViewBindingAdapter.setText(this.mboundView2, emptyText); 
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
