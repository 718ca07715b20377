/*
 * Runs the video lesson page by linking a VideoPlayer to a VideoDetailView2 delegate. The view's
 * control callbacks become player calls, and player callbacks are written back into the view's
 * PlaybackControlState. The constructor registers the player callbacks and starts a one-second
 * polling loop. onViewBound must run before bindCourseItem, because it sets videoControlView and
 * registers the bus subscribers. loadCourse picks or builds the stored ResourceEntity progress
 * record, restores a resume offset and starts playback unless the network is mobile data.
 * Host-side work, such as fullscreen, purchase, login and choosing the next item, goes through
 * PresenterCallback.
 */
package com.ss.android.learning.containers.video.presenter;

import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.common.events.NetworkStateEvent;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.common.player.VideoPlayer;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.video.callbacks.VideoControlListener;
import com.ss.android.learning.containers.video.viewmodel.PlaybackControlState;
import com.ss.android.learning.containers.video.playback.VideoEventReporter;
import com.ss.android.learning.containers.video.views.VideoDetailView2;
import com.ss.android.learning.containers.video.views.VideoPlayerView;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.CourseProgressHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.AudioFocusUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.WeakHandler;
import com.ss.android.learning.utils.monitor.MonitorEventUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.ttvideoengine.h_2;
import com.ss.ttvideoengine.i;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailPresenter extends ActivityDelegate<VideoDetailView2> implements VideoControlListener {
    /**
     * Nearly every method starts by passing this static field and its own number to
     * PatchProxy.isSupport. When that returns true, accessDispatch runs instead and the body is
     * skipped; when it returns false, the body runs as written. The anonymous classes below repeat
     * the same pattern with their own changeRedirect field.
     */
    public static ChangeQuickRedirect ChangeQuickRedirect;

    /**
     * What code of the single delayed message handled in the constructor's callback. Callers
     * remove it before posting it again, so at most one is queued at a time.
     */
    private static final int MSG_WHAT_HIDE_CONTROLS = 105;
    /**
     * Delay in milliseconds before that message clears isPlaying.
     */
    private static final int DELAY_HIDE_CONTROLS = 3000;

    /**
     * Exclusive upper bound, in milliseconds of remaining time, used by isValidPosition. For
     * example, 5999 counts as inside the end window, while 6000 and 0 do not.
     */
    private static final int INVALID_TIME_POINT = 6000;

    /**
     * Recorded in onPause as whether p() returned 1 at that moment. onResume calls player.b() only
     * when it is true.
     */
    private boolean resumeAfterPause = false;
    // 播放意图
    private boolean playRequested = false;
    /**
     * Offset passed to player.c() in loadCourse and used to seek once the state callback reports
     * 1. It is filled by restoreResumePosition or by the error callback, and reset to 0 by the
     * seek callback.
     */
    private int resumePosition = 0;
    /**
     * One-shot gate for the polling loop's fetchNextItem request. The loop clears it when it sends
     * a request. Seek-bar drags and the a(i) and c(i) player callbacks set it again, and
     * onShareClick clears it.
     */
    private boolean canPreview = true;
    /**
     * Set on the first state-1 callback once a course is loaded, and cleared again by
     * onShareClick.
     */
    private boolean hasPlayed = false;
    /**
     * Counts error callbacks. The first two retry through loadCourse; the third shows a toast and
     * resets the count to 0.
     */
    private int errorCount = 0;
    /**
     * Set by the d(i) player callback and cleared by a(i) and c(i). tryPlayVideo does nothing
     * unless this is true, so replay and auto-advance depend on it.
     */
    private boolean playCompleted = false;
    /**
     * Free flag from the latest CourseSelectListener answer, true until one arrives. It gates
     * tryPlayVideo and the auto-advance step in d(i).
     */
    private boolean isFreeCourse = true;
    /**
     * Only cancelPending resets this flag.
     */
    private boolean pendingFinish = false;
    /**
     * Set when a course selection arrives while the page is paused, so retryPlayback waits until
     * onResume instead of running in the background.
     */
    private boolean pendingRefresh = false;
    /**
     * True from onPause until the next onResume. applyCourseSelection reads it to decide whether
     * to defer.
     */
    private boolean isPaused = false;

    /**
     * Host operations. This is used without null checks, so the constructor argument must not be
     * null.
     */
    private PresenterCallback listener;
    /**
     * Optional. It is null-checked before it is notified in d(i).
     */
    private PlayerAttachListener attachListener;

    /**
     * Lesson now shown. It stays null until the first loadCourse. The bus handlers guard on null,
     * but the click handlers and trackers read it directly, so they need a loaded course.
     */
    private CourseItemInfoEntity courseItem;
    /**
     * Progress record for courseItem and the current user. It is replaced by every loadCourse and
     * saved through ResourceDataManager.insertOrReplaceResource.
     */
    private ResourceEntity resource;
    /**
     * Passed to every event builder. onBackClick parses it as a JSON object, so there it must hold
     * valid JSON text, or the catch block skips opening the page.
     */
    private String pageParams;
    /**
     * Either "essence_detail" or "video_detail" after setSourceType; null before that call.
     */
    private String sourceType;

    private VideoPlayer player;
    /**
     * Same object as delegate once onViewBound has run. Every view update goes through this field.
     */
    private VideoPlayerView videoControlView;

    /**
     * Carries both the hide-controls message and the self-reposting polling runnable. onDestroy
     * removes both with removeCallbacksAndMessages(null).
     */
    private WeakHandler messageHandler;

    /**
     * Focus is requested when the player reports state 1 and abandoned on states 0, 2 and 3. On
     * any loss this listener calls k() if p() is 1; on gain it calls b() if p() is not 1.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public void onAudioFocusChange(int focus) {
            if (PatchProxy.isSupport(new Object[]{new Integer(focus)}, this, changeRedirect, false, 4999, new Class[]{int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(focus)}, this, changeRedirect, false, 4999, new Class[]{int.class}, Void.TYPE);
                return;
            }

            if (player == null) {
                return;
            }

            // Transient, permanent and can-duck losses share one branch, so ducking is not handled
            // apart from a full loss. Other focus codes fall through with no action.
            switch (focus) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (player.p() == 1) {
                        player.k();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (player.p() != 1) {
                        player.b();
                    }
                    break;
            }
        }
    };

    public VideoDetailPresenter(VideoPlayer player, PresenterCallback listener) {
        // The callback handles only MSG_WHAT_HIDE_CONTROLS. It clears isPlaying and, when
        // remaining time is inside the 0 to 6000 ms end window, mutes the view. onLearnClick and
        // onCollectClick run the same three steps inline.
        messageHandler = new WeakHandler(new Handler.Callback() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public boolean handleMessage(Message message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeRedirect, false, 4996, new Class[]{Message.class}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeRedirect, false, 4996, new Class[]{Message.class}, Boolean.TYPE);
                }

                if (message.what == MSG_WHAT_HIDE_CONTROLS) {
                    getPlayState().isPlaying.set(false);
                    int timeRemaining = player.getRemainingTime();
                    if (isValidPosition(timeRemaining)) {
                        videoControlView.setMuted(true);
                    }
                }
                return false;
            }
        });

        // The handler is built before player is assigned, which is fine because its callback reads
        // player only when a message is delivered, later.
        this.player = player;
        this.listener = listener;

        // Player callbacks are registered before the polling loop starts. The first tick runs 1000
        // ms later and uses videoControlView, which onViewBound sets.
        initPlayerListeners();
        startProgressUpdates();
    }

    @Override
    public Class<VideoDetailView2> getDelegateClass() {
        return VideoDetailView2.class;
    }

    @Override
    public void onViewBound() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4954, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4954, new Class[0], Void.TYPE);
            return;
        }

        super.onViewBound();
        BusProvider.register(this);

        videoControlView = delegate;
        videoControlView.setPlaybackListener(this);
        videoControlView.setViewMode(player.n());
        player.a(videoControlView.getSurfaceHolder());
    }

    /**
     * Requires onViewBound to have run, since it uses videoControlView. pageParams is stored
     * before loadCourse because loadCourse ends with trackFree, which reads it.
     */
    public void bindCourseItem(CourseItemInfoEntity courseItem, String courseParams) {
        if (PatchProxy.isSupport(new Object[]{courseItem, courseParams}, this, ChangeQuickRedirect, false, 4955, new Class[]{CourseItemInfoEntity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseItem, courseParams}, this, ChangeQuickRedirect, false, 4955, new Class[]{CourseItemInfoEntity.class, String.class}, Void.TYPE);
            return;
        }

        this.pageParams = courseParams;
        this.videoControlView.seekTo(courseItem.getVideoSize());

        loadCourse(courseItem);
    }

    /**
     * Runs in this order: resume the player only if it was at p() == 1 when paused, then run any
     * course refresh that was deferred while paused and clear its flag, then clear isPaused and
     * tell the view to play.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4956, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4956, new Class[0], Void.TYPE);
            return;
        }

        super.onResume();
        if (resumeAfterPause) {
            player.b();
        }

        if (pendingRefresh) {
            retryPlayback(false);
            pendingRefresh = false;
        }

        isPaused = false;
        videoControlView.play();
    }

    /**
     * The view is paused only on API 24 (N) and above. The player state is read before k() is
     * called, so resumeAfterPause reflects the state at the moment of pausing.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4957, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4957, new Class[0], Void.TYPE);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            videoControlView.pause();
        }
        super.onPause();
        this.resumeAfterPause = (player.p() == 1);
        player.k();
        isPaused = true;
    }

    /**
     * Pending messages and the polling runnable are removed first, so no tick runs against a
     * torn-down page. Watched time from r() is saved only when the state is not muted, p() is 1 or
     * 2, and a record exists. Then the bus is unregistered and f() and k() are called on the
     * player.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4958, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4958, new Class[0], Void.TYPE);
            return;
        }

        messageHandler.removeCallbacksAndMessages(null);
        if (!getPlayState().isMuted.get()) {
            if (player.p() == 1 || player.p() == 2) {
                if (resource != null) {
                    resource.setVideoWatchedDuration(player.r());
                    ServiceManager.getService(ResourceDataManager.class).insertOrReplaceResource(resource);
                }
            }
        }

        cancelPending();
        BusProvider.unregister(this);
        player.f();
        player.k();
        super.onDestroy();
    }

    /**
     * Read from the delegate on every call, so it is only usable after the view is bound.
     */
    public PlaybackControlState getPlayState() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4959, new Class[0], PlaybackControlState.class)) {
            return (PlaybackControlState) PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4959, new Class[0], PlaybackControlState.class);
        }

        return delegate.getDisplayState();
    }

    /**
     * Forwards the flag to the view's setLocked.
     */
    public void setDetailVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4960, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4960, new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        videoControlView.setLocked(visible);
    }

    public void setAttachListener(PlayerAttachListener attachListener) {
        this.attachListener = attachListener;
    }

    /**
     * Only the exact string "type_essence" maps to "essence_detail". Any other value, including
     * null, gives "video_detail".
     */
    public void setSourceType(String sourceType) {
        if (PatchProxy.isSupport(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4961, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4961, new Class[]{String.class}, Void.TYPE);
            return;
        }

        if (TextUtils.equals(sourceType, "type_essence")) {
            this.sourceType = "essence_detail";
        } else {
            this.sourceType = "video_detail";
        }
    }

    /**
     * Delegates to clearPlayedState: leave fullscreen, mute the state, and rewind the stored
     * record.
     */
    public void resetPlayback() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4962, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4962, new Class[0], Void.TYPE);
            return;
        }

        clearPlayedState();
    }

    /**
     * Goes through tryPlayVideo(false), so it has no effect unless playCompleted and isFreeCourse
     * are both true.
     */
    public void replay() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4963, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4963, new Class[0], Void.TYPE);
            return;
        }

        tryPlayVideo(false);
    }

    /**
     * Despite the name, the flag is passed to the view's setFullscreen. The polling loop calls
     * this with the latest free flag.
     */
    public void setTitleVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4964, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4964, new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        videoControlView.setFullscreen(visible);
    }

    /**
     * With no network, only k() is called. On a non-Wi-Fi network, k() is called and isLoading is
     * set, the same waiting mark loadCourse uses on mobile data. On Wi-Fi nothing happens, so
     * playback is not restarted here.
     */
    @Subscriber
    public void onNetworkStateChange(NetworkStateEvent e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, ChangeQuickRedirect, false, 4965, new Class[]{NetworkStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, ChangeQuickRedirect, false, 4965, new Class[]{NetworkStateEvent.class}, Void.TYPE);
            return;
        }

        if (!e.isAvailable()) {
            player.k();
            return;
        }

        if (!e.isWifi()) {
            player.k();
            getPlayState().isLoading.set(true);
        }
    }

    /**
     * Bridge notifications are ignored when they have no name or when no lesson is loaded yet.
     * Each handled name ends in requestCourseSelect, so the host re-checks access and may restart
     * playback.
     */
    @Subscriber
    public void onNotifyEvent(BridgeCall call) {
        if (PatchProxy.isSupport(new Object[]{call}, this, ChangeQuickRedirect, false, 4966, new Class[]{BridgeCall.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call}, this, ChangeQuickRedirect, false, 4966, new Class[]{BridgeCall.class}, Void.TYPE);
            return;
        }

        if (call == null || call.getName() == null) {
            return;
        }

        JSONObject params = call.getParams();
        if (courseItem == null) {
            return;
        }

        switch (call.getName()) {
            case "PurchaseGoodsSuccess": {
                // True only when the purchased goods_id equals the current lesson's goods id. For
                // example, "g1" against "g1" triggers a refresh; a purchase for another item, or
                // missing params, does nothing.
                boolean isCourseChanged = params != null && TextUtils.equals(params.optString("goods_id"), courseItem.content.getGoodsId());
                if (isCourseChanged) {
                    requestCourseSelect();
                }
                break;
            }
            case "PurchaseVipSuccess": {
                requestCourseSelect();
                break;
            }
            case "BorrowGoodsSuccess": {
                requestCourseSelect();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * A login event that carries a user, arriving after a lesson is loaded, asks the host for the
     * lesson again so access is re-evaluated.
     */
    @Subscriber
    public void handleAccountLogin(AccountLoginEvent e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, ChangeQuickRedirect, false, 4967, new Class[]{AccountLoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, ChangeQuickRedirect, false, 4967, new Class[]{AccountLoginEvent.class}, Void.TYPE);
            return;
        }

        if (e == null || e.getUser() == null || courseItem == null) {
            return;
        }

        requestCourseSelect();
    }

    /**
     * Acts only when p() is 3 or 1; any other value returns at once. At 1 it calls k(). At 3 it
     * calls b(), clears isPlaying, mutes the view inside the end window, and logs a play-button
     * click.
     */
    @Override
    public void onCollectClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, ChangeQuickRedirect, false, 4968, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, ChangeQuickRedirect, false, 4968, new Class[]{View.class}, Void.TYPE);
            return;
        }

        boolean isNotPlaying = player.p() == 3
                || player.p() == 1;

        if (!isNotPlaying) {
            return;
        }

        if (player.p() == 1) {
            player.k();
        } else {
            player.b();

            getPlayState().isPlaying.set(false);
            int timeRemaining = player.getRemainingTime();
            if (isValidPosition(timeRemaining)) {
                videoControlView.setMuted(true);
            }
            trackClick(sourceType);
        }
    }

    /**
     * Toggles isPlaying. Taps are ignored while isLoading is set or errorCode is 3. The pending
     * hide message is removed first. Setting isPlaying to true unmutes the view inside the end
     * window and starts a fresh 3000 ms timer; for example, a tap at t shows it and the handler
     * clears it at t+3000.
     */
    @Override
    public void onLearnClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, ChangeQuickRedirect, false, 4969, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, ChangeQuickRedirect, false, 4969, new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (getPlayState().isLoading.get() || getPlayState().errorCode.get() == 3) {
            return;
        }

        messageHandler.removeMessages(MSG_WHAT_HIDE_CONTROLS);
        if (getPlayState().isPlaying.get()) {
            getPlayState().isPlaying.set(false);
            int timeRemaining = player.getRemainingTime();
            if (isValidPosition(timeRemaining)) {
                videoControlView.setMuted(true);
            }
        } else {
            getPlayState().isPlaying.set(true);
            int timeRemaining = player.getRemainingTime();
            if (isValidPosition(timeRemaining)) {
                videoControlView.setMuted(false);
            }
            messageHandler.sendEmptyMessageDelayed(MSG_WHAT_HIDE_CONTROLS, DELAY_HIDE_CONTROLS);
        }

    }

    /**
     * Acts only on user drags. Progress is read as parts of 10000 of n(); for example, n() =
     * 600000 at progress 2500 gives 600000 / 10000.0 * 2500 = 150000. It also re-arms canPreview
     * and restarts the 3000 ms hide timer.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (PatchProxy.isSupport(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4970, new Class[]{SeekBar.class, int.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4970, new Class[]{SeekBar.class, int.class, boolean.class}, Void.TYPE);
            return;
        }

        if (fromUser) {
            messageHandler.removeMessages(MSG_WHAT_HIDE_CONTROLS);

            videoControlView.setPlayState((int) (player.n() / 10000.0 * seekBar.getProgress()));
            videoControlView.setControlsVisible(false);
            canPreview = true;

            messageHandler.sendEmptyMessageDelayed(MSG_WHAT_HIDE_CONTROLS, DELAY_HIDE_CONTROLS);
        }
    }

    /**
     * Uses the same progress-to-value mapping as onProgressChanged, but passes the result to
     * player.a() with an empty callback.
     */
    @Override
    public void onProgressStart(SeekBar seekBar) {
        if (PatchProxy.isSupport(new Object[]{seekBar}, this, ChangeQuickRedirect, false, 4971, new Class[]{SeekBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seekBar}, this, ChangeQuickRedirect, false, 4971, new Class[]{SeekBar.class}, Void.TYPE);
            return;
        }

        player.a((int) (player.n() / 10000.0 * seekBar.getProgress()), new h_2() {
            @Override
            public void a(boolean isValid) {

            }
        });
    }

    /**
     * Asks the host for the opposite of the current isFullscreen value. The presenter does not
     * flip the flag itself.
     */
    @Override
    public void onDiggClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, ChangeQuickRedirect, false, 4972, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, ChangeQuickRedirect, false, 4972, new Class[]{View.class}, Void.TYPE);
            return;
        }

        if (getPlayState().isFullscreen.get()) {
            listener.exitFullscreen();
        } else {
            listener.enterFullscreen();
        }
    }

    /**
     * Needs a loaded courseItem. Setting playRequested means later loadCourse calls start playback
     * even on mobile data. If p() is 2 it calls b(); otherwise it starts the current resource from
     * scratch.
     */
    @Override
    public void onMoreClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, ChangeQuickRedirect, false, 4973, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, ChangeQuickRedirect, false, 4973, new Class[]{View.class}, Void.TYPE);
            return;
        }

        getPlayState().isLoading.set(false);
        playRequested = true;
        if (player.p() == 2) {
            player.b();
        } else {
            player.playResource(courseItem.getItemId(), courseItem.getResourceId());
        }
        trackClick(sourceType);
    }

    /**
     * Hides controls and blocks the next preview fetch. It calls k(), unmutes, resets hasPlayed,
     * then calls b(), so the player is stopped and restarted in one click before the event is
     * logged.
     */
    @Override
    public void onShareClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, ChangeQuickRedirect, false, 4974, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, ChangeQuickRedirect, false, 4974, new Class[]{View.class}, Void.TYPE);
            return;
        }

        canPreview = false;
        videoControlView.setControlsVisible(false);
        player.k();
        getPlayState().isMuted.set(false);
        hasPlayed = false;
        player.b();
        trackCourseEvent(sourceType);
    }

    /**
     * The share handler is built for the current activity and lesson. Only the result callback
     * logs, using the platform string it receives, so nothing is logged until that callback fires.
     */
    @Override
    public void onShareTypeSelected(IAction.ShareType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, ChangeQuickRedirect, false, 4975, new Class[]{IAction.ShareType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, ChangeQuickRedirect, false, 4975, new Class[]{IAction.ShareType.class}, Void.TYPE);
            return;
        }

        ShareFactory.createShareHandler(activityRef.get())
                .setChannel(courseItem)
                .setListener(new ShareCallback() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void onResult(boolean isSuccess, String type) {
                        if (PatchProxy.isSupport(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), type}, this, changeRedirect, false, 4997, new Class[]{boolean.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), type}, this, changeRedirect, false, 4997, new Class[]{boolean.class, String.class}, Void.TYPE);
                            return;
                        }

                        trackShare(sourceType, type);
                    }
                })
                .doShare(type);
    }

    /**
     * Logs a share for the current lesson with the platform name. It reads courseItem, so a lesson
     * must be loaded.
     */
    private void trackShare(String sourceType, String shareTo) {
        if (PatchProxy.isSupport(new Object[]{sourceType, shareTo}, this, ChangeQuickRedirect, false, 4976, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceType, shareTo}, this, ChangeQuickRedirect, false, 4976, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        new ShareEvent.ShareEventBuilder(pageParams, courseItem.getItemId(), sourceType)
                .setPlatform(shareTo)
                .build();
    }

    /**
     * Reloads the current lesson. Because the item ids match, loadCourse takes the branch that
     * restores the stored resume offset.
     */
    @Override
    public void onCourseCardClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, ChangeQuickRedirect, false, 4977, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, ChangeQuickRedirect, false, 4977, new Class[]{View.class}, Void.TYPE);
            return;
        }

        loadCourse(courseItem);
    }

    /**
     * Unmutes, then tries the next lesson with shouldPreview true, which reaches the host as
     * playNext(true).
     */
    @Override
    public void onCommentClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, ChangeQuickRedirect, false, 4978, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, ChangeQuickRedirect, false, 4978, new Class[]{View.class}, Void.TYPE);
            return;
        }

        retryPlayback(true);
        trackCourseEvent(sourceType);
    }

    /**
     * Logs a become-VIP click, then opens the "vip-buy" web page. pageParams is copied into a new
     * JSONObject with "entrance" added. A JSONException from parsing or put is printed, and the
     * page is not opened.
     */
    @Override
    public void onBackClick() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4979, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4979, new Class[0], Void.TYPE);
            return;
        }

        new VideoEventReporter.VideoEventBuilder(pageParams).clickBecomeVip("video_detail", true).build();
        // 购买会员入口
        JSONObject jsonParams = AppLogConfig.buildEntranceParams("video_guide_purchase_button");
        try {
            JSONObject extraParams = new JSONObject(pageParams);
            extraParams.put("entrance", "video_guide_purchase_button");
            RouterHelper.openWebWithGdExtDefault(activityRef.get(), "vip-buy", null, jsonParams.toString(), extraParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logged-in users get obtainFreeCourse when CourseHelper finds the price zero, and
     * openPurchase otherwise. Logged-out users are sent to login.
     */
    @Override
    public void onPlayClick() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4980, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4980, new Class[0], Void.TYPE);
            return;
        }

        new VideoEventReporter.VideoEventBuilder(pageParams).clickPurchase("video_detail", true).build();
        boolean isLogin = ServiceManager.getService(AccountDataManager.class).isLogin();
        if (isLogin) {
            boolean isPriceZero = CourseHelper.isZeroValue(courseItem.content.price);
            if (isPriceZero) {
                listener.obtainFreeCourse();
            } else {
                listener.openPurchase("video_guide_purchase_button");
            }
        } else {
            listener.login();
        }
    }

    /**
     * The host decides which item to answer with. The answer goes to applyCourseSelection whenever
     * the host calls back, which may be after this method returns.
     */
    private void requestCourseSelect() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4981, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4981, new Class[0], Void.TYPE);
            return;
        }

        listener.fetchNextItem(new CourseSelectListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onCourseSelected(CourseItemInfoEntity item, boolean freeCourse) {
                if (PatchProxy.isSupport(new Object[]{item, new Byte(freeCourse ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 4998, new Class[]{CourseItemInfoEntity.class, boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{item, new Byte(freeCourse ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 4998, new Class[]{CourseItemInfoEntity.class, boolean.class}, Void.TYPE);
                    return;
                }

                applyCourseSelection(item, freeCourse);
            }
        });
    }

    /**
     * The free flag is stored even when the item is not accessible. An accessible item restarts
     * playback now, or once onResume runs if the page is paused.
     */
    private void applyCourseSelection(CourseItemInfoEntity item, boolean freeCourse) {
        if (PatchProxy.isSupport(new Object[]{item, new Byte(freeCourse ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4982, new Class[]{CourseItemInfoEntity.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Byte(freeCourse ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4982, new Class[]{CourseItemInfoEntity.class, boolean.class}, Void.TYPE);
            return;
        }

        this.isFreeCourse = freeCourse;
        if (!CourseHelper.isItemAccessible(item)) {
            return;
        }

        if (isPaused) {
            pendingRefresh = true;
        } else {
            retryPlayback(false);
        }
    }

    /**
     * The user id is "0" when nobody is logged in. Records are looked up by item id and that id.
     * The network check at the end decides whether playback starts now or waits for onMoreClick.
     */
    private void loadCourse(CourseItemInfoEntity overrideItem) {
        if (PatchProxy.isSupport(new Object[]{overrideItem}, this, ChangeQuickRedirect, false, 4983, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{overrideItem}, this, ChangeQuickRedirect, false, 4983, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }

        AccountDataManager accountManager = ServiceManager.getService(AccountDataManager.class);
        UserEntity user = accountManager.getCurrentUser();
        boolean isVip = user != null && user.isVip;
        String userId = "0";
        if (accountManager.getCurrentUser() != null) {
            userId = String.valueOf(accountManager.getCurrentUser().userId);
        }

        // Taken on the first load (courseItem null) and on reloads of the same item, such as a
        // course-card click or an error retry. A different item takes the else branch.
        if (courseItem == null || overrideItem.getItemId().equals(courseItem.getItemId())) {
            restoreResumePosition(overrideItem.getItemId(), userId);
            List<ResourceEntity> existingResources = ServiceManager.getService(ResourceDataManager.class).queryResource(overrideItem.getItemId(), userId);
            // No stored row: a new record is built from the item's ids and duration. Otherwise the
            // first stored row is reused.
            if (existingResources.size() == 0) {
                this.resource = new ResourceEntity();
                this.resource.setItemId(overrideItem.getItemId());
                this.resource.setCourseId(overrideItem.getCourseId());
                this.resource.setVideoDuration(overrideItem.getDuration());
                this.resource.setUserId(userId);
            } else {
                this.resource = existingResources.get(0);
            }

            // OR keeps any bits already set. For example, 1 becomes 3 and 2 stays 2.
            this.resource.setStatus(this.resource.getPlayedStatus() | 2);
            player.c(resumePosition);
        } else {
            // A different item gets a fresh, unsaved record even if one is stored. resumePosition
            // is not restored on this path and keeps its previous value.
            resource = createResource(overrideItem, userId);
        }

        // courseItem is switched only after the branch above, because the branch compares the
        // incoming id with the old one.
        this.courseItem = overrideItem;

        videoControlView.showCourseItem(courseItem, isVip);

        NetworkUtils.NetworkType networkType = NetworkUtils.g(activityRef.get());
        // On mobile data, playback waits until the user asks for it
        if (playRequested || NetworkUtils.NetworkType.NONE.equals(networkType) || NetworkUtils.NetworkType.WIFI.equals(networkType)) {
            player.playResource(courseItem.getItemId(), courseItem.getResourceId());
        } else {
            // isLoading marks the wait. onMoreClick clears it and starts the resource.
            getPlayState().isLoading.set(true);
        }
        // Logged last, because it reads the updated courseItem.
        trackFree(sourceType);
    }

    /**
     * Registers one callback object with player.a(). Every handler below updates shared fields or
     * the view state; four handlers have empty bodies.
     */
    private void initPlayerListeners() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4984, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4984, new Class[0], Void.TYPE);
            return;
        }

        player.a(new com.ss.ttvideoengine.l() {
            public static ChangeQuickRedirect changeRedirect;

            // Mirrors the state into playState. States 0, 2 and 3 release audio focus and state 1
            // requests it. State 0 with a lesson logs the video event. A non-zero resumePosition
            // at state 1 seeks once, and the callback zeroes it; for example, 120000 seeks, and
            // the next state 1 does not seek.
            @Override
            public void a(i engine, int state) {
                if (PatchProxy.isSupport(new Object[]{engine, new Integer(state)}, this, changeRedirect, false, 5000, new Class[]{i.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{engine, new Integer(state)}, this, changeRedirect, false, 5000, new Class[]{i.class, int.class}, Void.TYPE);
                    return;
                }

                getPlayState().playState.set(state);

                if (state == 2 || state == 0 || state == 3) {
                    cancelPending();
                    AudioFocusUtils.abandonFocus(audioFocusListener);
                } else if (state == 1) {
                    AudioFocusUtils.requestFocus(audioFocusListener);
                }

                if (state == 0 && courseItem != null) {
                    trackVideoPlay(sourceType);
                } else if (state == 1 && !hasPlayed && courseItem != null) {
                    hasPlayed = true;
                }

                if (state == 1 && resumePosition != 0) {
                    player.a(resumePosition, new h_2() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void a(boolean valid) {
                            if (PatchProxy.isSupport(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 5007, new Class[]{boolean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 5007, new Class[]{boolean.class}, Void.TYPE);
                                return;
                            }

                            resumePosition = 0;
                        }
                    });
                }
            }

            // Load state 3 while isUsingMainUrl is true resets errorCode to 0 and replays the
            // current play entity with false. Otherwise errorCode becomes 3 and isPlaying is
            // cleared, which makes onLearnClick ignore taps. Any other value is copied straight
            // into errorCode.
            @Override
            public void b(i engine, int loadState) {
                if (PatchProxy.isSupport(new Object[]{engine, new Integer(loadState)}, this, changeRedirect, false, 5001, new Class[]{i.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{engine, new Integer(loadState)}, this, changeRedirect, false, 5001, new Class[]{i.class, int.class}, Void.TYPE);
                    return;
                }

                if (loadState == 3) {
                    if (player.isUsingMainUrl()) {
                        getPlayState().errorCode.set(0);
                        player.playEntity(player.getPlayEntity(), false);
                    } else {
                        getPlayState().errorCode.set(3);
                        getPlayState().isPlaying.set(false);
                    }
                } else {
                    getPlayState().errorCode.set(loadState);
                }
            }

            // Re-arms the preview fetch and clears playCompleted, so tryPlayVideo does nothing
            // until d(i) runs again.
            @Override
            public void a(i engine) {
                if (PatchProxy.isSupport(new Object[]{engine}, this, changeRedirect, false, 5002, new Class[]{i.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{engine}, this, changeRedirect, false, 5002, new Class[]{i.class}, Void.TYPE);
                    return;
                }

                canPreview = true;
                playCompleted = false;
            }

            // Hides the controls and refreshes the view mode from the engine's n().
            @Override
            public void b(i engine) {
                if (PatchProxy.isSupport(new Object[]{engine}, this, changeRedirect, false, 5003, new Class[]{i.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{engine}, this, changeRedirect, false, 5003, new Class[]{i.class}, Void.TYPE);
                    return;
                }

                videoControlView.setControlsVisible(false);
                videoControlView.setViewMode(engine.n());
            }

            // Same resets as a(i), and also hides the controls.
            @Override
            public void c(i engine) {
                if (PatchProxy.isSupport(new Object[]{engine}, this, changeRedirect, false, 5004, new Class[]{i.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{engine}, this, changeRedirect, false, 5004, new Class[]{i.class}, Void.TYPE);
                    return;
                }

                videoControlView.setControlsVisible(false);
                canPreview = true;
                playCompleted = false;
            }

            // playCompleted is set first because tryPlayVideo checks it. The record's status is
            // set to 2 outright, not ORed, and saved, so resource must already exist. A non-free
            // course is rewound; a free one advances only when the host's shouldAutoPlayNext
            // allows it.
            @Override
            public void d(i engine) {
                if (PatchProxy.isSupport(new Object[]{engine}, this, changeRedirect, false, 5005, new Class[]{i.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{engine}, this, changeRedirect, false, 5005, new Class[]{i.class}, Void.TYPE);
                    return;
                }

                playCompleted = true;
                if (attachListener != null) {
                    attachListener.onAttached(player);
                }

                resource.setPlayedStatus(2);
                ServiceManager.getService(ResourceDataManager.class).insertOrReplaceResource(resource);

                if (!isFreeCourse) {
                    clearPlayedState();
                    return;
                }

                boolean autoPlayNext = listener.shouldAutoPlayNext();
                if (autoPlayNext) {
                    tryPlayVideo(false);
                }
            }

            // Sets errorCode to 3 and keeps the current r() as resumePosition. The first two
            // errors reload the lesson; the third shows a toast and resets the count. On reload,
            // restoreResumePosition replaces the kept offset only if a stored record exists.
            @Override
            public void a(com.ss.ttvideoengine.h.b e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeRedirect, false, 5006, new Class[]{com.ss.ttvideoengine.h.b.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeRedirect, false, 5006, new Class[]{com.ss.ttvideoengine.h.b.class}, Void.TYPE);
                    return;
                }

                getPlayState().errorCode.set(3);

                resumePosition = player.r();
                errorCount++;
                MonitorEventUtil.monitorStatusEventWithKey("play_fail_event", 2, "errorInfo", e.toString());
                if (errorCount > 2) {
                    ViewUtils.showToast(activityRef.get(), activityRef.get().getResources().getString(R.string.network_error), 0);
                    errorCount = 0;
                } else {
                    loadCourse(courseItem);
                    videoControlView.setControlsVisible(false);
                }
            }

            @Override
            public void a(i engine, int first, int second) {

            }

            @Override
            public void b(int status) {

            }

            @Override
            public void c(i engine, int value) {

            }

            @Override
            public void d(i engine, int value) {

            }

        });
    }

    /**
     * The runnable posts itself again every 1000 ms until onDestroy removes it. Each tick
     * refreshes the progress shown, saves watched time while p() is 1 (one database write per
     * second), and may send one next-item request.
     */
    private void startProgressUpdates() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4985, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4985, new Class[0], Void.TYPE);
            return;
        }

        messageHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 5008, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 5008, new Class[0], Void.TYPE);
                    return;
                }
                if (player.p() == 0) {
                    videoControlView.setPlayState(0);
                } else {
                    videoControlView.setPlayState(player.r());
                    videoControlView.setVolume(player.s());
                }

                if (player.p() == 1) {
                    resource.setVideoWatchedDuration(player.r());

                    ServiceManager.getService(ResourceDataManager.class).insertOrReplaceResource(resource);
                }

                int timeRemaining = player.getRemainingTime();
                // The request is allowed only when p() is neither 0 nor 2 and remaining time is
                // inside the end window. For example, 4500 ms left while p() is 1 qualifies.
                boolean allowPreview = player.p() != 0
                        && player.p() != 2
                        && isValidPosition(timeRemaining);

                // canPreview makes this one request per arming. After it fires, later ticks skip
                // until a seek or the a(i) or c(i) callbacks set it again.
                if (allowPreview && canPreview) {
                    canPreview = false;
                    listener.fetchNextItem(new CourseSelectListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onCourseSelected(CourseItemInfoEntity item, boolean freeCourse) {
                            if (PatchProxy.isSupport(new Object[]{item, new Byte(freeCourse ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 5009, new Class[]{CourseItemInfoEntity.class, boolean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{item, new Byte(freeCourse ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 5009, new Class[]{CourseItemInfoEntity.class, boolean.class}, Void.TYPE);
                                return;
                            }

                            // The answer updates the free flag and fullscreen state. The controls
                            // are shown only when canShowPreview accepts the item.
                            isFreeCourse = freeCourse;
                            setTitleVisible(freeCourse);
                            boolean showPreview = canShowPreview(freeCourse, item, player.getRemainingTime());
                            if (showPreview) {
                                videoControlView.setControlsVisible(true);
                            }
                        }
                    });
                }

                messageHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * Rewinds the stored record to 0 and sets bit 2, so the next open starts from the beginning.
     * Before a lesson was loaded (the page opened on one it does not take) there is no record.
     */
    private void clearPlayedState() {
        if (PatchProxy.isSupport(new Object[0], this, ChangeQuickRedirect, false, 4986, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, ChangeQuickRedirect, false, 4986, new Class[0], Void.TYPE);
            return;
        }

        // Fullscreen exit and the muted, not-playing state are applied before the null check, so
        // they happen even when there is no record.
        listener.exitFullscreen();
        getPlayState().isMuted.set(true);
        getPlayState().isPlaying.set(false);
        if (resource == null) {
            return;
        }
        resource.setPlayedStatus(resource.getPlayedStatus() | 2);
        resource.setVideoWatchedDuration(0);
        ServiceManager.getService(ResourceDataManager.class).insertOrReplaceResource(resource);
    }

    /**
     * With no stored row, resumePosition is left unchanged. A row that is nearly done but not
     * played resumes 6000 before the end; for example, duration 300 gives 300 * 1000 - 6000 =
     * 294000. A played row starts at 0. Any other row resumes at its stored watched duration.
     */
    private void restoreResumePosition(String itemId, String userId) {
        if (PatchProxy.isSupport(new Object[]{itemId, userId}, this, ChangeQuickRedirect, false, 4987, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemId, userId}, this, ChangeQuickRedirect, false, 4987, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        List<ResourceEntity> results = ServiceManager.getService(ResourceDataManager.class).queryResource(itemId, String.valueOf(userId));
        if (results.size() <= 0) {
            return;
        }

        ResourceEntity resource = results.get(0);
        boolean needResumePlay = CourseProgressHelper.isVideoNearlyDone(resource) && !CourseProgressHelper.isVideoPlayed(resource);
        if (needResumePlay) {
            resumePosition = (int) (resource.getVideoDuration() * 1000 - 6000L);
        } else if (CourseProgressHelper.isVideoPlayed(resource)) {
            resumePosition = 0;
        } else {
            resumePosition = results.get(0).getVideoWatchedDuration();
        }
    }

    /**
     * Builds a record with ids, duration and user. Status and watched time keep their defaults,
     * and nothing is saved until a later insertOrReplaceResource.
     */
    private ResourceEntity createResource(CourseItemInfoEntity item, String userId) {
        if (PatchProxy.isSupport(new Object[]{item, userId}, this, ChangeQuickRedirect, false, 4988, new Class[]{CourseItemInfoEntity.class, String.class}, ResourceEntity.class)) {
            return (ResourceEntity) PatchProxy.accessDispatch(new Object[]{item, userId}, this, ChangeQuickRedirect, false, 4988, new Class[]{CourseItemInfoEntity.class, String.class}, ResourceEntity.class);
        }

        ResourceEntity resource = new ResourceEntity();
        resource.setItemId(item.getItemId());
        resource.setCourseId(item.getCourseId());
        resource.setVideoDuration(item.getDuration());
        resource.setUserId(userId);

        return resource;
    }

    /**
     * Unmutes before the attempt, so a rejected attempt still leaves the state unmuted unless
     * clearPlayedState mutes it again.
     */
    private void retryPlayback(boolean shouldPreview) {
        if (PatchProxy.isSupport(new Object[]{new Byte(shouldPreview ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4989, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(shouldPreview ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4989, new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        getPlayState().isMuted.set(false);
        tryPlayVideo(shouldPreview);
    }

    /**
     * Acts only when playCompleted and isFreeCourse are both true. It calls f(), asks the host to
     * play the next item, and hides the controls. A false answer rewinds the record through
     * clearPlayedState.
     */
    private void tryPlayVideo(boolean shouldPreview) {
        if (PatchProxy.isSupport(new Object[]{new Byte(shouldPreview ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4990, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(shouldPreview ? (byte) 1 : (byte) 0)}, this, ChangeQuickRedirect, false, 4990, new Class[]{boolean.class}, Void.TYPE);
            return;
        }

        if (!playCompleted) {
            return;
        }

        if (!isFreeCourse) {
            return;
        }

        player.f();

        boolean playStarted = listener.playNext(shouldPreview);
        videoControlView.setControlsVisible(false);

        if (!playStarted) {
            clearPlayedState();
        }
    }

    /**
     * Called on player states 0, 2 and 3 and from onDestroy. Its only effect is resetting
     * pendingFinish.
     */
    private void cancelPending() {
        if (!pendingFinish) {
            return;
        }

        pendingFinish = false;
    }

    /**
     * Logged when the state callback reports 0. It sends o(), the view's buffered position divided
     * by 100, the item's free flag and the source type.
     */
    private void trackVideoPlay(String sourceType) {
        if (PatchProxy.isSupport(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4991, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4991, new Class[]{String.class}, Void.TYPE);
            return;
        }

        new VideoEventReporter.VideoEventBuilder(pageParams)
                .videoOver(courseItem.getItemId(), player.o(), videoControlView.getBufferedPosition() / 100, courseItem.getItemFree(), sourceType)
                .build();
    }

    /**
     * Needs a loaded courseItem for the item and course ids.
     */
    private void trackClick(String sourceType) {
        if (PatchProxy.isSupport(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4992, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4992, new Class[]{String.class}, Void.TYPE);
            return;
        }

        new VideoEventReporter.VideoEventBuilder(pageParams)
                .clickPlayButton(courseItem.getItemId(), courseItem.getCourseId(), sourceType)
                .build();
    }

    /**
     * Called at the end of every loadCourse.
     */
    private void trackFree(String sourceType) {
        if (PatchProxy.isSupport(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4993, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4993, new Class[]{String.class}, Void.TYPE);
            return;
        }

        new VideoEventReporter.VideoEventBuilder(pageParams)
                .videoPlay(courseItem.getItemId(), courseItem.getItemFree(), sourceType)
                .build();
    }

    /**
     * Logged by onShareClick and onCommentClick with fixed false and true flags.
     */
    private void trackCourseEvent(String sourceType) {
        if (PatchProxy.isSupport(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4994, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sourceType}, this, ChangeQuickRedirect, false, 4994, new Class[]{String.class}, Void.TYPE);
            return;
        }

        new VideoEventReporter.VideoEventBuilder(pageParams)
                .videoButtonClick(courseItem.getCourseId(), courseItem.getItemId(), sourceType, false, true)
                .build();
    }

    /**
     * All six checks must pass: free course, p() not 0, item present, item differs from the
     * current one, remaining time inside the end window, and item accessible. For example, an
     * answer naming the current item returns false.
     */
    private boolean canShowPreview(boolean freeCourse, CourseItemInfoEntity item, int timeRemaining) {
        if (PatchProxy.isSupport(new Object[]{new Byte(freeCourse ? (byte) 1 : (byte) 0), item, new Integer(timeRemaining)}, this, ChangeQuickRedirect, false, 4995, new Class[]{boolean.class, CourseItemInfoEntity.class, int.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(freeCourse ? (byte) 1 : (byte) 0), item, new Integer(timeRemaining)}, this, ChangeQuickRedirect, false, 4995, new Class[]{boolean.class, CourseItemInfoEntity.class, int.class}, Boolean.TYPE);
        }

        return freeCourse
                && player.p() != 0
                && item != null
                && !item.getItemId().equals(courseItem.getItemId())
                && isValidPosition(timeRemaining)
                && CourseHelper.isItemAccessible(item);
    }

    /**
     * Both ends are exclusive. A value of 0 or less, or 6000 or more, returns false.
     */
    private static boolean isValidPosition(int timeRemaining) {
        return timeRemaining < INVALID_TIME_POINT && timeRemaining > 0;
    }

    /**
     * Answer type for PresenterCallback.fetchNextItem. requestCourseSelect and the polling loop
     * each pass their own implementation.
     */
    public interface CourseSelectListener {
        void onCourseSelected(CourseItemInfoEntity entity, boolean isFreeCourse);
    }

    /**
     * Notified with the player from the d(i) callback, before the record is saved.
     */
    public interface PlayerAttachListener {
        void onAttached(VideoPlayer player);
    }

    /**
     * Operations the page host supplies. listener must not be null, because every call on it is
     * made without a check.
     */
    public interface PresenterCallback {
        void exitFullscreen();

        void enterFullscreen();

        boolean shouldAutoPlayNext();

        /**
         * Receives tryPlayVideo's shouldPreview flag. A false return makes the presenter rewind
         * the record.
         */
        boolean playNext(boolean force);

        /**
         * May answer at any time through the given listener, and each answer is acted on when it
         * arrives.
         */
        void fetchNextItem(CourseSelectListener listener);

        void openPurchase(String source);

        void login();

        void obtainFreeCourse();
    }
}
