/*
 * Maps DisplayPropsDao to a two-column SQLite table for greenDAO. createTable and dropTable manage
 * the table, the two bindValues overloads write an entity into a statement, and readEntity turns a
 * cursor row back into an entity. The table has no primary key, so every key hook returns null or
 * false and greenDAO has no key with which to update or delete a single row. Column positions are
 * fixed and shared: ordinal 0 is ID and 1 is NAME in Properties, in the CREATE statement and in
 * the cursor reads, while statement bindings are one-based (parameters 1 and 2).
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
 * DAO for table "DISPLAY_PROPS_DAO".
*/
public class DisplayPropsDaoDao extends AbstractDao<DisplayPropsDao, Void> {

    public static final String TABLENAME = "DISPLAY_PROPS_DAO";

    /**
     * Properties of entity DisplayPropsDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument false marks ID as an ordinary column, not the primary key, even
         * though it is called ID; the entity's key type is Void.
         */
        public final static Property ID = new Property(0, int.class, "ID", false, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
    }


    public DisplayPropsDaoDao(DaoConfig config) {
        super(config);
    }
    
    public DisplayPropsDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is NOT NULL while NAME may be NULL, matching the int and String field types.
        db.execSQL("CREATE TABLE " + constraint + "\"DISPLAY_PROPS_DAO\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: ID
                "\"NAME\" TEXT);"); // 1: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISPLAY_PROPS_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DisplayPropsDao entity) {
        // Clearing first matters because the statement is reused: a null Name is then left unbound
        // and written as NULL, not as the previous entity's name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above; a new column has to be added to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DisplayPropsDao entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getID());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DisplayPropsDao readEntity(Cursor cursor, int offset) {
        DisplayPropsDao entity = new DisplayPropsDao( //
            cursor.getInt(offset + 0), // ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DisplayPropsDao entity, int offset) {
        entity.setID(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DisplayPropsDao entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DisplayPropsDao entity) {
        return null;
    }

    @Override
    public boolean hasKey(DisplayPropsDao entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
