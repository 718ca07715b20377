/*
 * Loads the challenge list from ChallengeDataManager, shows it through viewDelegate, and updates
 * single items when a participation bridge call arrives. onCreate fetches the data manager, and
 * onViewCreated registers on the message bus and starts the first load. Later loads come from pull
 * to refresh, the empty-state retry button, and account login or logout events. All loads go
 * through loadChallenges, and the isLoading flag allows only one request in flight. The owning
 * activity calls the setters before the view exists; refreshEnabled is read only at view creation,
 * while myChallengesOnly and gdExtJson are read on every fetch.
 */
package com.ss.android.learning.containers.challenge.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.challenge.presenters.ChallengeListFragmentPresenter;
import com.ss.android.learning.containers.main.fragment.TabFragment;
import com.ss.android.learning.databinding.ContainerChallengeListBinding;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.challenge.ChallengeDataManager;
import com.ss.android.learning.models.challenge.entities.ChallengeItemEntity;
import com.ss.android.learning.models.challenge.entities.ChallengeListEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class ChallengeListFragment extends TabFragment<ChallengeListFragmentPresenter> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * When true, fetchChallenges asks for the user's own challenges instead of the general list.
   */
  private boolean myChallengesOnly = false;
  private boolean refreshEnabled = true;
  /**
   * Set when a load starts and cleared by both the success and error callbacks; a loadChallenges
   * call made while it is set returns without fetching and is not queued.
   */
  private boolean isLoading = false;
  /**
   * The list from the last successful load; it is null until the first load succeeds and is
   * replaced on each later success.
   */
  private List<ChallengeItemEntity> challenges;
  private String gdExtJson;

  /**
   * Filled in onCreate; fetchChallenges relies on it, so no load may run before onCreate.
   */
  ChallengeDataManager dataManager;

  @Override
  public Class<ChallengeListFragmentPresenter> getViewClass() {
    return ChallengeListFragmentPresenter.class;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2754,
        new Class[]{Bundle.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2754,
          new Class[]{Bundle.class}, void.class);
      return;
    }
    super.onCreate(savedInstanceState);

    dataManager = ServiceManager.getService(ChallengeDataManager.class);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 2755,
        new Class[]{View.class, Bundle.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 2755,
          new Class[]{View.class, Bundle.class}, void.class);
      return;
    }
    super.onViewCreated(view, savedInstanceState);
    // Paired with the unregister in onDestroy; until then the @Subscriber methods below receive
    // login, logout and bridge events.
    BusProvider.register(this);

    // Load-more does nothing; a pull to refresh reloads the whole list.
    viewDelegate.setRefreshState(new OnRefreshLoadMoreListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {

      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2764,
            new Class[]{RefreshLayout.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2764,
              new Class[]{RefreshLayout.class}, void.class);
          return;
        }
        loadChallenges(true);
      }
    });
    ((ContainerChallengeListBinding) viewDelegate.getBinding()).setRefreshing(refreshEnabled);
    // First load as soon as the view exists.
    loadChallenges(true);
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2756, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2756, new Class[0], void.class);
      return;
    }
    super.onDestroy();
    BusProvider.unregister(this);
  }

  public void loadChallenges(boolean refresh) {
    if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
        2757, new Class[]{boolean.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
          false, 2757, new Class[]{boolean.class}, void.class);
      return;
    }
    // Drops overlapping requests, so a refresh, retry tap or account event during a load has no
    // effect.
    if (isLoading) {
      return;
    }
    isLoading = true;
    // The full loading indicator is shown only when nothing is loaded yet; a reload over existing
    // items keeps them visible.
    if (isListEmpty()) {
      viewDelegate.showLoading();
    }
    // Clears any empty or error placeholder from an earlier attempt before fetching again.
    viewDelegate.hidePlaceholder();
    // Subscribes to the fetch with one consumer for success and one for errors, and tracks the
    // subscription in disposables.
    RxSubscribeUtil.subscribeTrackedWithErrorHandler(
        fetchChallenges(refresh),
        new Consumer() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(Object value) throws Exception {
            onChallengesLoaded((ChallengeListEntity) value);
          }

          public void onChallengesLoaded(ChallengeListEntity challengeListEntity) throws Exception {
            if (PatchProxy.isSupport(new Object[]{challengeListEntity}, this, changeQuickRedirect, false, 2765,
                new Class[]{ChallengeListEntity.class}, void.class)) {
              PatchProxy.accessDispatch(new Object[]{challengeListEntity}, this, changeQuickRedirect, false, 2765,
                  new Class[]{ChallengeListEntity.class}, void.class);
              return;
            }
            // Cleared first so that the retry button set up below can start a new load.
            isLoading = false;
            viewDelegate.hideLoading();
            if (refresh) {
              viewDelegate.endRefreshing();
            }
            // Pull to refresh is turned off after every successful load, whatever refreshEnabled
            // was.
            viewDelegate.setRefreshEnabled(false);
            // The same list is handed to the view and kept in the challenges field, which
            // handleChallengeParticipated searches later.
            viewDelegate.setItems(challengeListEntity.challenges);
            challenges = challengeListEntity.challenges;
            // An empty result shows the empty state with a retry button that reloads from scratch.
            if (challengeListEntity.challenges.size() == 0) {
              viewDelegate.showEmptyState(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                  if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2766,
                      new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2766,
                        new Class[]{View.class}, void.class);
                    return;
                  }
                  loadChallenges(true);
                }
              });
            }
          }
        },
        new Consumer() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void accept(Object value) throws Exception {
            handleError((Throwable) value);
          }

          public void handleError(Throwable error) throws Exception {
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 2767,
                new Class[]{Throwable.class}, void.class)) {
              PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 2767,
                  new Class[]{Throwable.class}, void.class);
              return;
            }
            // Reset in the same order as in the success path, so a failed load never leaves the
            // fragment locked.
            isLoading = false;
            viewDelegate.hideLoading();
            if (refresh) {
              viewDelegate.endRefreshing();
            }
            onLoadError(error);
          }
        },
        disposables
    );
  }

  public void onLoadError(Throwable error) {
    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 2758,
        new Class[]{Throwable.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 2758,
          new Class[]{Throwable.class}, void.class);
      return;
    }
    ErrorToastUtils.showErrorToast(LearningApplication.getInstance().getContext(), error);
    // Checks the items the view holds rather than the challenges field. A failed reload after a
    // successful one therefore only shows the toast and keeps the old list on screen.
    if (viewDelegate.getItems() == null
        || viewDelegate.getItems().size() == 0) {
      viewDelegate.showEmptyState(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
          if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2768,
              new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2768,
                new Class[]{View.class}, void.class);
            return;
          }
          loadChallenges(true);
        }
      });
    }
  }

  @Subscriber
  public void handleAccountLogin(AccountLoginEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2759,
        new Class[]{AccountLoginEvent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2759,
          new Class[]{AccountLoginEvent.class}, void.class);
      return;
    }
    // Reloads the whole list; if a load is already running, the isLoading guard makes this a
    // no-op.
    loadChallenges(true);
  }

  @Subscriber
  public void handleAccountLogout(AccountLogoutEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2760,
        new Class[]{AccountLogoutEvent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2760,
          new Class[]{AccountLogoutEvent.class}, void.class);
      return;
    }
    // Same reload as on login, under the same isLoading guard.
    loadChallenges(true);
  }

  @Subscriber
  public void handleChallengeParticipated(BridgeCall call) {
    if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 2761,
        new Class[]{BridgeCall.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 2761,
          new Class[]{BridgeCall.class}, void.class);
      return;
    }
    // Bridge calls with any other name are ignored, as are calls without params.
    if (call.getName().equals("challenge_participated")) {
      JSONObject params = call.getParams();
      if (params != null) {
        String challengeId = params.optString("challenge_id");
        // A missing or empty challenge_id leaves the list untouched.
        if (TextUtils.isEmpty(challengeId)) {
          return;
        }
        // The list is still null until the first load succeeds
        if (challenges == null) {
          return;
        }
        // The loop does not stop at the first match, so every entry with this id is marked as
        // participated and its row is redrawn. For example, a match at position 2 calls
        // setUserParticipated(1) and then refreshItem(2).
        for (int i = 0; i < challenges.size(); ++i) {
          ChallengeItemEntity challenge = challenges.get(i);
          if (challenge.getChallengeId().equals(challengeId)) {
            challenge.setUserParticipated(1);
            viewDelegate.refreshItem(i);
          }
        }
      }
    }
  }

  /**
   * Read by fetchChallenges on every load, so a change takes effect from the next load.
   */
  public void setMyChallengesOnly(boolean myChallengesOnly) {
    this.myChallengesOnly = myChallengesOnly;
  }

  public void setGdExtJson(String gdExtJson) {
    this.gdExtJson = gdExtJson;
  }

  public void setRefreshEnabled(boolean refreshEnabled) {
    this.refreshEnabled = refreshEnabled;
  }

  @Override
  public void onTabStateChanged(boolean selected) {

  }

  /**
   * Chooses the data source for a load; the general list call also passes along the gdExtJson
   * value given by the activity.
   */
  public Observable<ChallengeListEntity> fetchChallenges(boolean refresh) {
    if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
        2762, new Class[]{boolean.class}, Observable.class)) {
      return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this,
          changeQuickRedirect, false, 2762, new Class[]{boolean.class}, Observable.class);
    }
    if (myChallengesOnly) {
      return dataManager.getMyChallengeList();
    }
    return dataManager.getChallengeList(0, gdExtJson);
  }

  private boolean isListEmpty() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2763, new Class[0], boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2763, new Class[0],
          boolean.class);
    }
    // A null list, before the first success, counts as empty in the same way as a loaded list with
    // no items.
    if (challenges == null || challenges.size() == 0) {
      return true;
    }
    return false;
  }
}
