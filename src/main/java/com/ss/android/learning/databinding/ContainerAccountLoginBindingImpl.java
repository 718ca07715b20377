/*
 * Binds the account login container layout: its own views and three included child bindings (a
 * form, a platforms row and an agreement block) are wired to a presenter and a LoginViewModel.
 * Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, recomputes just the values
 * whose inputs changed, pushes presenter and view model down to the children, and then runs the
 * children's own bindings. Icon and banner visibility come from the view model's two observable
 * Booleans, and the two nested listeners forward clicks to the presenter.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

/**
 * form and container are inherited fields, filled through the superclass constructor call below.
 */
public class ContainerAccountLoginBindingImpl extends ContainerAccountLoginBinding  {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; each guarded method
     * passes its own distinct integer alongside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
        // Eight binding slots: indices 0 to 4 are views of this layout and 5 to 7 are included
        // layouts, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 2, the container LinearLayout, includes the platforms and agreement layouts, whose
        // bindings land in slots 6 and 7.
        sIncludes.setIncludes(2,
            new String[] {"container_login_platforms", "container_login_agreement"},
            new int[] { 6, 7 },
            new int[] { R.layout.container_login_platforms, R.layout.container_login_agreement });
        // Slot 4, buttonContainer, includes the login form, whose binding lands in slot 5.
        sIncludes.setIncludes(4,
            new String[] {"container_account_login_form"},
            new int[] { 5 },
            new int[] { R.layout.container_account_login_form });
        // No extra views are looked up by id; every view used here is reached through the bindings
        // array.
        sViewsWithIds = null;
    }

    // 0x1: viewModel.passwordHintVisible, 0x2: viewModel.wechatVisible, 0x4: form, 0x8: presenter,
    // 0x10: viewModel, 0x20: full rebind, 0x40/0x80: passwordHintVisible is false/true
    private long dirtyFlags = -1;


    @NonNull
	private final android.widget.LinearLayout contentLayout;
    @NonNull
	private final android.widget.ImageView iconView;

    @Nullable
	private final com.ss.android.learning.databinding.ContainerLoginPlatformsBinding platformsBinding;
    @Nullable
	private final com.ss.android.learning.databinding.ContainerLoginAgreementBinding agreementBinding;

    @NonNull
	private final android.widget.ImageView bannerImage;
    @NonNull
	private final android.widget.RelativeLayout buttonContainer;


	/**
	 * Both listeners are created lazily on the first pass with a non-null presenter and reused
	 * afterwards; only their presenter is swapped.
	 */
	private PrimaryClickListener primaryClickListener;
	private SecondaryClickListener secondaryClickListener;

			
	/**
	 * mapBindings walks root and fills an 8-element array using sIncludes; the private constructor
	 * then pulls views and child bindings out of it by index.
	 */
	public ContainerAccountLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ContainerAccountLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// 3 is the number of observed local fields, matching the local ids 0, 1 and 2 dispatched
		// in onFieldChange.
		super(bindingComponent, root, 3
			, (com.ss.android.learning.databinding.ContainerAccountLoginFormBinding) bindings[5]
			, (android.widget.LinearLayout) bindings[2]
			);
		// Tags are cleared on each bound view; root alone gets a tag, set by setRootTag.
		this.container.setTag(null);
		this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
		this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
		this.platformsBinding = (com.ss.android.learning.databinding.ContainerLoginPlatformsBinding) bindings[6];
		// setContainedBinding links each included binding to this one as its container.
		setContainedBinding(this.platformsBinding);
		this.agreementBinding = (com.ss.android.learning.databinding.ContainerLoginAgreementBinding) bindings[7];
		setContainedBinding(this.agreementBinding);
		this.bannerImage = (android.widget.ImageView) bindings[3];
        this.bannerImage.setTag(null);
		this.buttonContainer = (android.widget.RelativeLayout) bindings[4];
        this.buttonContainer.setTag(null);
		setRootTag(root);
		// Schedules the first full pass; presenter and view model are still null here, so that
		// pass binds nulls unless the setters run before it executes.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// When the hook reports support, the dispatched call replaces the body entirely. The same
		// guard opens every overridden method below and both listeners' onClick.
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5851, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5851, new Class[0], Void.TYPE);
			return;
		}
		synchronized(this) {
			// Assigning rather than OR-ing drops other pending bits, which is harmless because
			// every mask in executeBindings that 0x20 can reach includes 0x20.
			dirtyFlags = 0x20L;
		}
		// Children are invalidated too, so their next executeBindingsOn refreshes them fully.
		form.invalidateAll();
		platformsBinding.invalidateAll();
		agreementBinding.invalidateAll();
		requestRebind();
	}

    @Override
	public boolean hasPendingBindings() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5852, new Class[0], Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5852, new Class[0], Boolean.TYPE)).booleanValue();
		}
		synchronized(this) {
			// Own bits are checked under the lock; the children are then queried outside it, in
			// order, stopping at the first with pending work.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (form.hasPendingBindings()) {
			return true;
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
		boolean variableSet = true;
		if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5853, new Class[]{int.class, Object.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 5853, new Class[]{int.class, Object.class}, Boolean.TYPE)).booleanValue();
		}
        // 23 and 117 are the ids this binding reports through notifyPropertyChanged for presenter
        // and view model. Any other id returns false and changes nothing.
        if (23 == variableId) {
            // A value of the wrong type fails here with a ClassCastException.
            setPresenter((com.ss.android.learning.containers.account.interfaces.ProfileClickListener) variable);
        }
        else if (117 == variableId) {
            setViewModel((com.ss.android.learning.containers.account.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
		return variableSet;
	}

    @Override
    public void setPresenter(@Nullable com.ss.android.learning.containers.account.interfaces.ProfileClickListener Presenter) {
        if (PatchProxy.isSupport(new Object[]{Presenter}, this, changeQuickRedirect, false, 5854, new Class[]{com.ss.android.learning.containers.account.interfaces.ProfileClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Presenter}, this, changeQuickRedirect, false, 5854, new Class[]{com.ss.android.learning.containers.account.interfaces.ProfileClickListener.class}, Void.TYPE);
            return;
        }
        // The presenter is stored in loginViewModel, the field executeBindings reads as presenter;
        // bit 0x8 then reruns the listener and child-presenter branches.
        this.loginViewModel = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ss.android.learning.containers.account.login.LoginViewModel ViewModel) {
        if (PatchProxy.isSupport(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5855, new Class[]{com.ss.android.learning.containers.account.login.LoginViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ViewModel}, this, changeQuickRedirect, false, 5855, new Class[]{com.ss.android.learning.containers.account.login.LoginViewModel.class}, Void.TYPE);
            return;
        }
        // Stored in accountViewModel, read back as viewModel in executeBindings; bit 0x10 reruns
        // the observable reads and the child view model pushes.
        this.accountViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 5856, new Class[]{LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 5856, new Class[]{LifecycleOwner.class}, Void.TYPE);
            return;
        }
        // Forwarded to each included binding so that their observers use the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        form.setLifecycleOwner(lifecycleOwner);
        platformsBinding.setLifecycleOwner(lifecycleOwner);
        agreementBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5857, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 5857, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE)).booleanValue();
		}
		// Ids 0 and 1 match the updateRegistration calls for passwordHintVisible and wechatVisible
		// in executeBindings; id 2 is cast to the form binding.
		switch (localFieldId) {
			case 0 :
				return onFirstFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
			case 1 :
				return onSecondFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
			case 2 :
				return onFormChanged((ContainerAccountLoginFormBinding) object, fieldId);
		}
		return false;
	}
	private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> firstObservableField, int fieldId) {
		// Only fieldId 0 counts as a change; returning true reports that a rebind is needed, and
		// false ignores the event.
		switch (fieldId) {
		case 0: {
				synchronized(this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onSecondFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> secondObservableField, int fieldId) {
		switch (fieldId) {
		case 0: {
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	/**
	 * A form change sets bit 0x4 on the same lock-guarded field as the other callbacks.
	 */
	private boolean onFormChanged(com.ss.android.learning.databinding.ContainerAccountLoginFormBinding form, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5858, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5858, new Class[0], Void.TYPE);
			return;
		}
		// The copy is taken and the field cleared in one locked step, so changes arriving mid-pass
		// set fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.ss.android.learning.containers.account.interfaces.ProfileClickListener presenter = this.loginViewModel;
		com.ss.android.learning.containers.account.login.LoginViewModel viewModel = this.accountViewModel;
		SecondaryClickListener viewModelOnCloseClickPresenterAndroidViewViewOnClickListener = null;
		PrimaryClickListener viewModelOnHideKeyboardClickPresenterAndroidViewViewOnClickListener = null;
		java.lang.Boolean viewModelPasswordHintVisibleGet = null;
		boolean viewModelPasswordHintVisibleViewDataBindingSafeUnbox = false;
		boolean viewModelWechatVisibleViewDataBindingSafeUnboxViewModelPasswordHintVisibleViewDataBindingSafeUnbox = false;
		androidx.databinding.ObservableField<java.lang.Boolean> viewModelPasswordHintVisible = null;
		boolean viewModelWechatVisibleViewModelPasswordHintVisiblePagesIntVISIBLEIntGONE0x0 = false;
		java.lang.Boolean viewModelWechatVisibleViewDataBindingSafeUnbox = null;
		androidx.databinding.ObservableField<java.lang.Boolean> viewModelWechatVisible = null;


		// Mask 0x28 is presenter changed or full rebind.
		if ((dirtyFlags & 0x28L) != 0) {
			// With a null presenter both locals stay null, so the container and icon get null
			// listeners, while the cached listener objects keep their previous presenter.
			if (presenter != null) {
				// read presenter::onCloseClick
				viewModelOnCloseClickPresenterAndroidViewViewOnClickListener = ((secondaryClickListener == null) ? (secondaryClickListener = new SecondaryClickListener()) : secondaryClickListener).setPresenter(presenter);
				// read presenter::onHideKeyboardClick
				viewModelOnHideKeyboardClickPresenterAndroidViewViewOnClickListener = ((primaryClickListener == null) ? (primaryClickListener = new PrimaryClickListener()) : primaryClickListener).setPresenter(presenter);
			}
		}
		// Mask 0x33 is either observable, the view model, or a full rebind.
		if ((dirtyFlags & 0x33L) != 0) {

				if (viewModel != null) {
					// read viewModel.passwordHintVisible
					viewModelPasswordHintVisible = viewModel.passwordHintVisible;
				}
				// Registering id 0 moves observation to the current observable, or drops it when
				// null, so later changes reach onFirstFieldChanged.
				updateRegistration(0, viewModelPasswordHintVisible);


				if (viewModelPasswordHintVisible != null) {
					// read viewModel.passwordHintVisible.get()
					viewModelPasswordHintVisibleGet = viewModelPasswordHintVisible.get();
				}
				// read ViewDataBinding.safeUnbox(viewModel.passwordHintVisible.get())
				viewModelPasswordHintVisibleViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelPasswordHintVisibleGet);
			// The hint value sets branch bit 0x80 when true and 0x40 otherwise. Only 0x80 gates
			// the wechatVisible block, so wechat is read and observed just while the hint is true.
			if((dirtyFlags & 0x33L) != 0) {
				if(viewModelPasswordHintVisibleViewDataBindingSafeUnbox) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			// Banner visibility is the hint negated: true gives false, and false or null gives
			// true, since safeUnbox turns null into false.
			if ((dirtyFlags & 0x31L) != 0) {
				// read !viewModelPasswordHintVisibleViewDataBindingSafeUnbox
				viewModelWechatVisibleViewModelPasswordHintVisiblePagesIntVISIBLEIntGONE0x0 = viewModelPasswordHintVisibleViewDataBindingSafeUnbox ? false : true;
			}
		}
		// When this block is skipped, viewModelWechatVisibleViewDataBindingSafeUnbox stays null,
		// but the icon expression below only reads it when the hint is true.
		if ((dirtyFlags & 0x80L) != 0) {

				if (viewModel != null) {
					// read viewModel.wechatVisible
					viewModelWechatVisible = viewModel.wechatVisible;
				}
				updateRegistration(1, viewModelWechatVisible);


				if (viewModelWechatVisible != null) {
					// read viewModel.wechatVisible.get()
					viewModelWechatVisibleViewDataBindingSafeUnbox = viewModelWechatVisible.get();
				}
		}
		// The icon value is computed by tracing the hint and wechatVisible. Hint true with wechat
		// true gives false. Hint true with wechat false or null gives true. Hint false gives true
		// through Boolean.FALSE negated.
		if ((dirtyFlags & 0x33L) != 0) {

				// read ViewDataBinding.safeUnbox(!viewModelPasswordHintVisibleViewDataBindingSafeUnbox ? false : viewModelWechatVisibleViewDataBindingSafeUnbox)
				viewModelWechatVisibleViewDataBindingSafeUnboxViewModelPasswordHintVisibleViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelPasswordHintVisibleViewDataBindingSafeUnbox ? viewModelWechatVisibleViewDataBindingSafeUnbox : java.lang.Boolean.FALSE);
				// read !ViewDataBinding.safeUnbox(!viewModelPasswordHintVisibleViewDataBindingSafeUnbox ? false : viewModelWechatVisibleViewDataBindingSafeUnbox)
				viewModelWechatVisibleViewDataBindingSafeUnboxViewModelPasswordHintVisibleViewDataBindingSafeUnbox = !viewModelWechatVisibleViewDataBindingSafeUnboxViewModelPasswordHintVisibleViewDataBindingSafeUnbox;
		}

		// The presenter goes to each child, and the listeners go on the container and icon; a null
		// listener clears any previous one.
		if ((dirtyFlags & 0x28L) != 0) {
			this.form.setPresenter(presenter);
			this.container.setOnClickListener(viewModelOnHideKeyboardClickPresenterAndroidViewViewOnClickListener);

			this.iconView.setOnClickListener(viewModelOnCloseClickPresenterAndroidViewViewOnClickListener);

			this.platformsBinding.setPresenter(presenter);
			this.agreementBinding.setPresenter(presenter);
		}
		// Loading is set to true only on a full rebind; nothing else in this pass changes it.
		if ((dirtyFlags & 0x20L) != 0) {

			this.form.setLoading(true);
		}
		// Masks 0x30 (view model or full rebind) push the same view model instance into all three
		// children.
		if ((dirtyFlags & 0x30L) != 0) {

			this.form.setViewModel(viewModel);
			this.platformsBinding.setViewModel(viewModel);
			this.agreementBinding.setViewModel(viewModel);
		}
		// Recomputed under the same 0x33 mask as its inputs, so the icon tracks either observable.
		if ((dirtyFlags & 0x33L) != 0) {

			com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.iconView, viewModelWechatVisibleViewDataBindingSafeUnboxViewModelPasswordHintVisibleViewDataBindingSafeUnbox);
		}
		// Mask 0x31 omits 0x2, so a wechatVisible change alone leaves the banner untouched.
		if ((dirtyFlags & 0x31L) != 0) {

			com.ss.android.learning.utils.DataBindingAdapters.setVisibility(this.bannerImage, viewModelWechatVisibleViewModelPasswordHintVisiblePagesIntVISIBLEIntGONE0x0);
		}
		// Children run last, so the values just pushed into them are bound in this same pass.
		executeBindingsOn(form);
		executeBindingsOn(platformsBinding);
		executeBindingsOn(agreementBinding);
	}
	/**
	 * Click listener for the container, forwarding to presenter.onHideKeyboardClick. One instance is
	 * reused across passes; only its presenter is replaced.
	 */
	public static class PrimaryClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

		private com.ss.android.learning.containers.account.interfaces.ProfileClickListener presenter;
        /**
         * Returns null for a null presenter, so the caller installs no listener rather than one
         * that would call a null presenter.
         */
        public PrimaryClickListener setPresenter(com.ss.android.learning.containers.account.interfaces.ProfileClickListener value) {
        	this.presenter = value;
        	return (value == null) ? null : this;
		}
		@Override
        public void onClick(android.view.View arg0) {
			if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5860, new Class[]{View.class}, Void.TYPE)) {
				PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5860, new Class[]{View.class}, Void.TYPE);
				return;
			}
			// Uses the presenter from the most recent setPresenter call on this shared instance.
			presenter.onHideKeyboardClick(arg0); 
		}
	}
	/**
	 * Click listener for the icon, forwarding to presenter.onCloseClick. It is reused the same
	 * way as PrimaryClickListener.
	 */
	public static class SecondaryClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

		private com.ss.android.learning.containers.account.interfaces.ProfileClickListener presenter;
        /**
         * Same contract as the primary listener: null in gives null out, and the instance is
         * reused.
         */
        public SecondaryClickListener setPresenter(com.ss.android.learning.containers.account.interfaces.ProfileClickListener value) {
        	this.presenter = value;
        	return (value == null) ? null : this;
		}
		@Override
        public void onClick(android.view.View arg0) { if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 5859, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 5859, new Class[]{View.class}, Void.TYPE);
            return;
        }
            // Delegates to onCloseClick on the presenter that was current at the last non-null
            // bind.
            presenter.onCloseClick(arg0);
        }
	}

}
