/*
 * Runs the popup-style login screen on top of BaseLoginActivity. initData sets the title from
 * fromSource. Gaining window focus shows the view's popup if it is not already showing, and finish
 * hides that popup before closing. setClickListener binds one ProfileClickListener to both the
 * screen binding and the popup binding. Each override except getViewClass first asks PatchProxy
 * whether a replacement is registered; if so, it dispatches there and returns without running its
 * own body.
 */
package com.ss.android.learning.containers.account.activities;

import android.text.TextUtils;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.account.LoginTitles;
import com.ss.android.learning.containers.account.interfaces.ProfileClickListener;
import com.ss.android.learning.containers.account.views.AccountPopupLoginView;
import com.ss.android.learning.utils.KeyboardUtils;

/**
 * Login activity whose UI is an AccountPopupLoginView; it always closes with the popup enter and exit
 * animations.
 */
@RouteUri({"//app/account/PopupGetUser"})
public class PopupLoginActivity extends BaseLoginActivity<AccountPopupLoginView> {
    // Static hook handed to every PatchProxy check in this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Class<AccountPopupLoginView> getViewClass() {
        return AccountPopupLoginView.class;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2026, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2026, new Class[0], void.class);
            return;
        }
        super.initData();
        // The heading is chosen by LoginTitles from fromSource, so a different source gives a
        // different title. It is set only after the base initData has run.
        viewModel.title.set(LoginTitles.getTitle(fromSource));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2027,
                new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2027,
                    new Class[]{boolean.class}, void.class);
            return;
        }
        super.onWindowFocusChanged(hasFocus);
        // The popup is shown only while the window has focus and the activity is not finishing, so
        // a closing screen does not reopen it. The isPopupShowing check keeps repeated focus gains
        // from showing it twice.
        if (hasFocus && !isFinishing()) {
            if (!viewDelegate.isPopupShowing()) {
                viewDelegate.showPopup();
            }
        }
    }
    
    @Override
    public void setClickListener(ProfileClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2028,
                new Class[]{ProfileClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 2028,
                    new Class[]{ProfileClickListener.class}, void.class);
            return;
        }
        // The screen and its popup get the same listener, so option clicks are handled in one place
        // whichever part was clicked.
        viewDelegate.getBinding().setLoginHandler(listener);
        viewDelegate.getPopupBinding().setHandler(listener);
    }

    @Override
    public void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2029, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2029, new Class[0], void.class);
            return;
        }
        // With no loginFrom the normal listeners are attached; any non-empty loginFrom closes the
        // screen at once instead.
        if (TextUtils.isEmpty(loginFrom)) {
            super.initListeners();
        } else {
            finish();
        }
    }


    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2030, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2030, new Class[0], void.class);
            return;
        }
        // The popup is hidden first so it is not left up when the activity goes. The transition
        // override follows super.finish, which is where Android applies it.
        if (viewDelegate.isPopupShowing()) viewDelegate.hidePopup();
        super.finish();
        overridePendingTransition(R.anim.popup_activity_anim_in, R.anim.popup_activity_anim_out);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2031, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2031, new Class[0], void.class);
            return;
        }
        super.onPause();
        // The soft keyboard is hidden whenever the screen leaves the foreground.
        KeyboardUtils.hideSoftInput(this);
    }
}
