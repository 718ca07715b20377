/*
 * Maps DownloadInfoEntity objects to rows of the DOWNLOAD_INFO SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The bindValues overloads write entity
 * fields into statement parameters 1 to 12, and readKey and readEntity read them back from a
 * cursor at a given offset, so the column order in Properties, CREATE TABLE, the binds and the
 * reads must all agree. The deep-loading methods build one SELECT that LEFT JOINs COURSE_ITEM_INFO
 * and COURSE_INFO, then split each cursor row by column counts into the download entity plus its
 * item and course info, using the DaoSession given at construction. Most methods first ask
 * PatchProxy and, when a redirect is active, return the dispatched result instead of running their
 * body.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
* DAO for table "DOWNLOAD_INFO".
*/
public class DownloadInfoEntityDao extends AbstractDao<DownloadInfoEntity, Long> {

    /**
     * The same table name also appears as literals inside the CREATE, DROP and deep SELECT
     * strings, so a rename must change them all.
     */
    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Consulted by PatchProxy.isSupport at the top of each method; while it lets a call through,
     * that method's body is replaced by PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity DownloadInfoEntity.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 11 fix the column positions: bindValues uses ordinal + 1 as the
         * parameter index and readEntity reads offset + ordinal, so reordering a property means
         * changing all three places.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ItemId = new Property(1, String.class, "itemId", false, "ITEM_ID");
        public final static Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public final static Property DownloadUrl = new Property(3, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        /**
         * DownloadId and TotalBytes use primitive types to match their NOT NULL columns, so they
         * are always bound and read without a null check.
         */
        public final static Property DownloadId = new Property(4, long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property LocalStoreDir = new Property(5, String.class, "localStoreDir", false, "LOCAL_STORE_DIR");
        public final static Property TotalBytes = new Property(6, int.class, "totalBytes", false, "TOTAL_BYTES");
        public final static Property DownloadStatus = new Property(7, Integer.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property DownloadedAt = new Property(8, Long.class, "downloadedAt", false, "DOWNLOADED_AT");
        public final static Property Token = new Property(9, String.class, "token", false, "TOKEN");
        public final static Property UserId = new Property(10, Long.class, "userId", false, "USER_ID");
        public final static Property ResourceId = new Property(11, String.class, "resourceId", false, "RESOURCE_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity hands it to each entity, and the
     * deep-loading methods call it to reach the course DAOs, so they need this constructor.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null.
     */
    public DownloadInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public DownloadInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5187, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5187, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling this
        // when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ITEM_ID, COURSE_ID, DOWNLOAD_ID and TOTAL_BYTES are NOT NULL; _id is AUTOINCREMENT, so
        // an insert that leaves parameter 1 unbound gets a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ITEM_ID\" TEXT NOT NULL ," + // 1: itemId
                "\"COURSE_ID\" TEXT NOT NULL ," + // 2: courseId
                "\"DOWNLOAD_URL\" TEXT," + // 3: downloadUrl
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 4: downloadId
                "\"LOCAL_STORE_DIR\" TEXT," + // 5: localStoreDir
                "\"TOTAL_BYTES\" INTEGER NOT NULL ," + // 6: totalBytes
                "\"DOWNLOAD_STATUS\" INTEGER," + // 7: downloadStatus
                "\"DOWNLOADED_AT\" INTEGER," + // 8: downloadedAt
                "\"TOKEN\" TEXT," + // 9: token
                "\"USER_ID\" INTEGER," + // 10: userId
                "\"RESOURCE_ID\" TEXT);"); // 11: resourceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5188, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5188, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example, ifExists true gives DROP TABLE IF EXISTS "DOWNLOAD_INFO", which succeeds
        // even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5189, new Class[]{DatabaseStatement.class, DownloadInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5189, new Class[]{DatabaseStatement.class, DownloadInfoEntity.class}, Void.TYPE);
            return;
        }
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without clearing, a value left from the previous entity would be written into this
        // row.
        stmt.clearBindings();
 
        // A null id stays unbound, so it inserts as NULL and the AUTOINCREMENT key supplies the
        // row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // itemId and courseId are bound with no null check, matching their NOT NULL columns;
        // callers must set both before inserting or updating.
        stmt.bindString(2, entity.getItemId());
        stmt.bindString(3, entity.getCourseId());
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(4, downloadUrl);
        }
        // Parameter 5 is DOWNLOAD_ID, the column after DOWNLOAD_URL; indexes run one ahead of the
        // Property ordinals.
        stmt.bindLong(5, entity.getDownloadId());
 
        String localStoreDir = entity.getLocalStoreDir();
        if (localStoreDir != null) {
            stmt.bindString(6, localStoreDir);
        }
        stmt.bindLong(7, entity.getTotalBytes());
 
        Integer downloadStatus = entity.getDownloadStatus();
        if (downloadStatus != null) {
            // The Integer status is unboxed and widened to long, because SQLite stores it as an
            // INTEGER column either way.
            stmt.bindLong(8, downloadStatus);
        }
 
        Long downloadedAt = entity.getDownloadedAt();
        if (downloadedAt != null) {
            stmt.bindLong(9, downloadedAt);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(11, userId);
        }
 
        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(12, resourceId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadInfoEntity entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; the
        // two must be changed together or the statement types will write different rows.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5190, new Class[]{SQLiteStatement.class, DownloadInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5190, new Class[]{SQLiteStatement.class, DownloadInfoEntity.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getItemId());
        stmt.bindString(3, entity.getCourseId());
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(4, downloadUrl);
        }
        stmt.bindLong(5, entity.getDownloadId());
 
        String localStoreDir = entity.getLocalStoreDir();
        if (localStoreDir != null) {
            stmt.bindString(6, localStoreDir);
        }
        stmt.bindLong(7, entity.getTotalBytes());
 
        Integer downloadStatus = entity.getDownloadStatus();
        if (downloadStatus != null) {
            stmt.bindLong(8, downloadStatus);
        }
 
        Long downloadedAt = entity.getDownloadedAt();
        if (downloadedAt != null) {
            stmt.bindLong(9, downloadedAt);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(11, userId);
        }
 
        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(12, resourceId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void attachEntity(DownloadInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5191, new Class[]{DownloadInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5191, new Class[]{DownloadInfoEntity.class}, Void.TYPE);
            return;
        }
        // After the base attach, gives the entity this DAO's session; a null session reaches the
        // entity as null when the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5192, new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5192, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // The key is the first column of the row, at offset + 0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadInfoEntity readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5193, new Class[]{Cursor.class, Integer.TYPE}, DownloadInfoEntity.class)) {
            return (DownloadInfoEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5193, new Class[]{Cursor.class, Integer.TYPE}, DownloadInfoEntity.class);
        }
        // Reads positions offset + 0 to offset + 11 in Properties order; nullable columns are
        // guarded by isNull so a NULL stays null, while NOT NULL columns are read directly into
        // primitives.
        DownloadInfoEntity entity = new DownloadInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // itemId
            cursor.getString(offset + 2), // courseId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // downloadUrl
            cursor.getLong(offset + 4), // downloadId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // localStoreDir
            cursor.getInt(offset + 6), // totalBytes
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // downloadStatus
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // downloadedAt
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // token
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // resourceId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadInfoEntity entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5194, new Class[]{Cursor.class, DownloadInfoEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5194, new Class[]{Cursor.class, DownloadInfoEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Refreshes an existing instance in place with the same column layout as the constructor
        // path, so its object identity survives a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemId(cursor.getString(offset + 1));
        entity.setCourseId(cursor.getString(offset + 2));
        entity.setDownloadUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadId(cursor.getLong(offset + 4));
        entity.setLocalStoreDir(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalBytes(cursor.getInt(offset + 6));
        entity.setDownloadStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDownloadedAt(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setResourceId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DownloadInfoEntity entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5195, new Class[]{DownloadInfoEntity.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5195, new Class[]{DownloadInfoEntity.class, Long.TYPE}, Long.class);
        }
        // Writes the database-assigned row id back into the entity; for example, rowId 42 leaves
        // getId() returning 42, and 42 is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5196, new Class[]{DownloadInfoEntity.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5196, new Class[]{DownloadInfoEntity.class}, Long.class);
        }
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DownloadInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5197, new Class[]{DownloadInfoEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5197, new Class[]{DownloadInfoEntity.class}, Boolean.TYPE);
        }
        // True once the entity has an id, such as after an insert has passed through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Entities of this table may be updated in place by the base DAO's update methods.
        return true;
    }
    
    /**
     * Cached text of the deep SELECT without a WHERE clause, built on first use and reused by
     * loadDeep and queryDeep.
     */
    private String selectDeep;
    
    public String getSelectDeep() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5198, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5198, new Class[0], String.class);
        }
        if (selectDeep == null) {
            // Columns are emitted in the order T, T0, T1, and loadCurrentDeep depends on that
            // order when it splits each row by column counts.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCourseItemInfoEntityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCourseInfoEntityDao().getAllColumns());
            // LEFT JOIN keeps download rows that have no matching course item or course; the
            // joined columns then come back NULL.
            builder.append(" FROM DOWNLOAD_INFO T");
            builder.append(" LEFT JOIN COURSE_ITEM_INFO T0 ON T.\"ITEM_ID\"=T0.\"ITEM_ID\"");
            builder.append(" LEFT JOIN COURSE_INFO T1 ON T.\"COURSE_ID\"=T1.\"COURSE_ID\"");
            // The trailing space lets callers append a clause such as WHERE directly without
            // gluing it to the last join.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    public DownloadInfoEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5199, new Class[]{Cursor.class, Boolean.TYPE}, DownloadInfoEntity.class)) {
            return (DownloadInfoEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5199, new Class[]{Cursor.class, Boolean.TYPE}, DownloadInfoEntity.class);
        }
        // The download entity occupies the first columns of the row, starting at offset 0.
        DownloadInfoEntity entity = loadCurrent(cursor, 0, lock);
        
        // The course item columns start right after this table's 12 columns, so the offset begins
        // at 12.
        int offset = getAllColumns().length;

        // A null result, as when the join found no matching row, leaves the entity's item info
        // unset.
        CourseItemInfoEntity itemInfo = loadCurrentOther(daoSession.getCourseItemInfoEntityDao(), cursor, offset);
        if (itemInfo != null) {
            entity.setItemInfo(itemInfo);
        }
        // Advances past the course item columns; for example, if that DAO had 8 columns, the
        // course info would start at 12 + 8 = 20.
        offset += daoSession.getCourseItemInfoEntityDao().getAllColumns().length;

        CourseInfoEntity courseInfo = loadCurrentOther(daoSession.getCourseInfoEntityDao(), cursor, offset);
        if (courseInfo != null) {
            entity.setCourseInfo(courseInfo);
        }
        
        return entity;    
    }
    
    public DownloadInfoEntity loadDeep(Long key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5200, new Class[]{Long.class}, DownloadInfoEntity.class)) {
            return (DownloadInfoEntity) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 5200, new Class[]{Long.class}, DownloadInfoEntity.class);
        }
        // Checks that the table has a single primary key column, here _id, since the lookup binds
        // exactly one value.
        assertSinglePk();
        if (key == null) {
            return null;
        }
    
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds T."_id"=? so the key is passed as a string selection argument instead of being
        // spliced into the SQL text.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row throws with the actual count, so callers
            // get a single entity or nothing.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single read is not wrapped in an outer identity scope
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DownloadInfoEntity objects. */
    public List<DownloadInfoEntity> loadAllDeepFromCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, 5201, new Class[]{Cursor.class}, List.class)) {
            return (List<DownloadInfoEntity>) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, 5201, new Class[]{Cursor.class}, List.class);
        }
        // The list is sized to the cursor's row count so it need not grow while rows are added.
        int count = cursor.getCount();
        List<DownloadInfoEntity> list = new ArrayList<DownloadInfoEntity>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, which is why each row is
            // loaded with lock false; reserveRoom prepares it for count entries.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws partway
                // through.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Unlike loadAllDeepFromCursor, which leaves the cursor open, this closes the cursor after
     * reading, even when reading fails.
     */
    public List<DownloadInfoEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, 5202, new Class[]{Cursor.class}, List.class)) {
            return (List<DownloadInfoEntity>) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, 5202, new Class[]{Cursor.class}, List.class);
        }
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DownloadInfoEntity> queryDeep(String where, String... selectionArg) {
        if (PatchProxy.isSupport(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, 5203, new Class[]{String.class, String[].class}, List.class)) {
            return (List<DownloadInfoEntity>) PatchProxy.accessDispatch(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, 5203, new Class[]{String.class, String[].class}, List.class);
        }
        // The where text is appended as-is after the deep SELECT, so it must start with a keyword
        // and qualify columns by alias, because ITEM_ID and COURSE_ID exist in more than one
        // joined table. For example, queryDeep("WHERE T.\"COURSE_ID\"=?", courseId).
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
