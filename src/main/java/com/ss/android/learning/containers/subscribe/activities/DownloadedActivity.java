/*
 * Activity reached through the "//downloaded" route. onCreate lets CommonActivity set up and calls
 * resetState, then places a new DownloadedFragment, flagged with setMine(true), into the
 * R.id.content container. onResume refreshes the player view through AudioPlayHelper. getViewClass
 * gives CommonActivity DownloadedContainerFragment as its view class. onCreate and onResume both
 * start with a PatchProxy check that hands the call to a Robust patch when one applies.
 */
package com.ss.android.learning.containers.subscribe.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.subscribe.views.DownloadedContainerFragment;
import com.ss.android.learning.helpers.AudioPlayHelper;

@RouteUri({"//downloaded"})
public class DownloadedActivity extends CommonActivity<DownloadedContainerFragment> {
    // Read by both PatchProxy.isSupport checks in this class.
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Class<DownloadedContainerFragment> getViewClass() {
        return DownloadedContainerFragment.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 4551, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 4551, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        resetState();

        DownloadedFragment df = new DownloadedFragment();
        df.setMine(true);

        addFragment(df, R.id.content);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 4552, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 4552, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();

        // The player view is only updated when AudioPlayHelper reports a current audio; otherwise
        // resuming leaves it as it is.
        if (AudioPlayHelper.hasCurrentAudio()) {
            AudioPlayHelper.updatePlayerView(true);
        }
    }
}
