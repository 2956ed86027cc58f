package q8.x

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Obfuscated name of Room's RoomSQLiteQuery (final, so this wraps one): acquire(sql, argCount) acquires
 * a query, release() gives it back to the pool.
 */
class k(val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun bindString(index: Int, value: String?) {
        if (value == null) query.bindNull(index) else query.bindString(index, value)
    }

    fun bindLong(index: Int, value: Long) = query.bindLong(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(sql: String, argCount: Int): k = k(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
