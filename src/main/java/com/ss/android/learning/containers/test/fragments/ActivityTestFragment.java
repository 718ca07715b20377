/*
 * View delegate for TestActivity, supplying the activity_test layout as its root view.
 */
package com.ss.android.learning.containers.test.fragments;

import com.kymjs.themvp.view.AppDelegate;
import com.ss.android.learning.R;

public class ActivityTestFragment extends AppDelegate {
  @Override public int getRootLayoutId() {
    return R.layout.activity_test;
  }
}
