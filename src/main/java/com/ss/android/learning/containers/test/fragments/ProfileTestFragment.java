package com.ss.android.learning.containers.test.fragments;

import com.kymjs.themvp.a.a_2;
import com.ss.android.learning.R;

/**
 * View presenter for ProfileTestActivity, sharing the container_profile_test layout.
 */
public class ProfileTestFragment extends a_2 {

  @Override public int i() {
    return R.layout.container_profile_test;
  }
}
