/*
 * Maps the daily free screen's layout to view references; the screen has no data variables.
 * mapBindings fills a six-slot array from viewIdMap, the constructor passes five views to
 * ActivityDailyFreeBinding and keeps the LinearLayout root. dirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether a pass
 * is still due.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;

public class ActivityDailyFreeBindingImpl extends ActivityDailyFreeBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The slot numbers here must match the indices the private constructor casts. For example,
     * R.id.daily_free_list goes to slot 4, which is read as the RecyclerView.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.daily_free_title_bar, 1);
        viewIdMap.put(R.id.content, 2);
        viewIdMap.put(R.id.refresh_layout, 3);
        viewIdMap.put(R.id.daily_free_list, 4);
        viewIdMap.put(R.id.daily_free_loading, 5);
    }
    /**
     * All bits are set at first; invalidateAll in the constructor replaces that with 1, and 0
     * means no pass is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityDailyFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the six is the root; slots 1 to 5 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ActivityDailyFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (LoadingView) bindings[5]
            , (TitleBar) bindings[1]
            , (RefreshLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag left from mapping, then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts this call, the work goes to PatchProxy.accessDispatch
        // and the flag stays as it was.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5367, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5367, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads a variable, so the pass only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
