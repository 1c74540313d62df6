/*
 * Room database implementation backed by the single table recent_table. It lazily creates one
 * AppDao and builds the open helper from the passed DatabaseConfiguration. It reports recent_table
 * to the invalidation tracker so observers hear of changes. The static helpers hand protected
 * RoomDatabase state, such as the callback list and database handle, to code outside the class.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbhelper.OpenHelperDelegate;

import app.dialog.AppDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unsynchronized first read in dao() sees a fully built AppDao published by
     * another thread.
     */
    public volatile AppDao recentDao;

    // Static accessors for the protected RoomDatabase state.
    public static List getCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForDelegate(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    public static List getRegisteredCallbacks(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final AppDao dao() {
        // Double-checked locking: the fast path skips the lock once set, and the re-check inside
        // it keeps two threads from each building an AppDao.
        if (this.recentDao != null) {
            return this.recentDao;
        } else {
            synchronized(this) {
                if (this.recentDao == null) {
                    this.recentDao = new AppDao(this);
                }

                return this.recentDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Fails on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `recent_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction ends, because VACUUM fails
            // inside a transaction; the inTransaction check skips it when an outer transaction is
            // still open.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }

        }

    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"recent_table"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The open helper wraps the delegate and is installed as the callback of the factory-built
        // SQLite helper, so schema creation and opening go through it.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, (new OpenHelperDelegate(this, 1)), "1bee5d147b12644be77b5e93f431b289", "9bdf682e95ae515559d9104d7da261d4");
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        converters.put(AppDao.class, Collections.emptyList());
        return converters;
    }
}
