/*
 * A hand-written Room database for MessagesDB. createOpenHelper supplies the version-2 schema
 * callbacks, and the invalidation tracker watches the single table. clearAllTables empties that
 * table, and messageDao lazily creates one shared DAO.
 */
package com.zomato.chatsdk.repositories.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import chat.repository.listener.FailedMessageDao
import chat.repository.listener.FailedMessageDaoImpl

/**
 * The database class Room looks up for MessagesDB (in place of the one its annotation processor
 * writes): version 2, one table failed_message_entity.
 */
class MessagesDB_Impl : MessagesDB() {
    /**
     * Volatile so that the unlocked first read in messageDao sees a DAO published by another
     * thread.
     */
    @Volatile
    private var dao: FailedMessageDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(2) is the schema version. The two trailing strings are the identity hashes
        // RoomOpenHelper checks against the one stored in the database.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // messageId is the primary key, so no two rows share a messageId. replyMessage is
                // the only nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `failed_message_entity` (`message` TEXT NOT NULL, `clientId` INTEGER NOT NULL, `conversationId` TEXT NOT NULL, `version` INTEGER NOT NULL, `message_type` TEXT NOT NULL, `messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `replyMessage` TEXT, PRIMARY KEY(`messageId`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `failed_message_entity`")
            }

            // No rows are seeded when the database is first created.
            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Runs on every open, so the invalidation tracker is bound to the live database
                // before any queries notify it.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            // An existing schema is accepted without any checks.
            override fun validateMigration(db: SupportSQLiteDatabase) {}
        }, "failed_message_entity_v2", "failed_message_entity_v2")
        // The file name comes from Room's configuration. A null name gives an in-memory database.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * The table name here must match the one in the CREATE statement, or changes go unnoticed.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "failed_message_entity")

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.execSQL("DELETE FROM `failed_message_entity`")
    }

    /**
     * Double-checked locking: the second null check inside synchronized(this) ensures only one
     * FailedMessageDaoImpl is created, even when two threads call at once.
     */
    override fun messageDao(): FailedMessageDao =
        dao ?: synchronized(this) { dao ?: FailedMessageDaoImpl(this).also { dao = it } }
}
