/*
 * Drives the index tab, whose view is a TabIndexPage delegate. ensureDelegates builds the "feed"
 * ImpressionPresenter, and onViewCreated then adds a FeedPresenter into R.id.feed_stub and hands
 * it that impression presenter. initDelegates fills the search box title and wires the search and
 * play-history clicks. Bus registration in onCreate, undone in onDestroy, lets
 * SearchBoxWordUpdateEvent retitle the search box. The tab selection state is kept in tabVisible
 * and applied to the binding once the view exists, and the play-record tip is shown on resume and
 * dismissed on hide.
 */
package com.ss.android.learning.containers.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.api.model.SearchWordInfoRsp;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.containers.main.activities.MainActivity;
import com.ss.android.learning.containers.main.analytics.PlayHistoryLogger;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.main.presenter.FeedPresenter;
import com.ss.android.learning.containers.main.views.TabIndexPage;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.index.SearchBoxWordUpdateEvent;
import com.ss.android.learning.models.index.SearchDataManager;
import com.ss.android.learning.utils.PlayRecordTipHelper;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.HashMap;
import java.util.Map;

public class IndexFragment extends TabFragment<TabIndexPage> {
    public static ChangeQuickRedirect patchRedirect26;
    /**
     * Set by onTabStateChanged, which can run before the view delegate exists; refreshTabView
     * copies it onto the binding after the view is created. It starts false, so the binding gets
     * setExpanded(false) unless a selection arrived first.
     */
    private boolean tabVisible;

    /**
     * Created anew by setupFeed on each onViewCreated.
     */
    private FeedPresenter feedController;
    /**
     * Built in ensureDelegates and then passed to feedController, so the feed reports impressions
     * under list type 1 and key "feed".
     */
    private ImpressionPresenter feedConfig;

