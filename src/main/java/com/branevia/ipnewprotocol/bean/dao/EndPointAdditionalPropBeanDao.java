/*
 * Stores EndPointAdditionalPropBean rows for greenDAO in a table keyed by an autoincrement _id. An
 * entity with a null id is inserted without binding _id, SQLite assigns the row id, and
 * updateKeyAfterInsert copies it into the entity. After that, getKey and hasKey give greenDAO the
 * key for updating or deleting that row. readKey and readEntity read the same column positions
 * that Properties and createTable declare: 0 _id, 1 TERMINAL_ID, 2 ENABLE_FLAG, 3
 * PARTITION_RESULT_CODE.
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
 * DAO for table "END_POINT_ADDITIONAL_PROP_BEAN".
*/
public class EndPointAdditionalPropBeanDao extends AbstractDao<EndPointAdditionalPropBean, Long> {

    public static final String TABLENAME = "END_POINT_ADDITIONAL_PROP_BEAN";

    /**
     * Properties of entity EndPointAdditionalPropBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key; its column is named _id while the entity field
         * is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TerminalID = new Property(1, long.class, "TerminalID", false, "TERMINAL_ID");
        public final static Property EnableFlag = new Property(2, int.class, "EnableFlag", false, "ENABLE_FLAG");
        public final static Property PartitionResultCode = new Property(3, int.class, "PartitionResultCode", false, "PARTITION_RESULT_CODE");
    }


    public EndPointAdditionalPropBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EndPointAdditionalPropBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No unique constraint is declared on TERMINAL_ID, so the table itself allows more than
        // one row for the same terminal.
        db.execSQL("CREATE TABLE " + constraint + "\"END_POINT_ADDITIONAL_PROP_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TERMINAL_ID\" INTEGER NOT NULL ," + // 1: TerminalID
                "\"ENABLE_FLAG\" INTEGER NOT NULL ," + // 2: EnableFlag
                "\"PARTITION_RESULT_CODE\" INTEGER NOT NULL );"); // 3: PartitionResultCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"END_POINT_ADDITIONAL_PROP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EndPointAdditionalPropBean entity) {
        // Clearing the reused statement keeps a previous entity's _id from staying bound when this
        // entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound and so NULL, which makes SQLite choose the next row id; a
        // set id writes that exact _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTerminalID());
        stmt.bindLong(3, entity.getEnableFlag());
        stmt.bindLong(4, entity.getPartitionResultCode());
    }

    /**
     * Mirror of the DatabaseStatement overload; the two must bind the same parameters in the same
     * order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EndPointAdditionalPropBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTerminalID());
        stmt.bindLong(3, entity.getEnableFlag());
        stmt.bindLong(4, entity.getPartitionResultCode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset+0; offset lets greenDAO read this entity out of a wider
        // row that also holds other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EndPointAdditionalPropBean readEntity(Cursor cursor, int offset) {
        EndPointAdditionalPropBean entity = new EndPointAdditionalPropBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // TerminalID
            cursor.getInt(offset + 2), // EnableFlag
            cursor.getInt(offset + 3) // PartitionResultCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EndPointAdditionalPropBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTerminalID(cursor.getLong(offset + 1));
        entity.setEnableFlag(cursor.getInt(offset + 2));
        entity.setPartitionResultCode(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EndPointAdditionalPropBean entity, long rowId) {
        // Example: inserting an entity whose id is null, which SQLite stores as row 7, sets id to
        // 7 and returns 7 as the key of the inserted entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EndPointAdditionalPropBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EndPointAdditionalPropBean entity) {
        // False while id is null, as it is for a new entity built with the no-argument
        // constructor.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
