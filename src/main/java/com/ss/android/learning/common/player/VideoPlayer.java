/*
 * Plays a paid-learning video on the engine superclass i, acting as its own listener l.
 * playResource fetches a ResourcePlayEntity from ResourceDataManager and passes it to playEntity,
 * which prefers the main URL and uses the backup only when the main one is empty; the error
 * callback a(h.b) then falls back to the backup once. The overrides b() and f() bracket event-bus
 * registration, so onPlayStateChange only sees events in between. usingMainUrl and playEntity are
 * the state these paths share.
 */
package com.ss.android.learning.common.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.article.common.utility.StringUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.MessageInfoEvent;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourcePlayEntity;
import com.ss.android.learning.utils.PlayRecordTipHelper;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.ss.ttvideoengine.i;
import com.ss.ttvideoengine.l;

import io.reactivex.functions.Consumer;

public class VideoPlayer extends i implements l {

    /**
     * True only after playEntity chose the main URL; the error callback retries with the backup
     * only while it is set.
     */
    private boolean usingMainUrl = false;
    /**
     * Last fetched entity with a non-empty main URL; backup-only entities are played but not
     * stored here.
     */
    private ResourcePlayEntity playEntity = new ResourcePlayEntity();
    /**
     * Handed to the engine in the constructor and kept in step with the source set through
     * a(String).
     */
    private PlayerConfig playerConfig = new PlayerConfig();
    private Context context;

    private VideoPlayer(Context context, int apiver) {
        super(context, apiver);
        // the cast picks the listener overload over the engine one
        a((l) this);
        a(playerConfig);
        this.context = context;
        a(4, 0);
        e("paid_learning_video");
    }

    public static VideoPlayer newInstance() {
        return new VideoPlayer(LearningApplication.initVersionAndChannel(), 0);
    }

    @Override
    public void b() {
        // Before delegating, pauses the object resolveChannel() returns when there is one,
        // registers for bus events and marks the play record.
        if (LearningApplication.resolveChannel() != null) {
            LearningApplication.resolveChannel().pause();
        }
        BusProvider.register(this);
        PlayRecordTipHelper.markPlayRecord();
        super.b();
    }

    public void playResource(String resourceId, String startTime) {
        if (LearningApplication.resolveChannel() != null) {
            LearningApplication.resolveChannel().pause();
        }

        ResourceDataManager dataManager = ServiceManager.getService(ResourceDataManager.class);
        dataManager.getResourcePlayUrl(resourceId, startTime, ResourceDataManager.RESOURCE_VIDEO)
                .subscribe(new Consumer<ResourcePlayEntity>() {
                    @Override
                    public void accept(ResourcePlayEntity entity) throws Exception {
                        boolean mainUrlNull = TextUtils.isEmpty(entity.playUrl);
                        boolean backUpUrlNull = TextUtils.isEmpty(entity.backupUrl);
                        // Example: an empty playUrl with a set backupUrl logs a warning and calls
                        // playEntity(entity, false), leaving the stored field unchanged; both
                        // empty shows the error toast and plays nothing.
                        if (mainUrlNull && backUpUrlNull) {
                            ViewUtils.showToast(context, context.getResources().getString(R.string.normal_error_tip));
                            AppLogger.warn("VideoPlayer", "playResource(): mainUrl and backupUrl are null");
                            return;
                        }
                        if (!mainUrlNull) {
                            playEntity = entity;
                        } else {
                            AppLogger.warn("VideoPlayer", "playResource(): mainUrl is null");

                        }
                        playEntity(entity, !mainUrlNull);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        AppLogger.warnWithThrowable("VideoPlayer", "playResource(): ", throwable);
                    }
                });
    }

    @Override
    public void a(String source) {
        // Recorded before super.a so playerConfig carries the same source the engine receives.
        playerConfig.setSource(source);
        super.a(source);
    }

    @Override
    public void a(i engine) {
    }

    @Override
    public void a(i engine, int code) {
        Log.e("VideoPlayer", "" + code);
    }

    @Override
    public void b(i engine, int code) {
        Log.e("VideoPlayer", "" + code);
    }

    @Override
    public void b(i engine) {
        Log.e("VideoPlayer", "onPrepared");
    }


    @Override
    public void c(i engine) {

    }

    @Override
    public void d(i engine) {

    }

    @Override
    public void b(int value) {

    }

    @Override
    public void a(com.ss.ttvideoengine.h.b error) {
        // Retries once: playEntity(..., false) clears usingMainUrl, so a failure on the backup
        // stops here. It replays the stored field, not an entity passed to playEntity directly.
        if (usingMainUrl) {
            playEntity(playEntity, false);
        }
    }

    /**
     * The parameter shadows the field, so the stored playEntity is never written here; a null
     * entity returns before usingMainUrl changes.
     */
    public void playEntity(ResourcePlayEntity playEntity, boolean usingMainUrl) {
        if (playEntity == null) {
            return;
        }
        this.usingMainUrl = usingMainUrl;
        if (!StringUtils.isEmpty(playEntity.token)) {
            c(playEntity.token);
        }
        if (usingMainUrl) {
            f(playEntity.playUrl);
        } else {
            f(playEntity.backupUrl);
        }
        b();
    }

    @Override
    public void c(i engine, int value) {

    }

    @Override
    public void a(i engine, int value, int extra) {

    }

    @Override
    public void d(i engine, int value) {

    }

    public boolean isUsingMainUrl() {
        return usingMainUrl;
    }

    public ResourcePlayEntity getPlayEntity() {
        return playEntity;
    }

    public int getRemainingTime() {
        return n() - r();
    }

    @Override
    public void f() {
        // Unregisters before super.f(), undoing the registration made in b().
        BusProvider.unregister(this);
        super.f();
    }

    @Subscriber
    public void onPlayStateChange(MessageInfoEvent event) {
        // Reacts only to event code 1, and only when p() returns 1.
        if (event.getCode() == 1) {
            if (p() == 1) {
                k();
            }
        }
    }
}
