/*
 * Drives a full-screen player for the lesson that AudioService reports as current, and closes
 * itself at once if there is no service or no current lesson. The control, seek-bar and swipe
 * callbacks send their actions to AudioService and mirror the results into the
 * AudioPlayerViewModel instance and the view delegate, and most of them also report a click
 * through the reused eventTracker builder. Message-bus subscribers, registered in onCreate and
 * unregistered in onDestroy, update download state, comment impressions, the sleep-timer label and
 * the lesson after a next or previous change. dispatchTouchEvent switches touchState between the
 * main panel and the expanded comment list, based on how far the finger travels vertically.
 * refreshAudioState uses cdView, which only setupCdView assigns from initComponents, so
 * initComponents must run before any refresh.
 */
package com.ss.android.learning.containers.audio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activities.BaseActivity;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.AudioEntityHolder;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.common.share.content.ShareInfo;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.common.ui.swipeBackLayout.SwipeBackLayout;
import com.ss.android.learning.components.commentinput.CommentInputPresenter;
import com.ss.android.learning.components.popup.SimplePopup;
import com.ss.android.learning.components.progress.AudioSeekBar;
import com.ss.android.learning.containers.audio.detail.AudioRecommendPresenter;
import com.ss.android.learning.containers.audio.events.BitmapHolder;
import com.ss.android.learning.containers.audio.events.IntEvent;
import com.ss.android.learning.containers.audio.events.PlayLessonEvent;
import com.ss.android.learning.containers.audio.listeners.AudioControlClickListener;
import com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.models.CourseInfoModel;
import com.ss.android.learning.containers.audio.models.PlaybackSpeedModel;
import com.ss.android.learning.containers.audio.tracking.AudioClickTracker;
import com.ss.android.learning.containers.audio.views.AudioDetailFragment;
import com.ss.android.learning.containers.comment.analytics.CommentSender;
import com.ss.android.learning.containers.comment.presenter.CommentPresenter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.download.events.DownloadEvent;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.ttvideoengine.h_2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the swipe-back, control-click and seek-bar listener interfaces itself, so the same
 * instance receives all player UI callbacks and all bus events.
 */
