/*
 * Runs background audio playback as an Android foreground service. It owns the AudioPlayer and the
 * current AudioPlayList, and registers itself as the player's playback listener. Player callbacks
 * are turned into message-bus posts, shared view-model state, RemoteControlClient state, a custom
 * notification, saved progress and analytics reports. Commands come from several places: bound
 * clients through AudioBinder, notification buttons through start intents, media keys and other
 * bus events, audio focus changes and the becoming-noisy broadcast. onCreate must finish its setup
 * before any other method is used, and release() ends the whole process.
 */
package com.ss.android.learning.common.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.events.AudioEntityHolder;
import com.ss.android.learning.common.events.KeyEventWrapper;
import com.ss.android.learning.common.events.MessageInfoEvent;
import com.ss.android.learning.common.events.TextEvent;
import com.ss.android.learning.common.player.AudioPlayer;
import com.ss.android.learning.common.player.MediaButtonReceiver;
import com.ss.android.learning.components.webview.state.BridgeCall;
import com.ss.android.learning.containers.audio.tracking.AudioClickTracker;
import com.ss.android.learning.containers.audio.activities.AudioDetailActivity;
import com.ss.android.learning.containers.audio.activities.GlobalGuideDialogActivity;
import com.ss.android.learning.containers.audio.listeners.AudioPlaybackListeners;
import com.ss.android.learning.containers.audio.challenge.ChallengeTaskReporter;
import com.ss.android.learning.containers.audio.events.GuideDialogOpenEvent;
import com.ss.android.learning.containers.audio.events.PlayLessonEvent;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.models.CourseInfoModel;
import com.ss.android.learning.containers.audio.models.playlist.AudioPlayList;
import com.ss.android.learning.containers.course.events.EmptyMarker;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.ImageUrlHelper;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.helpers.RewardHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.audio.AudioDataManager;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.EntityAccessUtils;
import com.ss.android.learning.utils.AudioFocusUtils;
import com.ss.android.learning.utils.ForegroundTracker;
import com.ss.android.learning.utils.NotificationChannelUtils;
import com.ss.android.learning.utils.image.BitmapDataSubscriber;
import com.ss.android.learning.utils.ImageUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.ttvideoengine.h_2;
import com.ss.ttvideoengine.log.VideoEventManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台播放的服务
 */

public class AudioService extends Service implements AudioPlaybackListeners, AudioPlaybackListeners.PlaybackListener {

  /**
   * Patch redirect used by nearly every method here. Each method first asks PatchProxy.isSupport
   * whether a replacement exists for its own fixed number. If one does, the method returns
   * whatever PatchProxy.accessDispatch produces and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * startForeground, cancel and notify all use this one id. So each rebuild or re-post replaces
   * the single foreground notification rather than adding another.
   */
  private static final int NOTIFICATION_ID = 10001;

  /**
   * Static, so it is shared by every instance and lasts as long as the process.
   * reportPlaybackStats subtracts it from the total duration to size the next report. It then sets
   * it to 0 after a "stop" report, or to the total duration after any other report.
   */
  public static int reportedPosition = 0;
  private BehaviorSubject<List<CourseItemInfoEntity>> audioListSubject = AudioDataManager.getAudioListSubject();
  /**
   * Set only when a transient focus loss paused playback. Focus gain resumes only while it is
   * true. A permanent loss clears it, so a later gain does not restart audio.
   */
  private boolean pausedByFocusLoss = false;
  /**
   * Written by the ForegroundTracker observer in onCreate. It fills the background field of
   * video_over reports and decides whether a pause closes a stats segment.
   */
  private boolean pendingPlay = false;
  /**
   * eventTracker builds one-off events: video_over, purchase reminders and automatic next clicks.
   * playTracker only receives a page type and is cached under "play".
   */
  private AudioClickTracker.Builder  eventTracker =  new AudioClickTracker.Builder();
  private AudioClickTracker.Builder  playTracker =  new AudioClickTracker.Builder();

  /**
   * Loads course info for playCourse. Its callback is the only place course and currentCourseId
   * are set.
   */
  private CourseInfoModel         audioModel = new CourseInfoModel();
  private CourseInfoEntity        course;
  /**
   * Starts empty and changes only inside playCourse's load callback. Until a load finishes,
   * isCurrentCourse stays false for the requested id.
   */
  private String                  currentCourseId = "";
  private ComponentName           mediaButtonReceiver;
  private RemoteControlClient     remoteControlClient;
  private RemoteControlClient.MetadataEditor  metadataEditor;
  private AudioManager audioManager;
  /**
   * Starts with an empty string. applyPageInfo passes it page parameters, and onComplete hands it
   * each finished lesson.
   */
  private ChallengeTaskReporter pageTracker =  new ChallengeTaskReporter("");
  /**
   * Page type attached to video_over reports and play tracking. It defaults to audio_detail and
   * can be replaced by applyPageInfo, setPageAndPlay or a non-empty playWithPage argument.
   */
  private String pageType = "audio_detail";

