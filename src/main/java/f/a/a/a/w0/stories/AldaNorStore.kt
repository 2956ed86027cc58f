/*
 * Suspending storage contract for story viewing state keyed by story id. It covers whole-entity
 * saves, saves of raw story data singly or in bulk, and targeted updates of the watched flag and
 * current index.
 */
package f.a.a.a.w0.stories

import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData

interface AldaNorStore {
    suspend fun loadEntity(storyId: String): AldaNorEntity?

    suspend fun saveEntity(story: AldaNorEntity)

    suspend fun saveStory(story: AldaNorCollectionData)

    suspend fun saveAll(stories: List<AldaNorCollectionData>)

    suspend fun updateWatched(storyId: String, isWatched: Boolean)

    suspend fun updateCurrentIndex(storyId: String, currentStoryIndex: Int)
}
