/*
 * Shows the login form in a SimplePopup anchored at the bottom of the screen, instead of in the
 * fragment's own layout. bindViewModel inflates the popup's binding, attaches the view model and
 * builds the popup. It must run before showPopup, hidePopup or isPopupShowing, because each of
 * them reads popupWindow. showPopup also installs a dismiss listener that finishes the host
 * activity, so once the popup has been shown, any dismissal ends the screen, hidePopup included.
 */
package com.ss.android.learning.containers.account.views;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.popup.SimplePopup;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.databinding.ActivityAccountPopupLoginBinding;
import com.ss.android.learning.databinding.ContainerAccountPopupLoginBinding;
import com.ss.android.learning.utils.KeyboardUtils;
import com.ss.android.learning.utils.StatusBarUtil;

public class AccountPopupLoginView extends BaseAccountView<ActivityAccountPopupLoginBinding> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Null until bindViewModel builds it.
     */
    private SimplePopup popupWindow;
    /**
     * Inflated without a parent, and its root becomes the popup content. It is null before
     * bindViewModel, which is also what getPopupBinding returns until then.
     */
    private ContainerAccountPopupLoginBinding popupBinding;

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2205, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2205, new Class[0], Void.TYPE);
        } else {
            // The host activity's status bar is set with false here, where the full-screen login
            // view passes true.
            StatusBarUtil.setStatusBarLightMode(getHostActivity(), false);
        }
    }

    public void showPopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2206, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2206, new Class[0], Void.TYPE);
        } else {
            // The content view supplies the window to attach to. Gravity.BOTTOM with zero offsets
            // places the popup flush with the bottom of the screen.
            popupWindow.showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
            // The listener is installed after the popup is shown and is replaced on each call.
            // From then on, every dismissal finishes the host activity.
            popupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2211, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2211, new Class[0], Void.TYPE);
                    } else {
                        getHostActivity().finish();
                    }
                }
            });
        }
    }

    @Override
    public void bindViewModel(LoginViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, 2207, new Class[]{LoginViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, 2207, new Class[]{LoginViewModel.class}, Void.TYPE);
        } else {
            // A null parent with attachToParent false leaves the root unattached, so it can be
            // handed to the popup builder below.
            popupBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getHostActivity()), R.layout.container_account_popup_login, null, false);
            popupBinding.setPresenter(viewModel);
            // Gives the popup form's group to the base class reset methods.
            numberInputGroup = popupBinding.loginForm.numberInputGroup;
            // The popup is built here rather than in initView, so it exists only after the
            // subclass receives the view model from onInflated.
            popupWindow = new SimplePopup.Builder(getHostActivity())
                    .setContentView(popupBinding.getRoot())
                    .setSize(WindowManager.LayoutParams.MATCH_PARENT, getPopupHeight())
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setAnimationStyle(R.style.PopupActivityAnim)
                    .setDimBackground(true)
                    .build();
        }
    }

    public ContainerAccountPopupLoginBinding getPopupBinding() {
        return popupBinding;
    }

    public void hidePopup() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2208, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2208, new Class[0], Void.TYPE);
        } else {
            // The keyboard is hidden only when an input method is active. Dismissing afterwards
            // fires the listener from showPopup, which finishes the host activity.
            if (KeyboardUtils.isInputMethodActive(getHostActivity())) {
                KeyboardUtils.hideSoftInput(getHostActivity());
            }
            popupWindow.dismiss();
        }
    }

    public boolean isPopupShowing() {
        // Reads the live PopupWindow state. It fails if called before bindViewModel, because
        // popupWindow is still null then.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2209, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2209, new Class[0], Boolean.TYPE)).booleanValue() : this.popupWindow.getPopupWindow().isShowing();
    }

    // Tall screens (height at least twice the width) get a shorter popup
    private int getPopupHeight() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2210, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2210, new Class[0], Integer.TYPE)).intValue();
        }
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including the system bars.
        getHostActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float popupRatio = 0.95F;
        int screenHeight = dm.heightPixels;
        // Example: 1080x2340 gives a ratio of about 2.17, so 0.8 applies and the height is 1872.
        // 1080x1920 gives about 1.78, which keeps 0.95 and yields 1824 after the cast truncates.
        if (((float) screenHeight) / ((float) dm.widthPixels) >= 2.0F) {
            popupRatio = 0.8F;
        }
        return (int) (((float) screenHeight) * popupRatio);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_popup_login;
    }
}
