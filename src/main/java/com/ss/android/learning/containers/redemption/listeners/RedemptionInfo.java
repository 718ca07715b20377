/*
 * Click handlers the redemption activity implements and binds to its page layout.
 */
package com.ss.android.learning.containers.redemption.listeners;

import android.view.View;

public interface RedemptionInfo {
    void goRedemptionHistory(View view);

    void onRedeem(View view);
}
