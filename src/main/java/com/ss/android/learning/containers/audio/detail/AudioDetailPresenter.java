/*
 * Serves as the presenter behind the audio detail screen. It takes button and seek-bar callbacks
 * from the fragment, drives the shared AudioService and the singleton AudioPlayerViewModel, and
 * pushes results back to the fragment. The constructor registers on the message bus and builds the
 * comment, recommendation, impression and purchase helpers. initData then binds the model to the
 * current lesson, creates the DownloadDataManager and does a first refresh, and onDestroy resets
 * the layout, releases comment tracking and unregisters. Bus events for downloads, lesson changes,
 * account changes and guide steps come back in through refreshAudioDetail and
 * handleDownloadStatus, and most clicks record an analytics event on one shared AudioClickTracker
 * builder.
 */
package com.ss.android.learning.containers.audio.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.SsResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.AudioEntityHolder;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.common.mvp.AbstractLifecycleDelegate;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.common.share.content.ShareInfo;
import com.ss.android.learning.common.share.event.ShareEvent;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;
import com.ss.android.learning.components.commentinput.CommentInputPresenter;
import com.ss.android.learning.components.progress.AudioSeekBar;
import com.ss.android.learning.containers.audio.tracking.AudioClickTracker;
import com.ss.android.learning.containers.audio.activities.AudioDetailActivity;
import com.ss.android.learning.containers.audio.listeners.AudioControlClickListener;
import com.ss.android.learning.containers.audio.listeners.AudioSeekBarListener;
import com.ss.android.learning.containers.audio.events.BitmapHolder;
import com.ss.android.learning.containers.audio.events.IntEvent;
import com.ss.android.learning.containers.audio.events.PlayLessonEvent;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.models.PlaybackSpeedModel;
import com.ss.android.learning.containers.audio.views.AudioDetailFragment2;
import com.ss.android.learning.containers.comment.analytics.CommentSender;
import com.ss.android.learning.containers.comment.presenter.CommentPresenter;
import com.ss.android.learning.containers.course.buy.CoursePurchasePresenter;
import com.ss.android.learning.containers.course.helpers.PurchaseHelper;
import com.ss.android.learning.containers.course.events.EmptyMarker;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.helpers.ImpressionTracker;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.ShareFactory;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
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
 * @description: 音频
 */
