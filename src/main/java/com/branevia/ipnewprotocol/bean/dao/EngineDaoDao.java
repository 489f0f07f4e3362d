/*
 * Maps EngineDao to a two-column SQLite table for greenDAO: ENGINE_INDEX at ordinal 0 and
 * ENGINE_NAME at ordinal 1, the same positions used in createTable and readEntity, and one-based
 * in bindValues (parameters 1 and 2). The entity has no primary key, so readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false. Rows can be inserted and listed, but
 * greenDAO has no key with which to address a single row.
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
 * DAO for table "ENGINE_DAO".
*/
public class EngineDaoDao extends AbstractDao<EngineDao, Void> {

    public static final String TABLENAME = "ENGINE_DAO";

    /**
     * Properties of entity EngineDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * EngineIndex is stored as an ordinary column, not a key, so nothing stops two rows from
         * carrying the same index.
         */
        public final static Property EngineIndex = new Property(0, int.class, "EngineIndex", false, "ENGINE_INDEX");
        public final static Property EngineName = new Property(1, String.class, "EngineName", false, "ENGINE_NAME");
    }


    public EngineDaoDao(DaoConfig config) {
        super(config);
    }
    
    public EngineDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ENGINE_DAO\" (" + //
                "\"ENGINE_INDEX\" INTEGER NOT NULL ," + // 0: EngineIndex
                "\"ENGINE_NAME\" TEXT);"); // 1: EngineName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGINE_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EngineDao entity) {
        // Clearing the reused statement is what turns a null EngineName into NULL rather than the
        // previous row's name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getEngineIndex());
 
        String EngineName = entity.getEngineName();
        if (EngineName != null) {
            stmt.bindString(2, EngineName);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does; a new column has to be added to
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EngineDao entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getEngineIndex());
 
        String EngineName = entity.getEngineName();
        if (EngineName != null) {
            stmt.bindString(2, EngineName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EngineDao readEntity(Cursor cursor, int offset) {
        // A NULL ENGINE_NAME comes back as null, not as an empty string, because isNull is checked
        // before getString.
        EngineDao entity = new EngineDao( //
            cursor.getInt(offset + 0), // EngineIndex
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // EngineName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EngineDao entity, int offset) {
        entity.setEngineIndex(cursor.getInt(offset + 0));
        entity.setEngineName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(EngineDao entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(EngineDao entity) {
        return null;
    }

    @Override
    public boolean hasKey(EngineDao entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
