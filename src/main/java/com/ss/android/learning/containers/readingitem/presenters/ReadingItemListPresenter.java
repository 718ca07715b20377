/*
 * Drives a reading-category screen: it loads a menu of categories, selects one, and pages that
 * category's course list into the view owned by its ReadingColumnPresenter delegate. Bundle
 * arguments are read at construction, and loading starts from onViewBound, which first fetches the
 * menu. When the menu arrives, the default category's first page is requested; menu clicks and
 * end-of-list scrolling request later pages. Every request shares one Disposable field, so
 * starting a load cancels whatever request is still pending, and results are delivered on the main
 * thread to both the delegate and the ReadingItemCallback state view.
 */
package com.ss.android.learning.containers.readingitem.presenters;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.mvp.AbstractFragmentDelegate;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.containers.readingitem.callbacks.ItemClickListener;
import com.ss.android.learning.containers.readingitem.callbacks.ReadingItemCallback;
import com.ss.android.learning.containers.readingitem.model.CategoryItem;
import com.ss.android.learning.containers.readingitem.model.CategoryListResponse;
import com.ss.android.learning.containers.readingitem.ui.ReadingColumnPresenter;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.found.FoundDataManager;
import com.ss.android.learning.models.rank.entities.RankListEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Each public method here starts with a PatchProxy check: when a replacement is registered for
 * that method, the call is handed to it and the body below is skipped.
 */
public class ReadingItemListPresenter extends AbstractFragmentDelegate<ReadingColumnPresenter> {

    /**
     * Shared by every method's PatchProxy check in this class; the anonymous listeners below each
     * carry their own changeRedirect field for the same purpose.
     */
    public static ChangeQuickRedirect patchRedirect40;

    /**
     * Handed to the delegate in onViewBound, so it must be set before the view is bound to take
     * effect.
     */
    private ImpressionPresenter impressionTracker;
    /**
     * Holds the most recent subscription from either loadCategoryInfo or loadCategoryList; each
     * load disposes the previous one before replacing it.
     */
    private Disposable disposable;
    /**
     * Receives load outcomes as strings or plain signals; it is used without a null check, so
     * setStateView must be called before any load starts.
     */
    private ReadingItemCallback stateView;

    /**
     * Resolved once when the presenter is created and used for both the menu request and the list
     * requests.
     */
    private FoundDataManager foundDataManager = ServiceLocator.getInstance().getService(FoundDataManager.class);

    /**
     * Starts as the category from the arguments and is overwritten by every loadCategoryList call,
     * so infinite scroll always continues the category shown last.
     */
    private int categoryType;
    /**
     * Selects which menu of categories is fetched; 1000 is also the default when the argument is
     * absent.
     */
    private int menuCategoryType;
    /**
     * Updated only while the layout manager is a LinearLayoutManager; otherwise the previous value
     * is kept.
     */
    private int lastVisiblePosition;
    /**
     * Paging cursor sent with each list request: 0 asks for the first page, and each successful
     * response replaces it with that response's lastBehotTime.
     */
    private int nextCursor = 0;
    /**
     * Set when a scroll-triggered page request starts and cleared when it succeeds or fails, so
     * reaching the bottom repeatedly fires only one request at a time.
     */
    private boolean loadingMore;
    /**
     * Copied from each list response; while false, reaching the bottom loads nothing more.
     */
    private boolean hasMore;
    private String headerTitle;
    /**
     * Raw extra-parameters string from the arguments, passed unchanged to list requests and event
     * tracking.
     */
    private String pageSource;

