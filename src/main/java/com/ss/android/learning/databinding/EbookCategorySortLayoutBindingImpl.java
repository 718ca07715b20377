/*
 * Highlights one of three sort tabs from a sort type: values 1, 2 and 3 select the first, second
 * and third tab. The selected tab gets color a0 and style flag 1, and the others get a1 and 0.
 * Setters store a value, set a bit in mDirtyFlags and request a rebind; executeBindings takes and
 * clears the bits under the lock and touches only the affected views. All three tabs share the
 * same click listener. Every override except hasPendingBindings and onFieldChange first lets
 * PatchProxy take the call.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DataBindingAdapters;

public class EbookCategorySortLayoutBindingImpl extends EbookCategorySortLayoutBinding  {
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map is supplied; mapBindings fills all four slots (the root and three tabs)
        // without one.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public EbookCategorySortLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EbookCategorySortLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the first, second and third tab, in that order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.firstTab.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTab.setTag(null);
        this.thirdTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6773, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6773, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x4 is the full-invalidation bit; both masks tested later (0x6 and 0x5) contain
                // it.
                mDirtyFlags = 0x4L;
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
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, patchRedirect, false, 6774, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, patchRedirect, false, 6774, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Ids other than the two handled leave variableSet false.
        boolean variableSet = true;
        // variable ids of the generated binding resources
        if (159 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (95 == variableId) {
            setSortType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, patchRedirect, false, 6775, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, patchRedirect, false, 6775, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x1 marks only the listener, which is rebound under mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setSortType(@Nullable java.lang.Integer SortType) {
        if (PatchProxy.isSupport(new Object[]{SortType}, this, patchRedirect, false, 6776, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{SortType}, this, patchRedirect, false, 6776, new Class[]{Integer.class}, Void.TYPE);
            return;
        }
        this.mSortType = SortType;
        synchronized(this) {
            // 0x2 marks only the sort type, which recomputes colors and styles under mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6777, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6777, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together keeps bits from a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Integer sortType = mSortType;
        int firstTabSelected = 0;
        int secondTabSelected = 0;
        int thirdTabSelected = 0;
        int firstTabTextColor = 0;
        int secondTabTextColor = 0;
        int thirdTabTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null sort type into 0, which matches no tab, so all three get a1
            // and style 0; any value outside 1 to 3 gives the same result.
            int sortTypeValue = ViewDataBinding.safeUnbox(sortType);
            // read (sortType) == (1)
            firstTabSelected = ((sortTypeValue == 1) ? (1) : (0));
            // read (sortType) == (3)
            thirdTabSelected = ((sortTypeValue == 3) ? (1) : (0));
            // read (sortType) == (2)
            secondTabSelected = ((sortTypeValue == 2) ? (1) : (0));
            // The bits added in these three blocks only record which branch each tab took; no
            // later test reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(firstTabSelected != 0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(thirdTabSelected != 0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(secondTabSelected != 0) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // Example: sortType 2 gives selected flags 0, 1, 0, so the second tab gets color a0
            // and the first and third get a1.
            firstTabTextColor = ((firstTabSelected != 0) ? (getColorFromResource(firstTab, R.color.a0)) : (getColorFromResource(firstTab, R.color.a1)));
            thirdTabTextColor = ((thirdTabSelected != 0) ? (getColorFromResource(thirdTab, R.color.a0)) : (getColorFromResource(thirdTab, R.color.a1)));
            secondTabTextColor = ((secondTabSelected != 0) ? (getColorFromResource(secondTab, R.color.a0)) : (getColorFromResource(secondTab, R.color.a1)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener clears clicks on all three tabs.
            this.firstTab.setOnClickListener(clickListener);
            this.secondTab.setOnClickListener(clickListener);
            this.thirdTab.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstTab.setTextColor(firstTabTextColor);
            // Each tab's selected flag (1 or 0) is passed as its style argument.
            DataBindingAdapters.setTextStyle(this.firstTab, firstTabSelected);
            this.secondTab.setTextColor(secondTabTextColor);
            DataBindingAdapters.setTextStyle(this.secondTab, secondTabSelected);
            this.thirdTab.setTextColor(thirdTabTextColor);
            DataBindingAdapters.setTextStyle(this.thirdTab, thirdTabSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
}
