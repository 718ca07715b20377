/*
 * Callback pair separating a primary and a secondary click on a view.
 */
package com.ss.android.learning.containers.account.interfaces;

import android.view.View;

public interface DualClickListener {

  void onPrimaryClick(View view);

  void onSecondaryClick(View view);
}
