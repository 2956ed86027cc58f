/*
 * A Room database of the chat's failed messages, reached through one cached instance whose data
 * access goes through messageDao. getInstance builds that instance on the first call, using the
 * application context. It registers a migration from schema version 1 to 2 that adds a
 * replyMessage text column.
 */
package com.zomato.chatsdk.repositories.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import android.content.Context
import androidx.room.Room
import chat.repository.listener.FailedMessageDao

abstract class MessagesDB : RoomDatabase() {

    companion object {
        var INSTANCE: MessagesDB? = null

        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get NULL in the new column, so no data has to be copied.
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN replyMessage TEXT")
            }
        }

        /** The one database of the chat's failed messages, built on first use. */
        @Synchronized
        fun getInstance(context: Context): MessagesDB? {
            // Returns the cached database. Because the method is synchronized, concurrent first
            // calls through it build only one database.
            INSTANCE?.let { return it }
            // Using the application context keeps the cached database from holding on to an
            // Activity.
            return Room.databaseBuilder(context.applicationContext, MessagesDB::class.java, "chat_messages_db")
                .addMigrations(MIGRATION_1_2)
                .build()
                .also { INSTANCE = it }
        }
    }

    abstract fun messageDao(): FailedMessageDao
}