public class AudioDetailPresenter extends AbstractLifecycleDelegate
    implements AudioControlClickListener, AudioSeekBarListener {
  /**
   * Handed to every PatchProxy check in this class. When isSupport returns true, the method
   * delegates to accessDispatch and returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Time of the last accepted next or previous click, used by shouldHandleClick to drop clicks
   * within 1000 ms. It starts at 0, so the first click is always accepted.
   */
  private long lastClickTime = 0;
  /**
   * Set when a like needed a login while audio was playing, so onActivityResult knows to resume
   * playback. It is cleared there after the login result arrives.
   */
  private boolean waitingLoginForDigg = false;
  /**
   * Many click handlers take a parameter that is also named view, so they reach this fragment
   * through this.view.
   */
  private AudioDetailFragment2 view;//前端
  /**
   * Obtained once when the presenter is built. Playback, position, lesson and timer calls all go
   * through this service.
   */
  private AudioService audioService = LearningApplication.resolveChannel();
  /**
   * Assigned only in initViews and only when a current lesson exists, so it can stay null for the
   * whole screen. Several callers check for that.
   */
  private CommentPresenter commentPresenter;
  private CommentInputPresenter commentInputHelper;
  /**
   * Loads the recommendation list in refreshAudioDetail and is given the fragment as its view in
   * initViews.
   */
  private AudioRecommendPresenter audioActionHelper;
  /**
   * Reports recommendation impressions from observeCommentLayout and sendCommentImpressions.
   */
  private ImpressionPresenter impressionRecorder;
  /**
   * Receives the media type and course info in loadCourseInfo.
   */
  private CoursePurchasePresenter courseProgressRecorder;
  /**
   * Stays null until initData, and getDownloadStatus returns 999 while it is null.
   */
  private DownloadDataManager downloadDataManager;
  /**
   * Shared singleton that holds the play state, like count, timer label and course info bound to
   * the UI.
   */
  private AudioPlayerViewModel playModel = AudioPlayerViewModel.getInstance();
  /**
   * One builder reused for every analytics event in this class. getEventTracker refreshes its
   * event name and audio before each button-click event.
   */
  private AudioClickTracker.Builder eventTracker = new AudioClickTracker.Builder();
  /**
   * Guide step flags set by IntEvent values 1 and 2. When both are set, onGuideDialogEvent resets
   * them and advances to the next lesson.
   */
  private boolean isGuideStepOneDone;
  private boolean isGuideStepTwoDone;

  /**
   * Field initializers run before this body, including the trackers and lists declared at the
   * bottom of the class, so initViews can rely on them. Bus registration comes first, so events
   * can reach this presenter as soon as the constructor returns.
   */
  public AudioDetailPresenter(AudioDetailFragment2 view) {
    BusProvider.register(this);
    this.view = view;
    // The presenter hands itself to the fragment here, so the control and seek-bar callbacks below
    // are routed to it.
    this.view.setDetailListener(this);
    initViews();
  }

  /**
   * These getters expose helpers built in initViews so the fragment can wire them up.
   * commentPresenter may be null.
   */
  public CommentPresenter getCommentPresenter() {
    return commentPresenter;
  }

  public CommentInputPresenter getCommentInputHelper() {
    return commentInputHelper;
  }

  public AudioRecommendPresenter getAudioActionHelper() {
    return audioActionHelper;
  }

  public ImpressionPresenter getImpressionRecorder() {
    return impressionRecorder;
  }

  public CoursePurchasePresenter getCourseProgressRecorder() {
    return courseProgressRecorder;
  }

  public void initData() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2526,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2526,
          new Class[0], Void.TYPE);
      return;
    }

    // If audio was already playing when the screen opened, progress updates are resumed here.
    if (audioService.isPlaying()) {
      audioService.startProgressUpdates();
    }

    // The purchased flag is copied from the wechat plan setting only when that data exists.
    // Otherwise the model keeps whatever value it already had.
    WechatPlanSettingEntity data = ServiceManager.getService(SettingDataManager.class).getSettingWechatPlanData();
    if (data != null){
      playModel.setPurchased(data.isWechatPlan());
    }

    // Buffer progress is set to the full duration, and then the model is bound to the activity,
    // the current lesson and its current position.
    playModel.setBufferProgress(audioService.getDuration());
    playModel.bindAudio(activityRef.get(), audioService.getCurrentLesson(), audioService.getPosition());
    view.onSpeedSelected((PlaybackSpeedModel) null);
    // Must be created before refreshAudioDetail runs. While it is null, getDownloadStatus returns
    // 999, which matches no case in handleDownloadStatus.
    downloadDataManager = new DownloadDataManager(activityRef.get());
    // Passing false refreshes the download state, the like count and the recommendations, but does
    // not reload comments.
    refreshAudioDetail(false);
    loadCurrentCourse();
  }

  private void loadCurrentCourse() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2527,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2527,
          new Class[0], Void.TYPE);
      return;
    }

    IAudioEntity entity = audioService.getCurrentLesson();
    if (entity == null) {
      return;
    }

    // Course info is applied only when the service reports this lesson's course as the current
    // one. A null lesson has already returned above.
    if (audioService.isCurrentCourse(entity.getCourseId())) {
      loadCourseInfo(entity.getGdExtJson());
    }
  }

  private void loadCourseInfo(String gdExtJson) {
    if (PatchProxy.isSupport(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 2528,
        new Class[]{String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 2528,
          new Class[]{String.class}, Void.TYPE);
      return;
    }

    // Sets media type 1 and enables the favorite button from PurchaseHelper.needsPurchase on the
    // model's course info. It then hands that course info and the ext json to the purchase
    // presenter.
    courseProgressRecorder.setMediaType(1);
    view.setFavoriteEnabled(PurchaseHelper.needsPurchase(playModel.getCourseInfo(), null));
    courseProgressRecorder.setCourseInfo(playModel.getCourseInfo(), gdExtJson);
  }

  public void setupRefreshListener() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2529,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2529,
          new Class[0], Void.TYPE);
      return;
    }

    view.setRefreshListener(new OnRefreshListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      //刷新
      public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.isSupport(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2576,
            new Class[]{RefreshLayout.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2576,
              new Class[]{RefreshLayout.class}, Void.TYPE);
          return;
        }

        // Pull-to-refresh reloads only the comments, with true passed to loadComments. Nothing
        // happens when no comment presenter was built.
        if (commentPresenter != null) {
          commentPresenter.loadComments(true);//加载评论
        }
      }
    });
  }

  public void cancelCommentLoad() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2530,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2530,
          new Class[0], Void.TYPE);
      return;
    }
    // Releases the comment impression tracker. onDestroy calls this method during teardown.
    commentLoader.release();
  }

  /***********************************
   * AudioControlClickListener
   ***********************************/
  @Override
  public void onPlayToggle(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2531,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2531,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    if (audioService == null) {
      return;
    }

    // Toggling playback is left to the service, with audio_detail given as the page name.
    audioService.playWithPage("audio_detail");
  }

  @Override
  public void onPickUp(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2532,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2532,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    // The fold_detail event is built before the activity finishes, so the event still carries the
    // current lesson.
    getEventTracker().setActionType("fold_detail").build();
    finishActivity();
  }

  @Override
  public void onShare(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2533,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2533,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    // This is final so the anonymous ShareInfo and the callback both read the lesson captured at
    // click time, even if the service moves to another lesson while sharing is open.
    final IAudioEntity entity = audioService.getCurrentLesson();
    ShareInfo shareInfo = new ShareInfo() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2577,
            new Class[0], String.class)) {
          return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2577,
              new Class[0], String.class);
        }
        return entity.getTitle();
      }

      @Override
      public String getAbstraction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2578,
            new Class[0], String.class)) {
          return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2578,
              new Class[0], String.class);
        }
        return entity.getAbstraction();
      }

      @Override
      public String getThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2579,
            new Class[0], String.class)) {
          return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2579,
              new Class[0], String.class);
        }

        // Returns the square thumbnail when the entity has a thumb map, and null otherwise.
        if (entity.getThumbUriMap() != null) {
          return entity.getThumbUriMap().square;
        }
        return null;
      }

      @Override
      public String getShareUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2580,
            new Class[0], String.class)) {
          return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2580,
              new Class[0], String.class);
        }
        return entity.getShareUrl();
      }

      @Override
      public byte[] getImageData() {
        // This share never supplies raw image bytes.
        return null;
      }
    };

    // The share info and the result callback are attached before show() opens the share UI.
    ShareFactory.createShareHandler(activityRef.get()).setChannel(shareInfo).setListener(new ShareCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResult(boolean result, String platform) {
        if (PatchProxy.isSupport(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), platform}, this, changeQuickRedirect, false, 2581,
            new Class[]{boolean.class, String.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{new Byte(result ? (byte) 1 : (byte) 0), platform}, this, changeQuickRedirect, false, 2581,
              new Class[]{boolean.class, String.class}, Void.TYPE);
          return;
        }
        // Builds a share analytics event with the platform and the course and item ids, whatever
        // the result flag is.
        new ShareEvent.ShareEventBuilder(null, entity.getItemId(), "audio_detail")
            .setPlatform(platform)
            .setContentAndItem(entity.getCourseId(), entity.getItemId())
            .build();
      }
    }).show();
  }

  @Override
  public void onForward(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2534,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2534,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    audioService.seekForward();
    getEventTracker().setActionType("fast_forward").build();
    // After the seek, the model's progress is read back from the service, so the UI follows the
    // position the seek produced.
    playModel.setProgress(audioService.getPosition());
  }

  @Override
  public void onBack(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2535,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2535,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    audioService.seekBackward();
    getEventTracker().setActionType("fast_reverse").build();
    // Same pattern as onForward: the service seeks first, then the model's progress is set from
    // the service's new position.
    playModel.setProgress(audioService.getPosition());
  }

  @Override
  public void onNext(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2536,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2536,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    // Debounced, so a next or previous click within 1000 ms of the last accepted one is ignored.
    if (!shouldHandleClick()) {
      return;
    }

    // When the lesson needs a purchase and nothing follows it, playback pauses and the purchase
    // guide is shown instead of advancing.
    if (audioService.needsPurchase() && !audioService.hasNext()) {
      audioService.pause();
      audioService.showPurchaseGuide();
      return;
    }
    // setPageAndPlay runs before the hasNext check, so the page is set even when only the no-next
    // toast follows.
    audioService.setPageAndPlay("audio_detail");
    boolean flag = audioService.hasNext();
    getEventTracker().setActionType("next").setActionMethod("manual").build();
    if (!flag) {
      ViewUtils.showToast(activityRef.get(),
          activityRef.get().getResources().getString(R.string.has_not_next));
    } else {
      audioService.playNext();
    }
  }

  @Override
  public void onLast(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2537,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2537,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    if (!shouldHandleClick()) {
      return;
    }

    // Mirrors onNext without the purchase check. The page is set first, and then either the
    // has_not_last toast is shown or the previous lesson plays.
    audioService.setPageAndPlay("audio_detail");
    boolean flag = audioService.hasLast();
    getEventTracker().setActionType("previous").setActionMethod("manual").build();
    if (!flag) {
      ViewUtils.showToast(activityRef.get(), activityRef.get().getResources().getString(R.string.has_not_last));
    } else {
      audioService.playLast();
    }
  }

  @Override
  public void onSwitchSpeed(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2538,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2538,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    getEventTracker().setActionType("speed_up").build();
    // The menu popup is closed before the speed popup opens, so the two are not shown together.
    this.view.dismissMenuPopup();
    this.view.showSpeedPopup();
  }

  @Override
  public void onGoArticle(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2539,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2539,
          new Class[]{View.class}, Void.TYPE);
      return;
    }
    IAudioEntity entity = audioService.getCurrentLesson();
    int contentType = entity.getItemType();
    getEventTracker().setActionType("manuscript").build();
    this.view.dismissMenuPopup();
    // Item types below 4 show the has_not_article toast. Type 4 and above open the article route
    // with the item id and ext json.
    if (contentType < 4) {
      ViewUtils.showToast(activityRef.get(), activityRef.get().getString(R.string.has_not_article));
    }
    else {
      Intent intent = com.bytedance.router.h.a(activityRef.get(), "//article")
              .a("item_id",entity.getItemId())
              .a("gd_ext_json",entity.getGdExtJson())
              .b();
      // The activity is started only when the router produced an intent.
      if (intent != null)
        activityRef.get().startActivity(intent);
    }
  }

  @Override
  public void onFavorite(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2540,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2540,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    // A logged-out user is sent to login with request code 16, which onActivityResult matches to
    // finish the like. Playback is paused during login only if it was playing, and the flag
    // records that.
    if (!playModel.isLoggedIn()) {
      RouterHelper.createUserRequest(activityRef.get(), "digg").a(16);
      if (audioService.isPlaying()) {
        this.waitingLoginForDigg = true;
        audioService.pause();
      }
      return;
    }
    toggleDigg();
  }

  private void toggleDigg() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2541,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2541,
          new Class[0], Void.TYPE);
      return;
    }

    // The toggle reads playModel.liked before flipping it, so the type, the interaction flag and
    // both counts follow the old value. For example, liked true with count 5 gives type undigg,
    // digg false and count 4, and only then does liked become false.
    if (audioService != null && playModel != null) {
      IAudioEntity entity = audioService.getCurrentLesson();
      IAudioEntity.Interaction interaction = entity.getInteraction();
      String type;
      if (playModel.liked.get()) {
        type = "undigg";
      } else {
        type = "digg";
      }
      if (interaction != null) {
        // The interaction's digg flag is set to the new state, which is the inverse of the model's
        // current liked value.
        interaction.setDigg(!playModel.liked.get());
      }
      if (type.equals("undigg")) {
        if (interaction != null) {
          interaction.setDigCount(interaction.getDigCount() - 1);
          view.setFavoriteCount(interaction.getDigCount());
        }
        // The model's like count moves by one even when the entity carries no interaction object.
        playModel.likeCount.set(playModel.likeCount.get() - 1);
      } else {
        if (interaction != null) {
          interaction.setDigCount(interaction.getDigCount() + 1);
          view.setFavoriteCount(interaction.getDigCount());
        }
        playModel.likeCount.set(playModel.likeCount.get() + 1);
      }
      // Flipped only after the counts are changed, because the lines above must read the old
      // value.
      playModel.setLiked(!playModel.liked.get());
      // Local state is already updated at this point. The response handlers in sendDigg do not
      // change it afterwards.
      sendDigg(entity.getItemId(), type);
    }
  }

  private boolean checkOfflineCourse() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2542,
        new Class[0], Boolean.TYPE)) {
      return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2542,
          new Class[0], Boolean.TYPE);
    }

    // Returns true and shows a toast only when course info exists and the course is offline and
    // not bought. Null course info counts as no block.
    CourseInfoEntity course = playModel.getCourseInfo();
    if (course == null) {
      return false;
    }

    Activity activity = activityRef.get();
    if (course.isOfflineAndNotBuy()) {
      ViewUtils.showToast(activity, activity.getString(R.string.course_offline_toast));
      return true;
    }

    return false;
  }

  @Override
  public void onDownload(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2543,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2543,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    // Offline courses that were not bought stop here, after the toast from checkOfflineCourse.
    if (checkOfflineCourse()) {
      return;
    }

    AccountDataManager accountDataManager =
        ServiceManager.getService(AccountDataManager.class);
    long mUserId = 0;
    if (playModel.isLoggedIn() && accountDataManager.getCurrentUser() != null) {
      mUserId = accountDataManager.getCurrentUser().userId;
    }

    IAudioEntity entity = audioService.getCurrentLesson();
    if (entity == null) {
      return;
    }
    // The download event sets its own event name, page type, page name and audio on the shared
    // builder instead of going through getEventTracker.
    eventTracker.setEventName("click_download")
        .setPageType("audio_detail")
        .setPageName(entity.getGdExtJson())
        .setAudio(entity)
            .build();
    // The download starts only when the lesson has an item id.
    if (entity != null && entity.getItemId() != null){
      downloadDataManager.download(entity.getItemId());
    }
  }

  @Override
  public void onComment(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2544,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2544,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    // Passing true asks for the input to open. showCommentInput first sends logged-out users to
    // the user page.
    showCommentInput(true);
  }

  @Override
  public void onCancel(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2546,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2546,
          new Class[]{View.class}, Void.TYPE);
      return;
    }
    // Cancel only closes the menu popup.
    this.view.dismissMenuPopup();
  }

  @Override
  public void onGoCourse(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2547,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2547,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    if (checkOfflineCourse()) {
      return;
    }

    IAudioEntity entity = audioService.getCurrentLesson();
    if (entity != null) {
      getEventTracker().setActionType("enter_content_detail").build();
      // Uses the original course id when it is neither null nor empty, and falls back to the
      // lesson's own course id otherwise.
      String courseId = TextUtils.isEmpty(entity.getOriginalCourseId())
          ? entity.getCourseId() : entity.getOriginalCourseId();
      RouterHelper.openContent(activityRef.get(), courseId, entity.getContentType(), entity.getGdExtJson());
    }
  }

  @Override
  public void onCountDown(View view) {
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2548,
        new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2548,
          new Class[]{View.class}, Void.TYPE);
      return;
    }

    // Only shows the timer popup. The chosen duration comes back through startTimer.
    this.view.showTimerPopup();
  }

  /***********************************
   * AudioSeekBarListener
   ***********************************/
  @Override
  public void onProgressChanged(
    SeekBar seekBar, int progress, boolean fromUser) {
    if (PatchProxy.isSupport(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2549,
        new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2549,
          new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
      return;
    }

    // The cast expects an AudioSeekBar. The drag label is updated only for changes made by the
    // user.
    AudioSeekBar seek = (AudioSeekBar)seekBar;
    if (seek != null && fromUser) {
      seek.showDragProgress(progress);
    }

    if (fromUser) {
      // Maps the bar position to a playback position as duration * progress / max, computed in
      // long. For example, duration 3600000, progress 800 and max 1000 gives a product of
      // 2880000000, which would overflow int, and a result of 2880000.
      int pgr = (int) (((long) audioService.getDuration()) * seekBar.getProgress() / seekBar.getMax());
      playModel.setProgress(pgr);
    }
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    if (PatchProxy.isSupport(new Object[]{seekBar}, this, changeQuickRedirect, false, 2550,
        new Class[]{SeekBar.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{seekBar}, this, changeQuickRedirect, false, 2550,
          new Class[]{SeekBar.class}, Void.TYPE);
      return;
    }
    AudioSeekBar seek = (AudioSeekBar)seekBar;
    if (seek != null) {
      seek.onDragEnd();
    }

    // Uses the same long product as onProgressChanged. The division by max happens inside the int
    // cast below.
    long progress = (long) audioService.getDuration() * seekBar.getProgress();
    // The seek target is passed together with a callback. In that callback, progress updates are
    // restarted if audio is playing, and playback is started otherwise.
    audioService.playVideo(
      (int)(progress / seekBar.getMax()), new h_2() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void a(final boolean finished) {
          if (PatchProxy.isSupport(new Object[]{new Byte(finished ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2582,
              new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(finished ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2582,
                new Class[]{boolean.class}, Void.TYPE);
            return;
          }
          //停止->开始进度
          if (audioService.isPlaying()) {
            // Progress updates were stopped in onStartTrackingTouch. They are stopped and started
            // again here once the seek call reports back.
            audioService.stopProgressUpdates();
            audioService.startProgressUpdates();
          } else {
            audioService.play();
          }
        }
      });
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    if (PatchProxy.isSupport(new Object[]{seekBar}, this, changeQuickRedirect, false, 2551,
        new Class[]{SeekBar.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{seekBar}, this, changeQuickRedirect, false, 2551,
          new Class[]{SeekBar.class}, Void.TYPE);
      return;
    }
    AudioSeekBar seek = (AudioSeekBar)seekBar;
    if (seek != null) {
      seek.onDragStart();
    }

    // Progress updates pause while the user drags, so the model's progress follows only the drag.
    // onStopTrackingTouch resumes them.
    audioService.stopProgressUpdates();
  }

  /***********************************
   * Data
   ***********************************/
  @Override
  public void onActivityResult(
    int requestCode, int resultCode, Intent data) {
    if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2552,
        new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2552,
          new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
      return;
    }

    super.onActivityResult(requestCode, resultCode, data);
    // 16 is the request code that onFavorite passes to the login route.
    if (requestCode == 16) {

      // Playback resumes whether or not the login succeeded, but only if a like was pending and
      // the service is initialized.
      if (audioService.isInitialized() && waitingLoginForDigg) {
        audioService.play();
        waitingLoginForDigg = false;
      }

      // A successful login completes the pending like. Any other result just clears the flag.
      if (resultCode == Activity.RESULT_OK) {
        toggleDigg();
      }
      else {
        waitingLoginForDigg = false;
      }
    }
  }

  @Override
  public void onDestroy() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2553,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2553,
          new Class[0], Void.TYPE);
      return;
    }

    super.onDestroy();
    // How the layout is reset depends on whether the CD view was showing. Both branches reset the
    // container translation.
    if (view.getTouchState() == AudioDetailActivity.TouchState.SHOW_CD_STATE) {
      view.restoreLayout();
      view.resetContainerTranslation();
    }
    else {
      view.collapse();
      view.resetContainerTranslation();
    }
    view.stopLoadingAnimation();
    // Comment tracking is released and the bus registration from the constructor is undone, so no
    // events reach this presenter after destroy.
    cancelCommentLoad();
    BusProvider.unregister(this);
  }
  /**********************
   * Subscribe
   *
   * @param event
   **********************/
  @Subscriber
  public void onDownloadEvent(DownloadEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2555,
        new Class[]{DownloadEvent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2555,
          new Class[]{DownloadEvent.class}, Void.TYPE);
      return;
    }

    IAudioEntity entity = audioService.getCurrentLesson();
    if (event != null) {
      DownloadInfoEntity infoEntity = event.getEntity();
      // Only events whose item id matches the current lesson update the download UI.
      if (infoEntity != null && infoEntity.getItemId().equals(entity.getItemId())) {
        handleDownloadStatus(event.getStatus());
      }
    }
  }

  @Subscriber
  public void onAudioComplete(AudioEntityHolder goods) {
    if (PatchProxy.isSupport(new Object[]{goods}, this, changeQuickRedirect, false, 2556,
        new Class[]{AudioEntityHolder.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{goods}, this, changeQuickRedirect, false, 2556,
          new Class[]{AudioEntityHolder.class}, Void.TYPE);
      return;
    }

    // When the timer label reads "播完", it is reset to "定时" and playback pauses. When it reads
    // anything other than "定时" and there is no next lesson, the sleep timer is also cancelled
    // before pausing.
    if (playModel.timerText.get().equals("播完")) {
      playModel.timerText.set("定时");
      if (audioService.isPlaying()) {
        audioService.pause();
      }
    }
    else if (!playModel.timerText.get().equals("定时") && !audioService.hasNext()) {
      playModel.timerText.set("定时");
      audioService.cancelSleepTimer();
      if (audioService.isPlaying()) {
        audioService.pause();
      }
    }
  }

  @Subscriber
  private void onAccountChange(AccountChangeEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2557,
        new Class[]{AccountChangeEvent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2557,
          new Class[]{AccountChangeEvent.class}, Void.TYPE);
      return;
    }
    // An account change refreshes the like count, the download state and the recommendations
    // without reloading comments.
    refreshAudioDetail(false);
  }

  @Subscriber
  public void onPlayLessonEvent(PlayLessonEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2558,
        new Class[]{PlayLessonEvent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2558,
          new Class[]{PlayLessonEvent.class}, Void.TYPE);
      return;
    }

    if (event == null || event.getEntity() == null) {
      return;
    }
    // Only NEXT and LAST lesson changes trigger a refresh, and that refresh reloads comments too.
    switch (event.getEvent()) {
      case NEXT:
      case LAST:
        refreshAudioDetail(true);
        break;
      default:
        break;
    }
  }

  @Subscriber
  public void onFreshAudioBg(BitmapHolder holder) {
    if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 2559,
        new Class[]{BitmapHolder.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, 2559,
          new Class[]{BitmapHolder.class}, Void.TYPE);
      return;
    }

    // Recolors the view from the bitmap carried by the event.
    view.applyPalette(holder.getBitmap());
  }

  @Subscriber
  public void onGuideDialogEvent(IntEvent evt) {
    if (PatchProxy.isSupport(new Object[]{evt}, this, changeQuickRedirect, false, 2560,
        new Class[]{IntEvent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{evt}, this, changeQuickRedirect, false, 2560,
          new Class[]{IntEvent.class}, Void.TYPE);
      return;
    }

    if (evt == null) {
      return;
    }

    // Values 1 and 2 each mark one guide step. Any other value only falls through to the check
    // below.
    switch (evt.value) {
      case 1:
        isGuideStepOneDone = true;
        break;
      case 2:
        isGuideStepTwoDone = true;
        break;
      default:
        //do nothing
    }

    // Once both steps have been seen, the flags reset so the pair must occur again. The player
    // then advances only if a next lesson exists.
    if (audioService != null && isGuideStepOneDone && isGuideStepTwoDone) {
      isGuideStepOneDone = false;
      isGuideStepTwoDone = false;

      if (audioService.hasNext()) {
        audioService.playNext();
        refreshAudioDetail(true);
      }
    }
  }

  @Subscriber
  public void onLoadCommentsFinish(FlagEvent event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2561,
        new Class[]{FlagEvent.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2561,
          new Class[]{FlagEvent.class}, Void.TYPE);
      return;
    }

    // The refresh layout is updated even when no comment presenter exists. The rest of this method
    // needs one.
    view.updateRefreshLayout(event.isVisible(), event.isPersistent());
    if (commentPresenter == null) {
      return;
    }
    loadComments();
    // The content height is set from the comment presenter's comment count.
    view.setContentHeight(commentPresenter.getCommentCount());
  }

  public void observeCommentLayout() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2562,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2562,
          new Class[0], Void.TYPE);
      return;
    }

    if (view == null) {
      return;
    }
    final RecyclerView recyclerView = view.getRecommendList();
    if (recyclerView == null) {
      return;
    }

    // Work is deferred to the next global layout pass, so item positions are measured by the time
    // it runs.
    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2583,
            new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2583,
              new Class[0], Void.TYPE);
          return;
        }

        // The listener removes itself at once, so each observeCommentLayout call reports at most
        // once.
        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final IAudioEntity entity = audioService.getCurrentLesson();
        if (entity == null) {
          return;
        }

        // The list is stored in the field. The first block is reported right away, and later
        // blocks are reported through the scroll callback as they become visible.
        visibleItems = view.getRecommendPositions(0);
        if (visibleItems.size() >= 1) {
          ImpressionTracker.ImpressionBlock block = visibleItems.get(0);
          impressionRecorder.reportViewImpression(block.view, block.blockId,
              entity.getGdExtJson());
        }

        recommendLoader.bindScrollView(
          view.getScrollView(),
          visibleItems,
          view.computeScrollHeight(),
          new ImpressionTracker.ImpressionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onBlocksVisible(List<ImpressionTracker.ImpressionBlock> blocks) {
              if (PatchProxy.isSupport(new Object[]{blocks}, this, changeQuickRedirect, false, 2584,
                  new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{blocks}, this, changeQuickRedirect, false, 2584,
                    new Class[]{List.class}, Void.TYPE);
                return;
              }

              for (ImpressionTracker.ImpressionBlock block : blocks) {
                impressionRecorder.reportViewImpression(block.view, block.blockId,
                    entity.getGdExtJson());
              }
            }
          });

        // Comment tracking is set up only when at least one recommendation position was found.
        if (!visibleItems.isEmpty()) {
          loadComments();
        }
      }
    });
  }

  public void sendCommentImpressions() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2563,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2563,
          new Class[0], Void.TYPE);
      return;
    }

    // Returns early when the content height is positive. Otherwise every current recommendation
    // position is reported.
    if (view == null || view.getContentHeight() > 0) {
      return;
    }

    IAudioEntity entity = audioService.getCurrentLesson();
    if (entity == null) {
      return;
    }

    visibleItems = view.getRecommendPositions(0);
    if (visibleItems != null && impressionRecorder != null) {
      for (ImpressionTracker.ImpressionBlock block : visibleItems) {
        impressionRecorder.reportViewImpression(block.view, block.blockId, entity.getGdExtJson());
      }
    }
  }

  public void startTimer(int minute) {
    if (PatchProxy.isSupport(new Object[]{new Integer(minute)}, this, changeQuickRedirect, false, 2564,
        new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(minute)}, this, changeQuickRedirect, false, 2564,
          new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }

    // Positive minutes start a sleep timer with 1000 as the second argument. For example, 15
    // minutes becomes 15*60*1000 = 900000. The int product stays in range up to 35791 minutes.
    if (minute > 0) {
      // convert minute to millisecond
      audioService.startSleepTimer(minute * 60 * 1000, 1000);
      getEventTracker()
          .setActionType("time_off")
          .setModeChoose("" + minute)
          .build();
    }
    else {
      // Zero logs finish_close and negative values log close_timer. Both cases cancel the sleep
      // timer.
      if (minute == 0) {
        getEventTracker()
            .setActionType("time_off")
            .setModeChoose("finish_close")
            .build();
      }
      else {
        getEventTracker()
            .setActionType("time_off")
            .setModeChoose("close_timer")
            .build();
      }

      audioService.cancelSleepTimer();
    }

  }

  public void refreshAudioDetail(boolean refreshComments) {
    if (PatchProxy.isSupport(new Object[]{new Byte(refreshComments ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2565,
        new Class[]{Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(refreshComments ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2565,
          new Class[]{Boolean.TYPE}, Void.TYPE);
      return;
    }

    // The download state is refreshed first, even when there is no current lesson.
    handleDownloadStatus(getDownloadStatus());
    IAudioEntity entity = audioService.getCurrentLesson();
    if (entity == null) {
      return;
    }
    IAudioEntity.Interaction interaction = entity.getInteraction();
    if (interaction != null) {
      // 已点赞但计数为 0 时，计数修正为 1
      if (interaction.getIsDig() && interaction.getDigCount() == 0) {
        interaction.setDigCount(1);
      }

      view.setFavoriteCount(interaction.getDigCount());
    }
    // Recommendations reload for the current item, with 1 passed as the first argument.
    audioActionHelper.loadRecommendations(1, entity.getItemId(), entity.getGdExtJson());

    // Comments reload only on request and only when a comment presenter exists.
    if (refreshComments && commentPresenter != null) {
      commentPresenter.reload(entity.getCourseId(), entity.getItemId(), "audio_detail");
    }
  }

  public void handleDownloadStatus(int status) {
    if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 2566,
        new Class[]{Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 2566,
          new Class[]{Integer.TYPE}, Void.TYPE);
      return;
    }

    // Status 0 sets play mode 0. Statuses 1, 2, -2 and 4 set mode 1 and start the loading
    // animation. Status 8 sets mode 2. Any other code, including 999, changes nothing.
    switch (status) {
      case 0:
        playModel.setPlayMode(0);
        view.stopLoadingAnimation();
        break;
      case 1:
      case 2:
      case -2:
      case 4:
        playModel.setPlayMode(1);
        view.startLoadingAnimation();
        break;
      case 8:
        playModel.setPlayMode(2);
        view.stopLoadingAnimation();
        break;
      default:
        break;
    }
  }

  public int getDownloadStatus() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2567,
        new Class[0], Integer.TYPE)) {
      return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2567,
          new Class[0], Integer.TYPE);
    }

    // Returns 999 when there is no manager or no lesson, 0 when the manager has no record for the
    // resource id, and the record's status otherwise.
    if (downloadDataManager == null) {
      return 999;
    }

    IAudioEntity entity = audioService.getCurrentLesson();
    if (entity == null) {
      return 999;
    }
    DownloadInfoEntity infoEntity = downloadDataManager.getDownloadInfo(entity.getResourceId());
    if (infoEntity != null) {
      return infoEntity.getDownloadStatus();
    }
    return 0;
  }

  private void loadComments() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2568,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2568,
          new Class[0], Void.TYPE);
      return;
    }

    // Block positions are measured against the comment list bottom and kept in commentList.
    commentList = commentPresenter.getItemPositions(view.getCommentListBottom());
    final IAudioEntity entity = audioService.getCurrentLesson();
    // The first block is reported at once. bindScrollView then reports further blocks as they
    // scroll into view.
    if (commentList.size() >= 1) {
      CommentSender.commentClientShow(entity.getCourseId(), entity.getItemId(),
          commentList.get(0).blockId, true, entity.getGdExtJson());
    }

    commentLoader.bindScrollView(
      view.getScrollView(),
      commentList,
      view.computeScrollHeight(),
      new ImpressionTracker.ImpressionCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onBlocksVisible(List<ImpressionTracker.ImpressionBlock> blocks) {
          if (PatchProxy.isSupport(new Object[]{blocks}, this, changeQuickRedirect, false, 2585,
              new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blocks}, this, changeQuickRedirect, false, 2585,
                new Class[]{List.class}, Void.TYPE);
            return;
          }

          for (ImpressionTracker.ImpressionBlock block : blocks) {
            CommentSender.commentClientShow(entity.getCourseId(), entity.getItemId(),
                block.blockId, true, entity.getGdExtJson());
          }

        }
      });
  }

  private boolean shouldHandleClick() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2569,
        new Class[0], Boolean.TYPE)) {
      return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2569,
          new Class[0], Boolean.TYPE);
    }

    long now = System.currentTimeMillis();
    // Wall-clock debounce. For example, last accepted 10000 and now 10800 gives a diff of 800, so
    // the click is rejected and lastClickTime stays the same, meaning the window counts from the
    // last accepted click.
    long diff = now - lastClickTime;
    if (diff < 1000) {
      return false;
    }
    lastClickTime = now;
    return true;
  }

  private void sendDigg(String itemId, String type) {
    if (PatchProxy.isSupport(new Object[]{itemId, type}, this, changeQuickRedirect, false, 2570,
        new Class[]{String.class, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{itemId, type}, this, changeQuickRedirect, false, 2570,
          new Class[]{String.class, String.class}, Void.TYPE);
      return;
    }

    // A type of digg logs rt_like, and any other type logs rt_unlike.
    eventTracker.setEventName(type.equals("digg") ? "rt_like" : "rt_unlike")
        .setAudio(audioService.getCurrentLesson())
        .setPageType("audio_detail")
        .build();

    CourseDataManager courseDataManager = 
        ServiceManager.getService(CourseDataManager.class);
    // The server call is subscribed here. Neither consumer changes the like state that toggleDigg
    // already applied.
    courseDataManager.diggBury(itemId, null, type)
      .subscribe(new Consumer<SsResponse<BaseResponse<Boolean>>>() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override public void accept(SsResponse<BaseResponse<Boolean>> result) throws Exception {
          if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 2586,
              new Class[]{SsResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 2586,
                new Class[]{SsResponse.class}, Void.TYPE);
            return;
          }

          BaseResponse<Boolean> response = result.body();
          boolean flag = response.isSuccess();          
        }
      }, new Consumer<Throwable>() {
        @Override public void accept(Throwable throwable) throws Exception {

        }
      });
  }

  private void showCommentInput(boolean open) {
    if (PatchProxy.isSupport(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2571,
        new Class[]{Boolean.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2571,
          new Class[]{Boolean.TYPE}, Void.TYPE);
      return;
    }

    AccountDataManager accountDataManager =
        ServiceManager.getService(AccountDataManager.class);
    boolean isLogin = accountDataManager.isLogin();
    // Logged-out users are sent to the user page with the source comment, and no dialog opens.
    if (!isLogin) {
      RouterHelper.openUserPage(activityRef.get(), "comment");
      return;
    }

    IAudioEntity entity = audioService.getCurrentLesson();
    // The dialog opens only when the current lesson has an item id.
    if (entity != null && entity.getItemId() != null) {
      String courseId = entity.getCourseId();
      String itemId = entity.getItemId();
      String gdExtJson = entity.getGdExtJson();

      commentInputHelper.showCommentDialog(courseId, itemId, "audio_detail", open, gdExtJson);
    }
  }

  private void initViews() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2572,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2572,
          new Class[0], Void.TYPE);
      return;
    }

    commentInputHelper = new CommentInputPresenter();
    commentInputHelper.setListener(new CommentInputPresenter.PresenterCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void onCommentPosted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2587,
            new Class[0], Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2587,
              new Class[0], Void.TYPE);
          return;
        }

        // A posted comment raises the content height by one and scrolls to the comments.
        view.setContentHeight(view.getContentHeight() + 1);
        view.scrollToComment();

      }

      @Override
      public void onDialogDismissed() {
      }
    });

    // If no lesson exists when the presenter is built, commentPresenter stays null for the
    // screen's lifetime, because it is assigned only here.
    if (audioService != null && audioService.getCurrentLesson() != null) {
      final IAudioEntity entity = audioService.getCurrentLesson();
      commentPresenter = new CommentPresenter(entity.getCourseId(), entity.getItemId(), "audio_detail", entity.getGdExtJson());
    }

    audioActionHelper = AudioRecommendPresenter.newInstance();
    audioActionHelper.setView(view);
    // Builds the recommendation impression presenter with list type 1 and key 100009.
    impressionRecorder = new ImpressionPresenter.Builder()
        .setListType(1)
        .setKeyName("100009")
        .build();

    courseProgressRecorder = new CoursePurchasePresenter();
  }

  @Subscriber
  public void onAudioCourseInfo(EmptyMarker event) {
    if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 2573,
        new Class[]{EmptyMarker.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 2573,
          new Class[]{EmptyMarker.class}, Void.TYPE);
      return;
    }

    // Ignored until the helpers exist. Otherwise course info is reapplied for the current lesson.
    if (courseProgressRecorder == null || playModel == null) {
      return;
    }

    IAudioEntity entity = audioService.getCurrentLesson();
    if (entity == null) {
      return;
    }
    loadCourseInfo(entity.getGdExtJson());
  }

  private void finishActivity() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2574,
        new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2574,
          new Class[0], Void.TYPE);
      return;
    }
    Activity activity = activityRef.get();
    // Closes the activity with a slide-bottom transition, but only when the activity is still
    // referenced.
    if (activity != null) {
      activity.finish();
      activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }
  }

  /**
   * Separate trackers are kept for comments and for recommendations. Only commentLoader is
   * released in cancelCommentLoad.
   */
  private ImpressionTracker commentLoader = new ImpressionTracker();
  private ImpressionTracker recommendLoader = new ImpressionTracker();
  /**
   * Hold the most recently measured blocks. Each load overwrites them.
   */
  private List<ImpressionTracker.ImpressionBlock> commentList = new ArrayList<>();
  private List<ImpressionTracker.ImpressionBlock> visibleItems = new ArrayList<>();
  
  private AudioClickTracker.Builder getEventTracker() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2575,
        new Class[0], AudioClickTracker.Builder.class)) {
      return (AudioClickTracker.Builder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2575,
          new Class[0], AudioClickTracker.Builder.class);
    }

    // Without a service, the builder is returned without setting an event name or audio here.
    if (audioService == null) {
      return eventTracker;
    }
    IAudioEntity entity = audioService.getCurrentLesson();

    // Every button-click event shares this name. The lesson's audio and page name are added only
    // when a lesson exists, and otherwise they are not set here.
    eventTracker.setEventName("audio_button_click");

    if (entity != null) {
      eventTracker.setAudio(entity);
      eventTracker.setPageName(entity.getGdExtJson());
    }
    return eventTracker;
  }
}
