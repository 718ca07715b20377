/*
 * Binds the all-comments screen, whose root includes a comment input layout with its own binding.
 * setCount and setClickListener store a value, set a dirty bit and request a rebind.
 * executeBindings builds the title from the count, forwards the listener and a hint string to the
 * included binding, then runs that binding's pending work and the comment stub's, if inflated.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the included binding, so
 * parent and child stay in step.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;

public class ActivityCommentAllBindingImpl extends ActivityCommentAllBinding  {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 includes container_comment_input_view, whose binding lands in slot
        // 2; 6 is the size of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"container_comment_input_view"},
            new int[] {2},
            new int[] {R.layout.container_comment_input_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by ID; slot 1, the title bar, has no entry here.
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.ui_scroll_view, 4);
        sViewsWithIds.put(R.id.comment_list_container, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Binding of the included input layout from slot 2; invalidation, pending checks, the
     * lifecycle owner and each pass are forwarded to it.
     */
    @Nullable
    private final ContainerCommentInputViewBinding commentInputBinding;
    @NonNull
    private final TitleBar titleBar;

    public ActivityCommentAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommentAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[5])
            , (RefreshLayout) bindings[3]
            , (UIScrollView) bindings[4]
            );
        // Ties a binding later inflated from the stub to this one.
        this.commentStub.setContainingBinding(this);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentInputBinding = (ContainerCommentInputViewBinding) bindings[2];
        setContainedBinding(this.commentInputBinding);
        this.titleBar = (TitleBar) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5294, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5294, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Sets only the full-rebind bit 0x4, then invalidates the included binding too, so
                // both redraw fully on the next pass.
                mDirtyFlags = 0x4L;
        }
        commentInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5295, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5295, new Class[0], Boolean.TYPE);
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True also when only the included binding has work pending, even if this binding's own
        // flags are 0.
        if (commentInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5296, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5296, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // 196 goes to setCount and 7 to setClickListener; null passes both casts, other types
        // throw ClassCastException, and any other ID returns false.
        if (196 == variableId) {
            setCount((Integer) variable);
        }
        else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        if (PatchProxy.isSupport(new Object[]{Count}, this, patchRedirect, false, 5297, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Count}, this, patchRedirect, false, 5297, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        // Bit 0x1 falls only in mask 0x5, so a new count rebuilds just the title.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 5298, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 5298, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 0x2 falls only in mask 0x6, so a new listener is only re-forwarded to the input
        // binding.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, this, patchRedirect, false, 5299, new Class[]{LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner}, this, patchRedirect, false, 5299, new Class[]{LifecycleOwner.class}, Void.TYPE);
            return;
        }
        // The included binding gets the same owner so its own observers follow the same lifecycle.
        super.setLifecycleOwner(owner);
        commentInputBinding.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5300, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5300, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String stringFormatClickListenerCountB = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCount = null;

        // Example: count 12 gives the fixed prefix followed by "12)"; a null count is concatenated
        // as the text "null".
        if ((dirtyFlags & 0x5L) != 0) {
                // title text: "全部评论(" + count + ")"
                stringFormatClickListenerCountB = "全部评论(" + count;
                androidxDatabindingViewDataBindingSafeUnboxCount = (stringFormatClickListenerCountB) + (")");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.commentInputBinding.setClickListener(clickListener);
        }
        // The hint comes from a string resource that no variable changes, so it is set only on a
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.commentInputBinding.setButtonText(getRoot().getResources().getString(R.string.comment_input_hint));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TitleBarAdapters.bindTitle(this.titleBar, androidxDatabindingViewDataBindingSafeUnboxCount);
        }
        // Runs on every pass so the included binding's dirty work, including values the setters
        // above just handed it, is flushed in this same pass.
        executeBindingsOn(commentInputBinding);

        // The stub has a binding only after it is inflated.
        if (commentStub.getBinding() != null) {
            executeBindingsOn(commentStub.getBinding());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag bits: 0x1 count, 0x2 click listener, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
