/*
 * Maps VideoBannerBean, an entity whose only field is its Long key, to a one-column SQLite table.
 * Inserting an entity with no pid binds nothing but a NULL key, so each insert just allocates a
 * new row id, which updateKeyAfterInsert copies back into the object.
 */
package com.dalvebex.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvebex.greendao.bean.VideoBannerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_BANNER_BEAN", whose entity holds only its key.
 */
public class VideoBannerBeanDao extends AbstractDao<VideoBannerBean, Long> {

    public static final String TABLENAME = "VIDEO_BANNER_BEAN";

    /**
     * Properties of entity VideoBannerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
    }


    public VideoBannerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VideoBannerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has a single AUTOINCREMENT key column, so a row carries no data besides its
        // id, and a deleted id is not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_BANNER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_BANNER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoBannerBean entity) {
        // Clearing matters even with one parameter: without it, a null pid would reuse the key
        // bound for the previous insert.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoBannerBean entity) {
        // Same as the DatabaseStatement version above; the two must stay identical.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VideoBannerBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the key is read from column 0, and NULL becomes null.
        VideoBannerBean entity = new VideoBannerBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // pid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoBannerBean entity, int offset) {
        // Overwrites only pid, the entity's sole field.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VideoBannerBean entity, long rowId) {
        // For example, inserting an entity with pid null into an empty table returns rowId 1, and
        // pid becomes 1.
        entity.setPid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VideoBannerBean entity) {
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoBannerBean entity) {
        // A null pid makes save() insert instead of update.
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
