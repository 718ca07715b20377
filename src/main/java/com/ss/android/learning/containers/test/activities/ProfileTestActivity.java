/*
 * Test screen opened through the profile-test route, which TestActivity's profile button uses. It
 * puts a ProfileFragment in the content view and turns status bar light mode off.
 */
package com.ss.android.learning.containers.test.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.account.activities.ProfileFragment;
import com.ss.android.learning.containers.test.fragments.ProfileTestFragment;
import com.ss.android.learning.utils.StatusBarUtil;

@RouteUri({"//app/account/profile-test"})
public class ProfileTestActivity extends CommonActivity<ProfileTestFragment> {
  public static ChangeQuickRedirect patchRedirect;
  @Override public Class<ProfileTestFragment> getViewClass() {
    return ProfileTestFragment.class;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 4814, new Class[]{Bundle.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 4814, new Class[]{Bundle.class}, Void.TYPE);
      return;
    }
    super.onCreate(savedInstanceState);
    // Like BoughtTestActivity, this adds a new fragment on every onCreate, whether or not saved
    // state exists.
    addFragment(new ProfileFragment(), R.id.content);
    // Runs after the fragment is added. Passing false turns light status bar mode off for this
    // activity.
    StatusBarUtil.setStatusBarLightMode(this, false);
  }
}
