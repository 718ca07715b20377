/*
 * Binds one input row of a sectioned list, made of an icon, a title, an EditText and a clickable
 * action view, to a SimpleSectionListViewModel. The view model is observed as local field 0 and
 * its stringViewModel as local field 1. Changes to them set dirty bits 0x1 and 0x2, invalidateAll
 * sets 0x8, and executeBindings uses these bits to decide which views to refresh. setVariable
 * routes ids 2 and 117 to setPosition and setViewModel, and PatchProxy may take over the patched
 * methods.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.components.simpleSectionList.SimpleSectionListViewModel;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ComponentSimpleSectionListInputItemBindingImpl extends ComponentSimpleSectionListInputItemBinding  {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final EditText inputView;
    @NonNull
    private final TextView actionView;

    public ComponentSimpleSectionListInputItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root LinearLayout and its four child views, all found without ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentSimpleSectionListInputItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match registration slot 0 (the view model) and slot 1 (its string
        // model).
        super(bindingComponent, root, 2
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.inputView = (EditText) bindings[3];
        this.inputView.setTag(null);
        this.actionView = (TextView) bindings[4];
        this.actionView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8. This value passes both the 0x9 and the 0xb
        // masks in executeBindings, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5770, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5770, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5771, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5771, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        }
        boolean variableSet = true;
        if (2 == variableId) {
            // Unboxing through this cast throws NullPointerException for null and
            // ClassCastException for anything that is not an Integer.
            setPosition((int) variable);
        }
        else if (117 == variableId) {
            setViewModel((SimpleSectionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Stores the position without raising a dirty bit, so on its own it does not cause a
        // rebind.
        this.position = Position;
    }
    @Override
    public void setViewModel(@Nullable SimpleSectionListViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, patchRedirect, false, 5772, new Class[]{SimpleSectionListViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, patchRedirect, false, 5772, new Class[]{SimpleSectionListViewModel.class}, Void.TYPE);
            return;
        }
        // Registering before storing moves the observer from the previous model to this one, so
        // later changes arrive through onFieldChange as local field 0. Passing null drops the
        // observer.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5773, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5773, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Local field 0 is the view model registered in setViewModel, and 1 is the string model
        // registered in executeBindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SimpleSectionListViewModel) object, fieldId);
            case 1 :
                return onStringChanged((BindableStringViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(SimpleSectionListViewModel ViewModel, int fieldId) {
        // Only field id 0, the library's id for a whole-object change, marks the row dirty; other
        // field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onStringChanged(BindableStringViewModel String, int fieldId) {
        // Bit 0x2 passes the 0xb mask but not the 0x9 mask, so a change to the string model
        // rebinds only the EditText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5774, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5774, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: section index 0 hides the icon, the
        // title and the listener are null, and so is the string model.
        int viewModelSectionIndex = 0;
        String viewModelLabel = null;
        BindableStringViewModel viewModelStringViewModel = null;
        int viewModelSectionIndexIconViewAndroidVisibleViewGONEVISIBLE = 0;
        SimpleSectionListViewModel viewModel = this.viewModel;
        View.OnClickListener viewModelClickListener = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8 (view model, string model, invalidate all). The inner mask
        // 0x9 leaves out 0x2, because only the view model or a full invalidate changes the icon,
        // the title and the listener.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sectionIndex
                    viewModelSectionIndex = viewModel.sectionIndex;
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                    // read viewModel.secondaryClickListener ?? viewModel.clickListener (rows set one)
                    viewModelClickListener = viewModel.secondaryClickListener != null ? viewModel.secondaryClickListener : viewModel.clickListener;
                }

                // read viewModel.sectionIndex > 0
                boolean viewModelSectionIndexGt0 = (viewModelSectionIndex) > (0);
                // Bits 0x20 and 0x10 are set only on the local copy to record which branch ran;
                // nothing later in this method reads them.
                if(viewModelSectionIndexGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read viewModel.sectionIndex > 0 ? View.VISIBLE:View.GONE
                viewModelSectionIndexIconViewAndroidVisibleViewGONEVISIBLE = ((viewModelSectionIndexGt0) ? (View.VISIBLE) : (View.GONE));
            }

            if (viewModel != null) {
                // read viewModel.stringViewModel
                viewModelStringViewModel = viewModel.stringViewModel;
            }
            // Registering slot 1 again on each such pass keeps the observer on the current string
            // model and drops the old one.
            updateRegistration(1, viewModelStringViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // For example, section index 2 makes the icon VISIBLE and passes 2 to setImageSrc.
            // Section index 0 still reaches setImageSrc, but the icon is set to GONE.
            DataBindingAdapters.setImageSrc(this.iconView, viewModelSectionIndex);
            this.iconView.setVisibility(viewModelSectionIndexIconViewAndroidVisibleViewGONEVISIBLE);
            TextViewBindingAdapter.setText(this.titleView, viewModelLabel);
            this.actionView.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // bindEditText receives null when there is no view model, and it runs for
                // invalidate, view model or string model changes.
                BindableStringViewModel.bindEditText(this.inputView, viewModelStringViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
