/*
 * Maps CourseInfoEntity objects to COURSE_INFO rows for greenDAO, with the text column COURSE_ID
 * as primary key. Writing goes from entity to columnValues to bindValues, and reading goes from
 * cursor to readEntity. Both rely on one column order: the Property ordinals, the CREATE TABLE
 * column list, the columnValues array and the readEntity cursor offsets must all agree. A column
 * added or moved therefore has to change every one of them. When the DAO is built with a session,
 * it hands that session to each entity it attaches.
 */
package com.ss.android.learning.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ss.android.learning.models.course.entities.CourseInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for CourseInfoEntity rows in COURSE_INFO, keyed by the course id. The columns
 * follow the entity's persisted constructor, whose order the bind slots and cursor offsets share.
 */
public class CourseInfoEntityDao extends AbstractDao<CourseInfoEntity, String> {

    /**
     * The DDL strings below spell this table name out again, so a rename must change them too.
     */
    public static final String TABLENAME = "COURSE_INFO";

    /**
     * Each Property's ordinal is its column's position in the row and its offset in readEntity;
     * only CourseId is marked as primary key.
     */
    public static class Properties {
        public final static Property CourseId = new Property(0, String.class, "courseId", true, "COURSE_ID");
        public final static Property ContentType = new Property(1, int.class, "contentType", false, "CONTENT_TYPE");
        public final static Property TypeDisplay = new Property(2, String.class, "typeDisplay", false, "TYPE_DISPLAY");
        public final static Property ContentFileType = new Property(3, int.class, "contentFileType", false, "CONTENT_FILE_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property AudioVideoTag = new Property(5, String.class, "audioVideoTag", false, "AUDIO_VIDEO_TAG");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Detail = new Property(7, String.class, "detail", false, "DETAIL");
        public final static Property Price = new Property(8, int.class, "price", false, "PRICE");
        public final static Property AuthorName = new Property(9, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property AuthorAvatarUri = new Property(10, String.class, "authorAvatarUri", false, "AUTHOR_AVATAR_URI");
        public final static Property PromiseItemCount = new Property(11, int.class, "promiseItemCount", false, "PROMISE_ITEM_COUNT");
        public final static Property BuyNum = new Property(12, int.class, "buyNum", false, "BUY_NUM");
        public final static Property Abstraction = new Property(13, String.class, "abstraction", false, "ABSTRACTION");
        public final static Property UserPermType = new Property(14, int.class, "userPermType", false, "USER_PERM_TYPE");
        public final static Property VipFreeFlag = new Property(15, int.class, "vipFreeFlag", false, "VIP_FREE_FLAG");
        public final static Property ItemCount = new Property(16, int.class, "itemCount", false, "ITEM_COUNT");
        public final static Property ThumbUriMapJSON = new Property(17, String.class, "thumbUriMapJSON", false, "THUMB_URI_MAP_JSON");
        public final static Property ShareUrl = new Property(18, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property CreateTime = new Property(19, String.class, "createTime", false, "CREATE_TIME");
    }

    /**
     * Stays null when the single-argument constructor is used, and attachEntity then hands
     * entities a null session.
     */
    private DaoSession daoSession;

    public CourseInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public CourseInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Int fields become INTEGER NOT NULL and String fields become nullable TEXT. This matches
     * bindValues, which leaves null strings unbound, and readEntity, which maps NULL back to null.
     * With ifNotExists true, an existing table is kept as it is.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COURSE_INFO\" (" +
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ,\"CONTENT_TYPE\" INTEGER NOT NULL ,\"TYPE_DISPLAY\" TEXT," +
                "\"CONTENT_FILE_TYPE\" INTEGER NOT NULL ,\"TITLE\" TEXT,\"AUDIO_VIDEO_TAG\" TEXT,\"DESCRIPTION\" TEXT," +
                "\"DETAIL\" TEXT,\"PRICE\" INTEGER NOT NULL ,\"AUTHOR_NAME\" TEXT,\"AUTHOR_AVATAR_URI\" TEXT," +
                "\"PROMISE_ITEM_COUNT\" INTEGER NOT NULL ,\"BUY_NUM\" INTEGER NOT NULL ,\"ABSTRACTION\" TEXT," +
                "\"USER_PERM_TYPE\" INTEGER NOT NULL ,\"VIP_FREE_FLAG\" INTEGER NOT NULL ,\"ITEM_COUNT\" INTEGER NOT NULL ," +
                "\"THUMB_URI_MAP_JSON\" TEXT,\"SHARE_URL\" TEXT,\"CREATE_TIME\" TEXT);");
    }

