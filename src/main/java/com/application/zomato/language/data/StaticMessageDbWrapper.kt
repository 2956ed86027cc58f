package com.application.zomato.language.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.core.ui.common.vernacular.VernacularStrings
import com.application.zomato.app.ZomatoApp

/**
 * Local store of the server-sent static strings (identifier -> text in the chosen language).
 * The syncer writes each fetched batch here; at start the splash loads the store back into
 * [VernacularStrings] so the overrides apply before the first fetch finishes.
 */
object StaticMessageDbWrapper {

    private const val DB_NAME = "static_messages.db"
    private const val TABLE = "static_messages"
    private const val COL_ID = "identifier"
    private const val COL_VALUE = "value"

    private var helper: SQLiteOpenHelper? = null

    @Synchronized
    private fun db(): SQLiteDatabase? {
        val context: Context = try {
            ZomatoApp.instance
        } catch (e: UninitializedPropertyAccessException) {
            return null
        }
        val h = helper ?: object : SQLiteOpenHelper(context, DB_NAME, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE $TABLE ($COL_ID TEXT PRIMARY KEY, $COL_VALUE TEXT NOT NULL)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.also { helper = it }
        return h.writableDatabase
    }

    /** Stores the strings; an identifier already present gets the new text. */
    @JvmStatic
    fun addStringsToDB(messages: Map<String, String>) {
        val db = db() ?: return
        db.beginTransaction()
        try {
            for ((id, value) in messages) {
                val row = ContentValues()
                row.put(COL_ID, id)
                row.put(COL_VALUE, value)
                db.insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Removes every stored string (the language changed, so they no longer apply). */
    @JvmStatic
    fun dropStaticStrings() {
        db()?.delete(TABLE, null, null)
    }

    /** All stored strings. */
    @JvmStatic
    fun getStaticStrings(): MutableMap<String, String> {
        val out = LinkedHashMap<String, String>()
        val db = db() ?: return out
        db.query(TABLE, arrayOf(COL_ID, COL_VALUE), null, null, null, null, null).use { c ->
            while (c.moveToNext()) out[c.getString(0)] = c.getString(1)
        }
        return out
    }

    /** Loads the stored strings into the in-memory overrides. Runs off the main thread. */
    suspend fun populateStaticStringsCache() {
        val stored = getStaticStrings()
        if (stored.isNotEmpty()) {
            VernacularStrings.addOverrides(stored)
        }
    }
}
