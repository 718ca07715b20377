/*
 * Full-screen login container that binds the shared LoginViewModel to its layout, calls
 * setStatusBarLightMode(…, true) on the host, and gives the form's number input group to the base
 * class so that its reset methods can reach it.
 */
package com.ss.android.learning.containers.account.views;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.login.LoginViewModel;
import com.ss.android.learning.databinding.ContainerAccountLoginBinding;
import com.ss.android.learning.utils.StatusBarUtil;

public class AccountLoginView extends BaseAccountView<ContainerAccountLoginBinding> {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void initView() {
        // When PatchProxy reports a patch for this method, the call goes to accessDispatch and the
        // body below is skipped. Most methods in these views are fronted by the same guard.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2170, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2170, new Class[0], Void.TYPE);
        } else {
            StatusBarUtil.setStatusBarLightMode(getHostActivity(), true);
            // Without this assignment, resetNumberInput and focusNumberInput would see null for
            // this layout and return without doing anything.
            this.numberInputGroup = binding.form.numberInputGroup;
        }
    }

    @Override
    public void bindViewModel(LoginViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, 2171, new Class[]{LoginViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, 2171, new Class[]{LoginViewModel.class}, Void.TYPE);
        } else {
            // The model passed in is the one the base class creates in onInflated, so the layout
            // shares it with the base class's converter and reset logic.
            binding.setViewModel(viewModel);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_account_login;
    }
}
