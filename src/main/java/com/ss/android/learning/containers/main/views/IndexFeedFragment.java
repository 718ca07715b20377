/*
 * Shows a feed as a vertical list of JSON items inside a pull-to-refresh layout, and lays a
 * placeholder with a retry button over it for server, network and empty-server errors. The
 * placeholder is built lazily. onBindingCreated must run first: it registers this view on the
 * message bus, finds the loading view, and fills the adapter and refresh-layout fields that most
 * later calls rely on. Callers supply items through addFeedItems, wire paging through
 * setRefreshListener, and end each round with stopRefreshing, resetFooter or setLoadMoreEnabled.
 * The loadPending flag shared by showLoading and hideLoading makes each act only when the state
 * flips, and release drops the listeners and the bus registration.
 */
package com.ss.android.learning.containers.main.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.simpleSectionList.ScrollGettableRecyclerView;
import com.ss.android.learning.containers.main.adapters.IndexFeedAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.databinding.PageTemplateBinding;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.List;

public class IndexFeedFragment extends BaseBindingMvpView<PageTemplateBinding> {
    /**
     * When PatchProxy.isSupport reports a redirect for a method's numeric id, that method hands
     * its arguments to PatchProxy.accessDispatch and skips its own body; otherwise the body below
     * runs as written.
     */
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private IndexFeedAdapter feedAdapter;
    private LoadingView loadingView;
    /**
     * Starts true, so the first showLoading acts. showLoading clears it and hideLoading sets it
     * again, which turns repeated calls of either one into no-ops.
     */
    private boolean loadPending = true;
    private View.OnClickListener retryListener;
    private PlaceholderView placeholderView;

    /**
     * Returns null until the data binding exists; initRecyclerView checks for that before
     * configuring the list.
     */
    public ScrollGettableRecyclerView getRecyclerView(){
        if (binding == null) {
            return null;
        }
        return binding.recyclerView;
    }

    public RefreshLayout getRefreshLayout(){
        return binding.refreshLayout;
    }

