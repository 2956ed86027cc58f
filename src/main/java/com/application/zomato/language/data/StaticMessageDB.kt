/*
 * Room database with only the static message table, at schema version 1, reached through its DAO.
 */
package com.application.zomato.language.data

import androidx.room.Database
import androidx.room.RoomDatabase
import app.language.cache.StaticMessageDao

@Database(entities = [StaticMessageEntity::class], version = 1, exportSchema = false)
abstract class StaticMessageDB : RoomDatabase() {
    abstract fun staticMessageDao(): StaticMessageDao

    companion object {
        /**
         * Volatile makes a write to instance visible to other threads at once.
         */
        @Volatile
        var instance: StaticMessageDB? = null
    }
}
