package app.cache

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The response cache's database: one row per URL in the table RESPONSECACHE. */
class CacheDbHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE RESPONSECACHE (Url TEXT PRIMARY KEY, Type TEXT, TimeLive INTEGER, " +
                "Timestamp INTEGER, ZomatoID INTEGER, Object BLOB)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS RESPONSECACHE")
        onCreate(db)
    }

    /** The row of [url], or null when there is none. */
    fun getEntry(url: String): CacheEntry? {
        readableDatabase.query(
            "RESPONSECACHE", arrayOf("Url", "Type", "TimeLive", "Timestamp", "ZomatoID", "Object"),
            "Url=?", arrayOf(url), null, null, null
        ).use { cursor ->
            if (!cursor.moveToFirst()) return null
            return CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4), cursor.getBlob(5))
        }
    }

    /** Stores [entry], replacing an earlier row of the same URL. */
    fun addEntry(entry: CacheEntry) {
        val values = ContentValues().apply {
            put("Url", entry.url)
            put("Type", entry.type)
            put("TimeLive", entry.timeLive)
            put("Timestamp", entry.timestamp)
            put("ZomatoID", entry.zomatoId)
            put("Object", entry.data)
        }
        writableDatabase.insertWithOnConflict("RESPONSECACHE", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Same as [addEntry]: the row of the entry's URL is replaced. */
    fun updateEntry(entry: CacheEntry) = addEntry(entry)

    fun removeEntry(url: String) {
        writableDatabase.delete("RESPONSECACHE", "Url=?", arrayOf(url))
    }

    companion object {
        const val DATABASE_NAME = "responsecache.db"
        const val VERSION = 1
    }
}
