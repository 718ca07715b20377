/*
 * Binds the subscribe screen layout, whose root is an ImpressionFrameLayout. The five child views
 * are found by id, and the binding has no variables and no observed fields. After resolving the
 * views, the constructor runs invalidateAll, which sets one dirty bit and requests a rebind.
 * executeBindings only clears that bit, so no view attribute is written by binding.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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

public class SubscribeFragmentBindingImpl extends SubscribeFragmentBinding {
    public static ChangeQuickRedirect patchRedirect;

    // region binding data

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final ImpressionFrameLayout rootLayout;

    static {
        // Every child is located by id: 1 is the title bar border, 2 the refresh layout, 3 the
        // list, 4 the content container and 5 the loading view. Slot 0 is the root.
        viewIdMap.put(R.id.feed_titlebar_border, 1);
        viewIdMap.put(R.id.refresh_layout, 2);
        viewIdMap.put(R.id.subscribe_list, 3);
        viewIdMap.put(R.id.content, 4);
        viewIdMap.put(R.id.loading_view, 5);
    }

    // endregion

    // region bindings

    public SubscribeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private SubscribeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor: content (4), border (1),
        // loading view (5), refresh layout (2), list (3). Swapping two slots of compatible type
        // would silently bind the wrong view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (View) bindings[1]
            , (LoadingView) bindings[5]
            , (RefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
        );
        // The root is cast to ImpressionFrameLayout, so the layout's root element must be that
        // type or the cast fails at inflation.
        this.rootLayout = (ImpressionFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    // endregion

    // region property

    @Override
    public void invalidateAll() {
        // When PatchProxy reports a redirect for this method, it dispatches the call and the local
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7079, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7079, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // Bit 1 is the only dirty bit; setting it makes hasPendingBindings true until the
                // next pass.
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
        // Zero local fields were passed to the superclass, so no observable slot can report a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the bits; no view is updated here.
        synchronized (this) {
            long dirtyFlags = SubscribeFragmentBindingImpl.this.dirtyFlags;
            SubscribeFragmentBindingImpl.this.dirtyFlags = 0L;
        }
    }
    // endregion
}
