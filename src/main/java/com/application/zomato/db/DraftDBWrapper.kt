package com.application.zomato.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.zomato.library.mediakit.model.Draft

/** The review drafts the user saved on this device, one row per draft, kept per user id. */
class DraftDBWrapper(context: Context) : SQLiteOpenHelper(context, "review_drafts.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS drafts (res_id INTEGER, user_id INTEGER, experience TEXT, review_text TEXT, rating REAL, res_name TEXT, friendly TEXT, PRIMARY KEY (res_id, user_id, experience))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** How many drafts user [userId] has saved. */
    fun getCount(userId: Int): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM drafts WHERE user_id = ?", arrayOf(userId.toString())).use { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        }

    /** User [userId]'s drafts, the last saved first. */
    fun getDrafts(userId: Int): List<Draft> =
        readableDatabase.rawQuery(
            "SELECT res_id, experience, review_text, rating, res_name, friendly FROM drafts WHERE user_id = ? ORDER BY rowid DESC",
            arrayOf(userId.toString())
        ).use { c ->
            val drafts = ArrayList<Draft>()
            while (c.moveToNext()) {
                drafts.add(Draft(c.getString(4), c.getInt(0), c.getString(5), c.getFloat(3), c.getString(2)).apply {
                    experience = c.getString(1)
                })
            }
            drafts
        }

    /** User [userId]'s draft for restaurant [resId] and [experience], or an empty draft (resid 0) when none is kept. */
    fun getDraft(resId: Int, userId: Int, experience: String?): Draft =
        readableDatabase.rawQuery(
            "SELECT res_id, experience, review_text, rating, res_name, friendly FROM drafts WHERE res_id = ? AND user_id = ? AND IFNULL(experience, '') = ?",
            arrayOf(resId.toString(), userId.toString(), experience ?: "")
        ).use { c ->
            if (c.moveToFirst()) Draft(c.getString(4), c.getInt(0), c.getString(5), c.getFloat(3), c.getString(2)).apply { this.experience = c.getString(1) }
            else Draft(null, 0, null, 0f, null)
        }

    /** Keeps user [userId]'s [draft], replacing the one kept for the same restaurant and experience. */
    fun save(userId: Int, draft: Draft) {
        delete(userId, draft)
        writableDatabase.insert("drafts", null, android.content.ContentValues().apply {
            put("res_id", draft.resid)
            put("user_id", userId)
            put("experience", draft.experience)
            put("review_text", draft.reviewText)
            put("rating", draft.rating)
            put("res_name", draft.name)
            put("friendly", draft.friendly)
        })
    }

    /** Removes user [userId]'s [draft]. */
    fun delete(userId: Int, draft: Draft) {
        writableDatabase.delete(
            "drafts", "res_id = ? AND user_id = ? AND IFNULL(experience, '') = ?",
            arrayOf(draft.resid.toString(), userId.toString(), draft.experience ?: "")
        )
    }
}
