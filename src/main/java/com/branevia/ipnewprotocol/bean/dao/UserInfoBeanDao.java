/*
 * Maps UserInfoBean to USER_INFO_BEAN: an autoincrement _id, the NOT NULL server user id and three
 * nullable text columns. bindValues writes a bean into a statement, readEntity rebuilds one from a
 * cursor row starting at a given offset, and updateKeyAfterInsert stores the new _id back into the
 * bean. Column positions match across Properties, CREATE TABLE, the bind indices (one higher) and
 * the cursor offsets.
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
 * DAO for table "USER_INFO_BEAN".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and one less than the bind index: UserHeadAddress is
         * ordinal 4, read at offset+4 and bound at 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserID = new Property(1, long.class, "userID", false, "USER_ID");
        public final static Property ServerIp = new Property(2, String.class, "serverIp", false, "SERVER_IP");
        public final static Property UserAccount = new Property(3, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property UserHeadAddress = new Property(4, String.class, "userHeadAddress", false, "USER_HEAD_ADDRESS");
    }


    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is NOT NULL because userID is a primitive long that defaults to 0. In the table
        // itself, only _id is unique.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userID
                "\"SERVER_IP\" TEXT," + // 2: serverIp
                "\"USER_ACCOUNT\" TEXT," + // 3: userAccount
                "\"USER_HEAD_ADDRESS\" TEXT);"); // 4: userHeadAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Clearing before binding keeps a null serverIp, userAccount or userHeadAddress from
        // inheriting the previous entity's value when the statement is reused; skipped parameters
        // are then NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving parameter 1 NULL lets SQLite assign the id.
            stmt.bindLong(1, id);
        }
        // userID is always bound, as 0 if it was never set.
        stmt.bindLong(2, entity.getUserID());
 
        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(3, serverIp);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(4, userAccount);
        }
 
        String userHeadAddress = entity.getUserHeadAddress();
        if (userHeadAddress != null) {
            stmt.bindString(5, userHeadAddress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Makes the same bindings as the overload above, for an Android SQLiteStatement; keep the
        // two identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserID());
 
        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(3, serverIp);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(4, userAccount);
        }
 
        String userHeadAddress = entity.getUserHeadAddress();
        if (userHeadAddress != null) {
            stmt.bindString(5, userHeadAddress);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, and otherwise the stored id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // userID is read without an isNull check because its column is NOT NULL, while the text
        // columns map NULL to null.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serverIp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userAccount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // userHeadAddress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Refreshes an existing bean in place from the row, overwriting all five fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserID(cursor.getLong(offset + 1));
        entity.setServerIp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserHeadAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Gives the bean the _id SQLite assigned, so getKey and hasKey then see it as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // An unsaved bean, whose id is null, reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
