/*
 * Reads and changes download records in the local greenDAO database and starts new downloads. The
 * lookups by course or resource id ask AccountDataManager for the current user and keep only rows
 * whose user id is null or equals that user, so rows of other accounts stay hidden, whereas
 * getDownloading matches one given user id exactly. download fetches item details from
 * CourseDataManager, saves the course and the item through LocalCourseDataManager, and only after
 * that hands the item to DownloadQueueDataManager. The Context is held weakly and resolved again
 * on every database access.
 */
package com.ss.android.learning.models.download;

import android.content.Context;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.learning.R;
import com.ss.android.learning.dao.CourseInfoEntityDao;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.dao.DownloadInfoEntityDao;
import com.ss.android.learning.helpers.QueryHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.LocalCourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.utils.ViewUtils;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DownloadDataManager {
    /**
     * Patch slot consulted by the PatchProxy check at the top of each method; the anonymous
     * callbacks below carry their own slots of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak reference, so this manager does not keep the Context alive; each database access calls
     * get(), which returns null once the Context has been collected.
     */
    protected WeakReference<Context> mContext;

    public DownloadDataManager(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * Fetches the download DAO from the shared DBManager session on every call instead of keeping
     * it in a field.
     */
    public DownloadInfoEntityDao getDao() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7770, new Class[0], DownloadInfoEntityDao.class)) {
            return (DownloadInfoEntityDao) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7770, new Class[0], DownloadInfoEntityDao.class);
        }
        return DBManager.inst(mContext.get()).getDaoSession().getDownloadInfoEntityDao();
    }

    /**
     * Looks up a single course row by id; greenDAO's unique() returns null when nothing matches
     * and throws when more than one row matches.
     */
    public CourseInfoEntity getCourseInfo(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 7771, new Class[]{String.class}, CourseInfoEntity.class)) {
            return (CourseInfoEntity) PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 7771, new Class[]{String.class}, CourseInfoEntity.class);
        }
        return DBManager.inst(this.mContext.get()).getDaoSession().getCourseInfoEntityDao().queryBuilder().where(CourseInfoEntityDao.Properties.CourseId.eq(courseId)).unique();
    }

    public List<DownloadInfoEntity> getDownloadItemByCourseId(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 7772, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 7772, new Class[]{String.class}, List.class);
        }
        // The Integer cast makes the literal fit the varargs overload, so the query runs with a
        // one-element status array holding 8, the same status getSuccessDownloadInfo filters on.
        return getDownloadItemByCourseId(courseId, (Integer) 8);
    }

    /**
     * ANDs three conditions: the status is among the given values, the row passes the user filter,
     * and the course id matches. Example: signed in as user 5, rows with user id 5 or null pass
     * and rows of user 7 do not; the result then comes back sorted ascending by score.
     */
    public List<DownloadInfoEntity> getDownloadItemByCourseId(String courseId, Integer... statuses) {
        WhereCondition userIdCondition;
        if (PatchProxy.isSupport(new Object[]{courseId, statuses}, this, changeQuickRedirect, false, 7773, new Class[]{String.class, Integer[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{courseId, statuses}, this, changeQuickRedirect, false, 7773, new Class[]{String.class, Integer[].class}, List.class);
        }
        UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        if (currentUser == null) {
            // With nobody signed in, this repeats the isNull test, so the OR below reduces to a
            // single check that the user id is null.
            userIdCondition = DownloadInfoEntityDao.Properties.UserId.isNull();
        } else {
            userIdCondition = DownloadInfoEntityDao.Properties.UserId.eq(Long.valueOf(currentUser.id));
        }
        // entries without a user or belonging to the current user
        List<DownloadInfoEntity> list = getDao().queryBuilder().where(DownloadInfoEntityDao.Properties.DownloadStatus.in((Object[]) statuses)).whereOr(DownloadInfoEntityDao.Properties.UserId.isNull(), userIdCondition).where(DownloadInfoEntityDao.Properties.CourseId.eq(courseId)).list();
        // Sorting happens in memory after the query, so the order in which the database returns
        // the rows has no effect on the result.
        sortByCreateTime(list, false);
        return list;
    }

    /**
     * Sorts the list in place by each entry's score; desc reverses the order, but the only caller
     * here passes false.
     */
    private void sortByCreateTime(List<DownloadInfoEntity> list, boolean desc) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(desc ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7774, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(desc ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7774, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Collections.sort(list, new Comparator<DownloadInfoEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(DownloadInfoEntity first, DownloadInfoEntity second) {
                if (PatchProxy.isSupport(new Object[]{first, second}, this, changeQuickRedirect, false, 7780, new Class[]{DownloadInfoEntity.class, DownloadInfoEntity.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, changeQuickRedirect, false, 7780, new Class[]{DownloadInfoEntity.class, DownloadInfoEntity.class}, Integer.TYPE)).intValue();
                }
                Long score = first.getScore();
                Long score2 = second.getScore();
                // Null scores compare as equal to each other and sort before any non-null score.
                if (score == null || score2 == null) {
                    return score == null ? (score2 == null ? 0 : -1) : 1;
                }
                // Both scores are scaled by 1000 before being wrapped in Date, so the ordering
                // follows the raw score values. Example: first 100 and second 250 give -1 in
                // ascending order, placing 100 first.
                Date date = new Date(score.longValue() * 1000);
                Date date2 = new Date(score2.longValue() * 1000);
                // Equal times compare as equal in either order.
                if (date.equals(date2)) {
                    return 0;
                }
                // In descending order the later time goes first: with the same scores 100 and 250,
                // before() is true, the method returns 1, and the earlier entry moves back.
                if (desc) {
                    if (date.before(date2)) {
                        return 1;
                    }
                    return -1;
                } else if (date.after(date2)) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Deletes every download row whose item id is in the list, for any user, directly in SQL.
     * Entities that were already loaded stay in the DAO's identity scope; getDownloading clears
     * that scope with detachAll before it queries.
     */
    public void deleteByItemIds(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 7775, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 7775, new Class[]{List.class}, Void.TYPE);
        } else {
            getDao().queryBuilder().where(DownloadInfoEntityDao.Properties.ItemId.in(list)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    public List<DownloadInfoEntity> getDownloading(Long userId) {
        if (PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, 7776, new Class[]{Long.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{userId}, this, changeQuickRedirect, false, 7776, new Class[]{Long.class}, List.class);
        }
        // Clears cached entities so the query below builds fresh objects from the current rows
        // instead of returning instances loaded earlier.
        getDao().detachAll();
        QueryBuilder<DownloadInfoEntity> builder = getDao().queryBuilder().where(DownloadInfoEntityDao.Properties.DownloadStatus.in((Object) 2, (Object) 1, (Object) 4, (Object) 16));
        // Unlike the lookups by course or resource id, the user filter here is exact: a null
        // userId matches only rows without a user, and a given id does not also pull in rows
        // without a user.
        if (userId != null) {
            builder = builder.where(DownloadInfoEntityDao.Properties.UserId.eq(userId));
        } else {
            builder = builder.where(DownloadInfoEntityDao.Properties.UserId.isNull());
        }
        return builder.list();
    }

    /**
     * Returns null for a null or empty id without touching the database; otherwise it looks for a
     * row with status 8, the given resource id, and the same user filter as
     * getDownloadItemByCourseId.
     */
    public DownloadInfoEntity getSuccessDownloadInfo(String resourceId) {
        WhereCondition userIdCondition;
        if (PatchProxy.isSupport(new Object[]{resourceId}, this, changeQuickRedirect, false, 7777, new Class[]{String.class}, DownloadInfoEntity.class)) {
            return (DownloadInfoEntity) PatchProxy.accessDispatch(new Object[]{resourceId}, this, changeQuickRedirect, false, 7777, new Class[]{String.class}, DownloadInfoEntity.class);
        } else if (StringUtils.isEmpty(resourceId)) {
            return null;
        } else {
            UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
            if (currentUser == null) {
                userIdCondition = DownloadInfoEntityDao.Properties.UserId.isNull();
            } else {
                userIdCondition = DownloadInfoEntityDao.Properties.UserId.eq(Long.valueOf(currentUser.id));
            }
            // Several rows can match, such as one with the user's id and one with no user, and
            // queryFirst returns just one of them.
            return QueryHelper.queryFirst(getDao().queryBuilder().where(DownloadInfoEntityDao.Properties.DownloadStatus.eq((Object) 8)).whereOr(DownloadInfoEntityDao.Properties.UserId.isNull(), userIdCondition).where(DownloadInfoEntityDao.Properties.ResourceId.eq(resourceId)));
        }
    }

    /**
     * Same lookup as getSuccessDownloadInfo but with no status condition, so a row in any download
     * state can be returned.
     */
    public DownloadInfoEntity getDownloadInfo(String resourceId) {
        WhereCondition userIdCondition;
        if (PatchProxy.isSupport(new Object[]{resourceId}, this, changeQuickRedirect, false, 7778, new Class[]{String.class}, DownloadInfoEntity.class)) {
            return (DownloadInfoEntity) PatchProxy.accessDispatch(new Object[]{resourceId}, this, changeQuickRedirect, false, 7778, new Class[]{String.class}, DownloadInfoEntity.class);
        } else if (StringUtils.isEmpty(resourceId)) {
            return null;
        } else {
            UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
            if (currentUser == null) {
                userIdCondition = DownloadInfoEntityDao.Properties.UserId.isNull();
            } else {
                userIdCondition = DownloadInfoEntityDao.Properties.UserId.eq(Long.valueOf(currentUser.id));
            }
            return QueryHelper.queryFirst(getDao().queryBuilder().whereOr(DownloadInfoEntityDao.Properties.UserId.isNull(), userIdCondition).where(DownloadInfoEntityDao.Properties.ResourceId.eq(resourceId)));
        }
    }

    /**
     * Work goes on inside the subscribe callbacks, and when they run depends on the stream
     * returned by getCourseItemInfo; if CourseDataManager is not registered, nothing happens at
     * all.
     */
    public void download(final String itemId) {
        if (PatchProxy.isSupport(new Object[]{itemId}, this, changeQuickRedirect, false, 7779, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemId}, this, changeQuickRedirect, false, 7779, new Class[]{String.class}, Void.TYPE);
            return;
        }
        final CourseDataManager courseDataManager = ServiceManager.getService(CourseDataManager.class);
        if (courseDataManager != null) {
            courseDataManager.getCourseItemInfo(itemId, null, new ValueHolder<>()).subscribe(new Consumer<CourseItemInfoEntity>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(CourseItemInfoEntity courseItemInfoEntity) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{courseItemInfoEntity}, this, changeQuickRedirect, false, 7781, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{courseItemInfoEntity}, this, changeQuickRedirect, false, 7781, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
                    } else if (courseItemInfoEntity != null) {
                        // The course is stored first and the item is added after it, so local
                        // course data exists before the queue receives the entry; if
                        // LocalCourseDataManager or its DAO is missing, nothing is stored or
                        // queued.
                        CourseInfoEntity courseInfoEntity = courseItemInfoEntity.getContent();
                        LocalCourseDataManager localCourseDataManager = ServiceManager.getService(LocalCourseDataManager.class);
                        if (localCourseDataManager != null && localCourseDataManager.getCourseDao() != null) {
                            localCourseDataManager.getCourseDao().insertOrReplace(courseInfoEntity);
                            List<CourseItemInfoEntity> items = new ArrayList<>();
                            items.add(courseItemInfoEntity);
                            localCourseDataManager.addItems(items);
                            DownloadQueueDataManager downloadQueueDataManager = ServiceManager.getService(DownloadQueueDataManager.class);
                            if (downloadQueueDataManager != null) {
                                // The queue entry combines the item id passed in, the course id
                                // from the fetched course, and the resource id and file size of
                                // the fetched item.
                                downloadQueueDataManager.enqueue(itemId, courseInfoEntity.getCourseId(), courseItemInfoEntity.getResourceId(), courseItemInfoEntity.getFileSize());
                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7782, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7782, new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // On any error the user sees a toast built from the placeholder_empty string,
                    // and the item is neither stored nor queued.
                    ViewUtils.showToast(DownloadDataManager.this.mContext.get(), DownloadDataManager.this.mContext.get().getResources().getString(R.string.placeholder_empty));
                }
            });
        }
    }
}
