package app.zalvorix.data.local.dao

import androidx.room.RoomDatabase

/**
 * The cool-down table's access object as Room generates it for [ZalvoRixDao] (handed out by
 * ZalvoRixDB_Impl.zalvoRixDao()): the DAO declares no queries yet, so it only holds its database.
 */
class ZalvoRixDao_Impl(private val __db: RoomDatabase) : ZalvoRixDao
