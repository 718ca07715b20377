/*
 * Binds a feed category entity to an item row. The image URL built from imgUri goes to imageView,
 * name to nameView, enName to a second text view, and the click listener to the inner FrameLayout.
 * That text view's visibility flag is true only when the category has more than two sub-items and
 * a non-empty enName. Setters set bit 0x1 (category) or 0x2 (listener), and invalidateAll sets
 * 0x4. executeBindings consumes them and adds local bits 0x8 or 0x10 to record which side of the
 * sub-item test was taken.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.models.index.entities.FeedCategoryEntity;
import com.ss.android.learning.models.index.entities.FeedSubCategoryEntity;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerFeedCategoryItemBindingImpl extends ContainerFeedCategoryItemBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list is located by id, at slot 5; slots 0 to 4 are found through binding tags.
        sViewsWithIds.put(R.id.list, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    private final android.widget.FrameLayout mboundView1;

    @NonNull
    private final android.widget.TextView mboundView4;
    private long mDirtyFlags = -1L;

    public ContainerFeedCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // Six slots: root 0, FrameLayout 1, image 2, name 3, enName text 4, list 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContainerFeedCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables, so 0 slots. The base class gets the image, list and name views, while
        // the root, the FrameLayout and the slot-4 text view stay private here.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.FrameLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView4 = ((android.widget.TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6253, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6253, new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // 0x4 overlaps both masks tested later, 0x5 and 0x6, so every bound view is rewritten.
            mDirtyFlags = 0x4L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6254, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6254, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // 122 is the category and 69 the click listener; any other id returns false.
        if (122 == variableId) {
            setCategory((com.ss.android.learning.models.index.entities.FeedCategoryEntity) variable);
        } else if (69 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable com.ss.android.learning.models.index.entities.FeedCategoryEntity Category) {
        if (PatchProxy.isSupport(new Object[]{Category}, this, changeQuickRedirect, false, 6255, new Class[]{FeedCategoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Category}, this, changeQuickRedirect, false, 6255, new Class[]{FeedCategoryEntity.class}, Void.TYPE);
            return;
        }
        this.mCategory = Category;
        synchronized (this) {
            // The entity is not observed, so edits to its fields after this call show only on a
            // later rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6256, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6256, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 affects only the FrameLayout's click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6257, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6257, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryEnName = null;
        boolean boolean1 = false;
        java.lang.String categoryImgUri = null;
        int integer0 = 0;
        com.ss.android.learning.models.index.entities.FeedCategoryEntity category = mCategory;
        boolean boolean2 = false;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String categoryName = null;
        boolean stringUtilsIsEmptyCategoryEnName = false;
        java.lang.String imageUrlHelperBuildNoopImageUrlCategoryImgUri = null;
        java.util.List<FeedSubCategoryEntity> categorySubItems = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null category leaves every read null, so the URL helper receives null and the
            // texts are set to null.
            if (category != null) {
                // read category.imgUri
                categoryImgUri = category.imgUri;
                // read category.enName
                categoryEnName = category.enName;
                // read category.name
                categoryName = category.name;
                // read category.subItems
                categorySubItems = category.subItems;
            }
            // read com.ss.android.learning.helpers.ImageUrlHelper.buildNoopImageUrl(category.imgUri)
            imageUrlHelperBuildNoopImageUrlCategoryImgUri = ImageUrlHelper.buildNoopImageUrl(categoryImgUri);


            // read (category.subItems) != (null)
            boolean1 = (categorySubItems) != (null);
            // boolean1 is reused: first as the null check that guards size(), then as the size
            // test.
            if (boolean1) {
                // read category.subItems.size()
                integer0 = categorySubItems.size();
            }


            // read (category.subItems.size()) > (2)
            boolean1 = (integer0) > (2);
            // Example: three sub-items give integer0 3 and boolean1 true, so 0x10 is added. Two
            // sub-items or a null list give 0x8.
            if ((dirtyFlags & 0x5L) != 0) {
                if (boolean1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

        }
        // Reached only through the 0x10 branch, where boolean1 is already true, so boolean2 equals
        // the non-empty test on enName. On the 0x8 branch it stays false. Example: four sub-items
        // with an empty enName still give false.
        if ((dirtyFlags & 0x10L) != 0) {


            // read !android.text.TextUtils.isEmpty(category.enName)
            stringUtilsIsEmptyCategoryEnName = !android.text.TextUtils.isEmpty(categoryEnName);
            // read (boolean1) ? (!android.text.TextUtils.isEmpty(category.enName)) : (false)
            boolean2 = boolean1 ? stringUtilsIsEmptyCategoryEnName : false;
        }
        // Mask 0x6 means a listener change or a full rebind; a category change alone skips this.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.ss.android.learning.utils.DataBindingAdapters.setImageUrl(this.imageView, imageUrlHelperBuildNoopImageUrlCategoryImgUri);
            // enName is written even when the visibility flag for the same view is false.
            TextViewBindingAdapter.setText(this.mboundView4, categoryEnName);
            DataBindingAdapters.setVisibility(this.mboundView4, boolean2);
            TextViewBindingAdapter.setText(this.nameView, categoryName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

}
