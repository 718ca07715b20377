package com.ss.android.learning.containers.account.interfaces;

import android.view.View;

/**
 * Clicks on the login screens. PopupLoginActivity hands one instance to both its login and
 * auth-code dialogs.
 */
public interface ProfileClickListener {
    void onSendCodeClick(View view);
    void onCloseClick(View view);
    void onHideKeyboardClick(View view);
    void onWechatLoginClick(View view);
    void onAgreementClick(View view);
    void onClearInputClick(View view);
    void onFeedbackClick(View view);
    void onChangeMobileClick(View view);
}