    /**
     * With ifExists false, dropping a table that is not there makes SQLite fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_INFO\"");
    }

    /**
     * Values come in column order, with ints boxed to Integer; bindValues uses the Integer type to
     * tell them from text.
     */
    private static Object[] columnValues(CourseInfoEntity entity) {
        return new Object[]{entity.getCourseId(), entity.getContentType(), entity.getTypeDisplay(), entity.getContentFileType(),
                entity.getTitle(), entity.getAudioVideoTag(), entity.getDescription(), entity.getDetail(), entity.getPrice(),
                entity.getAuthorName(), entity.getAuthorAvatarUri(), entity.getPromiseItemCount(), entity.getBuyNum(),
                entity.getAbstraction(), entity.getUserPermType(), entity.getVipFreeFlag(), entity.getItemCount(),
                entity.getThumbUriMapJSON(), entity.getShareUrl(), entity.getCreateTime()};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseInfoEntity entity) {
        // Clears values from the statement's previous use, so a null string left unbound is really
        // NULL and not the last row's value.
        stmt.clearBindings();
        Object[] values = columnValues(entity);
        // Bind slots are 1-based, so value i goes to slot i + 1; for example, the price at index 8
        // is bound to slot 9.
        for (int i = 0; i < values.length; i++) {
            // A null text column is left unbound, which stores NULL.
            if (values[i] instanceof Integer) {
                stmt.bindLong(i + 1, (Integer) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseInfoEntity entity) {
        // Binds the same way as the DatabaseStatement overload, for a raw SQLiteStatement; a
        // change to one overload must be made in the other.
        stmt.clearBindings();
        Object[] values = columnValues(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Integer) {
                stmt.bindLong(i + 1, (Integer) values[i]);
            } else if (values[i] != null) {
                stmt.bindString(i + 1, (String) values[i]);
            }
        }
    }

    @Override
    protected final void attachEntity(CourseInfoEntity entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base class has attached it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset; a NULL there reads as a null key.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    /**
     * Maps SQL NULL to null for text columns; int columns are read with getInt directly.
     */
    private static String text(Cursor cursor, int column) {
        return cursor.isNull(column) ? null : cursor.getString(column);
    }

    @Override
    public CourseInfoEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the persisted constructor's order, each read at offset plus its
        // Property ordinal; with offset 0, the title is column 4 and the create time is column 19.
        return new CourseInfoEntity(text(cursor, offset), cursor.getInt(offset + 1), text(cursor, offset + 2),
                cursor.getInt(offset + 3), text(cursor, offset + 4), text(cursor, offset + 5), text(cursor, offset + 6),
                text(cursor, offset + 7), cursor.getInt(offset + 8), text(cursor, offset + 9), text(cursor, offset + 10),
                cursor.getInt(offset + 11), cursor.getInt(offset + 12), text(cursor, offset + 13), cursor.getInt(offset + 14),
                cursor.getInt(offset + 15), cursor.getInt(offset + 16), text(cursor, offset + 17), text(cursor, offset + 18),
                text(cursor, offset + 19));
    }

    @Override
    public void readEntity(Cursor cursor, CourseInfoEntity entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructing
        // overload.
        entity.setCourseId(text(cursor, offset));
        entity.setContentType(cursor.getInt(offset + 1));
        entity.setTypeDisplay(text(cursor, offset + 2));
        entity.setContentFileType(cursor.getInt(offset + 3));
        entity.setTitle(text(cursor, offset + 4));
        entity.setAudioVideoTag(text(cursor, offset + 5));
        entity.setDescription(text(cursor, offset + 6));
        entity.setDetail(text(cursor, offset + 7));
        entity.setPrice(cursor.getInt(offset + 8));
        entity.setAuthorName(text(cursor, offset + 9));
        entity.setAuthorAvatarUri(text(cursor, offset + 10));
        entity.setPromiseItemCount(cursor.getInt(offset + 11));
        entity.setBuyNum(cursor.getInt(offset + 12));
        entity.setAbstraction(text(cursor, offset + 13));
        entity.setUserPermType(cursor.getInt(offset + 14));
        entity.setVipFreeFlag(cursor.getInt(offset + 15));
        entity.setItemCount(cursor.getInt(offset + 16));
        entity.setThumbUriMapJSON(text(cursor, offset + 17));
        entity.setShareUrl(text(cursor, offset + 18));
        entity.setCreateTime(text(cursor, offset + 19));
    }

    @Override
    protected final String updateKeyAfterInsert(CourseInfoEntity entity, long rowId) {
        // The key is the course id the entity already holds, so the SQLite row id is not used.
        return entity.getCourseId();
    }

    @Override
    public String getKey(CourseInfoEntity entity) {
        // A null entity has a null key.
        return entity != null ? entity.getCourseId() : null;
    }

    @Override
    public boolean hasKey(CourseInfoEntity entity) {
        // An entity without a course id counts as having no key.
        return entity.getCourseId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities of this DAO may be updated.
        return true;
    }
}
