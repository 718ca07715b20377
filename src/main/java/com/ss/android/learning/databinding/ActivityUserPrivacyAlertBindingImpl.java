/*
 * Binds a privacy-alert layout to a PrivacyAlertCallback presenter. The constructor captures five
 * views from the root. Setting the presenter marks a dirty bit and asks for a rebind.
 * executeBindings then puts one shared CloseClickListener on both the confirm and cancel text
 * views, and that listener relays clicks to the presenter's onClose. Dirty bits are read and
 * cleared together under the object's lock. Each patchable method first asks PatchProxy whether a
 * patch held in patchRedirect should run instead, and returns right after dispatching if so.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.interfaces.PrivacyAlertCallback;

public class ActivityUserPrivacyAlertBindingImpl extends ActivityUserPrivacyAlertBinding {
    /**
     * Static, so a single hook is shared by every instance; each PatchProxy.isSupport check in
     * this class consults it.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These two views have no binding expressions, so they are listed by id to give them fixed
        // slots 3 and 4 in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    // listeners
    private CloseClickListener mPresenterCloseAndroidViewViewOnClickListener;

    public ActivityUserPrivacyAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array: slots 0 to 2 hold the views
        // carrying binding tags, and slots 3 and 4 hold the id-mapped title and content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUserPrivacyAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. The 0 says no
        // observable fields are watched, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags held the markers mapBindings matched on; they are cleared once the views are
        // captured.
        this.confirmText.setTag(null);
        this.contentContainer.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings wires the listeners even if no
        // presenter was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5523, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5523, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x2 is the invalidate-all bit and is assigned rather than ORed. executeBindings
                // tests 0x3, so either this bit or the presenter bit 0x1 rewires both views.
                mDirtyFlags = 2L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5524, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5524, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // 23: presenter variable id
        if (23 == variableId) {
            setPrivacyAlert((PrivacyAlertCallback) variable);
        }
        else {
            // Unknown ids report false, so the caller knows this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacyAlert(@Nullable PrivacyAlertCallback Presenter) {
        if (PatchProxy.isSupport(new Object[]{Presenter}, this, patchRedirect, false, 5525, new Class[]{PrivacyAlertCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Presenter}, this, patchRedirect, false, 5525, new Class[]{PrivacyAlertCallback.class}, Void.TYPE);
            return;
        }
        // The presenter is stored before its bit is raised, so the rebind triggered by the bit
        // reads the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only 0x1 is ORed in, and it falls inside the 0x3 mask that executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5526, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5526, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setter that runs afterwards
            // raises fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyAlertCallback presenter = mPresenter;
        if ((dirtyFlags & 0x3L) != 0) {

            android.view.View.OnClickListener presenterCloseAndroidViewViewOnClickListener = null;
            // A null presenter clears the listener on both views, so clicks do nothing.
            if (presenter == null) {
                presenterCloseAndroidViewViewOnClickListener = null;
            } else {
                // One listener instance is reused across rebinds; only its target presenter is
                // swapped.
                if (mPresenterCloseAndroidViewViewOnClickListener == null) {
                    mPresenterCloseAndroidViewViewOnClickListener = new CloseClickListener();
                }
                presenterCloseAndroidViewViewOnClickListener = mPresenterCloseAndroidViewViewOnClickListener.setPresenter(presenter);
            }

            if ((dirtyFlags & 0x3L) != 0) {
                this.confirmText.setOnClickListener(presenterCloseAndroidViewViewOnClickListener);
                this.cancelText.setOnClickListener(presenterCloseAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private PrivacyAlertCallback value;
        public CloseClickListener setPresenter(PrivacyAlertCallback value) {
            this.value = value;
            // Returning null for a null presenter makes callers install no listener at all, rather
            // than one whose onClick would dereference null.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5527, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5527, new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.value.onClose(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
