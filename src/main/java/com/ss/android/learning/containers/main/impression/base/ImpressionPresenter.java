/*
 * Binds a fragment's root view to impression tracking when the delegate loads. It needs the
 * manager and group fields set beforehand, the fragment to be a FragmentPresenter, and the root
 * view to implement ImpressionItemView. Impression data is built lazily by the subclass and then
 * cached.
 */
package com.ss.android.learning.containers.main.impression.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.article.common.impression.ImpressionItemView;
import com.bytedance.article.common.impression.ImpressionManager;
import com.bytedance.article.common.impression.ImpressionGroup;
import com.ss.android.learning.common.mvp.FragmentPresenter;
import com.ss.android.learning.common.mvp.SimpleFragmentDelegate;

public abstract class ImpressionPresenter<T> extends SimpleFragmentDelegate {

    protected ImpressionManager impressionManager;
    protected ImpressionGroup impressionTracker;
    protected ImpressionData impressionParams;

    @Override
    public void onLoad() {
        super.onLoad();
        // If any of these is missing, or the fragment reference has been cleared, nothing is bound
        // and no error is raised.
        if (impressionManager != null && impressionTracker != null &&  fragmentRef.get() != null) {
            Fragment fragment = fragmentRef.get();
            if (! (fragment instanceof FragmentPresenter)) {
                return;
            }

            FragmentPresenter theView = (FragmentPresenter) fragment;

            if (theView.getView() != null) {
                View view = theView.getView();
                if (view instanceof ImpressionItemView) {
                    impressionManager.bindImpression(impressionTracker, getImpressionParams(), (ImpressionItemView) view);
                }
            }

        }
    }

    /**
     * createImpressionParams is called at most once while it returns non-null; a null result is
     * retried on the next call.
     */
    public ImpressionData getImpressionParams() {
        if (impressionParams == null) {
            impressionParams = createImpressionParams();
        }
        return impressionParams;
    }

    public abstract ImpressionData createImpressionParams();
}