    public void setImpressionTracker(ImpressionPresenter impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    public void setStateView(ReadingItemCallback callback) { this.stateView = callback;}

    /**
     * Arguments are read here, before any view exists, so the category fields are ready when
     * onViewBound starts loading.
     */
    public ReadingItemListPresenter(Bundle bundle) {
        readArguments(bundle);
    }

    @Override
    public Class<ReadingColumnPresenter> getDelegateClass() {
        return ReadingColumnPresenter.class;
    }

    /**
     * Extracts the starting category, menu type, tracking string and header title; a null bundle
     * leaves the field defaults (category 0, menu type 0, null strings).
     */
    public void readArguments(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect40, false, 4324, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect40, false, 4324, new Class[]{Bundle.class}, void.class);
            return;
        }
        if (bundle == null) return;
        // The category arrives as a string and is parsed, so a missing key yields 0 while a
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        categoryType = Integer.valueOf(bundle.getString("category_type", "0"));
        pageSource = bundle.getString("gd_ext_json");
        // Unlike category_type, this value goes through RouterHelper.intParam with 1000 as the
        // fallback.
        menuCategoryType = RouterHelper.intParam(bundle, "menu_category_type", 1000);
        headerTitle = bundle.getString("header_title");
    }

    /**
     * Runs once the view is available: it sets up the delegate, wires scroll, retry and menu-click
     * listeners, then starts the menu request.
     */
    @Override
    public void onViewBound() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect40, false, 4325, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect40, false, 4325, new Class[0], void.class);
            return;
        }
        super.onViewBound();
        // The delegate builds its views first, because the calls below configure its list and menu
        // adapters.
        delegate.onCreateView();
        delegate.setImpressionTracker(impressionTracker);
        // Only the menu type 1000 shows the menu expanded; any other type starts collapsed.
        delegate.setMenuExpanded(menuCategoryType == 1000);
        // Drives infinite scroll: when a scroll gesture settles or changes state with the last
        // item visible, the next page is requested.
        delegate.addScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeRedirect, false, 4330, new Class[]{RecyclerView.class, int.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeRedirect, false, 4330, new Class[]{RecyclerView.class, int.class}, void.class);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                // Example: with 20 items loaded, reaching position 19 while no page is in flight
                // and hasMore is true sets loadingMore and requests the next page of the current
                // category with refresh false, so items are appended.
                if (lastVisiblePosition == (layoutManager.getItemCount() - 1) && !loadingMore) {
                    if (hasMore) {
                        loadingMore = true;
                        loadCategoryList(categoryType, false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeRedirect, false, 4331, new Class[]{RecyclerView.class, int.class, int.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeRedirect, false, 4331, new Class[]{RecyclerView.class, int.class, int.class}, void.class);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Two retry paths: retryFrame repeats the whole flow starting at the menu, while retryRoot
        // reloads only the current category list from the first-page slot.
        delegate.setCallback(new ReadingColumnPresenter.ReadingItemViewListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void retryFrame() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4332, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4332, new Class[0], void.class);
                    return;
                }
                loadCategoryInfo();
            }

            @Override
            public void retryRoot() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 4333, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 4333, new Class[0], void.class);
                    return;
                }
                // Passes the current cursor as stored; only a menu click resets it to 0.
                loadCategoryList(categoryType,true);
            }
        });

        // Menu loading starts only after the listeners are attached, so the first page it triggers
        // can already use the scroll listener.
        loadCategoryInfo();

        // click menu
        delegate.getMenuAdapter().setOnItemClickListener(new ItemClickListener() {
            public static ChangeQuickRedirect changeRedirect;
            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeRedirect, false, 4334, new Class[]{View.class, int.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, changeRedirect, false, 4334, new Class[]{View.class, int.class}, void.class);
                    return;
                }
                // A negative position, such as one reported for a view no longer in the adapter,
                // is ignored before it could index the item list.
                if (position < 0) {
                    return;
                }
                delegate.getMenuAdapter().setSelectedPosition(position);
                delegate.getMenuAdapter().notifyDataSetChanged();
                delegate.scrollMenuToSelected();
                // The cursor must be reset before loadCategoryList so the newly chosen category
                // starts from its first page rather than continuing the previous one's cursor.
                nextCursor = 0;

                // The clicked item is fetched from the adapter; it is tracked and shown in the
                // header first, then its list is reloaded from scratch.
                CategoryItem item = delegate.getMenuAdapter().getItems().get(position);
                onCategoryClicked(item);
                loadCategoryList(item.categoryType, true);

            }
        });
    }

    /**
     * Records a label-list entry event for the chosen category and shows its name as the list
     * header, with its type number as the subtitle.
     */
    public void onCategoryClicked(CategoryItem item){
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect40, false, 4326, new Class[]{CategoryItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect40, false, 4326, new Class[]{CategoryItem.class}, void.class);
            return;
        }

        //标签列表点击
        BookEventTracker.trackLabelListEnter(item.categoryName,
                item.categoryType + "",
                menuCategoryType + "",
                menuCategoryType == 1000 ? "" : headerTitle,
                pageSource);
        // The header and subtitle are updated here, so every path that selects a category (menu
        // click or default selection) keeps the header in sync.
        delegate.getListAdapter().setHeaderTitle(item.categoryName);
        delegate.getListAdapter().setSubtitle(item.categoryType + "");
    }

    /**
     * Requests one page of up to 10 courses for the given category at nextCursor; refresh true
     * replaces the list and can show the empty state, while false appends and never does.
     */
    public void loadCategoryList(final int categoryType, final boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(categoryType), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, patchRedirect40, false, 4327, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(categoryType), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, patchRedirect40, false, 4327, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Loads are skipped until a delegate is attached, so calls before the view is bound do
        // nothing.
        if (delegate == null) {
            return;
        }
        // Cancels any request still pending, including a menu request, because both loads share
        // this field.
        if (disposable != null) {
            disposable.dispose();
        }
        // The state view is reset and the list spinner shown before the request, and the spinner
        // is hidden again by the doOnNext or doOnError step below.
        stateView.onDestroy();
        delegate.showListLoading();

        // Stored before subscribing so scroll-triggered paging continues this category even if the
        // request later fails.
        this.categoryType = categoryType;

        // Network work runs on the io scheduler and every callback below runs on the main thread,
        // so the delegate and fields are touched only from the UI thread.
        disposable = foundDataManager.getCategoryListInfo(categoryType, 10, nextCursor, pageSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RankListEntity>() {
                    public static ChangeQuickRedirect changeRedirect;
                    @Override
                    public void accept(RankListEntity rankList) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{rankList}, this, changeRedirect, false, 4338, new Class[]{RankListEntity.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{rankList}, this, changeRedirect, false, 4338, new Class[]{RankListEntity.class}, void.class);
                            return;
                        }
                        // doOnNext runs before the subscriber's handler, so paging flags and the
                        // spinner are settled before items are applied.
                        loadingMore = false;
                        hasMore = rankList.hasMore;
                        delegate.hideListLoading();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeRedirect;
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4337, new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4337, new Class[]{Throwable.class}, void.class);
                            return;
                        }
                        // A failed page also clears loadingMore, so a later scroll to the bottom
                        // can try again.
                        loadingMore = false;
                        delegate.hideListLoading();
                    }
                })
                .subscribe(new Consumer<RankListEntity>() {
                    public static ChangeQuickRedirect changeRedirect;
                    @Override
                    public void accept(RankListEntity rankListEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{rankListEntity}, this, changeRedirect, false, 4335, new Class[]{RankListEntity.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{rankListEntity}, this, changeRedirect, false, 4335, new Class[]{RankListEntity.class}, void.class);
                            return;
                        }
                        // A null response is reported as "failed" and leaves the list unchanged.
                        if (rankListEntity == null) {
                            stateView.onLoadMoreFor("failed");
                            return;
                        }
                        // The cursor advances even when the page turns out empty, so the next
                        // request starts after this response.
                        nextCursor = rankListEntity.lastBehotTime;
                        List<CourseInfoEntity> courseList = rankListEntity.getContent();
                        // An empty page is reported as "failed"; only a refresh swaps in the empty
                        // state, so an empty appended page keeps the items already shown.
                        if (courseList == null || courseList.size() == 0) {
                            stateView.onLoadMoreFor("failed");
                            if (refresh) {
                                delegate.showEmptyState();
                            }
                            return;
                        }else {
                            stateView.onLoadMore();
                        }
                        // Non-empty pages clear the frame placeholder, apply the response's filter
                        // data, then hand the courses to the list with the refresh flag deciding
                        // replace or append.
                        delegate.hideFramePlaceholder();
                        delegate.applyFilter(rankListEntity.gdExtJson);
                        delegate.refreshItems(courseList, refresh);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeRedirect;
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4336, new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4336, new Class[]{Throwable.class}, void.class);
                            return;
                        }
                        // Request errors report the throwable's message to the state view; the
                        // spinner and loadingMore were already reset by doOnError.
                        stateView.onLoadMoreFor(throwable.getMessage());
                    }
                });

    }

    /**
     * Fetches the category menu for menuCategoryType, fills the menu, and then loads the default
     * category's first page.
     */
    public void loadCategoryInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect40, false, 4328, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect40, false, 4328, new Class[0], void.class);
            return;
        }
        if (delegate == null) {
            return;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        // Clears the state view before the menu request, whereas list loads call onDestroy
        // instead.
        stateView.onClear();
        disposable = foundDataManager.getCategoryInfo(menuCategoryType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CategoryListResponse>() {
                    public static ChangeQuickRedirect changeRedirect;
                    @Override
                    public void accept(CategoryListResponse response) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeRedirect, false, 4339, new Class[]{CategoryListResponse.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeRedirect, false, 4339, new Class[]{CategoryListResponse.class}, void.class);
                            return;
                        }
                        // A null response, a null list or an empty list all count as failure: the
                        // state view gets "failed" and the delegate shows its error state, from
                        // which retryFrame can restart.
                        if (response == null || response.categoryList == null || response.categoryList.size() == 0) {
                            stateView.onQueryChanged("failed");
                            delegate.showErrorState();
                            return;
                        }
                        stateView.onRefresh();

                        delegate.hideRootPlaceholder();
                        delegate.addMenuItems(response.categoryList);
                        // The delegate maps the stored categoryType to a menu index; example: a
                        // five-item menu where categoryType matches the third item gives index 2,
                        // whose category is loaded and tracked.
                        int defIndex = delegate.getMenuItemType(categoryType);
                        delegate.scrollMenuToSelected();

                        // The list load is started before onCategoryClicked, so the header is set
                        // while that request is already in flight.
                        loadCategoryList(response.categoryList.get(defIndex).categoryType, true);
                        onCategoryClicked(response.categoryList.get(defIndex));
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeRedirect;
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 4340, new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 4340, new Class[]{Throwable.class}, void.class);
                            return;
                        }
                        stateView.onQueryChanged(throwable.getMessage());
                        delegate.showErrorState();
                    }
                });
    }

    /**
     * Disposes the shared subscription only if it is still live, so no callback reaches the
     * delegate after the screen goes away, and then runs the base teardown.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect40, false, 4329, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect40, false, 4329, new Class[0], void.class);
            return;
        }
        if (disposable != null) {
            if(!disposable.isDisposed())
            disposable.dispose();
        }
        super.onDestroy();
    }
}
