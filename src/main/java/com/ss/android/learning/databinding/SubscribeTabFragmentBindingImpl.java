/*
 * Concrete binding for the tabbed screen. mapBindings finds the root layout and status bar by
 * their binding tags and the tab layout and pager through the id table. The setters store the four
 * variables, and executeBindings applies the only view effect, status-bar visibility. mDirtyFlags
 * is swapped out under the instance lock at the start of each pass; bit 0x1 marks a changed
 * status-bar flag and 0x10 a full invalidation, and either one reapplies visibility. The other
 * three setters only store their value.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DataBindingAdapters;

public class SubscribeTabFragmentBindingImpl extends SubscribeTabFragmentBinding {
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    @NonNull
    private final ImpressionLinearLayout rootLayout;

    public SubscribeTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root layout, 1 status bar, 2 tab layout, 3 view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscribeTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.ss.android.learning.components.slidingTabLayout.SlidingTabLayout) bindings[2]
            , (com.ss.android.learning.components.statusBar.FakeStatusBar) bindings[1]
        );
        // Only the two tagged views have their tag cleared; the tab layout and pager were found by
        // id.
        this.statusBar.setTag(null);
        this.rootLayout = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // bought_tab goes to slot 2 and bought_fragment_view_pager to slot 3, matching the casts
        // in the constructor.
        sViewsWithIds.put(R.id.bought_tab, 2);
        sViewsWithIds.put(R.id.bought_fragment_view_pager, 3);
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7107, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7107, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 16 is 0x10, the full-invalidation bit, which the 0x11 mask in executeBindings
            // includes.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7108, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 7108, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (67 == variableId) {
            setStatusBarVisible((Boolean) variable);
        } else if (29 == variableId) {
            setSelectedPage((Integer) variable);
        } else if (106 == variableId) {
            setTabClickListener((View.OnClickListener) variable);
        } else if (34 == variableId) {
            setPageClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusBarVisible(boolean statusBarVisible) {
        // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(statusBarVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7109, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(statusBarVisible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7109, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.statusBarVisible = statusBarVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setSelectedPage(@Nullable Integer selectedPage) {
        this.selectedPage = selectedPage;
    }
    @Override
    public void setTabClickListener(@Nullable View.OnClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }
    @Override
    public void setPageClickListener(@Nullable View.OnClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 7110, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 7110, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the dirty bits are taken; a setter that runs during this pass sets 0x1
        // again for the next one.
        boolean statusBarVisible = this.statusBarVisible;

        // 0x11 covers a changed flag (0x1) and full invalidation (0x10). For example, right after
        // construction the flags are 0x10, so the first pass applies whatever statusBarVisible
        // holds, false unless it was set beforehand.
        if ((dirtyFlags & 0x11L) != 0) {
            DataBindingAdapters.setVisibility(this.statusBar, statusBarVisible);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
