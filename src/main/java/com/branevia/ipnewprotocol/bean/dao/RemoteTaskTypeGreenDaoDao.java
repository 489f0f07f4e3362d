/*
 * Maps RemoteTaskTypeGreenDao objects to the four-column REMOTE_TASK_TYPE_GREEN_DAO table for
 * greenDAO's AbstractDao. The key is the TaskID string in TASK_ID at position 0, so Properties
 * ordinal n is also cursor offset+n and bind index n+1. bindValues writes an entity into a reused
 * statement, and the readEntity pair builds or refreshes an entity from a cursor row. The key
 * methods let AbstractDao identify rows by TaskID rather than by SQLite's row id.
 */
package com.branevia.ipnewprotocol.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RemoteTaskTypeGreenDaoDao extends AbstractDao<RemoteTaskTypeGreenDao, String> {

    public static final String TABLENAME = "REMOTE_TASK_TYPE_GREEN_DAO";

    /**
     * Properties of entity RemoteTaskTypeGreenDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property marked as primary key. It is a String, so an entity can lack a
         * key, which hasKey checks.
         */
        public final static Property TaskID = new Property(0, String.class, "TaskID", true, "TASK_ID");
        public final static Property TaskIniator = new Property(1, String.class, "TaskIniator", false, "TASK_INIATOR");
        public final static Property TaskUserName = new Property(2, String.class, "TaskUserName", false, "TASK_USER_NAME");
        public final static Property TaskType = new Property(3, int.class, "TaskType", false, "TASK_TYPE");
    }


    public RemoteTaskTypeGreenDaoDao(DaoConfig config) {
        super(config);
    }

    public RemoteTaskTypeGreenDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this on a
        // database that already has the table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TASK_ID is TEXT PRIMARY KEY NOT NULL, so an insert whose TaskID was left unbound as NULL
        // fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_TASK_TYPE_GREEN_DAO\" (" + //
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: TaskID
                "\"TASK_INIATOR\" TEXT," + // 1: TaskIniator
                "\"TASK_USER_NAME\" TEXT," + // 2: TaskUserName
                "\"TASK_TYPE\" INTEGER NOT NULL );"); // 3: TaskType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_TASK_TYPE_GREEN_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteTaskTypeGreenDao entity) {
        // Null strings are skipped below, so clearing is needed. Without it, a reused statement
        // would keep the previous entity's string at a skipped index.
        stmt.clearBindings();

        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(1, TaskID);
        }

        String TaskIniator = entity.getTaskIniator();
        if (TaskIniator != null) {
            stmt.bindString(2, TaskIniator);
        }

        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(3, TaskUserName);
        }
        // TaskType is primitive, so it is always bound and fills the NOT NULL TASK_TYPE column.
        stmt.bindLong(4, entity.getTaskType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteTaskTypeGreenDao entity) {
        // Binds the same values for a raw Android SQLiteStatement. The indexes and order must stay
        // identical to the DatabaseStatement overload.
        stmt.clearBindings();

        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(1, TaskID);
        }

        String TaskIniator = entity.getTaskIniator();
        if (TaskIniator != null) {
            stmt.bindString(2, TaskIniator);
        }

        String TaskUserName = entity.getTaskUserName();
        if (TaskUserName != null) {
            stmt.bindString(3, TaskUserName);
        }
        stmt.bindLong(4, entity.getTaskType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column rather than reading it as a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public RemoteTaskTypeGreenDao readEntity(Cursor cursor, int offset) {
        RemoteTaskTypeGreenDao entity = new RemoteTaskTypeGreenDao( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // TaskID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskIniator
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TaskUserName
                cursor.getInt(offset + 3) // TaskType
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RemoteTaskTypeGreenDao entity, int offset) {
        entity.setTaskID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTaskIniator(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskType(cursor.getInt(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(RemoteTaskTypeGreenDao entity, long rowId) {
        // TASK_ID is not the SQLite row id, so the rowId from the insert is ignored. The key
        // returned is the TaskID the entity already holds.
        return entity.getTaskID();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(RemoteTaskTypeGreenDao entity) {
        if (entity != null) {
            return entity.getTaskID();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(RemoteTaskTypeGreenDao entity) {
        // A key counts as set exactly when TaskID is non-null. AbstractDao uses this answer, for
        // example in save, to choose between update and insert.
        return entity.getTaskID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; entities of this type have the setters that the in-place readEntity relies
        // on.
        return true;
    }

}
