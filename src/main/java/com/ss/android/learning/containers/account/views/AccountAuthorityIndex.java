package com.ss.android.learning.containers.account.views;

import com.kymjs.themvp.a.a_2;
import com.ss.android.learning.R;

/**
 * Its only override, i(), returns the account authority index layout.
 */
public class AccountAuthorityIndex extends a_2 {
    @Override
    public int i() {
        return R.layout.account_authority_index;
    }
}
