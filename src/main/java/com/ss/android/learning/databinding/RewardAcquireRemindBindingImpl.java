/*
 * Binds a layout whose only named child is a TTWebViewPlaceholder under a LinearLayout root, with
 * no variables and no observed fields. The constructor resolves both views from two binding slots.
 * invalidateAll then sets the single dirty bit and requests a rebind. executeBindings only takes
 * and clears the bits, so a pass writes to no view.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.ttwebview.TTWebViewPlaceholder;

public class RewardAcquireRemindBindingImpl extends RewardAcquireRemindBinding {
    public static ChangeQuickRedirect patchRedirect;

    // region binding data

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot 1 is the web view placeholder, located by id; slot 0 is the root.
        viewIdMap.put(R.id.reward_acquire_remind_webview, 1);
    }

    // endregion

    // region bindings

    public RewardAcquireRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the web view placeholder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private RewardAcquireRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable slot is ever registered.
        super(bindingComponent, root, 0
            , (TTWebViewPlaceholder) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    // endregion

    // region property

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a redirect for this method, the call goes through
        // PatchProxy.accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7072, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7072, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // Bit 1 is the only bit this binding uses.
                this.dirtyFlags = 1L;
            }
            this.requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered there is no change to handle, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits makes hasPendingBindings false after each pass.
        synchronized (this) {
            long dirtyFlags = RewardAcquireRemindBindingImpl.this.dirtyFlags;
            RewardAcquireRemindBindingImpl.this.dirtyFlags = 0L;
        }
    }
    // endregion
}
