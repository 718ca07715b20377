/*
 * Binds a category item layout to two variables, a CourseCategoryItem and a click listener. Each
 * setter stores its value, sets bit 0x1 or 0x2 in mDirtyFlags, sends a notice and requests a
 * rebind. executeBindings takes and clears the bits, then writes the listener onto the root view
 * and, from the item, two names into text views and a resized image URL into the image view. Bit
 * 0x4, set by invalidateAll from the constructor, is part of both guard masks, so the first pass
 * writes everything.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerCourseCategoryItemBindingImpl extends ContainerCourseCategoryItemBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // text_layout is located by id rather than by tag; it fills slot 4 and becomes the base
        // class's container.
        sViewsWithIds.put(R.id.text_layout, 4);
    }
    // views
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionFrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView3;

    /**
     * Five slots: tagged views 0 to 3 plus the text_layout view at 4.
     */
    public ContainerCourseCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContainerCourseCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        // Slot 0 is the root; it receives the click listener.
        this.mboundView0 = (com.bytedance.article.common.impression.ImpressionFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6189, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6189, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Replaces the initial all-ones value with the single full-rebind bit, which both
                // guard masks include.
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6190, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6190, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Id 122 routes to setCategoryItem and id 36 to setClickListener; any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException, while
        // null is accepted by both.
        boolean variableSet = true;
        if (122 == variableId) {
            setCategoryItem((com.ss.android.learning.models.category.models.CourseCategoryItem) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryItem(@Nullable com.ss.android.learning.models.category.models.CourseCategoryItem CategoryItem) {
        if (PatchProxy.isSupport(new Object[]{CategoryItem}, this, changeQuickRedirect, false, 6191, new Class[]{com.ss.android.learning.models.category.models.CourseCategoryItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CategoryItem}, this, changeQuickRedirect, false, 6191, new Class[]{com.ss.android.learning.models.category.models.CourseCategoryItem.class}, Void.TYPE);
            return;
        }
        // Same pattern in both setters: store the field, OR in its bit under the lock, notify with
        // the id that setVariable uses, then request a rebind.
        this.mCategoryItem = CategoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6192, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6192, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6193, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6193, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter call during this pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ss.android.learning.models.category.models.CourseCategoryItem categoryItem = mCategoryItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x5 is categoryItem (0x1) or the full-rebind bit (0x4).
        long itemDirtyFlags = 0x5L & dirtyFlags;
        // categoryName is given null here because only the non-null item branch assigns it; the
        // other two locals are assigned on every path.
        java.lang.String categoryName = null;
        java.lang.String enCategoryName;
        java.lang.String resizedImgUrl;

        if (itemDirtyFlags != 0) {
            java.lang.String imgUrl;
            if (categoryItem != null) {
                enCategoryName = categoryItem.getEnCategoryName();
                categoryName = categoryItem.getCategoryName();
                imgUrl = categoryItem.getImgUrl();
            }
            else {
                // With a null item, both names and the image URL are null, and buildImageUrlDp is
                // still called with the null URL.
                imgUrl = null;
                enCategoryName = null;
            }
            // The URL is sized for a 72 by 56 dp target before it reaches the image view.
            resizedImgUrl = ImageUrlHelper.buildImageUrlDp(imgUrl, 72.0F, 56.0F);
        }
        else {
            resizedImgUrl = null;
            enCategoryName = null;
        }
        // 0x6 is clickListener or full rebind, so changing only the item leaves the root's
        // listener alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // Uses the same mask as the computation above, so the three locals hold this pass's values
        // whenever they are written.
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, categoryName);
            TextViewBindingAdapter.setText(this.mboundView2, enCategoryName);
            DataBindingAdapters.setImageUrl(this.mboundView3, resizedImgUrl);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change ever needs
        // handling.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryItem
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
