/*
 * Routed activity for the download detail page, with DownloadDetailFragment as its view class.
 * Creating it resets state. Each resume prepares sliding and reloads the items before the
 * superclass resume runs.
 */
package com.ss.android.learning.containers.downloaded.activities;

import android.os.Bundle;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.containers.downloaded.views.DownloadDetailFragment;

@RouteUri({"//downloadDetail"})
public class DownloadedDetailActivity extends CommonActivity<DownloadDetailFragment> {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Robust patch hook for id 3233; a patched body replaces the whole method, including the
        // super call and the reset.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 3233, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 3233, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Override
    public Class<DownloadDetailFragment> getViewClass() {
        return DownloadDetailFragment.class;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3234, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3234, new Class[0], Void.TYPE);
            return;
        }
        // This runs on every resume, so the list is rebuilt each time the screen comes back to the
        // front.
        viewDelegate.prepareSlide();
        viewDelegate.refreshItems();
        super.onResume();
    }
}
