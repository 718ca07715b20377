package com.ss.android.learning.containers.account.views;

import com.kymjs.themvp.view.AppDelegate;
import com.ss.android.learning.R;

/**
 * Its only override, getRootLayoutId(), returns the account authority index layout.
 */
public class AccountAuthorityIndex extends AppDelegate {
    @Override
    public int getRootLayoutId() {
        return R.layout.account_authority_index;
    }
}
