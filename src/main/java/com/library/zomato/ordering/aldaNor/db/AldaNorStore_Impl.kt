/*
 * Runs each query on Dispatchers.IO through the database's open helper. A story collection is
 * stored as Gson JSON in the story column, and its page index and watched flag sit in integer
 * columns. saveStory updates first and inserts only for a new id, so a re-saved collection keeps
 * its progress. saveEntity replaces the whole row.
 */
package com.library.zomato.ordering.aldaNor.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.http.GsonHelper
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import f.a.a.a.w0.stories.AldaNorEntity
import f.a.a.a.w0.stories.AldaNorStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The story table's queries (in place of the DAO Room's processor writes). A saved collection keeps
 * the page and watched state already stored for its id; the collection itself is kept as JSON.
 */
class AldaNorStore_Impl(private val db: RoomDatabase) : AldaNorStore {

    /**
     * A null story, a missing Gson or a serialising failure all give null, which is written as SQL
     * NULL.
     */
    private fun toJson(story: AldaNorCollectionData?): String? =
        story?.let { runCatching { GsonHelper.getGson()?.toJson(it) }.getOrNull() }

    /**
     * NULL or unreadable JSON becomes an empty AldaNorCollectionData, so a loaded entity never
     * carries a null story.
     */
    private fun fromJson(json: String?): AldaNorCollectionData =
        json?.let { runCatching { GsonHelper.getGson()?.fromJson(it, AldaNorCollectionData::class.java) }.getOrNull() }
            ?: AldaNorCollectionData()

    /**
     * Gives null when no row has this id; column indexes follow the SELECT order, and is_watched
     * is stored as 1/0, so any nonzero value reads as true.
     */
    override suspend fun loadEntity(storyId: String): AldaNorEntity? = withContext(Dispatchers.IO) {
        db.openHelper.readableDatabase.query(
            "SELECT `story_id`, `story`, `current_story_index`, `is_watched` FROM `aldanor_story` WHERE `story_id` = ?",
            arrayOf<Any?>(storyId)
        ).use { c ->
            if (!c.moveToFirst()) null
            else AldaNorEntity(c.getString(0), fromJson(c.getString(1)), c.getInt(2), c.getInt(3) != 0)
        }
    }

    override suspend fun saveEntity(story: AldaNorEntity) {
        withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                put("story_id", story.storyId)
                put("story", toJson(story.story))
                put("current_story_index", story.currentStoryIndex)
                put("is_watched", if (story.isWatched) 1 else 0)
            }
            // CONFLICT_REPLACE drops any row with the same story_id, so the entity's page and
            // watched flag overwrite the stored ones.
            db.openHelper.writableDatabase.insert("aldanor_story", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    override suspend fun saveStory(story: AldaNorCollectionData) {
        // A collection without an id is skipped before any database work.
        val id = story.id ?: return
        withContext(Dispatchers.IO) {
            val database = db.openHelper.writableDatabase
            // Only the story column changes, and the returned row count shows whether the id
            // already existed.
            val updated = database.update("aldanor_story", SQLiteDatabase.CONFLICT_NONE,
                ContentValues().apply { put("story", toJson(story)) }, "`story_id` = ?", arrayOf<Any?>(id))
            // Zero rows means a new id: it starts at currentIndex, or INITIAL_INDEX when that is
            // null, and unwatched.
            if (updated == 0) {
                val values = ContentValues().apply {
                    put("story_id", id)
                    put("story", toJson(story))
                    put("current_story_index", story.currentIndex ?: AldaNorCollectionData.INITIAL_INDEX)
                    put("is_watched", 0)
                }
                // CONFLICT_IGNORE: if a row for this id appeared after the update, that row is
                // kept and this insert does nothing.
                database.insert("aldanor_story", SQLiteDatabase.CONFLICT_IGNORE, values)
            }
        }
    }

    override suspend fun saveAll(stories: List<AldaNorCollectionData>) {
        // Saves one at a time in list order, each with its own statements and no shared
        // transaction, so a failure part way through leaves the earlier ones saved.
        stories.forEach { saveStory(it) }
    }

    /**
     * Updating an id with no row changes nothing and inserts nothing; updateCurrentIndex behaves
     * the same.
     */
    override suspend fun updateWatched(storyId: String, isWatched: Boolean) {
        withContext(Dispatchers.IO) {
            db.openHelper.writableDatabase.update("aldanor_story", SQLiteDatabase.CONFLICT_NONE,
                ContentValues().apply { put("is_watched", if (isWatched) 1 else 0) }, "`story_id` = ?", arrayOf<Any?>(storyId))
        }
    }

    override suspend fun updateCurrentIndex(storyId: String, currentStoryIndex: Int) {
        withContext(Dispatchers.IO) {
            db.openHelper.writableDatabase.update("aldanor_story", SQLiteDatabase.CONFLICT_NONE,
                ContentValues().apply { put("current_story_index", currentStoryIndex) }, "`story_id` = ?", arrayOf<Any?>(storyId))
        }
    }
}
