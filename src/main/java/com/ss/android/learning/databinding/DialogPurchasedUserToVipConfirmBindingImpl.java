/*
 * Binds a confirmation dialog to a PurchasedVipDialogListener by routing two clicks: the close
 * image to onCloseClick and a confirm text view to onConfirmClick. Setting the listener ORs bit
 * 0x1 into mDirtyFlags and requests a rebind, and executeBindings takes and clears the bits. It
 * then hands the current model to two reusable static listener objects and attaches them, or
 * attaches null when no model is set. No observable fields are tracked, so only setViewModel and
 * invalidateAll lead to view updates.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.purchasedvip.listener.PurchasedVipDialogListener;

public class DialogPurchasedUserToVipConfirmBindingImpl extends DialogPurchasedUserToVipConfirmBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and the two content text views are found by id rather than by binding tag, and
        // they fill slots 3, 4 and 5 of the six-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.alter_content, 4);
        sViewsWithIds.put(R.id.alter_content_secondary_text, 5);
    }
    // views
    @NonNull
    private final TextView confirmText;
    // listeners
    private PrimaryClickListener secondaryListener;
    /**
     * The names are crossed with the types: primaryListener holds the SecondaryClickListener that
     * calls onConfirmClick, and secondaryListener holds the PrimaryClickListener that calls
     * onCloseClick. Both start null and are created on the first pass that has a model.
     */
    private SecondaryClickListener primaryListener;
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2 (full rebind), and
     * 0x1 marks a changed model.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogPurchasedUserToVipConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root confirm layout, slot 1 the close button and slot 2 the confirm text;
     * slots 3 to 5 come from the id table.
     */
    private DialogPurchasedUserToVipConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observer slots, which is why onFieldChange
        // just returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.confirm.setTag(null);
        this.confirmText = (TextView) bindings[2];
        this.confirmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6710, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6710, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
            mDirtyFlags = 0x2L;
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

    /**
     * Only id 23 is accepted; any other id returns false so the caller can tell the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6711, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 6711, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((PurchasedVipDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored without updateRegistration, so changes inside the listener object
     * trigger nothing; only replacing it marks 0x1 and rebinds.
     */
    @Override
    public void setViewModel(@Nullable PurchasedVipDialogListener ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6712, new Class[]{PurchasedVipDialogListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6712, new Class[]{PurchasedVipDialogListener.class}, Void.TYPE);
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6713, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6713, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchasedVipDialogListener viewModel = this.viewModel;
        SecondaryClickListener viewModelOnConfirmClickViewModelAndroidViewViewOnClickListener = null;
        PrimaryClickListener viewModelOnCloseClickViewModelAndroidViewViewOnClickListener = null;

        // With a model, each listener object is created once and reused, and each receives the
        // current model. With no model, both locals stay null and the views below lose their click
        // handlers.
        if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    if (primaryListener == null) {
                        primaryListener = new SecondaryClickListener();
                    }
                    viewModelOnConfirmClickViewModelAndroidViewViewOnClickListener = primaryListener.setViewModel(viewModel);
                    if (secondaryListener == null) {
                        secondaryListener = new PrimaryClickListener();
                    }
                    viewModelOnCloseClickViewModelAndroidViewViewOnClickListener = secondaryListener.setViewModel(viewModel);
                }
        }
        // Same mask as above, so the handlers are reattached whenever the model changes or after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(viewModelOnCloseClickViewModelAndroidViewViewOnClickListener);
            this.confirmText.setOnClickListener(viewModelOnConfirmClickViewModelAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class SecondaryClickListener implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the model that clicks are sent to. setViewModel returns this for a non-null value
         * and null otherwise, and onClick dereferences value, so an instance attached to a view
         * must hold one.
         */
        private PurchasedVipDialogListener value;
        public  SecondaryClickListener setViewModel(PurchasedVipDialogListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 6714, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 6714, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Forwards the clicked view to the model's confirm handler.
            this.value.onConfirmClick(arg0);
        }
    }
    public static class PrimaryClickListener implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private PurchasedVipDialogListener value;
        /**
         * Same contract as SecondaryClickListener.setViewModel: it returns this only when the
         * value is non-null.
         */
        public  PrimaryClickListener setViewModel(PurchasedVipDialogListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 6715, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 6715, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Forwards the clicked view to the model's close handler.
            this.value.onCloseClick(arg0);
        }
    }
}
