/*
 * Holds one saved download record for an audio item (its URL, download id, local directory, size,
 * status, download time, token, user and resource id) and presents it to the audio layer through
 * IAudioEntity. Display and interaction values such as title, duration, counts and free or flag
 * values are not stored here; they are read from a CourseItemInfoEntity or CourseInfoEntity that
 * greenDAO loads lazily by itemId or courseId through the attached DaoSession. __setDaoSession
 * must run before the relation getters or delete, refresh and update are used, or they throw
 * DaoException. Many methods first consult the Robust patch hook and, when a patch claims the
 * method, return its result instead of running the body.
 */
package com.ss.android.learning.models.download.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.dao.DaoSession;
import com.ss.android.learning.dao.DownloadInfoEntityDao;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.utils.JsonUtils;

import org.greenrobot.greendao.DaoException;

/**
 * Implements both IAudioEntity and its Interaction view, so count setters and getters delegate to
 * the related course item row rather than to fields of this record.
 */
public class DownloadInfoEntity implements IAudioEntity, IAudioEntity.Interaction {

    private Long id;
    private String itemId;
    private String courseId;
    private String downloadUrl;
    private long downloadId;
    private String localStoreDir;
    /**
     * Size of the downloaded file, kept as an int.
     */
    private int totalBytes;
    /**
     * Boxed so a stored row can leave it null; the int getter unboxes it.
     */
    private Integer downloadStatus;
    private Long downloadedAt;
    private String token;
    private Long userId;
    private String resourceId;

    /**
     * Per-download states are distinct powers of two: 1, 2, 4, 8 and 16.
     */
    public static final int STATUS_PENDING = 1;  //进行中
    public static final int STATUS_RUNNING = 2;  //下载中
    public static final int STATUS_PAUSED = 4;   //已暂停
    public static final int STATUS_SUCCESS = 8;
    public static final int STATUS_FAILED = 16;


    /**
     * Negative values cover actions on the whole list or removal, so they never coincide with any
     * of the positive per-download states above.
     */
    public static final int STATUS_PAUSED_ALL = -2;
    public static final int STATUS_START_ALL = -3;
    public static final int STATUS_CLEAR_ALL = -4;
    public static final int STATUS_CLEAR = -1;

    /**
     * Static and shared by every instance; each guarded method passes it to PatchProxy, which uses
     * it to decide whether a patch replaces that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from the runtime class, so a subclass instance reports its own simple name.
     */
    private String entityType = getClass().getSimpleName();
    /** Ext json shared by all entries of the download list. */
    private static final String sExtJson = JsonUtils.buildContextJson("100008", "mydownload");

    /** Used for active entity operations. */
    private transient DownloadInfoEntityDao myDao;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /**
     * Cached course row for courseId; filled by getCourseInfo or setCourseInfo.
     */
    private CourseInfoEntity courseInfo;
    /**
     * Key the cached courseInfo was loaded for; null means it has not been resolved yet.
     */
    private transient String courseInfo__resolvedKey;
    /**
     * Cached course item row for itemId, used by most display and count getters.
     */
    private CourseItemInfoEntity itemInfo;
    /**
     * Key the cached itemInfo was loaded for; null means it has not been resolved yet.
     */
    private transient String itemInfo__resolvedKey;

    public DownloadInfoEntity() {
    }

    /**
     * Sets every stored column and leaves both relation caches and the session empty, so the first
     * relation access must come after __setDaoSession.
     */
    public DownloadInfoEntity(final Long id, final String itemId, final String courseId, final String downloadUrl, final long downloadId, final String localStoreDir, final int totalBytes, final Integer downloadStatus, final Long downloadedAt, final String token, final Long userId, final String resourceId) {
        this.id = id;
        this.itemId = itemId;
        this.courseId = courseId;
        this.downloadUrl = downloadUrl;
        this.downloadId = downloadId;
        this.localStoreDir = localStoreDir;
        this.totalBytes = totalBytes;
        this.downloadStatus = downloadStatus;
        this.downloadedAt = downloadedAt;
        this.token = token;
        this.userId = userId;
        this.resourceId = resourceId;
    }

