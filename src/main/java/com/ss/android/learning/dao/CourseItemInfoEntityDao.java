/*
 * Maps CourseItemInfoEntity objects to rows of the COURSE_ITEM_INFO SQLite table through
 * greenDAO's AbstractDao, keyed by the string itemId. Writes go through the two bindValues
 * methods, which copy the 26 fields into statement slots in the column order fixed by Properties
 * and createTable. Reads go through readKey and both readEntity methods, which use the same order
 * shifted by a cursor offset. The deep methods build a LEFT JOIN against COURSE_INFO and read the
 * course columns that follow this table's columns, so they depend on the session's
 * CourseInfoEntityDao for its column list. Each method except the constructors and
 * isEntityUpdateable first offers its call to PatchProxy through the static changeQuickRedirect
 * and runs its own body only when that declines.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "COURSE_ITEM_INFO".
 */
public class CourseItemInfoEntityDao extends AbstractDao<CourseItemInfoEntity, String> {

    /**
     * Table name used by greenDAO; the SQL strings below spell the same name literally, so a
     * rename must change them too.
     */
    public static final String TABLENAME = "COURSE_ITEM_INFO";

    /**
     * Static and shared by every instance; at the start of each method PatchProxy.isSupport is
     * asked whether this redirect handles the call, and if so PatchProxy.accessDispatch runs in
     * place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity CourseItemInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the cursor index relative to the read offset and one less than the bind
         * index, so CourseId (0) is bound at slot 1 and read at offset + 0.
         */
        public final static Property CourseId = new Property(0, String.class, "courseId", false, "COURSE_ID");
        public final static Property GdExtJson = new Property(1, String.class, "gdExtJson", false, "GD_EXT_JSON");
        public final static Property ContentType = new Property(2, int.class, "contentType", false, "CONTENT_TYPE");
        /**
         * The only property flagged as primary key; readKey, getKey, hasKey and
         * updateKeyAfterInsert all work from this itemId value.
         */
        public final static Property ItemId = new Property(3, String.class, "itemId", true, "ITEM_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property ItemType = new Property(5, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        public final static Property TextDuration = new Property(7, int.class, "textDuration", false, "TEXT_DURATION");
        public final static Property ThumbUriMapJSON = new Property(8, String.class, "thumbUriMapJSON", false, "THUMB_URI_MAP_JSON");
        public final static Property ResourceId = new Property(9, String.class, "resourceId", false, "RESOURCE_ID");
        public final static Property VoiceSize = new Property(10, int.class, "voiceSize", false, "VOICE_SIZE");
        public final static Property VideoSize = new Property(11, int.class, "videoSize", false, "VIDEO_SIZE");
        public final static Property UserPermType = new Property(12, int.class, "userPermType", false, "USER_PERM_TYPE");
        public final static Property CreateTime = new Property(13, String.class, "createTime", false, "CREATE_TIME");
        public final static Property AuthorName = new Property(14, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property AuthorAvatarUri = new Property(15, String.class, "authorAvatarUri", false, "AUTHOR_AVATAR_URI");
        public final static Property ShareUrl = new Property(16, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property GoodsType = new Property(17, int.class, "goodsType", false, "GOODS_TYPE");
        public final static Property ItemFree = new Property(18, int.class, "itemFree", false, "ITEM_FREE");
        /**
         * Boxed Integer rather than int, so the column has no NOT NULL and both read paths check
         * isNull before reading it; CommentCount and Score below follow the same rule.
         */
        public final static Property ItemFlag = new Property(19, Integer.class, "itemFlag", false, "ITEM_FLAG");
        public final static Property VipFreeFlag = new Property(20, int.class, "vipFreeFlag", false, "VIP_FREE_FLAG");
        public final static Property DiggStatus = new Property(21, int.class, "diggStatus", false, "DIGG_STATUS");
        public final static Property DiggCount = new Property(22, int.class, "diggCount", false, "DIGG_COUNT");
        public final static Property CommentCount = new Property(23, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property Score = new Property(24, Long.class, "score", false, "SCORE");
        public final static Property Abstraction = new Property(25, String.class, "abstraction", false, "ABSTRACTION");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity hands it to each entity,
     * and getSelectDeep and loadCurrentDeep use it to reach the CourseInfoEntityDao.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, leaving daoSession null.
     */
    public CourseItemInfoEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session both in the superclass and in daoSession, which the relation and join
     * methods read.
     */
    public CourseItemInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean argument is passed to the redirect boxed as a Byte, 1 for true and 0 for
        // false.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5135, new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5135, new Class[]{Database.class, boolean.class}, Void.TYPE);
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the bind and read indices;
        // fields of primitive int type are NOT NULL, while String, Integer and Long fields are
        // nullable, and ITEM_ID is the TEXT primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_ITEM_INFO\" (" +
                "\"COURSE_ID\" TEXT," + // 0: courseId
                "\"GD_EXT_JSON\" TEXT," + // 1: gdExtJson
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," + // 2: contentType
                "\"ITEM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 3: itemId
                "\"TITLE\" TEXT," + // 4: title
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 5: itemType
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"TEXT_DURATION\" INTEGER NOT NULL ," + // 7: textDuration
                "\"THUMB_URI_MAP_JSON\" TEXT," + // 8: thumbUriMapJSON
                "\"RESOURCE_ID\" TEXT," + // 9: resourceId
                "\"VOICE_SIZE\" INTEGER NOT NULL ," + // 10: voiceSize
                "\"VIDEO_SIZE\" INTEGER NOT NULL ," + // 11: videoSize
                "\"USER_PERM_TYPE\" INTEGER NOT NULL ," + // 12: userPermType
                "\"CREATE_TIME\" TEXT," + // 13: createTime
                "\"AUTHOR_NAME\" TEXT," + // 14: authorName
                "\"AUTHOR_AVATAR_URI\" TEXT," + // 15: authorAvatarUri
                "\"SHARE_URL\" TEXT," + // 16: shareUrl
                "\"GOODS_TYPE\" INTEGER NOT NULL ," + // 17: goodsType
                "\"ITEM_FREE\" INTEGER NOT NULL ," + // 18: itemFree
                "\"ITEM_FLAG\" INTEGER," + // 19: itemFlag
                "\"VIP_FREE_FLAG\" INTEGER NOT NULL ," + // 20: vipFreeFlag
                "\"DIGG_STATUS\" INTEGER NOT NULL ," + // 21: diggStatus
                "\"DIGG_COUNT\" INTEGER NOT NULL ," + // 22: diggCount
                "\"COMMENT_COUNT\" INTEGER," + // 23: commentCount
                "\"SCORE\" INTEGER," + // 24: score
                "\"ABSTRACTION\" TEXT);"); // 25: abstraction
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5136, new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5136, new Class[]{Database.class, boolean.class}, Void.TYPE);
            return;
        }
        // With ifExists true the statement is DROP TABLE IF EXISTS, which succeeds even when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_ITEM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CourseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5137, new Class[]{DatabaseStatement.class, CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5137, new Class[]{DatabaseStatement.class, CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        // The statement is reused across inserts, so every slot is first reset to NULL; without
        // this a null field would keep the value bound for the previous entity.
        stmt.clearBindings();

        // Null strings are skipped rather than bound, which leaves their slot NULL after
        // clearBindings.
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }

