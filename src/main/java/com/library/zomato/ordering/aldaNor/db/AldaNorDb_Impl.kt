/*
 * Builds Room's open helper by wrapping a RoomOpenHelper delegate in the SQLite open-helper
 * factory from the configuration. The delegate creates or drops the one table and, on open, keeps
 * the database and starts the invalidation tracker, which watches that same table. The DAO is made
 * lazily, once per database instance.
 */
package com.library.zomato.ordering.aldaNor.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import f.a.a.a.w0.stories.AldaNorStore

/**
 * The database class Room looks up for AldaNorDb (in place of the one its annotation processor
 * writes): version 1, one table aldanor_story (a story collection, the page it was left at and
 * whether it was watched to the end).
 */
class AldaNorDb_Impl : AldaNorDb() {
    @Volatile
    private var dao: AldaNorStore? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) gives the schema version; the two equal strings are the identity and legacy
        // hashes Room checks against what the opened database has stored.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `aldanor_story` (`story_id` TEXT NOT NULL, `story` TEXT, `current_story_index` INTEGER NOT NULL, `is_watched` INTEGER NOT NULL, PRIMARY KEY(`story_id`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `aldanor_story`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            // Keeps the open database and starts tracking, so observers of aldanor_story hear
            // about writes.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun validateMigration(db: SupportSQLiteDatabase) {}
        }, "aldanor_story_v1", "aldanor_story_v1")
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        // The configured factory picks the SQLite implementation; the file name comes from
        // config.name.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "aldanor_story")

    override fun clearAllTables() {
        // Deletes rows only; the table and its schema version stay.
        openHelper.writableDatabase.execSQL("DELETE FROM `aldanor_story`")
    }

    /**
     * The second null check inside the lock stops two racing threads from each building their own
     * AldaNorStore_Impl.
     */
    override fun aldaNorDao(): AldaNorStore =
        dao ?: synchronized(this) { dao ?: AldaNorStore_Impl(this).also { dao = it } }
}
