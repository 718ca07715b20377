/*
 * Reads and writes cached course and course item rows through DAOs that DBManager provides for a
 * stored Context. register installs a factory with ServiceManager that builds an instance from a
 * weakly held context when the service is requested. Both the factory and each instance hold the
 * Context only weakly. As a result, each DAO lookup goes through DBManager.inst with whatever
 * mContext.get() returns at that moment, which can be null once the context is collected.
 */
package com.ss.android.learning.models.course;

import android.content.Context;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.news.common.service.manager.PickUpClickListener;
import com.ss.android.learning.dao.CourseInfoEntityDao;
import com.ss.android.learning.dao.CourseItemInfoEntityDao;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

import java.lang.ref.WeakReference;
import java.util.List;

public class LocalCourseDataManager {

    private WeakReference<Context> mContext;

    public LocalCourseDataManager(Context context) {
        mContext = new WeakReference<>(context);
    }

    public static void register(Context context) {
        final WeakReference<Context> weakContext = new WeakReference<Context>(context);
        ServiceManager.registerService(LocalCourseDataManager.class,
                new PickUpClickListener<LocalCourseDataManager>() {
                    @Override
                    public LocalCourseDataManager create() {
                        // weakContext.get() returns null if the Context was collected before the
                        // service is created, and the instance is still built.
                        return new LocalCourseDataManager(weakContext.get());
                    }
                });
    }

    public CourseInfoEntityDao getCourseDao() {
        return DBManager.inst(mContext.get()).getDaoSession().getCourseInfoEntityDao();
    }

    /**
     * unique() yields null when no row has this course id and throws when more than one row does.
     */
    public CourseInfoEntity getCourse(String id) {
        return getCourseDao().queryBuilder()
                .where(CourseInfoEntityDao.Properties.CourseId.eq(id))
                .unique();
    }

    public CourseItemInfoEntityDao getItemDao() {
        return DBManager.inst(mContext.get()).getDaoSession().getCourseItemInfoEntityDao();
    }

    /**
     * Same lookup as getCourse, keyed on the item id column of the item table.
     */
    public CourseItemInfoEntity getItem(String id) {
        return getItemDao().queryBuilder()
                .where(CourseItemInfoEntityDao.Properties.ItemId.eq(id))
                .unique();
    }

    public void addItems(final List<CourseItemInfoEntity> items) {
        // A null or empty list returns before any database or transaction is opened.
        if (items == null || items.isEmpty()) return;
        // runInTx runs all inserts in one transaction. Because of insertOrReplace, an item whose
        // key already exists overwrites the stored row, and when the list holds duplicates the
        // last one wins.
        DBManager.inst(mContext.get()).getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < items.size(); i++) {
                    CourseItemInfoEntity item = items.get(i);
                    getItemDao().insertOrReplace(item);
                }
            }
        });
    }
}
