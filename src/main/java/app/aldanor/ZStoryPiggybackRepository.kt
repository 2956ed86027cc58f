/*
 * Repository contract for a story's piggyback payload, published as read-only LiveData of
 * Resource, with suspend calls to store the piggyback index and watched status and to load a story
 * entity; executeAction is its one non-suspend method. Unlike AldaNorRepository it has no
 * collection saving or scope launching.
 */
package app.aldanor

import f.a.a.a.w0.stories.AldaNorEntity
import com.library.zomato.ordering.aldaNor.ZStoryTypePiggybackData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import androidx.lifecycle.LiveData

interface ZStoryPiggybackRepository {
    val piggybackLiveData: LiveData<Resource<ZStoryTypePiggybackData>>

    suspend fun updateStoryPiggyback(storyId: String, storyIndex: Int)

    /**
     * May return null, unlike AldaNorRepository.getStoryIndex. Callers must handle a missing
     * index.
     */
    suspend fun getStoryIndex(storyId: String): Int?

    suspend fun updateStoryStatus(storyId: String, watched: Boolean)

    suspend fun loadStoryType(storyId: String): AldaNorEntity?

    fun executeAction(
        type: String,
        id: String?,
        params: Map<String, Any?>?,
        actionData: ApiCallActionData?
    )
}
