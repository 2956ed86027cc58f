/*
 * Abstract Room database that exposes the zalvorix DAO and holds a volatile shared instance field,
 * which starts null.
 */
package com.zomato.ui.android.zalvorix

import androidx.room.RoomDatabase
import app.zalvorix.data.local.dao.ZalvoRixDao

abstract class ZalvoRixDB : RoomDatabase() {

    abstract fun zalvoRixDao(): ZalvoRixDao

    companion object {

        // Shared database instance
        @JvmField
        @Volatile
        var INSTANCE: ZalvoRixDB? = null
    }
}
