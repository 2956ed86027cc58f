package com.library.zomato.ordering.searchv14.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app-wide store of recent searches, one per process, handed to the auto-suggestion view model:
 * each suggestion opened (its recent-search title and the link it opened), newest first; opening the
 * same title again moves it to the top.
 */
class RecentSearchesDB private constructor(val context: Context) :
    SQLiteOpenHelper(context, "recent_searches.db", null, 1) {

    /** One recent search: the title it is shown by and the link (with its postback params) it opens. */
    data class RecentSearch(val title: String, val deeplink: String, val postbackParams: String?)

    companion object {
        @Volatile
        private var instance: RecentSearchesDB? = null

        @JvmStatic
        fun getInstance(context: Context): RecentSearchesDB =
            instance?.takeIf { it.context === context.applicationContext } ?: synchronized(this) {
                instance?.takeIf { it.context === context.applicationContext }
                    ?: RecentSearchesDB(context.applicationContext).also { instance = it }
            }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE recent_searches (title TEXT PRIMARY KEY, deeplink TEXT, " +
                "postback_params TEXT, searched_at INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS recent_searches")
        onCreate(db)
    }

    /** Keeps [search] as the newest recent search, replacing an earlier one of the same title. */
    fun add(search: RecentSearch) {
        val values = ContentValues().apply {
            put("title", search.title)
            put("deeplink", search.deeplink)
            put("postback_params", search.postbackParams)
            put("searched_at", System.currentTimeMillis())
        }
        writableDatabase.insertWithOnConflict("recent_searches", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The newest [limit] recent searches, newest first. */
    fun getRecent(limit: Int): List<RecentSearch> =
        readableDatabase.query(
            "recent_searches", arrayOf("title", "deeplink", "postback_params"),
            null, null, null, null, "searched_at DESC, rowid DESC", limit.toString()
        ).use { cursor ->
            val list = ArrayList<RecentSearch>()
            while (cursor.moveToNext()) {
                list.add(RecentSearch(cursor.getString(0), cursor.getString(1), cursor.getString(2)))
            }
            list
        }
}
