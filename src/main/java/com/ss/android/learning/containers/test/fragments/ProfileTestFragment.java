/*
 * View delegate for ProfileTestActivity, sharing the container_profile_test layout with
 * ProfileContainerTestFragment.
 */
package com.ss.android.learning.containers.test.fragments;

import com.kymjs.themvp.view.AppDelegate;
import com.ss.android.learning.R;

public class ProfileTestFragment extends AppDelegate {

  @Override public int getRootLayoutId() {
    return R.layout.container_profile_test;
  }
}
