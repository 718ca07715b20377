/*
 * Shared base for the login containers. onInflated creates a LoginViewModel, passes it to the
 * subclass through bindViewModel, and wires up a string input model. That model's converter
 * updates the view model's flags for each value and then calls the onInputChanged hook. Around
 * this the class provides lazily created loading and auth-code dialogs, toasts, and reset of a
 * number input group that subclasses assign. onInflated must run before any method that touches
 * accountViewModel or inputViewModel, and after dispose the input model is gone.
 */
package com.ss.android.learning.containers.account.views;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.components.dialog.LoadingDialog;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.learning.utils.StringUtils;
import com.ss.android.learning.utils.ViewUtils;

/**
 * Login container base view
 */
public abstract class BaseAccountView<T extends ViewDataBinding> extends BaseBindingFragment<T> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Null until a subclass assigns it; the reset methods check for null before using it.
     */
    protected NumberInputGroup numberInputGroup;

    /**
     * Created in onInflated; getAccountViewModel returns null before that.
     */
    private LoginViewModel accountViewModel;

    /**
     * Set to null in dispose, so getInputText and setInputText must not be called afterwards.
     */
    private BindableStringViewModel inputViewModel;

    /**
     * Created on first use by getLoadingDialog and then reused.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created on first use by getAuthCodeDialog. hasAuthCodeDialog and dismissAuthCodeDialog read
     * this field directly, so they never create the dialog.
     */
    private AuthCodeConfirmDialog authCodeDialog;

    @Override
    public void onInflated() {
        if(PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2138, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2138, new Class[0], Void.TYPE);
        } else {
            accountViewModel = new LoginViewModel();
            // The subclass receives the model before the input model and the initial flag values
            // below are filled in.
            bindViewModel(accountViewModel);
            inputViewModel = new BindableStringViewModel();
            inputViewModel.setConverter(new BindableStringViewModel.Converter2<String>() {

                public static ChangeQuickRedirect changeRedirect;

                // Keeps the view model flags in step with the typed phone number
                @Override
                public String convert(String value) {
                    if (!PatchProxy.isSupport(new Object[]{value}, this, changeRedirect, false, 2156, new Class[]{String.class}, String.class)) {
                        // While loginEnabled is true, agreementChecked follows whether
                        // StringUtils.isPhoneNumber accepts the value. A matching value while the
                        // flag is false sets it to true, and a later non-matching value sets it
                        // back to false. When loginEnabled is false, the flag is left untouched.
                        boolean loginEnabled = accountViewModel.agreementChecked.get();
                        boolean matched = StringUtils.isPhoneNumber(value);
                        boolean changed = accountViewModel.loginEnabled.get();
                        if (matched != loginEnabled && changed) {
                            accountViewModel.agreementChecked.set(matched);
                        }
                        // The clear control is shown for any non-empty value; null and empty both
                        // hide it.
                        accountViewModel.clearVisible.set(value != null && value.length() > 0);
                        // The subclass hook runs after the flags are updated. The value is
                        // returned unchanged, so the converter never rewrites the input.
                        onInputChanged(value);
                        return value;
                    } else {
                        return (String) PatchProxy.accessDispatch(new Object[]{value}, this, changeRedirect, false, 2156, new Class[]{String.class}, String.class);
                    }
                }
            });
            // Exposes the same input model instance through the account model.
            accountViewModel.inputViewModel = inputViewModel;
            // Turns on the agreementChecked sync in the converter above.
            accountViewModel.loginEnabled.set(true);

            // resetAuthCodeLabel sets agreementChecked to true, so the false that follows must
            // come after it for the flag to start cleared. The call also needs the content view,
            // because the label is read through its resources.
            resetAuthCodeLabel();
            accountViewModel.agreementChecked.set(false);
            accountViewModel.loadingVisible.set(false);
            accountViewModel.clearVisible.set(false);
        }
    }

    public abstract void bindViewModel(LoginViewModel viewModel);

    public LoginViewModel getAccountViewModel() {
        return accountViewModel;
    }

    public String getInputText() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2139, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2139, new Class[0], String.class) : inputViewModel.getValue();
    }

    public void setInputText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, 2140, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, 2140, new Class[]{String.class}, Void.TYPE);
        } else {
            inputViewModel.setValue(value);
        }
    }

    public void resetAuthCodeLabel(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2141, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2141, new Class[0], Void.TYPE);
        } else {
            // Reads the string through getContentView's resources, so the content view must
            // already exist.
            accountViewModel.text.set(getContentView().getResources().getString(R.string.send_auth_code_label));
            // Besides restoring the label, this also sets agreementChecked to true.
            accountViewModel.agreementChecked.set(true);
        }
    }

    public void showLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2142, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2142, new Class[0], Void.TYPE);
        } else {
            // The first call creates the dialog on the host context.
            getLoadingDialog().show();
        }
    }

    public void dismissLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2143, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2143, new Class[0], Void.TYPE);
        } else {
            // Goes through the getter, so if no dialog exists yet it creates one before
            // dismissing.
            getLoadingDialog().dismiss();
        }
    }

    private LoadingDialog getLoadingDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2144, new Class[0], LoadingDialog.class)) {
            return (LoadingDialog) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2144, new Class[0], LoadingDialog.class);
        } else {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getHostContext());
            }
            return loadingDialog;
        }
    }

    private AuthCodeConfirmDialog getAuthCodeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2145, new Class[0], AuthCodeConfirmDialog.class)) {
            return (AuthCodeConfirmDialog) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2145, new Class[0], AuthCodeConfirmDialog.class);
        } else {
            if (authCodeDialog == null) {
                authCodeDialog = new AuthCodeConfirmDialog(getHostContext());
            }
            return authCodeDialog;
        }
    }

    public boolean hasAuthCodeDialog() {
        // Tells whether the dialog was ever created, without creating it.
        return authCodeDialog != null;
    }

    public void showAuthCodeDialog(String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{phoneNumber}, this, patchRedirect, false, 2146, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNumber}, this, patchRedirect, false, 2146, new Class[]{String.class}, Void.TYPE);
        } else {
            AuthCodeConfirmDialog authCodeConfirmDialog = getAuthCodeDialog();
            // A null argument keeps the dialog's previous text; otherwise the given phoneNumber is
            // passed to setAuthCode.
            if (phoneNumber != null) {
                authCodeConfirmDialog.setAuthCode(phoneNumber);
            }
            // The input is cleared on every show, so an earlier entry never carries over.
            authCodeConfirmDialog.clearInput();
            authCodeConfirmDialog.show();

            // Posting to the root view runs the keyboard request on a later pass of the main
            // thread's queue, after show() has returned.
            rootView.post(new Runnable() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2157, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2157, new Class[0], Void.TYPE);
                    } else {
                        KeyboardUtils.showSoftInput(getHostContext());
                    }
                }
            });
        }
    }

    public void setAuthCodeDialogText(String text){
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, 2147, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, 2147, new Class[]{String.class}, Void.TYPE);
        } else {
            // Null is ignored and the current text stays.
            if (text != null) {
                getAuthCodeDialog().setAuthCode(text);
            }
        }
    }

    public void dismissAuthCodeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2148, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2148, new Class[0], Void.TYPE);
        } else {
            // Does nothing if the dialog was never created.
            if (authCodeDialog != null) {
                authCodeDialog.clearInput();
                authCodeDialog.dismiss();
            }
        }
    }

    public String getAuthCodeDialogText(){
        // Creates the dialog if it does not exist yet, then returns its current input.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2149, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2149, new Class[0], String.class) : getAuthCodeDialog().getInput();
    }

    public void setAuthCodeConfirmListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 2150, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 2150, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            // The listener is installed as the dialog's close listener.
            getAuthCodeDialog().setCloseListener(listener);
        }
    }

    public void setAuthCodeDialogListeners(View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        if (PatchProxy.isSupport(new Object[]{positiveListener, negativeListener}, this, patchRedirect, false, 2151, new Class[]{View.OnClickListener.class, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{positiveListener, negativeListener}, this, patchRedirect, false, 2151, new Class[]{View.OnClickListener.class, View.OnClickListener.class}, Void.TYPE);
        } else {
            getAuthCodeDialog().setPositiveListener(positiveListener);
            getAuthCodeDialog().setNegativeListener(negativeListener);
        }
    }

    /**
     * Empty hook that the converter calls for every value after the flags are updated.
     * OpenScreenLoginView overrides it.
     */
    public void onInputChanged(String value) {
    }

    public void showToast(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, patchRedirect, false, 2152, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, patchRedirect, false, 2152, new Class[]{String.class}, Void.TYPE);
        } else {
            ViewUtils.showToast(getHostContext(), msg);
        }
    }

    /**
     * Clears the number items and moves focus to the first. Does nothing when no group was
     * assigned.
     */
    public void resetNumberInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2153, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2153, new Class[0], Void.TYPE);
        } else {
            if (numberInputGroup != null) {
                numberInputGroup.clearItems();
            }
        }
    }

    public void focusNumberInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2154, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2154, new Class[0], Void.TYPE);
        } else {
            // Has the same effect as resetNumberInput: it clears the group's items when a group is
            // assigned.
            if (numberInputGroup != null) {
                numberInputGroup.clearItems();
            }
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public void dispose() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2155, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2155, new Class[0], Void.TYPE);
        } else {
            // The base dispose runs before the input model reference is dropped.
            super.dispose();
            inputViewModel = null;
        }
    }
}
