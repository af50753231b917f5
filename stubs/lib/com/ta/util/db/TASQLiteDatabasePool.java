/*
 * A small working replacement, written for this project, of TASQLiteDatabasePool of the
 * ThinkAndroid library (com.ta), because no package registry serves that library.
 */
package com.ta.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives access to the app's SQLite database of one name. Not a real pool: all users share one
 * connection, which stays open for the life of the process, as is usual on Android.
 */
public class TASQLiteDatabasePool {
    private static final Map<String, TASQLiteDatabasePool> POOLS = new HashMap<String, TASQLiteDatabasePool>();

    private final Context appContext;
    private final SQLiteOpenHelper helper;
    private TASQLiteDatabase database;

    private TASQLiteDatabasePool(Context appContext, String dbName, int version) {
        this.appContext = appContext;
        helper = new SQLiteOpenHelper(appContext, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made by TASQLiteDatabase.creatTable
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * One pool per database name and application (a new Application, as each Robolectric test
     * has, gets a new pool). isDebug is ignored.
     */
    public static synchronized TASQLiteDatabasePool getInstance(Context context, String dbName,
            int version, boolean isDebug) {
        Context appContext = context.getApplicationContext();
        TASQLiteDatabasePool pool = POOLS.get(dbName);
        if (pool == null || pool.appContext != appContext) {
            pool = new TASQLiteDatabasePool(appContext, dbName, version);
            POOLS.put(dbName, pool);
        }
        return pool;
    }

    /** Opens the database file, creating it if needed. */
    public synchronized void createPool() {
        if (database == null) {
            database = new TASQLiteDatabase(helper.getWritableDatabase());
        }
    }

    /** The shared database; null until createPool() has run. */
    public synchronized TASQLiteDatabase getSQLiteDatabase() {
        return database;
    }

    /** Nothing to do: the shared connection stays open. */
    public void releaseSQLiteDatabase(TASQLiteDatabase database) {
    }
}
