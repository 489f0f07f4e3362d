/*
 * Stores TTSHistoryBean rows for greenDAO in a table with an autoincrement _id and five nullable
 * TEXT columns. On insert, bindValues leaves _id unbound when id is null so SQLite picks the row
 * id, and updateKeyAfterInsert copies that id into the entity. getKey and hasKey then give
 * greenDAO the key for later updates or deletes. readKey and readEntity read columns by the
 * ordinals in Properties, 0 for _id through 5 for TTS_BEANJSON, each added to the cursor offset.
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
 * DAO for table "TTSHISTORY_BEAN".
*/
public class TTSHistoryBeanDao extends AbstractDao<TTSHistoryBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "TTSHISTORY_BEAN";

    /**
     * Properties of entity TTSHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property names are the entity field names in lower camel case while the column names are
         * upper snake case; QueryBuilder conditions take these Property objects, not raw column
         * names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TextContent = new Property(1, String.class, "textContent", false, "TEXT_CONTENT");
        public final static Property ServerIp = new Property(2, String.class, "serverIp", false, "SERVER_IP");
        public final static Property UserAccount = new Property(3, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property TtsBeanjson = new Property(5, String.class, "ttsBeanjson", false, "TTS_BEANJSON");
    }


    public TTSHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TTSHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT, so a history row may lack any of its strings.
        db.execSQL("CREATE TABLE " + constraint + "\"TTSHISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT_CONTENT\" TEXT," + // 1: textContent
                "\"SERVER_IP\" TEXT," + // 2: serverIp
                "\"USER_ACCOUNT\" TEXT," + // 3: userAccount
                "\"DATE\" TEXT," + // 4: date
                "\"TTS_BEANJSON\" TEXT);"); // 5: ttsBeanjson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TTSHISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TTSHistoryBean entity) {
        // Clearing the reused statement makes each null field below go in as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The parameter index is the Properties ordinal plus one: textContent has ordinal 1 and
        // binds at 2, and ttsBeanjson has ordinal 5 and binds at 6.
        String textContent = entity.getTextContent();
        if (textContent != null) {
            stmt.bindString(2, textContent);
        }
 
        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(3, serverIp);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(4, userAccount);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        String ttsBeanjson = entity.getTtsBeanjson();
        if (ttsBeanjson != null) {
            stmt.bindString(6, ttsBeanjson);
        }
    }

    /**
     * Identical bindings for Android's SQLiteStatement; a new column has to be added to both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TTSHistoryBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String textContent = entity.getTextContent();
        if (textContent != null) {
            stmt.bindString(2, textContent);
        }
 
        String serverIp = entity.getServerIp();
        if (serverIp != null) {
            stmt.bindString(3, serverIp);
        }
 
        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(4, userAccount);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        String ttsBeanjson = entity.getTtsBeanjson();
        if (ttsBeanjson != null) {
            stmt.bindString(6, ttsBeanjson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain query,
        // larger when the row also holds other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TTSHistoryBean readEntity(Cursor cursor, int offset) {
        // Each column passes through isNull first, so a NULL in the table comes back as null
        // rather than as an empty string.
        TTSHistoryBean entity = new TTSHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // textContent
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serverIp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userAccount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ttsBeanjson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TTSHistoryBean entity, int offset) {
        // Fills an existing instance in the same column order, overwriting all six fields,
        // including any set before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTextContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setServerIp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTtsBeanjson(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TTSHistoryBean entity, long rowId) {
        // Example: an entity inserted with id null and given row id 12 ends with getId() equal to
        // 12, and 12 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TTSHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TTSHistoryBean entity) {
        // False for a history record that has not been inserted yet, since its id is still null.
        return entity.getId() != null;
    }

    /**
     * True because the setters let the DAO write the row id and re-read columns into an existing
     * entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
