/*
 * Builds audio play lists from app data and hands them to the app's AudioService, then adjusts the
 * mini player banner and slide state of the top activity. Each play method builds one list type
 * (fixed, play history, course or daily free), applies a page info string to the service, installs
 * the list and plays an index. Three of the four then call updatePlayerViewState; playHistory does
 * not. Course playback takes two steps: playCourseListById fetches course info asynchronously, and
 * only its callback calls playCourseAudios. The recent play list is stored as JSON in a private
 * SharedPreferences file, and the mini player methods each make one call on the
 * AudioBannerScheduler service.
 */
package com.ss.android.learning.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.core.service.ServiceLocator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.components.popup.AudioBannerScheduler;
import com.ss.android.learning.containers.audio.tracking.AudioClickTracker;
import com.ss.android.learning.containers.audio.models.playlist.AudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.CourseAudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.DailyFreeAudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.FixedAudioPlayList;
import com.ss.android.learning.containers.audio.models.playlist.PlayHistoryAudioPlayList;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AudioPlayHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One ResourceHolder shared by every call of this class and passed with each course-info
     * subscription made in playCourseListById.
     */
    protected static ResourceHolder scheduler = new ResourceHolder();

    public static SharedPreferences getRecentPlayPreferences(Context context) {
        // When PatchProxy.isSupport reports a redirect for this method id, the call goes through
        // accessDispatch and the body below is skipped; most methods in these files open with the
        // same guard.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 7280, new Class[]{Context.class}, SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 7280, new Class[]{Context.class}, SharedPreferences.class);
        } else if (context != null) {
            // The file name "recentPlayList" is shared by the save and load methods below, which
            // reach it only through this method.
            return context.getSharedPreferences("recentPlayList", Context.MODE_PRIVATE);
        } else {
            return null;
        }
    }

    public static void saveRecentPlayList(Context context, AudioPlayList playList) {
        if (PatchProxy.isSupport(new Object[]{context, playList}, null, changeQuickRedirect, true, 7281, new Class[]{Context.class, AudioPlayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, playList}, null, changeQuickRedirect, true, 7281, new Class[]{Context.class, AudioPlayList.class}, Void.TYPE);
            return;
        }
        // Writes under the same key that loadRecentPlayList reads; commit() writes synchronously,
        // so the value is stored before this returns.
        SharedPreferences.Editor editor = getRecentPlayPreferences(context).edit();
        editor.putString("recent_audio_play_list_new", playList.toJson());
        editor.commit();
    }

    public static AudioPlayList loadRecentPlayList(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 7282, new Class[]{Context.class}, AudioPlayList.class)) {
            return (AudioPlayList) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 7282, new Class[]{Context.class}, AudioPlayList.class);
        }
        String dataJson = getRecentPlayPreferences(context).getString("recent_audio_play_list_new", "");
        // A missing key yields the empty default, which is reported as no saved list instead of
        // being parsed.
        if (TextUtils.isEmpty(dataJson)) {
            return null;
        }
        try {
            return JsonUtils.fromJson(dataJson, AudioPlayList.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Here gdExt is applied even when empty, unlike the other play methods, which skip an empty
     * page info.
     */
    public static void playFixedList(List<? extends IAudioEntity> list, int playIndex, String gdExt, boolean startTrigger) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(playIndex), gdExt, new Byte(startTrigger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7283, new Class[]{List.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(playIndex), gdExt, new Byte(startTrigger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7283, new Class[]{List.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        FixedAudioPlayList audioPlayList = new FixedAudioPlayList(list);
        AudioService audioService = LearningApplication.getAudioService();
        if (audioService == null) {
            return;
        }
        // The list is installed and the page info applied before the index is set and played on
        // the list itself.
        audioService.setPlayList(audioPlayList);
        audioService.applyPageInfo(gdExt);
        audioPlayList.setPlayIndex(playIndex);
        audioPlayList.playIndex(playIndex);
        // startTrigger lands in the finishForce parameter, so startTrigger true disables sliding
        // and opens the audio page through RouterHelper.openAudio; the banner attach step always
        // runs, because the first argument is true.
        updatePlayerViewState(true, startTrigger);
    }

    public static void playFixedList(List<? extends IAudioEntity> list, int playIndex, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(playIndex), gdExt}, null, changeQuickRedirect, true, 7284, new Class[]{List.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(playIndex), gdExt}, null, changeQuickRedirect, true, 7284, new Class[]{List.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Defaults startTrigger to true; traced through updatePlayerViewState, that means the
            // audio page is opened.
            playFixedList(list, playIndex, gdExt, true);
        }
    }

    public static void playHistory(String cornerMark, String gdExt, int orderType) {
        if (PatchProxy.isSupport(new Object[]{cornerMark, gdExt, new Integer(orderType)}, null, changeQuickRedirect, true, 7285, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cornerMark, gdExt, new Integer(orderType)}, null, changeQuickRedirect, true, 7285, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The list is built before the service check, so with no service it is discarded and
        // nothing plays.
        PlayHistoryAudioPlayList audioPlayList = new PlayHistoryAudioPlayList(cornerMark, gdExt);
        audioPlayList.setOrderType(orderType);
        AudioService audioService = LearningApplication.getAudioService();
        if (audioService == null) {
            return;
        }
        // An empty gdExt skips applyPageInfo, leaving whatever page info the service already
        // holds.
        if (!StringUtils.isEmpty(gdExt)) {
            audioService.applyPageInfo(gdExt);
        }
        audioService.setPlayList(audioPlayList);
        // The list starts itself through play() with no index, and updatePlayerViewState is not
        // called, so the banner and slide state stay as they were.
        audioPlayList.play();
    }

    public static void playCourseList(List<? extends IAudioEntity> list, int playIndex, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(playIndex), gdExt}, null, changeQuickRedirect, true, 7286, new Class[]{List.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Integer(playIndex), gdExt}, null, changeQuickRedirect, true, 7286, new Class[]{List.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Always starts from batch 1 and keeps startTrigger true.
            playCourseListById(list, 1, playIndex, gdExt, true);
        }
    }

    /**
     * Does nothing for a null or empty list. Playback happens later, in the subscription callback,
     * and not before this returns. If the course-info request fails, the error goes to
     * RxSubscribeUtil.errorConsumer, and nothing plays.
     */
    public static void playCourseListById(List<? extends IAudioEntity> mixedList, int initPlayBatch, int playIndex, String gdExt, boolean startTrigger) {
        if (PatchProxy.isSupport(new Object[]{mixedList, new Integer(initPlayBatch), new Integer(playIndex), gdExt, new Byte(startTrigger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7287, new Class[]{List.class, Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mixedList, new Integer(initPlayBatch), new Integer(playIndex), gdExt, new Byte(startTrigger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7287, new Class[]{List.class, Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (mixedList != null && mixedList.size() > 0) {
            // Only the first item's course id is looked up; the rest of mixedList is passed on
            // without being inspected here.
            IAudioEntity oneLesson = mixedList.get(0);
            // Load the course info of the first lesson, then build the course play list from it
            RxSubscribeUtil.subscribeTrackedWithErrorHandler(ServiceLocator.getService(CourseDataManager.class).getCourseInfo(oneLesson.getCourseId(), 1, 1, 1, gdExt, new ValueHolder<BaseResponse<CourseInfoEntity>>()), new Consumer<CourseInfoEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(CourseInfoEntity courseInfoEntity) throws Exception {
                    // Delegates to onCourseInfoLoaded, which carries its own redirect guard.
                    onCourseInfoLoaded(courseInfoEntity);
                }

                public void onCourseInfoLoaded(CourseInfoEntity info) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 7306, new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 7306, new Class[]{CourseInfoEntity.class}, Void.TYPE);
                        return;
                    }
                    // The outer call's arguments are captured and passed on unchanged; only the
                    // fetched info is new.
                    AudioPlayHelper.playCourseAudios(info, mixedList, initPlayBatch, playIndex, gdExt, startTrigger);
                }
            }, RxSubscribeUtil.errorConsumer, scheduler);
        }
    }

    /**
     * Can be called directly when course info is already at hand, skipping the fetch in
     * playCourseListById.
     */
    public static void playCourseAudios(CourseInfoEntity info, List<? extends IAudioEntity> mixedList, int initPlayBatch, int playIndex, String gdExt, boolean startTrigger) {
        if (PatchProxy.isSupport(new Object[]{info, mixedList, new Integer(initPlayBatch), new Integer(playIndex), gdExt, new Byte(startTrigger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7290, new Class[]{CourseInfoEntity.class, List.class, Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, mixedList, new Integer(initPlayBatch), new Integer(playIndex), gdExt, new Byte(startTrigger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7290, new Class[]{CourseInfoEntity.class, List.class, Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        new AudioClickTracker.Builder();
        // The index is checked against mixedList before the service is touched. With 3 items,
        // playIndex 2 passes, while playIndex 3 or -1 returns without playing.
        if (!isValidIndex(mixedList, playIndex)) {
            return;
        }
        AudioService audioService = LearningApplication.getAudioService();
        if (audioService == null) {
            return;
        }
        if (!StringUtils.isEmpty(gdExt)) {
            audioService.applyPageInfo(gdExt);
        }
        // The list gets the course id from the fetched info, not from the items, along with the
        // starting batch and index.
        CourseAudioPlayList audioPlayList = CourseAudioPlayList.createFromMixedList(info.getCourseId(), mixedList, initPlayBatch, playIndex);
        audioPlayList.setGdExtJson(gdExt);
        audioService.setPlayList(audioPlayList);
        // Plays the index the built list reports through getPlayIndex rather than the raw
        // playIndex argument.
        audioService.playIndex(audioPlayList.getPlayIndex());
        updatePlayerViewState(true, startTrigger);
    }

    public static void playCourseAudios(CourseInfoEntity info, List<? extends IAudioEntity> mixedList, int initPlayBatch, int playIndex, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{info, mixedList, new Integer(initPlayBatch), new Integer(playIndex), gdExt}, null, changeQuickRedirect, true, 7291, new Class[]{CourseInfoEntity.class, List.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, mixedList, new Integer(initPlayBatch), new Integer(playIndex), gdExt}, null, changeQuickRedirect, true, 7291, new Class[]{CourseInfoEntity.class, List.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Defaults startTrigger to true, which opens the audio page through
            // updatePlayerViewState.
            playCourseAudios(info, mixedList, initPlayBatch, playIndex, gdExt, true);
        }
    }

    /**
     * categoryName serves as the page info given to applyPageInfo; an invalid position falls into
     * the empty branch and leaves playback unchanged.
     */
    public static void playDailyFree(List<FeedFreeItemEntity> feedItems, String cursor, boolean hasMore, int position, int top, String categoryName) {
        if (PatchProxy.isSupport(new Object[]{feedItems, cursor, new Byte(hasMore ? (byte) 1 : 0), new Integer(position), new Integer(top), categoryName}, null, changeQuickRedirect, true, 7292, new Class[]{List.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feedItems, cursor, new Byte(hasMore ? (byte) 1 : 0), new Integer(position), new Integer(top), categoryName}, null, changeQuickRedirect, true, 7292, new Class[]{List.class, String.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
        } else if (!isValidIndex(feedItems, position)) {
        } else {
            AudioService audioService = LearningApplication.getAudioService();
            if (audioService == null) {
                return;
            }
            if (!StringUtils.isEmpty(categoryName)) {
                audioService.applyPageInfo(categoryName);
            }
            // The cursor and hasMore flag travel with the items, and position and top are passed
            // on as given.
            DailyFreeAudioPlayList audioPlayList = new DailyFreeAudioPlayList(feedItems, cursor, categoryName, position, top, hasMore);
            audioService.setPlayList(audioPlayList);
            audioService.playIndex(audioPlayList.getPlayIndex());
            // Always passes true for both flags, so every successful call disables sliding on a
            // CommonActivity and opens the audio page.
            updatePlayerViewState(true, true);
        }
    }

    public static boolean isValidIndex(List list, int index) {
        if (PatchProxy.isSupport(new Object[]{list, new Integer(index)}, null, changeQuickRedirect, true, 7294, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{list, new Integer(index)}, null, changeQuickRedirect, true, 7294, new Class[]{List.class, Integer.TYPE}, Boolean.TYPE);
        }
        // Worked example: a list of size 3 accepts indexes 0 to 2; a null list, an empty list, a
        // negative index or index 3 gives false.
        return list != null && list.size() > 0 && index >= 0 && index < list.size();
    }

    public static IAudioEntity getCurrentAudio() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7296, new Class[0], IAudioEntity.class)) {
            return (IAudioEntity) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7296, new Class[0], IAudioEntity.class);
        }
        AudioService audioService = LearningApplication.getAudioService();
        if (audioService == null) {
            // With no audio service there is no current lesson, so the result is null.
            return null;
        }
        return audioService.getCurrentLesson();
    }

    public static int getCurrentPlayIndex() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7297, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7297, new Class[0], Integer.TYPE);
        }
        AudioService audioService = LearningApplication.getAudioService();
        if (audioService == null) {
            // With no service this returns 0. Otherwise it returns the service's getBufferPosition
            // value.
            return 0;
        }
        return audioService.getBufferPosition();
    }

    public static boolean hasCurrentAudio() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7298, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7298, new Class[0], Boolean.TYPE);
        }
        // True exactly when getCurrentAudio is non-null, so it is also false when no audio service
        // exists.
        if (getCurrentAudio() != null) {
            return true;
        }
        return false;
    }

    public static void updatePlayerView(boolean startTrigger) {
        if (PatchProxy.isSupport(new Object[]{new Byte(startTrigger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7299, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(startTrigger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7299, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Passes finishForce as false, so this path never disables sliding or opens the audio
            // page; it can only attach the banner and refresh the slide state.
            updatePlayerViewState(startTrigger, false);
        }
    }

    public static void updatePlayerViewState(boolean startTrigger, boolean finishForce) {
        if (PatchProxy.isSupport(new Object[]{new Byte(startTrigger ? (byte) 1 : 0), new Byte(finishForce ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7300, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(startTrigger ? (byte) 1 : 0), new Byte(finishForce ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7300, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Works on the top alive activity only; with none, nothing changes.
        Activity player = ActivityStack.getTopAliveActivity();
        if (player == null) {
            return;
        }
        // When the audio page is being forced open, sliding is turned off before the router call.
        if (finishForce && (player instanceof CommonActivity)) {
            ((CommonActivity) player).setSlideEnabled(false);
        }
        AudioBannerScheduler scheduler2 = ServiceLocator.getService(AudioBannerScheduler.class);
        // The banner attaches only if startTrigger is set and the scheduler reports its popup
        // idle; otherwise the attach is skipped.
        if (startTrigger && scheduler2.isPopupIdle()) {
            scheduler2.attach(player);
        }
        if (finishForce) {
            // Opens the audio page from the current top activity.
            RouterHelper.openAudio(player);
        }
        // For any CommonActivity, applySlideState receives finishForce and prepareSlide runs,
        // whether or not the audio page was opened.
        if (player instanceof CommonActivity) {
            CommonActivity common = (CommonActivity) player;
            common.applySlideState(finishForce);
            common.prepareSlide();
        }
    }

    public static void attachPlayerView(View parent, int padding, boolean autoShow) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(padding), new Byte(autoShow ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7301, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parent, new Integer(padding), new Byte(autoShow ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 7301, new Class[]{View.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // Passes all three arguments straight to the scheduler's show method.
            ServiceLocator.getService(AudioBannerScheduler.class).show(parent, padding, autoShow);
        }
    }

    public static void showMiniPlayer() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7302, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7302, new Class[0], Void.TYPE);
        } else {
            // Each mini player method is one call on the AudioBannerScheduler service: this one
            // calls hideBanner, hideMiniPlayer calls dismissBanner and toggleMiniPlayer calls
            // collapseBanner.
            ServiceLocator.getService(AudioBannerScheduler.class).hideBanner();
        }
    }

    public static void hideMiniPlayer() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7303, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7303, new Class[0], Void.TYPE);
        } else {
            ServiceLocator.getService(AudioBannerScheduler.class).dismissBanner();
        }
    }

    public static void toggleMiniPlayer() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7304, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7304, new Class[0], Void.TYPE);
        } else {
            ServiceLocator.getService(AudioBannerScheduler.class).collapseBanner();
        }
    }

    public static boolean isMiniPlayerShowing() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7305, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7305, new Class[0], Boolean.TYPE);
        }
        // Reports the scheduler's isShowing value as is.
        return ServiceLocator.getService(AudioBannerScheduler.class).isShowing();
    }
}
