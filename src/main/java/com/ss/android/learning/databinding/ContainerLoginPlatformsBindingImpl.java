/*
 * Binds a login row of a LinearLayout root, an ImageView and a TextView to a ProfileClickListener
 * presenter and four Boolean ObservableFields of a LoginViewModel. Setters and field-change
 * callbacks OR bits into the shared dirtyFlags word under the instance lock and request a rebind.
 * executeBindings later takes and clears that word, rereads only the values whose bits are set,
 * and pushes visibility and click listeners to the views. The slot passed to updateRegistration
 * must match the case numbers in onFieldChange. The two nested listener classes forward clicks
 * from the icon and the text to the presenter.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.utils.DataBindingAdapters;

public class ContainerLoginPlatformsBindingImpl extends ContainerLoginPlatformsBinding {
  public static ChangeQuickRedirect patchRedirect;

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable private static final SparseIntArray viewsWithIds = null;

  /**
   * Pending-change bits: 0x1 to 0x8 are loginEnabled, wechatVisible, codeSent and errorVisible,
   * 0x10 the presenter, 0x20 the view model and 0x40 a full invalidation; higher bits are only
   * added to the local copy in executeBindings to record which branch a condition took. Starting
   * at -1 makes every bit read as pending until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;
  @NonNull private final LinearLayout mboundView0;
  @NonNull private final ImageView mboundView1;
  @NonNull private final TextView mboundView2;
  // listeners
  private ContainerLoginPlatformsBindingImpl.LoginClickListener loginClickListener;
  /**
   * Both listeners are created on the first bind with a non-null presenter and then reused;
   * withModel only swaps the presenter they forward to.
   */
  private ContainerLoginPlatformsBindingImpl.PlatformClickListener platformClickListener;

  public ContainerLoginPlatformsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array from the layout, and the private constructor reads
    // slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private ContainerLoginPlatformsBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observable local fields, slots 0 to 3, which match the cases in onFieldChange.
    super(bindingComponent, root, 4);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings sets every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and the
    // body is skipped; the other guarded methods follow the same pattern.
    if (PatchProxy.isSupport(
        new Object[0], this, patchRedirect, false, 6346, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6346, new Class[0], void.class);
      return;
    }
    synchronized (this) {
      // Assigns instead of ORing, because 0x40 lies inside every mask executeBindings tests and so
      // alone forces all values to be reread.
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero means a setter, field change or invalidation has happened since executeBindings
      // last cleared the word.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (PatchProxy.isSupport(
        new Object[] {variableId, variable}, this, patchRedirect, false, 6347, new Class[] {int.class, Object.class}, boolean.class)) {
      return (boolean)
          PatchProxy.accessDispatch(
              new Object[] {variableId, variable}, this, patchRedirect, false, 6347, new Class[] {int.class, Object.class}, boolean.class);
    }
    boolean variableSet = true;
    // 23 selects the presenter and 117 the view model, the same ids the setters pass to
    // notifyPropertyChanged; any other id returns false to signal it was not handled.
    if (23 == variableId) {
      setPresenter((ProfileClickListener) variable);
    } else if (117 == variableId) {
      setViewModel((LoginViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ProfileClickListener Presenter) {
    if (PatchProxy.isSupport(
        new Object[] {Presenter}, this, patchRedirect, false, 6348, new Class[] {ProfileClickListener.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[] {Presenter}, this, patchRedirect, false, 6348, new Class[] {ProfileClickListener.class}, void.class);
      return;
    }
    // Bit 0x10 makes the next pass rebuild both click listeners; a null presenter leaves them
    // null, so the views lose their listeners.
    this.presenter = Presenter;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    if (PatchProxy.isSupport(
        new Object[] {ViewModel}, this, patchRedirect, false, 6349, new Class[] {LoginViewModel.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[] {ViewModel}, this, patchRedirect, false, 6349, new Class[] {LoginViewModel.class}, void.class);
      return;
    }
    // Bit 0x20 is in both the 0x65 and 0x6a masks, so all four view-model fields are reread and
    // re-registered, even when the new model is null.
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (PatchProxy.isSupport(
        new Object[] {localFieldId, object, fieldId},
        this,
        patchRedirect,
        false,
        6350,
        new Class[] {int.class, Object.class, int.class},
        boolean.class)) {
      return (boolean)
          PatchProxy.accessDispatch(
              new Object[] {localFieldId, object, fieldId},
              this,
              patchRedirect,
              false,
              6350,
              new Class[] {int.class, Object.class, int.class},
              boolean.class);
    }
    // localFieldId is the slot given to updateRegistration: 0 loginEnabled, 1 wechatVisible, 2
    // codeSent, 3 errorVisible. Unknown slots return false.
    switch (localFieldId) {
      case 0:
        return onViewModelLoginEnabledChanged((ObservableField<Boolean>) object, fieldId);
      case 1:
        return onViewModelWechatVisibleChanged((ObservableField<Boolean>) object, fieldId);
      case 2:
        return onViewModelCodeSentChanged((ObservableField<Boolean>) object, fieldId);
      case 3:
        return onViewModelErrorVisibleChanged((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Records a loginEnabled change as bit 0x1. This handler and the three below react only to
   * fieldId 0, which ObservableField reports when its value is set, and return true so the change
   * counts.
   */
  private boolean onViewModelLoginEnabledChanged(ObservableField<Boolean> loginEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 is in the 0x6a mask, so icon and text visibility are recomputed.
   */
  private boolean onViewModelWechatVisibleChanged(ObservableField<Boolean> wechatVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 is in the 0x65 mask, so the root visibility is recomputed.
   */
  private boolean onViewModelCodeSentChanged(ObservableField<Boolean> codeSent, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 is in the 0x6a mask, like wechatVisible.
   */
  private boolean onViewModelErrorVisibleChanged(ObservableField<Boolean> errorVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(
        new Object[0], this, patchRedirect, false, 6351, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 6351, new Class[0], void.class);
      return;
    }
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step, so a change arriving during the pass sets
    // fresh bits for the next one and is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Reads the variables once, so the whole pass uses one presenter and one model.
    ProfileClickListener presenter = this.presenter;
    LoginViewModel viewModel = this.viewModel;
    LoginClickListener presenterLoginClick = null;
    PlatformClickListener presenterPlatformClick = null;
    boolean viewModelCodeSentGetBoolean = false;
    boolean errorHidden = false;
    Boolean viewModelLoginEnabledGet = null;
    Boolean viewModelWechatVisibleGet = null;
    boolean iconVisible = false;
    Boolean textVisible = null;
    int rootVisibility = 0;

    // Only a presenter change or a full invalidation rebuilds the listeners. With a null presenter
    // both stay null, and setOnClickListener below clears the views' listeners.
    if ((dirtyFlags & 0x50L) != 0 && presenter != null) {
      if (loginClickListener == null) {
        loginClickListener = new LoginClickListener();
      }
      presenterLoginClick = loginClickListener.withModel(presenter);
      if (platformClickListener == null) {
        platformClickListener = new PlatformClickListener();
      }
      presenterPlatformClick = platformClickListener.withModel(presenter);
    }

    if ((dirtyFlags & 0x6fL) != 0) {

      // Mask 0x65 covers codeSent, loginEnabled, the view model and invalidation, which are the
      // inputs of the root visibility.
      if ((dirtyFlags & 0x65L) != 0) {
        ObservableField<Boolean> viewModelCodeSent = viewModel != null ? viewModel.codeSent : null;
        // Registers codeSent under slot 2 so its changes return through onFieldChange case 2;
        // safeUnbox turns a missing value into false.
        updateRegistration(2, viewModelCodeSent);
        viewModelCodeSentGetBoolean =
            ViewDataBinding.safeUnbox(viewModelCodeSent != null ? viewModelCodeSent.get() : null);

        if ((dirtyFlags & 0x65L) != 0) {
          // Records the codeSent outcome as 0x4000 for true or 0x2000 for false, so later steps
          // can test it from the flags.
          if (viewModelCodeSentGetBoolean) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
      }
      // Mask 0x6a covers errorVisible, wechatVisible, the view model and invalidation, which are
      // the inputs of the icon and text visibility.
      if ((dirtyFlags & 0x6aL) != 0) {
        ObservableField<Boolean> viewModelErrorVisible = viewModel != null ? viewModel.errorVisible : null;
        updateRegistration(3, viewModelErrorVisible);
        // Stores the negation, so a null or false errorVisible gives errorHidden true.
        errorHidden =
            !ViewDataBinding.safeUnbox(viewModelErrorVisible != null ? viewModelErrorVisible.get() : null);

        if ((dirtyFlags & 0x6aL) != 0) {
          // 0x100 and 0x1000 mark the hidden-error branch, and 0x80 and 0x800 the shown-error
          // branch; the 0x1100 test below reads wechatVisible only in the hidden-error branch.
          if (errorHidden) {
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x1000L;
          } else {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x800L;
          }
        }
      }
    }

    // loginEnabled is only read once codeSent is true
    if ((dirtyFlags & 0x4000L) != 0) {
      // Otherwise viewModelLoginEnabledGet stays null, which does not matter because codeSent
      // false already gives INVISIBLE.
      ObservableField<Boolean> viewModelLoginEnabled = viewModel != null ? viewModel.loginEnabled : null;
      updateRegistration(0, viewModelLoginEnabled);
      if (viewModelLoginEnabled != null) {
        viewModelLoginEnabledGet = viewModelLoginEnabled.get();
      }
    }

    // wechatVisible is only read while the error is hidden
    if ((dirtyFlags & 0x1100L) != 0) {
      ObservableField<Boolean> viewModelWechatVisible = viewModel != null ? viewModel.wechatVisible : null;
      updateRegistration(1, viewModelWechatVisible);
      if (viewModelWechatVisible != null) {
        viewModelWechatVisibleGet = viewModelWechatVisible.get();
      }
      if ((dirtyFlags & 0x100L) != 0) {
        // The icon shows the inverse of wechatVisible: errorVisible false and wechatVisible false
        // give iconVisible true.
        iconVisible = !ViewDataBinding.safeUnbox(viewModelWechatVisibleGet);
      }
    }

    // Under this mask the icon and text never both show. An error hides both; with no error,
    // wechatVisible true shows only the text and false shows only the icon. The else value is not
    // applied, since the views are updated only under this same mask.
    if ((dirtyFlags & 0x6aL) != 0) {
      if (!errorHidden) {
        iconVisible = false;
      }
      textVisible = errorHidden ? ViewDataBinding.safeUnbox(viewModelWechatVisibleGet) : false;
    } else {
      iconVisible = false;
    }

    if ((dirtyFlags & 0x65L) != 0) {
      // A null loginEnabled counts as false.
      boolean codeSentAndLoginEnabled =
          ViewDataBinding.safeUnbox(
              Boolean.valueOf(viewModelCodeSentGetBoolean ? ViewDataBinding.safeUnbox(viewModelLoginEnabledGet) : false));

      if ((dirtyFlags & 0x65L) != 0) {
        if (codeSentAndLoginEnabled) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
      // INVISIBLE keeps the row's space while it is hidden. For example, codeSent true and
      // loginEnabled true give VISIBLE. Any other combination gives INVISIBLE.
      rootVisibility = codeSentAndLoginEnabled ? View.VISIBLE : View.INVISIBLE;
    }

    if ((dirtyFlags & 0x65L) != 0) {
      this.mboundView0.setVisibility(rootVisibility);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // The icon forwards to the presenter's onWechatLoginClick and the text forwards to
      // onFeedbackClick.
      this.mboundView1.setOnClickListener(presenterPlatformClick);
      this.mboundView2.setOnClickListener(presenterLoginClick);
    }
    if ((dirtyFlags & 0x6aL) != 0) {
      // Both values are non-null here, because the same mask assigned them above.
      DataBindingAdapters.setVisibility(this.mboundView1, Boolean.valueOf(iconVisible));
      DataBindingAdapters.setVisibility(this.mboundView2, textVisible);
    }
  }

  // Listener Stub Implementations
  public static class PlatformClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private ProfileClickListener model;

    /**
     * Returns this, or null for a null presenter so the view gets no listener; because the
     * instance is shared across passes, it forwards to the presenter given most recently.
     */
    public PlatformClickListener withModel(ProfileClickListener model) {
      this.model = model;
      return model == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      if (PatchProxy.isSupport(
          new Object[] {arg0}, this, patchRedirect, false, 6353, new Class[] {android.view.View.class}, void.class)) {
        PatchProxy.accessDispatch(new Object[] {arg0}, this, patchRedirect, false, 6353, new Class[] {android.view.View.class}, void.class);
        return;
      }
      // model is non-null here: executeBindings calls withModel only with a non-null presenter,
      // and otherwise attaches no listener.
      this.model.onWechatLoginClick(arg0);
    }
  }

  public static class LoginClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private ProfileClickListener model;

    /**
     * Same contract as the platform listener, but the click goes to onFeedbackClick.
     */
    public LoginClickListener withModel(ProfileClickListener model) {
      this.model = model;
      return model == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      if (PatchProxy.isSupport(
          new Object[] {arg0}, this, patchRedirect, false, 6352, new Class[] {android.view.View.class}, void.class)) {
        PatchProxy.accessDispatch(new Object[] {arg0}, this, patchRedirect, false, 6352, new Class[] {android.view.View.class}, void.class);
        return;
      }
      this.model.onFeedbackClick(arg0);
    }
  }
}
