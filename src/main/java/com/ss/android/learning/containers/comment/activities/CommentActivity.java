/*
 * Shows one comment with its reply list and lets a logged-in user like the comment, reply to it,
 * or reply to one of its replies. The comment arrives as JSON in the launching intent. A
 * ReplyListController attached to the list view handles the replies, and every like or reply goes
 * through checkLogin before any network call. replyTarget and the shared inputModel carry reply
 * state between onReplyClicked, showReplyDialog and submitReply, and resetReplyTarget returns both
 * to a reply on the comment itself. On finish, the possibly changed comment and its list position
 * go back to the caller as the result.
 */
package com.ss.android.learning.containers.comment.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.frameworks.a.a.b;
import com.bytedance.router.annotation.RouteUri;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.events.RepliesLoadedEvent;
import com.ss.android.learning.components.commentinput.CommentInputDialogFragment;
import com.ss.android.learning.components.commentinput.CommentInputModel;
import com.ss.android.learning.components.webview.events.NotifyEvent;
import com.ss.android.learning.containers.comment.statistics.CommentStatistics;
import com.ss.android.learning.containers.comment.controllers.ReplyListController;
import com.ss.android.learning.containers.comment.presenters.CommentPresenter;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.comment.CommentDataManager;
import com.ss.android.learning.models.comment.entities.CommentActionResponse;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.comment.entities.PostReplyResponse;
import com.ss.android.learning.utils.BiMapper;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

@RouteUri
public class CommentActivity extends BaseActivity<CommentPresenter> {

    /**
     * Both ids come from the intent and are passed to the reply controller, the statistics call
     * and reply posting.
     */
    private String contentId;
    private String itemId;
    /**
     * Stays null when the intent has no comment JSON; otherwise it is the object that digg and
     * reply updates change in place and that finish serializes back.
     */
    private CommentEntity comment;
    /**
     * Defaults to -1 when the intent lacks it and is returned unchanged in finish so the caller
     * can find the entry it opened.
     */
    private int position;

    private ReplyListController replyController;

    /**
     * The reply being answered; null means the reply goes to the comment itself.
     */
    private CommentEntity replyTarget;

    /**
     * Kept so submitReply can dismiss the open dialog on success and releaseReplyDialog can detach
     * its listener.
     */
    private CommentInputDialogFragment replyDialog;
    /**
     * One model is reused by every dialog, so typed content and the hint survive when a dialog is
     * cancelled and a new one is opened.
     */
    private CommentInputModel inputModel = new CommentInputModel();

    @Override
    protected Class<CommentPresenter> getViewClass() {
        return CommentPresenter.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentId = getIntent().getStringExtra("content_id");
        itemId = getIntent().getStringExtra("item_id");
        position = getIntent().getIntExtra("position", -1);

        String commentString = getIntent().getStringExtra("comment");
        if(!TextUtils.isEmpty(commentString)) {
            comment = JsonUtils.fromJson(commentString, CommentEntity.class);
            // Only a successfully parsed comment is pushed to the view here.
            viewDelegate.updateComment(comment);
        }

        // Sets the default hint before the first dialog can be shown below.
        resetReplyTarget();
        initReplyList();

        // Only logged-in users get the reply dialog at once; skipping showReplyDialog otherwise
        // avoids checkLogin opening the user page on startup.
        if(b.a(AccountDataManager.class).isLogin()) {
            showReplyDialog();
        }

    }

    private void initReplyList() {
        replyController = new ReplyListController(contentId, itemId, comment);
        // The listener reaches the activity through a weak reference, so the controller holds no
        // strong reference to it.
        WeakReference<CommentActivity> activityRef = new WeakReference<>(this);
        replyController.setReplyListener(new ReplyListController.ReplyListener() {
            @Override
            public void onReplyClicked(int position, CommentEntity replyComment) {
                if(activityRef.get() != null) {
                    activityRef.get().onReplyClicked(position, replyComment);
                }
            }
        });
        // Binds the controller to the comment_reply_list view.
        attachController(replyController, R.id.comment_reply_list);
    }