  /**
   * Example: focus is lost briefly while playing, so playback pauses with pausedByFocusLoss set;
   * when AUDIOFOCUS_GAIN arrives, the flag is cleared and play() runs. A loss that allows ducking
   * is treated like a transient loss, so playback pauses instead of lowering volume.
   */
  private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
    @Override
    public void onAudioFocusChange(int focusChange) {
      if(PatchProxy.isSupport(new Object[]{new Integer(focusChange)}, this, changeQuickRedirect, false, 678, new Class[]{int.class}, void.class)) {
        PatchProxy.accessDispatch(new Object[]{new Integer(focusChange)}, this, changeQuickRedirect, false, 678, new Class[]{int.class}, void.class);
        return;
      }
      switch (focusChange) {
        case AudioManager.AUDIOFOCUS_GAIN:
          // Resumes only when isInitialized() holds and this listener made the pause. A pause the
          // user made is therefore not undone when focus comes back.
          if (isInitialized()) {
            if (pausedByFocusLoss) {
              pausedByFocusLoss = false;
              play();
            }
          }
          break;
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
          if (isPlaying()) {
            pausedByFocusLoss = true;
            pause();
          }
          break;
        // Permanent loss pauses without setting the flag, so no later focus gain resumes playback.
        case AudioManager.AUDIOFOCUS_LOSS:
          pausedByFocusLoss = false;
          if (isPlaying()) {
            pause();
          }
      }
    }
  };

  /**
   * Last notification built by buildNotification. applyAlbumArt re-posts this same object after
   * the album image has been put into remoteViews.
   */
  private Notification             notification;
  private NotificationManagerCompat  notificationManager;
  /**
   * Views inside the most recently built notification. createRemoteViews replaces this field on
   * every rebuild.
   */
  private RemoteViews              remoteViews;
  private final Binder           binder = new AudioBinder();
  private AudioPlayList playList;
  private AudioPlayer player;
  /**
   * Singleton view model shared with the UI. This service writes playing state, progress,
   * duration, buffer progress, timer text and the bound course and audio into it.
   */
  private AudioPlayerViewModel playerState = AudioPlayerViewModel.getInstance();
  private ResourceDataManager resourceDataManager = ServiceManager.getService(ResourceDataManager.class);
  /**
   * One event object is reused: its fields are changed before each post. Any field not set for a
   * given title keeps the value from an earlier post, e.g. the code from the last
   * playstatechanged.
   */
  private MessageInfoEvent playbackEvent = new MessageInfoEvent();
  private AudioEntityHolder completeEvent = new AudioEntityHolder();
  /**
   * Created during field initialisation, so it posts to the thread that constructs the service.
   * For an Android Service this is the main thread.
   */
  private Handler handler = new Handler();
  /**
   * Runs once a second while playing. It pulls player progress into playerState, re-posts itself,
   * and then saves progress through recordPlayProgress. Because it re-posts before saving, the
   * chain runs until stopProgressUpdates removes it.
   */
  private Runnable progressUpdater = new Runnable() {

    @Override
    public void run() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 681, new Class[0], void.class)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 681, new Class[0], void.class);
        return;
      }
      player.updateProgress();
      playerState.setProgress(getPosition());
      playerState.setDuration(getBufferPercent());
      handler.postDelayed(this, 1000);
      recordPlayProgress("");
    }
  };
  /**
   * Rebuilds the notification from scratch, and the order matters. buildNotification must run
   * first because it replaces the remoteViews field with the views inside the new notification.
   * updateNotificationContent then fills those same views, and startForeground posts the result.
   */
  private Runnable notificationUpdater = new Runnable() {
    @Override
    public void run() {
      if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 682, new Class[0], void.class)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 682, new Class[0], void.class);
        return;
      }
      Notification  notification = buildNotification();
      updateNotificationContent(remoteViews);
      startForeground(NOTIFICATION_ID, notification);
    }
  };
  /**
   * Current sleep timer. startSleepTimer cancels it before creating a new one.
   */
  private CountDownTimer sleepTimer;

  public void stopProgressUpdates() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 600, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 600, new Class[0], void.class);
      return;
    }
    // removeCallbacks drops every pending post of progressUpdater, ending the once-a-second chain.
    handler.removeCallbacks(progressUpdater);
  }

  public void startProgressUpdates() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 601, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 601, new Class[0], void.class);
      return;
    }
    // Runs the first update at once; the runnable schedules each later one itself.
    handler.post(progressUpdater);
  }

  /**
   * Loads a course's info and binds it to the view model. Empty ids are ignored. A request for the
   * current course is skipped unless force is true; reloadCurrentCourse uses force to refresh the
   * same course.
   */
  public void playCourse(final String courseId, boolean force) {
    if(PatchProxy.isSupport(new Object[]{courseId, new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 602, new Class[]{String.class, boolean.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{courseId, new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 602, new Class[]{String.class, boolean.class}, void.class);
      return;
    }
    if (com.bytedance.article.common.utility.StringUtils.isEmpty(courseId)) return;
    if (!force && isCurrentCourse(courseId)) return;

    audioModel.loadCourseInfo(courseId, 1, "", new Function<CourseInfoEntity, Boolean>() {
      @Override
      public Boolean apply(CourseInfoEntity entity) throws Exception {
        if(PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 683, new Class[]{CourseInfoEntity.class}, Boolean.class)) {
          return (Boolean)PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 683, new Class[]{CourseInfoEntity.class}, Boolean.class);
        }
        // Store the course and bind it into the view model first. Only then is the id marked
        // current and an EmptyMarker posted on the bus. The null is the Boolean result handed back
        // to loadCourseInfo.
        course = entity;
        playerState.bindCourse(AudioService.this, entity);
        currentCourseId = courseId;
        BusProvider.post(new EmptyMarker());
        return null;
      }
    });
  }

  public boolean isCurrentCourse(String courseId) {
    if(PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 603, new Class[]{String.class}, boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 603, new Class[]{String.class}, boolean.class);
    }
    // TextUtils.equals also matches when both values are null.
    return TextUtils.equals(currentCourseId, courseId);
  }

  public boolean hasNext() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 604, new Class[0], boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 604, new Class[0], boolean.class);
    }
    // Returns false when no playlist has been set; hasLast does the same.
    if (playList == null) return false;
    return playList.hasNext();
  }

  public boolean hasLast() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 605, new Class[0], boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 605, new Class[0], boolean.class);
    }
    if (playList == null) return false;
    return playList.hasLast();
  }

  public boolean needsPurchase() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 606, new Class[0], boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 606, new Class[0], boolean.class);
    }
    // A lesson with itemFree 1 and a non-zero itemFlag never needs buying. This is checked first,
    // so it applies even to a logged-out user or an unloaded course.
    if (getCurrentLesson() != null && getCurrentLesson().getItemFree() == 1
          && getCurrentLesson().getItemFlag() != 0) return false;
    // With no loaded course, or an offline one, nothing needs buying.
    if (course == null) return false;
    if (course.isOffline()) return false;
    // Once the earlier checks pass, a logged-out user always needs to buy, even for a free course.
    // A logged-in user needs to buy only when the course is not free. Example: loaded online
    // course, logged in, not free, lesson itemFree 0: returns true.
    if (!playerState.isLoggedIn()) return true;
    return !EntityAccessUtils.isFreeCourse(course);
  }

  @Override
  public void onSwitchNext(@Nullable IAudioEntity entity) {
    if(PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 607, new Class[]{IAudioEntity.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 607, new Class[]{IAudioEntity.class}, void.class);
      return;
    }
    // Forwards a switch to the bus as a "next" message carrying the new lesson's item id.
    // onSwitchLast does the same with "last".
    playbackEvent.setTitle("next");
    playbackEvent.setContent(entity.getItemId());
    BusProvider.post(playbackEvent);
  }

  @Override
  public void onSwitchLast(@Nullable IAudioEntity entity) {
    if(PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 608, new Class[]{IAudioEntity.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 608, new Class[]{IAudioEntity.class}, void.class);
      return;
    }
    playbackEvent.setTitle("last");
    playbackEvent.setContent(entity.getItemId());
    BusProvider.post(playbackEvent);
  }

  @Override
  public void onComplete(IAudioEntity entity, String progressTag) {
    if(PatchProxy.isSupport(new Object[]{entity, progressTag}, this, changeQuickRedirect, false, 609, new Class[]{IAudioEntity.class, String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{entity, progressTag}, this, changeQuickRedirect, false, 609, new Class[]{IAudioEntity.class, String.class}, void.class);
      return;
    }
    // Progress, the task report and the completion event go out before any branch. They are
    // recorded even when the purchase guide or the sleep timer ends the chain.
    recordPlayProgress(progressTag);
    completeEvent.setAudioEntity(entity);
    pageTracker.submitTaskForAudio(entity);
    BusProvider.post(completeEvent);
    // A lesson that needs buying ends the chain here. The reminder is tracked with page type
    // audio_detail if AudioDetailActivity is on top, else audio_bar. The purchase guide then plays
    // instead of the next lesson.
    if (needsPurchase()) {
      eventTracker.setEventName("purchase_remind_audio_play").setContentId(entity!=null?entity.getCourseId():"").setPageType(ActivityStack.getTopActivity() instanceof AudioDetailActivity?"audio_detail":"audio_bar").build();
      showPurchaseGuide();
      return;
    }
    // The fast reward check runs only for lessons that did not need buying.
    RewardHelper.maybeShowFastReward(this, true);
    // If the sleep timer text shows the end-of-lesson label, playback stops after this lesson
    // instead of advancing.
    if (isPlaybackFinished()) return;
    if (playList == null) return;
    // If a next lesson exists, playback advances and an automatic next click is tracked. At the
    // end of the list, the final stats are reported with "stop", which resets reportedPosition to
    // 0.
    if (playList.hasNext()) {
      playNext();
      eventTracker.setEventName("audio_button_click").setAudio(entity).setPageName(entity.getGdExtJson()).setActionType("next").setActionMethod("auto").build();
    } else {
      reportPlaybackStats("stop");
    }
  }

  private boolean isPlaybackFinished() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 610, new Class[0], boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 610, new Class[0], boolean.class);
    }
    // Compares the view model's timer text with a fixed label. startSleepTimer's ticks and finish
    // also write that text, so a running countdown never matches.
    return playerState.timerText.get().equals("播完");
  }

  @Override
  public void onPlaybackStateChanged(int state, IAudioEntity entity) {
    if(PatchProxy.isSupport(new Object[]{new Integer(state), entity}, this, changeQuickRedirect, false, 611, new Class[]{int.class, IAudioEntity.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(state), entity}, this, changeQuickRedirect, false, 611, new Class[]{int.class, IAudioEntity.class}, void.class);
      return;
    }
    // States 1, 2 and 0 are treated as playing, paused and stopped, matching the
    // RemoteControlClient state each one sets. Every state first posts a playstatechanged message
    // with the state as code.
    playbackEvent.setTitle("playstatechanged");
    playbackEvent.setCode(state);
    playbackEvent.setContent(entity.getItemId());
    BusProvider.post(playbackEvent);
    if (state == 1) {
      playerState.setPlaying(true);
      if (remoteControlClient != null) remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
      // Entering playing re-requests audio focus and starts the progress poll. It also schedules a
      // notification rebuild so the toggle icon matches.
      registerMediaButton();
      startProgressUpdates();
      scheduleNotificationUpdate();
    } else if (state == 2) {
      playerState.setPlaying(false);
      if (remoteControlClient != null) remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
      // A pause while pendingPlay is set closes a stats segment with a non-stop tag.
      if (isPendingPlay()) reportPlaybackStats("");
      stopProgressUpdates();
      scheduleNotificationUpdate();
    } else if (state == 0) {
      // Stopped also ends the progress poll and updates the remote-control state and notification.
      stopProgressUpdates();
      playerState.setPlaying(false);
      if (remoteControlClient != null) remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
      scheduleNotificationUpdate();
      if (getCurrentLesson() == null) return;
    }
  }


  @Override
  public void onPrepared() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 612, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 612, new Class[0], void.class);
      return;
    }
    // Posts onprepared and stores getDuration() into the view model's buffer progress.
    playbackEvent.setTitle("onprepared");
    BusProvider.post(playbackEvent);
    playerState.setBufferProgress(getDuration());
  }

  @Override
  public void onLoadStateChanged(int state) {
    if(PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 613, new Class[]{int.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 613, new Class[]{int.class}, void.class);
      return;
    }
    // The load state is posted as the message level and also stored through
    // playerState.setLoopMode.
    playbackEvent.setTitle("loadstatechanged");
    playbackEvent.setLevel(state);
    BusProvider.post(playbackEvent);
    playerState.setLoopMode(state);
  }

  public void setPendingPlay(boolean value) {
    pendingPlay = value;
  }

  public boolean isPendingPlay() {
    return pendingPlay;
  }

  public void applyPageInfo(String gdExtJson) {
    if(PatchProxy.isSupport(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 614, new Class[]{String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{gdExtJson}, this, changeQuickRedirect, false, 614, new Class[]{String.class}, void.class);
      return;
    }

    // pageTracker receives the raw text before JSON parsing, so it gets the text even when parsing
    // fails. page_type replaces pageType only when the key is present. Malformed JSON only prints
    // a stack trace and leaves pageType unchanged.
    if (!com.bytedance.article.common.utility.StringUtils.isEmpty(gdExtJson)) {
      pageTracker.parseParams(gdExtJson);
      try {
        JSONObject jsonObject = new JSONObject(gdExtJson);
        if (jsonObject.has("page_type")) {
          pageType = jsonObject.optString("page_type");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  public void setPageAndPlay(String pageType) {
    if(PatchProxy.isSupport(new Object[]{pageType}, this, changeQuickRedirect, false, 615, new Class[]{String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{pageType}, this, changeQuickRedirect, false, 615, new Class[]{String.class}, void.class);
      return;
    }
    // Records the page type and caches playTracker under "play". No playback call is made here.
    this.pageType = pageType;
    playTracker.setPageType(this.pageType).cacheAs("play");
  }

  public AudioPlayer getPlayer() {
    return player;
  }

  /**
   * Returned from onBind, so bound clients get this service instance and call its methods
   * directly.
   */
  public class AudioBinder extends Binder {
    public AudioService getService() {
      return AudioService.this;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public void onCreate() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 616, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 616, new Class[0], void.class);
      return;
    }
    super.onCreate();
    // The channel must exist before startForegroundNotification, because the notification builder
    // uses the channel_audio_service id.
    notificationManager = NotificationManagerCompat.from(this);
    NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    NotificationChannelUtils.createDefaultNotificationChannel(nm, "channel_audio_service", getString(R.string.notification_name_audio));
    // The player must exist before addListener, which delegates to it. The service then registers
    // itself as a playback listener.
    player = new AudioPlayer(getApplicationContext(), 0);
    addListener(this);
    BusProvider.register(this);
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    // Media key presses are routed to MediaButtonReceiver. The same component is placed in the
    // PendingIntent given to the RemoteControlClient below.
    mediaButtonReceiver = new ComponentName(getPackageName(), MediaButtonReceiver.class.getName());
    audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
    // registerMediaButton requests audio focus with focusListener.
    registerMediaButton();
    registerNoisyReceiver();

    // The service goes foreground at once. This first notification carries no lesson text until
    // the first notificationUpdater run fills it in.
    startForegroundNotification();
    audioListSubject.subscribe(new Consumer<List<CourseItemInfoEntity>>() {
      @Override
      public void accept(List<CourseItemInfoEntity> entities) throws Exception {

      }
    });
    ForegroundTracker.getInstance().addObserver(new Observer() {
      @Override
      public void update(Observable o, Object arg) {
        if(PatchProxy.isSupport(new Object[]{o, arg}, this, changeQuickRedirect, false, 684, new Class[]{Observable.class, Object.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{o, arg}, this, changeQuickRedirect, false, 684, new Class[]{Observable.class, Object.class}, void.class);
          return;
        }
        // arg is unboxed, so the tracker must pass a Boolean. Each foreground change closes a
        // stats segment with a non-stop tag and then stores the new flag in pendingPlay.
        boolean front = (boolean) arg;
        AudioService.this.reportPlaybackStats("");
        AudioService.this.setPendingPlay(front);
      }
    });

    // Lock-screen and remote controls send ACTION_MEDIA_BUTTON broadcasts to the receiver
    // component through this PendingIntent.
    Intent buttonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
    buttonIntent.setComponent(mediaButtonReceiver);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, buttonIntent, 0);
    remoteControlClient = new RemoteControlClient(pendingIntent);

    audioManager.registerRemoteControlClient(remoteControlClient);
    // Restores the last saved playlist. setPlayList runs while playList is still null, so its stop
    // report finds no lesson and sends nothing. The lesson is bound at once and again after 1000
    // ms, together with a player view refresh.
    AudioPlayList audioList = AudioPlayHelper.loadRecentPlayList(getApplicationContext());
    if (audioList != null) {
      setPlayList(audioList);
      playerState.bindAudio(this, getCurrentLesson(), 0);
      player.setAudio(getCurrentLesson());
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 685, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 685, new Class[0], void.class);
            return;
          }
          playerState.bindAudio(AudioService.this, getCurrentLesson(), 0);
          AudioPlayHelper.updatePlayerView(true);
        }
      }, 1000);
    }

    VideoEventManager.instance.setListener(new com.ss.ttvideoengine.log.c() {
      @Override
      public void a() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 686, new Class[0], void.class)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 686, new Class[0], void.class);
          return;
        }
        // Drains all queued engine events at once. Each one is passed to AppLog.a under its
        // log_type, or an empty string if the entry is null or has none. In the local environment
        // the batch is also written to logcat. A JSONException on one entry is printed and the
        // loop moves on.
        JSONArray jsonArray = VideoEventManager.instance.popAllEvents();
        if (LocalEnvHelper.isLocalEnv()) {
          Log.d("AudioService", "TTPlayer onEvent() called:" + jsonArray);
        }
        if (jsonArray != null) {
          for (int i = 0; i < jsonArray.length(); i++) {
            try {
              String logType = "";
              if (jsonArray.getJSONObject(i) != null) {
                logType = jsonArray.getJSONObject(i).optString("log_type", "");
              }
              AppLog.a(getApplicationContext(), logType, jsonArray.getJSONObject(i));
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
      }
    });
  }

  /**
   * Needs onCreate to have created remoteControlClient first. editMetadata(false) keeps the
   * existing metadata, so only the title or artwork passed in is replaced. An empty title or a
   * null bitmap leaves that item as it was.
   */
  public void updateMetadata(String title, Bitmap bitmap) {
    if(PatchProxy.isSupport(new Object[]{title, bitmap}, this, changeQuickRedirect, false, 618, new Class[]{String.class, Bitmap.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{title, bitmap}, this, changeQuickRedirect, false, 618, new Class[]{String.class, Bitmap.class}, void.class);
      return;
    }
    metadataEditor = remoteControlClient.editMetadata(false);
    if (!com.bytedance.article.common.utility.StringUtils.isEmpty(title))
      metadataEditor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, title);
    if (bitmap != null)
      metadataEditor.putBitmap(RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK, Bitmap.createBitmap(bitmap));
    metadataEditor.apply();
  }

  public boolean reportPlaybackStats(String tag) {
    if(PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 619, new Class[]{String.class}, boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, 619, new Class[]{String.class}, boolean.class);
    }
    // Without a current lesson nothing is reported and false is returned.
    if (getCurrentLesson() == null) return false;
    // The size comes from the total duration minus what was already reported, not from the play
    // position. Example: total 300000, reportedPosition 0 gives 300000. A non-stop report then
    // sets reportedPosition to 300000, so the next non-stop call gets 0 and reports nothing until
    // a "stop" resets it.
    int duration = getTotalDuration() - reportedPosition;
    if (duration == 0) {
      return false;
    }
    // The percent is the view model's progress percent divided by 100. The background field is 1
    // while pendingPlay is set.
    eventTracker.setEventName("video_over").setAudio(getCurrentLesson()).setPageType(pageType).setPageName(getCurrentLesson().getGdExtJson()).setPreview(getCurrentLesson().getItemFree()).setDuration(duration).setPercent(playerState.progressState.progressPercent.get() / 100).setBackground((isPendingPlay() ? 1 : 0)).build();
    // The return value is whether RewardHelper allows its reward window for this duration; the
    // report is sent whatever it returns.
    boolean canShow = RewardHelper.canShowRewardWindow(duration);
    BusProvider.post(playbackEvent);
    // A null tag would throw here. Every caller shown passes "" or "stop".
    if (tag.equals("stop")) {
      reportedPosition = 0;
    } else {
      reportedPosition = getTotalDuration();
    }
    return canShow;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if(PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 620, new Class[]{Intent.class, int.class, int.class}, int.class)) {
      return (Integer)PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 620, new Class[]{Intent.class, int.class, int.class}, int.class);
    }
    handleIntentAction(intent);
    // START_STICKY lets the system restart the service with a null intent, which
    // handleIntentAction ignores.
    return START_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    if(PatchProxy.isSupport(new Object[]{rootIntent}, this, changeQuickRedirect, false, 621, new Class[]{Intent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{rootIntent}, this, changeQuickRedirect, false, 621, new Class[]{Intent.class}, void.class);
      return;
    }
    // When the task is swiped away, every notification is cancelled and stats are closed with
    // "stop". release() then ends the process.
    notificationManager.cancelAll();
    reportPlaybackStats("stop");
    Log.d("AudioService", "onTaskRemoved");
    release();
    super.onTaskRemoved(rootIntent);
  }

  public void release() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 622, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 622, new Class[0], void.class);
      return;
    }
    // Stops polling, detaches the playback listener and the bus, unregisters the media button
    // receiver and releases the player. It then stops the service and kills the app's own process.
    // All in-memory state is lost, including the static reportedPosition.
    stopProgressUpdates();
    removeListener(this);
    BusProvider.unregister(this);
    audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
    player.releasePlayer();
    stopSelf();
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override
  public void onDestroy() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 623, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 623, new Class[0], void.class);
      return;
    }
    // Runs the same teardown as onTaskRemoved, including killing the process.
    super.onDestroy();
    release();
  }

  public void startSleepTimer(long timeout, long interval) {
    if(PatchProxy.isSupport(new Object[]{new Long(timeout), new Long(interval)}, this, changeQuickRedirect, false, 624, new Class[]{long.class, long.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Long(timeout), new Long(interval)}, this, changeQuickRedirect, false, 624, new Class[]{long.class, long.class}, void.class);
      return;
    }
    // Only one sleep timer runs at a time. Example: timeout 1800000 and interval 1000 show about
    // 30:00 and count down once a second. Only minutes and seconds are formatted, so a remaining
    // time of an hour or more shows just the part past whole hours.
    cancelSleepTimer();
    sleepTimer = new CountDownTimer(timeout, interval) {
      @Override
      public void onTick(long millisUntilFinished) {
        if(PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 687, new Class[]{long.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 687, new Class[]{long.class}, void.class);
          return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // Read in UTC, so a zone offset of part of an hour (such as +05:30) adds no minutes.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        playerState.timerText.set(sdf.format(new Date(millisUntilFinished)) + "");
      }

      @Override
      public void onFinish() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 688, new Class[0], void.class)) {
          PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 688, new Class[0], void.class);
          return;
        }
        // On finish, the timer text returns to its idle label and playback pauses if it is
        // running.
        playerState.timerText.set("定时");
        if (isPlaying()) {
          pause();
        }
      }
    };
    sleepTimer.start();
  }

  public void cancelSleepTimer() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 625, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 625, new Class[0], void.class);
      return;
    }
    if (sleepTimer != null) {
      sleepTimer.cancel();
    }
  }

  @Subscriber
  public void onMediaButton(KeyEventWrapper event) {
    if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 626, new Class[]{KeyEventWrapper.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 626, new Class[]{KeyEventWrapper.class}, void.class);
      return;
    }
    // Of the key codes handled, only the headset hook schedules a notification rebuild directly.
    // Keys not listed are ignored.
    if (event == null) return;
    switch (event.getKeyEvent().getKeyCode()) {
      case KeyEvent.KEYCODE_HEADSETHOOK:
        togglePlayPause();
        scheduleNotificationUpdate();
        break;
      case KeyEvent.KEYCODE_MEDIA_NEXT:
        playNext();
        break;
      case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
        playLast();
        break;
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        togglePlayPause();
        break;
    }
  }

  @Subscriber
  public void onPlayerMessageEvent(TextEvent message) {
    if(PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 627, new Class[]{TextEvent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 627, new Class[]{TextEvent.class}, void.class);
      return;
    }
    if (message == null) return;
    // Text commands from the bus. "stop" recreates the player engine rather than pausing;
    // unrecognised texts are ignored.
    switch (message.getText()) {
      case "stop":
        refreshPlayer();
        break;
      case "pause":
        pause();
        break;
      case "next":
        playNext();
        break;
      case "last":
        playLast();
        break;
      case "togglepause":
        togglePlayPause();
        break;
    }
  }

  @Subscriber
  public void onNotifyEvent(BridgeCall bridgeCall) {
    if(PatchProxy.isSupport(new Object[]{bridgeCall}, this, changeQuickRedirect, false, 628, new Class[]{BridgeCall.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{bridgeCall}, this, changeQuickRedirect, false, 628, new Class[]{BridgeCall.class}, void.class);
      return;
    }
    JSONObject params = bridgeCall.getParams();
    // A purchase or borrow reported by a web bridge call refreshes the course if its goods id
    // matches. Other bridge calls, or ones without params, do nothing.
    switch (bridgeCall.getName()) {
      case "PurchaseGoodsSuccess":
      case "BorrowGoodsSuccess":
        if (params != null) {
          refreshOnGoodsPurchase(params.optString("goods_id"));
        }
        break;
    }
  }

  @Subscriber
  public void onAccountChange(AccountChangeEvent event) {
    if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 629, new Class[]{AccountChangeEvent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 629, new Class[]{AccountChangeEvent.class}, void.class);
      return;
    }
    // Any account change reloads the current course, since needsPurchase depends on login state.
    reloadCurrentCourse();
  }

  private void refreshOnGoodsPurchase(String goodsId) {
    if(PatchProxy.isSupport(new Object[]{goodsId}, this, changeQuickRedirect, false, 630, new Class[]{String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{goodsId}, this, changeQuickRedirect, false, 630, new Class[]{String.class}, void.class);
      return;
    }
    // Ignored when no course is loaded or when the goods belong to a different course.
    if (course == null) return;
    if (!TextUtils.equals(goodsId, course.getGoodsId())) return;

    reloadCurrentCourse();
  }

  private void reloadCurrentCourse() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 631, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 631, new Class[0], void.class);
      return;
    }
    if (course == null) return;
    // force is needed because the id equals currentCourseId, which playCourse would otherwise
    // skip.
    playCourse(course.courseId, true);
  }

  private void handleIntentAction(Intent intent) {
    if(PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 632, new Class[]{Intent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 632, new Class[]{Intent.class}, void.class);
      return;
    }
    // Actions come from the notification buttons built by createActionIntent. A null intent, e.g.
    // after a sticky restart, or an unknown action does nothing.
    if (intent == null) return;
    String action = intent.getAction();
    if ("com.ss.android.learning.action.PLAY_TOGGLE".equals(action)) {
      togglePlayPause();
    } else if ("com.ss.android.learning.action.PLAY_NEXT".equals(action)) {
      playNext();
    } else if ("com.ss.android.learning.action.PLAY_LAST".equals(action)) {
      playLast();
    } else if ("com.ss.android.learning.action.STOP_SERVICE".equals(action)){
      // The listener is removed first, so the pause triggers no onPlaybackStateChanged here. That
      // callback would otherwise schedule a rebuild that calls startForeground and brings the
      // notification back.
      removeListener(this);
      pause();
      cancelNotification();
      stopForeground(true);
    }
  }

  private void registerMediaButton() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 633, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 633, new Class[0], void.class);
      return;
    }
    // Called from onCreate and on every change to the playing state, so focus is requested again
    // each time playback starts.
    AudioFocusUtils.requestFocus(focusListener);
  }

  private Notification buildNotification() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 634, new Class[0], Notification.class)) {
      return (Notification)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 634, new Class[0], Notification.class);
    }
    // Tapping the notification brings AudioDetailActivity to the front without stacking a new copy
    // if one exists.
    Intent intent = new Intent(this, AudioDetailActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
    // createRemoteViews also stores the new views in the remoteViews field, which
    // notificationUpdater relies on.
    RemoteViews remoteViews = createRemoteViews();
    NotificationCompat.Builder builder = NotificationChannelUtils.newNotificationBuilder(
          this, "channel_audio_service")
          .setWhen(System.currentTimeMillis())
          .setContentIntent(pi)
          .setCustomContentView(remoteViews)
          .setOngoing(true)
          .setPriority(64);
    // From Lollipop on a different small icon resource is used; older versions use status_icon.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder.setSmallIcon(R.drawable.status_icon_l);
    } else {
      builder.setSmallIcon(R.drawable.status_icon);
    }
    // Kept in the notification field so applyAlbumArt can re-post it once the image loads.
    notification = builder.build();
    return notification;
  }

  private void scheduleNotificationUpdate() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 635, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 635, new Class[0], void.class);
      return;
    }
    // Debounce: each call drops any pending rebuild and waits 200 ms. Example: pause and then play
    // within 100 ms give one rebuild, 200 ms after the play.
    handler.removeCallbacks(notificationUpdater);
    handler.postDelayed(notificationUpdater, 200);
  }

  private void startForegroundNotification() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 636, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 636, new Class[0], void.class);
      return;
    }
    // Built without updateNotificationContent, so the text and image views stay empty at this
    // point.
    Notification notification = buildNotification();
    startForeground(NOTIFICATION_ID, notification);
  }

  public void cancelNotification() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 637, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 637, new Class[0], void.class);
      return;
    }
    // Cancels only the service's own notification id.
    notificationManager.cancel(NOTIFICATION_ID);
  }

  private RemoteViews createRemoteViews() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 638, new Class[0], RemoteViews.class)) {
      return (RemoteViews)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 638, new Class[0], RemoteViews.class);
    }
    // Each call inflates a fresh layout and replaces the field; the views from the previous
    // notification are no longer used.
    remoteViews = new RemoteViews(getPackageName(), R.layout.notification_audio_player);
    bindNotificationButtons(remoteViews);
    return remoteViews;
  }

  private void bindNotificationButtons(RemoteViews remoteViews) {
    if(PatchProxy.isSupport(new Object[]{remoteViews}, this, changeQuickRedirect, false, 639, new Class[]{RemoteViews.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{remoteViews}, this, changeQuickRedirect, false, 639, new Class[]{RemoteViews.class}, void.class);
      return;
    }
    // Each button starts this service with its own action, which handleIntentAction maps to last,
    // next or toggle.
    remoteViews.setOnClickPendingIntent(R.id.button_play_last, createActionIntent("com.ss.android.learning.action.PLAY_LAST"));
    remoteViews.setOnClickPendingIntent(R.id.button_play_next, createActionIntent("com.ss.android.learning.action.PLAY_NEXT"));
    remoteViews.setOnClickPendingIntent(R.id.image_view_play_toggle, createActionIntent("com.ss.android.learning.action.PLAY_TOGGLE"));
  }

  private void updateNotificationContent(final RemoteViews views) {
    if(PatchProxy.isSupport(new Object[]{views}, this, changeQuickRedirect, false, 640, new Class[]{RemoteViews.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{views}, this, changeQuickRedirect, false, 640, new Class[]{RemoteViews.class}, void.class);
      return;
    }
    // With no lesson or no thumbnail map, nothing is set, not even the title or toggle icon.
    if (getCurrentLesson() == null || getCurrentLesson().getThumbUriMap() == null) {
      return;
    }
    String courseTitle = "";
    final String title = getCurrentLesson().getTitle();
    String author = getCurrentLesson().getAuthorName();
    final UriMapEntity uriMap = getCurrentLesson().getThumbUriMap();
    // The label is "author: title" when an author exists, otherwise just the title. Example:
    // author X and title Y give "X: Y"; a null title adds nothing.
    if (!TextUtils.isEmpty(author)) {
      courseTitle = author + ": ";
    }
    courseTitle += (title != null ? title : "");
    views.setTextViewText(R.id.text_view_name, courseTitle);
    // The toggle icon is chosen from the player state at the moment of the rebuild.
    views.setImageViewResource(R.id.image_view_play_toggle,
          isPlaying() ? R.drawable.ic_play_pause_circle_outline : R.drawable.ic_play_circle_outline);
    // An 80 by 80 dp square thumbnail is fetched, and the callback runs on the UI thread. A
    // failure is ignored, so the album view keeps whatever it showed before.
    if (uriMap != null && !com.bytedance.article.common.utility.StringUtils.isEmpty(uriMap.square)) {
      int width = 80;
      int height = 80;

      String url = ImageUrlHelper.buildImageUrlDp(uriMap.square, (float) width,
            (float) height);
      ImageUtils.prefetchImage(getApplicationContext(), url, UiThreadImmediateExecutorService.getInstance(),
            new BitmapDataSubscriber() {
              @Override
              public void handleBitmap(@Nullable Bitmap bitmap) {
                if(PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 679, new Class[]{Bitmap.class}, void.class)) {
                  PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, 679, new Class[]{Bitmap.class}, void.class);
                  return;
                }
                applyAlbumArt(views, bitmap, title);
              }

              @Override
              public void handleFailure() {
              }
            });
    }
  }

  private void applyAlbumArt(RemoteViews views, Bitmap bitmap, String title) {
    if(PatchProxy.isSupport(new Object[]{views, bitmap, title}, this, changeQuickRedirect, false, 641, new Class[]{RemoteViews.class, Bitmap.class, String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{views, bitmap, title}, this, changeQuickRedirect, false, 641, new Class[]{RemoteViews.class, Bitmap.class, String.class}, void.class);
      return;
    }
    // A null bitmap leaves the notification and metadata untouched.
    if (views == null || bitmap == null) {
      return;
    }
    views.setImageViewBitmap(R.id.image_view_album, bitmap);
    // The views were changed after the notification was posted, so notify re-posts the stored
    // notification to show the image. The same title and bitmap are then pushed to the
    // remote-control metadata.
    notificationManager.notify(AudioService.NOTIFICATION_ID, notification);
    updateMetadata(title, bitmap);
  }

  private PendingIntent createActionIntent(String action) {
    if(PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, 642, new Class[]{String.class}, PendingIntent.class)) {
      return (PendingIntent)PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, 642, new Class[]{String.class}, PendingIntent.class);
    }
    // All three PendingIntents use request code 0. They stay distinct because their intents differ
    // in action.
    Intent intent = new Intent(action).setClass(this, AudioService.class);
    return PendingIntent.getService(this, 0, intent, 0);
  }

  public boolean play() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 643, new Class[0], boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 643, new Class[0], boolean.class);
    }
    return player.play();
  }

  public void setPlayList(AudioPlayList oldAudioList) {
    if(PatchProxy.isSupport(new Object[]{oldAudioList}, this, changeQuickRedirect, false, 644, new Class[]{AudioPlayList.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{oldAudioList}, this, changeQuickRedirect, false, 644, new Class[]{AudioPlayList.class}, void.class);
      return;
    }
    // The stop report runs before the assignment, while getCurrentLesson still returns the
    // outgoing lesson.
    reportPlaybackStats("stop");
    this.playList = oldAudioList;
  }

  public void playIndex(int index) {
    if(PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 645, new Class[]{int.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 645, new Class[]{int.class}, void.class);
      return;
    }
    // Without a playlist, playIndex, playNext and playLast do nothing.
    if (playList == null) return;
    playList.playIndex(index);
  }

  public void playNext() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 646, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 646, new Class[0], void.class);
      return;
    }
    if (playList == null) return;
    // The outgoing lesson's stats are closed only when a next lesson exists; playList.playNext is
    // still called either way. playLast follows the same pattern.
    if (playList.hasNext()) reportPlaybackStats("stop");
    playList.playNext();
  }

  public void playLast() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 647, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 647, new Class[0], void.class);
      return;
    }
    if (playList == null) return;
    if (playList.hasLast()) reportPlaybackStats("stop");
    playList.playLast();
  }

  public boolean pause() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 648, new Class[0], boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 648, new Class[0], boolean.class);
    }
    return player.pause();
  }

  public void refreshPlayer() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 649, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 649, new Class[0], void.class);
      return;
    }
    // Recreates the player engine; the "stop" text command calls this.
    player.recreateEngine();
  }

  public void releasePlayer() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 650, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 650, new Class[0], void.class);
      return;
    }
    player.releasePlayer();
  }

  public void togglePlayPause() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 651, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 651, new Class[0], void.class);
      return;
    }
    // Reads the player directly, so toggling follows the engine's own state rather than the view
    // model's.
    if (player.isPlaying()) {
      pause();
    } else {
      play();
    }
  }

  public void playWithPage(String pageType) {
    if(PatchProxy.isSupport(new Object[]{pageType}, this, changeQuickRedirect, false, 652, new Class[]{String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{pageType}, this, changeQuickRedirect, false, 652, new Class[]{String.class}, void.class);
      return;
    }
    // If already playing, the page type argument is ignored and playback pauses.
    if (player.isPlaying()) {
      pause();
    } else {
      // An empty page type keeps the previous one. The play tracker is cached only when a lesson
      // exists.
      if (!com.bytedance.article.common.utility.StringUtils.isEmpty(pageType)) this.pageType = pageType;
      if (getCurrentLesson() != null) playTracker.setPageType(this.pageType).cacheAs("play");
      play();
    }
  }

  public int getDuration() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 653, new Class[0], int.class)) {
      return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 653, new Class[0], int.class);
    }
    return player.getDuration();
  }

  public IAudioEntity getCurrentLesson() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 654, new Class[0], IAudioEntity.class)) {
      return (IAudioEntity)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 654, new Class[0], IAudioEntity.class);
    }
    if (playList == null) return null;
    return playList.getPlayingLesson();
  }

  public int getPosition() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 655, new Class[0], int.class)) {
      return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 655, new Class[0], int.class);
    }
    return player.getCurrentPosition();
  }

  public int getBufferPosition() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 656, new Class[0], int.class)) {
      return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 656, new Class[0], int.class);
    }
    return player.getPlaybackState();
  }

  public int getBufferPercent() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 657, new Class[0], int.class)) {
      return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 657, new Class[0], int.class);
    }
    return player.getBufferedDuration();
  }

  public int getTotalDuration() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 658, new Class[0], int.class)) {
      return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 658, new Class[0], int.class);
    }
    return player.getVideoDuration();
  }

  public boolean playVideo(int position, final h_2 callback) {
    if(PatchProxy.isSupport(new Object[]{new Integer(position), callback}, this, changeQuickRedirect, false, 659, new Class[]{int.class, h_2.class}, boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[]{new Integer(position), callback}, this, changeQuickRedirect, false, 659, new Class[]{int.class, h_2.class}, boolean.class);
    }
    // Seeks the player to position. seekBy calls this with a null callback.
    return player.seekTo(position, callback);
  }

  public boolean isPlaying() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 661, new Class[0], boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 661, new Class[0], boolean.class);
    }
    return player.isPlaying();
  }

  public boolean isInitialized() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 662, new Class[0], boolean.class)) {
      return (Boolean)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 662, new Class[0], boolean.class);
    }
    return player.isNotPlaying();
  }

  public void setSpeed(float value) {
    if(PatchProxy.isSupport(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 663, new Class[]{float.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Float(value)}, this, changeQuickRedirect, false, 663, new Class[]{float.class}, void.class);
      return;
    }
    player.setSpeed(value);
  }

  public float getSpeed() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 664, new Class[0], float.class)) {
      return (Float)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 664, new Class[0], float.class);
    }
    return player.getSpeed();
  }

  public void seekBy(int duration) {
    if(PatchProxy.isSupport(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 665, new Class[]{int.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 665, new Class[]{int.class}, void.class);
      return;
    }
    // Adds the offset and clamps the result between 0 and the duration. Example: position 10000,
    // duration 60000 and +15000 seek to 25000. Position 50000 and +15000 seek to 60000. Position
    // 5000 and -15000 seek to 0.
    int current = getPosition();
    int total = getDuration();
    int position = current + duration;
    if ((position > 0)&&(position < total)) playVideo(position, null);
    else if(position >= total) playVideo(total, null);
    else if(position <= 0) playVideo(0, null);
  }

  public void seekForward() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 666, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 666, new Class[0], void.class);
      return;
    }
    // seekForward and seekBackward move 15000 either way, and seekBy clamps the target.
    seekBy(15000);
  }

  public void seekBackward() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 667, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 667, new Class[0], void.class);
      return;
    }
    seekBy(-15000);
  }

  public void recordPlayProgress(String tag) {
    if(PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 668, new Class[]{String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, 668, new Class[]{String.class}, void.class);
      return;
    }
    // Writes the current lesson's progress into the resource store and returns early when there is
    // no lesson. With no signed-in user, the account id stays 0.
    UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
    IAudioEntity lesson = getCurrentLesson();
    if (lesson == null) return;
    long accountId = 0;
    if (user != null) accountId = user.id;
    // A lesson counts as completed when less than 5000 remains or the tag is "seek". Example:
    // duration 300000 and position 296000 leave 4000, so it is completed.
    boolean completed = getDuration() - getPosition() < 5000 || "seek".equals(tag);
    ResourceEntity resource = resourceDataManager.getResource(lesson.getItemId());
    // A missing record is created with the user, item, duration and course ids. The played bit is
    // set only if completed.
    if (resource == null) {
      resource = new ResourceEntity();
      resource.setUserId(Long.toString(accountId));
      resource.setItemId(lesson.getItemId());
      resource.setAudioDuration(lesson.getDuration());
      resource.setCourseId(lesson.getCourseId());
      if (completed) resource.setPlayedStatus(1);
    } else {
      // An existing record keeps its other status bits; completion only ORs in bit 1.
      if (completed) resource.setPlayedStatus(resource.getPlayedStatus() | 1);
    }
    // A completed lesson saves a watched duration of 0; otherwise the current position is saved.
    if (completed) resource.setAudioWatchedDuration(0);
    else resource.setAudioWatchedDuration(getPosition());
    resource.setStatus(1);
    // Called every second by progressUpdater, so the record is rewritten each second while
    // playing.
    resourceDataManager.insertOrReplaceResource(resource);
  }

  public void addListener(PlaybackListener listener){
    if(PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 669, new Class[]{PlaybackListener.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 669, new Class[]{PlaybackListener.class}, void.class);
      return;
    }
    // Delegates to the player's listener list. The service adds itself in onCreate and removes
    // itself in release and on STOP_SERVICE.
    player.addPlaybackListener(listener);
  }

  public void removeListener(PlaybackListener listener){
    if(PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 670, new Class[]{PlaybackListener.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 670, new Class[]{PlaybackListener.class}, void.class);
      return;
    }
    player.removePlaybackListener(listener);
  }

  private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      if(PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 680, new Class[]{Context.class, Intent.class}, void.class)) {
        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 680, new Class[]{Context.class, Intent.class}, void.class);
        return;
      }
      // ACTION_AUDIO_BECOMING_NOISY is sent when audio output is about to move to the speaker,
      // such as when headphones are unplugged. Playback is paused so sound does not continue
      // through the speaker.
      if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
        onBecomingNoisy();
      }
    }
  };

  private void registerNoisyReceiver() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 673, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 673, new Class[0], void.class);
      return;
    }
    IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    // Registered once in onCreate for the service's lifetime.
    registerReceiver(noisyReceiver, filter);
  }

  private void onBecomingNoisy() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 674, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 674, new Class[0], void.class);
      return;
    }
    if (isPlaying()) {
      pause();
    }
  }

  @Subscriber
  public void onPlayLessonEvent(PlayLessonEvent event) {
    if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 675, new Class[]{PlayLessonEvent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 675, new Class[]{PlayLessonEvent.class}, void.class);
      return;
    }
    // Events without an entity are ignored.
    if (event == null || event.getEntity() == null) return;
    IAudioEntity audioEntity = event.getEntity();
    // Every handled event records the last watched lesson and saves the playlist. Only NEXT and
    // LAST go on to load, announce and play the entity; other event types stop after saving.
    CourseHelper.recordLastWatchVideo(audioEntity.getCourseId(), audioEntity.getItemId());
    if (playList != null) {
      AudioPlayHelper.saveRecentPlayList(getApplicationContext(), playList);
    }
    switch (event.getEvent()) {
      case NEXT:
        player.setAudio(event.getEntity());
        player.notifySwitchNext(event.getEntity());
        play();
        break;
      case LAST:
        player.setAudio(event.getEntity());
        player.notifySwitchLast(event.getEntity());
        play();
        break;
    }
  }

  @Subscriber
  public void onGuideDialogOpenEvent(GuideDialogOpenEvent event) {
    if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 676, new Class[]{GuideDialogOpenEvent.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 676, new Class[]{GuideDialogOpenEvent.class}, void.class);
      return;
    }
    if (event == null || event.getType() == null) return;
    // The guide dialog event pauses playback only when the lesson needs buying. It then tracks a
    // reminder, without a content id, and shows the purchase guide.
    if (needsPurchase())  {
      pause();
      eventTracker.setEventName("purchase_remind_audio_play").setPageType(ActivityStack.getTopActivity() instanceof AudioDetailActivity?"audio_detail":"audio_bar").build();
      showPurchaseGuide();
    }
  }

  public void showPurchaseGuide() {
    if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 677, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 677, new Class[0], void.class);
      return;
    }
    // Stats are closed with "stop" before the purchase prompt plays, while the current lesson is still
    // available to report on.
    reportPlaybackStats("stop");
    // Called from onComplete and onGuideDialogOpenEvent whenever needsPurchase() is true. The
    // player plays its purchase prompt audio, and then the buy guide dialog opens.
    player.playBuyAudio();
    GlobalGuideDialogActivity.openGuideBuy();
  }
}
