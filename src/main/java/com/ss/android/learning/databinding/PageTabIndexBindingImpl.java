/*
 * Binds the tab index page to four inputs and forwards each one to the included top bar binding.
 * Each setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * calls the matching top bar setter only where that input's bit, or the full invalidate bit 0x20,
 * is set. It then runs pending bindings on the top bar, and on the feed stub's binding once the
 * stub is inflated. invalidateAll, hasPendingBindings and setLifecycleOwner each act on the top
 * bar as well as on this binding. Every public method checks a PatchProxy hook first.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class PageTabIndexBindingImpl extends PageTabIndexBinding {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Four binding slots: 0 is the root, 1 the container, 2 the included top bar and 3 the feed
     * stub.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 contains an include of container_index_top_bar, whose binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"container_index_top_bar"},
            new int[] {2},
            new int[] {R.layout.container_index_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The feed stub has an ID rather than a binding tag, so this map places it at index 3.
        sViewsWithIds.put(R.id.feed_stub, 3);
    }
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout mboundView0;

    public PageTabIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PageTabIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the top bar at local id 0, is observed; its changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ss.android.learning.databinding.ContainerIndexTopBarBinding) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[3])
            , (android.widget.RelativeLayout) bindings[1]
        );
        // Links the stub proxy to this binding, so a binding created when the stub inflates
        // belongs to this one.
        this.feedStub.setContainingBinding(this);
        this.container.setTag(null);
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6957, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6957, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // 0x20 is included in every mask in executeBindings, so the next pass pushes all
                // four inputs to the top bar.
                mDirtyFlags = 0x20L;
            }
            // Also invalidates the top bar, so its own views rebind in the same pass.
            topBar.invalidateAll();
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6958, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6958, new Class[0], Boolean.TYPE);
        } else {
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // The top bar has its own dirty state, so a change there counts as pending here too.
            if (topBar.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6959, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6959, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (190 == variableId) {
            setMoreClickListener((android.view.View.OnClickListener) variable);
        }
        else if (67 == variableId) {
            // The cast unboxes to boolean, so a null or non-Boolean value throws instead of being
            // ignored.
            setExpanded((boolean) variable);
        }
        else if (47 == variableId) {
            setTabClickListener((android.view.View.OnClickListener) variable);
        }
        else if (62 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Any unlisted id is rejected with false; only the four ids above are accepted.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoreClickListener(@Nullable android.view.View.OnClickListener moreClickListener) {
        if (PatchProxy.isSupport(new Object[]{moreClickListener}, this, patchRedirect, false, 6960, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moreClickListener}, this, patchRedirect, false, 6960, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
        } else {
            this.mMoreClickListener = moreClickListener;
            synchronized (this) {
                // Each setter ORs in only its own bit, so executeBindings touches only the
                // matching top bar property.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(190);
            super.requestRebind();
        }
    }
    @Override
    public void setExpanded(boolean expanded) {
        // The boolean is passed to the patch hook boxed as a Byte with the value 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6961, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expanded ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6961, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            this.mExpanded = expanded;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(67);
            super.requestRebind();
        }
    }
    @Override
    public void setTabClickListener(@Nullable android.view.View.OnClickListener tabClickListener) {
        if (PatchProxy.isSupport(new Object[]{tabClickListener}, this, patchRedirect, false, 6962, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabClickListener}, this, patchRedirect, false, 6962, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
        } else {
            this.mTabClickListener = tabClickListener;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        }
    }
    @Override
    public void setTitle(@Nullable String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, 6963, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, 6963, new Class[]{String.class}, Void.TYPE);
        } else {
            this.mTitle = title;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, patchRedirect, false, 6964, new Class[]{LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, patchRedirect, false, 6964, new Class[]{LifecycleOwner.class}, Void.TYPE);
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            // Forwarding the owner keeps the included top bar on the same lifecycle as this page.
            topBar.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 6965, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 6965, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        } else {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the top bar, the only local field this binding registers.
                return onTopBarChange((com.ss.android.learning.databinding.ContainerIndexTopBarBinding) object, fieldId);
        }
        return false;
        }
    }
    private boolean onTopBarChange(com.ss.android.learning.databinding.ContainerIndexTopBarBinding TopBar, int fieldId) {

        switch (fieldId) {
            // Field id 0 marks the whole top bar as changed; bit 0x1 is set and true is returned,
            // so the change counts. No mask in executeBindings tests 0x1; it only keeps
            // hasPendingBindings true until the next pass.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        // Other field ids on the top bar are not tracked here.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6966, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6966, new Class[0], Void.TYPE);
        } else {
            long dirtyFlags = 0;
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            android.view.View.OnClickListener moreClickListener = mMoreClickListener;
            boolean expanded = mExpanded;
            android.view.View.OnClickListener tabClickListener = mTabClickListener;
            java.lang.String title = mTitle;

            // Example: after setTitle the flags are 0x10. 0x10 & 0x30 matches, so setHint runs,
            // while 0x24, 0x28 and 0x22 give zero and their setters are skipped.
            if ((dirtyFlags & 0x24L) != 0) {

                this.topBar.setShowBorder(expanded);
            }
            if ((dirtyFlags & 0x28L) != 0) {

                this.topBar.setTitleClickListener(tabClickListener);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                this.topBar.setHint(title);
            }
            if ((dirtyFlags & 0x22L) != 0) {

                this.topBar.setIconClickListener(moreClickListener);
            }
            // Runs the top bar's pending bindings now, so values set above reach its views in this
            // same pass.
            executeBindingsOn(topBar);
            // The stub proxy has a binding only after the stub has been inflated; before that,
            // nothing is run.
            if (feedStub.getBinding() != null) {
                executeBindingsOn(feedStub.getBinding());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): moreClickListener
        flag 2 (0x4L): expanded
        flag 3 (0x8L): tabClickListener
        flag 4 (0x10L): title
        flag 5 (0x20L): null
    flag mapping end*/
}
