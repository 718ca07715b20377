/*
 * Keeps the login form's views in step with a LoginViewModel, a click presenter and a loading flag
 * through androidx data binding. Setters and field-change callbacks only mark bits in mDirtyFlags
 * and ask for a rebind. executeBindings later copies and clears those bits, reads the model's
 * observable fields, registers listeners on them again and writes only to the views whose bits are
 * set. Derived bits chain the decisions: autoCodeHint and bind mode together choose the primary
 * and secondary texts and the primary color, while loading picks text size, button margin and
 * close-icon visibility. Four small listener classes forward clicks to the presenter and are
 * cached across passes.
 */
package com.ss.android.learning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.containers.account.views.NumberInputGroup;
import com.ss.android.learning.utils.DataBindingAdapters;

import io.reactivex.functions.Function;

/**
 * Binds the login form layout to a LoginViewModel, a ProfileClickListener presenter and a loading
 * flag. autoCodeHint is the model's loginEnabled (phone entry, not code entry) and submitEnabled
 * the model's agreementChecked (sending a code allowed); the binding's own agreementChecked (slot
 * 2 and the locals of that name) holds the model's passwordHintVisible (bind mode). Bits in
 * mDirtyFlags: 0x1 autoCodeHint, 0x2 submitEnabled, 0x4 bind mode, 0x8 text, 0x10 inputViewModel,
 * 0x20 clearVisible, 0x40 title, 0x80 presenter, 0x100 viewModel, 0x200 loading, 0x400 full
 * rebind. Bits above 0x400 are only set inside one executeBindings pass and never stored.
 */
public class ContainerAccountLoginFormBindingImpl extends ContainerAccountLoginFormBinding {
  /**
   * Read by every PatchProxy check in this class. When isSupport reports support for a method's
   * id, the call is handed to accessDispatch with the same arguments, and the method's own body is
   * skipped.
   */
  public static ChangeQuickRedirect patchRedirect;

  /**
   * Both are null, so mapBindings gets no included layouts and no views to find by id alone; all
   * ten entries of the bindings array come from the layout's tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Cached click forwarders. They are created on the first pass that has a non-null presenter, and
   * later passes only point them at the current presenter through setValue, so rebinding allocates
   * nothing new.
   */
  private ActionClickListener mActionClickListener;
  private SendClickListener mSendClickListener;
  private ForwardClickListener mForwardClickListener;
  private ConfirmClickListener mConfirmClickListener;
  // one bit per observed field and variable; the higher bits select branches inside executeBindings
  private long mDirtyFlags = -1;
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Filled from bindings[2] in the constructor; bindings[1] goes to secondaryText.
   */
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final FrameLayout mboundView5;
  @NonNull
  private final ImageView mboundView7;
  @NonNull
  private final TextView mboundView9;

