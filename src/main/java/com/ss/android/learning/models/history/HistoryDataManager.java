/*
 * Keeps per-user course history in three database tables: which course tab was visited, which item
 * was watched and when, and the content order chosen for a course. Every lookup filters by the
 * current account id, or by DEFAULT_USER_ID when nobody is signed in, and every insert stamps that
 * id, so each account sees only its own rows. Each DAO is fetched fresh from the DBManager session
 * through the weakly held context. The constructor also subscribes to the audio service, so
 * switching to the next or previous track records a watch entry through setLastWatchItem.
 */
package com.ss.android.learning.models.history;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceCreator;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.audio.listeners.AudioPlaybackListeners;
import com.ss.android.learning.dao.CourseOrderHistoryEntityDao;
import com.ss.android.learning.dao.CourseTabHistoryEntityDao;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.dao.WatchHistoryEntityDao;
import com.ss.android.learning.helpers.QueryHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.history.entities.CourseOrderHistoryEntity;
import com.ss.android.learning.models.history.entities.CourseTabHistoryEntity;
import com.ss.android.learning.models.history.entities.WatchHistoryEntity;
import com.ss.android.learning.utils.DateUtils;

import java.lang.ref.WeakReference;

public class HistoryDataManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Evaluates to "0"; rows written while signed out are stored and looked up under this id.
     */
    public static final String DEFAULT_USER_ID = Long.toString(0);
    /**
     * Held weakly so this manager does not pin the Context; each DAO getter dereferences it at
     * call time.
     */
    private WeakReference<Context> mContext;
    /**
     * Kept as a field so the same listener instance that was added can later be passed to
     * removeListener.
     */
    private AudioPlaybackListeners.PlaybackListener mCallback;

    /**
     * Registers a factory rather than an instance; the context is captured weakly, so if it has
     * been collected before create() runs, the manager is built with a null context.
     */
    public static void register(Context context) {
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the body below is skipped; most methods below begin with the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 7944, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 7944, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        final WeakReference<Context> weakContext = new WeakReference<>(context);
        ServiceManager.registerService(HistoryDataManager.class, new ServiceCreator<HistoryDataManager>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public HistoryDataManager create() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7964, new Class[0], HistoryDataManager.class)) {
                    return (HistoryDataManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7964, new Class[0], HistoryDataManager.class);
                }
                return new HistoryDataManager(weakContext.get());
            }
        });
    }

    public HistoryDataManager(Context context) {
        mContext = new WeakReference<>(context);
        // Weak reference so the audio service listener does not keep this manager alive
        final WeakReference<HistoryDataManager> self = new WeakReference<>(this);
        // Only the two track-switch callbacks do anything. The other callbacks are empty, so plain
        // playback, completion and seeking write no history.
        mCallback = new AudioPlaybackListeners.PlaybackListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrepared() {

            }

            @Override
            public void onPlaybackStateChanged(int state, IAudioEntity newAudio) {

            }

            @Override
            public void onComplete(IAudioEntity entity, String completeResult) {

            }

            @Override
            public void onSwitchNext(@Nullable IAudioEntity newAudio) {
                if (PatchProxy.isSupport(new Object[]{newAudio}, this, changeQuickRedirect, false, 7962, new Class[]{IAudioEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{newAudio}, this, changeQuickRedirect, false, 7962, new Class[]{IAudioEntity.class}, Void.TYPE);
                    return;
                }
                // Skips null tracks, and skips the event once this manager has been collected,
                // since the listener reaches it only through the weak reference.
                if (newAudio != null && self.get() != null) {
                    // Both switch directions record the new track's course and item with watch
                    // type 1, refreshing its timestamp or creating the row.
                    self.get().setLastWatchItem(newAudio.getCourseId(), newAudio.getItemId(), 1);
                }
            }

            @Override
            public void onSwitchLast(@Nullable IAudioEntity newAudio) {
                if (PatchProxy.isSupport(new Object[]{newAudio}, this, changeQuickRedirect, false, 7963, new Class[]{IAudioEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{newAudio}, this, changeQuickRedirect, false, 7963, new Class[]{IAudioEntity.class}, Void.TYPE);
                    return;
                }
                if (newAudio != null && self.get() != null) {
                    self.get().setLastWatchItem(newAudio.getCourseId(), newAudio.getItemId(), 1);
                }
            }

            public void onSwitchForwardTime(int forwardTime) {

            }

            @Override
            public void onLoadStateChanged(int state) {

            }
        };
        // Must run after mCallback is assigned, because registerCallback hands that field to the
        // service.
        registerCallback();
    }

    private void registerCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7945, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7945, new Class[0], Void.TYPE);
            return;
        }
        // If no audio service is available yet, nothing is subscribed and track switches are never
        // recorded for this instance; the constructor does not retry.
        final AudioService service = LearningApplication.resolveChannel();
        if (service != null) {
            service.addListener(mCallback);
        }

    }

    private void unregisterCallback() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7946, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7946, new Class[0], Void.TYPE);
            return;
        }
        final AudioService service = LearningApplication.resolveChannel();
        if (service != null) {
            service.removeListener(mCallback);
        }
    }

    public CourseTabHistoryEntityDao getTabHistoryDao() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7947, new Class[0], CourseTabHistoryEntityDao.class)) {
            return (CourseTabHistoryEntityDao) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7947, new Class[0], CourseTabHistoryEntityDao.class);
        }
        return DBManager.inst(mContext.get())
                .getDaoSession()
                .getCourseTabHistoryEntityDao();
    }

    public WatchHistoryEntityDao getWatchHistoryDao() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7948, new Class[0], WatchHistoryEntityDao.class)) {
            return (WatchHistoryEntityDao) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7948, new Class[0], WatchHistoryEntityDao.class);
        }
        return DBManager.inst(mContext.get())
                .getDaoSession()
                .getWatchHistoryEntityDao();
    }

    public CourseOrderHistoryEntityDao getOrderHistoryDao() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7949, new Class[0], CourseOrderHistoryEntityDao.class)) {
            return (CourseOrderHistoryEntityDao) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7949, new Class[0], CourseOrderHistoryEntityDao.class);
        }
        return DBManager.inst(mContext.get())
                .getDaoSession()
                .getCourseOrderHistoryEntityDao();
    }

    private String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7950, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7950, new Class[0], String.class);
        }
        // The account is read on every call, so a sign-in or sign-out between calls changes which
        // rows later queries see.
        UserEntity userEntity = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        return userEntity != null ? Long.toString(userEntity.id) : DEFAULT_USER_ID;
    }

    public CourseTabHistoryEntity findCourseTabHistory(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 7951, new Class[]{String.class}, CourseTabHistoryEntity.class)) {
            return (CourseTabHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 7951, new Class[]{String.class}, CourseTabHistoryEntity.class);
        }
        // Matches on course id and current user id only, so one tab-history row per course per
        // user is expected; callers decide between add and update based on a null result.
        return QueryHelper.queryFirst(getTabHistoryDao().queryBuilder()
                .where(CourseTabHistoryEntityDao.Properties.CourseId.eq(courseId))
                .where(CourseTabHistoryEntityDao.Properties.UserId.eq(getUserId()))
        );
    }

    public void addCourseTabHistory(CourseTabHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7952, new Class[]{CourseTabHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7952, new Class[]{CourseTabHistoryEntity.class}, Void.TYPE);
            return;
        }
        // Overwrites any user id already on the entity with the current account's before
        // inserting.
        entity.setUserId(getUserId());
        getTabHistoryDao().insert(entity);
    }

    public void updateCourseTabHistory(CourseTabHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7953, new Class[]{CourseTabHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7953, new Class[]{CourseTabHistoryEntity.class}, Void.TYPE);
            return;
        }
        // Unlike the add path, the user id is not reassigned here; the entity is written back
        // exactly as passed.
        getTabHistoryDao().update(entity);
    }

    /**
     * Upsert keyed on course, item, watch type and current user. For example, if item A was last
     * touched at time 100 and item B at 200, calling this again for A rewrites A's time to now, so
     * getLastWatchHistory then returns A.
     */
    public void setLastWatchItem(String courseId, String itemId, int watchType) {
        if (PatchProxy.isSupport(new Object[]{courseId, itemId, watchType}, this, changeQuickRedirect, false, 7954, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, itemId, watchType}, this, changeQuickRedirect, false, 7954, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Returns the newest matching row when there are duplicates, so only that row's timestamp
        // is refreshed.
        WatchHistoryEntity entity = findWatchHistory(courseId, itemId, watchType);
        if (entity != null) {
            updateWatchHistory(entity);
        } else {
            entity = new WatchHistoryEntity();
            entity.setCourseId(courseId);
            entity.setItemId(itemId);
            entity.setWatchType(watchType);
            addWatchHistory(entity);
        }
    }

    public void addWatchHistory(WatchHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7955, new Class[]{WatchHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7955, new Class[]{WatchHistoryEntity.class}, Void.TYPE);
            return;
        }
        // The watch time is always the moment of insertion, not a value supplied by the caller.
        entity.setWatchTime(DateUtils.currentTimeMillis());
        entity.setUserId(getUserId());
        getWatchHistoryDao().insert(entity);
    }

    public void updateWatchHistory(WatchHistoryEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7956, new Class[]{WatchHistoryEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7956, new Class[]{WatchHistoryEntity.class}, Void.TYPE);
            return;
        }
        // Refreshing the time is what moves this row to the top of getLastWatchHistory's
        // descending order; the user id is also reset to the current account.
        entity.setWatchTime(DateUtils.currentTimeMillis());
        entity.setUserId(getUserId());
        getWatchHistoryDao().update(entity);
    }

    public WatchHistoryEntity getLastWatchHistory(String courseId, int watchType) {
        if (PatchProxy.isSupport(new Object[]{courseId, watchType}, this, changeQuickRedirect, false, 7957, new Class[]{String.class, Integer.TYPE}, WatchHistoryEntity.class)) {
            return (WatchHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId, watchType}, this, changeQuickRedirect, false, 7957, new Class[]{String.class, Integer.TYPE}, WatchHistoryEntity.class);
        }
        // Newest WatchTime first across all items of the course for this user and type, so the
        // first row is the most recently watched item.
        return QueryHelper.queryFirst(getWatchHistoryDao().queryBuilder()
                .where(WatchHistoryEntityDao.Properties.CourseId.eq(courseId))
                .where(WatchHistoryEntityDao.Properties.UserId.eq(getUserId()))
                .where(WatchHistoryEntityDao.Properties.WatchType.eq(watchType))
                .orderDesc(WatchHistoryEntityDao.Properties.WatchTime));
    }

    public WatchHistoryEntity findWatchHistory(String courseId, String itemId, int watchType) {
        if (PatchProxy.isSupport(new Object[]{courseId, itemId, watchType}, this, changeQuickRedirect, false, 7958, new Class[]{String.class, String.class, Integer.TYPE}, WatchHistoryEntity.class)) {
            return (WatchHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId, itemId, watchType}, this, changeQuickRedirect, false, 7958, new Class[]{String.class, String.class, Integer.TYPE}, WatchHistoryEntity.class);
        }
        // Same descending order as getLastWatchHistory, so if duplicate rows exist for one item,
        // the most recent one is returned.
        return QueryHelper.queryFirst(getWatchHistoryDao().queryBuilder()
                .where(WatchHistoryEntityDao.Properties.CourseId.eq(courseId))
                .where(WatchHistoryEntityDao.Properties.WatchType.eq(watchType))
                .where(WatchHistoryEntityDao.Properties.ItemId.eq(itemId))
                .where(WatchHistoryEntityDao.Properties.UserId.eq(getUserId()))
                .orderDesc(WatchHistoryEntityDao.Properties.WatchTime)
        );
    }

    @Nullable
    public CourseOrderHistoryEntity getOrderHistoryEntity(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 7959, new Class[]{String.class}, CourseOrderHistoryEntity.class)) {
            return (CourseOrderHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 7959, new Class[]{String.class}, CourseOrderHistoryEntity.class);
        }
        // One row per course per user holds every order setting; both setCourseOrderHistory
        // overloads read and write through it.
        return QueryHelper.queryFirst(getOrderHistoryDao().queryBuilder()
                .where(CourseOrderHistoryEntityDao.Properties.CourseId.eq(courseId))
                .where(CourseOrderHistoryEntityDao.Properties.UserId.eq(getUserId()))
        );
    }

    /**
     * Sets the audio, video and article orders together; on update, contentsOrder is left
     * untouched, and on insert it keeps the entity's default.
     */
    public void setCourseOrderHistory(String courseId, int audioOrder, int videoOrder, int articleOrder) {
        if (PatchProxy.isSupport(new Object[]{courseId, new Integer(audioOrder), new Integer(videoOrder), new Integer(articleOrder)}, this, changeQuickRedirect, false, 7960, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, new Integer(audioOrder), new Integer(videoOrder), new Integer(articleOrder)}, this, changeQuickRedirect, false, 7960, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        CourseOrderHistoryEntity entity = getOrderHistoryEntity(courseId);
        if (entity == null) {
            entity = new CourseOrderHistoryEntity();
            entity.setAudioOrder(audioOrder);
            entity.setVideoOrder(videoOrder);
            entity.setArticleOrder(articleOrder);
            entity.setCourseId(courseId);
            // Only the insert path stamps the user id; an existing row already matched the current
            // user in the lookup.
            entity.setUserId(getUserId());
            getOrderHistoryDao().insert(entity);
        } else {
            entity.setAudioOrder(audioOrder);
            entity.setVideoOrder(videoOrder);
            entity.setArticleOrder(articleOrder);
            getOrderHistoryDao().update(entity);
        }
    }

    /**
     * Sets only contentsOrder; the audio, video and article orders keep their stored values on
     * update and the entity defaults on insert, so the two overloads can share one row without
     * clobbering each other.
     */
    public void setCourseOrderHistory(String courseId, int orderId) {
        if (PatchProxy.isSupport(new Object[]{courseId, new Integer(orderId)}, this, changeQuickRedirect, false, 7961, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, new Integer(orderId)}, this, changeQuickRedirect, false, 7961, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        CourseOrderHistoryEntity entity = getOrderHistoryEntity(courseId);
        if (entity == null) {
            entity = new CourseOrderHistoryEntity();
            entity.setCourseId(courseId);
            entity.setUserId(getUserId());
            entity.setContentsOrder(orderId);
            getOrderHistoryDao().insert(entity);
        } else {
            entity.setContentsOrder(orderId);
            getOrderHistoryDao().update(entity);
        }
    }
}
