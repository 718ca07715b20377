/*
 * Holds one DAO per entity type, all sharing one database and one identity-scope policy. The
 * constructor clones each config from the master's map, sets its scope, builds the DAO on that
 * clone and registers it under its entity class. The base session can then route generic calls by
 * entity type and list every DAO. clear empties the cached entities kept in the cloned configs,
 * and the getters hand out the DAOs built once in the constructor.
 */
package com.ss.android.learning.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.history.entities.CourseOrderHistoryEntity;
import com.ss.android.learning.models.history.entities.CourseTabHistoryEntity;
import com.ss.android.learning.models.history.entities.WatchHistoryEntity;
import com.ss.android.learning.models.resource.entities.ResourceEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Per-session copies: cloning keeps this session's identity scope apart from the master's map
     * and from other sessions made by the same master, and clear works only on these copies.
     */
    private final DaoConfig purchaseItemInfoEntityDaoConfig;
    private final DaoConfig courseItemInfoEntityDaoConfig;
    private final DaoConfig courseInfoEntityDaoConfig;
    private final DaoConfig downloadInfoEntityDaoConfig;
    private final DaoConfig watchHistoryEntityDaoConfig;
    private final DaoConfig courseOrderHistoryEntityDaoConfig;
    private final DaoConfig courseTabHistoryEntityDaoConfig;
    private final DaoConfig resourceEntityDaoConfig;

    /**
     * Built once in the constructor and never replaced, so each DAO stays bound to this session
     * and its config clone.
     */
    private final PurchaseItemInfoEntityDao purchaseItemInfoEntityDao;
    private final CourseItemInfoEntityDao courseItemInfoEntityDao;
    private final CourseInfoEntityDao courseInfoEntityDao;
    private final DownloadInfoEntityDao downloadInfoEntityDao;
    private final WatchHistoryEntityDao watchHistoryEntityDao;
    private final CourseOrderHistoryEntityDao courseOrderHistoryEntityDao;
    private final CourseTabHistoryEntityDao courseTabHistoryEntityDao;
    private final ResourceEntityDao resourceEntityDao;

    /**
     * daoConfigMap must hold an entry for every DAO class listed below, as DaoMaster's constructor
     * registers them; a missing key makes get return null and clone throw.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        purchaseItemInfoEntityDaoConfig = daoConfigMap.get(PurchaseItemInfoEntityDao.class).clone();
        // The scope is set on the clone after copying, so a Session type gives this DAO its own
        // entity cache while None leaves caching off.
        purchaseItemInfoEntityDaoConfig.initIdentityScope(type);

        courseItemInfoEntityDaoConfig = daoConfigMap.get(CourseItemInfoEntityDao.class).clone();
        courseItemInfoEntityDaoConfig.initIdentityScope(type);

        courseInfoEntityDaoConfig = daoConfigMap.get(CourseInfoEntityDao.class).clone();
        courseInfoEntityDaoConfig.initIdentityScope(type);

        downloadInfoEntityDaoConfig = daoConfigMap.get(DownloadInfoEntityDao.class).clone();
        downloadInfoEntityDaoConfig.initIdentityScope(type);

        watchHistoryEntityDaoConfig = daoConfigMap.get(WatchHistoryEntityDao.class).clone();
        watchHistoryEntityDaoConfig.initIdentityScope(type);

        courseOrderHistoryEntityDaoConfig = daoConfigMap.get(CourseOrderHistoryEntityDao.class).clone();
        courseOrderHistoryEntityDaoConfig.initIdentityScope(type);

        courseTabHistoryEntityDaoConfig = daoConfigMap.get(CourseTabHistoryEntityDao.class).clone();
        courseTabHistoryEntityDaoConfig.initIdentityScope(type);

        resourceEntityDaoConfig = daoConfigMap.get(ResourceEntityDao.class).clone();
        resourceEntityDaoConfig.initIdentityScope(type);

        // Each DAO reads its config's identity scope when it is constructed, so every
        // initIdentityScope call above must run first or the DAO would see no cache.
        purchaseItemInfoEntityDao = new PurchaseItemInfoEntityDao(purchaseItemInfoEntityDaoConfig, this);
        courseItemInfoEntityDao = new CourseItemInfoEntityDao(courseItemInfoEntityDaoConfig, this);
        courseInfoEntityDao = new CourseInfoEntityDao(courseInfoEntityDaoConfig, this);
        downloadInfoEntityDao = new DownloadInfoEntityDao(downloadInfoEntityDaoConfig, this);
        watchHistoryEntityDao = new WatchHistoryEntityDao(watchHistoryEntityDaoConfig, this);
        courseOrderHistoryEntityDao = new CourseOrderHistoryEntityDao(courseOrderHistoryEntityDaoConfig, this);
        courseTabHistoryEntityDao = new CourseTabHistoryEntityDao(courseTabHistoryEntityDaoConfig, this);
        resourceEntityDao = new ResourceEntityDao(resourceEntityDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // calls find the right DAO. It also feeds getAllDaos, which DBManager.clearAllTable walks.
        registerDao(PurchaseItemInfoEntity.class, purchaseItemInfoEntityDao);
        registerDao(CourseItemInfoEntity.class, courseItemInfoEntityDao);
        registerDao(CourseInfoEntity.class, courseInfoEntityDao);
        registerDao(DownloadInfoEntity.class, downloadInfoEntityDao);
        registerDao(WatchHistoryEntity.class, watchHistoryEntityDao);
        registerDao(CourseOrderHistoryEntity.class, courseOrderHistoryEntityDao);
        registerDao(CourseTabHistoryEntity.class, courseTabHistoryEntityDao);
        registerDao(ResourceEntity.class, resourceEntityDao);
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5186, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5186, new Class[0], void.class);
            return;
        }
        // Drops cached objects only; after this, loading a row again builds a new object from the
        // database instead of returning the earlier instance.
        purchaseItemInfoEntityDaoConfig.clearIdentityScope();
        courseItemInfoEntityDaoConfig.clearIdentityScope();
        courseInfoEntityDaoConfig.clearIdentityScope();
        downloadInfoEntityDaoConfig.clearIdentityScope();
        watchHistoryEntityDaoConfig.clearIdentityScope();
        courseOrderHistoryEntityDaoConfig.clearIdentityScope();
        courseTabHistoryEntityDaoConfig.clearIdentityScope();
        resourceEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Plain accessors for the final DAOs; callers get the same instance on every call for the life
     * of this session.
     */
    public PurchaseItemInfoEntityDao getPurchaseItemInfoEntityDao() {
        return purchaseItemInfoEntityDao;
    }

    public CourseItemInfoEntityDao getCourseItemInfoEntityDao() {
        return courseItemInfoEntityDao;
    }

    public CourseInfoEntityDao getCourseInfoEntityDao() {
        return courseInfoEntityDao;
    }

    public ResourceEntityDao getResourceEntityDao() {
        return resourceEntityDao;
    }

    public DownloadInfoEntityDao getDownloadInfoEntityDao() {
        return downloadInfoEntityDao;
    }

    public WatchHistoryEntityDao getWatchHistoryEntityDao() {
        return watchHistoryEntityDao;
    }

    public CourseOrderHistoryEntityDao getCourseOrderHistoryEntityDao() {
        return courseOrderHistoryEntityDao;
    }

    public CourseTabHistoryEntityDao getCourseTabHistoryEntityDao() {
        return courseTabHistoryEntityDao;
    }
}