  /**
   * The 10 is the length of the array mapBindings returns, and the private constructor reads
   * indexes 0 through 9 from it.
   */
  public ContainerAccountLoginFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ContainerAccountLoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the number of observable local fields. It matches onFieldChange's cases 0 to 6 and
    // the registration slots that executeBindings passes to updateRegistration.
    super(bindingComponent, root, 7
        , (com.ss.android.learning.containers.account.views.NumberInputGroup) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Once mapBindings has used the binding tags to find the views, each tag is reset to null.
    this.numberInputGroup.setTag(null);
    this.passwordInput.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    // setRootTag links the root view to this binding. invalidateAll then sets the full-rebind bit,
    // so the first executeBindings writes every view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5867, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5867, new Class[0], Void.TYPE);
      return;
    }
    synchronized(this) {
        // Assigning instead of OR-ing loses nothing, because 0x400 is part of every top-level mask
        // tested in executeBindings, so a full pass rewrites every view anyway.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means executeBindings still has work. This includes the -1 the field starts at,
    // which sets every bit.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5868, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, 5868, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
    }
    // Each id is the same one the matching setter passes to notifyPropertyChanged. Any other id is
    // ignored and returns false, which tells the caller that this layout has no such variable.
    boolean variableSet = true;
    if (23 == variableId) {
      setPresenter((ProfileClickListener) variable);
    }
    else if (117 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else if (163 == variableId) {
      // Unboxing a null value throws here, so loading must be given as a non-null Boolean.
      setLoading(((Boolean) variable).booleanValue());
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ProfileClickListener Presenter) {
    if (PatchProxy.isSupport(new Object[]{Presenter}, this, patchRedirect, false, 5869, new Class[]{ProfileClickListener.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{Presenter}, this, patchRedirect, false, 5869, new Class[]{ProfileClickListener.class}, Void.TYPE);
      return;
    }
    // The order is: store, mark 0x80, notify observers of this binding, then schedule a rebind.
    // executeBindings reads mPresenter only when 0x80 or 0x400 is set.
    this.mPresenter = Presenter;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    if (PatchProxy.isSupport(new Object[]{ViewModel}, this, patchRedirect, false, 5870, new Class[]{LoginViewModel.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{ViewModel}, this, patchRedirect, false, 5870, new Class[]{LoginViewModel.class}, Void.TYPE);
      return;
    }
    // 0x100 is part of every model mask in executeBindings. Setting it makes every model-derived
    // view recompute, and the new model's fields are registered again in slots 0 to 6, which
    // replaces the old model's registrations.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Loading) {
    if (PatchProxy.isSupport(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5871, new Class[]{Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(Loading ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 5871, new Class[]{Boolean.TYPE}, Void.TYPE);
      return;
    }
    // 0x200 feeds only the 0x600 block. Changing loading therefore rewrites the secondary text
    // size, the button's top margin and mboundView1's visibility, and nothing else.
    this.mLoading = Loading;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5872, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 5872, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
    }
    // localFieldId is the slot that executeBindings gave to updateRegistration for that field. An
    // unknown slot returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAutoCodeHint((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelAgreementChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelInputViewModel((com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel) object, fieldId);
      case 5 :
        return onChangeViewModelClearVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the whole observable changed. Any other property id returns false and leaves
   * the flags as they are. The six handlers below follow the same rule, each with its own bit.
   */
  private boolean onChangeViewModelAutoCodeHint(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAutoCodeHint, int fieldId) {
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
  private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelAgreementChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgreementChecked, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }
  /**
   * This one watches a BindableStringViewModel instead of an ObservableField. Only an id-0 change
   * sets 0x10, which rebinds passwordInput and, through the 0x515 mask, the primary text.
   */
  private boolean onChangeViewModelInputViewModel(com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel ViewModelInputViewModel, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelClearVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelClearVisible, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
    }
    return false;
  }
  /**
   * 0x40 appears only in the 0x545 mask, so a title change reaches only the secondary text.
   */
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 5873, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 5873, new Class[0], Void.TYPE);
      return;
    }
    // The flags are copied and zeroed under the lock. A change that arrives while this pass runs
    // sets its bit again and triggers a later pass, so it is not lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so the whole pass works from one presenter, one
    // model and one loading value even if a setter runs meanwhile.
    ProfileClickListener presenter = mPresenter;
    LoginViewModel viewModel = mViewModel;
    boolean loading = mLoading;
    ActionClickListener actionClickListener;
    SendClickListener sendClickListener;
    ForwardClickListener forwardClickListener;
    ConfirmClickListener confirmClickListener;
    // 0x480 is presenter or full rebind. With a null presenter all four listeners stay null and
    // are set on the views as null, which removes their click handling.
    if ((dirtyFlags & 0x480L) != 0 && presenter != null) {
      ActionClickListener actionListener = mActionClickListener;
      if (actionListener == null) {
        actionListener = new ActionClickListener();
        mActionClickListener = actionListener;
      }
      // setValue returns the same cached instance, or null when it is given null.
      actionClickListener = actionListener.setValue(presenter);
      SendClickListener sendListener = mSendClickListener;
      if (sendListener == null) {
        sendListener = new SendClickListener();
        mSendClickListener = sendListener;
      }
      sendClickListener = sendListener.setValue(presenter);
      ForwardClickListener forwardListener = mForwardClickListener;
      if (forwardListener == null) {
        forwardListener = new ForwardClickListener();
        mForwardClickListener = forwardListener;
      }
      forwardClickListener = forwardListener.setValue(presenter);
      ConfirmClickListener confirmListener = mConfirmClickListener;
      if (confirmListener == null) {
        confirmListener = new ConfirmClickListener();
        mConfirmClickListener = confirmListener;
      }
      confirmClickListener = confirmListener.setValue(presenter);
    } else {
      confirmClickListener = null;
      actionClickListener = null;
      sendClickListener = null;
      forwardClickListener = null;
    }
    boolean autoCodeHint;
    boolean notAutoCodeHint;
    boolean agreementChecked;
    ObservableField<Boolean> viewModelAgreementChecked;
    Function<String, Boolean> viewModelPhoneValidator;
    Function<String, Boolean> viewModelCodeValidator;
    int submitBackgroundColor;
    Boolean viewModelAgreementCheckedGet;
    int submitTextColor;
    BindableStringViewModel viewModelInputViewModel;
    ObservableField<Boolean> viewModelAutoCodeHint;
    String viewModelTextValue;
    Boolean viewModelAutoCodeHintGet;
    Boolean viewModelClearVisibleGet;
    // 0x57f covers bits 0x1 to 0x40, the model (0x100) and full rebind. If none of these is set,
    // every model-derived local takes the zero or null value from the else branch.
    if ((dirtyFlags & 0x57fL) != 0) {
      // 0x515 is autoCodeHint, bind mode, inputViewModel, model or full rebind, which together are
      // every input to primaryText's text.
      if ((dirtyFlags & 0x515L) != 0) {
        if (viewModel != null) {
          viewModelAutoCodeHint = viewModel.loginEnabled;
        } else {
          viewModelAutoCodeHint = null;
        }
        // Slot 0 now watches the current model's loginEnabled. Passing null drops any earlier
        // registration, so a model that was replaced stops triggering rebinds.
        updateRegistration(0, viewModelAutoCodeHint);
        if (viewModelAutoCodeHint != null) {
          viewModelAutoCodeHintGet = viewModelAutoCodeHint.get();
        } else {
          viewModelAutoCodeHintGet = null;
        }
        // safeUnbox turns a null model, a null field or a null value into false.
        autoCodeHint = ViewDataBinding.safeUnbox(viewModelAutoCodeHintGet);
        // 0x20000000 is only set by the bind-mode block further down, so this choice is made again
        // at the second autoCodeHint read.
        if ((dirtyFlags & 0x20000000L) != 0) {
          if (autoCodeHint) {
            dirtyFlags |= 0x100000L;
          } else {
            dirtyFlags |= 0x80000L;
          }
        }
        if ((dirtyFlags & 0x505L) != 0) {
          if (autoCodeHint) {
            dirtyFlags |= 0x1000000L;
          } else {
            dirtyFlags |= 0x800000L;
          }
        }
        // 0x400000 selects the code-sent primary text and 0x200000 selects the login hint, which
        // re-reads bind mode.
        notAutoCodeHint = !autoCodeHint;
        if ((dirtyFlags & 0x515L) != 0) {
          if (notAutoCodeHint) {
            dirtyFlags |= 0x400000L;
          } else {
            dirtyFlags |= 0x200000L;
          }
        }
      } else {
        viewModelAutoCodeHint = null;
        viewModelAutoCodeHintGet = null;
        autoCodeHint = false;
        notAutoCodeHint = false;
      }
      // 0x502 is submitEnabled, model or full rebind.
      long submitEnabledDirty = dirtyFlags & 0x502L;
      if (submitEnabledDirty != 0) {
        ObservableField<Boolean> viewModelSubmitEnabled;
        if (viewModel != null) {
          viewModelSubmitEnabled = viewModel.agreementChecked;
        } else {
          viewModelSubmitEnabled = null;
        }
        updateRegistration(1, viewModelSubmitEnabled);
        boolean submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null);
        if (submitEnabledDirty != 0) {
          if (submitEnabled) {
            dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
          } else {
            dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
          }
        }
        // Example: with the model's agreementChecked true, the background is a8 and the text is
        // a1; with it false, they are auth_send_disabled_bg and a1_opacity1. Both colors are
        // resolved against mboundView9's resources.
        submitBackgroundColor = submitEnabled ? getColorFromResource(mboundView9, R.color.a8)
            : getColorFromResource(mboundView9, R.color.auth_send_disabled_bg);
        submitTextColor = submitEnabled ? getColorFromResource(mboundView9, R.color.a1)
            : getColorFromResource(mboundView9, R.color.a1_opacity1);
      } else {
        submitTextColor = 0;
        submitBackgroundColor = 0;
      }
      // 0x545 is autoCodeHint, bind mode, title, model or full rebind. Bind mode is read here
      // because it decides both the secondary text and which login hint the primary text shows.
      if ((dirtyFlags & 0x545L) != 0) {
        if (viewModel != null) {
          viewModelAgreementChecked = viewModel.passwordHintVisible;
        } else {
          viewModelAgreementChecked = null;
        }
        // Slot 2 holds passwordHintVisible. The login-hint block below registers the same field in
        // the same slot again.
        updateRegistration(2, viewModelAgreementChecked);
        if (viewModelAgreementChecked != null) {
          viewModelAgreementCheckedGet = viewModelAgreementChecked.get();
        } else {
          viewModelAgreementCheckedGet = null;
        }
        agreementChecked = ViewDataBinding.safeUnbox(viewModelAgreementCheckedGet);
        if ((dirtyFlags & 0x200000L) != 0) {
          if (agreementChecked) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
        // Outside bind mode 0x20000000 is set, which later picks between title and the auto-code
        // title for secondaryText.
        if ((dirtyFlags & 0x545L) != 0) {
          if (agreementChecked) {
            dirtyFlags |= 0x40000000L;
          } else {
            dirtyFlags |= 0x20000000L;
          }
        }
      } else {
        viewModelAgreementCheckedGet = null;
        viewModelAgreementChecked = null;
        agreementChecked = false;
      }
      // The validators are plain fields with no registration. Replacing them on the model reaches
      // numberInputGroup only after setViewModel or a full rebind.
      if ((dirtyFlags & 0x500L) != 0 && viewModel != null) {
        viewModelCodeValidator = viewModel.codeValidator;
        viewModelPhoneValidator = viewModel.phoneValidator;
      } else {
        viewModelCodeValidator = null;
        viewModelPhoneValidator = null;
      }
      if ((dirtyFlags & 0x508L) != 0) {
        ObservableField<String> viewModelText;
        if (viewModel != null) {
          viewModelText = viewModel.text;
        } else {
          viewModelText = null;
        }
        // Slot 3 watches text, whose value becomes mboundView9's label.
        updateRegistration(3, viewModelText);
        if (viewModelText != null) {
          viewModelTextValue = viewModelText.get();
        } else {
          viewModelTextValue = null;
        }
      } else {
        viewModelTextValue = null;
      }
      if ((dirtyFlags & 0x510L) != 0) {
        if (viewModel != null) {
          viewModelInputViewModel = viewModel.inputViewModel;
        } else {
          viewModelInputViewModel = null;
        }
        // Only the registration happens here. The object itself is handed to passwordInput later,
        // and its string value is read only for the code-sent hint.
        updateRegistration(4, viewModelInputViewModel);
      } else {
        viewModelInputViewModel = null;
      }
      if ((dirtyFlags & 0x520L) != 0) {
        ObservableField<Boolean> viewModelClearVisible;
        if (viewModel != null) {
          viewModelClearVisible = viewModel.clearVisible;
        } else {
          viewModelClearVisible = null;
        }
        // Slot 5 watches clearVisible, whose value sets mboundView7's visibility.
        updateRegistration(5, viewModelClearVisible);
        if (viewModelClearVisible != null) {
          viewModelClearVisibleGet = viewModelClearVisible.get();
        } else {
          viewModelClearVisibleGet = null;
        }
      } else {
        viewModelClearVisibleGet = null;
      }
    } else {
      viewModelCodeValidator = null;
      viewModelClearVisibleGet = null;
      viewModelTextValue = null;
      viewModelInputViewModel = null;
      viewModelPhoneValidator = null;
      submitTextColor = 0;
      viewModelAgreementCheckedGet = null;
      viewModelAgreementChecked = null;
      viewModelAutoCodeHint = null;
      viewModelAutoCodeHintGet = null;
      autoCodeHint = false;
      notAutoCodeHint = false;
      agreementChecked = false;
      submitBackgroundColor = 0;
    }
    // 0x600 is loading or full rebind.
    long loadingDirty = dirtyFlags & 0x600L;
    boolean notLoading;
    float secondaryTextSize;
    float submitMarginTop;
    if (loadingDirty != 0) {
      if (loadingDirty != 0) {
        if (loading) {
          dirtyFlags = dirtyFlags | 0x40000L | 0x10000000L;
        } else {
          dirtyFlags = dirtyFlags | 0x20000L | 0x8000000L;
        }
      }
      // Example: loading true gives login_btn_margin_top, text_size_24 and notLoading false for
      // mboundView1. Loading false gives popup_login_btn_margin_top, text_size_22 and notLoading
      // true.
      submitMarginTop = loading ? mboundView9.getResources().getDimension(R.dimen.login_btn_margin_top)
          : mboundView9.getResources().getDimension(R.dimen.popup_login_btn_margin_top);
      notLoading = !loading;
      secondaryTextSize = loading ? secondaryText.getResources().getDimension(R.dimen.text_size_24)
          : secondaryText.getResources().getDimension(R.dimen.text_size_22);
    } else {
      notLoading = false;
      secondaryTextSize = 0.0f;
      submitMarginTop = 0.0f;
    }
    String loginHint;
    String primaryTextValue;
    // This block runs when the autoCodeHint choice above set 0x200000 (login hint) or 0x400000
    // (code-sent hint). The two come from one if/else, so at most one of them is set in a pass.
    if ((dirtyFlags & 0x600000L) != 0) {
      long loginHintDirty = dirtyFlags & 0x200000L;
      if (loginHintDirty != 0) {
        if (viewModel != null) {
          // With a null model, the local from the bind-mode block is kept; that local is either
          // null or this same field.
          viewModelAgreementChecked = viewModel.passwordHintVisible;
        }
        updateRegistration(2, viewModelAgreementChecked);
        if (viewModelAgreementChecked != null) {
          viewModelAgreementCheckedGet = viewModelAgreementChecked.get();
        }
        agreementChecked = ViewDataBinding.safeUnbox(viewModelAgreementCheckedGet);
        if (loginHintDirty != 0) {
          if (agreementChecked) {
            dirtyFlags |= 0x4000L;
          } else {
            dirtyFlags |= 0x2000L;
          }
        }
        if ((dirtyFlags & 0x545L) != 0) {
          if (agreementChecked) {
            dirtyFlags |= 0x40000000L;
          } else {
            dirtyFlags |= 0x20000000L;
          }
        }
        // Bind mode gives the third-login hint; otherwise the account login hint.
        loginHint = agreementChecked ? primaryText.getResources().getString(R.string.container_login_third_login_hint)
            : primaryText.getResources().getString(R.string.container_account_login_hint);
      } else {
        loginHint = null;
      }
      if ((dirtyFlags & 0x400000L) != 0) {
        if (viewModel != null) {
          viewModelInputViewModel = viewModel.inputViewModel;
        }
        updateRegistration(4, viewModelInputViewModel);
        String inputViewModelValue;
        if (viewModelInputViewModel != null) {
          inputViewModelValue = viewModelInputViewModel.getValue();
        } else {
          inputViewModelValue = null;
        }
        // The code-sent hint is a format string filled with the input view model's current value.
        // When there is no input view model, null is passed as the argument.
        primaryTextValue = String.format(primaryText.getResources().getString(R.string.container_account_login_auto_code_sent_hint), inputViewModelValue);
      } else {
        primaryTextValue = null;
      }
    } else {
      primaryTextValue = null;
      loginHint = null;
    }
    // Net result for primaryText: when autoCodeHint is true it shows the login hint chosen by
    // bind mode, otherwise the code-sent hint.
    if ((dirtyFlags & 0x515L) != 0) {
      if (!notAutoCodeHint) {
        primaryTextValue = loginHint;
      }
    } else {
      primaryTextValue = null;
    }
    // Second read of autoCodeHint, outside bind mode (0x20000000). A true value sets
    // 0x100000, which makes the next block read title.
    long autoCodeTitleDirty = dirtyFlags & 0x20000000L;
    if (autoCodeTitleDirty != 0) {
      if (viewModel != null) {
        viewModelAutoCodeHint = viewModel.loginEnabled;
      }
      updateRegistration(0, viewModelAutoCodeHint);
      if (viewModelAutoCodeHint != null) {
        viewModelAutoCodeHintGet = viewModelAutoCodeHint.get();
      }
      autoCodeHint = ViewDataBinding.safeUnbox(viewModelAutoCodeHintGet);
      if (autoCodeTitleDirty != 0) {
        if (autoCodeHint) {
          dirtyFlags |= 0x100000L;
        } else {
          dirtyFlags |= 0x80000L;
        }
      }
      if ((dirtyFlags & 0x505L) != 0) {
        if (autoCodeHint) {
          dirtyFlags |= 0x1000000L;
        } else {
          dirtyFlags |= 0x800000L;
        }
      }
    }
    // secondaryText is built by three overwrites. Bind mode gives bind_mobile. Otherwise
    // it shows title when autoCodeHint is true and the auto-code title when it is false.
    String secondaryTextValue;
    if ((dirtyFlags & 0x100000L) != 0) {
      ObservableField<String> viewModelTitle;
      if (viewModel != null) {
        viewModelTitle = viewModel.title;
      } else {
        viewModelTitle = null;
      }
      updateRegistration(6, viewModelTitle);
      if (viewModelTitle != null) {
        secondaryTextValue = viewModelTitle.get();
      } else {
        secondaryTextValue = null;
      }
    } else {
      secondaryTextValue = null;
    }
    // 0x505 is autoCodeHint, bind mode, model or full rebind. When the bind-mode block did not
    // run, viewModelAgreementCheckedGet is null and unboxes to false.
    long primaryColorDirty = dirtyFlags & 0x505L;
    int primaryTextColor;
    if (primaryColorDirty != 0) {
      // The text is highlighted only when autoCodeHint and bind mode both hold. Example:
      // true and true give color a10; any other pair gives a2.
      boolean highlightPrimaryText = ViewDataBinding.safeUnbox(Boolean.valueOf(autoCodeHint ? ViewDataBinding.safeUnbox(viewModelAgreementCheckedGet) : false));
      if (primaryColorDirty != 0) {
        if (highlightPrimaryText) {
          dirtyFlags |= 0x4000000L;
        } else {
          dirtyFlags |= 0x2000000L;
        }
      }
      if (highlightPrimaryText) {
        primaryTextColor = getColorFromResource(primaryText, R.color.a10);
      } else {
        primaryTextColor = getColorFromResource(primaryText, R.color.a2);
      }
    } else {
      primaryTextColor = 0;
    }
    // Example outside bind mode with autoCodeHint false: 0x20000000 is set but 0x100000 is not, so
    // title is never read and this line sets the auto-code title. In bind mode 0x20000000 is
    // clear, so any title from above is dropped to null.
    if ((dirtyFlags & 0x20000000L) != 0) {
      if (!autoCodeHint) {
        secondaryTextValue = secondaryText.getResources().getString(R.string.container_login_auto_code_title);
      }
    } else {
      secondaryTextValue = null;
    }
    // Bind mode is applied last. Any pass that rewrites secondaryText replaces the earlier value
    // with bind_mobile when bind mode is true, whatever title or autoCodeHint hold.
    long secondaryTextDirty = dirtyFlags & 0x545L;
    if (secondaryTextDirty != 0) {
      if (agreementChecked) {
        secondaryTextValue = secondaryText.getResources().getString(R.string.container_login_bind_mobile);
      }
    } else {
      secondaryTextValue = null;
    }
    if ((dirtyFlags & 0x501L) != 0) {
      // 0x501 is autoCodeHint, model or full rebind. The first two views get the negation after
      // safeUnbox, while mboundView5 gets the raw Boolean, which may be null when there is no
      // model or value.
      DataBindingAdapters.setVisibility(this.numberInputGroup, Boolean.valueOf(notAutoCodeHint));
      DataBindingAdapters.setVisibility(this.mboundView4, Boolean.valueOf(notAutoCodeHint));
      DataBindingAdapters.setVisibility(this.mboundView5, viewModelAutoCodeHintGet);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      // 0x500 is model or full rebind, the only times the validator locals are filled.
      NumberInputGroup.bindOnInputFinished(this.numberInputGroup, viewModelPhoneValidator);
      NumberInputGroup.bindOnInputChange(this.numberInputGroup, viewModelCodeValidator);
    }
    if ((dirtyFlags & 0x510L) != 0) {
      // bindEditText connects passwordInput to the input view model. A null model is passed
      // through unchanged.
      BindableStringViewModel.bindEditText(this.passwordInput, viewModelInputViewModel);
    }
    if ((dirtyFlags & 0x515L) != 0) {
      // The text and color of primaryText use separate masks. A title change touches neither of
      // them, and an inputViewModel change rewrites the text but not the color.
      TextViewBindingAdapter.setText(this.primaryText, primaryTextValue);
    }
    if ((dirtyFlags & 0x505L) != 0) {
      this.primaryText.setTextColor(primaryTextColor);
    }
    // secondaryTextDirty is the 0x545 mask taken before the text was built, so the text is written
    // exactly when it was recomputed.
    if (secondaryTextDirty != 0) {
      TextViewBindingAdapter.setText(this.secondaryText, secondaryTextValue);
    }
    // Text size, close-icon visibility and button margin depend only on loading, so they change
    // together.
    if ((dirtyFlags & 0x600L) != 0) {
      TextViewBindingAdapter.setTextSize(this.secondaryText, secondaryTextSize);
      DataBindingAdapters.setVisibility(this.mboundView1, Boolean.valueOf(notLoading));
      DataBindingAdapters.setMarginTop(this.mboundView9, submitMarginTop);
    }
    // Mapping: mboundView1 uses send to reach onCloseClick, and mboundView4 uses action to reach
    // onChangeMobileClick. mboundView7 uses forward to reach onClearInputClick, and mboundView9
    // uses confirm to reach onSendCodeClick.
    if ((dirtyFlags & 0x480L) != 0) {
      this.mboundView1.setOnClickListener(sendClickListener);
      this.mboundView4.setOnClickListener(actionClickListener);
      this.mboundView7.setOnClickListener(forwardClickListener);
      this.mboundView9.setOnClickListener(confirmClickListener);
    }
    // 0x520 is clearVisible, model or full rebind. A null value is passed unchanged to
    // setVisibility.
    if ((dirtyFlags & 0x520L) != 0) {
      DataBindingAdapters.setVisibility(this.mboundView7, viewModelClearVisibleGet);
    }
    // 0x508 is text, model or full rebind. Without a model the label is set to null.
    if ((dirtyFlags & 0x508L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView9, viewModelTextValue);
    }
    if ((dirtyFlags & 0x502L) != 0) {
      this.mboundView9.setTextColor(submitTextColor);
      // The button background is drawn through setBorder, using submitBackgroundColor and the
      // container_account_login_btn_radius dimension as the radius argument. The two trailing
      // arguments are passed as null.
      DataBindingAdapters.setBorder(this.mboundView9, Integer.valueOf(submitBackgroundColor),
          Float.valueOf(this.mboundView9.getResources().getDimension(R.dimen.container_account_login_btn_radius)),
          (Integer) null, (Float) null);
    }
  }
    // Listener Stub Implementations
    public static class ActionClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private ProfileClickListener value;
        /**
         * Returns null for a null presenter, so executeBindings sets no listener on the view.
         * Otherwise it returns this same cached instance.
         */
        public ActionClickListener setValue(ProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5874, new Class[]{android.view.View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5874, new Class[]{android.view.View.class}, void.class);
                return;
            }
            // value is read at click time, so a presenter set by a later pass is used without
            // replacing the listener on the view.
            this.value.onChangeMobileClick(arg0);
        }
    }
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private ProfileClickListener value;
        /**
         * Same contract as ActionClickListener.setValue: null in gives null out.
         */
        public ConfirmClickListener setValue(ProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5877, new Class[]{android.view.View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5877, new Class[]{android.view.View.class}, void.class);
                return;
            }
            // Sends the click on mboundView9 to the presenter current at click time.
            this.value.onSendCodeClick(arg0);
        }
    }
    public static class ForwardClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private ProfileClickListener value;
        /**
         * Same contract: the cached instance comes back only for a non-null presenter.
         */
        public ForwardClickListener setValue(ProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5876, new Class[]{android.view.View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5876, new Class[]{android.view.View.class}, void.class);
                return;
            }
            // Forwards the click from mboundView7, the view whose visibility follows clearVisible.
            this.value.onClearInputClick(arg0);
        }
    }
    public static class SendClickListener implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect patchRedirect;
        private ProfileClickListener value;
        /**
         * Same contract: null in gives null out, which clears the click listener on mboundView1.
         */
        public SendClickListener setValue(ProfileClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            if (PatchProxy.isSupport(new Object[]{arg0}, this, patchRedirect, false, 5875, new Class[]{android.view.View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{arg0}, this, patchRedirect, false, 5875, new Class[]{android.view.View.class}, void.class);
                return;
            }
            // Forwards the click from mboundView1, which is shown only while loading is false.
            this.value.onCloseClick(arg0);
        }
    }
}