        String gdExtJson = entity.getGdExtJson();
        if (gdExtJson != null) {
            stmt.bindString(2, gdExtJson);
        }
        // Primitive fields are bound unconditionally, the int widened to long; the slot is the
        // property ordinal plus one, here 2 + 1 = 3.
        stmt.bindLong(3, entity.getContentType());

        // Skipped when null like the other strings, but ITEM_ID is PRIMARY KEY NOT NULL, so SQLite
        // rejects a row whose itemId was left NULL.
        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(4, itemId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getItemType());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getTextDuration());

        String thumbUriMapJSON = entity.getThumbUriMapJSON();
        if (thumbUriMapJSON != null) {
            stmt.bindString(9, thumbUriMapJSON);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(10, resourceId);
        }
        stmt.bindLong(11, entity.getVoiceSize());
        stmt.bindLong(12, entity.getVideoSize());
        stmt.bindLong(13, entity.getUserPermType());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }

        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(15, authorName);
        }

        String authorAvatarUri = entity.getAuthorAvatarUri();
        if (authorAvatarUri != null) {
            stmt.bindString(16, authorAvatarUri);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(17, shareUrl);
        }
        stmt.bindLong(18, entity.getGoodsType());
        stmt.bindLong(19, entity.getItemFree());

        // The Integer is unboxed only after the null check; a null itemFlag leaves slot 20 NULL,
        // which the nullable ITEM_FLAG column accepts.
        Integer itemFlag = entity.getItemFlag();
        if (itemFlag != null) {
            stmt.bindLong(20, itemFlag);
        }
        stmt.bindLong(21, entity.getVipFreeFlag());
        stmt.bindLong(22, entity.getDiggStatus());
        stmt.bindLong(23, entity.getDiggCount());

        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(24, commentCount);
        }

        // Score is the one Long field and binds straight to the 64-bit slot 25 when present.
        Long score = entity.getScore();
        if (score != null) {
            stmt.bindLong(25, score);
        }

        String abstraction = entity.getAbstraction();
        if (abstraction != null) {
            stmt.bindString(26, abstraction);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CourseItemInfoEntity entity) {
        // Same mapping as the DatabaseStatement overload, written against the platform
        // SQLiteStatement; the two must stay identical slot for slot.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5138, new Class[]{SQLiteStatement.class, CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 5138, new Class[]{SQLiteStatement.class, CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }

        String gdExtJson = entity.getGdExtJson();
        if (gdExtJson != null) {
            stmt.bindString(2, gdExtJson);
        }
        stmt.bindLong(3, entity.getContentType());

        String itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindString(4, itemId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getItemType());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getTextDuration());

        String thumbUriMapJSON = entity.getThumbUriMapJSON();
        if (thumbUriMapJSON != null) {
            stmt.bindString(9, thumbUriMapJSON);
        }

        String resourceId = entity.getResourceId();
        if (resourceId != null) {
            stmt.bindString(10, resourceId);
        }
        stmt.bindLong(11, entity.getVoiceSize());
        stmt.bindLong(12, entity.getVideoSize());
        stmt.bindLong(13, entity.getUserPermType());

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(14, createTime);
        }

        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(15, authorName);
        }

        String authorAvatarUri = entity.getAuthorAvatarUri();
        if (authorAvatarUri != null) {
            stmt.bindString(16, authorAvatarUri);
        }

        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(17, shareUrl);
        }
        stmt.bindLong(18, entity.getGoodsType());
        stmt.bindLong(19, entity.getItemFree());

        Integer itemFlag = entity.getItemFlag();
        if (itemFlag != null) {
            stmt.bindLong(20, itemFlag);
        }
        stmt.bindLong(21, entity.getVipFreeFlag());
        stmt.bindLong(22, entity.getDiggStatus());
        stmt.bindLong(23, entity.getDiggCount());

        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(24, commentCount);
        }

        Long score = entity.getScore();
        if (score != null) {
            stmt.bindLong(25, score);
        }

        String abstraction = entity.getAbstraction();
        if (abstraction != null) {
            stmt.bindString(26, abstraction);
        }
    }

    @Override
    public final void attachEntity(CourseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5139, new Class[]{CourseItemInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5139, new Class[]{CourseItemInfoEntity.class}, Void.TYPE);
            return;
        }
        // Lets AbstractDao do its own attach work first, then hands the DAO's session to the
        // entity.
        super.attachEntity(entity);
        // Passes daoSession, which is null when the DAO was built with the one-argument
        // constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5140, new Class[]{Cursor.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5140, new Class[]{Cursor.class, Integer.TYPE}, String.class);
        }
        // The key is ITEM_ID, ordinal 3, read at offset + 3; offset is where this table's columns
        // start in the row, 0 for plain queries and larger when other columns come first.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    public CourseItemInfoEntity readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5141, new Class[]{Cursor.class, Integer.TYPE}, CourseItemInfoEntity.class)) {
            return (CourseItemInfoEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 5141, new Class[]{Cursor.class, Integer.TYPE}, CourseItemInfoEntity.class);
        }
        // Argument order must match the entity constructor and the column ordinals; nullable
        // columns go through isNull so they come back as null, while NOT NULL int columns are read
        // directly with getInt.
        CourseItemInfoEntity entity = new CourseItemInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // courseId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gdExtJson
                cursor.getInt(offset + 2), // contentType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.getInt(offset + 5), // itemType
                cursor.getInt(offset + 6), // duration
                cursor.getInt(offset + 7), // textDuration
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // thumbUriMapJSON
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // resourceId
                cursor.getInt(offset + 10), // voiceSize
                cursor.getInt(offset + 11), // videoSize
                cursor.getInt(offset + 12), // userPermType
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createTime
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // authorName
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // authorAvatarUri
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shareUrl
                cursor.getInt(offset + 17), // goodsType
                cursor.getInt(offset + 18), // itemFree
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // itemFlag
                cursor.getInt(offset + 20), // vipFreeFlag
                cursor.getInt(offset + 21), // diggStatus
                cursor.getInt(offset + 22), // diggCount
                cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // commentCount
                cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // score
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // abstraction
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CourseItemInfoEntity entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5142, new Class[]{Cursor.class, CourseItemInfoEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 5142, new Class[]{Cursor.class, CourseItemInfoEntity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Refreshes an existing object in place with the same column-to-field mapping as the
        // constructor call in the other readEntity, so any column change must be made in both.
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGdExtJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContentType(cursor.getInt(offset + 2));
        entity.setItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemType(cursor.getInt(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setTextDuration(cursor.getInt(offset + 7));
        entity.setThumbUriMapJSON(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setResourceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVoiceSize(cursor.getInt(offset + 10));
        entity.setVideoSize(cursor.getInt(offset + 11));
        entity.setUserPermType(cursor.getInt(offset + 12));
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAuthorName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAuthorAvatarUri(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShareUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGoodsType(cursor.getInt(offset + 17));
        entity.setItemFree(cursor.getInt(offset + 18));
        entity.setItemFlag(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setVipFreeFlag(cursor.getInt(offset + 20));
        entity.setDiggStatus(cursor.getInt(offset + 21));
        entity.setDiggCount(cursor.getInt(offset + 22));
        entity.setCommentCount(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setScore(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setAbstraction(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
    }

    @Override
    public final String updateKeyAfterInsert(CourseItemInfoEntity entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5143, new Class[]{CourseItemInfoEntity.class, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 5143, new Class[]{CourseItemInfoEntity.class, Long.TYPE}, String.class);
        }
        // The rowId is ignored because the key is the text itemId already set on the entity, not
        // SQLite's row id; the entity's own itemId is returned as the key.
        return entity.getItemId();
    }

    @Override
    public String getKey(CourseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5144, new Class[]{CourseItemInfoEntity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5144, new Class[]{CourseItemInfoEntity.class}, String.class);
        }
        // A null entity yields a null key instead of a dereference.
        if (entity != null) {
            return entity.getItemId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 5145, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 5145, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE);
        }
        // Reports a key only when itemId is set; an empty string still counts as a key.
        return entity.getItemId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be refreshed and updated in
        // place.
        return true;
    }

    /**
     * Built lazily on first use by _queryCourseInfoEntity_CourseItems and then reused for every
     * course id.
     */
    private Query<CourseItemInfoEntity> courseInfoEntity_CourseItemsQuery;

    /** Internal query to resolve the "courseItems" to-many relationship of CourseInfoEntity. */
    public List<CourseItemInfoEntity> _queryCourseInfoEntity_CourseItems(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, this, changeQuickRedirect, false, 5146, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{courseId}, this, changeQuickRedirect, false, 5146, new Class[]{String.class}, List.class);
        }
        // Guards the lazy build so two threads cannot both build and assign the cached query at
        // once.
        synchronized (this) {
            if (courseInfoEntity_CourseItemsQuery == null) {
                QueryBuilder<CourseItemInfoEntity> queryBuilder = queryBuilder();
                // The null here is a placeholder: the condition becomes parameter 0, which each
                // call fills with its own courseId.
                queryBuilder.where(Properties.CourseId.eq(null));
                // T is the alias greenDAO gives this table; CREATE_TIME is TEXT, so the ascending
                // order is the text order of its values.
                queryBuilder.orderRaw("T.'CREATE_TIME' ASC");
                courseInfoEntity_CourseItemsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting parameter 0 here
        // does not change the parameter another thread has set on its own instance.
        Query<CourseItemInfoEntity> query = courseInfoEntity_CourseItemsQuery.forCurrentThread();
        query.setParameter(0, courseId);
        // Returns the items whose COURSE_ID equals the given id; with no match the list is empty.
        return query.list();
    }

    private String selectDeep;

    public String getSelectDeep() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5147, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5147, new Class[0], String.class);
        }
        // Built once and cached, so the column lists of both DAOs are read only on the first call.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // This table's columns come first under alias T and the course columns follow under
            // T0; loadCurrentDeep relies on this order when it computes where the course columns
            // start.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCourseInfoEntityDao().getAllColumns());
            builder.append(" FROM COURSE_ITEM_INFO T");
            // A LEFT JOIN keeps every item row even when no course has a matching COURSE_ID; the
            // T0 columns are then NULL.
            builder.append(" LEFT JOIN COURSE_INFO T0 ON T.\"COURSE_ID\"=T0.\"COURSE_ID\"");
            // The trailing space lets callers append a WHERE clause directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * Reads one joined row from the cursor's current position: the item from the leading columns,
     * then its course from the ones after them.
     */
    public CourseItemInfoEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5148, new Class[]{Cursor.class, Boolean.TYPE}, CourseItemInfoEntity.class)) {
            return (CourseItemInfoEntity) PatchProxy.accessDispatch(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5148, new Class[]{Cursor.class, Boolean.TYPE}, CourseItemInfoEntity.class);
        }
        // Reads this table's columns starting at index 0; lock says whether loadCurrent should
        // lock the identity scope itself for this one row.
        CourseItemInfoEntity entity = loadCurrent(cursor, 0, lock);
        // The course columns start right after this table's own columns; with the 26 columns
        // listed above the course data begins at index 26.
        int offset = getAllColumns().length;

        // loadCurrentOther reads a CourseInfoEntity through its own DAO starting at that offset,
        // and the result is stored on the item.
        entity.setCourse(loadCurrentOther(daoSession.getCourseInfoEntityDao(), cursor, offset));

        return entity;
    }

    /** Loads a single entity together with its course by primary key. */
    public CourseItemInfoEntity loadDeep(Long key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, 5149, new Class[]{Long.class}, CourseItemInfoEntity.class)) {
            return (CourseItemInfoEntity) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, 5149, new Class[]{Long.class}, CourseItemInfoEntity.class);
        }
        // assertSinglePk requires the entity to have exactly one primary-key column, which holds
        // here with ITEM_ID.
        assertSinglePk();
        // A null key returns null without touching the database.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test with a ? placeholder on each primary-key column under alias T,
        // here only T."ITEM_ID".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is bound as its string form, since rawQuery takes only string arguments.
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            // An empty result gives null; a result with more than one row fails below rather than
            // picking one of them.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // The message includes the row count, for example "count was 2" when two rows
                // matched.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because no batch lock is held on the identity scope here.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }

    /** Reads all available rows from the given cursor and returns a list of new CourseItemInfoEntity objects. */
    public List<CourseItemInfoEntity> loadAllDeepFromCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, 5150, new Class[]{Cursor.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, 5150, new Class[]{Cursor.class}, List.class);
        }
        // The count sizes the list up front and, below, reserves room for that many entries in the
        // identity scope.
        int count = cursor.getCount();
        List<CourseItemInfoEntity> list = new ArrayList<CourseItemInfoEntity>(count);

        // An empty cursor skips the whole block, so the identity scope is not locked and an empty
        // list is returned.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole batch instead of once per row, and unlocked
            // in the finally block even if reading a row fails.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }

            try {
                do {
                    // Passes lock false because the batch lock above is already held, when there
                    // is an identity scope.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Same as loadAllDeepFromCursor but owns the cursor: it is closed after reading, whether
     * reading succeeds or throws.
     */
    public List<CourseItemInfoEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, 5151, new Class[]{Cursor.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, 5151, new Class[]{Cursor.class}, List.class);
        }
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CourseItemInfoEntity> queryDeep(String where, String... selectionArg) {
        if (PatchProxy.isSupport(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, 5152, new Class[]{String.class, String[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, 5152, new Class[]{String.class, String[].class}, List.class);
        }
        // The where text is appended directly after the joined SELECT, so it must be a full clause
        // such as WHERE T."COURSE_ID"=?, naming columns through the T and T0 aliases and passing
        // values through selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
