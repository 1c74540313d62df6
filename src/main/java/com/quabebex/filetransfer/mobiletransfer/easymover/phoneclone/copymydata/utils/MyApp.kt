/*
 * Sets up process-wide singletons at startup: runs AppInitializer, forces light mode, reuses or
 * creates AppPreferences and builds the Room database "transfer_history", storing both in
 * companion fields.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.utils

import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import appbase.AppInitializer
import appbase.BaseApplication
import com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import preferences.AppPreferences

class MyApp : BaseApplication() {
    companion object {
        /**
         * Assigned in onCreate, before any screen reads them.
         */
        lateinit var appManager: AppPreferences
        lateinit var database: AppDatabase
        /**
         * Created on first access; SupervisorJob keeps one failed child from cancelling the rest.
         */
        val appScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        if (AppPreferences.instance == null) {
            AppPreferences.instance = AppPreferences(this)
        }
        appManager = AppPreferences.instance!!

        val companion = AppDatabase.Companion
        var db = AppDatabase.instance
        if (db == null) {
            // Building locks on AppDatabase's companion; destructive migration recreates tables
            // when no migration path exists.
            synchronized(companion) {
                db =
                    Room.databaseBuilder(applicationContext, AppDatabase::class.java, "transfer_history")
                        .fallbackToDestructiveMigration()
                        .build()
                AppDatabase.instance = db
            }
        }

        database = db!!
    }
}
