/*
 * Binds one sales-rank tag to a BookSellRankList: a CardView root and the tagView TextView inside
 * it. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, then writes the
 * background, text colour and category text. The list's selected ObservableField is registered as
 * local field 0. Flipping it therefore reaches onFieldChange and redraws the selection look
 * without touching the text.
 */
package com.ss.android.learning.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerBookSellRankTagItemBindingImpl extends ContainerBookSellRankTagItemBinding  {

    /**
     * Methods that start with PatchProxy.isSupport pass their arguments and method id here; when
     * it accepts, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray includedViews = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ContainerBookSellRankTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 is the CardView root and index 1 is the
        // TextView handed to the base class as tagView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, includedViews));
    }
    private ContainerBookSellRankTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one slot for the selected field watched through
        // updateRegistration(0, …) and onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views show the null-list state until setRankList
        // supplies data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6089, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6089, new Class[0], Void.TYPE);
        } else {
            synchronized (this) {
                // Bit 0x4 means "everything": both masks in executeBindings, 0x7 and 0x6, include
                // it. That is why plain assignment is enough here.
                mDirtyFlags = 4L;
            }
            requestRebind();
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6090, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6090, new Class[]{int.class, Object.class}, Boolean.TYPE);
        } else {
            boolean variableSet = true;
            // 122 is the same id that setRankList reports through notifyPropertyChanged. Any other
            // id changes nothing and returns false.
            if (122 == variableId) {
                setRankList((com.ss.android.learning.models.book.entities.BookSellRankList) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }
    }

    @Override
    public void setRankList(@Nullable com.ss.android.learning.models.book.entities.BookSellRankList RankList) {
        if (PatchProxy.isSupport(new Object[]{RankList}, this, changeQuickRedirect, false, 6091, new Class[]{com.ss.android.learning.models.book.entities.BookSellRankList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{RankList}, this, changeQuickRedirect, false, 6091, new Class[]{com.ss.android.learning.models.book.entities.BookSellRankList.class}, Void.TYPE);
        } else {
            this.mRankList = RankList;
            synchronized (this) {
                // Bit 0x2 marks the list itself as replaced, which is inside both masks, so text
                // and selection look are both redone.
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(122);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6092, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6092, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        } else {
            switch (localFieldId) {
                case 0 :
                    return onSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Selected, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; any other id returns false and schedules nothing.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6093, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6093, new Class[0], Void.TYPE);
            return;
        }
        // Copying and clearing in one locked step means a change arriving while views are written
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable rankListSelectedBackgroundAndroidDrawableUnselectedBackground = null;
        int rankListSelectedTextColorA1TextColorA0 = 0;
        com.ss.android.learning.models.book.entities.BookSellRankList rankList = mRankList;
        boolean rankListSelected = false;
        java.lang.String rankListCategoryName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> rankListSelected1 = null;

        // Example: only selected flipped gives 0x1. Since 0x1 & 0x7 is non-zero, background and
        // colour are recomputed; since 0x1 & 0x6 is zero, the category text is neither read nor
        // set.
        if ((dirtyFlags & 0x7L) != 0) {



                if (((dirtyFlags & 0x6L) != 0)) {
                        if (rankList != null) {
                            // read rankList.categoryName
                            rankListCategoryName = rankList.categoryName;
                        }
                }
                if (rankList != null) {
                    // read rankList.selected
                    rankListSelected1 = rankList.selected;
                }
                // Runs even with a null field, so the watch moves from a previous list's selected
                // field to the current one and an old list no longer triggers redraws.
                updateRegistration(0, rankListSelected1);


                if (rankListSelected1 != null) {
                    // read rankList.selected.get()
                    rankListSelected = ViewDataBinding.safeUnbox(rankListSelected1.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(rankListSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read rankList.selected ? @drawable/book_tag_selected : @drawable/book_tag_unselected
                rankListSelectedBackgroundAndroidDrawableUnselectedBackground = rankListSelected ? getDrawableFromResource(mboundView0, R.drawable.book_tag_selected) : getDrawableFromResource(mboundView0, R.drawable.book_tag_unselected);
                // read rankList.selected ? @color/a0 : @color/a1
                rankListSelectedTextColorA1TextColorA0 = rankListSelected ? getColorFromResource(tagView, R.color.a0) : getColorFromResource(tagView, R.color.a1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, rankListSelectedBackgroundAndroidDrawableUnselectedBackground);
            this.tagView.setTextColor(rankListSelectedTextColorA1TextColorA0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null rankList the category name stays null and the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, rankListCategoryName);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
