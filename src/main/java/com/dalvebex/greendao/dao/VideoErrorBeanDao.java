/*
 * Maps VideoErrorBean objects to rows of the VIDEO_ERROR_BEAN SQLite table for greenDAO.
 * createTable and dropTable manage the schema, the two bindValues overloads write an entity's ten
 * fields into a prepared statement, and readKey and the readEntity overloads turn a cursor row
 * back into fields. All of them share one column order: Property ordinal n is SQL parameter n+1
 * and cursor column offset+n, so the CREATE statement, Properties, binders and readers must change
 * together. After an insert, greenDAO hands the new row id to updateKeyAfterInsert, which stores
 * it as the entity's pid.
 */
package com.dalvebex.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvebex.greendao.bean.VideoErrorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_ERROR_BEAN": study progress kept when it could not be sent. Rows are
 * keyed by the autoincrement Long pid in the _id column.
 */
public class VideoErrorBeanDao extends AbstractDao<VideoErrorBean, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable; both build their SQL from
     * literals, so a rename must touch all three.
     */
    public static final String TABLENAME = "VIDEO_ERROR_BEAN";

    /**
     * Properties of entity VideoErrorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key (the true flag); every other property maps a wrapper
         * type or String, so any of those fields may be NULL in a row.
         */
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        public final static Property Mi_id = new Property(1, String.class, "mi_id", false, "MI_ID");
        public final static Property Tpp_tp = new Property(2, String.class, "tpp_tp", false, "TPP_TP");
        /**
         * Ordinal 3 is bound as parameter 4 in bindValues and read from cursor column offset + 3,
         * the pattern every property follows.
         */
        public final static Property Tpp_complete_minute = new Property(3, Long.class, "tpp_complete_minute", false, "TPP_COMPLETE_MINUTE");
        public final static Property Tpp_schedule = new Property(4, String.class, "tpp_schedule", false, "TPP_SCHEDULE");
        public final static Property Ps_ip = new Property(5, String.class, "ps_ip", false, "PS_IP");
        public final static Property Ps_location = new Property(6, String.class, "ps_location", false, "PS_LOCATION");
        public final static Property Ps_current_video_id = new Property(7, String.class, "ps_current_video_id", false, "PS_CURRENT_VIDEO_ID");
        public final static Property Ps_current_duration = new Property(8, Long.class, "ps_current_duration", false, "PS_CURRENT_DURATION");
        public final static Property End = new Property(9, String.class, "end", false, "END");
    }


    /**
     * Takes only the config; the second constructor also attaches the DaoSession that created this
     * DAO.
     */
    public VideoErrorBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VideoErrorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every database open; with false, SQLite fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because the readers fetch columns
        // by position rather than by name.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ERROR_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pid
                "\"MI_ID\" TEXT," + // 1: mi_id
                "\"TPP_TP\" TEXT," + // 2: tpp_tp
                "\"TPP_COMPLETE_MINUTE\" INTEGER," + // 3: tpp_complete_minute
                "\"TPP_SCHEDULE\" TEXT," + // 4: tpp_schedule
                "\"PS_IP\" TEXT," + // 5: ps_ip
                "\"PS_LOCATION\" TEXT," + // 6: ps_location
                "\"PS_CURRENT_VIDEO_ID\" TEXT," + // 7: ps_current_video_id
                "\"PS_CURRENT_DURATION\" INTEGER," + // 8: ps_current_duration
                "\"END\" TEXT);"); // 9: end
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes SQLite throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ERROR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoErrorBean entity) {
        // Clearing first matters because the statement is reused: a field that is null below is
        // simply not bound, and after clearing it goes to SQLite as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        // A null pid leaves _id as NULL, so on insert SQLite's AUTOINCREMENT picks the next key; a
        // set pid is written as given.
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String mi_id = entity.getMi_id();
        if (mi_id != null) {
            stmt.bindString(2, mi_id);
        }
 
        String tpp_tp = entity.getTpp_tp();
        if (tpp_tp != null) {
            stmt.bindString(3, tpp_tp);
        }
 
        Long tpp_complete_minute = entity.getTpp_complete_minute();
        if (tpp_complete_minute != null) {
            stmt.bindLong(4, tpp_complete_minute);
        }
 
        String tpp_schedule = entity.getTpp_schedule();
        if (tpp_schedule != null) {
            stmt.bindString(5, tpp_schedule);
        }
 
        String ps_ip = entity.getPs_ip();
        if (ps_ip != null) {
            stmt.bindString(6, ps_ip);
        }
 
        String ps_location = entity.getPs_location();
        if (ps_location != null) {
            stmt.bindString(7, ps_location);
        }
 
        String ps_current_video_id = entity.getPs_current_video_id();
        if (ps_current_video_id != null) {
            stmt.bindString(8, ps_current_video_id);
        }
 
        Long ps_current_duration = entity.getPs_current_duration();
        if (ps_current_duration != null) {
            stmt.bindLong(9, ps_current_duration);
        }
 
        String end = entity.getEnd();
        if (end != null) {
            stmt.bindString(10, end);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoErrorBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw android SQLiteStatement; both
        // must keep the same order and the same indexes.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String mi_id = entity.getMi_id();
        if (mi_id != null) {
            stmt.bindString(2, mi_id);
        }
 
        String tpp_tp = entity.getTpp_tp();
        if (tpp_tp != null) {
            stmt.bindString(3, tpp_tp);
        }
 
        Long tpp_complete_minute = entity.getTpp_complete_minute();
        if (tpp_complete_minute != null) {
            stmt.bindLong(4, tpp_complete_minute);
        }
 
        String tpp_schedule = entity.getTpp_schedule();
        if (tpp_schedule != null) {
            stmt.bindString(5, tpp_schedule);
        }
 
        String ps_ip = entity.getPs_ip();
        if (ps_ip != null) {
            stmt.bindString(6, ps_ip);
        }
 
        String ps_location = entity.getPs_location();
        if (ps_location != null) {
            stmt.bindString(7, ps_location);
        }
 
        String ps_current_video_id = entity.getPs_current_video_id();
        if (ps_current_video_id != null) {
            stmt.bindString(8, ps_current_video_id);
        }
 
        Long ps_current_duration = entity.getPs_current_duration();
        if (ps_current_duration != null) {
            stmt.bindLong(9, ps_current_duration);
        }
 
        String end = entity.getEnd();
        if (end != null) {
            stmt.bindString(10, end);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column of the row, at offset + 0; a NULL there gives null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoErrorBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional, so their order must match the VideoErrorBean
        // constructor; swapping mi_id and tpp_tp here would silently exchange the two strings.
        VideoErrorBean entity = new VideoErrorBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mi_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tpp_tp
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // tpp_complete_minute
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tpp_schedule
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ps_ip
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ps_location
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ps_current_video_id
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // ps_current_duration
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // end
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoErrorBean entity, int offset) {
        // Fills an existing object instead of allocating one; every setter is called, so NULL
        // columns overwrite earlier values with null.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMi_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpp_tp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTpp_complete_minute(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTpp_schedule(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPs_ip(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPs_location(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPs_current_video_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPs_current_duration(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEnd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoErrorBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it as pid makes hasKey true, so later
        // key lookups find this row.
        entity.setPid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoErrorBean entity) {
        // A null entity yields a null key instead of throwing, whereas hasKey dereferences its
        // argument.
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoErrorBean entity) {
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which the three-argument readEntity uses to
        // overwrite an existing instance.
        return true;
    }
    
}
