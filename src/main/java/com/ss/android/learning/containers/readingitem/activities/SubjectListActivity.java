/*
 * Loads a paged list of subjects from BookDataManager and appends each page to the view delegate.
 * It requests the next page when the user scrolls to the last item or taps retry. loadSubjects is
 * the single entry point: onCreate calls it for the first page, the scroll listener for later
 * pages, and the retry callback after an error. Paging state lives in fields shared by these
 * paths: page holds the cursor from the last response, hasMore whether another page exists, and
 * loading whether a request is in flight. One request subscription is held at a time, and it is
 * disposed on destroy.
 */
package com.ss.android.learning.containers.readingitem.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.annotation.RouteUri;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.containers.readingitem.model.SubjectItem;
import com.ss.android.learning.containers.readingitem.model.SubjectListResponse;
import com.ss.android.learning.containers.readingitem.ui.SubjectListActivity.RetryListener;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.book.BookDataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Opened through the router path //subjectList. The title and subject_content_type extras are read
 * on each load.
 */
@RouteUri({"//subjectList"})
public class SubjectListActivity extends BaseActivity<com.ss.android.learning.containers.readingitem.ui.SubjectListActivity> {

    public static ChangeQuickRedirect patchRedirect;
    // Looked up once, when the activity object is constructed. A null result makes every load
    // return without doing anything.
    private final BookDataManager bookDataManager =
            ServiceLocator.getInstance().getService(BookDataManager.class);
    private Disposable disposable;
    // Set when a request starts and cleared on success or error. The scroll listener starts no
    // other load while it is true.
    private boolean loading;
    private int lastVisiblePosition;
    // Starts false, so scrolling cannot trigger a load until a response reports more data.
    private boolean hasMore;
    // Cursor sent as the page argument. It is 0 for the first request and is then replaced by each
    // response's lastBehotTime.
    private int page;
    private int contentType;

    @Override
    public Class<com.ss.android.learning.containers.readingitem.ui.SubjectListActivity> getViewClass() {
        return com.ss.android.learning.containers.readingitem.ui.SubjectListActivity.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a patch is registered on patchRedirect, the call is dispatched to it and the body
        // is skipped. The same guard opens every method and callback in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 4302, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 4302, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        loadSubjects();
    }

    @Override
    public void bindClickListeners() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4303, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4303, new Class[0], Void.TYPE);
            return;
        }
        super.bindClickListeners();

        // The list end is checked only when the scroll state changes, not on every scrolled
        // offset.
        viewDelegate.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 4306, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 4306, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                // Example: with 10 items loaded and item 9 the last one visible, 9 equals 10 - 1,
                // so the next page is requested if no load is running and hasMore is true. With a
                // non-linear layout manager, the position recorded at an earlier check is reused.
                if (lastVisiblePosition == layoutManager.getItemCount() - 1 && !loading && hasMore) {
                    loadSubjects();
                }
            }
        });

        // Retry reloads with the current page cursor. After a failed later page, it asks for that
        // same page again.
        viewDelegate.setCallback(new RetryListener() {

            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onRetry() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4307, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4307, new Class[0], Void.TYPE);
                    return;
                }
                loadSubjects();
            }
        });
    }

    private void loadSubjects() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4304, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4304, new Class[0], Void.TYPE);
            return;
        }
        if (viewDelegate == null || bookDataManager == null) {
            return;
        }

        // Disposing the previous subscription leaves at most one request live. A late result from
        // an older request can then no longer append items or change page.
        if (disposable != null) {
            disposable.dispose();
        }

        loading = true;
        viewDelegate.showLoading();
        // Title and content type are read from the intent again on every load, so all pages use
        // the same values as the first.
        viewDelegate.setTitle(getIntent().getStringExtra("title"));
        contentType = RouterHelper.intParam(getIntent().getExtras(), "subject_content_type", 0);

        // Ten items per request, fetched on the io scheduler and delivered on the main thread, so
        // every callback below may touch views.
        disposable = bookDataManager
                .getSubjectListData(10, contentType, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<SubjectListResponse>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void accept(SubjectListResponse response) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, 4310, new Class[]{SubjectListResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, 4310, new Class[]{SubjectListResponse.class}, Void.TYPE);
                            return;
                        }
                        // Runs before the subscriber for each emitted response, so loading is
                        // hidden even when the subscriber then shows the error state. An error
                        // skips this step.
                        viewDelegate.hideLoading();
                    }

                })
                .subscribe(new Consumer<SubjectListResponse>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void accept(SubjectListResponse response) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, 4308, new Class[]{SubjectListResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, 4308, new Class[]{SubjectListResponse.class}, Void.TYPE);
                            return;
                        }
                        loading = false;
                        if (response == null) {
                            viewDelegate.showErrorState();
                            return;
                        }

                        // Cursor and hasMore are updated before the list is checked. A response
                        // with an empty list therefore still advances page, and it can stop
                        // further scroll loads.
                        page = response.lastBehotTime;
                        hasMore = response.hasMore;

                        List<SubjectItem> subjects = response.subjectList;
                        // An empty page shows the error state even when earlier pages are already
                        // on screen.
                        if (subjects == null || subjects.size() == 0) {
                            viewDelegate.showErrorState();
                            return;
                        }
                        viewDelegate.addSubjects(subjects);
                        viewDelegate.hideFramePlaceholder();
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{e}, this, patchRedirect, false, 4309, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, patchRedirect, false, 4309, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Clearing loading lets a later scroll or retry start a new request. Page
                        // is unchanged, so the failed page is the one requested again.
                        loading = false;
                        viewDelegate.showErrorState();
                    }

                });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4305, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4305, new Class[0], Void.TYPE);
            return;
        }
        // Stops delivery of any pending response, so no callback touches the view after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
