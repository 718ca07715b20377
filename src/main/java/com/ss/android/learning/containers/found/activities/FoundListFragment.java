/*
 * Hosts the discovery list tab: a TabFragment whose view delegate is FoundListFragment2, fed by a
 * FoundPresenter for list data and an ImpressionPresenter for impression tracking. ensureDelegates
 * builds both presenters and wires them into the delegate list and into the view; onViewCreated
 * then turns on header refresh and starts the first load. Between onCreate and onDestroy the
 * fragment is registered on the message bus. While registered, count-down events make the
 * presenter request data again, and login and logout events make the view reload. Each method
 * first asks PatchProxy whether quickRedirect holds a patch for it; if so, the patch runs and the
 * method's own body is skipped.
 */
package com.ss.android.learning.containers.found.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.found.presenter.FoundPresenter;
import com.ss.android.learning.containers.found.list.FoundListFragment2;
import com.ss.android.learning.containers.main.fragment.TabFragment;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.found.events.FoundCountDownRefreshEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

public class FoundListFragment extends TabFragment<FoundListFragment2> {
    private FoundPresenter listPresenter;
    private ImpressionPresenter impressionHelper;
    /**
     * Patch hook shared by every method of this class; while it holds no patch for a method, that
     * method runs its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, 3432, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, 3432, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits the count-down and account
        // handlers below to the fragment's lifetime.
        BusProvider.register(this);
    }

    @Override
    public Class<FoundListFragment2> getViewClass() {
        return FoundListFragment2.class;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3433, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3433, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public void onTabStateChanged(boolean appear) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 3434, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 3434, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Header refresh is enabled on the delegate before the first request goes out.
        viewDelegate.setHeaderRefreshEnabled(true);
        loadFoundData();
    }

    @Override
    public void ensureDelegates(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, quickRedirect, false, 3435, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, quickRedirect, false, 3435, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.ensureDelegates(args);
        // A new presenter is made on each call and replaces any earlier one in listPresenter;
        // setPresenter then points the view at this same instance.
        listPresenter = FoundPresenter.newInstance();
        addDelegate(listPresenter, 0);
        viewDelegate.setPresenter(listPresenter);
        // Both presenters are registered through addDelegate and also handed to listFragment.
        impressionHelper = new ImpressionPresenter.Builder().setListType(1).setKeyName("discovery").build();
        addDelegate(impressionHelper, 0);
        viewDelegate.setImpressionTracker(impressionHelper);
    }

    private void loadFoundData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3436, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3436, new Class[0], Void.TYPE);
            return;
        }
        // The field is read once into a local. If ensureDelegates has not yet built the presenter,
        // the call does nothing.
        FoundPresenter p = listPresenter;
        if (p == null) {
            return;
        }
        p.loadData(true, true);
    }

    @Subscriber
    private void onCountDownRefreshEvent(FoundCountDownRefreshEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 3437, new Class[]{FoundCountDownRefreshEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 3437, new Class[]{FoundCountDownRefreshEvent.class}, Void.TYPE);
            return;
        }
        // The event is dropped when the delegate is gone, the event is null or no presenter exists
        // yet. Otherwise the presenter is asked for data with the flags true, false, true, unlike
        // the loadData(true, true) call used for the first load.
        if (viewDelegate == null || event == null) {
            return;
        }
        FoundPresenter p = listPresenter;
        if (p == null) {
            return;
        }
        p.requestFoundData(true, false, true);
    }

    @Subscriber
    public void handleAccountLogin(AccountLoginEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 3438, new Class[]{AccountLoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 3438, new Class[]{AccountLoginEvent.class}, Void.TYPE);
            return;
        }
        // Login and logout get the same response: the view delegate reloads its data, so the list
        // is fetched again under the new account state.
        viewDelegate.reloadData();
    }

    @Subscriber
    public void handleAccountLogout(AccountLogoutEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 3439, new Class[]{AccountLogoutEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 3439, new Class[]{AccountLogoutEvent.class}, Void.TYPE);
            return;
        }
        viewDelegate.reloadData();
    }
}
