/*
 * Binds the web view screen layout by locating five views, holding two visibility flags and
 * turning those flags into visibility calls on a status bar, a title bar and a spacer. Each setter
 * stores its value, sets a dirty bit under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose inputs changed. Each method
 * first checks PatchProxy and, when a replacement is registered for its method id, forwards the
 * call there and skips its own body.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    /**
     * Read by every PatchProxy.isSupport check below to decide whether a method runs its own body
     * or the registered replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view placeholder is found by resource id, at slot 4; slots 0 to 3 are
        // located through the layout's binding tags.
        sViewsWithIds.put(R.id.webview_webview, 4);
    }
    // 0x2: titleBarVisible changed, 0x4: statusBarVisible changed, 0x8: everything invalidated
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.ss.android.learning.components.fitsystemlayout.FitResizeLinearLayoutV19 mboundView0;
    @NonNull
    private final android.widget.Space mboundView2;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for slots 0 through 4, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange never
        // has anything to act on.
        super(bindingComponent, root, 0
            , (com.ss.android.learning.components.statusBar.FakeStatusBar) bindings[1]
            , (com.ss.android.learning.components.titlebar.WebTitleBar) bindings[3]
            , (com.ss.android.ttwebview.TTWebViewPlaceholder) bindings[4]
            );
        // The setTag(null) calls clear the tags that mapBindings matched on; setRootTag then
        // attaches this binding to the root view.
        this.mStatusBar.setTag(null);
        this.mboundView0 = (com.ss.android.learning.components.fitsystemlayout.FitResizeLinearLayoutV19) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        this.mWebTitleBar.setTag(null);
        setRootTag(root);
        // The first pass must apply both flags to all three views, so the constructor ends by
        // forcing a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a patch is registered for this method, accessDispatch runs it and the return skips
        // the body below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5565, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5565, new Class[0], Void.TYPE);
            return;
        }

        synchronized(this) {
                // Assignment replaces the starting -1 instead of ORing into it; 0x8 alone passes
                // the 0xa, 0xc and 0xe masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the starting -1 before the constructor finishes, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] objArr = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, 5566, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5566, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        boolean variableSet = true;
        // Ids 92, 87 and 17 go to the three setters; any other id returns false to tell the caller
        // this layout has no such variable.
        if (92 == variableId) {
            // Each branch unboxes into a primitive parameter, so a null value for any of these ids
            // throws NullPointerException.
            setFraction((Float) variable);
        }
        else if (87 == variableId) {
            setTitleBarVisible((Boolean) variable);
        }
        else if (17 == variableId) {
            setStatusBarVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFraction(float Fraction) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mFraction.
        this.mFraction = Fraction;
    }

    @Override
    public void setTitleBarVisible(boolean titleBarVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(titleBarVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5567, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(titleBarVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5567, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mTitleBarVisible = titleBarVisible;
        synchronized(this) {
            // ORing keeps any bits already pending; notifyPropertyChanged(87) informs this
            // binding's observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setStatusBarVisible(boolean statusBarVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(statusBarVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5568, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(statusBarVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5568, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.mStatusBarVisible = statusBarVisible;
        synchronized(this) {
            // Same steps as the title setter, but with bit 0x4 and property id 17.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5569, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5569, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during this pass sets its
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean titleBarVisible = mTitleBarVisible;
        boolean statusBarVisible = mStatusBarVisible;
        boolean titleBarShown;

        // 0xe is any of the three bits, 0xa is a title change or a full invalidation, and 0xc is a
        // status change or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {
                if (titleBarVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            titleBarShown = (dirtyFlags & 0xaL) != 0 ? titleBarVisible : false;
        }
        else {
            titleBarShown = false;
        }
        boolean statusBarShown = (dirtyFlags & 0xcL) != 0 ? statusBarVisible : false;
        boolean bothBarsHidden = false;
        // The spacer gets true only when both flags are false; for example, after invalidateAll
        // with both false, the spacer receives true and both bars receive false.
        if ((dirtyFlags & 0xeL) != 0 && !titleBarVisible && !statusBarVisible) {
            bothBarsHidden = true;
        }
        // Example: after setStatusBarVisible(false) alone, dirtyFlags is 0x4, so 0xc and 0xe match
        // and the status bar and spacer update, while 0x4 & 0xa is 0 and the title bar is left
        // alone.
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
