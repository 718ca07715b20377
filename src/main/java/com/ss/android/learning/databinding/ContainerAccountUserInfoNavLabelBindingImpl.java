/*
 * Binds two nullable strings, a label and a value, into a RelativeLayout row. The label goes to
 * textView2, and the value goes to the textView inherited from the base binding. setLabel and
 * setValue store their string, set a bit in dirtyFlags and request a rebind. executeBindings later
 * takes and clears the flags under the lock, then updates only the views whose bits are set.
 * invalidateAll marks a full rebind, which also applies a font from resources to the value view.
 * Most methods first ask PatchProxy whether a replacement is registered and, if so, run it and
 * return.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerAccountUserInfoNavLabelBindingImpl extends ContainerAccountUserInfoNavLabelBinding  {
    public static ChangeQuickRedirect quickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView textView2;

    /**
     * Bit 0x1 marks the label changed, 0x2 the value and 0x4 a full rebind. Starting at -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;

    public ContainerAccountUserInfoNavLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views into an array with no id map and no includes. Slot 0 is
        // the root, slot 1 the value view and slot 2 the label view, as the constructor below
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }

    private ContainerAccountUserInfoNavLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base class's textView. The 0 is the count of observed fields, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);

        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);

        this.textView.setTag(null);

        setRootTag(root);
        // Runs only after every view field is assigned, since the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When a replacement is registered for this method, PatchProxy runs it and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5956, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5956, new Class[0], Void.TYPE);
            return;
        }        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already makes executeBindings
                // refresh both texts and the font.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until the next executeBindings zeroes
            // the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        Object[] __arguments = {new Integer(variableId), variable};
        if (PatchProxy.isSupport(__arguments, this, quickRedirect, false, 5957, new Class[]{int.class, Object.class}, Boolean.TYPE)){
            return (Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 5957, new Class[]{int.class, Object.class}, Boolean.TYPE);
        }        boolean variableSet = true;
        // Any other id leaves variableSet false so the caller knows the variable was not taken. A
        // value of the wrong type fails the String cast.
        if (184 == variableId) {
            setLabel((String) variable);
        }
        else if (198 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        if (PatchProxy.isSupport(new Object[]{Label}, this, quickRedirect, false, 5958, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{Label}, this, quickRedirect, false, 5958, new Class[]{String.class}, Void.TYPE);
            return;
        }        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires the same id that setVariable accepts for the label, then schedules a rebind
        // instead of touching the view at once.
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, quickRedirect, false, 5959, new Class[]{String.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{value}, this, quickRedirect, false, 5959, new Class[]{String.class}, Void.TYPE);
            return;
        }        this.value = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5960, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5960, new Class[0], Void.TYPE);
            return;
        }        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs mid-bind
            // sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String valueJavaLangObjectNullString = null;
        java.lang.String LabelJavaLangObjectNullString = null;

        LabelJavaLangObjectNullString = label;
        valueJavaLangObjectNullString = value;
        // Example: after setLabel alone the flags are 0x1. Since 0x1 & 0x5 is nonzero, textView2
        // gets the label, but 0x1 & 0x6 is zero, so the value view is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, LabelJavaLangObjectNullString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, valueJavaLangObjectNullString);
        }

        // the custom font is applied only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            java.lang.String activityGetStringContainerAccountProfileDataFontNameString = null;
            // Reads the font name from string resources and passes it with the otf extension to
            // DataBindingAdapters.setFont.
            activityGetStringContainerAccountProfileDataFontNameString = textView.getResources().getString(R.string.container_account_profile_data_font_name);
            DataBindingAdapters.setFont(textView, activityGetStringContainerAccountProfileDataFontNameString, "otf");
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
