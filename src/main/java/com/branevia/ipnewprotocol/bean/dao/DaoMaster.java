/*
 * Sets up the SQLite schema for the app's stored beans and hands out sessions over it. The
 * constructor registers one config for each of fifteen DAO classes, and newSession passes that
 * config map to a new DaoSession, which builds the DAOs from it. OpenHelper ties SCHEMA_VERSION to
 * Android's open and upgrade cycle and creates every table when the database is first made.
 * DevOpenHelper answers a version change by dropping and recreating all tables. newDevSession runs
 * these steps in order: it opens a writable database through DevOpenHelper, wraps it in a
 * DaoMaster, then starts a session.
 */
package com.branevia.ipnewprotocol.bean.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 11): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster; when a stored database carries a
     * lower number, for example 10, opening it calls onUpgrade(db, 10, 11).
     */
    public static final int SCHEMA_VERSION = 11;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO class creates its own table, and ifNotExists is passed through unchanged, so
        // with false any table that already exists makes its CREATE statement fail and the calls
        // after it are not reached.
        DirArrayGreenDaoDao.createTable(db, ifNotExists);
        DisplayPropsDaoDao.createTable(db, ifNotExists);
        EndPointAdditionalPropBeanDao.createTable(db, ifNotExists);
        EndpointArrayBeanDao.createTable(db, ifNotExists);
        EngineDaoDao.createTable(db, ifNotExists);
        GroupArrayBeanDao.createTable(db, ifNotExists);
        MusicArrayGreenDaoDao.createTable(db, ifNotExists);
        RemotePlayStatusDao.createTable(db, ifNotExists);
        RemoteTaskInfoGreenDaoDao.createTable(db, ifNotExists);
        RemoteTaskTypeGreenDaoDao.createTable(db, ifNotExists);
        TTSHistoryBeanDao.createTable(db, ifNotExists);
        TTSPhraseBeanDao.createTable(db, ifNotExists);
        TaskPriorityBeanDao.createTable(db, ifNotExists);
        TerminalBeanDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false, dropping a table that is not
        // there throws and the tables later in this list stay in place.
        DirArrayGreenDaoDao.dropTable(db, ifExists);
        DisplayPropsDaoDao.dropTable(db, ifExists);
        EndPointAdditionalPropBeanDao.dropTable(db, ifExists);
        EndpointArrayBeanDao.dropTable(db, ifExists);
        EngineDaoDao.dropTable(db, ifExists);
        GroupArrayBeanDao.dropTable(db, ifExists);
        MusicArrayGreenDaoDao.dropTable(db, ifExists);
        RemotePlayStatusDao.dropTable(db, ifExists);
        RemoteTaskInfoGreenDaoDao.dropTable(db, ifExists);
        RemoteTaskTypeGreenDaoDao.dropTable(db, ifExists);
        TTSHistoryBeanDao.dropTable(db, ifExists);
        TTSPhraseBeanDao.dropTable(db, ifExists);
        TaskPriorityBeanDao.dropTable(db, ifExists);
        TerminalBeanDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Both constructors fix the version to SCHEMA_VERSION, so callers choose only the file
            // name and an optional cursor factory.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Called when the database is first created, so no table can exist yet and ifNotExists
            // is false.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, which runs onCreate or DevOpenHelper.onUpgrade
        // as the stored version requires, before any DaoMaster is built on it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database so the rest of the class works only against greenDAO's
        // Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // super must run first because it stores db and the version; each registerDaoClass call
        // below then adds one entry to daoConfigMap, the map every DaoSession later clones its
        // configs from.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DirArrayGreenDaoDao.class);
        registerDaoClass(DisplayPropsDaoDao.class);
        registerDaoClass(EndPointAdditionalPropBeanDao.class);
        registerDaoClass(EndpointArrayBeanDao.class);
        registerDaoClass(EngineDaoDao.class);
        registerDaoClass(GroupArrayBeanDao.class);
        registerDaoClass(MusicArrayGreenDaoDao.class);
        registerDaoClass(RemotePlayStatusDao.class);
        registerDaoClass(RemoteTaskInfoGreenDaoDao.class);
        registerDaoClass(RemoteTaskTypeGreenDaoDao.class);
        registerDaoClass(TTSHistoryBeanDao.class);
        registerDaoClass(TTSPhraseBeanDao.class);
        registerDaoClass(TaskPriorityBeanDao.class);
        registerDaoClass(TerminalBeanDao.class);
        registerDaoClass(UserInfoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to IdentityScopeType.Session; the overload below lets the caller pick another
        // scope type instead.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // onCreate rebuilds every table with ifNotExists false, which succeeds because the
            // drop above used ifExists true and removed them all; rows stored under the old
            // version are not carried over.
            onCreate(db);
        }
    }

}
