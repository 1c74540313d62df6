/*
 * Declares a Room database with one entity table for RecentFilesModel at schema version 1, its DAO
 * accessor, and a volatile shared instance slot.
 */
package com.quabebex.filetransfer.mobiletransfer.easymover.phoneclone.copymydata.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.dialog.AppDao
import filemodel.RecentFilesModel

@Database(
    entities = [(RecentFilesModel::class)],
    exportSchema = false,
    version = 1,
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): AppDao

    companion object {
        @Volatile
        var instance: AppDatabase? = null
    }
}
