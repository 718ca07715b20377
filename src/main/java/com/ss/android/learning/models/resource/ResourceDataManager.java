/*
 * Manages playable resources in two ways. It fetches play info from the server through
 * IResourcePlayApi and records a monitoring event for each result. It also reads and writes
 * ResourceEntity rows through a greenDAO DAO, which is fetched once in the constructor and only
 * when a Context is given. Every database method checks mContext first and, without one, returns 0
 * or null or does nothing. Methods that take no user id scope rows to the current account from
 * AccountDataManager, using id 0 when nobody is signed in.
 */
package com.ss.android.learning.models.resource;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.dao.DBManager;
import com.ss.android.learning.dao.ResourceEntityDao;
import com.ss.android.learning.helpers.QueryHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.resource.apis.IResourcePlayApi;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.models.resource.entities.ResourcePlayEntity;
import com.ss.android.learning.utils.monitor.MonitorEventUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class ResourceDataManager {
    private static final String TAG = "ResourceDataManager";

    /**
     * Only ever tested for null; it decides whether the DAO exists.
     */
    private Context mContext;
    private ResourceEntityDao mResourceEntityDao;

    public static final String HOST = DomainConfig.getBaseUrl();
    public static int RESOURCE_AUDIO = 1;
    public static int RESOURCE_VIDEO = 2;
    /**
     * With a null context the DAO stays null. The mContext guards in the other methods are what
     * keep them from touching it.
     */
    public ResourceDataManager(Context context) {
        mContext = context;
        if (context != null) {
            mResourceEntityDao = DBManager.inst(context).getDaoSession().getResourceEntityDao();
        }
    }

    public IResourcePlayApi getResourcePlayApi() {
        // When a Robust patch is registered for this method, the call is routed to the patch; the
        // same guard opens each method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8089, new Class[0], IResourcePlayApi.class)) {
            return (IResourcePlayApi) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8089, new Class[0], IResourcePlayApi.class);
        }
        // Builds a new service on every call from the shared client for HOST; the result is not
        // kept in a field.
        return Request.instance().getClient(HOST).create(IResourcePlayApi.class);
    }

    /**
     * Returns the server's play info for a resource. The doOnNext and doOnError hooks only report:
     * they neither change items nor swallow errors, so subscribers still receive failures.
     */
    public Observable<ResourcePlayEntity> getResourcePlayUrl(String itemId, final String resourceId, int type) {
        if (PatchProxy.isSupport(new Object[]{itemId, resourceId, new Integer(type)}, this, changeQuickRedirect, false, 8090, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{itemId, resourceId, new Integer(type)}, this, changeQuickRedirect, false, 8090, new Class[]{String.class, String.class, Integer.TYPE}, Observable.class);
        }
        return Request.instance().requestData(getResourcePlayApi().getResourcePlayURL(itemId, resourceId, type))
                .doOnNext(new Consumer<ResourcePlayEntity>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(ResourcePlayEntity resourcePlayEntity) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{resourcePlayEntity}, this, changeQuickRedirect, false, 8099, new Class[]{ResourcePlayEntity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{resourcePlayEntity}, this, changeQuickRedirect, false, 8099, new Class[]{ResourcePlayEntity.class}, Void.TYPE);
                            return;
                        }
                        // A mismatch between the requested and returned resource ids is only
                        // logged. The entity is still delivered unchanged.
                        if (!TextUtils.equals(resourcePlayEntity.resourceId, resourceId)) {
                            AppLogger.warn("ResourceDataManager", "getResourcePlayUrl(): resourceId changed");
                        }
                        // A null payload marks a successful fetch under the same event name the
                        // error path uses.
                        MonitorEventUtil.monitorEvent("learning_play_info", null);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 8098, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 8098, new Class[]{Throwable.class}, Void.TYPE);
                        } else if (throwable instanceof ResponseError) {
                            BaseResponse response = (BaseResponse) ((ResponseError) throwable).getResponse();
                            JSONObject metricData = new JSONObject();
                            metricData.put("err_no", response.code);
                            metricData.put("err_msg", response.message);
                            MonitorEventUtil.monitorEvent("learning_play_info", metricData);
                        }
                    }
                });
    }

    /**
     * Returns null when the manager was built without a Context.
     */
    public ResourceEntityDao getDao() {
        return this.mResourceEntityDao;
    }

    /**
     * Counts rows whose ItemId equals courseId and whose UserId equals userId. Without a Context
     * it reports 0 instead of failing.
     */
    public long queryCountResource(String courseId, String userId) {
        if (PatchProxy.isSupport(new Object[]{courseId, userId}, this, changeQuickRedirect, false, 8091, new Class[]{String.class, String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{courseId, userId}, this, changeQuickRedirect, false, 8091, new Class[]{String.class, String.class}, Long.TYPE)).longValue();
        } else if (mContext == null) {
            return 0;
        } else {
            return mResourceEntityDao.queryBuilder()
                    .where(ResourceEntityDao.Properties.ItemId.eq(courseId),
                            ResourceEntityDao.Properties.UserId.eq(userId)).count();
        }
    }

    public ResourceEntity getResource(String resourceId) {
        if (PatchProxy.isSupport(new Object[]{resourceId}, this, changeQuickRedirect, false, 8092, new Class[]{String.class}, ResourceEntity.class)) {
            return (ResourceEntity) PatchProxy.accessDispatch(new Object[]{resourceId}, this, changeQuickRedirect, false, 8092, new Class[]{String.class}, ResourceEntity.class);
        }
        if (mContext == null) {
            return null;
        }
        // Scopes the lookup to the signed-in user. With no user the id becomes the string 0, so
        // only rows stored under user 0 can match.
        UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        return QueryHelper.queryFirst(getDao().queryBuilder()
                .where(ResourceEntityDao.Properties.UserId.eq(Long.toString(user != null ? user.id : 0)))
                .where(ResourceEntityDao.Properties.ItemId.eq(resourceId)));
    }

    /**
     * Lists rows whose ItemId equals courseId, filtered by the caller-supplied user. Without a
     * Context it returns null rather than an empty list.
     */
    public List<ResourceEntity> queryResource(String courseId, String userId) {
        if (PatchProxy.isSupport(new Object[]{courseId, userId}, this, changeQuickRedirect, false, 8093, new Class[]{String.class, String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{courseId, userId}, this, changeQuickRedirect, false, 8093, new Class[]{String.class, String.class}, List.class);
        } else if (mContext == null) {
            return null;
        } else {
            // without a user id, match entries that have no user
            return mResourceEntityDao.queryBuilder()
                    .where(ResourceEntityDao.Properties.ItemId.eq(courseId),
                            userId == null ? ResourceEntityDao.Properties.UserId.isNull() : ResourceEntityDao.Properties.UserId.eq(userId))
                    .build().list();
        }
    }

    /**
     * Writes the entity, overwriting any row with the same key, and returns the DAO's row id.
     * Without a Context it returns 0.
     */
    public long insertOrReplaceResource(ResourceEntity t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 8094, new Class[]{ResourceEntity.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 8094, new Class[]{ResourceEntity.class}, Long.TYPE)).longValue();
        } else if (mContext == null) {
            return 0;
        } else {
            return mResourceEntityDao.insertOrReplace(t);
        }
    }

    /**
     * A plain insert: unlike insertOrReplaceResource, a row whose key already exists makes the
     * insert fail instead of being overwritten.
     */
    public long insertResource(ResourceEntity t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 8095, new Class[]{ResourceEntity.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 8095, new Class[]{ResourceEntity.class}, Long.TYPE)).longValue();
        } else if (mContext == null) {
            return 0;
        } else {
            return mResourceEntityDao.insert(t);
        }
    }

    /**
     * Updates the stored row for the entity's key. Without a Context the call does nothing.
     */
    public void updateResource(ResourceEntity t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 8096, new Class[]{ResourceEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 8096, new Class[]{ResourceEntity.class}, Void.TYPE);
        } else if (mContext != null) {
            mResourceEntityDao.update(t);
        }
    }

    /**
     * Lists rows whose CourseId equals courseId for the current user, or user id 0 when signed
     * out. Without a Context it returns null.
     */
    public List<ResourceEntity> queryPlayedItems(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 8097, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 8097, new Class[]{String.class}, List.class);
        } else if (mContext == null) {
            return null;
        } else {
            UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
            return mResourceEntityDao.queryBuilder()
                    .where(ResourceEntityDao.Properties.CourseId.eq(courseId))
                    .where(ResourceEntityDao.Properties.UserId.eq(Long.toString(user != null ? user.id : 0)))
                    .list();
        }
    }
    /**
     * Static hook read by every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
