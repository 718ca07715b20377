/*
 * Binds the same web view layout as the other implementation, but with a FitResizeLinearLayout as
 * its root view. It maps five views and stores title bar and status bar flags through setters that
 * set dirty bits under the lock and request a rebind. executeBindings then applies the flags to
 * the status bar, the title bar and a spacer shown only when both bars are hidden. Each public
 * method first asks PatchProxy whether a registered replacement should run in its place.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ActivityWebviewBindingV20Impl extends ActivityWebviewBinding {

    /**
     * Consulted by every PatchProxy.isSupport call in this class when choosing between the
     * replacement and the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 holds the web view placeholder found by resource id; slots 0 to 3 are found
        // through binding tags.
        sViewsWithIds.put(R.id.webview_webview, 4);
    }

    // 0x2: titleBarVisible changed, 0x4: statusBarVisible changed, 0x8: everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.ss.android.learning.components.fitsystemlayout.FitResizeLinearLayout mboundView0;
    @NonNull
    private final android.widget.Space mboundView2;

    public ActivityWebviewBindingV20Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, and the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWebviewBindingV20Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count registers no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (com.ss.android.learning.components.statusBar.FakeStatusBar) bindings[1], (com.ss.android.learning.components.titlebar.WebTitleBar) bindings[3],
                (com.ss.android.ttwebview.TTWebViewPlaceholder) bindings[4]);
        // Clearing the tags that mapBindings used to find these views, then setting the root tag,
        // ties this binding to the root view.
        this.mStatusBar.setTag(null);
        this.mboundView0 = (com.ss.android.learning.components.fitsystemlayout.FitResizeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mWebTitleBar.setTag(null);
        setRootTag(root);
        // The full-invalidation bit makes the first pass apply both flags to every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A registered patch for this method runs through accessDispatch, and the early return
        // skips the body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5570, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5570, new Class[0], Void.TYPE);
            return;
        }

        synchronized (this) {
            // 0x8 overwrites the starting -1 and matches every mask in executeBindings, so all
            // views are rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags, including the starting -1, report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        Object[] objArr = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5571, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5571, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Unknown ids fall through to false; the three known ids each unbox their value, so
        // passing null throws NullPointerException.
        if (92 == variableId) {
            setFraction((Float) variable);
        } else if (87 == variableId) {
            setTitleBarVisible((Boolean) variable);
        } else if (17 == variableId) {
            setStatusBarVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFraction(float Fraction) {
        // The fraction is only stored; it sets no dirty bit, requests no rebind, and
        // executeBindings does not read it.
        this.mFraction = Fraction;
    }

    @Override
    public void setTitleBarVisible(boolean titleBarVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(titleBarVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5572, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(titleBarVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5572, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mTitleBarVisible = titleBarVisible;
        synchronized (this) {
            // ORing bit 0x2 keeps other pending bits; observers are then told of property 87 and a
            // rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setStatusBarVisible(boolean statusBarVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(statusBarVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5573, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(statusBarVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5573, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mStatusBarVisible = statusBarVisible;
        synchronized (this) {
            // Bit 0x4 and property 17 play the roles that 0x2 and 87 play in the title setter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5574, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5574, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // The snapshot and the reset share one lock, so bits set by a setter during this pass
        // survive until the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleBarVisible = mTitleBarVisible;
        boolean statusBarVisible = mStatusBarVisible;
        boolean titleBarShown;

        // Mask 0xe means any change, 0xa means a title flag change or full invalidation, and 0xc
        // means a status flag change or full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {
                if (titleBarVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            titleBarShown = (dirtyFlags & 0xaL) != 0 ? titleBarVisible : false;
        } else {
            titleBarShown = false;
        }
        boolean statusBarShown = (dirtyFlags & 0xcL) != 0 ? statusBarVisible : false;
        boolean bothBarsHidden = false;
        // Example: setTitleBarVisible(true) gives dirtyFlags 0x2 and a false bothBarsHidden, so
        // the spacer receives false and the title bar receives true, while the status bar is
        // skipped because 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xeL) != 0 && !titleBarVisible && !statusBarVisible) {
            bothBarsHidden = true;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mStatusBar, Boolean.valueOf(statusBarShown));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mboundView2, Boolean.valueOf(bothBarsHidden));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.mWebTitleBar, Boolean.valueOf(titleBarShown));
        }
    }
}
