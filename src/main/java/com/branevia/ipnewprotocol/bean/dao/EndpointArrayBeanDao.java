/*
 * Stores group membership pairs for greenDAO in a table of two NOT NULL integer columns and no
 * primary key. bindValues writes ENDPOINT_ID then GROUP_ID at parameters 1 and 2, and readEntity
 * reads them back from offsets 0 and 1, the ordinals in Properties. Without a key the key hooks
 * return null or false, so rows can be added and read, but greenDAO has no key with which to
 * update or delete one row.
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
 * DAO for table "ENDPOINT_ARRAY_BEAN".
*/
public class EndpointArrayBeanDao extends AbstractDao<EndpointArrayBean, Void> {

    public static final String TABLENAME = "ENDPOINT_ARRAY_BEAN";

    /**
     * Properties of entity EndpointArrayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Query on EndpointID to find a terminal's groups, or on GroupID to find a group's
         * terminals; neither column is unique.
         */
        public final static Property EndpointID = new Property(0, long.class, "EndpointID", false, "ENDPOINT_ID");
        public final static Property GroupID = new Property(1, long.class, "GroupID", false, "GROUP_ID");
    }


    public EndpointArrayBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EndpointArrayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No UNIQUE constraint covers the pair, so inserting the same EndpointID and GroupID twice
        // stores two identical rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ENDPOINT_ARRAY_BEAN\" (" + //
                "\"ENDPOINT_ID\" INTEGER NOT NULL ," + // 0: EndpointID
                "\"GROUP_ID\" INTEGER NOT NULL );"); // 1: GroupID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENDPOINT_ARRAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EndpointArrayBean entity) {
        // Both columns are primitives and always bound, so clearing only resets the reused
        // statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getEndpointID());
        stmt.bindLong(2, entity.getGroupID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EndpointArrayBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getEndpointID());
        stmt.bindLong(2, entity.getGroupID());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EndpointArrayBean readEntity(Cursor cursor, int offset) {
        EndpointArrayBean entity = new EndpointArrayBean( //
            cursor.getLong(offset + 0), // EndpointID
            cursor.getLong(offset + 1) // GroupID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EndpointArrayBean entity, int offset) {
        entity.setEndpointID(cursor.getLong(offset + 0));
        entity.setGroupID(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(EndpointArrayBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null because the entity has no key field, matching the Void key type.
     */
    @Override
    public Void getKey(EndpointArrayBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(EndpointArrayBean entity) {
        return false;
    }

    /**
     * True since the setters let the three-argument readEntity fill an existing instance in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
