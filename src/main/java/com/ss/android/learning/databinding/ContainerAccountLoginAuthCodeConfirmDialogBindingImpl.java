/*
 * Concrete binding for the auth-code confirm dialog. Six views are mapped from the root, and each
 * of the five setters stores its value, sets one dirty bit and requests a rebind, while
 * setVariable maps generic variable ids onto those setters. executeBindings takes and clears the
 * bits under the lock, then loads the code image from imageUrl, binds the code EditText to the
 * view model and attaches the cancel, confirm and resend listeners to three separate views. The
 * view model is observed in registration slot 0, so a whole-object change on it re-runs the
 * EditText binding.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContainerAccountLoginAuthCodeConfirmDialogBindingImpl extends ContainerAccountLoginAuthCodeConfirmDialogBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ContainerAccountLoginAuthCodeConfirmDialogBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 is the root LinearLayout, 1 codeInput, 2 the LinearLayout that
        // takes the cancel listener, 3 image, 4 the TextView that takes the confirm listener, and
        // 5 resendView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContainerAccountLoginAuthCodeConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single registration slot used by setViewModel.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[5]
                );
        this.image.setTag(null);
        this.codeInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.resendView.setTag(null);
        setRootTag(root);
        // This must follow every field assignment, since the rebind it schedules touches each
        // mapped view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5836, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5836, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x20 is part of every mask tested by executeBindings, so assigning it alone
                // rebinds all five outputs.
                mDirtyFlags = 0x20L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5837, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5837, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // An id outside the five handled here returns false and changes nothing. A value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (175 == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (39 == variableId) {
            setConfirmClickListener((android.view.View.OnClickListener) variable);
        }
        else if (89 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (151 == variableId) {
            setResendClickListener((android.view.View.OnClickListener) variable);
        }
        else if (141 == variableId) {
            setViewModel((com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCancelClickListener(@Nullable android.view.View.OnClickListener CancelClickListener) {
        if (PatchProxy.isSupport(new Object[]{CancelClickListener}, this, changeQuickRedirect, false, 5838, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CancelClickListener}, this, changeQuickRedirect, false, 5838, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mCancelClickListener = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The property change is announced immediately, and the views catch up only on the next
        // executeBindings pass.
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setConfirmClickListener(@Nullable android.view.View.OnClickListener ConfirmClickListener) {
        if (PatchProxy.isSupport(new Object[]{ConfirmClickListener}, this, changeQuickRedirect, false, 5839, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ConfirmClickListener}, this, changeQuickRedirect, false, 5839, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mConfirmClickListener = ConfirmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        if (PatchProxy.isSupport(new Object[]{ImageUrl}, this, changeQuickRedirect, false, 5840, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ImageUrl}, this, changeQuickRedirect, false, 5840, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public void setResendClickListener(@Nullable android.view.View.OnClickListener ResendClickListener) {
        if (PatchProxy.isSupport(new Object[]{ResendClickListener}, this, changeQuickRedirect, false, 5841, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ResendClickListener}, this, changeQuickRedirect, false, 5841, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mResendClickListener = ResendClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5842, new Class[]{com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5842, new Class[]{com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel.class}, Void.TYPE);
            return;
        }
        // Moves the slot-0 observer to the new view model, or removes it for null, before the
        // field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5843, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5843, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Slot 0 is the only registration here, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object notice: it marks 0x1 and returns true to request a rebind.
        // Any other id returns false, and the code input is not refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5844, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5844, new Class[0], Void.TYPE);
            return;
        }
        // Copying and zeroing the flags under one lock keeps setters that run mid-pass from losing
        // their bits; those setters schedule another pass instead.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // cancelClickListener
        android.view.View.OnClickListener cancelClickListener = mCancelClickListener;
        // confirmClickListener
        android.view.View.OnClickListener confirmClickListener = mConfirmClickListener;
        // imageUrl
        java.lang.String imageUrl = mImageUrl;
        // resendClickListener
        android.view.View.OnClickListener resendClickListener = mResendClickListener;
        // viewModel
        com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel viewModel = mViewModel;

        // 0x28 is 0x20|0x8, so the image is reloaded on a full rebind or when imageUrl changed.
        // loadAuthCodeImage receives the URL as stored, including null.
        if ((dirtyFlags & 0x28L) != 0) {

                com.ss.android.learning.containers.account.views.AuthCodeConfirmDialog.loadAuthCodeImage(this.image, imageUrl);
        }
        // This also runs on 0x1, so a whole-object change on the view model re-binds codeInput.
        if ((dirtyFlags & 0x21L) != 0) {

                com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel.bindEditText(this.codeInput, viewModel);
        }
        // Cancel goes to the slot-2 LinearLayout and confirm to the slot-4 TextView. A null
        // listener clears the previous one.
        if ((dirtyFlags & 0x22L) != 0) {

                this.mboundView2.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                this.mboundView4.setOnClickListener(confirmClickListener);
        }
        // A resend listener change touches only resendView.
        if ((dirtyFlags & 0x30L) != 0) {

                this.resendView.setOnClickListener(resendClickListener);
        }
    }
}
