/*
 * Routable screen that only places a DownloadedFragment in its content container; the fragment
 * does the loading and event handling.
 */
package com.ss.android.learning.containers.bought.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bytedance.router.annotation.RouteUri;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.bought.views.DownloadedView;

@RouteUri
public class DownloadedActivity extends CommonActivity<DownloadedView> {

    @Override
    protected Class<DownloadedView> getViewClass() {
        return DownloadedView.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment(new DownloadedFragment(), R.id.content);
    }
}
