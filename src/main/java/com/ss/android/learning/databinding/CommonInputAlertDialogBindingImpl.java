/*
 * Binds a layout made of a LinearLayout root, an EditText and three TextViews to six values: two
 * click listeners and four strings. Each setter stores its value, sets one bit in dirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock and
 * touches only the views whose bits are set, while the invalidate-all bit 0x40 forces every view.
 * The input text is two-way: edits in inputField come back through textInverseListener into
 * setInputText, which rewrites the field on the next pass. Each string bound to a TextView also
 * passes a flag to DataBindingAdapters.setVisibility, true when that string is non-empty.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommonInputAlertDialogBindingImpl extends CommonInputAlertDialogBinding {
    /**
     * Each method below first calls PatchProxy.isSupport with this field and the method's own id.
     * When that returns true, the call goes to PatchProxy.accessDispatch and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Both tables stay null, so mapBindings fills the five view slots only from the layout's bound
     * views, with no included layouts and no views found by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray includedViewIds;
    static
    {
        includedLayouts = null;
        includedViewIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView hintView;
    @NonNull
    private final android.widget.TextView confirmButton;
    // variables

    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        public static ChangeQuickRedirect patchRedirect;
        @Override
        public void onChange() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5721, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5721, new Class[0], Void.TYPE);
                return;
            }
            // Reads the current text as a String. setInputText then sets bit 0x2 and requests a
            // rebind, so the next executeBindings writes the same text back through
            // TextViewBindingAdapter.setText, which leaves the field alone when the text has not
            // changed.
            String textLogin = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            String oldValueInputText = inputText;
            CommonInputAlertDialogBindingImpl impl = CommonInputAlertDialogBindingImpl.this;
            if (impl != null) {
                impl.setInputText(textLogin);
            }
        }
    };

    /**
     * The five slots map as 0 rootLayout, 1 hintView, 2 inputField, 3 confirmButton, 4
     * cancelButton. The private constructor passes 0 as the local field count because no
     * observable is watched.
     */
    public CommonInputAlertDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, includedViewIds));
    }
    private CommonInputAlertDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find each bound view. setRootTag then ties the root
        // to this binding, and invalidateAll schedules the first full pass, without which no view
        // would get its text or listener.
        this.inputField.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView = (android.widget.TextView) bindings[1];
        this.hintView.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[3];
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than ORing it in. That is enough because every mask in executeBindings
     * includes 0x40, so one pass rebinds all views and installs the text watcher.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5712, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5712, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter or by invalidateAll remains, until executeBindings clears
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 39 confirm listener, 179 input text, 151 cancel
     * listener, 162 cancel text, 78 hint, 197 title. Unknown ids return false and change nothing;
     * a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5713, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5713, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (39 == variableId) {
            setConfirmClickListener((android.view.View.OnClickListener) variable);
        }
        else if (179 == variableId) {
            setInputText((java.lang.String) variable);
        }
        else if (151 == variableId) {
            setCancelClickListener((android.view.View.OnClickListener) variable);
        }
        else if (162 == variableId) {
            setCancelText((java.lang.String) variable);
        }
        else if (78 == variableId) {
            setInputHint((java.lang.String) variable);
        }
        else if (197 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind. The views change only when executeBindings runs, not
     * inside the setter.
     */
    @Override
    public void setConfirmClickListener(@Nullable android.view.View.OnClickListener ConfirmClickListener) {
        if (PatchProxy.isSupport(new Object[]{ConfirmClickListener}, this, patchRedirect, false, 5714, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ConfirmClickListener}, this, patchRedirect, false, 5714, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.confirmClickListener = ConfirmClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setInputText(@Nullable java.lang.String InputText) {
        if (PatchProxy.isSupport(new Object[]{InputText}, this, patchRedirect, false, 5715, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{InputText}, this, patchRedirect, false, 5715, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        this.inputText = InputText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setCancelClickListener(@Nullable android.view.View.OnClickListener CancelClickListener) {
        if (PatchProxy.isSupport(new Object[]{CancelClickListener}, this, patchRedirect, false, 5716, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CancelClickListener}, this, patchRedirect, false, 5716, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.cancelClickListener = CancelClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * The value is kept in confirmText2 under bit 0x8, and executeBindings shows it on
     * confirmButton.
     */
    @Override
    public void setCancelText(@Nullable java.lang.String CancelText) {
        if (PatchProxy.isSupport(new Object[]{CancelText}, this, patchRedirect, false, 5717, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{CancelText}, this, patchRedirect, false, 5717, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        this.confirmText2 = CancelText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setInputHint(@Nullable java.lang.String InputHint) {
        if (PatchProxy.isSupport(new Object[]{InputHint}, this, patchRedirect, false, 5718, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{InputHint}, this, patchRedirect, false, 5718, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        this.hintText = InputHint;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Stored in cancelText2 under bit 0x20 and shown on cancelButton, whose visibility follows
     * whether this string is empty.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        if (PatchProxy.isSupport(new Object[]{Title}, this, patchRedirect, false, 5719, new Class[]{java.lang.String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Title}, this, patchRedirect, false, 5719, new Class[]{java.lang.String.class}, Void.TYPE);
            return;
        }
        this.cancelText2 = Title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    /**
     * Each block tests the snapshot against a mask of the bits it depends on plus 0x40. Example:
     * after only setInputHint the snapshot is 0x10. 0x10 & 0x50 is nonzero, so hintView gets its
     * text and visibility, while 0x48, 0x42, 0x41, 0x60 and 0x44 all give zero and the other views
     * are untouched.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5720, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5720, new Class[0], Void.TYPE);
            return;
        }
        // Reading and zeroing the flags in one locked step means a setter running meanwhile sets
        // its bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
        java.lang.String inputText = this.inputText;
        android.view.View.OnClickListener cancelClickListener = this.cancelClickListener;
        java.lang.String cancelText = this.confirmText2;
        java.lang.String hintText = this.hintText;
        java.lang.String title = this.cancelText2;
        boolean hintTextIsEmpty = false;
        boolean cancelText2IsEmpty = false;
        boolean confirmText2IsEmpty = false;

        // confirmText2IsEmpty is true when the text is non-empty; null and empty strings both give
        // false.
        if ((dirtyFlags & 0x48L) != 0) {

                    // read !TextUtils.isEmpty(confirmText2)
                    confirmText2IsEmpty = !android.text.TextUtils.isEmpty(cancelText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, inputText);
        }
        // Only a full invalidation installs textInverseListener, so it is attached on the first
        // pass rather than on each text change.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    // read !TextUtils.isEmpty(hintText)
                    hintTextIsEmpty = !android.text.TextUtils.isEmpty(hintText);
        }
        // Text and visibility of hintView come from the same snapshot, so they always change
        // together.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, hintText);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.hintView, hintTextIsEmpty);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, cancelText);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.confirmButton, confirmText2IsEmpty);
        }
        // A null listener is passed on as is, which clears any earlier listener on confirmButton.
        if ((dirtyFlags & 0x41L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        // True when the string shown on cancelButton is non-empty; it feeds that button's
        // visibility below.
        if ((dirtyFlags & 0x60L) != 0) {

                    // read !TextUtils.isEmpty(cancelText2)
                    cancelText2IsEmpty = !android.text.TextUtils.isEmpty(title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, title);
            com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.cancelButton, cancelText2IsEmpty);
        }
        // Tied to bit 0x4 alone, so a new cancel listener reaches only this call.
        if ((dirtyFlags & 0x44L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
    }

    /**
     * No observable fields are registered, so no field change ever marks anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmClickListener
        flag 1 (0x2L): inputText
        flag 2 (0x4L): cancelClickListener
        flag 3 (0x8L): confirmText2
        flag 4 (0x10L): hintText
        flag 5 (0x20L): cancelText2
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
