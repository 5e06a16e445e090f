/*
 * Maps VideoBean objects to rows of one SQLite table and back. Properties assigns each field an
 * ordinal and column, createTable lays the columns out in that order, bindValues binds an entity
 * at ordinal plus one, and readEntity reads it from offset plus ordinal. String fields may be
 * NULL; the long and int fields map to NOT NULL integer columns and are always bound. When an
 * entity without a key is inserted, updateKeyAfterInsert gives it SQLite's new row id.
 */
package com.dalvebex.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvebex.greendao.bean.VideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_BEAN": per-user progress of each course video. Rows are keyed by the
 * nullable Long pid in the _id column; primitive fields are NOT NULL.
 */
public class VideoBeanDao extends AbstractDao<VideoBean, Long> {

    public static final String TABLENAME = "VIDEO_BEAN";

    /**
     * Properties of entity VideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        /**
         * Nothing in the table makes user_id unique, alone or together with tpc_cs; only _id is a
         * key.
         */
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        /**
         * tpc_tp, tpc_cs and tpc_minute are long fields, stored in NOT NULL INTEGER columns and
         * read back with getLong.
         */
        public final static Property Tpc_tp = new Property(2, long.class, "tpc_tp", false, "TPC_TP");
        public final static Property Tpc_cs = new Property(3, long.class, "tpc_cs", false, "TPC_CS");
        public final static Property Tpccsname = new Property(4, String.class, "tpccsname", false, "TPCCSNAME");
        public final static Property Tpc_url = new Property(5, String.class, "tpc_url", false, "TPC_URL");
        public final static Property Tpc_minute = new Property(6, long.class, "tpc_minute", false, "TPC_MINUTE");
        public final static Property Tpc_new = new Property(7, String.class, "tpc_new", false, "TPC_NEW");
        public final static Property Tpc_type = new Property(8, String.class, "tpc_type", false, "TPC_TYPE");
        /**
         * read and playing are Java ints; they are bound with bindLong like the longs and come
         * back through getInt.
         */
        public final static Property CurrentVideoDuration = new Property(9, long.class, "currentVideoDuration", false, "CURRENT_VIDEO_DURATION");
        public final static Property Completiontime = new Property(10, long.class, "completiontime", false, "COMPLETIONTIME");
        public final static Property Read = new Property(11, int.class, "read", false, "READ");
        public final static Property Playing = new Property(12, int.class, "playing", false, "PLAYING");
    }


    public VideoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals: _id, then the twelve fields in Properties
        // order. AUTOINCREMENT keeps deleted ids from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pid
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"TPC_TP\" INTEGER NOT NULL ," + // 2: tpc_tp
                "\"TPC_CS\" INTEGER NOT NULL ," + // 3: tpc_cs
                "\"TPCCSNAME\" TEXT," + // 4: tpccsname
                "\"TPC_URL\" TEXT," + // 5: tpc_url
                "\"TPC_MINUTE\" INTEGER NOT NULL ," + // 6: tpc_minute
                "\"TPC_NEW\" TEXT," + // 7: tpc_new
                "\"TPC_TYPE\" TEXT," + // 8: tpc_type
                "\"CURRENT_VIDEO_DURATION\" INTEGER NOT NULL ," + // 9: currentVideoDuration
                "\"COMPLETIONTIME\" INTEGER NOT NULL ," + // 10: completiontime
                "\"READ\" INTEGER NOT NULL ," + // 11: read
                "\"PLAYING\" INTEGER NOT NULL );"); // 12: playing
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when asked for, as DevOpenHelper's upgrade does; without it, a
        // missing table makes the drop fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoBean entity) {
        // Clearing first stops a null string field from keeping the value bound for the previous
        // entity on this reused statement.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        // A null pid leaves index 1 NULL, so SQLite picks the row id; otherwise the given pid is
        // written as the key.
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
        // Primitive fields are bound every time, and one never set is written as 0; for example,
        // tpc_tp, ordinal 2, goes to index 3.
        stmt.bindLong(3, entity.getTpc_tp());
        stmt.bindLong(4, entity.getTpc_cs());
 
        String tpccsname = entity.getTpccsname();
        if (tpccsname != null) {
            stmt.bindString(5, tpccsname);
        }
 
        String tpc_url = entity.getTpc_url();
        if (tpc_url != null) {
            stmt.bindString(6, tpc_url);
        }
        // tpc_minute, ordinal 6, is bound at index 7 between the two groups of strings.
        stmt.bindLong(7, entity.getTpc_minute());
 
        String tpc_new = entity.getTpc_new();
        if (tpc_new != null) {
            stmt.bindString(8, tpc_new);
        }
 
        String tpc_type = entity.getTpc_type();
        if (tpc_type != null) {
            stmt.bindString(9, tpc_type);
        }
        // Indexes 10 to 13 are ordinals 9 to 12: currentVideoDuration, completiontime, read and
        // playing.
        stmt.bindLong(10, entity.getCurrentVideoDuration());
        stmt.bindLong(11, entity.getCompletiontime());
        stmt.bindLong(12, entity.getRead());
        stmt.bindLong(13, entity.getPlaying());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoBean entity) {
        // Makes the same bindings for the plain Android statement; keep both overloads in step.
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
        stmt.bindLong(4, entity.getTpc_cs());
 
        String tpccsname = entity.getTpccsname();
        if (tpccsname != null) {
            stmt.bindString(5, tpccsname);
        }
 
        String tpc_url = entity.getTpc_url();
        if (tpc_url != null) {
            stmt.bindString(6, tpc_url);
        }
        stmt.bindLong(7, entity.getTpc_minute());
 
        String tpc_new = entity.getTpc_new();
        if (tpc_new != null) {
            stmt.bindString(8, tpc_new);
        }
 
        String tpc_type = entity.getTpc_type();
        if (tpc_type != null) {
            stmt.bindString(9, tpc_type);
        }
        stmt.bindLong(10, entity.getCurrentVideoDuration());
        stmt.bindLong(11, entity.getCompletiontime());
        stmt.bindLong(12, entity.getRead());
        stmt.bindLong(13, entity.getPlaying());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read in ordinal order, for example tpc_minute from column
        // 6 and playing from column 12. Only the nullable columns go through isNull.
        VideoBean entity = new VideoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.getLong(offset + 2), // tpc_tp
            cursor.getLong(offset + 3), // tpc_cs
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tpccsname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tpc_url
            cursor.getLong(offset + 6), // tpc_minute
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tpc_new
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tpc_type
            cursor.getLong(offset + 9), // currentVideoDuration
            cursor.getLong(offset + 10), // completiontime
            cursor.getInt(offset + 11), // read
            cursor.getInt(offset + 12) // playing
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoBean entity, int offset) {
        // Refills an existing object from the same columns, setting every field including the key.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpc_tp(cursor.getLong(offset + 2));
        entity.setTpc_cs(cursor.getLong(offset + 3));
        entity.setTpccsname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTpc_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTpc_minute(cursor.getLong(offset + 6));
        entity.setTpc_new(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTpc_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCurrentVideoDuration(cursor.getLong(offset + 9));
        entity.setCompletiontime(cursor.getLong(offset + 10));
        entity.setRead(cursor.getInt(offset + 11));
        entity.setPlaying(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoBean entity, long rowId) {
        // Copies the new row id into pid so the object can be updated or deleted by key
        // afterwards.
        entity.setPid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoBean entity) {
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoBean entity) {
        // save() relies on this: a null pid means insert, and anything else means update.
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
