/*
 * Maps TerminalBean to the TERMINAL_BEAN table of fourteen columns. bindValues turns an entity
 * into statement parameters, readEntity turns a cursor row back into an entity, and
 * updateKeyAfterInsert records the new row id in the bean. Primitive fields become NOT NULL
 * columns and booleans are stored as 0 or 1, while id and the three String fields may be NULL.
 * Each column's position is the same in Properties, the CREATE TABLE text, the bind indices (one
 * higher) and the cursor offsets, so a new column must be added in the same place in all of them.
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
 * DAO for table "TERMINAL_BEAN".
*/
public class TerminalBeanDao extends AbstractDao<TerminalBean, Long> {

    public static final String TABLENAME = "TERMINAL_BEAN";

    /**
     * Properties of entity TerminalBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index: TaskID is ordinal 8, read at offset+8 and bound at 9. Id is the only key
         * property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EndpointID = new Property(1, long.class, "EndpointID", false, "ENDPOINT_ID");
        public final static Property EndpointName = new Property(2, String.class, "EndpointName", false, "ENDPOINT_NAME");
        public final static Property EndpointIP = new Property(3, String.class, "EndpointIP", false, "ENDPOINT_IP");
        public final static Property EndpointType = new Property(4, int.class, "EndpointType", false, "ENDPOINT_TYPE");
        public final static Property Status = new Property(5, int.class, "Status", false, "STATUS");
        public final static Property Volume = new Property(6, int.class, "Volume", false, "VOLUME");
        public final static Property TaskType = new Property(7, int.class, "TaskType", false, "TASK_TYPE");
        public final static Property TaskID = new Property(8, String.class, "TaskID", false, "TASK_ID");
        public final static Property DisableFlag = new Property(9, int.class, "DisableFlag", false, "DISABLE_FLAG");
        public final static Property EnableFlag = new Property(10, int.class, "EnableFlag", false, "ENABLE_FLAG");
        public final static Property EightZone = new Property(11, int.class, "EightZone", false, "EIGHT_ZONE");
        /**
         * The two flags are boolean here but live in INTEGER columns, converted in bindValues and
         * readEntity.
         */
        public final static Property IsSelected = new Property(12, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property IsMusicSelected = new Property(13, boolean.class, "isMusicSelected", false, "IS_MUSIC_SELECTED");
    }


    public TerminalBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TerminalBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, so a repeated call on an existing table does
        // nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every primitive field has a NOT NULL column; only _id, ENDPOINT_NAME, ENDPOINT_IP and
        // TASK_ID accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TERMINAL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENDPOINT_ID\" INTEGER NOT NULL ," + // 1: EndpointID
                "\"ENDPOINT_NAME\" TEXT," + // 2: EndpointName
                "\"ENDPOINT_IP\" TEXT," + // 3: EndpointIP
                "\"ENDPOINT_TYPE\" INTEGER NOT NULL ," + // 4: EndpointType
                "\"STATUS\" INTEGER NOT NULL ," + // 5: Status
                "\"VOLUME\" INTEGER NOT NULL ," + // 6: Volume
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 7: TaskType
                "\"TASK_ID\" TEXT," + // 8: TaskID
                "\"DISABLE_FLAG\" INTEGER NOT NULL ," + // 9: DisableFlag
                "\"ENABLE_FLAG\" INTEGER NOT NULL ," + // 10: EnableFlag
                "\"EIGHT_ZONE\" INTEGER NOT NULL ," + // 11: EightZone
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 12: isSelected
                "\"IS_MUSIC_SELECTED\" INTEGER NOT NULL );"); // 13: isMusicSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails; with true it passes
        // silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMINAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TerminalBean entity) {
        // Clearing is needed because the statement may be reused. The four nullable fields are
        // skipped when null, and after clearing they are bound as SQL NULL instead of carrying
        // over the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite picks the _id; with AUTOINCREMENT it is
            // higher than any id used before, such as 8 after rows 1 to 7.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEndpointID());
 
        String EndpointName = entity.getEndpointName();
        if (EndpointName != null) {
            stmt.bindString(3, EndpointName);
        }
 
        String EndpointIP = entity.getEndpointIP();
        if (EndpointIP != null) {
            stmt.bindString(4, EndpointIP);
        }
        stmt.bindLong(5, entity.getEndpointType());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getVolume());
        stmt.bindLong(8, entity.getTaskType());
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(9, TaskID);
        }
        stmt.bindLong(10, entity.getDisableFlag());
        stmt.bindLong(11, entity.getEnableFlag());
        stmt.bindLong(12, entity.getEightZone());
        // Booleans become 1 or 0: a terminal selected in the broadcast room but not for music
        // binds 1 at index 13 and 0 at index 14.
        stmt.bindLong(13, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsMusicSelected() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TerminalBean entity) {
        // Must match the DatabaseStatement overload above binding for binding; it serves callers
        // holding an Android SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getEndpointID());
 
        String EndpointName = entity.getEndpointName();
        if (EndpointName != null) {
            stmt.bindString(3, EndpointName);
        }
 
        String EndpointIP = entity.getEndpointIP();
        if (EndpointIP != null) {
            stmt.bindString(4, EndpointIP);
        }
        stmt.bindLong(5, entity.getEndpointType());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getVolume());
        stmt.bindLong(8, entity.getTaskType());
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(9, TaskID);
        }
        stmt.bindLong(10, entity.getDisableFlag());
        stmt.bindLong(11, entity.getEnableFlag());
        stmt.bindLong(12, entity.getEightZone());
        stmt.bindLong(13, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsMusicSelected() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so _id is at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TerminalBean readEntity(Cursor cursor, int offset) {
        // Only id and the three String columns are checked for NULL, since the others are NOT NULL
        // and are read directly. The arguments follow the constructor order, which is the column
        // order.
        TerminalBean entity = new TerminalBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // EndpointID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // EndpointName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // EndpointIP
            cursor.getInt(offset + 4), // EndpointType
            cursor.getInt(offset + 5), // Status
            cursor.getInt(offset + 6), // Volume
            cursor.getInt(offset + 7), // TaskType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // TaskID
            cursor.getInt(offset + 9), // DisableFlag
            cursor.getInt(offset + 10), // EnableFlag
            cursor.getInt(offset + 11), // EightZone
            cursor.getShort(offset + 12) != 0, // isSelected
            cursor.getShort(offset + 13) != 0 // isMusicSelected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TerminalBean entity, int offset) {
        // Overwrites every field of an existing bean with the stored row, including the two
        // selection flags.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEndpointID(cursor.getLong(offset + 1));
        entity.setEndpointName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEndpointIP(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndpointType(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setVolume(cursor.getInt(offset + 6));
        entity.setTaskType(cursor.getInt(offset + 7));
        entity.setTaskID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisableFlag(cursor.getInt(offset + 9));
        entity.setEnableFlag(cursor.getInt(offset + 10));
        entity.setEightZone(cursor.getInt(offset + 11));
        // Any nonzero value counts as true, matching the 1 or 0 written by bindValues.
        entity.setIsSelected(cursor.getShort(offset + 12) != 0);
        entity.setIsMusicSelected(cursor.getShort(offset + 13) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TerminalBean entity, long rowId) {
        // Copies the _id SQLite chose into the bean, so later updates or deletes by key address
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TerminalBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TerminalBean entity) {
        // false until an id is set, either by a caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
