/*
 * Binds a container for new books on sale, rooted in an ImpressionLinearLayout, to a
 * BookNewBookOnSale and a click listener. The book's title goes into titleView, and the listener
 * goes onto headerView. Setters record a dirty bit under the object's lock and request a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views those bits select.
 * Every override except hasPendingBindings first lets PatchProxy divert the call through
 * changeQuickRedirect.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerBookNewBookOnSaleBindingImpl extends ContainerBookNewBookOnSaleBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by the id new_book_on_sale and lands in slot 3, which is why
        // the constructor casts bindings[3] to RecyclerView.
        sViewsWithIds.put(R.id.new_book_on_sale, 3);
    }

    @NonNull
    private final ImpressionLinearLayout mboundView0;

    public ContainerBookNewBookOnSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, the header and title TextViews at 1 and 2, and the list at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerBookNewBookOnSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used to find the header; the root and title view get the same
        // treatment below.
        this.headerView.setTag(null);
        this.mboundView0 = (ImpressionLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a full first pass once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6019, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6019, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            // 0x4 lies in both masks tested later (0x5 and 0x6), so it alone refreshes the text
            // and the listener.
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
        if(PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6020, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)){
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6020, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        // Id 157 routes to setBook and 130 routes to setClickListener; a value of the wrong type
        // makes the cast throw.
        if (157 == variableId) {
            setBook((com.ss.android.learning.models.book.entities.BookNewBookOnSale) variable);
        }
        else if (130 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable com.ss.android.learning.models.book.entities.BookNewBookOnSale Book) {
        if (PatchProxy.isSupport(new Object[]{Book}, this, changeQuickRedirect, false, 6021, new Class[]{com.ss.android.learning.models.book.entities.BookNewBookOnSale.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Book}, this, changeQuickRedirect, false, 6021, new Class[]{com.ss.android.learning.models.book.entities.BookNewBookOnSale.class}, Void.TYPE);
            return;
        }
        // Only the dirty bit is guarded by the lock; the field is written outside it.
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told before the rebind is requested.
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6022, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6022, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6023, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6023, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under one lock keeps a concurrent setter's bit for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ss.android.learning.models.book.entities.BookNewBookOnSale Book = mBook;
        java.lang.String bookTitle = null;
        android.view.View.OnClickListener ClickListener = mClickListener;

        // Example: after setBook alone the flags are 0x1, so 0x1 & 0x5 refreshes the title, while
        // 0x1 & 0x6 is zero and the header listener stays as it was.
        if (((dirtyFlags & 0x5L) != 0)) {
            // A null book leaves bookTitle null, and that null is passed to setText.
            if(Book != null) {
                // read Book.title
                bookTitle = Book.title;
            }
        }
        // Set when the listener changed (0x2) or on a full refresh (0x4), including when the new
        // listener is null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerView.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, bookTitle);
        }
    }
    // dirty flag: 0x1L book, 0x2L clickListener, 0x4L everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
