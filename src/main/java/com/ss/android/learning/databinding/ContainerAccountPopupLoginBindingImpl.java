/*
 * Binds a popup login layout: a root LinearLayout that includes a login form, a platforms section
 * and an agreement section, each with its own child binding. The handler and presenter setters
 * store the value, set a dirty bit and request a rebind. executeBindings reads and clears those
 * bits, then pushes the handler and presenter down to the children. Invalidation, pending checks
 * and the lifecycle owner all fan out to the three children, and root clicks reach the handler
 * through one reused LoginClickListener.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.login.LoginViewModel;

public class ContainerAccountPopupLoginBindingImpl extends ContainerAccountPopupLoginBinding {
  public static ChangeQuickRedirect quickRedirect;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a login form change, 0x2 a new handler, 0x4 a new presenter and 0x8 a full
   * invalidate; the constructor's invalidateAll replaces the initial all-ones value with 0x8.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final ContainerLoginPlatformsBinding platformsBinding;

  @Nullable
  private final ContainerLoginAgreementBinding agreementBinding;

  /**
   * Created the first time a non-null handler is bound and reused afterwards, so later handler
   * changes only swap the handler it forwards to.
   */
  private LoginClickListener clickListener;


  static {
    // Four binding slots are used: slot 0 is the root, and its includes fill slots 1 to 3 with the
    // form, platforms and agreement bindings in that order, which the constructor's indexes depend
    // on.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0,
        new String[] {"container_account_login_form", "container_login_platforms", "container_login_agreement"},
        new int[] {1, 2, 3},
        new int[] {R.layout.container_account_login_form,
            R.layout.container_login_platforms,
            R.layout.container_login_agreement });

    sViewsWithIds = null;
  }

  public ContainerAccountPopupLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContainerAccountPopupLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable local field is declared; field 0 is the login form binding taken from slot 1,
    // which onFieldChange relies on.
    super(bindingComponent, root, 1
        , (com.ss.android.learning.databinding.ContainerAccountLoginFormBinding) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.platformsBinding = (ContainerLoginPlatformsBinding) bindings[2];
    // Contained bindings route their rebind requests through this binding.
    setContainedBinding(this.platformsBinding);
    this.agreementBinding = (ContainerLoginAgreementBinding) bindings[3];
    setContainedBinding(this.agreementBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The same PatchProxy check opens every overridden method of this binding; when it reports
    // support, the call is dispatched and the body is skipped.
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5891, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5891, new Class[0], Void.TYPE);
      return;
    }
    synchronized(this) {
        // 0x8 falls inside both masks 0xa and 0xc, so the next executeBindings runs every branch
        // and also resets loading.
        mDirtyFlags = 0x8L;
    }
    loginForm.invalidateAll();
    platformsBinding.invalidateAll();
    agreementBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5892, new Class[0], Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5892, new Class[0], Boolean.TYPE);
    }
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked only once this binding's own mask is zero, and the first child with
    // pending work ends the search.
    if (loginForm.hasPendingBindings()) {
      return true;
    }
    if (this.platformsBinding.hasPendingBindings()) {
      return true;
    }
    if (this.agreementBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 5893, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, quickRedirect, false, 5893, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
    }
    boolean variableSet = true;
    // Id 23 goes to setHandler and id 117 to setPresenter; any other id returns false.
    if (23 == variableId) {
      setHandler((ProfileClickListener) variable);
    }
    else if (117 == variableId) {
      setPresenter((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable ProfileClickListener Handler) {
    if (PatchProxy.isSupport(new Object[]{Handler}, this, quickRedirect, false, 5894, new Class[]{ProfileClickListener.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Handler}, this, quickRedirect, false, 5894, new Class[]{ProfileClickListener.class}, Void.TYPE);
      return;
    }
    this.handler = Handler;
    synchronized(this) {
        // OR-ing keeps bits from earlier calls that have not been executed yet.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable LoginViewModel Presenter) {
    if (PatchProxy.isSupport(new Object[]{Presenter}, this, quickRedirect, false, 5895, new Class[]{LoginViewModel.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Presenter}, this, quickRedirect, false, 5895, new Class[]{LoginViewModel.class}, Void.TYPE);
      return;
    }
    this.presenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, quickRedirect, false, 5896, new Class[]{LifecycleOwner.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, quickRedirect, false, 5896, new Class[]{LifecycleOwner.class}, Void.TYPE);
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    loginForm.setLifecycleOwner(lifecycleOwner);
    platformsBinding.setLifecycleOwner(lifecycleOwner);
    agreementBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 5897, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 5897, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
    }
    // Only local field 0, the login form, is observed; its field id 0 sets bit 0x1 and returns
    // true, which the base class treats as a reason to rebind.
    switch (localFieldId) {
      case 0 :
        return onLoginFormChange((ContainerAccountLoginFormBinding) object, fieldId);
    }
    return false;
  }
  private boolean onLoginFormChange(ContainerAccountLoginFormBinding LoginForm, int fieldId) {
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
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 5898, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 5898, new Class[0], Void.TYPE);
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask under the lock lets setters that run meanwhile mark bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProfileClickListener handler = this.handler;
    LoginViewModel presenter = this.presenter;
    LoginClickListener handlerOnClickInAnonymousClassPopupLogoincomeQqDependentInPopupLogoincomeQqWechatInPopupLogo = null;

    // Mask 0xa is handler (0x2) or full invalidate (0x8). For example, after only setHandler the
    // flags are 0x2, so 0x2 & 0xa runs this branch while 0x2 & 0xc = 0 skips the presenter branch.
    long dirtyFlagsAndeff = dirtyFlags & 0xaL;
    if (dirtyFlagsAndeff != 0) {
      // With a null handler the local listener stays null, so the root's click listener is cleared
      // below.
      if(handler != null) {
        // read handler::onHideKeyboardClick
        if(this.clickListener == null) {
          this.clickListener = new LoginClickListener();
        }
        handlerOnClickInAnonymousClassPopupLogoincomeQqDependentInPopupLogoincomeQqWechatInPopupLogo = this.clickListener.withHandler(handler);
      }
    }
    // Mask 0xc is presenter (0x4) or full invalidate (0x8).
    long dirtyFlagsAndeffLoginVM = dirtyFlags & 0xcL;

    if (dirtyFlagsAndeff != 0) {

      // The children receive the handler, not the presenter, through setPresenter.
      loginForm.setPresenter(handler);
      this.rootLayout.setOnClickListener(handlerOnClickInAnonymousClassPopupLogoincomeQqDependentInPopupLogoincomeQqWechatInPopupLogo);
      platformsBinding.setPresenter(handler);
      agreementBinding.setPresenter(handler);
    }
    // Loading is reset only on a full invalidate, not on handler or presenter changes.
    if ((dirtyFlags & 0x8L) != 0) {

      this.loginForm.setLoading(false);
    }
    if (dirtyFlagsAndeffLoginVM != 0) {

      loginForm.setViewModel(presenter);
      platformsBinding.setViewModel(presenter);
      agreementBinding.setViewModel(presenter);
    }
    // Running the children last applies the values just pushed into them in the same pass.
    executeBindingsOn(loginForm);
    executeBindingsOn(platformsBinding);
    executeBindingsOn(agreementBinding);
  }
  // Listener Stub Implementations
  public static class LoginClickListener implements android.view.View.OnClickListener{
    public static ChangeQuickRedirect quickRedirect;

    private ProfileClickListener handler;

    /**
     * Returns null for a null handler so that no listener is installed; otherwise returns this
     * same instance.
     */
    public LoginClickListener withHandler(ProfileClickListener value) {
      this.handler = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      if (PatchProxy.isSupport(new Object[]{arg0}, this, quickRedirect, false, 5899, new Class[]{android.view.View.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{arg0}, this, quickRedirect, false, 5899, new Class[]{android.view.View.class}, Void.TYPE);
        return;
      }
      // Within this binding the listener is installed only after withHandler received a non-null
      // handler.
      handler.onHideKeyboardClick(arg0);
    }
  }
}
