/*
 * Maps VideoProgressBean objects to VIDEO_PROGRESS_BEAN rows for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity's seven fields into a statement, and
 * readKey and the readEntity overloads rebuild fields from a cursor row. Property ordinal n is SQL
 * parameter n+1 and cursor column offset+n throughout, so the CREATE statement, Properties,
 * binders and readers must change together. After an insert, updateKeyAfterInsert copies SQLite's
 * new row id into pid.
 */
package com.dalvebex.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvebex.greendao.bean.VideoProgressBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_PROGRESS_BEAN": playback position per user and video URL. Rows are keyed
 * by the autoincrement Long pid in the _id column; booleans are stored as 0 or 1.
 */
public class VideoProgressBeanDao extends AbstractDao<VideoProgressBean, Long> {

    /**
     * Matches the quoted name in createTable and dropTable, which spell it out again.
     */
    public static final String TABLENAME = "VIDEO_PROGRESS_BEAN";

    /**
     * Properties of entity VideoProgressBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property VideoProgress = new Property(3, Long.class, "videoProgress", false, "VIDEO_PROGRESS");
        /**
         * The last three properties use primitive types, so unlike the first four they can never
         * be null and map to NOT NULL columns.
         */
        public final static Property Verification = new Property(4, boolean.class, "verification", false, "VERIFICATION");
        public final static Property VideoListIndex = new Property(5, int.class, "videoListIndex", false, "VIDEO_LIST_INDEX");
        public final static Property Read = new Property(6, boolean.class, "read", false, "READ");
    }


    public VideoProgressBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VideoProgressBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on verification, videoListIndex and read fits the binders, which always bind
        // those three; a row inserted by other SQL without them would be rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PROGRESS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pid
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"URL\" TEXT," + // 2: url
                "\"VIDEO_PROGRESS\" INTEGER," + // 3: videoProgress
                "\"VERIFICATION\" INTEGER NOT NULL ," + // 4: verification
                "\"VIDEO_LIST_INDEX\" INTEGER NOT NULL ," + // 5: videoListIndex
                "\"READ\" INTEGER NOT NULL );"); // 6: read
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PROGRESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoProgressBean entity) {
        // Clearing first lets skipped null fields reach SQLite as NULL instead of keeping the
        // previous entity's values; a null pid lets AUTOINCREMENT choose the key.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        Long videoProgress = entity.getVideoProgress();
        if (videoProgress != null) {
            stmt.bindLong(4, videoProgress);
        }
        // Booleans are stored as 1 or 0: verification true becomes 1L and false becomes 0L, and
        // read at parameter 7 follows the same rule.
        stmt.bindLong(5, entity.getVerification() ? 1L: 0L);
        // The int widens to long unchanged, so index 3 is stored as 3.
        stmt.bindLong(6, entity.getVideoListIndex());
        stmt.bindLong(7, entity.getRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoProgressBean entity) {
        // Same as the DatabaseStatement overload, for a raw SQLiteStatement; keep the two in step.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        Long videoProgress = entity.getVideoProgress();
        if (videoProgress != null) {
            stmt.bindLong(4, videoProgress);
        }
        stmt.bindLong(5, entity.getVerification() ? 1L: 0L);
        stmt.bindLong(6, entity.getVideoListIndex());
        stmt.bindLong(7, entity.getRead() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key from the first column of the row; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoProgressBean readEntity(Cursor cursor, int offset) {
        // Any nonzero stored value reads back as true (getShort(...) != 0), so 1 and 0 round-trip
        // to true and false; the NOT NULL columns are read without isNull checks because they
        // cannot hold NULL.
        VideoProgressBean entity = new VideoProgressBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // videoProgress
            cursor.getShort(offset + 4) != 0, // verification
            cursor.getInt(offset + 5), // videoListIndex
            cursor.getShort(offset + 6) != 0 // read
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoProgressBean entity, int offset) {
        // Overwrites every field of an existing instance, writing null when the key, user_id, url
        // or progress column is NULL.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoProgress(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVerification(cursor.getShort(offset + 4) != 0);
        entity.setVideoListIndex(cursor.getInt(offset + 5));
        entity.setRead(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoProgressBean entity, long rowId) {
        // Stores the row id SQLite assigned, so hasKey returns true afterwards.
        entity.setPid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoProgressBean entity) {
        // A null entity gives a null key, whereas hasKey below dereferences its argument.
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoProgressBean entity) {
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which the three-argument readEntity uses.
        return true;
    }
    
}
