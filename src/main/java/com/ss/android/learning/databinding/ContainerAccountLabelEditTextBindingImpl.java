/*
 * Binds a labelled text-input row: a label TextView, an EditText, a root LinearLayout and a second
 * View, all taken from the layout by mapBindings in the constructor. Each setter stores its value
 * in a field of the base class, sets its own bit in mDirtyFlags and requests a rebind, and
 * setVariable routes generic variable ids to those setters. executeBindings later takes and clears
 * the dirty bits under the lock and writes only the changed values to the views. The view model is
 * also observed through registration slot 0, so a whole-object change on it re-runs bindEditText
 * on the input.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class ContainerAccountLabelEditTextBindingImpl extends ContainerAccountLabelEditTextBinding  {
    /**
     * Consulted by the PatchProxy.isSupport checks in this class; when a check reports support for
     * a method's id, the call goes to accessDispatch with the same arguments and the generated
     * body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ContainerAccountLabelEditTextBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots are mapped from the root: 0 is the root LinearLayout, 1 the input
        // EditText, 2 a plain View and 3 the label TextView. The casts in the private constructor
        // rely on exactly this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerAccountLabelEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed object, the view model at
        // registration id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[1]
                );
        // Each view's tag is reset to null once the view has been mapped.
        this.mLabelView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mInputView.setTag(null);
        setRootTag(root);
        // This must stay after every view field is assigned, because the rebind it schedules
        // dereferences all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5819, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5819, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // The flags are assigned rather than ORed. Because 0x80 is part of every mask
                // tested in executeBindings, it alone forces every view to be rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5820, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5820, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        // Variable ids are matched against fixed constants, and each one routes to a single typed
        // setter. A value of the wrong type throws ClassCastException at the cast. An unrecognised
        // id changes nothing and returns false.
        boolean variableSet = true;
        if (198 == variableId) {
            setViewModel((com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel) variable);
        }
        else if (86 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (171 == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (142 == variableId) {
            setErrorState((java.lang.Boolean) variable);
        }
        else if (93 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (191 == variableId) {
            setMaxLength((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5821, new Class[]{com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5821, new Class[]{com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel.class}, Void.TYPE);
            return;
        }
        // Moves the slot-0 observer from the previous view model to this one, or drops it for
        // null. This registration is what later routes change events to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once, while the views only update on the
        // next executeBindings pass.
        notifyPropertyChanged(198);
        super.requestRebind();
    }
    public void setHint(@Nullable java.lang.String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, changeQuickRedirect, false, 5822, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, changeQuickRedirect, false, 5822, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        // The hint argument is kept in mText, which executeBindings reads to set the EditText
        // hint.
        this.mText = hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setInputType(@Nullable java.lang.Integer inputType) {
        if (PatchProxy.isSupport(new Object[]{inputType}, this, changeQuickRedirect, false, 5823, new Class[]{java.lang.Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputType}, this, changeQuickRedirect, false, 5823, new Class[]{java.lang.Integer.class}, Void.TYPE);
            return;
        }
        // inputType is kept in mIconResId, and executeBindings unboxes it into the EditText input
        // type.
        this.mIconResId = inputType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    public void setErrorState(@Nullable java.lang.Boolean errorState) {
        if (PatchProxy.isSupport(new Object[]{errorState}, this, changeQuickRedirect, false, 5824, new Class[]{java.lang.Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorState}, this, changeQuickRedirect, false, 5824, new Class[]{java.lang.Boolean.class}, Void.TYPE);
            return;
        }
        // errorState is kept in mEnabled. Its unboxed value picks the normal background when true
        // and the error background when false.
        this.mEnabled = errorState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public void setText(@Nullable java.lang.String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 5825, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 5825, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        // text is kept in mHint, which feeds both the label text and the visibility of the label
        // and the slot-2 view.
        this.mHint = text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{clickListener}, this, changeQuickRedirect, false, 5826, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickListener}, this, changeQuickRedirect, false, 5826, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setMaxLength(@Nullable java.lang.Integer maxLength) {
        if (PatchProxy.isSupport(new Object[]{maxLength}, this, changeQuickRedirect, false, 5827, new Class[]{java.lang.Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{maxLength}, this, changeQuickRedirect, false, 5827, new Class[]{java.lang.Integer.class}, Void.TYPE);
            return;
        }
        // maxLength is kept in mTextColor and applied as the EditText's maximum length.
        this.mTextColor = maxLength;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5828, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 5828, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Only registration slot 0, the view model, exists here. Events from any other slot return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel ViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification: it marks bit 0x1 and returns true so a
        // rebind is scheduled. Notifications carrying any other field id return false and do not
        // refresh the input.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5829, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5829, new Class[0], Void.TYPE);
            return;
        }
        // The flags are copied and zeroed in one synchronized step. A setter that runs during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel viewModel = mViewModel;
        // hint
        java.lang.String hint = mText;
        // enabled ? @drawable/container_account_label_edit_text_bg : @drawable/container_account_label_edit_text_error_bg
        android.graphics.drawable.Drawable androidDrawableContainerAccountLabelEditTextBgContainerAccountLabelEditTextErrorBgDefaultColorRotateNorma = null;
        // inputType
        java.lang.Integer inputType = mIconResId;
        // enabled
        java.lang.Boolean enabled = mEnabled;
        // maxLength
        int maxLengthJavaLangIntegerMTextColorUnbox = 0;
        // StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE
        int androidViewViewGONEViewVISIBLE = 0;
        // text
        java.lang.String text = mHint;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // maxLength
        java.lang.Integer maxLength = mTextColor;
        // inputType
        int inputTypeJavaLangIntegerMIconResIdUnbox = 0;
        // enabled
        boolean enabledJavaLangBooleanFalse = false;
        // StringUtils.isEmpty(text)
        boolean stringUtilsIsEmptyText = false;

        // Each mask pairs one input bit with 0x80. For example, 0x84 is 0x80|0x4, so inputType is
        // unboxed when it changed or on a full rebind. safeUnbox turns a null Integer into 0.
        if ((dirtyFlags & 0x84L) != 0) {

                // read inputType
                inputTypeJavaLangIntegerMIconResIdUnbox = ViewDataBinding.safeUnbox(inputType);
        }
        // A null errorState unboxes to false and so selects the error background. Both drawables
        // are loaded relative to the root view.
        if ((dirtyFlags & 0x88L) != 0) {

                // read enabled
                enabledJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x88L) != 0) {
                if(enabledJavaLangBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                androidDrawableContainerAccountLabelEditTextBgContainerAccountLabelEditTextErrorBgDefaultColorRotateNorma = enabledJavaLangBooleanFalse ? ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.container_account_label_edit_text_bg) : ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.container_account_label_edit_text_error_bg);
        }
        // For example, text "Phone" gives VISIBLE, while an empty string gives GONE, which hides
        // both the label and the slot-2 view together.
        if ((dirtyFlags & 0x90L) != 0) {

                // read StringUtils.isEmpty(text)
                stringUtilsIsEmptyText = com.bytedance.common.utility.StringUtils.isEmpty(text);
            if((dirtyFlags & 0x90L) != 0) {
                if(stringUtilsIsEmptyText) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE
                androidViewViewGONEViewVISIBLE = stringUtilsIsEmptyText ? View.GONE : View.VISIBLE;
        }
        // A null maxLength unboxes to 0 before it is handed to setMaxLength.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read maxLength
                maxLengthJavaLangIntegerMTextColorUnbox = ViewDataBinding.safeUnbox(maxLength);
        }

        // From here each view property is written only when its mask matches, so an unchanged
        // value is not reapplied on a partial rebind.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelView, text);
            this.mLabelView.setVisibility(androidViewViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(androidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The click listener is attached to the label, not to the input, and a null value
            // clears any earlier listener.
            this.mLabelView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidDrawableContainerAccountLabelEditTextBgContainerAccountLabelEditTextErrorBgDefaultColorRotateNorma);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The input type is applied only when getBuildSdkInt() reports 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.mInputView.setInputType(inputTypeJavaLangIntegerMIconResIdUnbox);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mInputView, maxLengthJavaLangIntegerMTextColorUnbox);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.mInputView.setHint(hint);
        }
        // This runs on bit 0x1, which is set both by setViewModel and by the whole-object change
        // callback. bindEditText receives the current view model, which may be null.
        if ((dirtyFlags & 0x81L) != 0) {

            com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel.bindEditText(this.mInputView, viewModel);
        }
    }
}
