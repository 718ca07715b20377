/*
 * Binds the open-screen login layout. It keeps view references, two included sub-bindings
 * (platforms and agreement), three bindable variables, and three observable members read from the
 * LoginViewModel. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits, recomputes only the affected values, writes them to
 * the views, and then flushes both included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to both included bindings. Clicks go through small cached adapter
 * objects, each forwarding a view click to one method of a handler.
 */
package com.ss.android.learning.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.containers.account.interfaces.DualClickListener;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerOpenScreenLoginBindingImpl extends ContainerOpenScreenLoginBinding  {

    /**
     * When PatchProxy.isSupport reports support through this hook, a method hands its arguments to
     * accessDispatch and skips its own body. This holds for the outer class and for the listener
     * adapters, which each have their own hook.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout accountLayout;
    /**
     * This view sits in binding slot 2, and the two included layouts are attached under it by the
     * sIncludes table.
     */
    @NonNull
    private final android.widget.LinearLayout passwordLayout;@Nullable
    private final com.ss.android.learning.databinding.ContainerLoginPlatformsBinding platformsBinding;@Nullable
    private final com.ss.android.learning.databinding.ContainerLoginAgreementBinding agreementBinding;
    @NonNull
    private final android.widget.FrameLayout loadingLayout;
    @NonNull
    private final android.widget.ImageView clearButton;
    @NonNull
    private final android.widget.TextView optionText;
    // listeners
    private AgreementClickListenerImpl mHandlerAgreement;
    /**
     * The listener adapters are created on first use in executeBindings. Later passes reuse the
     * same instance and only swap its target through setValue.
     */
    private ForgotClickListenerImpl mPlatformHandlerForgot;
    private PasswordClickListenerImpl mPlatformHandlerPassword;
    private PhoneClickListenerImpl mPlatformHandlerPhone;
    private RegisterClickListenerImpl mHandlerRegister;
    static {
        // There are twelve binding slots in total. The included platforms and agreement layouts
        // are attached under the view in slot 2 and land in slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"container_login_platforms", "container_login_agreement"},
            new int[] {7, 8},
            new int[] {com.ss.android.learning.R.layout.container_login_platforms,
                com.ss.android.learning.R.layout.container_login_agreement});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views carry ids but no expressions, so mapBindings places them in slots 9,
        // 10 and 11 by id.
        sViewsWithIds.put(com.ss.android.learning.R.id.img_bg, 9);
        sViewsWithIds.put(com.ss.android.learning.R.id.img_logo, 10);
        sViewsWithIds.put(com.ss.android.learning.R.id.tv_warn_text, 11);
    }

    public ContainerOpenScreenLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree once and returns the 12-slot array that the private
        // constructor distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContainerOpenScreenLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 3 matches the observable ids 0 to 2 registered in
        // executeBindings and handled in onFieldChange. Slots 4, 9, 10, 0 and 11 go to the base
        // class's public view fields in that order.
        super(bindingComponent, root, 3
            , (com.ss.android.learning.containers.account.views.LoginEditText) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            );
        // Null tags remove the markers mapBindings used to locate each view.
        this.accountInput.setTag(null);
        this.accountLayout = (android.widget.LinearLayout) bindings[1];
        this.accountLayout.setTag(null);
        this.passwordLayout = (android.widget.LinearLayout) bindings[2];
        this.passwordLayout.setTag(null);
        this.loadingLayout = (android.widget.FrameLayout) bindings[3];
        this.loadingLayout.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[5];
        this.clearButton.setTag(null);
        this.optionText = (android.widget.TextView) bindings[6];
        this.optionText.setTag(null);
        this.platformsBinding = (com.ss.android.learning.databinding.ContainerLoginPlatformsBinding) bindings[7];
        // setContainedBinding links each included binding to this one. Their own pending work is
        // flushed by executeBindingsOn at the end of each pass here.
        setContainedBinding(this.platformsBinding);
        this.agreementBinding = (com.ss.android.learning.databinding.ContainerLoginAgreementBinding) bindings[8];
        setContainedBinding(this.agreementBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run at this point, so the all-ones start value of
        // mDirtyFlags is replaced here by the full-refresh bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6514, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6514, new Class[0], Void.TYPE);
            return;
        }
        // 0x40 is part of every mask in executeBindings. Both included bindings are invalidated as
        // well, and then a single rebind is requested on this binding.
        synchronized(this) {
                this.mDirtyFlags = 0x40L;
        }
        platformsBinding.invalidateAll();
        agreementBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6515, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6515, new Class[0], Boolean.TYPE);
        }
        // Own flags are checked first, under the lock the setters use. If they are clear, either
        // included binding with pending work still makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (platformsBinding.hasPendingBindings()) {
            return true;
        }
        if (agreementBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6516, new Class[]{int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6516, new Class[]{int.class, Object.class}, boolean.class);
        }
        // Routes a variable id to its setter: 23 goes to platformHandler, 117 to loginViewModel
        // and 153 to agreementHandler. Unknown ids leave state alone and return false. The casts
        // are unchecked, so a value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (23 == variableId) {
            setPlatformHandler((com.ss.android.learning.containers.account.interfaces.ProfileClickListener) variable);
        }
        else if (117 == variableId) {
            setLoginViewModel((com.ss.android.learning.containers.account.login.LoginViewModel) variable);
        }
        else if (153 == variableId) {
            setAgreementHandler((com.ss.android.learning.containers.account.interfaces.DualClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlatformHandler(@Nullable com.ss.android.learning.containers.account.interfaces.ProfileClickListener PlatformHandler) {
        if (PatchProxy.isSupport(new Object[]{PlatformHandler}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6517, new Class[]{com.ss.android.learning.containers.account.interfaces.ProfileClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{PlatformHandler}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6517, new Class[]{com.ss.android.learning.containers.account.interfaces.ProfileClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 0x8 drives the three platform-handler adapters and the presenter passed to both
        // included bindings.
        this.platformHandler = PlatformHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable com.ss.android.learning.containers.account.login.LoginViewModel LoginViewModel) {
        if (PatchProxy.isSupport(new Object[]{LoginViewModel}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6518, new Class[]{com.ss.android.learning.containers.account.login.LoginViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{LoginViewModel}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6518, new Class[]{com.ss.android.learning.containers.account.login.LoginViewModel.class}, Void.TYPE);
            return;
        }
        // Bit 0x10 is included in the masks 0x51, 0x52, 0x54 and 0x50. Setting a new view model
        // therefore re-reads and re-registers all three observable members and hands the model to
        // both included bindings.
        this.loginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setAgreementHandler(@Nullable com.ss.android.learning.containers.account.interfaces.DualClickListener AgreementHandler) {
        if (PatchProxy.isSupport(new Object[]{AgreementHandler}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6519, new Class[]{com.ss.android.learning.containers.account.interfaces.DualClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{AgreementHandler}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6519, new Class[]{com.ss.android.learning.containers.account.interfaces.DualClickListener.class}, Void.TYPE);
            return;
        }
        // Bit 0x20 drives only the two adapters wired onto the account input and the account
        // layout.
        this.agreementHandler = AgreementHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6520, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6520, new Class[]{androidx.lifecycle.LifecycleOwner.class}, Void.TYPE);
            return;
        }
        // The owner is forwarded to both included bindings, so all three bindings share the same
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        platformsBinding.setLifecycleOwner(lifecycleOwner);
        agreementBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6521, new Class[]{int.class, Object.class, int.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6521, new Class[]{int.class, Object.class, int.class}, boolean.class);
        }
        // localFieldId is the index given to updateRegistration: 0 is loadingVisible, 1 is
        // inputViewModel and 2 is clearVisible. An unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelInputViewModel((com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel) object, fieldId);
            case 2 :
                return onChangeLoginViewModelClearVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> LoginViewModelLoading, int fieldId) {
            // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the flags
            // unchanged. A true result tells the base class that a rebind is needed.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeLoginViewModelInputViewModel(com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel LoginViewModelInputViewModel, int fieldId) {
            // Same rule for the input model: fieldId 0 sets bit 0x2, which reruns bindEditText on
            // the next pass.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        return false;
    }
    private boolean onChangeLoginViewModelClearVisible(androidx.databinding.ObservableField<java.lang.Boolean> LoginViewModelClearVisible, int fieldId) {
            // Same rule for clearVisible: fieldId 0 sets bit 0x4, which updates the clear button's
            // visibility.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6522, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ContainerOpenScreenLoginBindingImpl.patchRedirect, false, 6522, new Class[0], Void.TYPE);
            return;
        }
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass starts a new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bindable fields are read once into locals, so every view written in this pass sees
        // the same values.
        ProfileClickListener platformHandler = this.platformHandler;
        LoginViewModel loginViewModel = this.loginViewModel;
        DualClickListener agreementHandler = this.agreementHandler;
        ForgotClickListenerImpl forgotListener = null;
        PasswordClickListenerImpl passwordListener = null;
        PhoneClickListenerImpl phoneListener = null;
        java.lang.Boolean loginViewModelLoadingGet = null;
        BindableStringViewModel loginViewModelInputViewModel = null;
        java.lang.Boolean loginViewModelClearVisibleGet = null;
        RegisterClickListenerImpl registerListener = null;
        AgreementClickListenerImpl agreementListener = null;

        // Runs on a platform-handler change or a full refresh. With a handler, the three cached
        // adapters are retargeted at it. With null, the locals stay null and the views below lose
        // their click listeners.
        if ((dirtyFlags & 0x48L) != 0) {
                if (platformHandler != null) {
                    // read platformHandler::onHideKeyboardClick
                    forgotListener = (((mPlatformHandlerForgot == null) ? (mPlatformHandlerForgot = new ForgotClickListenerImpl()) : mPlatformHandlerForgot).setValue(platformHandler));
                    // read platformHandler::onClearInputClick
                    passwordListener = (((mPlatformHandlerPassword == null) ? (mPlatformHandlerPassword = new PasswordClickListenerImpl()) : mPlatformHandlerPassword).setValue(platformHandler));
                    // read platformHandler::onSendCodeClick
                    phoneListener = (((mPlatformHandlerPhone == null) ? (mPlatformHandlerPhone = new PhoneClickListenerImpl()) : mPlatformHandlerPhone).setValue(platformHandler));
                }
        }
        // 0x57 is the union of the three view-model masks below, so the whole block is skipped
        // when none of them is dirty.
        if ((dirtyFlags & 0x57L) != 0) {
            // Worked case: loadingVisible changes, so onFieldChange(0) sets 0x1. The mask 0x51
            // matches here and at the visibility write below, while 0x52 and 0x54 do not, so only
            // the loading overlay is updated.
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<java.lang.Boolean> loginViewModelLoading = null;
                if (loginViewModel != null) {
                    // read loginViewModel.loadingVisible
                    loginViewModelLoading = loginViewModel.loadingVisible;
                }
                // updateRegistration points observer slot 0 at the current field; when the view
                // model or field has changed, the old one is dropped, and null only unregisters. A
                // null view model or field leaves the value null.
                updateRegistration(0, loginViewModelLoading);
                if (loginViewModelLoading != null) {
                    // read loginViewModel.loadingVisible.get()
                    loginViewModelLoadingGet = loginViewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.inputViewModel
                    loginViewModelInputViewModel = loginViewModel.inputViewModel;
                }
                // Observing the input model means a change it reports sets bit 0x2, which makes
                // bindEditText below run again with the same reference.
                updateRegistration(1, loginViewModelInputViewModel);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField<java.lang.Boolean> loginViewModelClearVisible = null;
                if (loginViewModel != null) {
                    // read loginViewModel.clearVisible
                    loginViewModelClearVisible = loginViewModel.clearVisible;
                }
                // Slot 2 observes clearVisible in the same way; its current value feeds the clear
                // button's visibility.
                updateRegistration(2, loginViewModelClearVisible);
                if (loginViewModelClearVisible != null) {
                    // read loginViewModel.clearVisible.get()
                    loginViewModelClearVisibleGet = loginViewModelClearVisible.get();
                }
            }
        }
        // Runs on an agreement-handler change or a full refresh. A null handler leaves both
        // adapters null, which clears the listeners set below.
        if ((dirtyFlags & 0x60L) != 0) {
                if (agreementHandler != null) {
                    // read agreementHandler::onPrimaryClick
                    registerListener = (((mHandlerRegister == null) ? (mHandlerRegister = new RegisterClickListenerImpl()) : mHandlerRegister).setValue(agreementHandler));
                    // read agreementHandler::onSecondaryClick
                    agreementListener = (((mHandlerAgreement == null) ? (mHandlerAgreement = new AgreementClickListenerImpl()) : mHandlerAgreement).setValue(agreementHandler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Through the adapters, a tap on accountInput reaches the agreement handler's
            // onSecondaryClick, and a tap on accountLayout reaches its onPrimaryClick.
            this.accountInput.setOnClickListener(agreementListener);
            this.accountLayout.setOnClickListener(registerListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Runs when the view model or its input model changes. A null model is passed to
            // bindEditText unchanged.
            BindableStringViewModel.bindEditText(this.accountInput, loginViewModelInputViewModel);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Both included bindings receive the platform handler as their presenter, and only
            // under the 0x48 mask.
            this.platformsBinding.setPresenter(platformHandler);
            this.agreementBinding.setPresenter(platformHandler);
            // clearButton calls onClearInputClick, optionText calls onSendCodeClick, and rootLayout
            // calls onHideKeyboardClick.
            this.clearButton.setOnClickListener(passwordListener);
            this.optionText.setOnClickListener(phoneListener);
            this.rootLayout.setOnClickListener(forgotListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The view model is handed to both included bindings; they compute their own views
            // when flushed at the end of this pass.
            this.platformsBinding.setViewModel(loginViewModel);
            this.agreementBinding.setViewModel(loginViewModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The Boolean may be null when the view model or the field is null.
            // DataBindingAdapters.setVisibility receives it unchanged.
            DataBindingAdapters.setVisibility(this.loadingLayout, loginViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            DataBindingAdapters.setVisibility(this.clearButton, loginViewModelClearVisibleGet);
        }
        // The included bindings are flushed last, after this pass has set their presenter and view
        // model.
        executeBindingsOn(platformsBinding);
        executeBindingsOn(agreementBinding);
    }
    // Listener Stub Implementations
    public static class RegisterClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private com.ss.android.learning.containers.account.interfaces.DualClickListener value;
        /**
         * Returns null for a null target, so the caller sets no listener at all. Otherwise it
         * returns this same instance with its target replaced.
         */
        public RegisterClickListenerImpl setValue(com.ss.android.learning.containers.account.interfaces.DualClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.RegisterClickListenerImpl.patchRedirect, false, 6523, new Class[]{android.view.View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.RegisterClickListenerImpl.patchRedirect, false, 6523, new Class[]{android.view.View.class}, Void.TYPE);
                    return;
                }
            // executeBindings calls setValue only with a non-null handler, so an adapter handed to
            // a view always has a target to forward to.
            this.value.onPrimaryClick(view); 
        }
    }
    /**
     * Same adapter shape over a DualClickListener, forwarding to onSecondaryClick; one instance is
     * cached in mHandlerAgreement.
     */
    public static class AgreementClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private com.ss.android.learning.containers.account.interfaces.DualClickListener value;
        public AgreementClickListenerImpl setValue(com.ss.android.learning.containers.account.interfaces.DualClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.AgreementClickListenerImpl.patchRedirect, false, 6525, new Class[]{android.view.View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.AgreementClickListenerImpl.patchRedirect, false, 6525, new Class[]{android.view.View.class}, Void.TYPE);
                    return;
                }
            // Forwards the tapped view itself to the handler.
            this.value.onSecondaryClick(view); 
        }
    }
    /**
     * Adapter over a ProfileClickListener; one instance is cached in mPlatformHandlerForgot and
     * retargeted whenever the platform handler is rebound.
     */
    public static class ForgotClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private com.ss.android.learning.containers.account.interfaces.ProfileClickListener value;
        public ForgotClickListenerImpl setValue(com.ss.android.learning.containers.account.interfaces.ProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.ForgotClickListenerImpl.patchRedirect, false, 6524, new Class[]{android.view.View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.ForgotClickListenerImpl.patchRedirect, false, 6524, new Class[]{android.view.View.class}, Void.TYPE);
                    return;
                }
            this.value.onHideKeyboardClick(view); 
        }
    }
    /**
     * Adapter over a ProfileClickListener; one instance is cached in mPlatformHandlerPassword and
     * retargeted whenever the platform handler is rebound.
     */
    public static class PasswordClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private com.ss.android.learning.containers.account.interfaces.ProfileClickListener value;
        public PasswordClickListenerImpl setValue(com.ss.android.learning.containers.account.interfaces.ProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.PasswordClickListenerImpl.patchRedirect, false, 6526, new Class[]{android.view.View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.PasswordClickListenerImpl.patchRedirect, false, 6526, new Class[]{android.view.View.class}, Void.TYPE);
                    return;
                }
            this.value.onClearInputClick(view); 
        }
    }
    /**
     * Adapter over a ProfileClickListener; one instance is cached in mPlatformHandlerPhone and
     * retargeted whenever the platform handler is rebound.
     */
    public static class PhoneClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private com.ss.android.learning.containers.account.interfaces.ProfileClickListener value;
        public PhoneClickListenerImpl setValue(com.ss.android.learning.containers.account.interfaces.ProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.PhoneClickListenerImpl.patchRedirect, false, 6527, new Class[]{android.view.View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, ContainerOpenScreenLoginBindingImpl.PhoneClickListenerImpl.patchRedirect, false, 6527, new Class[]{android.view.View.class}, Void.TYPE);
                    return;
                }
            this.value.onSendCodeClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.loadingVisible
        flag 1 (0x2L): loginViewModel.inputViewModel
        flag 2 (0x4L): loginViewModel.clearVisible
        flag 3 (0x8L): platformHandler
        flag 4 (0x10L): loginViewModel
        flag 5 (0x20L): agreementHandler
        flag 6 (0x40L): null
    flag mapping end*/
}
