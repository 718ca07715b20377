/*
 * Shows a privacy-agreement alert until the user closes it, coordinated through one shared
 * PopWindow of type USER_PRIVACY_ALERT. show() attaches that popup, then either cancels it or
 * marks it ready. It cancels when the closed_by_user flag is set in the userPrivacyAlert
 * preferences. When handleShow runs, it routes the top activity to this screen. The activity
 * registers itself as the view's PrivacyAlertCallback and opens the agreement or privacy-policy
 * pages on request. On close it records the flag so later show() calls cancel; onDestroy calls
 * close on the shared popup.
 */
package com.ss.android.learning.containers.account.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.popwindowmanager.PopWindowType;
import com.ss.android.learning.common.popwindowmanager.PopWindow;
import com.ss.android.learning.containers.account.interfaces.PrivacyAlertCallback;
import com.ss.android.learning.containers.account.views.UserPrivacyAlertView;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.setting.PreferenceDataManager;

/**
 * 用户隐私协议弹窗
 */
@RouteUri({"//user_privacy_alert"})
public class UserPrivacyAlertActivity extends BaseActivity<UserPrivacyAlertView> implements PrivacyAlertCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

  
    // A single static popup shared by every show() call and every instance of this activity. Its
    // handleShow, when invoked, opens the screen by route on the activity at the top of
    // ActivityStack.
    private static PopWindow<Object> alertPopup = new PopWindow<Object>(PopWindowType.USER_PRIVACY_ALERT) {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleShow(@Nullable Object data) {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 2089, new Class[]{Object.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 2089, new Class[]{Object.class}, void.class);
                return;
            }
            // The route string matches this class's @RouteUri, so the navigation starts
            // UserPrivacyAlertActivity.
            com.bytedance.router.h.a(ActivityStack.getTopActivity(), "//user_privacy_alert").a();
        }
    };

    public static void show() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2082, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2082, new Class[0], void.class);
            return;
        }
        // attach comes before the flag check, so whichever follows, cancel or ready, acts on an
        // attached popup.
        alertPopup.attach();
        SharedPreferences preferences = showLogin();
        // A null preferences object or an absent key counts as not closed, so the alert is
        // offered.
        boolean closedByUser = preferences != null && preferences.getBoolean("closed_by_user", false);
        if (closedByUser) { //关闭了不再弹
            alertPopup.cancel();
            return;
        }
        // The payload is a bare Object; handleShow ignores its data argument.
        alertPopup.ready(new Object());
    }


    @Override
    public Class<UserPrivacyAlertView> getViewClass() {
        return UserPrivacyAlertView.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2083, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2083, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registers this activity for the view's close and link callbacks.
        viewDelegate.setPrivacyListener(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2084, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2084, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        // The shared popup is closed whenever this activity is destroyed, whether through onClose
        // or any other path.
        alertPopup.close();
    }

    @Override
    public void onClose(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2085, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2085, new Class[]{View.class}, void.class);
            return;
        }
        // 下次不再弹
        finish();
        // The flag is written after finish is requested. From then on, show() reads true and
        // cancels every later attempt.
        showLogin().edit().putBoolean("closed_by_user", true).apply();
    }

    @Override
    public void goAgreement(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2086, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2086, new Class[]{View.class}, void.class);
            return;
        }
        // The agreement and privacy-policy links differ only in the page key passed to
        // RouterHelper.openWeb. This activity is not finished, so the alert is still there behind
        // the page.
        RouterHelper.openWeb(this, "agreement", null, null, false, true);
    }

    @Override
    public void goPrivacyPolicy(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2087, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2087, new Class[]{View.class}, void.class);
            return;
        }
        RouterHelper.openWeb(this, "privacy-policy", null, null, false, true);
    }

    // Looks up the userPrivacyAlert SharedPreferences through ServiceLocator. show() and onClose
    // share this one store for the closed_by_user flag.
    private static SharedPreferences showLogin() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2088, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2088, new Class[0],
                    SharedPreferences.class);
        }
        return ServiceLocator.getInstance().getService(PreferenceDataManager.class).getSharedPreferences("userPrivacyAlert");
    }
}
