/*
 * Click callbacks the result dialog implements and hands to its binding.
 */
package com.ss.android.learning.containers.redemption.listeners;

import android.view.View;

public interface RedeemItem {
    void onDismissClick(View view);

    void onGoodsClick(View view);
}
