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
 * DAO of the COURSE_INFO_ENTITY table: the courses kept on the device (with their downloads), keyed
 * by course id. The columns are those of CourseInfoEntity's stored constructor, in its order.
 */
public class CourseInfoEntityDao extends AbstractDao<CourseInfoEntity, String> {

    public static final String TABLENAME = "COURSE_INFO_ENTITY";

    private DaoSession daoSession;

    public CourseInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public CourseInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_INFO_ENTITY\" (" +
                "\"COURSE_ID\" TEXT PRIMARY KEY NOT NULL ," +
                "\"CONTENT_TYPE\" INTEGER NOT NULL ," +
                "\"TYPE_DISPLAY\" TEXT ," +
                "\"CONTENT_FILE_TYPE\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT ," +
                "\"AUDIO_VIDEO_TAG\" TEXT ," +
                "\"DESCRIPTION\" TEXT ," +
                "\"DETAIL\" TEXT ," +
                "\"PRICE\" INTEGER NOT NULL ," +
                "\"AUTHOR_NAME\" TEXT ," +
                "\"AUTHOR_AVATAR_URI\" TEXT ," +
                "\"PROMISE_ITEM_COUNT\" INTEGER NOT NULL ," +
                "\"BUY_NUM\" INTEGER NOT NULL ," +
                "\"ABSTRACTION\" TEXT ," +
                "\"USER_PERM_TYPE\" INTEGER NOT NULL ," +
                "\"VIP_FREE_FLAG\" INTEGER NOT NULL ," +
                "\"ITEM_COUNT\" INTEGER NOT NULL ," +
                "\"THUMB_URI_MAP_JSON\" TEXT ," +
                "\"SHARE_URL\" TEXT ," +
                "\"CREATE_TIME\" TEXT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_INFO_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseInfoEntity entity) {
        stmt.clearBindings();
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
        stmt.bindLong(2, entity.getContentType());
        String typeDisplay = entity.getTypeDisplay();
        if (typeDisplay != null) {
            stmt.bindString(3, typeDisplay);
        }
        stmt.bindLong(4, entity.getContentFileType());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String audioVideoTag = entity.getAudioVideoTag();
        if (audioVideoTag != null) {
            stmt.bindString(6, audioVideoTag);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(8, detail);
        }
        stmt.bindLong(9, entity.getPrice());
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(10, authorName);
        }
        String authorAvatarUri = entity.getAuthorAvatarUri();
        if (authorAvatarUri != null) {
            stmt.bindString(11, authorAvatarUri);
        }
        stmt.bindLong(12, entity.getPromiseItemCount());
        stmt.bindLong(13, entity.getBuyNum());
        String abstraction = entity.getAbstraction();
        if (abstraction != null) {
            stmt.bindString(14, abstraction);
        }
        stmt.bindLong(15, entity.getUserPermType());
        stmt.bindLong(16, entity.getVipFreeFlag());
        stmt.bindLong(17, entity.getItemCount());
        String thumbUriMapJSON = entity.getThumbUriMapJSON();
        if (thumbUriMapJSON != null) {
            stmt.bindString(18, thumbUriMapJSON);
        }
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(19, shareUrl);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(20, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseInfoEntity entity) {
        stmt.clearBindings();
        String courseId = entity.getCourseId();
        if (courseId != null) {
            stmt.bindString(1, courseId);
        }
        stmt.bindLong(2, entity.getContentType());
        String typeDisplay = entity.getTypeDisplay();
        if (typeDisplay != null) {
            stmt.bindString(3, typeDisplay);
        }
        stmt.bindLong(4, entity.getContentFileType());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String audioVideoTag = entity.getAudioVideoTag();
        if (audioVideoTag != null) {
            stmt.bindString(6, audioVideoTag);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(8, detail);
        }
        stmt.bindLong(9, entity.getPrice());
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(10, authorName);
        }
        String authorAvatarUri = entity.getAuthorAvatarUri();
        if (authorAvatarUri != null) {
            stmt.bindString(11, authorAvatarUri);
        }
        stmt.bindLong(12, entity.getPromiseItemCount());
        stmt.bindLong(13, entity.getBuyNum());
        String abstraction = entity.getAbstraction();
        if (abstraction != null) {
            stmt.bindString(14, abstraction);
        }
        stmt.bindLong(15, entity.getUserPermType());
        stmt.bindLong(16, entity.getVipFreeFlag());
        stmt.bindLong(17, entity.getItemCount());
        String thumbUriMapJSON = entity.getThumbUriMapJSON();
        if (thumbUriMapJSON != null) {
            stmt.bindString(18, thumbUriMapJSON);
        }
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(19, shareUrl);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(20, createTime);
        }
    }

    @Override
    protected final void attachEntity(CourseInfoEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    @Override
    public CourseInfoEntity readEntity(Cursor cursor, int offset) {
        return new CourseInfoEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getInt(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.getInt(offset + 11),
                cursor.getInt(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.getInt(offset + 14),
                cursor.getInt(offset + 15),
                cursor.getInt(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    public void readEntity(Cursor cursor, CourseInfoEntity entity, int offset) {
        entity.setCourseId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContentType(cursor.getInt(offset + 1));
        entity.setTypeDisplay(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentFileType(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAudioVideoTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDetail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.getInt(offset + 8));
        entity.setAuthorName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuthorAvatarUri(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPromiseItemCount(cursor.getInt(offset + 11));
        entity.setBuyNum(cursor.getInt(offset + 12));
        entity.setAbstraction(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserPermType(cursor.getInt(offset + 14));
        entity.setVipFreeFlag(cursor.getInt(offset + 15));
        entity.setItemCount(cursor.getInt(offset + 16));
        entity.setThumbUriMapJSON(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShareUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreateTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final String updateKeyAfterInsert(CourseInfoEntity entity, long rowId) {
        return entity.getCourseId();
    }

    @Override
    public String getKey(CourseInfoEntity entity) {
        return entity != null ? entity.getCourseId() : null;
    }

    @Override
    public boolean hasKey(CourseInfoEntity entity) {
        return entity.getCourseId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity CourseInfoEntity, mapping each field to its column.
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
}
