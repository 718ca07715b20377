/*
 * Click callbacks for the confirm dialog's close and confirm controls, each given the tapped view.
 */
package com.ss.android.learning.containers.purchasedvip.listener;

import android.view.View;

public interface PurchasedVipDialogListener {
  void onCloseClick(View v);

  void onConfirmClick(View v);
}
