/*
 * Drives a ScoreListView delegate that shows a course's comment list, combining state pushed in
 * from outside with the user's actions. Callers supply the course through bindCourse, the list
 * through setCommentList, the permission through setPermissionState and the loaded flag through
 * markCommentsLoaded. Each of these re-runs updateViewState, and the two data setters also re-run
 * refreshView, which gives the list and a click listener to the view only once both course and
 * list are set. Clicks toggle a digg through CommentDataManager or open the web comment page, and
 * each analytics call and the web route carry gdExtJson. Digg changes arriving as BridgeCall
 * events on the message bus are received between the register in onViewBound and the unregister in
 * onDestroy.
 */
package com.ss.android.learning.containers.comment.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.comment.adapters.ScoreListAdapter;
import com.ss.android.learning.containers.comment.analytics.CommentSender;
import com.ss.android.learning.containers.comment.views.ScoreListView;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentActionResponse;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.comment.entities.CommentListEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenter2 extends ActivityDelegate<ScoreListView> {
    /**
     * Patch redirect checked at the top of each method: when PatchProxy.isSupport accepts it,
     * accessDispatch handles the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Set by bindCourse and null until then; while it is null, refreshView gives no data to the
     * view.
     */
    private CourseInfoEntity course;
    /**
     * Only ever compared with 4 in updateViewState, so the default 0 counts as not equal.
     */
    private int permissionState;
    private CommentListEntity commentList;
    private String entranceSource;
    /**
     * Set to true by markCommentsLoaded and never reset here; until it is set, updateViewState
     * always passes false to setEmptyVisible.
     */
    private boolean commentsLoaded;
    /**
     * Passed unchanged into every analytics call and into the web page route.
     */
    private String gdExtJson;

    @Override
    public Class<ScoreListView> getDelegateClass() {
        return ScoreListView.class;
    }

    @Override
    public void onViewBound() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2876, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2876, new Class[0], Void.TYPE);
            return;
        }
        super.onViewBound();
        // Registering here pairs with the unregister in onDestroy, so onItemLike only receives
        // events between the two calls.
        BusProvider.register(this);
        delegate.initViews();
        // The digg listener is attached only after initViews has run on the delegate.
        bindWebCallback();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2877, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2877, new Class[0], Void.TYPE);
            return;
        }
        // Unregisters before the parent teardown runs, balancing the register in onViewBound.
        BusProvider.unregister(this);
        super.onDestroy();
    }

    /**
     * 设置听课权限状态
     *
     * @param permissionState 课程的听课权限状态
     */
    public void setPermissionState(int permissionState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(permissionState)}, this, changeRedirect, false, 2878, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(permissionState)}, this, changeRedirect, false, 2878, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only visibility is re-evaluated; the list shown in the view is not touched.
        this.permissionState = permissionState;
        updateViewState();
    }

    /**
     * 设置评论是否加载结束
     */
    public void markCommentsLoaded() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2879, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2879, new Class[0], Void.TYPE);
            return;
        }
        // One-way flag: later calls change nothing here except triggering another visibility
        // check.
        this.commentsLoaded = true;
        updateViewState();

    }

    /**
     * 绑定外部进入页面的数据对象
     *
     * @param course        外部的课程数据
     * @param entranceSource 入口来源
     */
    public void bindCourse(CourseInfoEntity course, String entranceSource, String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{course, entranceSource, gdExtJson}, this, changeRedirect, false, 2880, new Class[]{CourseInfoEntity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{course, entranceSource, gdExtJson}, this, changeRedirect, false, 2880, new Class[]{CourseInfoEntity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.course = course;
        this.entranceSource = entranceSource;
        this.gdExtJson = gdExtJson;
        // bindCourse and setCommentList may arrive in either order; whichever comes second lets
        // refreshView install the list.
        refreshView();
    }

    /**
     * 绑定外部设置的评论数据对象
     *
     * @param commentList 列表数据
     */
    public void setCommentList(CommentListEntity commentList) {
        if (PatchProxy.isSupport(new Object[]{commentList}, this, changeRedirect, false, 2881, new Class[]{CommentListEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentList}, this, changeRedirect, false, 2881, new Class[]{CommentListEntity.class}, Void.TYPE);
            return;
        }
        // Passing null clears the stored list; refreshView then passes false to setEmptyVisible
        // and leaves the list the view already holds.
        this.commentList = commentList;
        refreshView();
    }

    /**
     * 处理课程评论点赞事件
     */
    @Subscriber
    public void onItemLike(BridgeCall web) {
        if (PatchProxy.isSupport(new Object[]{web}, this, changeRedirect, false, 2882, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{web}, this, changeRedirect, false, 2882, new Class[]{BridgeCall.class}, Void.TYPE);
            return;
        }
        // Only events named comment_digg_update are handled; every other BridgeCall on the bus is
        // ignored.
        if (TextUtils.equals("comment_digg_update", web.getName())) {
            JSONObject extra = web.getParams();
            if (extra != null) {
                try {
                    // optString yields an empty id when comment_id is absent, but getBoolean
                    // throws when user_digg is missing or not convertible, so that case lands in
                    // the catch and the view is left unchanged.
                    String id = extra.optString("comment_id");
                    boolean userDigg = extra.getBoolean("user_digg");
                    delegate.setDiggById(id, userDigg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports each comment the view selects as an analytics event for the bound course, with no
     * entrance value.
     */
    private void bindWebCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2883, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2883, new Class[0], Void.TYPE);
            return;
        }
        delegate.setDiggListener(new ScoreListView.DiggListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onCommentSelected(String id) {
                if (PatchProxy.isSupport(new Object[]{id}, this, changeRedirect, false, 2890, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{id}, this, changeRedirect, false, 2890, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // course is read when the callback fires, so a later bindCourse changes which
                // course id is reported.
                CommentSender.commentClientShow(course.getCourseId(), null, id, false, gdExtJson);
            }
        });
    }




    private void refreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2884, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2884, new Class[0], Void.TYPE);
            return;
        }
        // Visibility is updated first so it reflects the new state even when the early return
        // below skips handing over the data.
        updateViewState();
        if (course == null || commentList == null) {
            return;
        }
        delegate.setCommentList(commentList);
        // A new listener replaces the old one on every call that passes the guard.
        delegate.setListener(new ScoreListAdapter.ScoreActionListener() {
            public static ChangeQuickRedirect changeRedirect;

            // Whole-item clicks go to onDiggClicked, which toggles the digg, despite the
            // callback's name.
            @Override
            public void onItemClick(int position, CommentEntity entity) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), entity}, this, changeRedirect, false, 2891, new Class[]{Integer.TYPE, CommentEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position), entity}, this, changeRedirect, false, 2891, new Class[]{Integer.TYPE, CommentEntity.class}, Void.TYPE);
                    return;
                }
                onDiggClicked(position, entity);
            }

            // Opens the full comment page without a selected comment.
            @Override
            public void onMoreClick() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2892, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2892, new Class[0], Void.TYPE);
                    return;
                }
                onAllCommentsClicked();
            }

            // This callback opens the comment page through onCommentClicked rather than toggling a
            // digg.
            @Override
            public void onDiggClick(int position, CommentEntity entity) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position), entity}, this, changeRedirect, false, 2893, new Class[]{Integer.TYPE, CommentEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position), entity}, this, changeRedirect, false, 2893, new Class[]{Integer.TYPE, CommentEntity.class}, Void.TYPE);
                    return;
                }
                onCommentClicked(position, entity);
            }
        });
    }

    /**
     * Toggles the digg state of one comment on the server and, on success, in the view.
     */
    private void onDiggClicked(final int position, final CommentEntity entity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), entity}, this, changeRedirect, false, 2885, new Class[]{Integer.TYPE, CommentEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), entity}, this, changeRedirect, false, 2885, new Class[]{Integer.TYPE, CommentEntity.class}, Void.TYPE);
            return;
        }
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        // A logged-out user is sent to the user page with source digg, and no request or analytics
        // event is made.
        if (!accountDataManager.isLogin()) {
            RouterHelper.openUserPage(activityRef.get(), "digg");
            return;
        }
        // The requested state is the opposite of the entity's flag: userDigg true gives digg
        // false, so the action string sent is undigg and the analytics call gets false.
        final boolean digg = !entity.userDigg;
        CommentSender.commentButtonClick(entity.id, course.contentType, digg, entranceSource, gdExtJson);
        // The subscription is tracked in disposables, and the response body is never inspected.
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                ServiceManager.getService(CommentDataManager.class).
                        doActionOnContentComment(entity.id, "comment", course.courseId, digg ? "digg" : "undigg")
                , new Consumer<CommentActionResponse>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(CommentActionResponse response) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeRedirect, false, 2894, new Class[]{CommentActionResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeRedirect, false, 2894, new Class[]{CommentActionResponse.class}, Void.TYPE);
                            return;
                        }
                        // Updates by the position captured at click time, using the value computed
                        // before the request.
                        delegate.setDiggAt(position, digg);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeRedirect, false, 2895, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeRedirect, false, 2895, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // On failure the view keeps its old digg state; the user sees an error
                        // toast and the error is logged under a comment tag.
                        ErrorToastUtils.showErrorToast(LearningApplication.getInstance().getContext(), throwable);
                        com.bytedance.article.common.errors.reporting.ErrorLogger.logError(throwable, "[comment]do digg/undigg action error");
                        throwable.printStackTrace();
                    }
                }, disposables);
    }

    private void onAllCommentsClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2886, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2886, new Class[0], Void.TYPE);
            return;
        }
        Activity activity = activityRef.get();
        // The activity is reached through activityRef and may already be gone; in that case
        // nothing is reported or opened.
        if (activity == null) {
            return;
        }
        CommentSender.viewAllComment(entranceSource, "all_comment_button", gdExtJson);
        openCommentWeb(activity, null, "all_comment_button");
    }

    private void onCommentClicked(final int position, final CommentEntity entity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), entity}, this, changeRedirect, false, 2887, new Class[]{Integer.TYPE, CommentEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), entity}, this, changeRedirect, false, 2887, new Class[]{Integer.TYPE, CommentEntity.class}, Void.TYPE);
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Position is reported one-based, so the first card, at position 0, is sent as 1.
        CommentSender.clickCommentCard(course.courseId, position + 1, entranceSource, course.contentType, gdExtJson);
        openCommentWeb(activity, entity, "click_comment");
    }

    /**
     * Builds the extra payload from the whole course, adds the clicked comment as from_item when
     * one is given, and always adds a params object holding the entrance.
     */
    private void openCommentWeb(Context context, CommentEntity entity, String entrance) {
        if (PatchProxy.isSupport(new Object[]{context, entity, entrance}, this, changeRedirect, false, 2888, new Class[]{Context.class, CommentEntity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, entity, entrance}, this, changeRedirect, false, 2888, new Class[]{Context.class, CommentEntity.class, String.class}, Void.TYPE);
            return;
        }
        JSONObject courseObj = JsonUtils.toJsonObject(course);
        try {
            if (entity != null) {
                JSONObject fromItem = JsonUtils.toJsonObject(entity);
                courseObj.put("from_item", fromItem);
            }
            JSONObject params = new JSONObject();
            params.put("entrance", entrance);
            courseObj.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        h.a(context, "//web")
                .a("path", "comment")
                .a("extra", courseObj.toString())
                .a("gd_ext_json", gdExtJson)
                .a();
    }

    private void updateViewState() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2889, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2889, new Class[0], Void.TYPE);
            return;
        }
        // Passes false whenever comments have not loaded, course or list is null, or the list
        // count is 0.
        if (!commentsLoaded
                || course == null
                || commentList == null
                || commentList.count == 0) {
            delegate.setEmptyVisible(false);
        } else {
            // With data present, passes true when the course's permission type is not restricted,
            // or when it is restricted but permissionState is 4. Example: restricted with
            // permissionState 2 gives false, and the same with 4 gives true.
            boolean restricted = CourseHelper.isRestrictedPerm(course.getUserPermType());
            boolean showContent = !restricted || permissionState == 4;
            delegate.setEmptyVisible(showContent);
        }
    }
}
