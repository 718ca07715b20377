/*
 * Plays one audio item at a time through a playback engine, on top of a one-entry playlist, and
 * passes the engine's callbacks on to registered PlaybackListeners. play() loads the current item
 * either from a local file or from URLs that ResourceDataManager fetches asynchronously, after
 * setting a start time from the stored watched duration. If an error arrives while the main URL is
 * in use, the item is retried once with its backup URL. Each engine rebuild re-applies the tag,
 * the listener and the current speed. A separate lazily created MediaPlayer plays a bundled
 * purchase-reminder clip, which play() releases before loading anything else.
 */
package com.ss.android.learning.common.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.article.common.utility.StringUtils;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.containers.audio.tracking.AudioClickTracker;
import com.ss.android.learning.containers.audio.activities.AudioDetailActivity;
import com.ss.android.learning.containers.audio.listeners.AudioPlaybackListeners;
import com.ss.android.learning.containers.audio.events.IntEvent;
import com.ss.android.learning.containers.audio.models.AudioPlayerViewModel;
import com.ss.android.learning.containers.audio.models.AudioPlaylist;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.models.resource.entities.ResourcePlayEntity;
import com.ss.android.learning.utils.PlayRecordTipHelper;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.monitor.MonitorEventUtil;
import com.ss.android.messagebus.BusProvider;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.h_2;
import com.ss.ttvideoengine.i;
import com.ss.ttvideoengine.l;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the engine listener in the constructor and in recreateEngine, so every
 * engine instance reports back here.
 */
public class AudioPlayer implements AudioPlaybackListeners, l {
    private static final String TAG = "AudioPlayer";
    private Context context;
    private AudioPlayerViewModel viewModel = AudioPlayerViewModel.getInstance();
    @Deprecated
    private AudioPlaylist playlist;
    private List<PlaybackListener> listeners = new ArrayList<>();
    private i videoEngine;
    private int playerType;
    /**
     * Set by pause() and cleared by every path that loads or rebuilds; it tells play() to call b()
     * on the existing engine instead of loading the source again.
     */
    private boolean paused;
    private PlaybackParams playbackParams = new PlaybackParams();
    private AudioClickTracker.Builder trackerBuilder = new AudioClickTracker.Builder();
    /**
     * True only while the main URL of lastPlayEntity is loaded; the error callback reads it to
     * decide whether a backup retry is still possible.
     */
    private boolean usingMainUrl = false;

    /**
     * Created on first use by getBuyAudioMediaPlayer and set back to null by releasePlayer, so a
     * later purchase prompt builds a fresh instance.
     */
    private MediaPlayer buyMediaPlayer;


    //播放失败记录
    private ResourcePlayEntity lastPlayEntity = new ResourcePlayEntity();

    /**
     * 播放单一数据源
     *
     * @param entity 音频实体
     */
    public void setAudio(IAudioEntity entity) {
        if (entity == null) {
            return;
        }
        // Clearing the flag stops a later play() from taking the resume branch against the newly
        // built engine.
        paused = false;
        recreateEngine();
        playlist.getEntities().clear();
        playlist.getEntities().add(entity);
        playlist.hasPlayable();
    }

    /**
     * 设置播放器事件监听
     *
     * @param listener
     */
    public void setEngineListener(@NonNull l listener) {
        videoEngine.a(listener);
    }

