/*
 * Drives the comment dialog for one activity. showCommentDialog records the target ids, sends a
 * write-review event through CommentSender, and shows a new CommentInputDialogFragment bound to
 * one CommentInputData that the presenter keeps for its whole life. A submit from the dialog sends
 * a submit event and posts the trimmed text through PostCommentAction. On success the dialog is
 * dismissed, the text is cleared and the callback is told; on failure the submitting flag is
 * cleared and an error toast is shown. Each dismissal reports onDialogDismissed and drops the
 * fragment reference. attachActivity must run before any submit, because it creates the request
 * action.
 */
package com.ss.android.learning.components.commentinput;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.action.comment.PostCommentAction;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.AbstractLifecycleDelegate;
import com.ss.android.learning.containers.comment.analytics.CommentSender;
import com.ss.android.learning.models.comment.entities.PostCommentResponse;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.messagebus.MessageBus;

import io.reactivex.functions.Consumer;

/**
 * This presenter holds states of dialog, generates view model and requests comment.
 */
public class CommentInputPresenter extends AbstractLifecycleDelegate {
    /**
     * Robust patch hook: when PatchProxy reports a registered replacement for a method's index,
     * that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single instance serves every dialog this presenter shows. Its text is cleared only after a
     * successful post, so a cancelled draft reappears the next time the dialog opens.
     */
    private CommentInputData inputData = new CommentInputData();

    /**
     * Null before the first show and again after releaseDialog.
     */
    private CommentInputDialogFragment dialogFragment;

    private PresenterCallback listener;

    /**
     * These are overwritten on each showCommentDialog call. submitComment reads itemId from here,
     * so the latest call decides where a post goes.
     */
    private String sourceId;
    private String itemId;
    private String sourceType;
    private String sourceExtra;

    /**
     * Built in attachActivity with the inherited disposables, which the request subscriptions
     * share.
     */
    private PostCommentAction commentRequester;

    @Override
    public void attachActivity(Activity activity, MessageBus messageBus) {
        if(PatchProxy.isSupport(new Object[]{activity, messageBus}, this, changeQuickRedirect, false, 953, new Class[]{Activity.class, MessageBus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, messageBus}, this, changeQuickRedirect, false, 953, new Class[]{Activity.class, MessageBus.class}, Void.TYPE);
            return;
        }
        super.attachActivity(activity, messageBus);
        commentRequester = new PostCommentAction(disposables);
    }

    public void setListener(PresenterCallback listener) {
        this.listener = listener;
    }

