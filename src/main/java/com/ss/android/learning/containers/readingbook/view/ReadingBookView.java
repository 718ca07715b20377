/*
 * Hosts the book tab: a RefreshLayout wraps a RecyclerView whose ReadingBookAdapter shows book
 * sections. Pull-to-refresh and load-more are handed to the ReadingBookPresenter given through
 * setPresenter, which also receives this view through setView. The refreshing and loadingMore
 * flags stop repeat requests until finishRefresh or finishLoadMore clears them. Error states use a
 * placeholder that is built on first use; its button hides it, shows the loading view and reloads.
 * The fragment is registered on the message bus from onInitialize until dispose so that it can
 * scroll to the top when the book tab is chosen again.
 */
package com.ss.android.learning.containers.readingbook.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.learning.R;
import com.ss.android.learning.api.model.SearchWordInfoRsp;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.readingbook.adapters.ReadingBookAdapter;
import com.ss.android.learning.containers.readingbook.presenter.ReadingBookPresenter;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.databinding.ContainerReadingBookBinding;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.book.entities.BookGuessLike;
import com.ss.android.learning.models.book.entities.BookListModel;
import com.ss.android.learning.models.book.entities.BookListType;
import com.ss.android.learning.models.index.Events.TabChangeEvent;
import com.ss.android.learning.models.index.SearchDataManager;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReadingBookView extends BaseBindingFragment<ContainerReadingBookBinding> {
    private RecyclerView bookList;
    private LoadingView loadingView;
    private RefreshLayout refreshLayout;
    private ReadingBookAdapter adapter;
    // 是否正在下拉刷新
    private boolean refreshing = false;
    // 是否正在加载更多
    private boolean loadingMore = false;

    // Presenter
    private ReadingBookPresenter presenter;

    // Listeners
    private View.OnClickListener retryListener;
    /**
     * Built on the first call to getSearchListener and then reused, so callers share one instance.
     */
    private View.OnClickListener searchListener;

    // Placeholder 空view
    private PlaceholderView placeholderView;

    /**
     * Can arrive before or after onInitialize, so both setImpressionContext and onInitialize pass
     * it to the adapter.
     */
    private ImpressionPresenter impressionContext;

    @Override
    public int getLayoutId() {
        return R.layout.container_reading_book;
    }

    @Override
    public boolean shouldLoadLazily() {
        return false;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        this.refreshLayout = (RefreshLayout) findView(R.id.refresh_layout);
        this.refreshLayout.setHeaderBackground(R.color.book_background);
        this.refreshLayout.setFooterBackground(R.color.book_background);
        this.bookList = (RecyclerView) findView(R.id.book_list);
        // The list scrolls vertically, one section after another, so the last item is always the
        // bottom-most section that addGuessLike looks at.
        this.bookList.setLayoutManager(new LinearLayoutManager(getHostContext()));

        RecyclerViewHelper.bindBackToTopButton(bookList, binding.titlebarBorder);
        RecyclerViewHelper.bindFpsTrace(bookList, "main_book");
        setupItemAnimator(this.bookList);

        // The adapter starts empty, and its rows appear only after showBookList gives it the
        // sections.
        this.adapter = new ReadingBookAdapter(getPageContext(), new ArrayList<>(), true);
        this.bookList.setAdapter(this.adapter);
        // Covers the case where setImpressionContext ran before initialization, when there was no
        // adapter to receive it.
        if (this.adapter != null && this.impressionContext != null) {
            this.adapter.setImpressionPresenter(this.impressionContext);
        }

        this.loadingView = (LoadingView) findView(R.id.loading_view);

        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A second load-more gesture while one is still running is ignored, as is one that
                // comes before a presenter is set.
                if (loadingMore) {
                    return;
                }

                if (presenter == null) {
                    return;
                }

                // Set before the request and cleared only in finishLoadMore, so the flag stays on
                // even if no completion call ever arrives.
                loadingMore = true;
                presenter.loadGuessLikeData();
                BookEventTracker.trackTabRefresh("loadmore");
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                if (refreshing) {
                    return;
                }

                if (presenter == null) {
                    return;
                }

                refreshing = true;
                // A pull refresh issues the same presenter call with the same arguments as reload.
                presenter.loadBookData(true, false);
                BookEventTracker.trackTabRefresh("pull");
                // Re-enables load-more, because an earlier setHasMore(false) would otherwise keep
                // the footer finished after the list is refreshed.
                setHasMore(true);
            }
        });

        // Reached only through the placeholder button, which forwards its click here.
        this.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePlaceholder();
                showLoading();
                reload();
            }
        };
        // Needed so onTabChange receives TabChangeEvent, and paired with the unregister in
        // dispose.
        BusProvider.register(this);
    }

    @Override
    public void dispose() {
        BusProvider.unregister(this);
        super.dispose();
    }

    /**
     * 设置重新加载监听
     *
     * @param listener OnClickListener
     */
    public void setRetryListener(@NonNull final View.OnClickListener listener) {
        // Before the binding exists the listener is dropped rather than stored, so it must be set
        // again after initialization.
        if (binding == null) {
            return;
        }
        binding.setClickListener(listener);
    }

    @Subscriber
    public void onTabChange(TabChangeEvent event) {
        // Events for other tabs are ignored, and only a repeat selection of the "book" tab scrolls
        // the list back to the top.
        if (!TextUtils.equals(event.tabName, "book")) {
            return;
        }

        if (bookList == null) {
            return;
        }

        bookList.scrollToPosition(0);
    }


    @NonNull
    public View.OnClickListener getSearchListener() {
        if (searchListener != null) {
            return searchListener;
        }

        searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookEventTracker.trackSearchButtonClick("book");

                SearchDataManager manager = ServiceManager.getService(SearchDataManager.class);
                Map<String, Object> params = new HashMap<>();
                // If the search service is missing, params stay empty and search opens with no
                // source or prefilled word.
                if (manager != null) {
                    SearchWordInfoRsp rsp = manager.loadSearchBoxWord();

                    params.put("source", "book");
                    if (rsp != null) {
                        // Only added when a search-box word response exists, so the key may be
                        // absent even though "source" is set.
                        params.put("searchBoxWord", rsp.searchBoxWord);
                    }
                }

                RouterHelper.openSearchWithParams(getPageContext(), params);
            }
        };

        return searchListener;
    }

    public void showBookList(@NonNull List<BookListModel> models) {
        if (adapter == null) {
            return;
        }

        adapter.setItems(models);
    }

    /**
     * 追加或合并猜您喜欢的列表
     *
     * @param likeModel BookGuessLike
     */
    public void addGuessLike(@NonNull BookGuessLike likeModel) {
        if (adapter == null || bookList == null) {
            return;
        }

        // Guess-like results either start a new last row or grow the existing one; nothing happens
        // if the list is still empty.
        List<BookListModel> models = adapter.getItems();
        if (models == null || models.isEmpty()) {
            return;
        }

        BookListModel oldModel = models.get(models.size() - 1);
        if (oldModel == null) {
            return;
        }

        BookListType type = oldModel.getType();
        if (type == null) {
            return;
        }

        // Example: with items [A, B] where B is not GUESS_LIKE, the model is appended at index 2
        // and that insert is announced; on the next call the last item is GUESS_LIKE, so the new
        // data is merged into index 2 and a change is announced instead.
        if (type != BookListType.GUESS_LIKE) {
            models.add(likeModel);
            adapter.notifyItemInserted(models.size() - 1);
        } else {
            // The cast depends on every item of type GUESS_LIKE being a BookGuessLike.
            BookGuessLike oldLike = (BookGuessLike) oldModel;
            oldLike.mergeModel(likeModel);
            adapter.notifyItemChanged(models.size() - 1);
        }
    }

    // 重新加载数据
    public void reload() {
        if (presenter == null) {
            return;
        }

        // Does nothing before setPresenter, so a retry tapped without a presenter leaves the
        // loading view showing.
        presenter.loadBookData(true, false);
    }

    public void setPresenter(@NonNull ReadingBookPresenter readingBookPresenter) {
        this.presenter = readingBookPresenter;
        // The field is assigned first, so the presenter can already call back into this view
        // during setView.
        this.presenter.setView(this);
    }

    public void setImpressionContext(@NonNull ImpressionPresenter impressionContext) {
        this.impressionContext = impressionContext;
        if (this.adapter != null) {
            this.adapter.setImpressionPresenter(impressionContext);
        }
    }

    public void setHasMore(boolean hasMore) {
        if (refreshLayout == null) {
            return;
        }

        // Inverted for the layout: hasMore true means load-more is not finished, so the footer
        // stays active.
        refreshLayout.setLoadMoreFinished(!hasMore);
    }

    public void finishRefresh() {
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.finishRefresh();
        // Clearing the flag here is what lets the next pull refresh through the guard in
        // onRefresh.
        refreshing = false;
    }

    public void finishLoadMore() {
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.finishLoadMore(0);
        // Clearing the flag here is what lets the next load-more through the guard in onLoadMore.
        loadingMore = false;
    }

    public void showLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.show();
    }

    public void hideLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.hide();
    }

    private View findRooterLayout() {
        return findView(R.id.rooter_layout);
    }

    public PlaceholderView getPlaceholderView() {
        // Built once on first use and attached to rooter_layout, and every error method and
        // hidePlaceholder reuses that instance.
        if (placeholderView == null) {
            placeholderView = new PlaceholderViewBuilder((ViewGroup) findRooterLayout())
                    .setEmptyImage()
                    .setButtonText(obtainResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the retry listener at click time, so the placeholder works
                            // even though it may be built before or after the listener exists.
                            if (retryListener != null) {
                                retryListener.onClick(v);
                            }
                        }
                    })
                    .build();
            placeholderView.setBackgroundColor(obtainResources().getColor(R.color.bg_base));
        }

        return placeholderView;
    }

    private void hideLoadingState() {
        hideLoading(); // 隐藏rooter的loading
    }

    public void showServerErrorView() {
        // The loading view is hidden first so that it does not stay over the error placeholder.
        hideLoadingState();

        final PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setImageResource(R.drawable.server_error)
                    .setTitle(obtainResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void showServerError() {
        // Shows the same image and title as showServerErrorView.
        hideLoadingState();

        final PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setImageResource(R.drawable.server_error)
                    .setTitle(obtainResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void showNetworkError() {
        hideLoadingState();

        // Uses the empty_404 image with the network error text and shares the single placeholder
        // with the server error states.
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setImageResource(R.drawable.empty_404)
                    .setTitle(obtainResources().getString(R.string.placeholder_network_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void hidePlaceholder() {
        // Creates the placeholder if it has never been shown, so calling this early builds and
        // attaches it in a hidden state.
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void setupItemAnimator(@NonNull RecyclerView recyclerView) {
        // 关闭item change动画
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // The change that addGuessLike announces after merging would otherwise play the default
        // change animation on the guess-like row.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);
    }


}
