package com.zomato.chatsdk.repositories.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import chat.repository.listener.ChatEventListener

abstract class MessagesDB : RoomDatabase() {

    companion object {
        var INSTANCE: MessagesDB? = null

        /**
         * Version 1 to 2 only adds a nullable replyMessage column to failed_message_entity, so
         * existing rows read NULL there.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE failed_message_entity ADD COLUMN replyMessage TEXT")
            }
        }
    }

    abstract fun messageDao(): ChatEventListener
}
