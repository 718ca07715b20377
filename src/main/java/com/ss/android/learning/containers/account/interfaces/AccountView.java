/*
 * Account view contract with fragment lifecycle: open login for an activity and source, query
 * visibility, dismiss.
 */
package com.ss.android.learning.containers.account.interfaces;

import android.app.Activity;

import com.ss.android.learning.common.mvp.IFragmentLifecycle;

public interface AccountView extends IFragmentLifecycle {
    void openLoginPage(Activity activity, final String fromSource);

    boolean isLoginVisible();

    void dismiss();
}
