/*
 * Binds the main screen layout, which has no variables or expressions. mapBindings finds all seven
 * child views by id and hands them to the base class, and the root LinearLayout keeps its own
 * field. The flag cycle still runs, set to 0x1 by invalidateAll and cleared by executeBindings,
 * without touching any view.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.component.MainFragmentTabHost;
import com.ss.android.learning.containers.main.views.TabItemView;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Holds the same role as the dirty flags in the other bindings: nonzero means a pass is
     * pending.
     */
    private long pendingFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab host uses the platform id android.R.id.tabhost rather than an app id, and sits
        // at slot 1.
        sViewsWithIds.put(android.R.id.tabhost, 1);
        sViewsWithIds.put(R.id.tab_content, 2);
        sViewsWithIds.put(R.id.home_button, 3);
        sViewsWithIds.put(R.id.book_button, 4);
        sViewsWithIds.put(R.id.found_button, 5);
        sViewsWithIds.put(R.id.buy_button, 6);
        sViewsWithIds.put(R.id.mine_button, 7);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, matching indices 0 to 7, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor's parameters: for example, the book
        // button at slot 4 goes first.
        super(bindingComponent, root, 0
                , (TabItemView) bindings[4]
                , (TabItemView) bindings[6]
                , (TabItemView) bindings[5]
                , (TabItemView) bindings[3]
                , (TabItemView) bindings[7]
                , (FrameLayout) bindings[2]
                , (MainFragmentTabHost) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5451, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5451, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // The only flag bit this binding uses.
                pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        // This local shadows the field, so the field must be reached as this.pendingFlags inside
        // the lock.
        long pendingFlags = 0;
        synchronized(this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
}
