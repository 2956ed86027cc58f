package com.application.zomato.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The review drafts the user saved on this device, one row per draft, kept per user id. */
class DraftDBWrapper(context: Context) : SQLiteOpenHelper(context, "review_drafts.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS drafts (res_id INTEGER, user_id INTEGER, experience TEXT, review_text TEXT, rating REAL, PRIMARY KEY (res_id, user_id, experience))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** How many drafts user [userId] has saved. */
    fun getCount(userId: Int): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM drafts WHERE user_id = ?", arrayOf(userId.toString())).use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }
}