    public PlaceholderView getPlaceholderView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4031, new Class[0], PlaceholderView.class)) {
            return (PlaceholderView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4031, new Class[0], PlaceholderView.class);
        }
        // Built only on first use, against whatever getView returns at that moment cast to
        // ViewGroup. Later calls get the same instance, so images and titles set by one error
        // method stay until another overwrites them.
        if (placeholderView == null) {
            placeholderView = new PlaceholderViewBuilder((ViewGroup)getView()).setEmptyImage()
                    .setButtonText(getResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4052, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4052, new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // retryListener is read at click time, so setRetryListener takes
                            // effect even after the placeholder has been built. With no listener
                            // set, or after release has cleared it, the click does nothing.
                            if (retryListener != null) {
                                retryListener.onClick(v);
                            }
                        }
                    }).build();
            placeholderView.setBackgroundColor(getResources().getColor(R.color.bg_base));
        }
        return placeholderView;
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_template;
    }

    @Override
    public void onBindingCreated() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4032, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4032, new Class[0], Void.TYPE);
            return;
        }
        super.onBindingCreated();
        // Paired with BusProvider.unregister in release; this registration is what routes
        // AccountChangeEvent to handleAccountChange.
        BusProvider.register(this);
        loadingView = (LoadingView) findView(R.id.loading_view);
        // initRecyclerView creates feedAdapter, so addFeedItems, addImpression and
        // handleAccountChange all depend on this call having run.
        initRecyclerView();
        initRefreshLayout();
    }


    public void initRecyclerView(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4033, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4033, new Class[0], Void.TYPE);
            return;
        }
        recyclerView = getRecyclerView();
        // The adapter is created even when the list view is missing, so addFeedItems still has a
        // target in that case.
        feedAdapter = new IndexFeedAdapter(getContext());
        if(recyclerView != null){
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(feedAdapter);
            // The helpers attach the title bar border and the background view to this list, switch
            // off item animations, and register frame-rate tracing under the tag main_index.
            RecyclerViewHelper.bindBackToTopButton(recyclerView, binding.titleBarBorder);
            RecyclerViewHelper.bindViewTranslation(recyclerView, binding.backgroundView);
            RecyclerViewHelper.disableItemAnimations(recyclerView);
            RecyclerViewHelper.bindFpsTrace(recyclerView, "main_index");
        }
    }

    public void initRefreshLayout(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4034, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4034, new Class[0], Void.TYPE);
            return;
        }
        refreshLayout = getRefreshLayout();
        refreshLayout.setFooterBackground(R.color.feed_background_color);
    }

    /**
     * Delegates to the adapter created in initRecyclerView, so the adapter must exist before any
     * items can be handed over.
     */
    public void addFeedItems(List<JsonElement> items){
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, 4035, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, 4035, new Class[]{List.class}, Void.TYPE);
            return;
        }
        feedAdapter.setJsonItems(items);
    }


    public void setRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener refreshListener){
        if (PatchProxy.isSupport(new Object[]{refreshListener}, this, patchRedirect, false, 4036, new Class[]{com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refreshListener}, this, patchRedirect, false, 4036, new Class[]{com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener.class}, Void.TYPE);
            return;
        }
        // Uses the refreshLayout field captured in initRefreshLayout, so this must come after
        // onBindingCreated; release later replaces the listener with null.
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
    }

    public void stopRefreshing(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4037, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4037, new Class[0], Void.TYPE);
            return;
        }
        RefreshLayout refreshLayout = getRefreshLayout();
        if(refreshLayout != null){
            // Ending a pull-to-refresh also re-enables load-more, which undoes any earlier
            // setEnableLoadMore(false).
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(true);
        }
    }

    public void resetFooter(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4038, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4038, new Class[0], Void.TYPE);
            return;
        }
        RefreshLayout refreshLayout = getRefreshLayout();
        if(refreshLayout != null){
            refreshLayout.finishLoadMore(0);
        }
    }


    public void setLoadMoreEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4039, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 4039, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        RefreshLayout refreshLayout = getRefreshLayout();
        if(refreshLayout != null){
            // The flag is inverted for the layout: setLoadMoreEnabled(false) calls
            // setLoadMoreFinished(true), and setLoadMoreEnabled(true) calls it with false.
            refreshLayout.setLoadMoreFinished(!enabled);
        }
    }

    public void beginLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4040, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4040, new Class[0], Void.TYPE);
            return;
        }
        // Only forwards to showLoading, so it is subject to the same loadPending guard.
        showLoading();
    }

    public void showServerError(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4041, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4041, new Class[0], Void.TYPE);
            return;
        }
        // beginLoading hides the loading view if loadPending is still true. The placeholder then
        // gets the server-error image and title and is made visible. A later hideLoading hides it
        // again.
        beginLoading();
        PlaceholderView placeholderView = getPlaceholderView();
        if(placeholderView != null) {
            placeholderView.setImageResource(R.drawable.server_error)
                    .setTitle(getResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void showNetworkError() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4042, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4042, new Class[0], Void.TYPE);
            return;
        }
        // Follows the same sequence as showServerError, but with the network-error image and
        // title.
        beginLoading();
        PlaceholderView placeholderView = getPlaceholderView();
        if(placeholderView != null) {
            placeholderView.setImageResource(R.drawable.empty_404)
                    .setTitle(getResources().getString(R.string.placeholder_network_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyServerError() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4043, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4043, new Class[0], Void.TYPE);
            return;
        }
        // Sets the same image and title as showServerError.
        beginLoading();
        PlaceholderView placeholderView = getPlaceholderView();
        if(placeholderView != null) {
            placeholderView.setImageResource(R.drawable.server_error)
                    .setTitle(getResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void hidePlaceholder(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4044, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4044, new Class[0], Void.TYPE);
            return;
        }
        // Because this goes through getPlaceholderView, hiding before any error has been shown
        // still builds the placeholder first.
        PlaceholderView placeholderView = getPlaceholderView();
        if(placeholderView != null){
            placeholderView.setVisibility(View.GONE);
        }
    }

    public void showLoading(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4045, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4045, new Class[0], Void.TYPE);
            return;
        }
        // Hides loadingView only on the first call after loadPending became true, then clears the
        // flag. For example, showServerError followed by showNetworkError hides the loading view
        // once.
        if(loadPending){
            loadingView.hide();
            loadPending = false;
        }
    }

    public void hideLoading(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4046, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4046, new Class[0], Void.TYPE);
            return;
        }
        // Acts only after showLoading has cleared loadPending. It shows loadingView, sets the flag
        // back and hides any error placeholder, so the two methods take effect only in strict
        // alternation.
        if(!loadPending){
            loadingView.show();
            loadPending = true;
            hidePlaceholder();
        }
    }

    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4047, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4047, new Class[0], Void.TYPE);
            return;
        }
        super.release();
        // Drops the listener references held by the refresh layout, by this view and by the
        // placeholder button, then undoes the bus registration made in onBindingCreated.
        RefreshLayout refreshLayout = getRefreshLayout();
        if(refreshLayout != null){
            refreshLayout.setOnRefreshLoadMoreListener(null);
        }

        if(retryListener != null){
            retryListener = null;
        }

        // Only touches a placeholder that was already built; release never creates one.
        if(placeholderView != null){
            placeholderView.setButtonClickListener(null);
        }
        BusProvider.unregister(this);
    }

    public void addImpression(ImpressionPresenter listener){
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 4050, new Class[]{ImpressionPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 4050, new Class[]{ImpressionPresenter.class}, Void.TYPE);
            return;
        }
        // If initRecyclerView has not yet created the adapter, the listener is dropped rather than
        // stored.
        if(feedAdapter != null){
            feedAdapter.setImpressionListener(listener);
        }
    }

    @Subscriber
    public void handleAccountChange(AccountChangeEvent event){
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 4051, new Class[]{AccountChangeEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 4051, new Class[]{AccountChangeEvent.class}, Void.TYPE);
            return;
        }
        UserEntity currentUserEntity = event.getUser();
        UserEntity oldUserEntity = event.getOldUser();
        // Rebinds every row when either side of the change has no user, or when the VIP flags
        // differ. For example, old isVip true and new false gives true ^ false = true and triggers
        // a refresh, while true and true gives false and leaves the rows as they are.
        if (oldUserEntity == null || currentUserEntity == null || oldUserEntity.isVip ^ currentUserEntity.isVip) {
            feedAdapter.notifyDataSetChanged();
        }
    }
}
