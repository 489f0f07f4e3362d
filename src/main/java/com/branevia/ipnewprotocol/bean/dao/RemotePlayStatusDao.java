/*
 * Maps RemotePlayStatus objects to rows of the REMOTE_PLAY_STATUS table for greenDAO's
 * AbstractDao, keyed by the entity's own RemoteID stored in "_id". The base class calls bindValues
 * on writes and updateKeyAfterInsert after an insert. On reads it calls readEntity or readKey with
 * a cursor offset. Because RemoteID is a primitive long it is always bound, so a row's key is the
 * caller's value rather than one SQLite picks.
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
 * DAO for table "REMOTE_PLAY_STATUS".
*/
public class RemotePlayStatusDao extends AbstractDao<RemotePlayStatus, Long> {

    public static final String TABLENAME = "REMOTE_PLAY_STATUS";

    /**
     * Properties of entity RemotePlayStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primitive long key with no null state, so a new entity carries 0 unless RemoteID is set
         * first.
         */
        public final static Property RemoteID = new Property(0, long.class, "RemoteID", true, "_id");
        public final static Property PlayStatus = new Property(1, String.class, "PlayStatus", false, "PLAY_STATUS");
        public final static Property TaskID = new Property(2, String.class, "TaskID", false, "TASK_ID");
        public final static Property Volume = new Property(3, int.class, "Volume", false, "VOLUME");
    }


    public RemotePlayStatusDao(DaoConfig config) {
        super(config);
    }
    
    public RemotePlayStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so two entities with the same RemoteID
        // cannot both be kept as separate rows; PLAY_STATUS and TASK_ID are the nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_PLAY_STATUS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: RemoteID
                "\"PLAY_STATUS\" TEXT," + // 1: PlayStatus
                "\"TASK_ID\" TEXT," + // 2: TaskID
                "\"VOLUME\" INTEGER NOT NULL );"); // 3: Volume
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_PLAY_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemotePlayStatus entity) {
        // Clearing first stops a null PlayStatus or TaskID from keeping an earlier entity's value
        // on a reused statement.
        stmt.clearBindings();
        // Bound unconditionally; for example, RemoteID 42 becomes _id 42.
        stmt.bindLong(1, entity.getRemoteID());
 
        String PlayStatus = entity.getPlayStatus();
        if (PlayStatus != null) {
            stmt.bindString(2, PlayStatus);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(3, TaskID);
        }
        stmt.bindLong(4, entity.getVolume());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemotePlayStatus entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getRemoteID());
 
        String PlayStatus = entity.getPlayStatus();
        if (PlayStatus != null) {
            stmt.bindString(2, PlayStatus);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(3, TaskID);
        }
        stmt.bindLong(4, entity.getVolume());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, because the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RemotePlayStatus readEntity(Cursor cursor, int offset) {
        // Uses the four-argument constructor, with arguments in column order.
        RemotePlayStatus entity = new RemotePlayStatus( //
            cursor.getLong(offset + 0), // RemoteID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PlayStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskID
            cursor.getInt(offset + 3) // Volume
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemotePlayStatus entity, int offset) {
        entity.setRemoteID(cursor.getLong(offset + 0));
        entity.setPlayStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVolume(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RemotePlayStatus entity, long rowId) {
        // rowId here equals the RemoteID that was bound, so this writes back the same value.
        entity.setRemoteID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RemotePlayStatus entity) {
        if(entity != null) {
            return entity.getRemoteID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemotePlayStatus entity) {
        // Any call throws UnsupportedOperationException, whatever the entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
