/*
 * Hosts the subscribe tab as a TabFragment whose view delegate is a SubscribeTabPageFragment, with
 * a PurchasedTabPage presenter added as an extra delegate. Base-class callbacks drive the setup in
 * order: ensureDelegates creates the presenter, initDelegates wires the two header click
 * listeners, and onViewCreated builds the pages and links ViewPager swipes back to the header
 * selection. The selected flag is shared state: onTabStateChanged records it at any time, and
 * onViewCreated applies it once the binding exists, so the status bar is right even if the tab
 * changed before the view was created. Each method first asks PatchProxy whether it handles the
 * call and, if so, dispatches there instead of running its own body.
 */
package com.ss.android.learning.containers.subscribe.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.main.fragment.TabFragment;
import com.ss.android.learning.containers.subscribe.analytics.SubscribeTracker;
import com.ss.android.learning.containers.subscribe.tracking.PurchasedTabPage;
import com.ss.android.learning.containers.subscribe.views.SubscribeTabPageFragment;
import com.ss.android.learning.databinding.SubscribeTabFragmentBinding;

public class SubscribeTabFragment extends TabFragment<SubscribeTabPageFragment> {
    public static ChangeQuickRedirect patchRedirect45;
    public String[] tabTags = new String[]{"subscribe"};
    protected PurchasedTabPage presenter;
    /**
     * Holds the last value from onTabStateChanged so that onViewCreated can apply it to the status
     * bar when the view is created later.
     */
    protected boolean selected;

    protected SubscribeTracker.Builder tabState = new SubscribeTracker.Builder();

    @Override
    public Class<SubscribeTabPageFragment> getViewClass() {
        return SubscribeTabPageFragment.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.isSupport accepts this method id, accessDispatch handles the call and
        // super.onCreate is skipped; otherwise the base lifecycle runs as usual. The same guard
        // opens every method below.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect45, false, 4651, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect45, false, 4651, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public void ensureDelegates(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect45, false, 4652, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect45, false, 4652, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base delegates are set up before the presenter is created. Until this runs,
        // presenter is null, which is why onTabVisibilityChanged checks it.
        super.ensureDelegates(savedInstanceState);
        presenter = new PurchasedTabPage();
        addDelegate(presenter, -1);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect45, false, 4653, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect45, false, 4653, new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect45, false, 4654, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect45, false, 4654, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onHiddenChanged(hidden);
        // The hidden state is forwarded only once a view delegate exists.
        if (viewDelegate != null) {
            viewDelegate.dispatchHiddenChanged(hidden);
        }
    }

    @Override
    public void initDelegates() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect45, false, 4655, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect45, false, 4655, new Class[0], Void.TYPE);
            return;
        }
        // This runs after super.initDelegates so that viewDelegate and its binding are available
        // for the casts below. The binding must be a SubscribeTabFragmentBinding, or the casts
        // throw ClassCastException.
        super.initDelegates();
        ((SubscribeTabFragmentBinding) viewDelegate.getBinding()).setTabClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4660, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4660, new Class[]{View.class}, Void.TYPE);
                } else {
                    // A click on the tab header shows page 0; the page-header listener below shows
                    // page 1.
                    SubscribeTabFragment.this.viewDelegate.selectPage(0);
                }
            }
        });
        ((SubscribeTabFragmentBinding) viewDelegate.getBinding()).setPageClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4661, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4661, new Class[]{View.class}, Void.TYPE);
                } else {
                    SubscribeTabFragment.this.viewDelegate.selectPage(1);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect45, false, 4656, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect45, false, 4656, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The pages are added through the child fragment manager, so their fragments are children
        // of this fragment. messageBus is passed along to them.
        viewDelegate.setupPages(getChildFragmentManager(), messageBus);
        ((SubscribeTabFragmentBinding) viewDelegate.getBinding()).setStatusBarVisible(selected);
        // The status bar was just set from the cached selected flag. This listener keeps the
        // header selection in step with swipes: swiping to the second page calls selectPage(1).
        // Only onPageSelected acts.
        viewDelegate.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPageScrolled(int position, float px, int py) {
            }

            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 4662, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 4662, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // selectPage is called only while viewDelegate is set.
                if (SubscribeTabFragment.this.viewDelegate != null) {
                    SubscribeTabFragment.this.viewDelegate.selectPage(position);
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onTabStateChanged(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect45, false, 4657, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, patchRedirect45, false, 4657, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The flag is stored before the null check, so the value is kept for onViewCreated when
        // the binding does not exist yet.
        this.selected = selected;
        if (viewDelegate != null) {
            ((SubscribeTabFragmentBinding) viewDelegate.getBinding()).setStatusBarVisible(selected);
        }
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect45, false, 4658, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect45, false, 4658, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onTabVisibilityChanged(visible);
        // The presenter is read into a local so that the null check and the call use the same
        // reference. It stays null until ensureDelegates has run.
        PurchasedTabPage presenter = this.presenter;
        if (presenter != null) {
            presenter.setUserVisible(visible);
        }
    }
}
