/*
 * Maps TaskPriorityBean to the TASK_PRIORITY_BEAN table, which has just two integer columns and no
 * primary key, so the key type is Void. bindValues writes the two ints and readEntity reads them
 * back. The key methods return null or false, so no row is found by key.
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
 * DAO for table "TASK_PRIORITY_BEAN".
*/
public class TaskPriorityBeanDao extends AbstractDao<TaskPriorityBean, Void> {

    public static final String TABLENAME = "TASK_PRIORITY_BEAN";

    /**
     * Properties of entity TaskPriorityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Both properties are primitive ints: ordinal 0 is read at offset+0 and bound at index 1,
         * and ordinal 1 is read at offset+1 and bound at index 2.
         */
        public final static Property TaskType = new Property(0, int.class, "TaskType", false, "TASK_TYPE");
        public final static Property TaskPriority = new Property(1, int.class, "TaskPriority", false, "TASK_PRIORITY");
    }


    public TaskPriorityBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TaskPriorityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are NOT NULL because the bean fields are primitive ints, which can never be
        // null; a bean built from JSON that lacks one of the keys still stores 0.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_PRIORITY_BEAN\" (" + //
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 0: TaskType
                "\"TASK_PRIORITY\" INTEGER NOT NULL );"); // 1: TaskPriority
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_PRIORITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskPriorityBean entity) {
        // Both columns are always bound, so clearing here only resets the statement before reuse;
        // no field can be left unbound.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTaskType());
        stmt.bindLong(2, entity.getTaskPriority());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskPriorityBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTaskType());
        stmt.bindLong(2, entity.getTaskPriority());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TaskPriorityBean readEntity(Cursor cursor, int offset) {
        // No isNull checks are needed because both columns are NOT NULL, so getInt reads the
        // values directly.
        TaskPriorityBean entity = new TaskPriorityBean( //
            cursor.getInt(offset + 0), // TaskType
            cursor.getInt(offset + 1) // TaskPriority
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaskPriorityBean entity, int offset) {
        entity.setTaskType(cursor.getInt(offset + 0));
        entity.setTaskPriority(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TaskPriorityBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * getKey and hasKey report every entity as keyless, and updateKeyAfterInsert returns null, so
     * the row id SQLite assigns on insert is not kept in the bean.
     */
    @Override
    public Void getKey(TaskPriorityBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TaskPriorityBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
