/*
 * Hosts the reading tab's book list screen. It builds a ReadingBookPresenter and an
 * ImpressionPresenter as delegates, hands both to the ReadingBookView, and asks for the first book
 * load once the view exists. Between onCreate and onDestroy it is registered on the message bus.
 * There, a login, a logout or a "PurchaseVipSuccess" bridge call each make the view reload. Most
 * methods first ask PatchProxy whether a patch replaces them; when it does, the call is forwarded
 * and the method's own body is skipped. The view delegate can be null, so each use of it is
 * guarded.
 */
package com.ss.android.learning.containers.readingbook.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.main.fragment.TabFragment;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.readingbook.presenter.ReadingBookPresenter;
import com.ss.android.learning.containers.readingbook.view.ReadingBookView;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

/**
 * 书籍Fragment逻辑绑定
 */
public final class ReadingBookFragment extends TabFragment<ReadingBookView> {
    /**
     * Static patch slot read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect29;
    /**
     * Created in ensureDelegates and null before that, which is why loadBooks checks it.
     */
    private ReadingBookPresenter bookListModel;
    /**
     * Built in ensureDelegates with list type 1 and key name "book", and given to the view as its
     * impression context.
     */
    private ImpressionPresenter impressionModel;

    @Override
    public Class<ReadingBookView> getViewClass() {
        return ReadingBookView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch is registered for this method, accessDispatch runs it instead, and the
        // return skips the normal body, including the bus registration.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect29, false, 4189, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect29, false, 4189, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registering here lets the @Subscriber methods below receive login, logout and bridge
        // events. It is paired with the unregister in onDestroy.
        BusProvider.register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, ReadingBookFragment.patchRedirect29, false, 4190, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, ReadingBookFragment.patchRedirect29, false, 4190, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load once the view is created. Does nothing if ensureDelegates has not
        // created the presenter.
        loadBooks();
    }

    @Override
    public void ensureDelegates(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect29, false, 4191, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect29, false, 4191, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.ensureDelegates(savedInstanceState);
        // The presenter is created and added as a delegate before the impression presenter, and
        // both are added with the same argument 0.
        bookListModel = ReadingBookPresenter.newInstance();
        addDelegate(bookListModel, 0);

        impressionModel = new ImpressionPresenter.Builder()
                .setListType(1)
                .setKeyName("book")
                .build();
        addDelegate(impressionModel, 0);

        // Both presenters are still created and added when there is no view delegate; only their
        // wiring into the view is skipped.
        if (viewDelegate == null) {
            return;
        }
        viewDelegate.setPresenter(bookListModel);
        viewDelegate.setImpressionContext(impressionModel);
    }

    @Override
    public void initDelegates() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect29, false, 4192, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect29, false, 4192, new Class[0], Void.TYPE);
            return;
        }
        super.initDelegates();
        if (viewDelegate == null) {
            return;
        }
        // Retry reuses the search listener, so a retry from the view does whatever the search
        // listener does.
        viewDelegate.setRetryListener(viewDelegate.getSearchListener());
    }

    /**
     * Tab visibility changes are ignored; the list refreshes only through its initial load and the
     * bus events below.
     */
    @Override
    public void onTabStateChanged(boolean isTabVisible) {
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect29, false, 4193, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect29, false, 4193, new Class[0], Void.TYPE);
            return;
        }
        // Unregistering before super.onDestroy stops bus events from reaching the fragment while
        // it is torn down. Without it, reloads could still be requested after destruction.
        BusProvider.unregister(this);
        super.onDestroy();
    }

    private void loadBooks() {
        if (PatchProxy.isSupport(new Object[0], this, ReadingBookFragment.patchRedirect29, false, 4194, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ReadingBookFragment.patchRedirect29, false, 4194, new Class[0], Void.TYPE);
            return;
        }
        if (bookListModel == null) {
            return;
        }
        // Requests the book data with both flags true; the presenter decides what they mean.
        bookListModel.loadBookData(true, true);
    }

    @Subscriber
    public void handleAccountLogin(AccountLoginEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, ReadingBookFragment.patchRedirect29, false, 4195, new Class[]{AccountLoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, ReadingBookFragment.patchRedirect29, false, 4195, new Class[]{AccountLoginEvent.class}, Void.TYPE);
            return;
        }
        // Logging in changes what the list shows, so the whole view is reloaded. Events that
        // arrive without a view are dropped.
        if (viewDelegate == null) {
            return;
        }
        viewDelegate.reload();
    }

    @Subscriber
    public void handleAccountLogout(AccountLogoutEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, ReadingBookFragment.patchRedirect29, false, 4196, new Class[]{AccountLogoutEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, ReadingBookFragment.patchRedirect29, false, 4196, new Class[]{AccountLogoutEvent.class}, Void.TYPE);
            return;
        }
        // Same reload as on login, so the list reflects the logged-out state.
        if (viewDelegate == null) {
            return;
        }
        viewDelegate.reload();
    }

    /**
     * vip购买成功，刷新书籍列表
     *
     * @param bridgeCall 通知事件
     */
    @Subscriber
    public void onNotifyEvent(BridgeCall bridgeCall) {
        if (PatchProxy.isSupport(new Object[]{bridgeCall}, this, ReadingBookFragment.patchRedirect29, false, 4197, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bridgeCall}, this, ReadingBookFragment.patchRedirect29, false, 4197, new Class[]{BridgeCall.class}, Void.TYPE);
            return;
        }
        // A null call or name is ignored rather than compared, which keeps equals from being
        // called on null.
        if (bridgeCall == null || bridgeCall.getName() == null || viewDelegate == null) {
            return;
        }
        // The match is exact and case-sensitive, so "purchaseVipSuccess" or any other bridge call
        // name leaves the list as it is.
        if (bridgeCall.getName().equals("PurchaseVipSuccess")) {
            viewDelegate.reload();
        }
    }
}
