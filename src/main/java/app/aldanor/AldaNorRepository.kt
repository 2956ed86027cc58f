/*
 * Contract for a stories repository: it publishes fetched stories through a MutableLiveData of
 * Resource, stores a story's piggyback index and watched status, loads a story's entity, saves a
 * collection and runs actions. Everything except executeAction and launchInScope is a suspend
 * call.
 */
package app.aldanor

import f.a.a.a.w0.stories.AldaNorEntity
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData

interface AldaNorRepository {
    val storiesLiveData: MutableLiveData<Resource<AldaNorResponseData>>
    suspend fun updateStoryPiggyback(storyId: String, storyIndex: Int)
    suspend fun getStoryIndex(storyId: String): Int
    suspend fun updateStoryStatus(storyId: String, watched: Boolean)
    suspend fun loadStoryType(storyId: String): AldaNorEntity?
    fun executeAction(
        type: String,
        id: String?,
        params: Map<String, Any?>?,
        actionData: ApiCallActionData?
    )

    suspend fun saveCollection(collection: AldaNorCollectionData)
    fun launchInScope(scope: CoroutineScope)
}
