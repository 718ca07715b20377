/*
 * Test screen reached through the bought-test route. It shows the container_profile_test layout
 * through ProfileContainerTestFragment and puts a SubscribeTabFragment in the view with id
 * content.
 */
package com.ss.android.learning.containers.test.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.subscribe.activities.SubscribeTabFragment;
import com.ss.android.learning.containers.test.fragments.ProfileContainerTestFragment;

@RouteUri({"//app/bought-test"})
public class BoughtTestActivity extends CommonActivity<ProfileContainerTestFragment> {
  public static ChangeQuickRedirect patchRedirect;
  // Tells the CommonActivity base which view class to use.
  @Override public Class<ProfileContainerTestFragment> getViewClass() {
    return ProfileContainerTestFragment.class;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 4813, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 4813, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. A fresh fragment is added on every onCreate, including recreation
    // from saved state.
    addFragment(new SubscribeTabFragment(), R.id.content);
  }


}