@Deprecated
public class AudioActivity extends BaseActivity<AudioDetailFragment> implements SwipeBackLayout.SwipeBackListener,
        AudioControlClickListener, AudioSeekBarListener {
    /**
     * Every method here reads this field through PatchProxy.isSupport. When that check returns
     * true, the call goes to PatchProxy.accessDispatch with the method's arguments boxed into an
     * Object array, and the body below the check is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null. onCreate finishes the activity in that case, and most methods after it
     * dereference the field without checking again. onPlayToggle, onGuideDialogEvent and
     * getEventTracker are the exceptions that do check.
     */
    private AudioService audioService = LearningApplication.resolveChannel();
    /**
     * Obtained from getInstance rather than constructed here. Progress, liked state, like count,
     * purchase flag and timer label are written into it from several handlers below.
     */
    private AudioPlayerViewModel playerState = AudioPlayerViewModel.getInstance();
    private CourseInfoModel audioModel = new CourseInfoModel();

    /**
     * A single builder is reused for every report. getEventTracker refreshes its event name, audio
     * and page name before each button click is reported, while sendDiggOrBury and onDownload set
     * their own event names on it directly.
     */
    private AudioClickTracker.Builder eventTracker = new AudioClickTracker.Builder();
    /**
     * True only after onFavorite paused a playing lesson to send a logged-out user to login.
     * onActivityResult for request 16 resumes playback and clears it.
     */
    private boolean pendingDigg = false;

    private boolean commentsEnabled = true;
    private CommentPresenter commentListPresenter;
    private CommentInputPresenter commentInputView;

    /**
     * Assigned only in setupCdView and used by refreshAudioState to load recommendations for the
     * current item.
     */
    private AudioRecommendPresenter cdView;
    private ImpressionPresenter impressionHelper;

    /**
     * Holds the popup returned by createMorePopup in onMore. onSwitchSpeed, onGoArticle and
     * onCancel dismiss it when it is set.
     */
    private SimplePopup popupWindow;

    /**
     * Exposes the gesture state that dispatchTouchEvent and onRestart switch on.
     */
    public TouchState getTouchState() {
        return touchState;
    }

    /**
     * SHOW_CD_STATE is the main panel with the comment list collapsed. MERGE_STATE is entered when
     * the comment area is tapped or swiped up past 300 px.
     */
    public enum TouchState {
        SHOW_CD_STATE, MERGE_STATE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }
    /**
     * Rebuilt on every refreshComments from the comment presenter's item positions and handed to
     * commentLoader for scroll impressions.
     */
    private List<ImpressionTracker.ImpressionBlock> comments = new ArrayList<>();
    /**
     * Filled by showLogin from the view delegate's item rects at index 0, then reported through
     * impressionHelper.
     */
    private List<ImpressionTracker.ImpressionBlock> hotComments = new ArrayList<>();
    /**
     * commentLoader is bound to the scroll view in refreshComments and released in onDestroy.
     */
    private ImpressionTracker commentLoader = new ImpressionTracker(), replyLoader = new ImpressionTracker();
    /**
     * Time of the last next or previous press that isActionAllowed accepted. Starting at 0 lets
     * the first press through.
     */
    private long lastActionTime = 0;
    
    /**
     * The fragment class returned here matches the BaseActivity type parameter.
     */
    @Override
    public Class<AudioDetailFragment> getViewClass() {
        return AudioDetailFragment.class;
    }

    @Override
    public void initComponents(Bundle savedInstanceState) {
        // Like every method below, this one first checks for a patch redirect and, when one
        // applies, hands the call to PatchProxy.accessDispatch instead of running the body.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 2317, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 2317, new Class[]{Bundle.class}, void.class);
        } else {
            // The base setup runs first, then the recommendation and impression presenters are
            // created. refreshAudioState later dereferences cdView.
            super.initComponents(savedInstanceState);
            setupCdView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 2316, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 2316, new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration happens before the early finish paths below. onDestroy unregisters without
        // a condition, so the two calls stay paired even when the activity closes straight away.
        BusProvider.register(this);

        // Without a service or a current lesson there is nothing to show. Every later step assumes
        // both are present.
        if (audioService == null) {
            finish();
            return;
        }
        IAudioEntity audio = audioService.getCurrentLesson();
        if (audio == null) {
            finish();
            return;
        }

        // Progress ticks are restarted only when audio is already playing. A paused lesson keeps
        // its static position.
        if (audioService.isPlaying()) {
            audioService.startProgressUpdates();
        }

        // The purchase flag comes from the WeChat plan setting. If that setting is null, the flag
        // keeps whatever value the shared view model already held.
        WechatPlanSettingEntity wechatPlan = ServiceManager.getService(SettingDataManager.class).getSettingWechatPlanData();
        if (null != wechatPlan) {
            playerState.setPurchased(wechatPlan.isWechatPlan());
        }
        // Both comment presenters read the current lesson, so they are built only after the null
        // checks above.
        setupCommentList();
        setupCommentInput();

        playerState.setBufferProgress(audioService.getDuration());
        playerState.bindAudio(this, audio, audioService.getPosition());
        // The cast selects the PlaybackSpeedModel overload for the null argument.
        viewDelegate.applySpeed((PlaybackSpeedModel) null);
        // Created before refreshAudioState runs, because getDownloadStatus returns 999 while this
        // manager is null, and that value leaves the play mode untouched.
        mDownloadDataManager = new DownloadDataManager(this);
        // Passes false because the comment presenter was just built for this same lesson and needs
        // no reload.
        refreshAudioState(false);
    }

    /**
     * Re-syncs download play mode, like count and recommendations with the current lesson, and
     * reloads comments only when asked. onCreate and onAccountChange pass false. Lesson changes
     * from onPlayLessonEvent and onGuideDialogEvent pass true.
     */
    public void refreshAudioState(boolean refreshComments) {
        // The boolean is boxed as a Byte of 1 or 0 for the dispatch call, the same way as in the
        // other boolean-taking methods.
        if (PatchProxy.isSupport(new Object[]{new Byte(refreshComments ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2318, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refreshComments ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2318, new Class[]{boolean.class}, void.class);
            return;
        }
        // Any status that onDownloadStatusChanged does not list, including 999 and unknown codes,
        // changes nothing on screen.
        onDownloadStatusChanged(getDownloadStatus());

        // Unlike getDownloadStatus, this path assumes the current lesson is non-null.
        IAudioEntity audio = audioService.getCurrentLesson();
        IAudioEntity.Interaction interaction = audio.getInteraction();
        if (interaction != null) {
            // A lesson the user already liked never shows a count of zero. For example, isDig true
            // with a count of 0 is raised to 1 before being displayed.
            if (interaction.getIsDig() && interaction.getDigCount() == 0) {
                interaction.setDigCount(1);
            }
            viewDelegate.setFavoriteCount(interaction.getDigCount());
        }

        cdView.loadRecommendations(1, audio.getItemId(), audio.getGdExtJson());

        if (refreshComments) {
            // The reload uses the course and item ids of the lesson that is current now, which
            // after a next or previous change is the new lesson.
            commentListPresenter.reload(audio.getCourseId(), audio.getItemId(), "audio_detail");
        }
    }

    /**
     * Maps a download status to the view model's play mode and the loading indicator. 0 sets mode
     * 0 and stops loading; -2, 1, 2 and 4 set mode 1 and start loading; 8 sets mode 2 and stops
     * loading. Any other value falls through with no change.
     */
    public void onDownloadStatusChanged(int status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, patchRedirect, false, 2319, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, patchRedirect, false, 2319, new Class[]{int.class}, void.class);
            return;
        }
        switch (status) {
            case 0:
                playerState.setPlayMode(0);
                viewDelegate.stopLoading();
                return;
            case -2:
            case 1:
            case 2:
            case 4:
                playerState.setPlayMode(1);
                viewDelegate.startLoading();
                return;
            case 8:
                playerState.setPlayMode(2);
                viewDelegate.stopLoading();
                return;
        }
    }

    /**
     *
     * @return download status if this audio is in download
     *         else | 999 if the audio/DownloadManager are null pointers
     *              | 0 if there's no DownloadInfoEntity for the current audio
     */
    public int getDownloadStatus() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2320, new Class[0], int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2320, new Class[0], int.class);
        }
        if (null == mDownloadDataManager) {
            return 999;
        }

        IAudioEntity entity = audioService.getCurrentLesson();
        if (entity == null) {
            return 999;
        }

        // The lookup is keyed by the lesson's resource id, while onDownloadEvent matches events by
        // item id and onDownload starts downloads by item id.
        String id = entity.getResourceId();
        DownloadInfoEntity entity1 = mDownloadDataManager.getDownloadInfo(id);
        if (entity1 != null) {
            return entity1.getDownloadStatus();
        }
        return 0;
    }

    /**
     * Besides the base view setup, pulling up at the end of the list asks the comment presenter
     * for the next page.
     */
    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2321, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2321, new Class[0], void.class);
            return;
        }
        super.initViews();
        viewDelegate.setRefreshListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2368, new Class[]{RefreshLayout.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2368, new Class[]{RefreshLayout.class}, void.class);
                    return;
                }
                // commentListPresenter is assigned only in onCreate. The null check keeps
                // load-more a no-op until then.
                if (commentListPresenter != null) {
                    commentListPresenter.loadComments(true);
                }
            }
        });
    }

    /**
     * Handles the bus event posted after a comment page loads. It updates the refresh footer,
     * re-registers comment impressions, and stores the comment count as the header offset that
     * showLogin and onCommentPosted read.
     */
    @Subscriber
    public void onLoadCommentsFinish(FlagEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 2322, new Class[]{FlagEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 2322, new Class[]{FlagEvent.class}, void.class);
            return;
        }
        viewDelegate.updateRefreshState(event.isVisible(), event.isPersistent());
        refreshComments();
        viewDelegate.setHeaderOffset(commentListPresenter.getCommentCount());
    }

    /**
     * Collects the comment blocks that lie below the delegate's comment bottom. It reports the
     * first block at once, then has commentLoader report each further block when scrolling makes
     * it visible within the available height.
     */
    private void refreshComments() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2323, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2323, new Class[0], void.class);
            return;
        }
        comments = commentListPresenter.getItemPositions(viewDelegate.getCommentBottom());
        // The lesson is captured once here, so impressions reported later by the callback use the
        // ids of the lesson that was current when the list was bound.
        final IAudioEntity entity = audioService.getCurrentLesson();
        // With an empty block list, no immediate impression is sent, but the tracker is still
        // bound.
        if (comments.size() >= 1) {
            CommentSender.commentClientShow(entity.getCourseId(), entity.getItemId(), comments.get(0).blockId,
                    true, entity.getGdExtJson());
        }
        commentLoader.bindScrollView(viewDelegate.getScrollView(), comments,
                viewDelegate.getAvailableHeight(), new ImpressionTracker.ImpressionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBlocksVisible(List<ImpressionTracker.ImpressionBlock> visibleBlocks) {
                if (PatchProxy.isSupport(new Object[]{visibleBlocks}, this, changeQuickRedirect, false, 2369, new Class[]{List.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{visibleBlocks}, this, changeQuickRedirect, false, 2369, new Class[]{List.class}, void.class);
                } else {
                    for (ImpressionTracker.ImpressionBlock block : visibleBlocks) {
                        CommentSender.commentClientShow(entity.getCourseId(), entity.getItemId(), block.blockId,
                                true, entity.getGdExtJson());
                    }
                }
            }
        });
    }

    /**
     * Reports a view impression through impressionHelper for each block that getItemRects(0)
     * returns. It returns early when there is no delegate, when the header offset is above zero,
     * when there is no lesson, or when either the blocks or the presenter are null.
     */
    public void showLogin() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2325, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2325, new Class[0], void.class);
            return;
        }
        if (viewDelegate == null || viewDelegate.getHeaderOffset() > 0) {
            return;
        }
        IAudioEntity entity = audioService.getCurrentLesson();
        if (null == entity) {
            return;
        }
        hotComments = viewDelegate.getItemRects(0);
        if (hotComments == null || impressionHelper == null) {
            return;
        }
        for (ImpressionTracker.ImpressionBlock block : hotComments) {
            impressionHelper.reportViewImpression(block.view, block.blockId, entity.getGdExtJson());
        }
    }

    /**
     * Restores the panel layout that matches touchState when the activity comes back. The CD state
     * replays the main-panel animation and the merge state collapses the comment list, and both
     * then animate the container in.
     */
    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2326, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2326, new Class[0], void.class);
            return;
        }
        super.onRestart();

        if (touchState == TouchState.SHOW_CD_STATE) {
            viewDelegate.animateMainPanel();
            viewDelegate.animateContainerIn();
        } else {
            viewDelegate.collapseComment();
            viewDelegate.animateContainerIn();
        }
    }

    /**
     * stopLoading and the tracker release run only when a view delegate exists. Unregistering from
     * the bus always happens.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2327, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2327, new Class[0], void.class);
            return;
        }
        super.onDestroy();
        if (viewDelegate != null) {
            viewDelegate.stopLoading();
            commentLoader.release();
        }
        BusProvider.unregister(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2328, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2328, new Class[0], void.class);
        } else {
            super.onStop();
        }
    }

    /**
     * The slide-out-bottom transition is applied after every finish, including the early ones in
     * onCreate and the one from onPickUp.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2329, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2329, new Class[0], void.class);
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    /**
     * Only drags by the user move the view model's progress. Progress changes made by code are
     * ignored here, and the bar maximum must be non-zero for the division.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.isSupport(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2330, new Class[]{SeekBar.class, int.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2330, new Class[]{SeekBar.class, int.class, boolean.class}, void.class);
            return;
        }
        // The bar must be an AudioSeekBar. The cast happens before the null check, so any other
        // SeekBar type throws.
        AudioSeekBar bar =  (AudioSeekBar) seekBar;
        if (bar != null && fromUser) {
            bar.showDragProgress(progress);
        }
        if (fromUser) {
            // The cast to long before multiplying keeps the product from overflowing int. For
            // example, 3,600,000 ms × 1000 = 3,600,000,000, which is above 2,147,483,647. With a
            // duration of 600,000, a bar progress of 50 and a bar maximum of 100, the result is
            // 300,000.
            int relative = (int) ((long) audioService.getDuration() * seekBar.getProgress() / seekBar.getMax());
            playerState.setProgress(relative);
        }
    }

    /**
     * Marks the start of a drag on the bar; progress ticks stop until the drag ends.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.isSupport(new Object[]{seekBar}, this, patchRedirect, false, 2331, new Class[]{SeekBar.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{seekBar}, this, patchRedirect, false, 2331, new Class[]{SeekBar.class}, void.class);
            return;
        }
        AudioSeekBar bar =  (AudioSeekBar) seekBar;
        if (bar != null) {
            bar.onDragStart();
        }
        audioService.stopProgressUpdates();
    }

    /**
     * When the drag ends the player seeks to the position computed from the bar, using the same
     * duration × progress ÷ bar maximum formula as onProgressChanged.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.isSupport(new Object[]{seekBar}, this, patchRedirect, false, 2332, new Class[]{SeekBar.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{seekBar}, this, patchRedirect, false, 2332, new Class[]{SeekBar.class}, void.class);
            return;
        }
        AudioSeekBar bar =  (AudioSeekBar) seekBar;
        if (bar != null) {
            bar.onDragEnd();
        }
        // Seeks to the point under the thumb. For example, a duration of 600,000 ms, a progress of
        // 25 and a maximum of 100 give 15,000,000, which divided by 100 is 150,000 ms.
        long relative = (long) audioService.getDuration() * seekBar.getProgress();
        int finalPosition = (int) (relative / seekBar.getMax());
        // The boolean passed back to the callback is not read. If audio is still playing, progress
        // updates are stopped and started again to resume the ticks that onStartTrackingTouch
        // halted; otherwise play() is called, so dropping the thumb while paused starts playback.
        audioService.playVideo(finalPosition, new h_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(boolean finish) {
                if (PatchProxy.isSupport(new Object[]{new Byte(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2372, new Class[]{boolean.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(finish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2372, new Class[]{boolean.class}, void.class);
                } else {
                    if (audioService.isPlaying()) {
                        audioService.stopProgressUpdates();
                        audioService.startProgressUpdates();
                    } else {
                        audioService.play();
                    }
                }
            }
        });
    }


    @Override
    public void onPlayToggle(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2333, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2333, new Class[]{View.class}, void.class);
            return;
        }
        // Unlike most controls, this toggle tolerates a null service. The page tag "audio_detail"
        // goes to the service with the toggle.
        if (audioService == null) {
            return;
        }

        audioService.playWithPage("audio_detail");

    }
    /**
     * Logs fold_detail and closes the player. dispatchTouchEvent also calls this for a downward
     * swipe longer than 300 px.
     */
    @Override
    public void onPickUp(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2334, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2334, new Class[]{View.class}, void.class);
            return;
        }
        getEventTracker().setActionType("fold_detail").build();
        finish();
    }

    /**
     * Shares the lesson that is current at click time. The ShareInfo getters read that captured
     * entity each time they are called, the thumbnail is the square image or null when there is no
     * thumb map, and no raw image data is supplied.
     */
    @Override
    public void onShare(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2335, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2335, new Class[]{View.class}, void.class);
            return;
        }
        final IAudioEntity entity = audioService.getCurrentLesson();

        ShareInfo shareInfo = new ShareInfo() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getTitle() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2373, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2373, new Class[0], String.class);
                } else {
                    return entity.getTitle();
                }
            }

            @Override
            public String getAbstraction() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2374, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2374, new Class[0], String.class);
                } else {
                    return entity.getAbstraction();
                }
            }

            @Override
            public String getThumbUri() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2375, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2375, new Class[0], String.class);
                } else {
                    if (entity.getThumbUriMap() != null)
                        return entity.getThumbUriMap().square;
                    return null;
                }
            }

            @Override
            public String getShareUrl() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2376, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2376, new Class[0], String.class);
                } else {
                    return entity.getShareUrl();
                }
            }

            @Override
            public byte[] getImageData() {
                return null;
            }
        };

        ShareFactory.createShareHandler(this)
                .setChannel(shareInfo)
                .setListener(new ShareCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(boolean success, String platform) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), platform}, this, changeQuickRedirect, false, 2377, new Class[]{boolean.class, String.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), platform}, this, changeQuickRedirect, false, 2377, new Class[]{boolean.class, String.class}, void.class);
                        } else {
                            // A share event is built for every result. The success flag is not
                            // consulted, and only the platform and ids are recorded.
                            new ShareEvent.ShareEventBuilder(null, entity.getItemId(), "audio_detail")
                                    .setPlatform(platform)
                                    .setContentAndItem(entity.getCourseId(), entity.getItemId())
                                    .build();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onForward(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2336, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2336, new Class[]{View.class}, void.class);
            return;
        }
        // After the seek, the service's new position is copied into the view model so the bar
        // reflects the jump.
        audioService.seekForward();
        getEventTracker().setActionType("fast_forward").build();
        playerState.setProgress(audioService.getPosition());
    }

    @Override
    public void onBack(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2337, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2337, new Class[]{View.class}, void.class);
            return;
        }
        audioService.seekBackward();
        getEventTracker().setActionType("fast_reverse").build();
        playerState.setProgress(audioService.getPosition());
    }

    /**
     * A press within one second of the last accepted next or previous press is dropped. A paid
     * lesson with no following lesson pauses and shows the purchase guide instead of advancing.
     */
    @Override
    public void onNext(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2338, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2338, new Class[]{View.class}, void.class);
            return;
        }
        if(!isActionAllowed()){
            return;
        }
        if (audioService.needsPurchase() && !audioService.hasNext()) {
            audioService.pause();
            audioService.showPurchaseGuide();
            return;
        }
        // The page tag is set and the click logged even when there is no next lesson. In that case
        // only a toast is shown.
        audioService.setPageAndPlay("audio_detail");
        boolean hasNext = audioService.hasNext();
        getEventTracker().setActionType("next").setActionMethod("manual").build();
        if (!hasNext) {
            ViewUtils.showToast(this, getResources().getString(R.string.has_not_next));
        } else {
            audioService.playNext();
        }
    }

    /**
     * Mirrors onNext without the purchase check. It shares the same one-second throttle, so next
     * and previous presses also block each other.
     */
    @Override
    public void onLast(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2339, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2339, new Class[]{View.class}, void.class);
            return;
        }
        if(!isActionAllowed()){
            return;
        }
        audioService.setPageAndPlay("audio_detail");
        boolean hasLast = audioService.hasLast();
        getEventTracker().setActionType("previous").setActionMethod("manual").build();
        if (!hasLast) {
            ViewUtils.showToast(this, getResources().getString(R.string.has_not_last));
        } else {
            audioService.playLast();
        }
    }

    /**
     * Allows at most one accepted action per 1000 ms. With lastActionTime 10,000, a press at
     * 10,400 gives 400 and is rejected without updating the time, and a press at 11,000 gives
     * 1,000 and is accepted and stored.
     */
    private boolean isActionAllowed(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2340, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2340, new Class[0], boolean.class);
        }
        long now = System.currentTimeMillis();
        if(now - lastActionTime < 1000){
            return false;
        }else{
            lastActionTime = now;
            return true;
        }
    }

    /**
     * Any open more-menu popup is dismissed before the speed popup is created, so the two are not
     * shown together.
     */
    @Override
    public void onSwitchSpeed(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2341, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2341, new Class[]{View.class}, void.class);
            return;
        }
        getEventTracker().setActionType("speed_up").build();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        viewDelegate.createSpeedPopup();
    }

    /**
     * Item types below 4 only show a toast. For other types, an intent for the "//article" route
     * is built with the item id and gd_ext_json and started only when it is non-null.
     */
    @Override
    public void onGoArticle(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2342, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2342, new Class[]{View.class}, void.class);
            return;
        }
        final IAudioEntity audio = audioService.getCurrentLesson();
        int contentType = audio.getItemType();
        getEventTracker().setActionType("manuscript").build();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        if (contentType < 4) {
            ViewUtils.showToast(this, getResources().getString(R.string.has_not_article));
        } else {
            Intent intent = com.bytedance.router.h.a(this, "//article").a("item_id", audio.getItemId()).a("gd_ext_json", audio.getGdExtJson()).b();
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Reports rt_like when action is "digg" and rt_unlike for any other action, then sends the
     * action to CourseDataManager.diggBury. Callers have already changed the local like state and
     * counts before calling this.
     */
    private void sendDiggOrBury(String itemId, String contentId, String action) {
        if (PatchProxy.isSupport(new Object[]{itemId, contentId, action}, this, patchRedirect, false, 2343, new Class[]{String.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{itemId, contentId, action}, this, patchRedirect, false, 2343, new Class[]{String.class, String.class, String.class}, void.class);
            return;
        }
        eventTracker.setEventName(action.equals("digg") ? "rt_like" : "rt_unlike")
                .setAudio(audioService.getCurrentLesson())
                .setPageType("audio_detail").build();

        CourseDataManager mCourseDataManager = ServiceManager.getService(CourseDataManager.class);
        mCourseDataManager.diggBury(itemId, null, action)
                .subscribe(new Consumer<SsResponse<BaseResponse<Boolean>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(SsResponse<BaseResponse<Boolean>> booleanBaseResponse) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{booleanBaseResponse}, this, changeQuickRedirect, false, 2378, new Class[]{SsResponse.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{booleanBaseResponse}, this, changeQuickRedirect, false, 2378, new Class[]{SsResponse.class}, void.class);
                        } else {
                            boolean success = booleanBaseResponse.body().isSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    /**
     * Request code 16 is the login launched by onFavorite for a logged-out user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 2344, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 2344, new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            // Playback paused for the login resumes only when the service reports it is
            // initialized, whatever the login result.
            if (audioService.isInitialized() && pendingDigg) {
                audioService.play();
                pendingDigg = false;
            }

            // A successful login performs the toggle the user asked for, with the same arithmetic
            // as onFavorite. For example, liked false, interaction count 5 and likeCount 5 become
            // count 6, likeCount 6, liked true, and "digg" is sent.
            if (resultCode == Activity.RESULT_OK) {
                IAudioEntity audio = audioService.getCurrentLesson();
                IAudioEntity.Interaction interaction = audio.getInteraction();
                if (interaction != null) {
                    interaction.setDigg(!playerState.liked.get());
                    interaction.setDigCount(interaction.getDigCount() + (playerState.liked.get() ? -1 : 1));
                    viewDelegate.setFavoriteCount(interaction.getDigCount());
                }
                // Every line above and here reads the old liked value. setLiked must stay after
                // them, or the deltas and the action would invert.
                String action = (playerState.liked.get()) ? "undigg" : "digg";
                playerState.likeCount.set(playerState.likeCount.get() + (playerState.liked.get() ? -1 : 1));
                playerState.setLiked(!playerState.liked.get());
                sendDiggOrBury(audio.getItemId(), null, action);
            } else {
                pendingDigg = false;
            }
        }
    }

    /**
     * A logged-out user is sent to login with request 16 and a playing lesson is paused. A
     * logged-in user toggles the like: liked true with interaction count 3 and likeCount 3 becomes
     * "undigg", count 2, likeCount 2 and liked false.
     */
    @Override
    public void onFavorite(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2345, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2345, new Class[]{View.class}, void.class);
            return;
        }
        if (!playerState.isLoggedIn()) {
            startActivityForResult(RouterHelper.createUserRequest(this, "digg").b(), 16);
            if (audioService.isPlaying()) {
                pendingDigg = true;
                audioService.pause();
            }
        } else {
            IAudioEntity audio = audioService.getCurrentLesson();
            IAudioEntity.Interaction interaction = audio.getInteraction();
            String action;
            if (playerState.liked.get()) {
                action = "undigg";
            } else {
                action = "digg";
            }
            // The interaction count and the view model's likeCount are adjusted separately. Only
            // the interaction count is pushed to the favorite view, and only when an interaction
            // exists.
            if (interaction != null) {
                interaction.setDigg(!playerState.liked.get());
            }
            if (action.equals("undigg")) {
                if (interaction != null) {
                    interaction.setDigCount(interaction.getDigCount() - 1);
                    viewDelegate.setFavoriteCount(interaction.getDigCount());
                }
                playerState.likeCount.set(playerState.likeCount.get() - 1);
            } else {
                if (interaction != null) {
                    interaction.setDigCount(interaction.getDigCount() + 1);
                    viewDelegate.setFavoriteCount(interaction.getDigCount());
                }
                playerState.likeCount.set(playerState.likeCount.get() + 1);
            }
            // Flipped last because every branch above reads the old liked value to choose the
            // action and the direction of the count change.
            playerState.setLiked(!playerState.liked.get());
            sendDiggOrBury(audio.getItemId(), null, action);
        }
    }

    /**
     * Reacts only to download events whose entity item id equals the current lesson's item id.
     * Events for other lessons, and events without an entity, are ignored.
     */
    @Subscriber
    public void onDownloadEvent(DownloadEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 2346, new Class[]{DownloadEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 2346, new Class[]{DownloadEvent.class}, void.class);
            return;
        }
        IAudioEntity audio = audioService.getCurrentLesson();
        if(event != null){
            DownloadInfoEntity entity = event.getEntity();
            if (entity != null && entity.getItemId().equals(audio.getItemId())) {
                onDownloadStatusChanged(event.getStatus());
            }
        }

    }

    /**
     * On completion, a timerText equal to the first literal checked is reset to the default
     * literal and playback pauses. Any other non-default value also resets the label, cancels the
     * sleep timer and pauses, but only when there is no next lesson.
     */
    @Subscriber
    public void onAudioComplete(AudioEntityHolder event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 2347, new Class[]{AudioEntityHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 2347, new Class[]{AudioEntityHolder.class}, void.class);
            return;
        }
        if (playerState.timerText.get().equals("播完")) {
            playerState.timerText.set("定时");
            if(audioService.isPlaying()){
                audioService.pause();
            }
        } else if (!playerState.timerText.get().equals("定时") && !audioService.hasNext()) {
            playerState.timerText.set("定时");
            audioService.cancelSleepTimer();
            if(audioService.isPlaying()){
                audioService.pause();
            }
        }
    }

    @Subscriber
    private void onAccountChange(AccountChangeEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 2348, new Class[]{AccountChangeEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 2348, new Class[]{AccountChangeEvent.class}, void.class);
            return;
        }
        // A login change can alter like and download state, but the comment list is kept as it is.
        refreshAudioState(false);
    }

    /**
     * Only NEXT and LAST events refresh the screen, and they reload comments for the new lesson.
     * Other events, or events without an entity, do nothing.
     */
    @Subscriber
    public void onPlayLessonEvent(PlayLessonEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 2349, new Class[]{PlayLessonEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 2349, new Class[]{PlayLessonEvent.class}, void.class);
            return;
        }
        if (null == event || event.getEntity() == null) {
            return;
        }
        switch (event.getEvent()) {
            case NEXT:
            case LAST:
                refreshAudioState(true);
                break;
            default:
                break;
        }
    }

    /**
     * Recolors the view from the bitmap carried by the event.
     */
    @Subscriber
    public void onFreshAudioBg(BitmapHolder event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 2350, new Class[]{BitmapHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 2350, new Class[]{BitmapHolder.class}, void.class);
            return;
        }
        viewDelegate.applyPalette(event.getBitmap());
    }

    /**
     * Set by IntEvent values 1 and 2, which may arrive in either order. Repeating a value is the
     * same as receiving it once.
     */
    private boolean guideFirstStepDone;
    private boolean guideSecondStepDone;
    /**
     * Values other than 1 or 2 change no flag and only re-run the completion check. A null service
     * leaves both flags set until the check can run again.
     */
    @Subscriber
    public void onGuideDialogEvent(IntEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 2351, new Class[]{IntEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 2351, new Class[]{IntEvent.class}, void.class);
            return;
        }
        if (null != event) {
            switch (event.value) {
                case 1:
                    guideFirstStepDone = true;
                    break;
                case 2:
                    guideSecondStepDone = true;
                    break;
            }
            // Both guide steps must be done before moving on to the next lesson
            if (audioService != null && guideFirstStepDone && guideSecondStepDone) {
                // Both flags are cleared before advancing, so a later pair of steps triggers
                // again. They are cleared even when there is no next lesson to play.
                guideFirstStepDone = false;
                guideSecondStepDone = false;
                if (audioService.hasNext()) {
                    audioService.playNext();
                    refreshAudioState(true);
                }
            }
        }
    }

    /**
     * Null until onCreate creates it. getDownloadStatus returns 999 while it is null.
     */
    private DownloadDataManager mDownloadDataManager;

    /**
     * The click is logged with the lesson's gd_ext_json as the page name, then the download is
     * requested by item id. Status changes arrive later through onDownloadEvent.
     */
    @Override
    public void onDownload(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2352, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2352, new Class[]{View.class}, void.class);
            return;
        }
        long userId = 0;
        AccountDataManager mService = ServiceManager.getService(AccountDataManager.class);
        if (playerState.isLoggedIn()) {
            if (mService.getCurrentUser() != null) {
                userId = mService.getCurrentUser().userId;
            }
        }

        IAudioEntity audioEntity = audioService.getCurrentLesson();
        eventTracker.setEventName("click_download")
                .setPageType("audio_detail")
                .setPageName(audioEntity.getGdExtJson())
                .setAudio(audioEntity).build();

        if(audioEntity != null && audioEntity.getItemId() != null) {
            mDownloadDataManager.download(audioEntity.getItemId());
        }

    }

    @Override
    public void onComment(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2353, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2353, new Class[]{View.class}, void.class);
        } else {
            showCommentInput(true);
        }
    }

    /**
     * A logged-out user is sent to the user page with the "comment" source and no result is
     * awaited, unlike the like flow. A lesson without an item id opens nothing. isComment is
     * passed through to the dialog.
     */
    private void showCommentInput(boolean isComment) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isComment ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2354, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isComment ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2354, new Class[]{boolean.class}, void.class);
            return;
        }
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        if (!accountDataManager.isLogin()) {
            RouterHelper.openUserPage(this, "comment");
            return;
        }

        IAudioEntity audio = audioService.getCurrentLesson();
        if (audio == null || audio.getItemId() == null) {
            return;
        }

        String courseId = audio.getCourseId();
        String itemId = audio.getItemId();
        String pageType = "audio_detail";
        String gdExtJson = audio.getGdExtJson();

        commentInputView.showCommentDialog(courseId, itemId, pageType, isComment, gdExtJson);
    }

    public void onMore(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2355, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2355, new Class[]{View.class}, void.class);
            return;
        }
        // The previous reference is dropped here without being dismissed. Only the newly created
        // popup stays reachable for the dismiss calls.
        popupWindow = null;
        popupWindow = viewDelegate.createMorePopup();
    }

    @Override
    public void onCancel(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2356, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2356, new Class[]{View.class}, void.class);
        } else if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onGoCourse(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2357, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2357, new Class[]{View.class}, void.class);
            return;
        }
        // Opens the lesson's course, preferring the original course id whenever it is non-empty
        // and otherwise using the course id.
        IAudioEntity entity = audioService.getCurrentLesson();
        if (entity != null) {
            getEventTracker().setActionType("enter_content_detail").build();
            RouterHelper.openContent(this, TextUtils.isEmpty(entity.getOriginalCourseId()) ?
                    entity.getCourseId() : entity.getOriginalCourseId(), entity.getContentType(), entity.getGdExtJson());
        }
    }

    @Override
    public void onCountDown(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2358, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2358, new Class[]{View.class}, void.class);
            return;
        }
        viewDelegate.createCountDownPopup();
    }

    /**
     * A positive value starts the sleep timer in milliseconds with 1000 ms ticks; for example, 30
     * minutes gives 1,800,000. Zero is logged as finish_close and a negative value as close_timer,
     * and both cancel the timer. Above 35,791 minutes the int product overflows.
     */
    public void setTimerOff(int minutes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minutes)}, this, patchRedirect, false, 2359, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(minutes)}, this, patchRedirect, false, 2359, new Class[]{int.class}, void.class);
            return;
        }
        final IAudioEntity audio = audioService.getCurrentLesson();
        if (minutes > 0) {
            audioService.startSleepTimer(minutes * 60 * 1000, 1000L);
            getEventTracker().setActionType("time_off").setModeChoose(minutes + "").build();

        } else {
            if (minutes == 0) {
                getEventTracker().setActionType("time_off")
                        .setModeChoose("finish_close")
                        .build();
            } else {
                getEventTracker().setActionType("time_off")
                        .setModeChoose("close_timer")
                        .build();
            }
            audioService.cancelSleepTimer();
        }
    }

    /**
     * While the swipe-back panel is offset horizontally, progress ticks stop. When the offset
     * returns to 0, they restart only if audio is playing.
     */
    @Override
    public void onPanelSlide(float xOffset, float yOffset) {
        if (PatchProxy.isSupport(new Object[]{new Float(xOffset), new Float(yOffset)}, this, patchRedirect, false, 2360, new Class[]{float.class, float.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Float(xOffset), new Float(yOffset)}, this, patchRedirect, false, 2360, new Class[]{float.class, float.class}, void.class);
            return;
        }
        if (xOffset != 0) {
            audioService.stopProgressUpdates();
        } else {
            if (audioService.isPlaying()) {
                audioService.startProgressUpdates();
            }
        }
    }

    /**
     * The presenter is keyed to the current lesson's course and item ids and bound to the
     * comment_list view. refreshAudioState later calls its reload after lesson changes.
     */
    public void setupCommentList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2361, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2361, new Class[0], void.class);
            return;
        }
        IAudioEntity entity = audioService.getCurrentLesson();
        commentListPresenter = new CommentPresenter(entity.getCourseId(), entity.getItemId(),
                "audio_detail", entity.getGdExtJson());
        bindComponent(commentListPresenter, R.id.comment_list);
    }

    private void setupCommentInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2362, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2362, new Class[0], void.class);
            return;
        }
        // After a comment is posted, the header offset grows by one and the view scrolls to the
        // comments. Dismissing the dialog does nothing.
        commentInputView = new CommentInputPresenter();
        commentInputView.setListener(new CommentInputPresenter.PresenterCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCommentPosted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2379, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2379, new Class[0], void.class);
                } else {
                    viewDelegate.setHeaderOffset(viewDelegate.getHeaderOffset() + 1);
                    viewDelegate.scrollToComment();
                }
            }

            @Override
            public void onDialogDismissed() {

            }
        });
        bindComponent(commentInputView, 0);
    }

    private void setupCdView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2363, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2363, new Class[0], void.class);
            return;
        }
        // Both presenters are bound with the id 0. The impression presenter is built with list
        // type 1 and key "100009", and showLogin reports through it.
        cdView = AudioRecommendPresenter.newInstance();
        bindComponent(cdView, 0);

        ImpressionPresenter.Builder builder = new ImpressionPresenter.Builder();
        builder = builder.setListType(1);
        impressionHelper = builder.setKeyName("100009").build();
        bindComponent(impressionHelper, 0);
    }

    /**
     * touchDownY is the Y of the latest ACTION_DOWN, and every drag delta in dispatchTouchEvent is
     * measured from it. The gesture starts in SHOW_CD_STATE.
     */
    private float touchDownY;
    private TouchState touchState = TouchState.SHOW_CD_STATE;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, patchRedirect, false, 2364, new Class[]{MotionEvent.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, patchRedirect, false, 2364, new Class[]{MotionEvent.class}, boolean.class);
        }
        // In the CD state, the delegate's main-panel handler gets the first chance at the event. A
        // tap on the comment area switches to the merge state and expands the comments.
        if (touchState == TouchState.SHOW_CD_STATE) {
            if (viewDelegate.dispatchMainTouch(ev)) {
                return true;
            } else if (viewDelegate.isCommentTapped(ev)) {
                touchState = TouchState.MERGE_STATE;
                viewDelegate.setCommentExpanded(true);
                viewDelegate.animateContainerIn();
                return true;
            }

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = ev.getY();
                    // ACTION_DOWN reaches child views only when it lands below the list, so
                    // touches elsewhere are kept for the panel gesture.
                    if (viewDelegate.isBelowList(ev)) {
                        super.dispatchTouchEvent(ev);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    // Upward travel is negative. For example, down at 900 and up at 500 gives
                    // -400, which collapses the comment panel into the merge state; a shorter
                    // upward move springs the main panel back. Downward travel over 300 px closes
                    // the activity, and a shorter one restores the layout. Zero travel counts as a
                    // tap and is forwarded when below the list.
                    float parallax = ev.getY() - touchDownY;
                    if (parallax < 0) {
                        viewDelegate.resetContainerY();
                        if (Math.abs(parallax) > 300.0F) {
                            viewDelegate.collapseComment();
                            touchState = TouchState.MERGE_STATE;
                            return true;
                        } else {
                            viewDelegate.animateMainPanel();
                        }
                    } else if (parallax > 0) {
                        if (Math.abs(parallax) > 300.0F) {
                            onPickUp(viewDelegate.getRootView());
                        } else {
                            viewDelegate.animateContainerIn();
                            viewDelegate.animateMainExpand();
                            viewDelegate.animateBarHide();
                        }
                    } else if (parallax == 0) {
                        if (viewDelegate.isBelowList(ev)) {
                            super.dispatchTouchEvent(ev);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Upward moves drive the delegate's drag handler, and downward moves translate
                    // the container by the same distance.
                    float delta = ev.getY() - touchDownY;
                    if (delta < 0) {
                        viewDelegate.onDrag(delta, touchState);
                    } else {
                        viewDelegate.setContainerY(delta);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
            }
            // Events stay consumed while still in the CD state. If this event switched the state
            // to merge, it is also handed to the normal dispatch.
            if (touchState == TouchState.SHOW_CD_STATE) {
                return true;
            } else {
                super.dispatchTouchEvent(ev);
            }
        } else if (viewDelegate.canScrollUp() || touchState != TouchState.MERGE_STATE) {
            if (viewDelegate.canScrollUp() && MotionEvent.ACTION_UP == ev.getAction()) {
                viewDelegate.collapseComment();
            }
        } else {
            // When the list is at its top, a downward drag is taken over by the panel. Releasing
            // more than 300 px down returns to the CD state; for example, down at 200 and up at
            // 650 gives 450.
            boolean isHandled = false;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float delta = ev.getY() - touchDownY;
                    if (delta >= 0) {
                        isHandled = true;
                        viewDelegate.onDrag(delta, touchState);
                    }
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // delta was declared in the ACTION_MOVE case, and it is in scope for the whole
                    // switch block, so it is reassigned here.
                    delta = ev.getY() - touchDownY;
                    if (delta > 0) {
                        if (Math.abs(delta) > 300.0F) {
                            viewDelegate.animateMainPanel();
                            touchState = TouchState.SHOW_CD_STATE;
                        } else {
                            viewDelegate.collapseComment();
                        }
                        isHandled = true;
                    } else if (delta <= 0) {
                        viewDelegate.collapseComment();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    break;
            }
            if (isHandled) {
                return true;
            }
            return super.dispatchTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 2365, new Class[]{MotionEvent.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 2365, new Class[]{MotionEvent.class}, boolean.class);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Prepares the shared builder for a button click by setting the event name
     * "audio_button_click" and, when there is a current lesson, its audio and page name. With no
     * service, the builder is returned unchanged. Callers then add an action type and call build.
     */
    private AudioClickTracker.Builder getEventTracker(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2366, new Class[0], AudioClickTracker.Builder.class)) {
            return (AudioClickTracker.Builder) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2366, new Class[0], AudioClickTracker.Builder.class);
        }
        if (audioService == null) {
            return eventTracker;
        }

        IAudioEntity entity = audioService.getCurrentLesson();
        eventTracker.setEventName("audio_button_click");
        if (entity != null) {
            eventTracker.setAudio(entity);
            eventTracker.setPageName(entity.getGdExtJson());

        }
        return eventTracker;
    }

}
