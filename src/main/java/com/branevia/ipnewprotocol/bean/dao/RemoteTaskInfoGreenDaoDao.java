/*
 * Maps RemoteTaskInfoGreenDao objects to rows of the REMOTE_TASK_INFO_GREEN_DAO table for
 * greenDAO's AbstractDao, which calls these hooks during inserts, updates, queries and refreshes.
 * createTable and dropTable manage the schema. bindValues copies an entity's 26 fields into a
 * prepared statement. The two readEntity methods copy a cursor row into a new or an existing
 * entity. All of them depend on one shared column order: Properties ordinal n is column n in the
 * CREATE TABLE, bind index n+1 and cursor position offset+n. The primary key is the long RemoteID,
 * stored in _id at position 10, and updateKeyAfterInsert fills it from the SQLite row id after an
 * insert.
 */
package com.branevia.ipnewprotocol.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RemoteTaskInfoGreenDaoDao extends AbstractDao<RemoteTaskInfoGreenDao, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL, which are separate
     * string literals.
     */
    public static final String TABLENAME = "REMOTE_TASK_INFO_GREEN_DAO";

    /**
     * Properties of entity RemoteTaskInfoGreenDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is both the cursor offset and one less than the bind index:
         * TaskID has ordinal 5, is bound at index 6 and is read from offset+5.
         */
        public final static Property EndPointGroupIDs = new Property(0, String.class, "EndPointGroupIDs", false, "END_POINT_GROUP_IDS");
        public final static Property EndPointIDs = new Property(1, String.class, "EndPointIDs", false, "END_POINT_IDS");
        public final static Property MusicGroupIDs = new Property(2, String.class, "MusicGroupIDs", false, "MUSIC_GROUP_IDS");
        public final static Property MusicIDs = new Property(3, String.class, "MusicIDs", false, "MUSIC_IDS");
        public final static Property TaskName = new Property(4, String.class, "TaskName", false, "TASK_NAME");
        public final static Property TaskID = new Property(5, String.class, "TaskID", false, "TASK_ID");
        public final static Property SongName = new Property(6, String.class, "songName", false, "SONG_NAME");
        public final static Property Tts_context = new Property(7, String.class, "tts_context", false, "TTS_CONTEXT");
        public final static Property PlayStatus = new Property(8, String.class, "playStatus", false, "PLAY_STATUS");
        public final static Property Play_model = new Property(9, String.class, "play_model", false, "PLAY_MODEL");
        /**
         * This is the only property flagged as primary key. It is a primitive long, so an entity
         * always carries some key value, and it sits in the middle of the column order rather than
         * first.
         */
        public final static Property RemoteID = new Property(10, Long.TYPE, "RemoteID", true, "_id");
        public final static Property TaskType = new Property(11, String.class, "TaskType", false, "TASK_TYPE");
        /**
         * Integer.TYPE and Boolean.TYPE are the primitive int and boolean classes, matching the
         * NOT NULL INTEGER columns declared in createTable.
         */
        public final static Property ITaskType = new Property(12, Integer.TYPE, "iTaskType", false, "I_TASK_TYPE");
        public final static Property Volume = new Property(13, Integer.TYPE, "Volume", false, "VOLUME");
        public final static Property Priority = new Property(14, Integer.TYPE, "Priority", false, "PRIORITY");
        public final static Property Tts_voice = new Property(15, Integer.TYPE, "tts_voice", false, "TTS_VOICE");
        public final static Property Tts_times = new Property(16, Integer.TYPE, "tts_times", false, "TTS_TIMES");
        public final static Property Tts_speed = new Property(17, Integer.TYPE, "tts_speed", false, "TTS_SPEED");
        public final static Property Display_prop = new Property(18, Integer.TYPE, "display_prop", false, "DISPLAY_PROP");
        public final static Property Stay_time = new Property(19, Integer.TYPE, "stay_time", false, "STAY_TIME");
        public final static Property Enable_led = new Property(20, Integer.TYPE, "enable_led", false, "ENABLE_LED");
        public final static Property Enable_play = new Property(21, Integer.TYPE, "enable_play", false, "ENABLE_PLAY");
        public final static Property PlaySongPosition = new Property(22, Integer.TYPE, "playSongPosition", false, "PLAY_SONG_POSITION");
        public final static Property SongNum = new Property(23, Integer.TYPE, "songNum", false, "SONG_NUM");
        public final static Property IsDeleteStatus = new Property(24, Boolean.TYPE, "isDeleteStatus", false, "IS_DELETE_STATUS");
        public final static Property IsSelect = new Property(25, Boolean.TYPE, "isSelect", false, "IS_SELECT");
    }


    public RemoteTaskInfoGreenDaoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession up to AbstractDao together with the table configuration.
     */
    public RemoteTaskInfoGreenDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS
        // "REMOTE_TASK_INFO_GREEN_DAO", so calling it on an existing table does nothing. With
        // false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets the positions that every other method uses. TEXT columns
        // accept NULL, while _id and every INTEGER column, including the two boolean flags, are
        // NOT NULL to match the primitive fields. Declaring _id as INTEGER PRIMARY KEY makes it
        // SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"REMOTE_TASK_INFO_GREEN_DAO\" (" + //
                "\"END_POINT_GROUP_IDS\" TEXT," + // 0: EndPointGroupIDs
                "\"END_POINT_IDS\" TEXT," + // 1: EndPointIDs
                "\"MUSIC_GROUP_IDS\" TEXT," + // 2: MusicGroupIDs
                "\"MUSIC_IDS\" TEXT," + // 3: MusicIDs
                "\"TASK_NAME\" TEXT," + // 4: TaskName
                "\"TASK_ID\" TEXT," + // 5: TaskID
                "\"SONG_NAME\" TEXT," + // 6: songName
                "\"TTS_CONTEXT\" TEXT," + // 7: tts_context
                "\"PLAY_STATUS\" TEXT," + // 8: playStatus
                "\"PLAY_MODEL\" TEXT," + // 9: play_model
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 10: RemoteID
                "\"TASK_TYPE\" TEXT," + // 11: TaskType
                "\"I_TASK_TYPE\" INTEGER NOT NULL ," + // 12: iTaskType
                "\"VOLUME\" INTEGER NOT NULL ," + // 13: Volume
                "\"PRIORITY\" INTEGER NOT NULL ," + // 14: Priority
                "\"TTS_VOICE\" INTEGER NOT NULL ," + // 15: tts_voice
                "\"TTS_TIMES\" INTEGER NOT NULL ," + // 16: tts_times
                "\"TTS_SPEED\" INTEGER NOT NULL ," + // 17: tts_speed
                "\"DISPLAY_PROP\" INTEGER NOT NULL ," + // 18: display_prop
                "\"STAY_TIME\" INTEGER NOT NULL ," + // 19: stay_time
                "\"ENABLE_LED\" INTEGER NOT NULL ," + // 20: enable_led
                "\"ENABLE_PLAY\" INTEGER NOT NULL ," + // 21: enable_play
                "\"PLAY_SONG_POSITION\" INTEGER NOT NULL ," + // 22: playSongPosition
                "\"SONG_NUM\" INTEGER NOT NULL ," + // 23: songNum
                "\"IS_DELETE_STATUS\" INTEGER NOT NULL ," + // 24: isDeleteStatus
                "\"IS_SELECT\" INTEGER NOT NULL );"); // 25: isSelect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS, which does nothing when the table
        // is absent. With false, a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMOTE_TASK_INFO_GREEN_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemoteTaskInfoGreenDao entity) {
        // AbstractDao reuses compiled statements across entities, and null strings below are
        // skipped rather than bound. Clearing first makes each skipped index NULL instead of
        // leaving the previous entity's value there.
        stmt.clearBindings();
 
        // Each nullable string is bound only when present. Its index is the Properties ordinal
        // plus one, because SQLite parameters count from 1.
        String EndPointGroupIDs = entity.getEndPointGroupIDs();
        if (EndPointGroupIDs != null) {
            stmt.bindString(1, EndPointGroupIDs);
        }
 
        String EndPointIDs = entity.getEndPointIDs();
        if (EndPointIDs != null) {
            stmt.bindString(2, EndPointIDs);
        }
 
        String MusicGroupIDs = entity.getMusicGroupIDs();
        if (MusicGroupIDs != null) {
            stmt.bindString(3, MusicGroupIDs);
        }
 
        String MusicIDs = entity.getMusicIDs();
        if (MusicIDs != null) {
            stmt.bindString(4, MusicIDs);
        }
 
        String TaskName = entity.getTaskName();
        if (TaskName != null) {
            stmt.bindString(5, TaskName);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(6, TaskID);
        }
 
        String songName = entity.getSongName();
        if (songName != null) {
            stmt.bindString(7, songName);
        }
 
        String tts_context = entity.getTts_context();
        if (tts_context != null) {
            stmt.bindString(8, tts_context);
        }
 
        String playStatus = entity.getPlayStatus();
        if (playStatus != null) {
            stmt.bindString(9, playStatus);
        }
 
        String play_model = entity.getPlay_model();
        if (play_model != null) {
            stmt.bindString(10, play_model);
        }
        // The key is a primitive, so it is always bound, at index 11 for ordinal 10. On insert the
        // entity's current RemoteID goes into _id.
        stmt.bindLong(11, entity.getRemoteID());
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(12, TaskType);
        }
        // Primitive ints are bound unconditionally as longs, filling the NOT NULL columns at
        // indexes 13 to 24.
        stmt.bindLong(13, entity.getITaskType());
        stmt.bindLong(14, entity.getVolume());
        stmt.bindLong(15, entity.getPriority());
        stmt.bindLong(16, entity.getTts_voice());
        stmt.bindLong(17, entity.getTts_times());
        stmt.bindLong(18, entity.getTts_speed());
        stmt.bindLong(19, entity.getDisplay_prop());
        stmt.bindLong(20, entity.getStay_time());
        stmt.bindLong(21, entity.getEnable_led());
        stmt.bindLong(22, entity.getEnable_play());
        stmt.bindLong(23, entity.getPlaySongPosition());
        stmt.bindLong(24, entity.getSongNum());
        // Booleans are stored as 1 or 0 because SQLite has no boolean type. readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(25, entity.getIsDeleteStatus() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemoteTaskInfoGreenDao entity) {
        // Binds the same values as the DatabaseStatement overload, for callers that pass a raw
        // Android SQLiteStatement. Both bodies must list the same indexes in the same order.
        stmt.clearBindings();
 
        String EndPointGroupIDs = entity.getEndPointGroupIDs();
        if (EndPointGroupIDs != null) {
            stmt.bindString(1, EndPointGroupIDs);
        }
 
        String EndPointIDs = entity.getEndPointIDs();
        if (EndPointIDs != null) {
            stmt.bindString(2, EndPointIDs);
        }
 
        String MusicGroupIDs = entity.getMusicGroupIDs();
        if (MusicGroupIDs != null) {
            stmt.bindString(3, MusicGroupIDs);
        }
 
        String MusicIDs = entity.getMusicIDs();
        if (MusicIDs != null) {
            stmt.bindString(4, MusicIDs);
        }
 
        String TaskName = entity.getTaskName();
        if (TaskName != null) {
            stmt.bindString(5, TaskName);
        }
 
        String TaskID = entity.getTaskID();
        if (TaskID != null) {
            stmt.bindString(6, TaskID);
        }
 
        String songName = entity.getSongName();
        if (songName != null) {
            stmt.bindString(7, songName);
        }
 
        String tts_context = entity.getTts_context();
        if (tts_context != null) {
            stmt.bindString(8, tts_context);
        }
 
        String playStatus = entity.getPlayStatus();
        if (playStatus != null) {
            stmt.bindString(9, playStatus);
        }
 
        String play_model = entity.getPlay_model();
        if (play_model != null) {
            stmt.bindString(10, play_model);
        }
        stmt.bindLong(11, entity.getRemoteID());
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(12, TaskType);
        }
        stmt.bindLong(13, entity.getITaskType());
        stmt.bindLong(14, entity.getVolume());
        stmt.bindLong(15, entity.getPriority());
        stmt.bindLong(16, entity.getTts_voice());
        stmt.bindLong(17, entity.getTts_times());
        stmt.bindLong(18, entity.getTts_speed());
        stmt.bindLong(19, entity.getDisplay_prop());
        stmt.bindLong(20, entity.getStay_time());
        stmt.bindLong(21, entity.getEnable_led());
        stmt.bindLong(22, entity.getEnable_play());
        stmt.bindLong(23, entity.getPlaySongPosition());
        stmt.bindLong(24, entity.getSongNum());
        stmt.bindLong(25, entity.getIsDeleteStatus() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsSelect() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key at ordinal 10 is
        // read from offset+10. The result is boxed into the Long key type.
        return cursor.getLong(offset + 10);
    }    

    /** @inheritdoc */
    @Override
    public RemoteTaskInfoGreenDao readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-fields constructor, whose parameter order must
        // equal the column order. String columns are tested with isNull first so that SQL NULL
        // becomes a Java null, while integer columns are read directly.
        RemoteTaskInfoGreenDao entity = new RemoteTaskInfoGreenDao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // EndPointGroupIDs
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // EndPointIDs
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MusicGroupIDs
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MusicIDs
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TaskID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // songName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tts_context
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // playStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // play_model
            cursor.getLong(offset + 10), // RemoteID
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // TaskType
            cursor.getInt(offset + 12), // iTaskType
            cursor.getInt(offset + 13), // Volume
            cursor.getInt(offset + 14), // Priority
            cursor.getInt(offset + 15), // tts_voice
            cursor.getInt(offset + 16), // tts_times
            cursor.getInt(offset + 17), // tts_speed
            cursor.getInt(offset + 18), // display_prop
            cursor.getInt(offset + 19), // stay_time
            cursor.getInt(offset + 20), // enable_led
            cursor.getInt(offset + 21), // enable_play
            cursor.getInt(offset + 22), // playSongPosition
            cursor.getInt(offset + 23), // songNum
            cursor.getShort(offset + 24) != 0, // isDeleteStatus
            cursor.getShort(offset + 25) != 0 // isSelect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RemoteTaskInfoGreenDao entity, int offset) {
        // Refreshes an existing entity in place, using the same per-offset mapping as the
        // constructor-based readEntity with one setter per column. All 26 fields are overwritten,
        // RemoteID included.
        entity.setEndPointGroupIDs(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEndPointIDs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMusicGroupIDs(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMusicIDs(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSongName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTts_context(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlayStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlay_model(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemoteID(cursor.getLong(offset + 10));
        entity.setTaskType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setITaskType(cursor.getInt(offset + 12));
        entity.setVolume(cursor.getInt(offset + 13));
        entity.setPriority(cursor.getInt(offset + 14));
        entity.setTts_voice(cursor.getInt(offset + 15));
        entity.setTts_times(cursor.getInt(offset + 16));
        entity.setTts_speed(cursor.getInt(offset + 17));
        entity.setDisplay_prop(cursor.getInt(offset + 18));
        entity.setStay_time(cursor.getInt(offset + 19));
        entity.setEnable_led(cursor.getInt(offset + 20));
        entity.setEnable_play(cursor.getInt(offset + 21));
        entity.setPlaySongPosition(cursor.getInt(offset + 22));
        entity.setSongNum(cursor.getInt(offset + 23));
        // Stored flags come back as true for any nonzero value: 1 gives true and 0 gives false.
        entity.setIsDeleteStatus(cursor.getShort(offset + 24) != 0);
        entity.setIsSelect(cursor.getShort(offset + 25) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RemoteTaskInfoGreenDao entity, long rowId) {
        // Because _id is declared INTEGER PRIMARY KEY, it is the row id itself. The rowId returned
        // by the insert is therefore written back into the entity and returned as the key.
        entity.setRemoteID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RemoteTaskInfoGreenDao entity) {
        // A null entity yields a null key instead of an exception. Otherwise the long RemoteID is
        // boxed.
        if(entity != null) {
            return entity.getRemoteID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RemoteTaskInfoGreenDao entity) {
        // Throws for every entity. The primitive long key has no null state that could show
        // whether a key is set.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true to AbstractDao, consistent with the setters this DAO calls in the in-place
        // readEntity and in updateKeyAfterInsert.
        return true;
    }
    
}
