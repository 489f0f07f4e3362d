/*
 * Maps DirArrayGreenDao objects to rows of the DIR_ARRAY_GREEN_DAO table and back. createTable and
 * dropTable manage the table and its DIR_ID index; bindValues writes an entity into a prepared
 * statement, and the two readEntity methods turn a cursor row into an entity. The five columns
 * keep one fixed order, shared by the Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indexes and the cursor offsets. The table has no primary key, so the key methods
 * return null or false.
 */
package com.branevia.ipnewprotocol.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DIR_ARRAY_GREEN_DAO".
*/
public class DirArrayGreenDaoDao extends AbstractDao<DirArrayGreenDao, Void> {

    public static final String TABLENAME = "DIR_ARRAY_GREEN_DAO";

    /**
     * Properties of entity DirArrayGreenDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n means cursor column offset+n and bind index n+1; the false flag marks none of
         * these columns as the primary key.
         */
        public final static Property DirID = new Property(0, int.class, "DirID", false, "DIR_ID");
        public final static Property DirAudioTime = new Property(1, int.class, "DirAudioTime", false, "DIR_AUDIO_TIME");
        public final static Property DirName = new Property(2, String.class, "DirName", false, "DIR_NAME");
        public final static Property IsSelected = new Property(3, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property IsCheckSelected = new Property(4, boolean.class, "isCheckSelected", false, "IS_CHECK_SELECTED");
    }


    public DirArrayGreenDaoDao(DaoConfig config) {
        super(config);
    }
    
    public DirArrayGreenDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the index, so true yields CREATE TABLE IF NOT
        // EXISTS and CREATE INDEX IF NOT EXISTS.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DIR_NAME may hold NULL; the index on DIR_ID is not UNIQUE, so several rows may
        // share an id.
        db.execSQL("CREATE TABLE " + constraint + "\"DIR_ARRAY_GREEN_DAO\" (" +
                "\"DIR_ID\" INTEGER NOT NULL ," + // 0: DirID
                "\"DIR_AUDIO_TIME\" INTEGER NOT NULL ," + // 1: DirAudioTime
                "\"DIR_NAME\" TEXT," + // 2: DirName
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 3: isSelected
                "\"IS_CHECK_SELECTED\" INTEGER NOT NULL );"); // 4: isCheckSelected
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DIR_ARRAY_GREEN_DAO_DIR_ID" +
                " ON \"DIR_ARRAY_GREEN_DAO\"" +
                " (\"DIR_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIR_ARRAY_GREEN_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DirArrayGreenDao entity) {
        // Clearing first matters when a statement is reused: if DirName is null, index 3 stays
        // unbound and so becomes NULL instead of keeping the previous entity's name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDirID());
        stmt.bindLong(2, entity.getDirAudioTime());
 
        String DirName = entity.getDirName();
        if (DirName != null) {
            stmt.bindString(3, DirName);
        }
        // Flags are stored as integers, e.g. isSelected true binds 1L and false binds 0L.
        stmt.bindLong(4, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsCheckSelected() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DirArrayGreenDao entity) {
        // Same binding as the DatabaseStatement overload, for the platform statement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDirID());
        stmt.bindLong(2, entity.getDirAudioTime());
 
        String DirName = entity.getDirName();
        if (DirName != null) {
            stmt.bindString(3, DirName);
        }
        stmt.bindLong(4, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(5, entity.getIsCheckSelected() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is ever read from the cursor.
        return null;
    }    

    @Override
    public DirArrayGreenDao readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row; a flag reads back
        // true for any nonzero value, so a stored 1 gives true.
        DirArrayGreenDao entity = new DirArrayGreenDao(
            cursor.getInt(offset + 0), // DirID
            cursor.getInt(offset + 1), // DirAudioTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DirName
            cursor.getShort(offset + 3) != 0, // isSelected
            cursor.getShort(offset + 4) != 0 // isCheckSelected
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DirArrayGreenDao entity, int offset) {
        // Fills an existing object with the same column mapping as the constructor-based overload
        // above.
        entity.setDirID(cursor.getInt(offset + 0));
        entity.setDirAudioTime(cursor.getInt(offset + 1));
        entity.setDirName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsSelected(cursor.getShort(offset + 3) != 0);
        entity.setIsCheckSelected(cursor.getShort(offset + 4) != 0);
     }
    
    /**
     * With no key field to update, the new rowId is ignored.
     */
    @Override
    protected final Void updateKeyAfterInsert(DirArrayGreenDao entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DirArrayGreenDao entity) {
        return null;
    }

    @Override
    public boolean hasKey(DirArrayGreenDao entity) {
        // Returns false for every entity, matching getKey, which has no key to return.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
