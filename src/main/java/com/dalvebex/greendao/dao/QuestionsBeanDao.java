/*
 * Maps QuestionsBean objects to rows of one SQLite table and back for greenDAO's generic insert,
 * load and query code. Properties fixes each field's ordinal and column, and createTable builds
 * the columns in that same order. bindValues writes an entity into a prepared statement at ordinal
 * plus one, and readEntity reads a cursor at offset plus ordinal, so all four must stay aligned.
 * After an insert without a key, updateKeyAfterInsert copies SQLite's new row id into the entity.
 */
package com.dalvebex.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvebex.greendao.bean.QuestionsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QUESTIONS_BEAN": the exam questions of a plan stored per user while they are
 * answered. Rows are keyed by the nullable Long pid in the _id column; int fields are NOT NULL.
 */
public class QuestionsBeanDao extends AbstractDao<QuestionsBean, Long> {

    public static final String TABLENAME = "QUESTIONS_BEAN";

    /**
     * Properties of entity QuestionsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key; its column is named _id rather than PID. Every
         * ordinal below is both the position in CREATE TABLE and the cursor offset used by
         * readEntity, so a new field needs the next ordinal in every place.
         */
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        /**
         * tpq_id, tpq_tp and tpq_person are Java ints, so their columns are NOT NULL and a field
         * never set is stored as 0.
         */
        public final static Property Tpq_id = new Property(1, int.class, "tpq_id", false, "TPQ_ID");
        public final static Property Tpq_tp = new Property(2, int.class, "tpq_tp", false, "TPQ_TP");
        public final static Property Tpq_person = new Property(3, int.class, "tpq_person", false, "TPQ_PERSON");
        public final static Property Tpq_title = new Property(4, String.class, "tpq_title", false, "TPQ_TITLE");
        public final static Property Tpq_A = new Property(5, String.class, "tpq_A", false, "TPQ_A");
        public final static Property Tpq_B = new Property(6, String.class, "tpq_B", false, "TPQ_B");
        public final static Property Tpq_C = new Property(7, String.class, "tpq_C", false, "TPQ_C");
        public final static Property Tpq_D = new Property(8, String.class, "tpq_D", false, "TPQ_D");
        public final static Property Tpq_true = new Property(9, String.class, "tpq_true", false, "TPQ_TRUE");
        public final static Property Tpq_count = new Property(10, String.class, "tpq_count", false, "TPQ_COUNT");
        public final static Property QuestionResult = new Property(11, String.class, "questionResult", false, "QUESTION_RESULT");
        public final static Property Pa_date = new Property(12, String.class, "pa_date", false, "PA_DATE");
        /**
         * Score is an int like the three TPQ ids, so its column is NOT NULL and it is bound and
         * read without a null check.
         */
        public final static Property Score = new Property(13, int.class, "score", false, "SCORE");
        public final static Property Pa_chose = new Property(14, String.class, "pa_chose", false, "PA_CHOSE");
        /**
         * userId is the last column (ordinal 15) and nullable text; the table has no unique
         * constraint, so rows are told apart only by _id.
         */
        public final static Property UserId = new Property(15, String.class, "userId", false, "USER_ID");
    }


    public QuestionsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Callers choose the mode: DaoMaster.onCreate passes false, so creating the table twice on
        // the same database fails instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row; only the Long key and
        // the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTIONS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: pid
                "\"TPQ_ID\" INTEGER NOT NULL ," + // 1: tpq_id
                "\"TPQ_TP\" INTEGER NOT NULL ," + // 2: tpq_tp
                "\"TPQ_PERSON\" INTEGER NOT NULL ," + // 3: tpq_person
                "\"TPQ_TITLE\" TEXT," + // 4: tpq_title
                "\"TPQ_A\" TEXT," + // 5: tpq_A
                "\"TPQ_B\" TEXT," + // 6: tpq_B
                "\"TPQ_C\" TEXT," + // 7: tpq_C
                "\"TPQ_D\" TEXT," + // 8: tpq_D
                "\"TPQ_TRUE\" TEXT," + // 9: tpq_true
                "\"TPQ_COUNT\" TEXT," + // 10: tpq_count
                "\"QUESTION_RESULT\" TEXT," + // 11: questionResult
                "\"PA_DATE\" TEXT," + // 12: pa_date
                "\"SCORE\" INTEGER NOT NULL ," + // 13: score
                "\"PA_CHOSE\" TEXT," + // 14: pa_chose
                "\"USER_ID\" TEXT);"); // 15: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTIONS_BEAN\"";
        // Used by DaoMaster.dropAllTables; with ifExists false, dropping a table that does not
        // exist fails.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionsBean entity) {
        // The statement is reused across inserts, and a parameter counts as NULL only after
        // clearing; without this, an entity with a null field would inherit the previous entity's
        // value.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        // A null pid leaves parameter 1 NULL, so SQLite assigns the next row id; a pid that is set
        // is written as the key.
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
        // Bind indexes are 1-based: ordinal 1 (tpq_id) goes to index 2, and so on up to userId at
        // 16.
        stmt.bindLong(2, entity.getTpq_id());
        stmt.bindLong(3, entity.getTpq_tp());
        stmt.bindLong(4, entity.getTpq_person());
 
        String tpq_title = entity.getTpq_title();
        if (tpq_title != null) {
            stmt.bindString(5, tpq_title);
        }
 
        String tpq_A = entity.getTpq_A();
        if (tpq_A != null) {
            stmt.bindString(6, tpq_A);
        }
 
        String tpq_B = entity.getTpq_B();
        if (tpq_B != null) {
            stmt.bindString(7, tpq_B);
        }
 
        String tpq_C = entity.getTpq_C();
        if (tpq_C != null) {
            stmt.bindString(8, tpq_C);
        }
 
        String tpq_D = entity.getTpq_D();
        if (tpq_D != null) {
            stmt.bindString(9, tpq_D);
        }
 
        String tpq_true = entity.getTpq_true();
        if (tpq_true != null) {
            stmt.bindString(10, tpq_true);
        }
 
        String tpq_count = entity.getTpq_count();
        if (tpq_count != null) {
            stmt.bindString(11, tpq_count);
        }
 
        String questionResult = entity.getQuestionResult();
        if (questionResult != null) {
            stmt.bindString(12, questionResult);
        }
 
        String pa_date = entity.getPa_date();
        if (pa_date != null) {
            stmt.bindString(13, pa_date);
        }
        // Score (ordinal 13) goes to index 14 between the text columns; it cannot be null, so it
        // is bound every time.
        stmt.bindLong(14, entity.getScore());
 
        String pa_chose = entity.getPa_chose();
        if (pa_chose != null) {
            stmt.bindString(15, pa_chose);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionsBean entity) {
        // Makes the same bindings as the DatabaseStatement version above, but for the plain
        // Android statement; any change to one must also be made to the other.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
        stmt.bindLong(2, entity.getTpq_id());
        stmt.bindLong(3, entity.getTpq_tp());
        stmt.bindLong(4, entity.getTpq_person());
 
        String tpq_title = entity.getTpq_title();
        if (tpq_title != null) {
            stmt.bindString(5, tpq_title);
        }
 
        String tpq_A = entity.getTpq_A();
        if (tpq_A != null) {
            stmt.bindString(6, tpq_A);
        }
 
        String tpq_B = entity.getTpq_B();
        if (tpq_B != null) {
            stmt.bindString(7, tpq_B);
        }
 
        String tpq_C = entity.getTpq_C();
        if (tpq_C != null) {
            stmt.bindString(8, tpq_C);
        }
 
        String tpq_D = entity.getTpq_D();
        if (tpq_D != null) {
            stmt.bindString(9, tpq_D);
        }
 
        String tpq_true = entity.getTpq_true();
        if (tpq_true != null) {
            stmt.bindString(10, tpq_true);
        }
 
        String tpq_count = entity.getTpq_count();
        if (tpq_count != null) {
            stmt.bindString(11, tpq_count);
        }
 
        String questionResult = entity.getQuestionResult();
        if (questionResult != null) {
            stmt.bindString(12, questionResult);
        }
 
        String pa_date = entity.getPa_date();
        if (pa_date != null) {
            stmt.bindString(13, pa_date);
        }
        stmt.bindLong(14, entity.getScore());
 
        String pa_chose = entity.getPa_chose();
        if (pa_chose != null) {
            stmt.bindString(15, pa_chose);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(16, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL _id comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuestionsBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. With offset 0, score comes
        // from column 13 and userId from column 15. Nullable columns are checked with isNull so
        // that SQL NULL becomes a Java null, and the NOT NULL int columns are read directly.
        QuestionsBean entity = new QuestionsBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.getInt(offset + 1), // tpq_id
            cursor.getInt(offset + 2), // tpq_tp
            cursor.getInt(offset + 3), // tpq_person
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tpq_title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tpq_A
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tpq_B
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tpq_C
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tpq_D
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tpq_true
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tpq_count
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // questionResult
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pa_date
            cursor.getInt(offset + 13), // score
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // pa_chose
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuestionsBean entity, int offset) {
        // Fills an existing entity from the same columns in the same order, for when the base DAO
        // reuses an object instead of constructing one.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTpq_id(cursor.getInt(offset + 1));
        entity.setTpq_tp(cursor.getInt(offset + 2));
        entity.setTpq_person(cursor.getInt(offset + 3));
        entity.setTpq_title(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTpq_A(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTpq_B(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTpq_C(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTpq_D(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTpq_true(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTpq_count(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuestionResult(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPa_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Read from offset + 13, matching bind index 14 on the way in.
        entity.setScore(cursor.getInt(offset + 13));
        entity.setPa_chose(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QuestionsBean entity, long rowId) {
        // Writes SQLite's new row id back into pid, so after an insert the caller's object carries
        // its key; for example, a first insert into an empty table gives rowId 1, and pid becomes
        // 1.
        entity.setPid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuestionsBean entity) {
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionsBean entity) {
        // greenDAO's save() uses this to choose between insert and update: a null pid means the
        // row does not exist yet.
        return entity.getPid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
