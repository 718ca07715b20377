/*
 * Binds the rank header by painting its root container with the rank color. setRankColor sets bit
 * 0x2 and schedules a rebind, and invalidateAll sets bit 0x4. executeBindings takes and clears the
 * bits under the lock and repaints only when either bit, mask 0x6, is set. The title is stored,
 * but no view reads it here.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DataBindingAdapters;

public class FoundRankHeaderBindingImpl extends FoundRankHeaderBinding  {

    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The subtitle and title image have ids but no binding expression, so they take fixed
        // slots 1 and 2; the container at slot 0 is the root.
        sViewsWithIds.put(R.id.sub_title, 1);
        sViewsWithIds.put(R.id.title_img, 2);
    }

    public FoundRankHeaderBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FoundRankHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        // Only the container carries a binding expression, so only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6823, new Class[0], Void.TYPE)){
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6823, new Class[0], Void.TYPE);
                return;
            }
        synchronized(this) {
                // 0x4 is the invalidation bit within mask 0x6, so a full invalidation repaints the
                // background.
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
        Object[] objArr = new Object[]{new Integer(variableId), variable};
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, 6824, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)){
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6824, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
            }
        // Id 156 routes to the title and 37 to the rank color; other ids return false, and a value
        // of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (156 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setRankColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Only stores the title: it sets no dirty bit, sends no property notification and
        // schedules no rebind, and executeBindings never reads it.
        this.mTitle = Title;
    }
    @Override
    public void setRankColor(@Nullable Integer rankColor) {
        if (PatchProxy.isSupport(new Object[]{rankColor}, this, patchRedirect, false, 6825, new Class[]{Integer.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{rankColor}, this, patchRedirect, false, 6825, new Class[]{Integer.class}, Void.TYPE);
                return;
            }
        this.mRankColor = rankColor;
        synchronized(this) {
            // Bit 0x2 triggers the background repaint; a null color is accepted and selects the
            // resource color.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6826, new Class[0], Void.TYPE)){
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6826, new Class[0], Void.TYPE);
                return;
            }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a color set during this pass
            // marks a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backgroundColor = 0;
        Integer rankColor = mRankColor;
        boolean rankColorNull = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // Null is checked once, so intValue below runs only for a non-null color.
            rankColorNull = (rankColor) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (rankColorNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // fall back to the default color resource when no rank color is set
            backgroundColor = ((rankColorNull) ? (getColorFromResource(container, R.color.a4)) : (rankColor.intValue()));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, setRankColor with any non-null int sets 0x2; 0x6 & 0x2 is nonzero, so
            // that int becomes the background. setRankColor(null) instead takes the resource color
            // through the container's context.
            DataBindingAdapters.setBackgroundColor(this.container, backgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): rankColor
        flag 2 (0x4L): null
        flag 3 (0x8L): rankColor == null ? @color/a4 : rankColor
        flag 4 (0x10L): rankColor == null ? @color/a4 : rankColor
    flag mapping end*/
}