    /**
     * Asynchronous: the engine is only fed once the subscription delivers, so play() returns true
     * before any URL is known.
     */
    public void playResource(String courseId, String audioId) {
        ServiceManager.getService(ResourceDataManager.class).
                getResourcePlayUrl(courseId, audioId, ResourceDataManager.RESOURCE_AUDIO).
                subscribe(new Consumer<ResourcePlayEntity>() {
                    @Override
                    public void accept(ResourcePlayEntity resource) throws Exception {
                        if (StringUtils.isEmpty(resource.playUrl) && StringUtils.isEmpty(resource.backupUrl)) {
                            ViewUtils.showToast(context, context.getResources().getString(R.string.normal_error_tip));
                            AppLogger.warn(TAG, "playResource(): mainUrl and backupUrl are null");
                            return;
                        }
                        // lastPlayEntity is replaced only when a main URL exists, because only
                        // that case can lead to a backup retry in the error callback; a
                        // backup-only entity is played with usingMainUrl false and is never
                        // retried.
                        if (!StringUtils.isEmpty(resource.playUrl)) {
                            lastPlayEntity = resource;
                            playEntity(resource, true);
                        } else {
                            playEntity(resource, false);
                            AppLogger.warn(TAG, "playResource(): mainUrl is null");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorToastUtils.showErrorToast(LearningApplication.getInstance().getContext(), throwable);
                        throwable.printStackTrace();
                        AppLogger.warnWithThrowable(TAG, "playResource(): ", throwable);
                    }

                });
    }

    /**
     * 播放本地资源
     *
     * @param localUrl 本地资源地址
     */
    private boolean playLocal(String localUrl, String token) {
        if (TextUtils.isEmpty(localUrl)) {
            AppLogger.warn(TAG, "playLocal(): localUrl is Empty");
            return false;
        }
        localUrl = localUrl.replace("file://", "");
        File file = new File(localUrl);
        if (!file.exists()) {
            AppLogger.warn(TAG, "playLocal(): local file is not exist");
            return false;
        }
        // A local source has no backup, so an engine error during local playback goes straight to
        // the failure branch.
        usingMainUrl = false;
        videoEngine.c(token);
        videoEngine.d(localUrl);
        videoEngine.b();
        return true;
    }


    /**
     * 播放音频
     */
    public boolean play() {
        // Releases the purchase-reminder clip first, so it never plays alongside the main audio.
        releasePlayer();
        IAudioEntity current = getCurrentAudio();
        if (current == null) {
            return false;
        }
        // Uses the builder cached under "play" when one exists, otherwise the shared
        // trackerBuilder; both get the same audio and preview fields.
        AudioClickTracker.Builder temp = trackerBuilder;
        if (temp.getCached("play") != null) {
            temp = trackerBuilder.getCached("play");
            temp.setAudio(current).setPreview(current.getItemFree());
        } else {
            temp.setAudio(current).setPreview(current.getItemFree());
        }
        temp.setPageName(current.getGdExtJson());
        PlayRecordTipHelper.markPlayRecord();
        // Resume path: the source already loaded in the engine is reused and tracked as
        // "click_play_button"; a fresh load is tracked as "video_play" instead.
        if (paused) {
            paused = false;
            videoEngine.b();
            //埋点
            temp.setEventName("click_play_button").build();
            return true;
        } else if (playlist.hasPlayable()) {
            // A new engine is built for each fresh load, so no state from the previous item
            // carries over apart from speed.
            recreateEngine();
            viewModel.bindAudio(context, current, 0);
            // The start time is set before the source is chosen. A local item whose path is empty
            // or whose file is missing falls through to playResource, just like a remote item.
            seekToWatchedPosition();
            //直接播放
            if (current.isLocal() ? !playLocal(current.getLocalUrl(), current.getToken()) : true) {
                //设置播放地址
                playResource(current.getItemId(), current.getResourceId());
            }
            //埋点
            temp.setEventName("video_play").build();
            return true;
        }
        return false;
    }

    /**
     * 设置跳转到上次播放位置
     */
    private void seekToWatchedPosition() {
        // Only the first stored record is used; with no record, or with no current audio, the
        // start time stays at the engine default.
        List<ResourceEntity> list = queryResources();
        if (list != null && list.size() > 0) {
            setStartTime(list.get(0).getAudioWatchedDuration());
        }
    }

    /**
     * 后去资源记录数据
     *
     * @return
     */
    private List<ResourceEntity> queryResources() {
        UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        IAudioEntity current = getCurrentAudio();
        if(current == null) {
            return  null;
        }
        // With no signed-in user the lookup uses the id string "0".
        long userId = currentUser == null ? 0 : currentUser.id;
        ResourceDataManager dataManager = ServiceManager.getService(ResourceDataManager.class);
        List<ResourceEntity> list = dataManager.queryResource(current.getItemId(), String.valueOf(userId));
        return list;
    }

    /**
     * 播放指定音频
     *
     * @param audioEntity 音频实体
     */
    public boolean playAudio(IAudioEntity audioEntity) {
        // Replaces the playlist with this single item and then runs the full load path in play(),
        // unlike setAudio, which only stages the item.
        if (audioEntity == null) {
            return false;
        }
        paused = false;
        recreateEngine();
        playlist.getEntities().clear();
        playlist.getEntities().add(audioEntity);
        playlist.hasPlayable();
        return play();
    }

    /**
     * 暂停音频
     */
    public boolean pause() {
        // pause() returns false and leaves paused unset unless the engine state is 1, so pausing
        // an idle engine cannot turn the next play() into a resume.
        if (isPlaying()) {
            videoEngine.k();
            paused = true;
            return true;
        }
        return false;
    }

    /**
     * 继续播放
     */
    public void resume() {
        videoEngine.l();
    }

    /**
     * 重新创建引擎
     * */
    public void recreateEngine(){
        // Speed is read before the old engine is handed f(), because it lives in playbackParams
        // here and has to be applied again to the new instance.
        float speed = getSpeed();// 获取当前的播放比例
        videoEngine.f();// 停止当前播放，并释放引擎
        // Without a context the new engine cannot be built, so the method returns after f() on the
        // old one.
        if (context == null){
            return;
        }
        videoEngine = new i(context, playerType);
        videoEngine.e("paid_learning_audio");
        setEngineListener(this);
        setSpeed(speed);//设置上次的播放比例
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // A state value of 1 is the only value treated as playing; isNotPlaying and
        // getPlaybackState read the same p() value.
        return 1 == videoEngine.p();
    }

    /**
     * 是否没有播放
     */
    public boolean isNotPlaying(){
        return 1 != videoEngine.p();
    }

    /**
     * 获取当前播放进度
     * @return
     */
    public int getCurrentPosition() {
        return videoEngine.r();
    }

    /**
     * 获取当前播放状态
     *
     * @return
     */
    public int getPlaybackState() {
        return videoEngine.p();
    }

    /**
     * 把引擎的总时长写入共享的播放状态，进度条按它换算百分比（准备完成前为0）
     */
    public void updateProgress() {
        viewModel.setBufferProgress(getDuration());
    }

    /**
     * 获取当前音频总时长
     *
     * @return
     */
    public int getDuration() {
        return videoEngine.n();
    }

    /**
     * 获取当前缓冲进度
     */
    public int getBufferedDuration() {
        return Math.abs(videoEngine.s());
    }

    /**
     * 获取当前播放的音频
     *
     * @return
     */
    public IAudioEntity getCurrentAudio() {
        IAudioEntity current = playlist.getCurrentEntity();
        return current;
    }

    /**
     * 获取当前视频总时当前
     */
    public int getVideoDuration() {
        return videoEngine.o();
    }

    /**
     * 调整播放进度
     *
     * @param timeMS 毫秒
     * @return
     */
    public boolean seekTo(int timeMS, h_2 mSeekCallback) {
        // The engine value n(), which getDuration reports, selects the branch. With n()=0 and
        // timeMS=0 the call only starts playback if it is not already running. With n()=60000 and
        // timeMS=60000 it seeks to the end, rebuilds the engine and notifies listeners with reason
        // "seek". With timeMS=30000 it just seeks.
        if (playlist.getEntities().isEmpty()) {
            return false;
        }
        IAudioEntity next = playlist.getCurrentEntity();
        if (next == null) {
            return false;
        } else if (videoEngine.n() == 0 && timeMS == 0) {
            if (!isPlaying()) {
                play();
            }
            return true;
        } else if (videoEngine.n() <= timeMS) {
            videoEngine.a(videoEngine.n(),mSeekCallback);
            recreateEngine();
            notifyComplete(next, "seek");
        } else {
            videoEngine.a(timeMS,mSeekCallback);
        }
        return true;
    }

    /**
     * 设置起始播放位置
     *
     * @param timeMS 毫秒
     */
    public void setStartTime(int timeMS) {
        videoEngine.c(timeMS);
    }


    /**
     * 调整播放速度
     *
     * @param speed 播放速度
     */
    public void setSpeed(float speed) {
        // A speed of 0 or below sends default params to the engine but leaves playbackParams
        // untouched, so getSpeed and later rebuilds still use the last positive speed, e.g. 1.5.
        if (speed <= 0) {
            videoEngine.a(new PlaybackParams());
        } else {
            playbackParams.setSpeed(speed);
            videoEngine.a(playbackParams);
        }
    }

    /**
     * 获取当前播放速度
     *
     * @return
     */
    public float getSpeed() {
        return playbackParams.getSpeed();
    }

    /**
     * 添加播放事件监听器
     *
     * @param listener 事件监听器
     */
    public void addPlaybackListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    /**
     * 移除播放事件监听器
     *
     * @param listener
     */
    public void removePlaybackListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    /**
     * 通知播放事件切换上一个
     *
     * @param current
     */
    public void notifySwitchLast(IAudioEntity current) {
        // Listeners are called in the order they were added; a listener added twice is called
        // twice.
        for (PlaybackListener listener : listeners) {
            listener.onSwitchLast(current);
        }
    }

    /**
     * 通知播放事件切换下一个
     *
     * @param current
     */
    public void notifySwitchNext(IAudioEntity current) {
        for (PlaybackListener listener : listeners) {
            listener.onSwitchNext(current);
        }
    }

    /**
     * 通知播放完成
     *
     * @param current
     */
    public void notifyComplete(IAudioEntity current,  String reason) {
        for (PlaybackListener listener : listeners) {
            listener.onComplete(current,reason);
        }
    }

    /**
     * 播放状态更新回调
     *
     * @param engine
     * @param playbackState
     */
    @Override
    public void a(i engine, int playbackState) {
        // Forwards every state change along with the item the playlist currently holds, so
        // listeners can tell which audio the state belongs to.
        for (PlaybackListener listener : listeners) {
            listener.onPlaybackStateChanged(playbackState, getCurrentAudio());
        }
    }

    /**
     * 加载状态更细回调
     *
     * @param engine
     * @param loadState
     */
    @Override
    public void b(i engine, int loadState) {
        AppLogger.debug(TAG, "onLoadStateChanged:" + loadState);
        for (PlaybackListener listener : listeners) {
            listener.onLoadStateChanged(loadState);
        }
    }

    /**
     * Empty callbacks exist only to satisfy the engine listener interface.
     */
    @Override
    public void c(i engine, int value) {

    }

    /**
     * 视频准备完成
     * */
    @Override
    public void b(i engine) {
        for (PlaybackListener listener : listeners) {
            listener.onPrepared();
        }
    }

    @Override
    public void a(i engine) {

    }

    @Override
    public void a(i engine, int value, int extra) {

    }

    /**
     * 播放完成
     * */
    @Override
    public void d(i engine) {
        // Uses reason "complete" so listeners can tell a natural end from the end reached by a
        // seek.
        notifyComplete(getCurrentAudio(),"complete");
    }

    /**
     * Retry chain: a main-URL error calls playEntity with usingMainUrl false, so a second error in
     * the same item takes the else branch, which shows a toast, logs a monitor event and rebuilds
     * the engine.
     */
    @Override
    public void a(com.ss.ttvideoengine.h.b error) {
        if (usingMainUrl) {
            playEntity(lastPlayEntity, false);
        } else {
            AppLogger.warn(TAG, "onError() :" + error);
            ViewUtils.showToast(context, context.getResources().getString(R.string.normal_error_tip));
            MonitorEventUtil.monitorStatusEventWithKey("play_fail_event", 2, "errorInfo", error.toString());
            // Clearing paused together with the rebuild makes the next play() reload the item
            // instead of resuming on an empty engine.
            paused = false;
            recreateEngine();
        }
    }

    /**
     * 播放资源数据
     */
    public void playEntity(ResourcePlayEntity resource, boolean usingMainUrl) {
        // Passes the token (when present) and the resource id to the engine before the URL, then
        // calls b(); the URL is the main one or the backup one according to the flag.
        if (resource == null) {
            return;
        }
        // The flag is stored before the engine is fed, so an error raised during loading already
        // sees the right value.
        this.usingMainUrl = usingMainUrl;
        if (!StringUtils.isEmpty(resource.token)) {
            videoEngine.c(resource.token);
        }
        videoEngine.a(resource.resourceId);
        if (usingMainUrl) {
            videoEngine.f(resource.playUrl);
        } else {
            videoEngine.f(resource.backupUrl);
        }
        videoEngine.b();
    }

    /**
     * Any call with a code resets paused and rebuilds the engine, in the same way as a final
     * playback error.
     */
    @Override
    public void b(int code) {
        paused = false;
        recreateEngine();
    }

    @Override
    public void d(i engine, int value) {

    }

    @Override
    public void c(i engine) {

    }

    /**
     * The playlist is created here and is needed by every playback method, so the player must be
     * constructed before any of them is used. The engine setup steps match those in
     * recreateEngine.
     */
    public AudioPlayer(Context context, int playerType) {
        this.context = context;
        this.playerType = playerType;
        videoEngine = new i(this.context, this.playerType);
        videoEngine.e("paid_learning_audio");
        setEngineListener(this);
        playlist = new AudioPlaylist();
    }

    @Nullable
    private MediaPlayer getBuyAudioMediaPlayer() {
        // MediaPlayer.create can return null, in which case the field stays null and a later call
        // tries again.
        if (buyMediaPlayer == null) {
            buyMediaPlayer = MediaPlayer.create(context, R.raw.audio_buy);
            if (buyMediaPlayer == null) {
                AppLogger.error(TAG,"getBuyAudioMediaPlayer(): MediaPlayer create fail, return null");
                return null;
            }
            buyMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Adding 0.5 before the division rounds the position, and anything above 95
                    // counts as a full listen: for a 30000 ms clip, position 29800 gives 99 and is
                    // reported as 100, while 28000 gives 93 and stays 93.
                    int percent = (int) (((float) mp.getCurrentPosition() + (float) 0.5) / mp.getDuration() * 100);
                    if (percent > 95) {
                        percent = 100;
                    }
                    trackerBuilder.setEventName("purchase_remind_audio_over")
                            .setPageType(ActivityStack.getTopActivity() instanceof AudioDetailActivity ? "audio_detail" : "audio_bar")
                            .setDuration(mp.getDuration())
                            .setPercent(percent)
                            .build();

                    // Posts IntEvent(2) on the message bus after tracking, so subscribers can
                    // react to the end of the clip.
                    BusProvider.post(new IntEvent(2));
                }
            });
        }
        return buyMediaPlayer;
    }

    public void playBuyAudio() {
        MediaPlayer mediaPlayer = getBuyAudioMediaPlayer();
        if (mediaPlayer != null) {
            // A clip that is already playing is left alone, so repeated calls do not restart it.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * Safe to call repeatedly; releasing also drops the completion listener together with the
     * instance.
     */
    public void releasePlayer() {
        if (buyMediaPlayer == null) {
            return;
        }
        buyMediaPlayer.release();
        buyMediaPlayer = null;
    }
}