    @Override
    public Class<TabIndexPage> getViewClass() {
        return TabIndexPage.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect26, false, 3854, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect26, false, 3854,
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Needed so the @Subscriber method onSearhBoxWordUpdate receives events; onDestroy undoes
        // it.
        BusProvider.register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect26, false, 3855, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect26, false, 3855,
                    new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Needs the view for R.id.feed_stub and needs feedConfig from ensureDelegates to be built
        // already.
        setupFeed();
        // Applies the selection state that onTabStateChanged may have stored while viewDelegate
        // was still null.
        refreshTabView();
    }


    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, 3856, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, 3856, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // The tip appears only when this fragment is shown and MainActivity is the top activity,
        // so resuming behind another screen or while hidden shows nothing.
        if (!isHidden() && ActivityStack.getTopActivity() instanceof MainActivity) {
            PlayRecordTipHelper.showPlayRecordTip(getActivity(), viewDelegate.getBinding().topBar.rootLayout, getString(R.string.play_history_record_alert));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, patchRedirect26, false, 3857,
                new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hidden ? (byte) 1 : (byte) 0}, this, patchRedirect26, false, 3857,
                    new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only hiding acts here; the tip is shown again only on the next onResume.
        if (hidden) {
            PlayRecordTipHelper.dismissTip();
        }
    }

    @Override
    public void ensureDelegates(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect26, false, 3858, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect26, false, 3858,
                    new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base delegates are set up first, and then the impression presenter is added.
        super.ensureDelegates(savedInstanceState);
        // feed 模块初始化
        feedConfig = new ImpressionPresenter.Builder()
                .setListType(1)
                .setKeyName("feed")
                .build();
        // Added with View.NO_ID rather than a layout id, unlike the feed presenter, which is
        // placed in R.id.feed_stub.
        addDelegate(feedConfig,
                View.NO_ID);
    }

    private void setupFeed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, 3859, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, 3859, new Class[0], Void.TYPE);
            return;
        }
        feedController = new FeedPresenter();
        addDelegate(feedController, R.id.feed_stub);
        // feedConfig must be non-null here; it is built in ensureDelegates.
        feedController.forwardImpression(feedConfig);
    }

    @Override
    public void initDelegates() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, 3860, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, 3860, new Class[0], Void.TYPE);
            return;
        }
        super.initDelegates();
        // A null response from loadSearchBoxWord is handled inside updateSearchBoxWord by falling
        // back to the default search text.
        updateSearchBoxWord(
                ServiceManager.getService(SearchDataManager.class)
                        .loadSearchBoxWord());
        viewDelegate.getBinding().setTabClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3867, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3867, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The map is filled step by step. With no SearchDataManager it stays empty. With
                // the service but no saved word it holds only source=recommend. With both it also
                // carries searchBoxWord.
                SearchDataManager searchDataManager = ServiceManager.getService(SearchDataManager.class);
                Map<String, Object> bundle = new HashMap<>();
                if (searchDataManager != null) {
                    SearchWordInfoRsp searchWordInfoRsp = searchDataManager.loadSearchBoxWord();
                    bundle.put("source", "recommend");
                    if (searchWordInfoRsp != null) {
                        bundle.put("searchBoxWord", searchWordInfoRsp.searchBoxWord);
                    }
                }
                // Logged as "recommend" whether or not the service was found.
                BookEventTracker.trackSearchButtonClick("recommend");
                RouterHelper.openSearchWithParams(getContext(), bundle);
            }
        });

        viewDelegate.getBinding().setMoreClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3868, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3868, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = h.a(getContext(), "//playHistory").b();
                startActivity(intent);
                // Called right after startActivity so the new screen slides in using
                // activity_slide_anim_in, with 0 meaning no exit animation for this one.
                getActivity().overridePendingTransition(R.anim.activity_slide_anim_in, 0);
                PlayHistoryLogger.logClickPlayHistory();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, patchRedirect26, false, 3861, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, patchRedirect26, false, 3861, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, 3862, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, 3862, new Class[0], Void.TYPE);
            return;
        }
        // The tip is released from the top bar layout before super.onDestroy, while the binding is
        // still reachable.
        PlayRecordTipHelper.releaseView(viewDelegate.getBinding().topBar.rootLayout);
        super.onDestroy();
        BusProvider.unregister(this);
    }

    public void refreshTabView() {

        if (PatchProxy.isSupport(new Object[0], this, patchRedirect26, false, 3863, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect26, false, 3863, new Class[0], Void.TYPE);
            return;
        }
        // Expands or collapses the binding to match the last tab selection.
        viewDelegate.getBinding().setExpanded(tabVisible);
    }

    @Override
    public void onTabStateChanged(boolean selected) {
        if (PatchProxy.isSupport(new Object[]{selected ? (byte) 1 : (byte) 0}, this, patchRedirect26, false, 3864, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selected ? (byte) 1 : (byte) 0}, this, patchRedirect26, false, 3864, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        tabVisible = selected;
        // When the delegate does not exist yet, only tabVisible is kept, and onViewCreated applies
        // it later through refreshTabView.
        if (viewDelegate != null) {
            viewDelegate.setTabsVisible(selected);
        }
    }

    @Subscriber
    public void onSearhBoxWordUpdate(SearchBoxWordUpdateEvent entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, patchRedirect26, false, 3865, new Class[]{SearchBoxWordUpdateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, patchRedirect26, false, 3865, new Class[]{SearchBoxWordUpdateEvent.class}, Void.TYPE);
            return;
        }
        // The event carries the search word response in its entity field, which takes the same
        // path as the initial load in initDelegates.
        updateSearchBoxWord(entity.entity);
    }

    private void updateSearchBoxWord(SearchWordInfoRsp entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, patchRedirect26, false, 3866, new Class[]{SearchWordInfoRsp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, patchRedirect26, false, 3866, new Class[]{SearchWordInfoRsp.class}, Void.TYPE);
            return;
        }
        // For example, a null response or searchBoxWord "" shows container_main_search_text, while
        // "math" shows "math".
        if (entity != null && !TextUtils.isEmpty(entity.searchBoxWord)) {
            viewDelegate.getBinding().setTitle(entity.searchBoxWord);
        } else {
            viewDelegate.getBinding().setTitle(getString(R.string.container_main_search_text));
        }
    }
}
