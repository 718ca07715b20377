/*
 * Binds a BookPreBookSale to its block, writing only its title into titleView. setBookSale stores
 * the value, sets bit 0x1 in dirtyFlags under the instance lock, and requests a rebind.
 * executeBindings takes and clears the bits and writes the title when either bit is set. The
 * constructor maps three views, passes the list and title to the base class, and calls
 * invalidateAll for the first pass. Guarded methods defer to PatchProxy when it takes the call.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerBookPreSaleBindingImpl extends ContainerBookPreSaleBinding  {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Maps R.id.pre_book_sale to slot 2, which becomes saleList; slots 0 and 1 are the root
        // layout and titleView.
        viewIdMap.put(R.id.pre_book_sale, 2);
    }
    /**
     * Bit 0x1 marks bookSale as changed and 0x2 marks a full refresh. The field shares its name
     * with the local in executeBindings, which reads it as this.dirtyFlags.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final com.bytedance.article.common.impression.ImpressionLinearLayout rootLayout;

    public ContainerBookPreSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: root, title and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ContainerBookPreSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ss.android.learning.containers.main.component.OverScrollRecycleView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (com.bytedance.article.common.impression.ImpressionLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleView was assigned by the base constructor, so its tag can be cleared only after
        // super returns.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and the local
        // body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6041, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6041, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // Replaces any pending bits with 0x2, which passes the 0x3 mask, so the title is
                // written again.
                dirtyFlags = 0x2L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6042, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 6042, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // variable id as assigned in the generated BR class
        boolean variableSet = true;
        // Only id 157 is accepted and any other id returns false; a value that is not a
        // BookPreBookSale throws ClassCastException.
        if (157 == variableId) {
            setBookSale((com.ss.android.learning.models.book.entities.BookPreBookSale) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookSale(@Nullable com.ss.android.learning.models.book.entities.BookPreBookSale bookSale) {
        if (PatchProxy.isSupport(new Object[]{bookSale}, this, patchRedirect, false, 6043, new Class[]{com.ss.android.learning.models.book.entities.BookPreBookSale.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bookSale}, this, patchRedirect, false, 6043, new Class[]{com.ss.android.learning.models.book.entities.BookPreBookSale.class}, Void.TYPE);
            return;
        }
        this.bookSale = bookSale;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 6044, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6044, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under one lock, so a concurrent setBookSale is not lost: its
            // bit lands after the clear and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ss.android.learning.models.book.entities.BookPreBookSale bookSale = this.bookSale;

        java.lang.String bookSaleTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bookSale leaves the title null, and that null is still passed to setText.
            if (bookSale != null) {
                // read bookSale.title
                bookSaleTitle = bookSale.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, bookSaleTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind here; saleList
        // gets no binding in this class either.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): bookSale
        flag 1 (0x2L): null
    flag mapping end*/
}
