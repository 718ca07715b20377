package com.ss.android.learning.containers.test.fragments;

import com.kymjs.themvp.a.a_2;
import com.ss.android.learning.R;

/**
 * View presenter for TestActivity, inflating activity_test, whose buttons TestActivity binds.
 */
public class ActivityTestFragment extends a_2 {
  @Override public int i() {
    return R.layout.activity_test;
  }
}
