/*
 * Drives the login agreement row from a view model and a presenter. Each setter and each observed
 * view-model field owns a dirty bit. The setters request a rebind directly, while field changes
 * reach onFieldChange through the registrations that executeBindings makes. executeBindings
 * re-registers and reads the fields, computes the row's visibility, passes it to
 * DataBindingAdapters.setVisibility and gives the text a cached listener that forwards to the
 * presenter; invalidateAll's bit 0x10 falls inside both masks, so it redoes both steps.
 */
package com.ss.android.learning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.utils.DataBindingAdapters;

/**
 * Shows the agreement row only while the view model's passwordVisible field (checked, set in login
 * mode) is true and its passwordHintVisible field (enabled, set in bind mode) is false. Clicks on
 * the text go to the presenter.
 */
public class ContainerLoginAgreementBindingImpl extends ContainerLoginAgreementBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by tag: bindings[0] is the row container and bindings[1] is the
        // text.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView agreementText;
    /**
     * The listener is created the first time executeBindings needs it and reused after that; only
     * its presenter is swapped.
     */
    private com.ss.android.learning.databinding.ContainerLoginAgreementBindingImpl.AgreementClickListener clickListener;

    public ContainerLoginAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContainerLoginAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is viewModel.passwordVisible and slot 1
        // is viewModel.passwordHintVisible. These match the slots given to updateRegistration.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is held in a field.
        this.rootLayout.setTag(null);
        this.agreementText = (android.widget.TextView) bindings[1];
        this.agreementText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6333, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6333, new Class[0], Void.TYPE);
            return;
        }
        synchronized(this) {
                // 0x10 lies in both masks that executeBindings uses: 0x14 for the click listener
                // and 0x1b for visibility.
                mDirtyFlags = 0x10L;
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
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 6334, new Class[]{int.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, 6334, new Class[]{int.class, Object.class}, boolean.class);
        }
        // Id 23 sets the presenter and id 117 sets the view model; a value of the wrong type
        // throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (23 == variableId) {
            setPresenter((ProfileClickListener) variable);
        }
        else if (117 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ProfileClickListener Presenter) {
        if (PatchProxy.isSupport(new Object[]{Presenter}, this, changeQuickRedirect, false, 6335, new Class[]{ProfileClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Presenter}, this, changeQuickRedirect, false, 6335, new Class[]{ProfileClickListener.class}, Void.TYPE);
            return;
        }
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 selects the click-listener branch through mask 0x14 and leaves visibility
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6336, new Class[]{LoginViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6336, new Class[]{LoginViewModel.class}, Void.TYPE);
            return;
        }
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x1b, so a new view model re-registers its fields and recomputes
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 6337, new Class[]{int.class, Object.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{localFieldId, object, fieldId}, this, changeQuickRedirect, false, 6337, new Class[]{int.class, Object.class, int.class}, boolean.class);
        }
        // A true result tells the base class the change needs a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Only fieldId 0 marks the binding dirty (bit 0x1 here, 0x2 in the next method); any other
        // fieldId reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        boolean agreementVisible = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6338, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6338, new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileClickListener presenter = mPresenter;
        LoginViewModel viewModel = mViewModel;
        AgreementClickListener listenerAsPresenter;
        // If the presenter bit is dirty but the presenter is null, the listener becomes null and
        // is still applied below, which clears the text's click handler.
        if ((dirtyFlags & 0x14L) != 0 && presenter != null) {
            AgreementClickListener listener = clickListener;
            if (listener == null) {
                listener = new AgreementClickListener();
                clickListener = listener;
            }
            listenerAsPresenter = listener.withPresenter(presenter);
        } else {
            listenerAsPresenter = null;
        }
        // Mask 0x1b covers the checked change (0x1), the enabled change (0x2), the view model
        // (0x8) and the full refresh (0x10); a dirty presenter bit alone skips this block.
        long viewModelFlags = dirtyFlags & 0x1bL;
        boolean viewModelChecked;
        if (viewModelFlags != 0) {
            ObservableField<Boolean> checkedField;
            if (viewModel != null) {
                checkedField = viewModel.passwordVisible;
            } else {
                checkedField = null;
            }
            // Registering slot 0 on the current field moves observation to the new view model's
            // field; when there is no view model, a null field is passed.
            updateRegistration(0, checkedField);
            // safeUnbox turns a missing field or a null value into false.
            viewModelChecked = ViewDataBinding.safeUnbox(checkedField != null ? checkedField.get() : null);
            if (viewModelFlags != 0) {
                // The derived bit 0x40 records that checked is true, and it gates reading the
                // enabled field below.
                if (viewModelChecked) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            viewModelChecked = false;
        }
        boolean viewModelNotEnabled;
        // The enabled field is registered in slot 1 and read only while checked is true; otherwise
        // viewModelNotEnabled stays false, which has no effect because visibility also needs
        // checked.
        if ((dirtyFlags & 0x40L) != 0) {
            ObservableField<Boolean> enabledField;
            if (viewModel != null) {
                enabledField = viewModel.passwordHintVisible;
            } else {
                enabledField = null;
            }
            updateRegistration(1, enabledField);
            viewModelNotEnabled = !ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
        } else {
            viewModelNotEnabled = false;
        }
        // shown only while checked and not enabled
        long visibilityFlags = 0x1bL & dirtyFlags;
        // Example: passwordVisible true and passwordHintVisible false give checked true and
        // notEnabled true, so the row shows; passwordHintVisible true, or passwordVisible false,
        // leaves agreementVisible false.
        if (visibilityFlags != 0 && viewModelChecked) {
            agreementVisible = viewModelNotEnabled;
        }
        if (visibilityFlags != 0) {
            // Visibility is pushed on every pass that touched the view model, its fields or a full
            // refresh, including when the result is false.
            DataBindingAdapters.setVisibility(rootLayout, Boolean.valueOf(agreementVisible));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.agreementText.setOnClickListener(listenerAsPresenter);
        }
    }
    public static class AgreementClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private ProfileClickListener value;
        public AgreementClickListener withPresenter(ProfileClickListener value) {
            this.value = value;
            // A null presenter returns null, so no listener that would call through a null value
            // gets attached.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 6339, new Class[]{android.view.View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 6339, new Class[]{android.view.View.class}, Void.TYPE);
                return;
            }
            // The click is forwarded to the presenter last given to withPresenter.
            this.value.onAgreementClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
