/*
 * Shows either the top-level comments of an item or the replies under one parent comment, and
 * handles digg, reply and open actions on each row. The constructor chooses the mode and registers
 * on the message bus. onViewBound then prepares the view, starts the first page load and routes
 * adapter clicks back through a weak reference. The loaders, the bus handler and onActivityResult
 * all share the paging state (offset, hasMore, loading, loadGeneration, commentCount). A digg
 * remembers its row in selectedComment and diggPosition, so it can be sent again after a login
 * screen returns request code 4098.
 */
package com.ss.android.learning.containers.comment.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.RouteBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.comment.adapters.CommentListAdapter;
import com.ss.android.learning.containers.comment.analytics.CommentSender;
import com.ss.android.learning.containers.comment.views.CommentListView;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentActionResponse;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.comment.entities.CommentListEntity;
import com.ss.android.learning.models.comment.entities.CommentRepliesEntity;
import com.ss.android.learning.models.comment.entities.CommentUser;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter for a CommentListView. It is registered on the bus in its constructor, must be
 * unregistered through onDestroy, and reads rows and the list through the delegate's adapter.
 */
public class CommentPresenter extends ActivityDelegate<CommentListView> {
    /**
     * Static redirect handle passed to every PatchProxy.isSupport check. When a check reports
     * support, the method's call goes to PatchProxy.accessDispatch and the body after it is
     * skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Used only for analytics and for routing extras. Loading and event matching go by itemId.
     */
    private String contentId;
    /**
     * Item whose comments are fetched and which bus events must match. In reply mode it may be
     * null, and reply events are compared with TextUtils.equals to allow for that.
     */
    private String itemId;
    /**
     * Fallback page type, kept whenever the constructor or reload receives an empty one.
     */
    private String pageType = "audio_detail";
    private String gdExtJson;
    private CommentEntity parentComment;
    private int sourceType = 1; // 预设值 1 表示评论，2 表示回复
    /**
     * Starts true so the first load is allowed. It turns false when a page comes back empty, when
     * the server reports no more, or when a reply load fails.
     */
    private boolean hasMore = true;
    /**
     * Zero means nothing has been counted yet. The empty-list check, the one-time capture of the
     * total and the hideLoading call on a first local post all rely on this.
     */
    private int commentCount = 0;
    /**
     * Server paging cursor for the next request. A fresh comment load resets it to 0, each
     * response replaces it with the server's value, and a locally posted top-level comment adds
     * one.
     */
    private int offset = 0;
    /**
     * Guard against overlapping requests. It is set before a request and cleared in the success
     * and error callbacks, and reload also clears it.
     */
    private boolean loading = false;
    /**
     * Bumped by reload. Each comment request captures the value and drops its callbacks if it has
     * changed. For example, a request sent at 0 and answered after a reload set it to 1 is
     * ignored.
     */
    private int loadGeneration = 0;
    /**
     * The comment and row of the last digg tap. They are kept on the presenter so doDigg can run
     * later from onActivityResult after a login.
     */
    private CommentEntity selectedComment;
    private int diggPosition = -1;
    /**
     * Only called in reply mode when a row's reply button is tapped.
     */
    private ReplyListener replyListener;

    /**
     * A non-null parentComment switches to reply mode (sourceType 2). The bus registration here
     * lets onItemCommentSuccess receive posting events until onDestroy unregisters it.
     */
    public CommentPresenter(String contentId, String itemId, String pageType, String gdExtJson,
            CommentEntity parentComment) {
        this.contentId = contentId;
        this.itemId = itemId;
        this.gdExtJson = gdExtJson;
        if (!TextUtils.isEmpty(pageType)) {
            this.pageType = pageType;
        }
        if (parentComment != null) {
            this.parentComment = parentComment;
            this.sourceType = 2;
        }
        BusProvider.register(this);
    }

    /**
     * Builds a top-level comment list with no parent comment.
     */
    public CommentPresenter(String contentId, String itemId, String pageType, String gdExtJson) {
        this(contentId, itemId, pageType, gdExtJson, null);
    }

    @Override
    public Class<CommentListView> getDelegateClass() {
        return CommentListView.class;
    }

