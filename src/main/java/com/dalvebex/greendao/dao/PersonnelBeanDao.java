/*
 * Maps PersonnelBean objects to the PERSONNEL_BEAN SQLite table for greenDAO. The static
 * createTable and dropTable manage the schema. The base AbstractDao calls bindValues to copy an
 * entity's fields into a prepared statement, readKey and readEntity to turn cursor rows back into
 * objects, and updateKeyAfterInsert to write the generated row id into pid. Column positions are
 * shared by all of these: Properties ordinals 0 to 6, bind indexes 1 to 7, cursor offsets offset+0
 * to offset+6, and the PersonnelBean constructor's parameter order must all stay aligned.
 */
package com.dalvebex.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvebex.greendao.bean.PersonnelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PERSONNEL_BEAN".
*/
public class PersonnelBeanDao extends AbstractDao<PersonnelBean, Long> {

    /**
     * The same name is also written out literally inside createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "PERSONNEL_BEAN";

    /**
     * Properties of entity PersonnelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 is the cursor offset that readEntity uses, and the ordinal plus one is the
         * bind index in bindValues. The true flag marks the pid property, stored in column _id, as
         * the primary key.
         */
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Pa_time = new Property(3, String.class, "pa_time", false, "PA_TIME");
        public final static Property Pa_starts = new Property(4, String.class, "pa_starts", false, "PA_STARTS");
        public final static Property Fraction = new Property(5, String.class, "fraction", false, "FRACTION");
        public final static Property Identities = new Property(6, String.class, "identities", false, "IDENTITIES");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument constructor below
     * instead.
     */
    public PersonnelBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PersonnelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, with ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "PERSONNEL_BEAN", so running it again when the table exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert with no bound id gets a new
        // row id from SQLite that is never reused. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSONNEL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pid
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USERNAME\" TEXT," + // 2: username
                "\"PA_TIME\" TEXT," + // 3: pa_time
                "\"PA_STARTS\" TEXT," + // 4: pa_starts
                "\"FRACTION\" TEXT," + // 5: fraction
                "\"IDENTITIES\" TEXT);"); // 6: identities
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSONNEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonnelBean entity) {
        // Statements are reused across entities and null fields are skipped rather than bound.
        // Without this reset, the previous entity's value would stay bound at any index this
        // entity leaves empty.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        // A null pid leaves index 1 unbound, which binds as NULL, so on insert SQLite generates
        // the key.
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            // Bind indexes are 1-based, one above the Properties ordinal; for example, userId has
            // ordinal 1 and binds at index 2.
            stmt.bindString(2, userId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String pa_time = entity.getPa_time();
        if (pa_time != null) {
            stmt.bindString(4, pa_time);
        }
 
        String pa_starts = entity.getPa_starts();
        if (pa_starts != null) {
            stmt.bindString(5, pa_starts);
        }
 
        String fraction = entity.getFraction();
        if (fraction != null) {
            stmt.bindString(6, fraction);
        }
 
        String identities = entity.getIdentities();
        if (identities != null) {
            stmt.bindString(7, identities);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonnelBean entity) {
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String pa_time = entity.getPa_time();
        if (pa_time != null) {
            stmt.bindString(4, pa_time);
        }
 
        String pa_starts = entity.getPa_starts();
        if (pa_starts != null) {
            stmt.bindString(5, pa_starts);
        }
 
        String fraction = entity.getFraction();
        if (fraction != null) {
            stmt.bindString(6, fraction);
        }
 
        String identities = entity.getIdentities();
        if (identities != null) {
            stmt.bindString(7, identities);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and the key is the first of
        // those columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PersonnelBean readEntity(Cursor cursor, int offset) {
        // Reads columns in Properties order into the matching constructor parameters. For example,
        // with offset 3, pid comes from column 3 and identities from column 9. NULL columns become
        // null fields.
        PersonnelBean entity = new PersonnelBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pa_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pa_starts
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fraction
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // identities
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PersonnelBean entity, int offset) {
        // Overwrites every field of an existing instance, including pid, using the same column
        // layout as the constructor-based readEntity.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPa_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPa_starts(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFraction(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdentities(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PersonnelBean entity, long rowId) {
        // Copies the SQLite-generated row id into pid, so hasKey returns true from then on. The
        // boxed value returned is what the base class uses as the new key.
        entity.setPid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PersonnelBean entity) {
        // Returns null for a null entity. hasKey below calls getPid directly, so it throws
        // NullPointerException for a null entity.
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PersonnelBean entity) {
        // Only checks that a pid is present, not that a row with that pid exists.
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always reports PersonnelBean to the base class as updatable.
        return true;
    }
    
}
