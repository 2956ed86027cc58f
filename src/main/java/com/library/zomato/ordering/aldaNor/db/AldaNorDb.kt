/*
 * Room database exposing the AldaNorStore DAO, built lazily as one shared instance through
 * double-checked locking.
 */
package com.library.zomato.ordering.aldaNor.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import f.a.a.a.w0.stories.AldaNorStore

abstract class AldaNorDb : RoomDatabase() {
    abstract fun aldaNorDao(): AldaNorStore

    companion object {
        @Volatile private var INSTANCE: AldaNorDb? = null

        fun getInstance(context: Context): AldaNorDb =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, AldaNorDb::class.java, dbName).build()

        /**
         * Must be set before the first getInstance call; once INSTANCE exists, later changes have
         * no effect.
         */
        var dbName = "AldaNorDB"
    }
}