    /**
     * initViews runs before getAdapter so the adapter exists when the listener is attached. The
     * first load starts here rather than in the constructor because it needs the bound view.
     */
    @Override
    public void onViewBound() {
        // PatchProxy guard; when it applies, none of the view setup below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2847, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2847, new Class[0], void.class);
            return;
        }
        super.onViewBound();
        delegate.setLoadingState(sourceType);
        delegate.initViews();
        // Comment mode fetches the first page with append false. Reply mode fetches the first page
        // of replies under parentComment.
        if (sourceType == 1) {
            loadComments(false);
        } else {
            loadReplies();
        }

        CommentListAdapter adapter = delegate.getAdapter();
        // The adapter holds only a weak reference, so it does not keep the presenter alive. Clicks
        // that arrive after the presenter is collected are dropped by the null checks below.
        final WeakReference<CommentPresenter> presenterRef = new WeakReference<CommentPresenter>(this);
        adapter.setListener(new CommentListAdapter.ItemActionListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onDiggClick(final int position, final CommentEntity comment) {
                if (PatchProxy.isSupport(new Object[] { position, comment }, this, changeRedirect, false,
                        2867, new Class[] { int.class, CommentEntity.class }, void.class)) {
                    PatchProxy.accessDispatch(new Object[] { position, comment }, this,
                            changeRedirect, false, 2867, new Class[] { int.class, CommentEntity.class },
                            void.class);
                    return;
                }

                // get() can return null once the presenter has been collected, and the tap is then
                // ignored.
                if (presenterRef.get() != null) {
                    presenterRef.get().onDigg(position, comment);
                }
            }

            @Override
            public void onReplyClick(final int position, final CommentEntity comment) {
                if (PatchProxy.isSupport(new Object[] { position, comment }, this, changeRedirect, false,
                        2868, new Class[] { int.class, CommentEntity.class }, void.class)) {
                    PatchProxy.accessDispatch(new Object[] { position, comment }, this,
                            changeRedirect, false, 2868, new Class[] { int.class, CommentEntity.class },
                            void.class);
                    return;
                }

                if (presenterRef.get() != null) {
                    presenterRef.get().onReplyClick(position, comment);
                }
            }

            @Override
            public void onItemClick(final int position, final CommentEntity comment) {
                if (PatchProxy.isSupport(new Object[] { position, comment }, this, changeRedirect, false,
                        2869, new Class[] { int.class, CommentEntity.class }, void.class)) {
                    PatchProxy.accessDispatch(new Object[] { position, comment }, this,
                            changeRedirect, false, 2869, new Class[] { int.class, CommentEntity.class },
                            void.class);
                    return;
                }

                if (presenterRef.get() != null) {
                    presenterRef.get().onCommentClick(position, comment);
                }
            }
        });
    }

    /**
     * Switches an existing comment list to another item. Clearing loading lets the new first load
     * start even if an old request is still in flight. Bumping loadGeneration makes that old
     * request's callbacks discard themselves. sourceType and gdExtJson are left as they were.
     */
    public void reload(String contentId, String itemId, String pageType) {
        if (PatchProxy.isSupport(new Object[] { contentId, itemId, pageType }, this, changeRedirect, false,
                2848, new Class[] { String.class, String.class, String.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { contentId, itemId, pageType }, this,
                    changeRedirect, false, 2848, new Class[] { String.class, String.class, String.class },
                    void.class);
            return;
        }

        this.contentId = contentId;
        this.itemId = itemId;
        this.loading = false;
        this.loadGeneration++;
        if (!TextUtils.isEmpty(pageType)) {
            this.pageType = pageType;
        }
        delegate.hideLoading();
        loadComments(false);
    }

    /**
     * With append false, the list restarts from offset 0 and is cleared. With append true, the
     * next page is fetched from the current offset.
     */
    public void loadComments(final boolean append) {
        if (PatchProxy.isSupport(new Object[] { new Byte(append ? (byte) 1 : (byte) 0) }, this, changeRedirect,
                false, 2849, new Class[] { boolean.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(append ? (byte) 1 : (byte) 0) }, this,
                    changeRedirect, false, 2849, new Class[] { boolean.class }, void.class);
            return;
        }

        // An append past the last page is skipped, as is any call made while a request is running.
        // A non-append call after reload still passes because reload cleared loading.
        if ((append && !hasMore) || loading) {
            return;
        }

        loading = true;
        // Captured so the callbacks can tell whether a reload happened while this request was out.
        final int requestGeneration = loadGeneration;
        // The cursor, count and rows are reset before the request is sent, so the next page starts
        // from the top.
        if (!append) {
            offset = 0;
            commentCount = 0;
            delegate.getAdapter().clearComments();
        }

        // The request is tracked in disposables, so it is disposed with the presenter's other
        // subscriptions.
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceManager.getService(CommentDataManager.class)
                .getComments(null, itemId, "item", offset, null),
                new Consumer() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        onCommentsLoaded((CommentListEntity) o);
                    }

                    public void onCommentsLoaded(CommentListEntity entity) throws Exception {
                        if (PatchProxy.isSupport(new Object[] { entity }, this, changeRedirect, false,
                                2870, new Class[] { CommentListEntity.class }, void.class)) {
                            PatchProxy.accessDispatch(new Object[] { entity }, this, changeRedirect,
                                    false, 2870, new Class[] { CommentListEntity.class }, void.class);
                            return;
                        }

                        // Result belongs to an earlier generation, so it is dropped without
                        // touching the list or the loading flag.
                        if (requestGeneration != loadGeneration) {
                            return;
                        }
                        loading = false;
                        CommentListAdapter adapter = delegate.getAdapter();
                        // Clears again when the response arrives, so the first page replaces
                        // whatever rows were added in between.
                        if (!append) {
                            adapter.clearComments();
                        }
                        // Empty means no count has been captured yet, the server reports zero, and
                        // the page has no rows. That case stops paging and posts a flag event with
                        // false for its last two values.
                        if (commentCount == 0 && entity.count == 0
                                && (entity.comments == null || entity.comments.size() == 0)) {
                            delegate.showLoading();
                            hasMore = false;
                            messageBus.post(new FlagEvent(true, false, false));
                        } else {
                            int size = entity.comments == null ? 0 : entity.comments.size();
                            // Paging continues only if the server says so and this page had rows.
                            // For example, hasMore true with 0 comments gives false, so an empty
                            // page ends paging.
                            hasMore = entity.hasMore && size > 0;
                            offset = entity.offset;
                            // The total is taken only from the first page after a reset, and later
                            // pages do not change it.
                            if (commentCount == 0) {
                                commentCount = entity.count;
                            }
                            adapter.appendComments(entity.comments);
                            messageBus.post(new FlagEvent(true, hasMore, true));
                        }
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        onCommentsError((Throwable) o);
                    }

                    public void onCommentsError(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[] { throwable }, this, changeRedirect, false,
                                2871, new Class[] { Throwable.class }, void.class)) {
                            PatchProxy.accessDispatch(new Object[] { throwable }, this, changeRedirect,
                                    false, 2871, new Class[] { Throwable.class }, void.class);
                            return;
                        }

                        // A stale error is ignored as well, so it cannot clear the loading flag of
                        // a newer request.
                        if (requestGeneration != loadGeneration) {
                            return;
                        }
                        // Clears loading so a later call can retry. hasMore is left unchanged, so
                        // paging is not ended by a comment-list error.
                        loading = false;
                        ErrorLogger.logError(throwable, "[comment]get comment list error");
                        ErrorToastUtils.showErrorToast(
                                LearningApplication.initVersionAndChannel().getContext(), throwable);
                    }
                }, disposables);
    }

    /**
     * Fetches pages of 10 replies for parentComment.id from the current offset and always appends.
     * It dereferences parentComment, so it needs reply mode.
     */
    public void loadReplies() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2850, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2850, new Class[0], void.class);
            return;
        }

        // Stops once the last page was reached or after a failed load, and also while a request is
        // running.
        if (!hasMore || loading) {
            return;
        }
        loading = true;
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                ServiceManager.getService(CommentDataManager.class)
                        .getItemCommentReplies(parentComment.id, itemId, offset, 10),
                new Consumer() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        onRepliesLoaded((CommentRepliesEntity) o);
                    }

                    public void onRepliesLoaded(CommentRepliesEntity entity) throws Exception {
                        if (PatchProxy.isSupport(new Object[] { entity }, this, changeRedirect, false,
                                2872, new Class[] { CommentRepliesEntity.class }, void.class)) {
                            PatchProxy.accessDispatch(new Object[] { entity }, this, changeRedirect, false,
                                    2872, new Class[] { CommentRepliesEntity.class }, void.class);
                            return;
                        }

                        loading = false;

                        if (commentCount == 0 && entity.count == 0
                                && (entity.replies == null || entity.replies.size() == 0)) {
                            delegate.showLoading();
                            hasMore = false;
                            messageBus.post(new FlagEvent(true, false, false));
                        } else {
                            // Unlike the comment list, the count is overwritten with the server's
                            // total on every reply page.
                            commentCount = entity.count;
                            int size = entity.replies == null ? 0 : entity.replies.size();
                            hasMore = entity.hasMore && size > 0;
                            messageBus.post(new FlagEvent(true, hasMore, true));
                            offset = entity.offset;
                            delegate.getAdapter().appendComments(entity.replies);
                        }
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        onRepliesError((Throwable) o);
                    }

                    public void onRepliesError(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[] { throwable }, this, changeRedirect, false,
                                2873, new Class[] { Throwable.class }, void.class)) {
                            PatchProxy.accessDispatch(new Object[] { throwable }, this, changeRedirect,
                                    false, 2873, new Class[] { Throwable.class }, void.class);
                            return;
                        }

                        // On error, hasMore is turned off, so no further reply page is requested
                        // until a new presenter is created.
                        loading = false;
                        ErrorLogger.logError(throwable, "[comment]get reply list error");
                        throwable.printStackTrace();
                        hasMore = false;
                        ErrorToastUtils.showErrorToast(
                                LearningApplication.initVersionAndChannel().getContext(), throwable);
                    }
                }, disposables);
    }

    /**
     * Returns true when an account is logged in. Otherwise it opens the user page for a result
     * with reqCode and returns false, and that result comes back through onActivityResult.
     */
    private boolean checkLogin(int reqCode) {
        if (PatchProxy.isSupport(new Object[] { new Integer(reqCode) }, this, changeRedirect, false,
                2851, new Class[] { int.class }, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[] { new Integer(reqCode) }, this,
                    changeRedirect, false, 2851, new Class[] { int.class }, boolean.class);
        }

        if (!ServiceManager.getService(AccountDataManager.class).isLogin()) {
            RouterHelper.openUserPageWithCode(activityRef.get(), "comment", reqCode);
            return false;
        }
        return true;
    }

    /**
     * Saves the row and comment before the login check, so a 4098 login result can resend the same
     * digg.
     */
    private void onDigg(int position, final CommentEntity comment) {
        if (PatchProxy.isSupport(new Object[] { position, comment }, this, changeRedirect, false,
                2852, new Class[] { int.class, CommentEntity.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { position, comment }, this, changeRedirect, false,
                    2852, new Class[] { int.class, CommentEntity.class }, void.class);
            return;
        }

        this.diggPosition = position;
        this.selectedComment = comment;

        // 4098: login request code, the digg is retried in onActivityResult
        if (!checkLogin(4098)) {
            return;
        }

        // Analytics are sent only when logged in, labelled from the current state. A comment
        // already dug yields "undigg", otherwise "digg".
        CommentSender.reviewButtonClick(contentId, itemId, pageType,
                comment.userDigg ? "undigg" : "digg", gdExtJson);
        doDigg();
    }

    /**
     * Sends a digg or undigg for the saved comment, chosen by its current userDigg flag, and flips
     * that row when the server answers.
     */
    private void doDigg() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2853, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2853, new Class[0], void.class);
            return;
        }

        // Nothing is selected when no digg tap happened, for example a 4098 result arriving
        // without a prior tap.
        if (selectedComment == null) {
            return;
        }
        // Mode 1 (comment list) sends the comment id with type "comment". Mode 0 (reply list)
        // sends the replyId with type "reply".
        int mode = sourceType == 1 ? 1 : 0;
        final int sentPosition = diggPosition;
        // Row and state are copied now, so a later tap that changes selectedComment does not alter
        // how this response is applied.
        final boolean sentUserDigg = selectedComment.userDigg;
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                ServiceManager.getService(CommentDataManager.class).doActionOnItemComment(
                        mode != 0 ? selectedComment.id : null, mode != 0 ? null : selectedComment.replyId,
                        mode != 0 ? "comment" : "reply", itemId,
                        selectedComment.userDigg ? "undigg" : "digg"),
                new Consumer() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        onDoDiggResponse((CommentActionResponse) o);
                    }

                    public void onDoDiggResponse(CommentActionResponse response) throws Exception {
                        if (PatchProxy.isSupport(new Object[] { response }, this, changeRedirect, false,
                                2874, new Class[] { CommentActionResponse.class }, void.class)) {
                            PatchProxy.accessDispatch(new Object[] { response }, this, changeRedirect,
                                    false, 2874, new Class[] { CommentActionResponse.class }, void.class);
                            return;
                        }

                        // The row and digg state are those captured when the request was sent.
                        // The row's new state is the inverse of the state at that moment.
                        delegate.getAdapter().setUserDigg(sentPosition,
                                !sentUserDigg);
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Object o) throws Exception {
                        onDoDiggError((Throwable) o);
                    }

                    public void onDoDiggError(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[] { throwable }, this, changeRedirect, false,
                                2875, new Class[] { Throwable.class }, void.class)) {
                            PatchProxy.accessDispatch(new Object[] { throwable }, this, changeRedirect,
                                    false, 2875, new Class[] { Throwable.class }, void.class);
                            return;
                        }

                        // On failure the row keeps its old digg state; only a toast and a log
                        // entry are produced.
                        ErrorToastUtils.showErrorToast(
                                LearningApplication.initVersionAndChannel().getContext(), throwable);
                        ErrorLogger.logError(throwable, "[comment]do digg/undigg action error");
                        throwable.printStackTrace();
                    }
                }, disposables);
    }

    /**
     * Sets one row's digg flag, skipping the call when the adapter is null. It is used with
     * results from the detail screen.
     */
    public void updateDiggState(int position, boolean userDigg) {
        if (PatchProxy.isSupport(new Object[] { new Integer(position),
                new Byte(userDigg ? (byte) 1 : (byte) 0) }, this, changeRedirect, false, 2854,
                new Class[] { int.class, boolean.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(position),
                    new Byte(userDigg ? (byte) 1 : (byte) 0) }, this, changeRedirect, false, 2854,
                    new Class[] { int.class, boolean.class }, void.class);
            return;
        }

        CommentListAdapter adapter = delegate.getAdapter();
        if (adapter != null) {
            adapter.setUserDigg(position, userDigg);
        }
    }

    /**
     * Same null-adapter guard as updateDiggState, but for the row's reply count.
     */
    public void updateReplyCount(int position, int replyCount) {
        if (PatchProxy.isSupport(new Object[] { new Integer(position),
                new Integer(replyCount) }, this, changeRedirect, false, 2855,
                new Class[] { int.class, int.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(position),
                    new Integer(replyCount) }, this, changeRedirect, false, 2855,
                    new Class[] { int.class, int.class }, void.class);
            return;
        }

        CommentListAdapter adapter = delegate.getAdapter();
        if (adapter != null) {
            adapter.setReplyCount(position, replyCount);
        }
    }

    /**
     * In comment mode, opens the comment detail screen for request code 1 and passes the row
     * position and the comment as JSON. onActivityResult reads both back. In reply mode the tap
     * only reaches replyListener, and nothing beyond analytics happens if none is set.
     */
    private void onReplyClick(final int position, CommentEntity comment) {
        if (PatchProxy.isSupport(new Object[] { position, comment }, this, changeRedirect, false,
                2856, new Class[] { int.class, CommentEntity.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { position, comment }, this, changeRedirect, false,
                    2856, new Class[] { int.class, CommentEntity.class }, void.class);
            return;
        }

        CommentSender.reviewButtonClick(contentId, itemId, pageType, "reply", gdExtJson);

        if (sourceType == 1) {
            // The extras' keys match the ones onActivityResult reads back: "position" and
            // "comment".
            Intent intent = RouteBuilder.create(activityRef.get(), "//commentDetail")
                    .put("content_id", contentId)
                    .put("item_id", itemId)
                    .put("gd_ext_json", gdExtJson)
                    .put("page_type", pageType)
                    .put("position", position)
                    .put("comment", JsonUtils.toJson(comment))
                    .build();
            activityRef.get().startActivityForResult(intent, 1);
        } else {
            if (replyListener != null) {
                replyListener.onReply(position, comment);
            }
        }
    }

    private void onCommentClick(final int position, final CommentEntity comment) {
        if (PatchProxy.isSupport(new Object[] { position, comment }, this, changeRedirect, false,
                2857, new Class[] { int.class, CommentEntity.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { position, comment }, this, changeRedirect, false,
                    2857, new Class[] { int.class, CommentEntity.class }, void.class);
            return;
        }

        // Opens the comment's share or default page for this comment id with the current page type
        // and extra JSON.
        RouterHelper.openCommentShareDefault(activityRef.get(), comment.id, pageType, gdExtJson);
    }

    /**
     * Bus handler for comments and replies the current user has just posted. The new row is built
     * from the event's params and the current account, without another fetch.
     */
    @Subscriber
    public void onItemCommentSuccess(BridgeCall event) {
        if (PatchProxy.isSupport(new Object[] { event }, this, changeRedirect, false, 2858,
                new Class[] { BridgeCall.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { event }, this, changeRedirect, false, 2858,
                    new Class[] { BridgeCall.class }, void.class);
            return;
        }

        JSONObject params = event.getParams();
        if (params == null) {
            return;
        }
        if (TextUtils.equals("DetailDoCommentSuccess", event.getName())) {
            String itemId = params.optString("item_id");
            // A top-level comment is inserted only in comment mode and only for the same item id.
            if (sourceType == 2 || !this.itemId.equals(itemId)) {
                return;
            }

            String text = params.optString("content");
            String id = params.optString("comment_id");
            // ctime is in seconds. With no ctime in the params, the current time in milliseconds
            // is divided by 1000, so 5500 ms gives 5.
            long ctime = params.optLong("ctime", DateUtils.currentTimeMillis() / 1000);

            CommentEntity comment = new CommentEntity();
            comment.targetId = itemId;
            comment.setText(text);
            comment.id = id;
            comment.ctime = ctime;

            UserEntity entity = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
            comment.user = new CommentUser();
            comment.user.avatar = entity.avatarUrl;
            comment.user.name = entity.name;
            // Marks the new row with the hightlight flag.
            comment.hightlight = true;
            // New top-level comments go to the top of the list.
            delegate.getAdapter().prependComment(comment);

            // The check comes before the increment, so hideLoading runs only when this is the
            // first comment in an empty list.
            if (commentCount == 0) {
                delegate.hideLoading();
            }
            commentCount++;
            // The cursor moves by one along with the extra row added at the top.
            offset++;
        } else if (TextUtils.equals("CommentDoReplySuccess", event.getName())) {
            // A reply on a course's comment has no item: the event then carries no item_id, which
            // must match the null item of this list, not "".
            String itemId = params.optString("item_id", null);
            String replyId = params.optString("reply_id");
            String replyToCommentId = params.optString("reply_to_comment_id");

            // A reply is taken only in reply mode, for the same item and for this list's parent
            // comment.
            if (sourceType == 1 || !TextUtils.equals(itemId, this.itemId)
                    || !TextUtils.equals(replyToCommentId, this.parentComment.id)) {
                return;
            }

            // While more pages remain, the reply is not added. It is appended only once every page
            // is loaded, so it lands after all fetched replies.
            if (hasMore) {
                return;
            }

            String text = params.optString("content");
            long ctime = params.optLong("ctime", DateUtils.currentTimeMillis() / 1000);
            String replyToReplyId = params.optString("reply_to_reply_id");
            JSONObject json = params.optJSONObject("reply_to_user");

            CommentEntity reply = new CommentEntity();
            reply.replyId = replyId;
            reply.setText(text);
            reply.replyToCommentId = replyToCommentId;
            reply.ctime = ctime;

            // Reply-to fields are set only when the event carries a reply_to_user object;
            // otherwise the reply targets the parent comment alone.
            if (json != null) {
                reply.replyToReplyId = replyToReplyId;
                reply.replyToUser = JsonUtils.fromJson(json.toString(), CommentUser.class);
            }

            UserEntity entity = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
            reply.user = new CommentUser();
            reply.user.avatar = entity.avatarUrl;
            reply.user.name = entity.name;
            // The account's numeric user id is stored in its string form.
            reply.user.id = String.valueOf(entity.userId);
            delegate.getAdapter().appendComment(reply);

            // As with comments, hideLoading runs only when the reply list was empty before this
            // reply.
            if (commentCount == 0) {
                delegate.hideLoading();
            }
            commentCount++;
        }
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Builds one impression block per visible child, stacked from top i. For example, with i 100
     * and children 80 and 50 high, the blocks are 100 to 180 and 180 to 230. Layout child l is
     * paired with adapter item l for the block id, and percent is always 1.0.
     */
    public List<ImpressionTracker.ImpressionBlock> getItemPositions(int i) {
        if (PatchProxy.isSupport(new Object[] { i }, this, changeRedirect, false, 2859,
                new Class[] { int.class }, List.class)) {
            return (List<ImpressionTracker.ImpressionBlock>) PatchProxy.accessDispatch(
                    new Object[] { i }, this, changeRedirect, false, 2859, new Class[] { int.class }, List.class);
        }

        List<ImpressionTracker.ImpressionBlock> blocks = new ArrayList<>();
        for (int l = 0; l < delegate.getAdapter().getItemCount(); l++) {
            // Null children are skipped and get no block.
            View view = delegate.getRecyclerView().getLayoutManager().getChildAt(l);
            if (view != null) {
                if (l == 0) {
                    ImpressionTracker.ImpressionBlock impressionBlock1 = new ImpressionTracker.ImpressionBlock();
                    impressionBlock1.top = i;
                    impressionBlock1.bottom = impressionBlock1.top + view.getHeight();
                    impressionBlock1.blockId = delegate.getAdapter().getItems().get(l).id;
                    impressionBlock1.percent = 1.0F;
                    blocks.add(impressionBlock1);
                } else {
                    ImpressionTracker.ImpressionBlock impressionBlock1 = new ImpressionTracker.ImpressionBlock();
                    // Each later block starts where the block at index l - 1 in blocks ended.
                    impressionBlock1.top = blocks.get(l - 1).bottom;
                    impressionBlock1.bottom = blocks.get(l - 1).bottom + view.getHeight();
                    impressionBlock1.blockId = delegate.getAdapter().getItems().get(l).id;
                    impressionBlock1.percent = 1.0F;
                    blocks.add(impressionBlock1);
                }
            }
        }
        return blocks;
    }

    public RecyclerView getRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2860, new Class[0],
                RecyclerView.class)) {
            return (RecyclerView) PatchProxy.accessDispatch(new Object[0], this, changeRedirect,
                    false, 2860, new Class[0], RecyclerView.class);
        }

        return delegate.getRecyclerView();
    }

    /**
     * Passes the value to the view's setTopMargin.
     */
    public void scrollToPosition(int position) {
        if (PatchProxy.isSupport(new Object[] { new Integer(position) }, this, changeRedirect,
                false, 2861, new Class[] { int.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(position) }, this, changeRedirect,
                    false, 2861, new Class[] { int.class }, void.class);
            return;
        }

        delegate.setTopMargin(position);
    }

    /**
     * Reports the view's list height.
     */
    public int getListOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2862, new Class[0], int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2862,
                    new Class[0], int.class);
        }

        return delegate.getListHeight();
    }

    /**
     * Unregisters from the bus before the base teardown, so no posting events reach a destroyed
     * presenter.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2863, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2863, new Class[0], void.class);
            return;
        }

        BusProvider.unregister(this);
        super.onDestroy();
    }

    public void setReplyListener(ReplyListener listener) {
        this.replyListener = listener;
    }

    /**
     * Non-OK results are ignored. Code 1 carries the detail screen's updated comment back to its
     * row. Code 4098 is a successful login, which resends the saved digg.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[] { new Integer(requestCode), new Integer(resultCode),
                data }, this, changeRedirect, false, 2866,
                new Class[] { int.class, int.class, Intent.class }, void.class)) {
            PatchProxy.accessDispatch(new Object[] { new Integer(requestCode),
                    new Integer(resultCode), data }, this, changeRedirect, false, 2866,
                    new Class[] { int.class, int.class, Intent.class }, void.class);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 1) {
            // Position defaults to -1 when the extra is missing.
            int position = data.getIntExtra("position", -1);
            String json = data.getStringExtra("comment");
            // Without comment JSON there is nothing to apply, so the row stays as it was.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            CommentEntity comment = JsonUtils.fromJson(json, CommentEntity.class);
            updateDiggState(position, comment.userDigg);
            updateReplyCount(position, comment.replyCount);
        } else if (requestCode == 4098) {
            doDigg();
        }
    }

    /**
     * Callback used in reply mode, receiving the tapped row's position and comment.
     */
    public interface ReplyListener {
        void onReply(int position, CommentEntity comment);
    }
}
