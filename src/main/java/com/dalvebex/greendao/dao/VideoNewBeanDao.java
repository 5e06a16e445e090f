/*
 * Maps VideoNewBean objects to rows of the VIDEO_NEW_BEAN SQLite table for greenDAO's AbstractDao.
 * AbstractDao calls these methods: createTable and dropTable manage the schema, bindValues writes
 * an entity's fields into insert or update statements, and readKey and readEntity rebuild keys and
 * entities from cursor rows. All of them rely on one column order, shared by the Properties
 * ordinals, the CREATE TABLE list, the bind indexes and the cursor offsets, so a column that is
 * added or moved must change in all four places. After an insert, updateKeyAfterInsert copies the
 * new row id into pid.
 */
package com.dalvebex.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvebex.greendao.bean.VideoNewBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoNewBeanDao extends AbstractDao<VideoNewBean, Long> {

    /**
     * createTable and dropTable spell out the same table name in their SQL, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "VIDEO_NEW_BEAN";

    /**
     * Properties of entity VideoNewBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position: it is read from cursor column offset + ordinal
         * and bound at index ordinal + 1. Pid alone is the primary key and maps to the "_id"
         * column.
         */
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Tpc_tp = new Property(2, long.class, "tpc_tp", false, "TPC_TP");
        public final static Property UpdateProgress = new Property(3, long.class, "updateProgress", false, "UPDATE_PROGRESS");
        public final static Property CurrentVideoId = new Property(4, String.class, "currentVideoId", false, "CURRENT_VIDEO_ID");
        public final static Property CurrentVideoDuration = new Property(5, long.class, "currentVideoDuration", false, "CURRENT_VIDEO_DURATION");
        public final static Property Isread = new Property(6, String.class, "isread", false, "ISREAD");
        public final static Property Playing = new Property(7, boolean.class, "playing", false, "PLAYING");
    }


    public VideoNewBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoNewBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    @Override
    public Long getKey(VideoNewBean entity) {
        // A null entity gives null rather than an exception, and a non-null entity with no pid
        // also gives null.
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoNewBean entity) {
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats an INTEGER PRIMARY KEY as the rowid, so an insert with a null pid gets a
        // generated id. Primitive fields get NOT NULL columns, while the String fields and pid may
        // hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_NEW_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pid
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"TPC_TP\" INTEGER NOT NULL ," + // 2: tpc_tp
                "\"UPDATE_PROGRESS\" INTEGER NOT NULL ," + // 3: updateProgress
                "\"CURRENT_VIDEO_ID\" TEXT," + // 4: currentVideoId
                "\"CURRENT_VIDEO_DURATION\" INTEGER NOT NULL ," + // 5: currentVideoDuration
                "\"ISREAD\" TEXT," + // 6: isread
                "\"PLAYING\" INTEGER NOT NULL );"); // 7: playing
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_NEW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoNewBean entity) {
        // Statements are reused across entities, so old bindings are cleared first. Nullable
        // fields below are bound only when non-null, and a skipped index stays NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        stmt.bindLong(3, entity.getTpc_tp());
        stmt.bindLong(4, entity.getUpdateProgress());
 
        String currentVideoId = entity.getCurrentVideoId();
        if (currentVideoId != null) {
            stmt.bindString(5, currentVideoId);
        }
        stmt.bindLong(6, entity.getCurrentVideoDuration());
 
        String isread = entity.getIsread();
        if (isread != null) {
            stmt.bindString(7, isread);
        }
        // playing is stored as 1 for true and 0 for false in its NOT NULL INTEGER column, and
        // readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getPlaying() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoNewBean entity) {
        // Binds the same values as the DatabaseStatement overload above, for a raw
        // SQLiteStatement, so a change to one must be repeated in the other.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        stmt.bindLong(3, entity.getTpc_tp());
        stmt.bindLong(4, entity.getUpdateProgress());
 
        String currentVideoId = entity.getCurrentVideoId();
        if (currentVideoId != null) {
            stmt.bindString(5, currentVideoId);
        }
        stmt.bindLong(6, entity.getCurrentVideoDuration());
 
        String isread = entity.getIsread();
        if (isread != null) {
            stmt.bindString(7, isread);
        }
        stmt.bindLong(8, entity.getPlaying() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. It is 0 for a plain query; if
        // another entity's 8 columns come first, it is 8 and pid is read from column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoNewBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that an SQL NULL becomes Java null, while
        // the NOT NULL columns are read directly.
        VideoNewBean entity = new VideoNewBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.getLong(offset + 2), // tpc_tp
            cursor.getLong(offset + 3), // updateProgress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // currentVideoId
            cursor.getLong(offset + 5), // currentVideoDuration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isread
            cursor.getShort(offset + 7) != 0 // playing
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoNewBean entity, int offset) {
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpc_tp(cursor.getLong(offset + 2));
        entity.setUpdateProgress(cursor.getLong(offset + 3));
        entity.setCurrentVideoId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrentVideoDuration(cursor.getLong(offset + 5));
        entity.setIsread(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlaying(cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoNewBean entity, long rowId) {
        // Stores the insert's row id as pid so that getKey and hasKey see it. For example,
        // inserting with pid null and getting row id 5 leaves pid at 5 and returns 5.
        entity.setPid(rowId);
        return rowId;
    }
}
