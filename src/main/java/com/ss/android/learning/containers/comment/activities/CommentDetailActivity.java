/*
 * Shows one comment with its reply list, and lets a logged-in user like it or post replies to it
 * or to one of its replies. onCreate reads the comment and its ids from the launching Intent, then
 * hosts a CommentPresenter fragment for the replies. Tapping a reply calls onReplyClicked, which
 * sets replyToComment and the input hint before opening the input dialog. The comment,
 * replyToComment and the shared commentInputModel are updated across the dialog, the like request
 * and postReply. finish() hands the updated comment back to the caller.
 */
package com.ss.android.learning.containers.comment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.annotation.RouteUri;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.api.model.PostReplyResponse;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.components.commentinput.CommentInputData;
import com.ss.android.learning.components.commentinput.CommentInputDialogFragment;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.comment.analytics.CommentSender;
import com.ss.android.learning.containers.comment.presenter.CommentPresenter;
import com.ss.android.learning.containers.comment.views.CommentView;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentActionResponse;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Opened through the router path "//commentDetail"; the Intent extras read in onCreate are its
 * parameters.
 */
@RouteUri({"//commentDetail"})
public class CommentDetailActivity extends BaseActivity<CommentView> {
    private String contentId;
    private String itemId;
    private String gdExtJson;
    private String pageType;
    private CommentEntity comment;
    // Target of the next reply: null means a reply to the comment itself, otherwise the reply
    // whose reply button was tapped.
    private CommentEntity replyToComment;

    private CommentPresenter replyListPresenter;
    // One input model shared by every dialog this activity opens, so typed text and the hint carry
    // over when the dialog is reopened.
    private CommentInputData commentInputModel = new CommentInputData();
    private CommentInputDialogFragment commentInputDialog;

    // Index passed in by the caller and returned unchanged from finish(); -1 when the extra is
    // absent.
    private int position;

    @Override
    public Class<CommentView> getViewClass() {
        return CommentView.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentId = getIntent().getStringExtra("content_id");
        itemId = getIntent().getStringExtra("item_id");
        pageType = getIntent().getStringExtra("page_type");
        gdExtJson = getIntent().getStringExtra("gd_ext_json");
        position = getIntent().getIntExtra("position", -1);
        // Without this extra, comment stays null and the header is never filled in.
        String commentStr = getIntent().getStringExtra("comment");
        if (!TextUtils.isEmpty(commentStr)) {
            comment = JsonUtils.fromJson(commentStr, CommentEntity.class);
            viewDelegate.setComment(comment);
        }
        // Starts with no reply target and the default hint.
        showLogin();
        initReplyList();

        // For a logged-in user, a comment with no replies opens the input dialog at once, marked
        // as a reply rather than a comment-box tap for analytics.
        if (ServiceManager.getService(AccountDataManager.class).isLogin() && comment != null && comment.replyCount == 0) {
            showCommentInput(false);
        }
    }