    @Override
    protected void bindClickListeners() {
        super.bindClickListeners();

        WeakReference<CommentActivity> activityRef = new WeakReference<>(this);
        this.viewDelegate.setOnReplyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activityRef.get() != null) {
                    activityRef.get().showReplyDialog();
                }
            }
        });

        this.viewDelegate.setOnDiggClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activityRef.get() != null) {
                    activityRef.get().onDiggClicked();
                }
            }
        });

        // Pulling up for more replies calls the controller's refresh; the null check skips it
        // while replyController is not yet created.
        this.viewDelegate.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                if(replyController != null) {
                    replyController.refresh();
                }
            }
        });
    }

    private void resetReplyTarget() {
        replyTarget = null;
        this.inputModel.hint.set(getResources().getString(R.string.comment_reply_hint));
    }

    /**
     * Runs when a RepliesLoadedEvent is posted on the message bus and passes the replies and their
     * total count to the view.
     */
    @Subscriber
    public void onLoadRepliesFinished(RepliesLoadedEvent event) {
        this.viewDelegate.updateReplies(event.getReplies(), event.getCount());
    }

    /**
     * Returns true when the user is logged in; otherwise it opens the user page and returns false
     * so the caller stops.
     */
    private boolean checkLogin() {
        boolean hasLogin = true;
        // 未登录则进入登录页面
        if(!b.a(AccountDataManager.class).isLogin()) {
            RouterHelper.openUserPage(this, null);
            hasLogin = false;
        }

        return hasLogin;
    }

    /**
     * Each call builds a new dialog fragment bound to the shared inputModel and replaces the
     * previous replyDialog reference.
     */
    private void showReplyDialog() {
        if(!checkLogin()) {
            return;
        }

        WeakReference<CommentActivity> activityRef = new WeakReference<>(this);
        replyDialog = new CommentInputDialogFragment();
        replyDialog.setInputModel(inputModel);
        replyDialog.setInputListener(new CommentInputDialogFragment.InputListener() {
            @Override
            public void onSubmit(CommentInputModel inputModel) {
                if(activityRef.get() != null) {
                    activityRef.get().submitReply(inputModel);
                }
            }

            // Cancelling drops any reply target, so the next dialog answers the comment again, and
            // unhooks this listener.
            @Override
            public void onCancel(CommentInputModel inputModel) {
                if(activityRef.get() != null) {
                    activityRef.get().resetReplyTarget();
                    activityRef.get().releaseReplyDialog();
                }
            }
        });
        this.replyDialog.show(getFragmentManager(), "reply_dialog");
    }

    /**
     * Detaches the listener before dropping the reference, so the dismissed fragment cannot call
     * back into this activity.
     */
    private void releaseReplyDialog() {
        if(replyDialog != null) {
            replyDialog.setInputListener((CommentInputDialogFragment.InputListener) null);
        }
        this.replyDialog = null;
    }

    private void onDiggClicked() {
        // The click is recorded before the login check, so taps by logged-out users are counted
        // too.
        CommentStatistics.recordDigg(contentId, itemId, "digg");

        if(!checkLogin()) {
            return;
        }

        // The action is chosen from the current userDigg, and local state flips only when the
        // request succeeds. For example, userDigg true with diggCount 5 sends undigg, and success
        // leaves diggCount 4 and userDigg false.
        BiMapper.subscribe(b.a(CommentDataManager.class)
                .doAction(comment.id, null, "comment", comment.userDigg ? "undigg":"digg"), new Consumer<CommentActionResponse>() {
            @Override
            public void accept(CommentActionResponse commentActionResponse) throws Exception {
                if(comment.userDigg) {
                    comment.diggCount --;
                    comment.userDigg = false;
                } else {
                    comment.diggCount ++;
                    comment.userDigg = true;
                }
                viewDelegate.updateComment(comment);
            }
        }, new Consumer<Throwable>() {
            // On failure the comment is left unchanged and the error message is shown.
            @Override
            public void accept(Throwable throwable) throws Exception {
                viewDelegate.showError(throwable.getMessage());
                com.bytedance.article.common.errors.reporting.ErrorLogger.logError(throwable, "[comment] do digg/undigg action error");
                throwable.printStackTrace();
            }
        }, disposables);
    }

    private void onReplyClicked(int position, CommentEntity reply) {
        replyTarget = reply;
        // The hint becomes a fixed prefix followed by the reply author's name, or the default hint
        // when the reply has no user.
        inputModel.hint.set(reply.user == null
                ? getResources().getString(R.string.comment_reply_hint)
                : "回复 " + reply.user.name);

        showReplyDialog();
    }

    /**
     * Sets submitting before the request, and both the success and failure paths clear it again.
     */
    private void submitReply(CommentInputModel inputModel) {
        inputModel.submitting.set(true);
        // With no replyTarget, the reply id and user id are null and the reply goes to the comment
        // itself; a target without a user still sends its replyId.
        BiMapper.subscribe(b.a(CommentDataManager.class).postReply(
                comment.id,
                replyTarget == null ? null : replyTarget.replyId,
                replyTarget == null || replyTarget.user == null ? null : replyTarget.user.id,
                "item",
                null,
                itemId,
                inputModel.content.get()), new Consumer<PostReplyResponse>() {
            @Override
            public void accept(PostReplyResponse replyResponse) throws Exception {
                // The dialog closes only on success; on failure it stays open with the typed text
                // intact.
                CommentActivity.this.replyDialog.dismiss();

                JSONObject extraObj = new JSONObject();
                extraObj.put("item_id", itemId);
                extraObj.put("reply_id", replyResponse.replyId);
                extraObj.put("reply_to_comment_id", comment.id);
                extraObj.put("content", inputModel.content.get());
                // The reply-to fields are added only when answering a specific reply.
                if(replyTarget != null) {
                    extraObj.put("reply_to_reply_id", CommentActivity.this.replyTarget.replyId);
                    extraObj.put("reply_to_user", JsonUtils.toJsonObject(CommentActivity.this.replyTarget.user));
                }

                // Broadcasts the new reply as CommentDoReplySuccess with the JSON extras for other
                // subscribers.
                BusProvider.post(new NotifyEvent("CommentDoReplySuccess", extraObj));

                // Clears the shared model so the next dialog starts empty, then bumps the local
                // reply count shown by the view.
                inputModel.content.set("");
                inputModel.submitting.set(false);
                comment.replyCount ++;
                viewDelegate.updateComment(comment);
                resetReplyTarget();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                inputModel.submitting.set(false);
                viewDelegate.showError(throwable.getMessage());
                com.bytedance.article.common.errors.reporting.ErrorLogger.logError(throwable, "[comment]post reply error");
                throwable.printStackTrace();
            }
        }, disposables);
    }

    /**
     * Always returns RESULT_OK, even when nothing changed, with the position and the comment as
     * JSON.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("comment", JsonUtils.toJson(comment));

        this.setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
