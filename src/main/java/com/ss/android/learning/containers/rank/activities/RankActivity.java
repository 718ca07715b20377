/*
 * Rank list screen reachable at the "//rank" route. onCreate reads the category, ext JSON,
 * index-visibility and latest flags from the launching intent, configures the view and issues the
 * first fetch through RankListPresenter. initComponents creates that presenter and an
 * ImpressionPresenter, attaches both as fragments and hands them to the RankView delegate.
 * onCreate relies on presenter already being set once super.onCreate returns. The activity stays
 * registered on the message bus for its lifetime, so login, logout and a VIP purchase bridge call
 * each trigger another fetch with the same category and ext JSON.
 */
package com.ss.android.learning.containers.rank.activities;

import android.os.Bundle;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.rank.presenter.RankListPresenter;
import com.ss.android.learning.containers.rank.views.RankView;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.rank.events.FirstRankEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

/**
 * 排行页 Activity
 *
 */

@RouteUri({"//rank"})
public class RankActivity extends CommonActivity<RankView>
{
    // Passed to the PatchProxy check at the top of several methods below; when isSupport accepts a
    // call, accessDispatch runs instead and the method body is skipped.
    public static ChangeQuickRedirect patchRedirect27;
    private RankListPresenter presenter;
    // Read from the "category_type" extra in onCreate, 0 when absent; every later fetch, including
    // refreshes from bus events, reuses it.
    private int categoryType;
    private boolean isLatest;
    // Raw "gd_ext_json" intent extra, null when absent; it is passed unchanged to every fetch.
    private String extJson;
    private boolean showIndexView = true;
    private ImpressionPresenter impressionTracker;

    // region extends
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect27, false, 4124, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect27, false, 4124, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // presenter and viewDelegate are used right after this call, and initComponents is the
        // only place here that assigns presenter, so it must have run by now or setLatest below
        // throws.
        super.onCreate(savedInstanceState);
        // Registers the @Subscriber methods below; the matching unregister is in onDestroy.
        BusProvider.register(this);
        categoryType = RouterHelper.intParam(getIntent().getExtras(), "category_type", 0);
        extJson = getIntent().getStringExtra("gd_ext_json");
        showIndexView = RouterHelper.booleanParam(getIntent().getExtras(), "show_index_view", true);
        viewDelegate.setFooterVisible(showIndexView);
        isLatest = RouterHelper.booleanParam(getIntent().getExtras(), "is_latest", false);
        // Set before the first fetchRankList call; it defaults to false when the extra is missing.
        presenter.setLatest(isLatest);
        // The loading state is shown only for this initial fetch; refreshRank and onNotifyEvent
        // fetch again without it.
        viewDelegate.showLoading();
        presenter.fetchRankList(categoryType,extJson);
    }

    @Override
    public void initComponents(Bundle savedInstanceState)
    {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect27, false, 4125, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect27, false, 4125, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.initComponents(savedInstanceState);
        // onCreate calls setLatest and fetchRankList on this instance, so it is created here and
        // attached as a fragment before the view gets it.
        presenter = RankListPresenter.newInstance();
        addFragment(presenter, 0);
        viewDelegate.setPresenter(presenter);

        // 监听曝光
        impressionTracker = new ImpressionPresenter.Builder()
                .setListType(1)
                .setKeyName("ranking")
                .build();
        // Impressions are grouped under list type 1 and the "ranking" key; the tracker is attached
        // like the presenter and then given to the view delegate as its impression listener.
        addFragment(impressionTracker, 0);
        viewDelegate.setImpressionListener(impressionTracker);
    }

    @Override
    public void onResume()
    {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect27, false, 4126, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect27, false, 4126, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        viewDelegate.onEmptyEvent();
    }

    @Override
    public void onDestroy()
    {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect27, false, 4127, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect27, false, 4127, new Class[0], Void.TYPE);
            return;
        }
        // Unregistered before super.onDestroy, so bus events stop reaching the handlers below
        // while the activity is being torn down.
        BusProvider.unregister(this);
        super.onDestroy();
    }

    // endregion extends

    public int getCategoryType()
    {
        // Stays 0 until onCreate has read the intent.
        return categoryType;
    }

    public String getExtJson() {
        return extJson;
    }

    @Override
    public Class<RankView> getViewClass()
    {
        return RankView.class;
    }

    @Subscriber
    public void handleAccountLogin(AccountLoginEvent accountLoginEvent) {
        if (PatchProxy.isSupport(new Object[]{accountLoginEvent}, this, patchRedirect27, false, 4128, new Class[]{AccountLoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountLoginEvent}, this, patchRedirect27, false, 4128, new Class[]{AccountLoginEvent.class}, Void.TYPE);
            return;
        }
        // Login and logout take the same path: refreshRank re-fetches with the stored category and
        // ext JSON.
        refreshRank();
    }

    @Subscriber
    public void handleAccountLogout(AccountLogoutEvent accountLogoutEvent) {
        if (PatchProxy.isSupport(new Object[]{accountLogoutEvent}, this, patchRedirect27, false, 4129, new Class[]{AccountLogoutEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountLogoutEvent}, this, patchRedirect27, false, 4129, new Class[]{AccountLogoutEvent.class}, Void.TYPE);
            return;
        }
        refreshRank();
    }

    public void refreshRank() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect27, false, 4130, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect27, false, 4130, new Class[0], Void.TYPE);
        } else {
            // Uses the categoryType and extJson stored in onCreate; before onCreate runs they are
            // 0 and null.
            presenter.fetchRankList(categoryType,extJson);
        }
    }

    @Subscriber
    public void onNotifyEvent(BridgeCall call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, patchRedirect27, false, 4131, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call}, this, patchRedirect27, false, 4131, new Class[]{BridgeCall.class}, Void.TYPE);
        } else if (call == null || call.getName() == null) {
        } else {
            // Calls with a null name are ignored above; among named calls only
            // "PurchaseVipSuccess" reacts, and it uses refreshThenLoad rather than fetchRankList.
            if (call.getName().equals("PurchaseVipSuccess")) {
                presenter.refreshThenLoad(categoryType,extJson);
            }
        }
    }

    @Subscriber
    public void onFirstRankEvent(FirstRankEvent event) {
        if (event == null) return;

    }
}
