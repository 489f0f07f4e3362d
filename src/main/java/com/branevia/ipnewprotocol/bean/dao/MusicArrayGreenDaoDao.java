/*
 * Maps MusicArrayGreenDao objects to rows of the MUSIC_ARRAY_GREEN_DAO table for greenDAO's
 * AbstractDao. The base class calls bindValues when writing and readEntity when reading at a
 * cursor offset. The table has no mapped primary key, so the key type is Void and each key method
 * returns null or false, and entities never learn the row they were stored in. Column order in
 * createTable, bind indexes 1 to 5 and cursor offsets 0 to 4 must stay in step.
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
 * DAO for table "MUSIC_ARRAY_GREEN_DAO".
*/
public class MusicArrayGreenDaoDao extends AbstractDao<MusicArrayGreenDao, Void> {

    public static final String TABLENAME = "MUSIC_ARRAY_GREEN_DAO";

    /**
     * Properties of entity MusicArrayGreenDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property is flagged as primary key (the fourth argument is false throughout), which
         * is why the DAO's key type is Void.
         */
        public final static Property AudioId = new Property(0, int.class, "AudioId", false, "AUDIO_ID");
        public final static Property AudioName = new Property(1, String.class, "AudioName", false, "AUDIO_NAME");
        public final static Property DirID = new Property(2, int.class, "DirID", false, "DIR_ID");
        public final static Property Duration = new Property(3, int.class, "Duration", false, "DURATION");
        public final static Property IsSelected = new Property(4, boolean.class, "isSelected", false, "IS_SELECTED");
    }


    public MusicArrayGreenDaoDao(DaoConfig config) {
        super(config);
    }
    
    public MusicArrayGreenDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The index created after the table is on AUDIO_ID but is not unique, so several rows may
        // share one AudioId; SQLite's own hidden rowid is never read here.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_ARRAY_GREEN_DAO\" (" + //
                "\"AUDIO_ID\" INTEGER NOT NULL ," + // 0: AudioId
                "\"AUDIO_NAME\" TEXT," + // 1: AudioName
                "\"DIR_ID\" INTEGER NOT NULL ," + // 2: DirID
                "\"DURATION\" INTEGER NOT NULL ," + // 3: Duration
                "\"IS_SELECTED\" INTEGER NOT NULL );"); // 4: isSelected
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MUSIC_ARRAY_GREEN_DAO_AUDIO_ID" +
                " ON \"MUSIC_ARRAY_GREEN_DAO\"" +
                " (\"AUDIO_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_ARRAY_GREEN_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicArrayGreenDao entity) {
        // Clearing is needed because a null AudioName leaves parameter 2 unbound, so it stays NULL
        // instead of keeping an earlier entity's name.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAudioId());
 
        String AudioName = entity.getAudioName();
        if (AudioName != null) {
            stmt.bindString(2, AudioName);
        }
        stmt.bindLong(3, entity.getDirID());
        stmt.bindLong(4, entity.getDuration());
        // true binds 1 and false binds 0.
        stmt.bindLong(5, entity.getIsSelected() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicArrayGreenDao entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAudioId());
 
        String AudioName = entity.getAudioName();
        if (AudioName != null) {
            stmt.bindString(2, AudioName);
        }
        stmt.bindLong(3, entity.getDirID());
        stmt.bindLong(4, entity.getDuration());
        stmt.bindLong(5, entity.getIsSelected() ? 1L: 0L);
    }


    /** @inheritdoc */
    @Override
    public MusicArrayGreenDao readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order: a NULL AUDIO_NAME becomes null, and any non-zero
        // IS_SELECTED reads as true.
        MusicArrayGreenDao entity = new MusicArrayGreenDao( //
            cursor.getInt(offset + 0), // AudioId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AudioName
            cursor.getInt(offset + 2), // DirID
            cursor.getInt(offset + 3), // Duration
            cursor.getShort(offset + 4) != 0 // isSelected
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MusicArrayGreenDao entity, int offset) {
        // Refreshes an existing entity in place, using the same offsets as the overload above.
        entity.setAudioId(cursor.getInt(offset + 0));
        entity.setAudioName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDirID(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getInt(offset + 3));
        entity.setIsSelected(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MusicArrayGreenDao entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MusicArrayGreenDao entity) {
        // Always null, because no key property is mapped.
        return null;
    }

    @Override
    public boolean hasKey(MusicArrayGreenDao entity) {
        // false for every entity, in line with the null key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null without reading the cursor.
        return null;
    }    

}
