package com.ss.android.learning.containers.bought.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ss.android.learning.containers.bought.impression.BoughtCourseListExposureTracker;
import com.ss.android.learning.containers.bought.tracking.event.EventLogger;
import com.ss.android.learning.containers.bought.views.BoughtView;
import com.ss.android.learning.containers.main.fragment.TabFragment;
import com.ss.android.learning.databinding.BoughtHeaderBinder;

public class BoughtFragment extends TabFragment<BoughtView> {

    /**
     * Indexed by pager position, so the order must match the pages and the header's selectTab(0)
     * and selectTab(1). Any position outside 0..1 throws.
     */
    public String[] tabNames = new String[]{"subscribe", "download"};
    protected BoughtCourseListExposureTracker impressionTracker;
    protected EventLogger eventLogger = new EventLogger();
    /**
     * Kept so that a visibility set before the view exists is applied in onViewCreated.
     */
    protected boolean visible;

    @Override
    protected Class<BoughtView> getViewClass() {
        return BoughtView.class;
    }

    @Override
    public void t() {
        super.t();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        impressionTracker = new BoughtCourseListExposureTracker();
        // The tracker exists only from onCreate on, so the callbacks below null-check it.
        addLifecycleObserver(impressionTracker, -1);
    }

    @Override
    public void b(boolean isVisibleToUser) {
        super.b(isVisibleToUser);
        if (viewDelegate != null) {
            viewDelegate.setUserVisible(isVisibleToUser);
        }
    }

    /**
     * 子类改写该方法绑定View通知事件的监听
     */
    @Override
    protected void bindViewListeners() {
        super.bindViewListeners();
        ((BoughtHeaderBinder) viewDelegate.getBinding()).setOnSubscribeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.selectTab(0);
            }
        });
        ((BoughtHeaderBinder) viewDelegate.getBinding()).setOnDownloadClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.selectTab(1);
            }
        });
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header takes the cached visibility here because setFragmentVisible may have run
        // while viewDelegate was null.
        viewDelegate.setupPager(m(), mEventBus, null);
        ((BoughtHeaderBinder) viewDelegate.getBinding()).setVisible(visible);
        viewDelegate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mView.selectTab(position);
                onTabSelected(position);
                if (impressionTracker != null) {
                    // Clears the previous tab's impressions before the tab name changes.
                    impressionTracker.resetImpressions();
                    impressionTracker.setTabName(tabNames[position]);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setFragmentVisible(boolean visible) {
        this.visible = visible;
        if (viewDelegate != null) {
            ((BoughtHeaderBinder) viewDelegate.getBinding()).setVisible(visible);
        }
    }

    @Override
    public void a(boolean hidden) {
        super.a(hidden);
        if (impressionTracker != null) {
            impressionTracker.setHidden(hidden);
        }
    }

    /**
     * Logs which tab was entered; index must be a valid tabNames position.
     */
    protected void onTabSelected(Integer index) {
        if (tabNames == null) {
            return;
        }
        String tabName = tabNames[index];
        eventLogger.setEvent("purchased_enter_tab").put("tab_name", tabName).send();

    }
}