    public void showCommentDialog(final String sourceId, final String itemId, final String sourceType, boolean isDiscuss, final String sourceExtra) {
        if(PatchProxy.isSupport(new Object[]{sourceId, itemId, sourceType, new Byte((byte) (isDiscuss ? 1 : 0)), sourceExtra}, this, changeQuickRedirect, false, 954, new Class[]{String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceId, itemId, sourceType, new Byte((byte) (isDiscuss ? 1 : 0)), sourceExtra}, this, changeQuickRedirect, false, 954, new Class[]{String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.sourceId = sourceId;
        this.itemId = itemId;
        this.sourceType = sourceType;
        this.sourceExtra = sourceExtra;
        Activity activity = activityRef.get();
        // The write-review event is sent before the activity check, so it is recorded even when no
        // dialog appears.
        CommentSender.writeReview(this.sourceId, this.itemId, this.sourceType, isDiscuss, this.sourceExtra);
        if (activity == null || activity.isFinishing()) {
            AppLogger.warn("CommentInputPresenter", "showCommentInputDialog(): activity == null || activity.isFinishing(), return");
            return;
        }
        // Each call creates a fresh fragment but binds the same shared input data.
        dialogFragment = new CommentInputDialogFragment();
        dialogFragment.setInputData(inputData);
        dialogFragment.setListener(new CommentInputDialogFragment.CommentListener() {
            @Override
            public void onCommentSubmit(CommentInputData data) {
                if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 958, new Class[]{CommentInputData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 958, new Class[]{CommentInputData.class}, Void.TYPE);
                    return;
                }
                // A submit goes ahead only while the activity is still referenced. The submit
                // event uses the sourceId, sourceType and sourceExtra captured from this call's
                // parameters, not the fields.
                Activity activity = activityRef.get();
                if (activity != null) {
                    CommentSender.submitComment(sourceId, sourceType, true, sourceExtra);
                    submitComment(data);
                }
            }

            @Override
            public void onCommentCancel(CommentInputData data) {
                if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 959, new Class[]{CommentInputData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 959, new Class[]{CommentInputData.class}, Void.TYPE);
                    return;
                }
                // This runs on every dismissal of the fragment, including the one that follows a
                // successful post.
                if (listener != null) {
                    listener.onDialogDismissed();
                }
                // Detaches and forgets the fragment, so isDialogShowing returns false until the
                // next show.
                releaseDialog();
            }
        });
        // The fragment is added to the activity's platform FragmentManager under the tag
        // "comment_dialog".
        dialogFragment.show(activity.getFragmentManager(), "comment_dialog");
    }

    public boolean isDialogShowing() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 955, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 955, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns false before the first show, after release, and before the fragment has created
        // its dialog.
        if (dialogFragment == null || dialogFragment.getDialog() == null) {
            return false;
        }
        return dialogFragment.getDialog().isShowing();
    }

    private void submitComment(CommentInputData data) {
        if(PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 956, new Class[]{CommentInputData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 956, new Class[]{CommentInputData.class}, Void.TYPE);
            return;
        }
        // Without an item id nothing is sent, and the submitting flag is left unchanged.
        if (itemId == null) {
            return;
        }
        // Set before the request so the bound layout can show progress; both result callbacks
        // reset it.
        data.submitting.set(true);
        PostCommentAction.PostCommentParams.PostCommentParamsBuilder b
                = new PostCommentAction.PostCommentParams.PostCommentParamsBuilder();
        b.setItemId(itemId)
                .setContent(data.text.get().trim())
                .setReplyUserId("item");
        // Either consumer runs when PostCommentAction completes; both use the data object captured
        // here.
        commentRequester.execute(
                b.build(),
                new Consumer<PostCommentResponse>() {
                    @Override
                    public void accept(PostCommentResponse postCommentResponse) throws Exception {
                        if(PatchProxy.isSupport(new Object[]{postCommentResponse}, this, changeQuickRedirect, false, 960, new Class[]{PostCommentResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{postCommentResponse}, this, changeQuickRedirect, false, 960, new Class[]{PostCommentResponse.class}, Void.TYPE);
                            return;
                        }
                        // the dialog may already have been dismissed and released
                        if (dialogFragment != null) {
                            // Dismissing leads to the fragment's onDismiss, which reports a cancel
                            // back to this presenter and releases the fragment.
                            dialogFragment.dismiss();
                        }
                        // The text is cleared only here, so after a failed post it stays in place
                        // for another try.
                        data.text.set("");
                        data.submitting.set(false);
                        if (listener != null) {
                            listener.onCommentPosted();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 961, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 961, new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        data.submitting.set(false);
                        // Uses the application context, which does not depend on the activity
                        // still being alive.
                        ErrorToastUtils.showErrorToast(LearningApplication.getInstance().getContext(), throwable);
                    }
                });
    }

    private void releaseDialog() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 957, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 957, new Class[0], Void.TYPE);
            return;
        }
        if (dialogFragment != null) {
            // Clearing the listener keeps a stale fragment from calling back into this presenter.
            dialogFragment.setListener(null);
        }
        dialogFragment = null;
    }

    /**
     * onDialogDismissed is called for every dismissal; onCommentPosted only after the server
     * accepts a comment.
     */
    public interface PresenterCallback {

        void onDialogDismissed();

        void onCommentPosted();

    }
}
