package q8.x.q

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteQuery

/** Obfuscated name of Room's DBUtil: c() runs a query and returns its cursor. */
object b {
    @JvmStatic
    fun c(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        DBUtil.query(db, query, maybeCopy, signal)
}
