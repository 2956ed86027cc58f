package com.application.zomato.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.data.UploadRecord

/** The uploads (reviews and photo batches) kept on this device until they are sent, one row each. */
class UploadDB(context: Context) : SQLiteOpenHelper(context, "uploads.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS uploads (id INTEGER PRIMARY KEY, user_id INTEGER, timestamp INTEGER, status INTEGER, data BLOB)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    private val dao = UploadDao()

    fun uploadDao(): UploadDao = dao

    /** Reads and writes the kept uploads. */
    inner class UploadDao {
        /** Keeps [record], replacing the one of the same id. */
        fun update(record: UploadRecord) {
            writableDatabase.insertWithOnConflict("uploads", null, ContentValues().apply {
                put("id", record.id)
                put("user_id", record.userId)
                put("timestamp", record.timestamp)
                put("status", record.status)
                put("data", record.data)
            }, SQLiteDatabase.CONFLICT_REPLACE)
        }

        fun delete(record: UploadRecord) {
            writableDatabase.delete("uploads", "id = ?", arrayOf(record.id.toString()))
        }
    }
}