    @Override
    public int getContentType() {
        // When a patch is registered for this method, its result is returned and the body below is
        // skipped; every guarded method in this class follows the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7832, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7832, new Class[0], Integer.TYPE)).intValue();
        }
        CourseInfoEntity result;
        // The cached course row is reused only if its courseId equals this record's courseId by
        // value; otherwise getCourseInfo resolves it, which may hit the database. With no course
        // row the content type falls back to 0.
        if (this.courseInfo != null && this.courseId.equals(this.courseInfo.getCourseId())) {
            result = this.courseInfo;
        } else {
            result = getCourseInfo();
        }
        return result != null ? result.getContentType() : 0;
    }

    @Override
    public int getItemType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7833, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7833, new Class[0], Integer.TYPE)).intValue();
        }
        // Goes through getItemInfo, so a missing item row gives 0, but a detached entity throws
        // DaoException.
        CourseItemInfoEntity itemInfoEntity = getItemInfo();
        return itemInfoEntity != null ? itemInfoEntity.getItemType() : 0;
    }

    @Override
    public boolean getIsDig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7834, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7834, new Class[0], Boolean.TYPE)).booleanValue();
        }
        CourseItemInfoEntity itemInfoEntity = getItemInfo();
        // False when no item row exists, so a record with no loaded item never reports a dig.
        return itemInfoEntity != null && itemInfoEntity.getIsDig();
    }

    @Override
    public int getCommentCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7835, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7835, new Class[0], Integer.TYPE)).intValue();
        }
        CourseItemInfoEntity itemInfoEntity = getItemInfo();
        return itemInfoEntity != null ? itemInfoEntity.getCommentCount() : 0;
    }

    @Override
    public void setCommentCount(int commentCount) {
        // The int is boxed into the argument array because the patch dispatch takes Object
        // arguments.
        if (PatchProxy.isSupport(new Object[]{new Integer(commentCount)}, this, changeQuickRedirect, false, 7836, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(commentCount)}, this, changeQuickRedirect, false, 7836, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The new count is written only to the cached item row; nothing here persists it, and with
        // no item row the value is dropped.
        CourseItemInfoEntity itemInfoEntity = getItemInfo();
        if (itemInfoEntity != null) {
            itemInfoEntity.setCommentCount(commentCount);
        }
    }

    @Override
    public int getDigCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7837, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7837, new Class[0], Integer.TYPE)).intValue();
        }
        CourseItemInfoEntity itemInfoEntity = getItemInfo();
        // Reads getDiggCount from the item row, which backs getDigCount here.
        return itemInfoEntity != null ? itemInfoEntity.getDiggCount() : 0;
    }

    @Override
    public void setDigCount(int digCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(digCount)}, this, changeQuickRedirect, false, 7838, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(digCount)}, this, changeQuickRedirect, false, 7838, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Like setCommentCount, this updates only the in-memory item row, if one exists.
        CourseItemInfoEntity itemInfoEntity = getItemInfo();
        if (itemInfoEntity != null) {
            itemInfoEntity.setDigCount(digCount);
        }
    }

    public Long getId() {
        return this.id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public String getResourceId() {
        return resourceId;
    }

    @Override
    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7839, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7839, new Class[0], String.class);
        }
        // Reads straight from the item row returned by getItemInfo; there is no fallback value
        // here, unlike the count getters.
        return getItemInfo().getTitle();
    }

    @Override
    public String getAuthorName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7840, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7840, new Class[0], String.class);
        }
        // Same lookup as getTitle, relying on a loaded item row.
        return getItemInfo().getAuthorName();
    }

    @Override
    public UriMapEntity getThumbUriMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7841, new Class[0], UriMapEntity.class)) {
            return (UriMapEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7841, new Class[0], UriMapEntity.class);
        }
        // Thumbnail data comes from the item row, not from this record.
        return getItemInfo().getThumbUriMap();
    }

    @Override
    public int getDuration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7842, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7842, new Class[0], Integer.TYPE)).intValue();
        }
        // Duration is taken from the item row; this record stores only the byte size of the file.
        return getItemInfo().getDuration();
    }

    @Override
    public String getCreateTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7843, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7843, new Class[0], String.class);
        } else if (this.itemInfo != null) {
            return this.itemInfo.getCreateTime();
        } else {
            CourseItemInfoEntity itemInfoEntity = getItemInfo();
            return itemInfoEntity != null ? itemInfoEntity.getCreateTime() : null;
        }
    }

    @Override
    public String getShareUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7844, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7844, new Class[0], String.class);
        }
        // Share link also comes from the item row.
        return getItemInfo().getShareUrl();
    }

    @Override
    public Boolean isLocal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7845, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7845, new Class[0], Boolean.class);
        }
        // Every download record reports itself as local unless a patch overrides this.
        return true;
    }

    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getCourseId() {
        return courseId;
    }

    /**
     * No separate original course id is stored, so this returns the same courseId as getCourseId.
     */
    @Override
    public String getOriginalCourseId() {
        return courseId;
    }

    public void setCourseId(final String courseId) {
        this.courseId = courseId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(final String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(final long downloadId) {
        this.downloadId = downloadId;
    }

    public String getLocalStoreDir() {
        return localStoreDir;
    }

    public void setLocalStoreDir(final String localStoreDir) {
        this.localStoreDir = localStoreDir;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(final int totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Unboxes downloadStatus into an int for callers, together with the int setter below.
     */
    public int getDownloadStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7846, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7846, new Class[0], Integer.TYPE)).intValue();
        }
        return downloadStatus;
    }

    /**
     * int overload with the patch guard; an Integer argument selects the unguarded overload
     * further down instead. For example setDownloadStatus(STATUS_SUCCESS) lands here, while
     * setDownloadStatus(Integer.valueOf(8)) lands in the boxed one.
     */
    public void setDownloadStatus(final int downloadStatus) {
        if (PatchProxy.isSupport(new Object[]{new Integer(downloadStatus)}, this, changeQuickRedirect, false, 7847, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(downloadStatus)}, this, changeQuickRedirect, false, 7847, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.downloadStatus = downloadStatus;
        }
    }


    /**
     * Returns the stored download time as a primitive long, unboxed from the Long field.
     */
    public long getDownloadedAt() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7848, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7848, new Class[0], Long.TYPE)).longValue();
        }
        return downloadedAt;
    }

    /**
     * Primitive overload with the patch guard; a Long argument selects the boxed overload below.
     */
    public void setDownloadedAt(final long downloadedAt) {
        if (PatchProxy.isSupport(new Object[]{new Long(downloadedAt)}, this, changeQuickRedirect, false, 7849, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(downloadedAt)}, this, changeQuickRedirect, false, 7849, new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.downloadedAt = downloadedAt;
        }
    }

    /**
     * Boxed overload, which unlike the int one can store null.
     */
    public void setDownloadStatus(final Integer downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    /**
     * Boxed overload, which unlike the long one can store null.
     */
    public void setDownloadedAt(final Long downloadedAt) {
        this.downloadedAt = downloadedAt;
    }

    @Override
    public String getToken() {
        return token;
    }

    /**
     * The local URL is the stored directory string itself; nothing is appended to it here.
     */
    @Override
    public String getLocalUrl() {
        return localStoreDir;
    }

    @Override
    public String getAbstraction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7850, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7850, new Class[0], String.class);
        }
        // Summary text comes from the course row, not the item row; null if the course row is
        // missing.
        CourseInfoEntity courseInfoEntity = getCourseInfo();
        return courseInfoEntity != null ? courseInfoEntity.getAbstraction() : null;
    }

    @Override
    public int getItemFree() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7851, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7851, new Class[0], Integer.TYPE)).intValue();
        }
        // Item free and flag values come from the item row, defaulting to 0 when it is missing.
        CourseItemInfoEntity itemInfoEntity = getItemInfo();
        return itemInfoEntity != null ? itemInfoEntity.getItemFree() : 0;
    }

    @Override
    public int getItemFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7852, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7852, new Class[0], Integer.TYPE)).intValue();
        }
        CourseItemInfoEntity itemInfoEntity = getItemInfo();
        return itemInfoEntity != null ? itemInfoEntity.getItemFlag() : 0;
    }

    /**
     * Ignores its argument; the ext json is a single static value for all download entries.
     */
    @Override
    public void setGdExtJson(String s) {
    }

    @Override
    public String getGdExtJson() {
        // Returns the static context json built once when the class loads, so all instances share
        // the same string.
        return sExtJson;
    }

    /**
     * Digg state is not changed through this record; the call has no effect.
     */
    @Override
    public void setDigg(boolean isDig) {

    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Long getScore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7853, new Class[0], Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7853, new Class[0], Long.class);
        } else if (this.itemInfo != null) {
            return this.itemInfo.getScore();
        } else {
            CourseItemInfoEntity itemInfoEntity = getItemInfo();
            return itemInfoEntity != null ? itemInfoEntity.getScore() : null;
        }
    }

    @Override
    public Interaction getInteraction() {
        return null;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CourseItemInfoEntity getItemInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7854, new Class[0], CourseItemInfoEntity.class)) {
            return (CourseItemInfoEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7854, new Class[0], CourseItemInfoEntity.class);
        }
        // Resolves lazily: it loads from the item DAO when no key is cached yet or when the cached
        // key is not the same String reference as itemId. For example, after setItemInfo the
        // cached key is the very string stored in itemId, so the next call returns the cache
        // without a query.
        String __key = this.itemId;
        if (this.itemInfo__resolvedKey == null || this.itemInfo__resolvedKey != __key) {
            // A detached entity cannot load relations, so it fails before any lookup.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; a missing row yields null, which is cached like a
            // real row.
            CourseItemInfoEntity itemInfoNew = daoSession.getCourseItemInfoEntityDao().load(__key);
            // Writes the row and its key together under the instance lock, so a concurrent
            // setItemInfo cannot leave a row paired with another row's key.
            synchronized (this) {
                itemInfo = itemInfoNew;
                itemInfo__resolvedKey = __key;
            }
        }
        return itemInfo;
    }

    public void setItemInfo(CourseItemInfoEntity itemInfo) {
        if (PatchProxy.isSupport(new Object[]{itemInfo}, this, changeQuickRedirect, false, 7855, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemInfo}, this, changeQuickRedirect, false, 7855, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        // itemId is a not-null column, so clearing the relation is refused instead of nulling the
        // key.
        if (itemInfo == null) {
            throw new DaoException("To-one property 'itemId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.itemInfo = itemInfo;
            // The foreign key is copied from the given row and reused as the resolved key, so the
            // next getItemInfo skips the database.
            itemId = itemInfo.getItemId();
            itemInfo__resolvedKey = itemId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CourseInfoEntity getCourseInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7856, new Class[0], CourseInfoEntity.class)) {
            return (CourseInfoEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7856, new Class[0], CourseInfoEntity.class);
        }
        String __key = this.courseId;
        // Same lazy resolution as getItemInfo, keyed by courseId and loaded from the course DAO.
        if (this.courseInfo__resolvedKey == null || this.courseInfo__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // A missing course row is cached as null, and getContentType and getAbstraction then
            // fall back to their defaults.
            CourseInfoEntity courseInfoNew = daoSession.getCourseInfoEntityDao().load(__key);
            synchronized (this) {
                courseInfo = courseInfoNew;
                courseInfo__resolvedKey = __key;
            }
        }
        return courseInfo;
    }

    public void setCourseInfo(CourseInfoEntity courseInfo) {
        if (PatchProxy.isSupport(new Object[]{courseInfo}, this, changeQuickRedirect, false, 7857, new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseInfo}, this, changeQuickRedirect, false, 7857, new Class[]{CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        // courseId is a not-null column, so a null course row is rejected.
        if (courseInfo == null) {
            throw new DaoException("To-one property 'courseId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.courseInfo = courseInfo;
            // Updates courseId from the row, so the cache in getContentType matches by value on
            // later calls.
            courseId = courseInfo.getCourseId();
            courseInfo__resolvedKey = courseId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7858, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7858, new Class[0], Void.TYPE);
            return;
        }
        // myDao is set only by __setDaoSession; without it there is no DAO to delete through.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7859, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7859, new Class[0], Void.TYPE);
            return;
        }
        // Needs the DAO from __setDaoSession to reload this row's columns.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7860, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7860, new Class[0], Void.TYPE);
            return;
        }
        // Needs the DAO from __setDaoSession to write the current field values back.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        if (PatchProxy.isSupport(new Object[]{daoSession}, this, changeQuickRedirect, false, 7861, new Class[]{DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoSession}, this, changeQuickRedirect, false, 7861, new Class[]{DaoSession.class}, Void.TYPE);
            return;
        }
        // Passing null detaches the entity: both daoSession and myDao become null, and later
        // relation loads, delete, refresh and update throw DaoException.
        this.daoSession = daoSession;
        // The DAO for this entity type comes from the same session used for relation lookups, so
        // both always refer to the same session.
        myDao = daoSession != null ? daoSession.getDownloadInfoEntityDao() : null;
    }

}
