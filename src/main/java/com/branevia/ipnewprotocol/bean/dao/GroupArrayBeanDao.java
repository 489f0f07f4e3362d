/*
 * Maps GroupArrayBean objects to rows of the GROUP_ARRAY_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls the methods here. On writes the base class calls bindValues to fill six
 * statement parameters in column order, then updateKeyAfterInsert to copy the new rowid into the
 * entity. On reads it calls readEntity or readKey with the offset where this entity's columns
 * start in the cursor row. Property positions, CREATE TABLE column order, bind indexes (position
 * plus one) and cursor offsets must stay in step, so adding or moving a column means changing all
 * four together.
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
 * DAO for table "GROUP_ARRAY_BEAN".
*/
public class GroupArrayBeanDao extends AbstractDao<GroupArrayBean, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_ARRAY_BEAN";

    /**
     * Properties of entity GroupArrayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Boxed Long, so a null id marks an entity that has not been inserted yet; the true flag
         * makes this the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupID = new Property(1, long.class, "GroupID", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "GroupName", false, "GROUP_NAME");
        public final static Property GroupOnlineNum = new Property(3, int.class, "GroupOnlineNum", false, "GROUP_ONLINE_NUM");
        /**
         * Boolean properties are kept in INTEGER columns holding 1 or 0.
         */
        public final static Property IsSelected = new Property(4, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property ChildHaveSelect = new Property(5, boolean.class, "childHaveSelect", false, "CHILD_HAVE_SELECT");
    }


    public GroupArrayBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GroupArrayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GROUP_NAME is the only nullable column, and every other non-key column is NOT NULL, so
        // the binders always bind those.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ARRAY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: GroupID
                "\"GROUP_NAME\" TEXT," + // 2: GroupName
                "\"GROUP_ONLINE_NUM\" INTEGER NOT NULL ," + // 3: GroupOnlineNum
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 4: isSelected
                "\"CHILD_HAVE_SELECT\" INTEGER NOT NULL );"); // 5: childHaveSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ARRAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupArrayBean entity) {
        // Clearing first matters because a null id or name skips its bind, and on a reused
        // statement the previous entity's value would otherwise stay bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With id null, parameter 1 stays NULL, and SQLite assigns the next rowid to the INTEGER
        // PRIMARY KEY AUTOINCREMENT column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupID());
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(3, GroupName);
        }
        stmt.bindLong(4, entity.getGroupOnlineNum());
        // true binds 1 and false binds 0.
        stmt.bindLong(5, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(6, entity.getChildHaveSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupArrayBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGroupID());
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(3, GroupName);
        }
        stmt.bindLong(4, entity.getGroupOnlineNum());
        stmt.bindLong(5, entity.getIsSelected() ? 1L: 0L);
        stmt.bindLong(6, entity.getChildHaveSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, hence offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupArrayBean readEntity(Cursor cursor, int offset) {
        GroupArrayBean entity = new GroupArrayBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // GroupID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GroupName
            cursor.getInt(offset + 3), // GroupOnlineNum
            cursor.getShort(offset + 4) != 0, // isSelected
            cursor.getShort(offset + 5) != 0 // childHaveSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupArrayBean entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructor-based
        // overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupID(cursor.getLong(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupOnlineNum(cursor.getInt(offset + 3));
        entity.setIsSelected(cursor.getShort(offset + 4) != 0);
        entity.setChildHaveSelect(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupArrayBean entity, long rowId) {
        // rowId equals the AUTOINCREMENT _id, so the entity now carries the key it was stored
        // under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupArrayBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupArrayBean entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
