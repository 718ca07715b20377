package com.ss.android.learning.containers.account.interfaces;

import android.view.View;

/**
 * Eight numbered option clicks. PopupLoginActivity hands one instance to both its login and
 * auth-code dialogs.
 */
public interface ProfileClickListener {
    void onClickOption1(View view);
    void onClickOption2(View view);
    void onClickOption3(View view);
    void onClickOption4(View view);
    void onClickOption5(View view);
    void onClickOption6(View view);
    void onClickOption7(View view);
    void onClickOption8(View view);
}