    private void initReplyList() {
        replyListPresenter = new CommentPresenter(contentId, itemId, pageType, gdExtJson, comment);
        // The reply listener reaches the activity only through this reference; once the activity
        // is collected, a tap does nothing.
        final WeakReference<CommentDetailActivity> activityRef = new WeakReference<>(this);
        replyListPresenter.setReplyListener(new CommentPresenter.ReplyListener() {
            @Override
            public void onReply(int position, CommentEntity entity) {
                if (activityRef.get() != null) {
                    activityRef.get().onReplyClicked(position, entity);
                }
            }
        });
        addFragment(replyListPresenter, R.id.comment_reply_list);
    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();

        final WeakReference<CommentDetailActivity> activityRef = new WeakReference<>(this);

        // 评论框被点击
        viewDelegate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityRef.get() != null) {
                    activityRef.get().showCommentInput(true);
                }
            }
        });

        // 点赞被点击
        viewDelegate.setOnLikeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityRef.get() != null) {
                    activityRef.get().toggleDigg();
                }
            }
        });

        // 更多按钮被点击
        viewDelegate.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityRef.get() != null) {
                    activityRef.get().showMoreActions();
                }
            }
        });

        // Loading more pages goes through the presenter; onLoadRepliesFinished updates the refresh
        // footer when the load ends.
        viewDelegate.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (replyListPresenter != null) {
                    replyListPresenter.loadReplies();
                }
            }
        });
    }

    private void showLogin() {
        // Clearing the target makes the next postReply answer the comment itself.
        replyToComment = null;
        commentInputModel.placeholder.set(getResources().getString(R.string.comment_reply_hint));
    }

    // 加载回复列表完成
    @Subscriber
    public void onLoadRepliesFinished(FlagEvent event) {
        // The event's two flags are passed straight to the view to set the load-more footer state.
        viewDelegate.setRefreshState(event.isVisible(), event.isPersistent());
    }

    // 如果未登录,跳转登录页.
    // 返回当前是否已登录,由调用者决定是否继续操作
    private boolean ensureLogin(String loginFrom) {
        // When logged out, this opens the user page with loginFrom as the source tag, and the
        // caller drops the action.
        if (!ServiceManager.getService(AccountDataManager.class).isLogin()) {
            RouterHelper.openUserPage(this, loginFrom);
            return false;
        } else {
            return true;
        }
    }

    // 展示评论输入对话框
    private void showCommentInput(boolean isComment) {
        if (!ensureLogin("comment")) {
            return;
        }
        // The analytics event is sent before the isFinishing check, so it is logged even when no
        // dialog appears.
        CommentSender.writeReview(contentId, itemId, pageType, isComment, gdExtJson);

        final WeakReference<CommentDetailActivity> activityRef = new WeakReference<>(this);
        // A new dialog is built on every call and stored in commentInputDialog, which postReply
        // dismisses on success.
        commentInputDialog = new CommentInputDialogFragment();
        commentInputDialog.setInputData(commentInputModel);
        commentInputDialog.setListener(new CommentInputDialogFragment.CommentListener() {
            @Override
            public void onCommentSubmit(CommentInputData inputData) {
                if (activityRef.get() != null) {
                    CommentSender.submitComment(contentId, pageType, false, gdExtJson);
                    activityRef.get().postReply(inputData);
                }
            }

            @Override
            public void onCommentCancel(CommentInputData inputData) {
                if (activityRef.get() != null) {
                    activityRef.get().showLogin();
                    activityRef.get().releaseInputDialog();
                }
            }
        });

        // Showing a dialog on a finishing activity is skipped. The dialog object has already been
        // built by this point and is left unshown.
        if (isFinishing()) {
            AppLogger.warn("CommentDetailActivity", "showCommentInputDialog(): isFinishing(), return");
            return;
        }

        commentInputDialog.show(getFragmentManager(), "reply_dialog");
    }

    // Clears the listener so the discarded dialog no longer reaches this activity.
    private void releaseInputDialog() {
        if (commentInputDialog != null) {
            commentInputDialog.setListener(null);
        }
        commentInputDialog = null;
    }

    // 赞/撤销赞
    private void toggleDigg() {
        if (!ensureLogin("digg")) {
            return;
        }
        // The action is chosen from the current state: userDigg true sends "undigg", false sends
        // "digg".
        CommentSender.reviewButtonClick(contentId, itemId, pageType,
                comment.userDigg ? "undigg" : "digg", gdExtJson);
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceManager.getService(CommentDataManager.class).doActionOnItemComment(
                comment.id, null, "comment", itemId, comment.userDigg ? "undigg" : "digg"),
                new Consumer<CommentActionResponse>() {
                    @Override
                    public void accept(CommentActionResponse response) throws Exception {
                        // The local state flips only after the server accepts the action. For
                        // example, userDigg true with diggCount 5 becomes false with 4. On failure
                        // the count stays the same and an error toast is shown.
                        if (comment.userDigg) {
                            comment.diggCount--;
                            comment.userDigg = false;
                        } else {
                            comment.diggCount++;
                            comment.userDigg = true;
                        }
                        viewDelegate.setComment(comment);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getAppContext(), throwable);
                        ErrorLogger.logError(throwable, "[comment] do digg/undigg action error");
                        throwable.printStackTrace();
                    }
                }, resourceHolder);
    }

    private void showMoreActions() {
        RouterHelper.openCommentShareDefault(this, comment.id, pageType, gdExtJson);
    }

    // 点击回复
    private void onReplyClicked(int position, CommentEntity commentEntity) {
        replyToComment = commentEntity;
        // The hint names the user being answered, or is the default hint when the reply has no
        // user. postReply() then sends this reply's id and user id.
        commentInputModel.placeholder.set(commentEntity.user == null
                ? getResources().getString(R.string.comment_reply_hint)
                : "回复 " + commentEntity.user.name);
        showCommentInput(true);
    }

    // 发表回复
    private void postReply(CommentInputData inputData) {
        // Marks the input as submitting until either the success or the error consumer clears it.
        inputData.submitting.set(true);
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceManager.getService(CommentDataManager.class).postReply(
                comment.id,
                replyToComment != null ? replyToComment.replyId : null,
                replyToComment != null && replyToComment.user != null ? replyToComment.user.id : null,
                "item", null, itemId,
                inputData.text.get().trim()), new Consumer<PostReplyResponse>() {
            @Override
            public void accept(PostReplyResponse response) throws Exception {
                // Closes the dialog held in commentInputDialog, which is the one that submitted
                // this text.
                commentInputDialog.dismiss();

                // The bridge payload is built from replyToComment before the showLogin() call
                // below clears it. Running that reset first would drop the reply_to fields.
                JSONObject replyToReplyJson = new JSONObject();
                replyToReplyJson.put("item_id", itemId);
                replyToReplyJson.put("reply_id", response.data.replyId);
                replyToReplyJson.put("reply_to_comment_id", comment.id);
                replyToReplyJson.put("content", inputData.text.get().trim());
                // The reply_to_reply_id and reply_to_user fields are present only when answering
                // another reply, not the comment itself.
                if (replyToComment != null) {
                    replyToReplyJson.put("reply_to_reply_id", replyToComment.replyId);
                    replyToReplyJson.put("reply_to_user", JsonUtils.toJsonObject(replyToComment.user));
                }

                BusProvider.post(new BridgeCall("CommentDoReplySuccess", replyToReplyJson));

                // Clears the shared model so the next dialog opens empty.
                inputData.text.set("");
                inputData.submitting.set(false);
                // Counts the new reply locally without reloading. For example, replyCount 0
                // becomes 1 and the header is redrawn.
                comment.replyCount++;
                viewDelegate.setComment(comment);

                // 回复之后，把输入状态重置
                showLogin();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the submitting flag is cleared; the typed text and reply target
                // stay, so the user can resend.
                inputData.submitting.set(false);
                ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getAppContext(), throwable);
                ErrorLogger.logError(throwable, "[comment]post reply error");
                throwable.printStackTrace();
            }
        }, resourceHolder);
    }

    @Override
    public void finish() {
        // Always returns RESULT_OK with the position and the comment as JSON, including local like
        // and reply-count changes, so the caller can refresh its row.
        Intent result = new Intent();
        result.putExtra("position", position);
        result.putExtra("comment", JsonUtils.toJson(comment));
        setResult(RESULT_OK, result);
        super.finish();
    }
}
