/*
 * Loads the reading-book page for a ReadingBookView. The main book list comes through
 * BookDataManager.getBookData, and guess-like sections are appended through getGuessLikeBookData;
 * both requests run on the io scheduler and deliver results on the main thread. The two loads
 * share one Disposable, pendingRequest, so starting either one cancels whichever is running. They
 * also share lastHotTime, which each response overwrites and the next guess-like request sends.
 * Main-list JSON cells become typed models by their cell_type, guess-like cells become one
 * BookGuessLike section, and errors become either a toast or a full-page error depending on what
 * the last main list held.
 */
package com.ss.android.learning.containers.readingbook.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.SimpleFragmentDelegate;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.components.genericadapters.ViewHolderBinderHelper;
import com.ss.android.learning.containers.readingbook.view.ReadingBookView;
import com.ss.android.learning.models.book.BookDataManager;
import com.ss.android.learning.models.book.entities.BookGuessLike;
import com.ss.android.learning.models.book.entities.BookGuessLikeItem;
import com.ss.android.learning.models.book.entities.BookInfoEntity;
import com.ss.android.learning.models.book.entities.BookListModel;
import com.ss.android.learning.models.book.entities.BookListType;
import com.ss.android.learning.utils.ErrorToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public final class ReadingBookPresenter extends SimpleFragmentDelegate {
    /**
     * Every method below first passes its arguments and its own number to PatchProxy.isSupport
     * with this field. When that returns true, the call goes to PatchProxy.accessDispatch, its
     * result (if any) is returned, and the normal body is skipped. The inner callback classes
     * declare their own field of the same name for the same check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up once in the constructor. If it is null, both load methods return without doing
     * anything.
     */
    private final BookDataManager bookDataManager;
    /**
     * Set by setView. Both loads return early while it is null, and the result callbacks then use
     * it without checking again.
     */
    private ReadingBookView view;
    /**
     * Holds the one running request for either load. It is set to null only by the doOnDispose
     * hooks, so after a request finishes normally it still refers to that finished subscription.
     * The next load therefore still disposes it and closes the other load's indicator.
     */
    private Disposable pendingRequest;
    /**
     * Starts at 0 and is overwritten with lastBeHotTime from every non-null response of either
     * load; loadGuessLikeData sends the current value with its request.
     */
    private int lastHotTime;
    /**
     * The last main-list response passed to showBookInfo, kept so handleError can tell whether the
     * page already shows content.
     */
    private BookInfoEntity cachedBookInfo;

    public ReadingBookPresenter() {
        super();
        this.bookDataManager = ServiceLocator.getInstance().getService(BookDataManager.class);
        lastHotTime = 0;
    }

    public void loadBookData(boolean isRefresh, boolean showCache) {
        // For the patch check, isRefresh and showCache are boxed as Byte 1 or 0.
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), new Byte(showCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4231, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), new Byte(showCache ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4231, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (view == null || bookDataManager == null) {
            return;
        }

        // Starting a main load cancels any running request, including a guess-like one. Calling
        // finishLoadMore closes the load-more indicator that the cancelled request would otherwise
        // leave open.
        if (pendingRequest != null) {
            pendingRequest.dispose();
            view.finishLoadMore();
        }

        // cache mode passed to getBookData: 2 on refresh, 3 otherwise; with showCache 3 if a cache exists, else 0
        int cacheType = isRefresh ? 2 : 3;
        // For example, isRefresh=false and showCache=true with no stored cache gives 0, which
        // overrides the 3 chosen from isRefresh.
        if (showCache) {
            cacheType = bookDataManager.hasLoadCache() ? 3 : 0;
        }

        // Passed to getBookData and then on to showBookInfo, which returns without updating the
        // page if the holder is null.
        ValueHolder<BaseResponse<BookInfoEntity>> fullResponse = new ValueHolder<>();
        pendingRequest = bookDataManager
                .getBookData(cacheType, isRefresh, fullResponse)
                .doOnDispose(new Action() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() throws Exception {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4242, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4242, new Class[0], Void.TYPE);
                            return;
                        }
                        pendingRequest = null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // RxJava hands over an untyped value; accept casts it and forwards it to the
                    // typed method, which has its own patch check.
                    public void accept(Object value) throws Exception {
                        this.onBookInfo((BookInfoEntity) value);
                    }

                    public void onBookInfo(BookInfoEntity info) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 4240, new Class[]{BookInfoEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 4240, new Class[]{BookInfoEntity.class}, Void.TYPE);
                            return;
                        }
                        // A null result leaves the page and its indicators untouched.
                        if (info == null) {
                            return;
                        }
                        // Stored so that the next guess-like request sends the value taken from
                        // this main response.
                        lastHotTime = info.lastBeHotTime;
                        showBookInfo(info, fullResponse);
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void accept(Object value) throws Exception {
                        this.onError((Throwable) value);
                    }

                    public void onError(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 4241, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 4241, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // The error view is chosen first; then only the pull-to-refresh indicator
                        // is closed, while the guess-like error path closes load-more instead.
                        handleError(throwable);
                        view.finishRefresh();
                    }
                });
    }

    public void loadGuessLikeData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4232, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4232, new Class[0], Void.TYPE);
            return;
        }
        if (view == null || bookDataManager == null) {
            return;
        }
        // Mirrors loadBookData: a running main load is cancelled and its refresh indicator closed
        // before the guess-like request starts.
        if (pendingRequest != null) {
            pendingRequest.dispose();
            view.finishRefresh();
        }

        ValueHolder<BaseResponse<BookInfoEntity>> fullResponse = new ValueHolder<>();
        pendingRequest = bookDataManager
                .getGuessLikeBookData(lastHotTime, fullResponse)
                .doOnDispose(new Action() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4245, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4245, new Class[0], Void.TYPE);
                            return;
                        }
                        pendingRequest = null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void accept(Object value) throws Exception {
                        this.onGuessLike((BookInfoEntity) value);
                    }

                    public void onGuessLike(BookInfoEntity info) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 4243, new Class[]{BookInfoEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 4243, new Class[]{BookInfoEntity.class}, Void.TYPE);
                            return;
                        }
                        if (info == null) {
                            return;
                        }
                        lastHotTime = info.lastBeHotTime;
                        // hasMore becomes true only when content is non-null and the response's
                        // own flag is set. For example, hasMore=true with null content reports
                        // false.
                        boolean hasMore = false;
                        if (info.getContent() != null && info.hasMore) {
                            hasMore = true;
                        }

                        view.setHasMore(hasMore);
                        List<JsonElement> content = info.getContent();
                        // With no content nothing is appended, but the load-more indicator is
                        // still closed.
                        if (content == null) {
                            view.finishLoadMore();
                            return;
                        }
                        BookGuessLike model = convertToGuessLike(content, info);
                        view.addGuessLike(model);
                        view.finishLoadMore();
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void accept(Object value) throws Exception {
                        this.onError((Throwable) value);
                    }

                    // On a guess-like error, only the load-more indicator is closed after the
                    // error handling.
                    public void onError(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 4244, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 4244, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        handleError(throwable);
                        view.finishLoadMore();
                    }
                });
    }

    @NonNull
    private BookGuessLike convertToGuessLike(@NonNull List<JsonElement> content, @NonNull BookInfoEntity info) {
        if (PatchProxy.isSupport(new Object[]{content, info}, this, changeQuickRedirect, false, 4233, new Class[]{List.class, BookInfoEntity.class}, BookGuessLike.class)) {
            return (BookGuessLike) PatchProxy.accessDispatch(new Object[]{content, info}, this, changeQuickRedirect, false, 4233, new Class[]{List.class, BookInfoEntity.class}, BookGuessLike.class);
        }
        // Builds one item per JSON element, in content order, each converted by castModel, and
        // titles the section with info.title.
        List<BookGuessLikeItem> items = new ArrayList<>();
        for (JsonElement e : content) {
            BookGuessLikeItem item = ViewHolderBinderHelper.castModel(e, BookGuessLikeItem.class);
            items.add(item);
        }
        BookGuessLike result = new BookGuessLike(items);
        result.setTitle(info.title);
        return result;
    }

    private void handleError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, 4234, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, 4234, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // cachedBookInfo only changes in showBookInfo, so this reflects the last main-list
        // response, even one whose cells produced no models.
        BookInfoEntity cached = cachedBookInfo;
        if (cached != null && cached.getContent() != null && !cached.getContent().isEmpty()) {
            // if user had cache data, only show toast
            ErrorToastUtils.showErrorToast(LearningApplication.getInstance().getContext(), error);
            return;
        }

        // With nothing on screen, a NetworkError gets the network error view and any other
        // throwable gets the server error view.
        if (error instanceof NetworkError) {
            view.showNetworkError();
        } else {
            view.showServerError();
        }
    }

    private void showBookInfo(BookInfoEntity info, ValueHolder<BaseResponse<BookInfoEntity>> fullResponse) {
        if (PatchProxy.isSupport(new Object[]{info, fullResponse}, this, changeQuickRedirect, false, 4235, new Class[]{BookInfoEntity.class, ValueHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, fullResponse}, this, changeQuickRedirect, false, 4235, new Class[]{BookInfoEntity.class, ValueHolder.class}, Void.TYPE);
            return;
        }
        // fullResponse is only checked here; a null holder drops the response without touching the
        // view.
        if (info == null || fullResponse == null) {
            return;
        }

        // Stored before the content check, so a response with null content replaces the earlier
        // one, and a later error then shows a full-page error instead of a toast.
        cachedBookInfo = info;

        // Null content leaves the current list as it is; the method only ends loading and refresh.
        if (info.getContent() == null) {
            view.hideLoading();
            view.finishRefresh();
            return;
        }
        List<BookListModel> list = new ArrayList<>();
        // addBookModel drops elements it cannot map, so the list can be shorter than the content.
        for (JsonElement e : info.getContent()) {
            addBookModel(e, list);
        }
        view.showBookList(list);
        view.hideLoading();
        // An empty result, whether the content was empty or no element mapped, shows the server
        // error view instead of hiding the placeholder.
        if (list.isEmpty()) {
            view.showServerErrorView();
        } else {
            view.hidePlaceholder();
        }

        view.finishRefresh();
    }

    /**
     * Reads the numeric cell_type field of a JSON object, returning Integer.MIN_VALUE when there
     * is no usable type. For example, {"cell_type": 3} gives 3. {"cell_type": "3"} gives
     * MIN_VALUE, because a string primitive is not a number, and a null or non-object element also
     * gives MIN_VALUE.
     */
    private int getCellType(JsonElement json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, 4236, new Class[]{JsonElement.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, 4236, new Class[]{JsonElement.class}, Integer.TYPE);
        }
        if (json == null || !json.isJsonObject()) {
            return Integer.MIN_VALUE;
        }

        JsonObject cell = json.getAsJsonObject();
        if (!cell.has("cell_type")) {
            return Integer.MIN_VALUE;
        }

        JsonElement element = cell.get("cell_type");
        if (!element.isJsonPrimitive()) {
            return Integer.MIN_VALUE;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (!primitive.isNumber()) {
            return Integer.MIN_VALUE;
        }
        return primitive.getAsInt();
    }

    /**
     * Maps one cell to its model through four lookups: the cell_type, the BookListType with that
     * id, the model class for that type, and then the cast of the JSON into that class. If any
     * lookup yields nothing, or the model reports ignoreThisModel, the cell is dropped without
     * error, so each call adds at most one element to out.
     */
    private void addBookModel(JsonElement json, List<BookListModel> out) {
        if (PatchProxy.isSupport(new Object[]{json, out}, this, changeQuickRedirect, false, 4237, new Class[]{JsonElement.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json, out}, this, changeQuickRedirect, false, 4237, new Class[]{JsonElement.class, List.class}, Void.TYPE);
            return;
        }
        int cellType = getCellType(json);
        if (cellType == Integer.MIN_VALUE || out == null) {
            return;
        }

        BookListType bookListType = ViewHolderBinderHelper.getEnumTypeById(BookListType.class, cellType);
        if (bookListType == null) {
            return;
        }

        Class<?> cls = ViewHolderBinderHelper.getSpecModelType(bookListType);
        if (cls == null) {
            return;
        }

        BookListModel model = ViewHolderBinderHelper.castModel(json, (Class<BookListModel>) cls);
        if (model == null) {
            return;
        }
        if (model.ignoreThisModel()) {
            return;
        }
        out.add(model);
    }

    @NonNull
    public static ReadingBookPresenter newInstance() {
        // Because the method is static, the patch check passes null as the target and true as the
        // static flag.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 4238, new Class[0], ReadingBookPresenter.class)) {
            return (ReadingBookPresenter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 4238, new Class[0], ReadingBookPresenter.class);
        }
        return new ReadingBookPresenter();
    }

    /**
     * Must be called before either load, since both loads do nothing while no view is set.
     */
    public void setView(@NonNull ReadingBookView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4239, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4239, new Class[0], Void.TYPE);
            return;
        }
        // Any in-flight load is cancelled when the page goes away, so its result never reaches the
        // view.
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            // Disposing also runs the request's doOnDispose hook, which clears pendingRequest
            // before the base class tears down.
            pendingRequest.dispose();
        }

        super.onDestroy();
    }
}
