/*
 * Binds the gallery layout and keeps a page-indicator text in step with pageIndex and pageCount.
 * setPageCount and setPageIndex store the value, set bit 0x1 or 0x2, notify listeners and request
 * a rebind. invalidateAll sets 0x4 for a full refresh. executeBindings clears the bits under the
 * lock and rewrites the indicator text whenever any bit is set.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.gallery.views.MultiTouchViewPager;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView pageIndicatorText;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager is found by id, at slot 2; the indicator text view fills slot 1 and the
        // root fills slot 0.
        sViewsWithIds.put(R.id.gallery_view_pager, 2);
    }

    public ActivityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, matching indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MultiTouchViewPager) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageIndicatorText = (TextView) bindings[1];
        this.pageIndicatorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5440, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5440, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x4 passes the 0x7 mask in executeBindings, so a full refresh rewrites the
                // indicator.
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5441, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5441, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Matches the ids the two setters pass to notifyPropertyChanged; other ids return false.
        // The (int) casts need an Integer, so a null fails on unboxing with NullPointerException.
        if (196 == variableId) {
            setPageCount((int) variable);
        }
        else if (31 == variableId) {
            setPageIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageCount(int pageCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageCount)}, this, patchRedirect, false, 5442, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageCount)}, this, patchRedirect, false, 5442, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.pageCount = pageCount;
        synchronized(this) {
            // Bit 0x1 marks the count as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageIndex)}, this, patchRedirect, false, 5443, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageIndex)}, this, patchRedirect, false, 5443, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.pageIndex = pageIndex;
        synchronized(this) {
            // Bit 0x2 marks the index as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5444, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5444, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass marks new
            // bits and schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pageIndicatorTextJavaLangStringPageIndex1PageIndicatorTextJavaLangStringPageCount = null;
        // Both fields are read every pass, because the text needs both even when only one of them
        // changed.
        int pageCount = this.pageCount;
        int pageIndex = this.pageIndex;

        // Mask 0x7 covers the count, index and full-refresh bits. For example, pageIndex 2 and
        // pageCount 10 give "3/10".
        if ((dirtyFlags & 0x7L) != 0) {
                // shown as a one-based "current/total"
                pageIndicatorTextJavaLangStringPageIndex1PageIndicatorTextJavaLangStringPageCount = (((pageIndex + (1)) + "") + "/") + pageCount;
        }
        // The same mask as above, so the text is set only when it was just built and is never set
        // to null.
        if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.pageIndicatorText, pageIndicatorTextJavaLangStringPageIndex1PageIndicatorTextJavaLangStringPageCount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here reacts to field changes.
        return false;
    }
}
