/*
 * Maps TTSPhraseBean to the TTSPHRASE_BEAN table for greenDAO. createTable and dropTable manage
 * the schema, bindValues writes an entity's four fields into a statement, and readEntity rebuilds
 * an entity from a cursor row. Column order is shared by the Properties ordinals, the CREATE TABLE
 * text, the 1-based bind indices and the cursor offsets, so id is column 0, bind index 1 and
 * offset+0. After an insert, updateKeyAfterInsert copies the new row id into the entity, which is
 * how getKey and hasKey later see it as stored.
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
 * DAO for table "TTSPHRASE_BEAN".
*/
public class TTSPhraseBeanDao extends AbstractDao<TTSPhraseBean, Long> {

    public static final String TABLENAME = "TTSPHRASE_BEAN";

    /**
     * Properties of entity TTSPhraseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. It must equal the cursor offset
         * used in readEntity and be one less than the bind index: ServerIp is 1, read at offset+1
         * and bound at 2. The true flag marks Id as the primary key, mapped onto SQLite's _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerIp = new Property(1, String.class, "serverIp", false, "SERVER_IP");
        public final static Property UserAccount = new Property(2, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
    }


    public TTSPhraseBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TTSPhraseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TTSPHRASE_BEAN"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the id when none is bound
        // and never hands out an id already used, even after deletes; the three text columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TTSPHRASE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_IP\" TEXT," + // 1: serverIp
                "\"USER_ACCOUNT\" TEXT," + // 2: userAccount
                "\"DATE\" TEXT);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TTSPHRASE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TTSPhraseBean entity) {
        // Clearing first matters because a compiled statement can be reused for the next entity:
        // any field skipped below as null is then bound as SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the next id; with a highest _id
        // of 7 the new row gets 8.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(2, serverIp);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(3, userAccount);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TTSPhraseBean entity) {
        // Makes the same bindings as the DatabaseStatement overload above, for callers holding a
        // plain Android SQLiteStatement; the two must change together, or rows would differ by the
        // path that wrote them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(2, serverIp);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(3, userAccount);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's slice of the row, so offset shifts it
        // when the entity's columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TTSPhraseBean readEntity(Cursor cursor, int offset) {
        // Every column is nullable, so each read checks isNull first; a NULL text column becomes
        // null rather than a string, and a NULL _id becomes a null id.
        TTSPhraseBean entity = new TTSPhraseBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverIp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userAccount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TTSPhraseBean entity, int offset) {
        // Fills an existing bean in place from the same columns, refreshing an already loaded
        // object instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerIp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TTSPhraseBean entity, long rowId) {
        // rowId is the value SQLite chose for _id; writing it into the entity lets a later update
        // or delete by key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TTSPhraseBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TTSPhraseBean entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
