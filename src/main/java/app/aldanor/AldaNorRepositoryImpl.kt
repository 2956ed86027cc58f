/*
 * executeAction posts loading to storiesLiveData, fetches in the scope set by launchInScope, and
 * then posts success or error. Every other method passes straight through to store; when store is
 * null, writes are skipped and reads return null or the initial index.
 */
package app.aldanor

import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import f.a.a.a.w0.stories.AldaNorEntity
import f.a.a.a.w0.stories.AldaNorStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

/**
 * Stories from the network ([networkRepository]) and the watched state / resume position of each
 * story collection from [store] (none kept when it is null).
 */
class AldaNorRepositoryImpl(
    private val networkRepository: AldaNorNetworkRepository,
    private val store: AldaNorStore?
) : AldaNorRepository {

    override val storiesLiveData = MutableLiveData<Resource<AldaNorResponseData>>()

    /**
     * This stays null until launchInScope is called. Without a scope, executeAction posts loading
     * but no fetch runs, so the live data stays at loading.
     */
    private var scope: CoroutineScope? = null

    override fun launchInScope(scope: CoroutineScope) {
        this.scope = scope
    }

    override fun executeAction(type: String, id: String?, params: Map<String, Any?>?, actionData: ApiCallActionData?) {
        // Setting value directly requires the main thread, both here and inside the launched
        // block, so the scope's dispatcher must post on the main thread.
        storiesLiveData.value = Resource.loading()
        scope?.launch {
            val result = networkRepository.fetchStories(type, id, params, actionData)
            val data = result.data
            // Success is posted only when the status is SUCCESS and data is non-null. A SUCCESS
            // result with null data becomes an error carrying the result's message.
            storiesLiveData.value = if (result.status == Resource.Status.SUCCESS && data != null) {
                Resource.success(data)
            } else {
                Resource.error(result.message)
            }
        }
    }

    override suspend fun updateStoryPiggyback(storyId: String, storyIndex: Int) {
        store?.updateCurrentIndex(storyId, storyIndex)
    }

    /**
     * This returns INITIAL_INDEX when there is no store or no saved entity for storyId, so an
     * unseen collection starts from the beginning.
     */
    override suspend fun getStoryIndex(storyId: String): Int =
        store?.loadEntity(storyId)?.currentStoryIndex ?: AldaNorCollectionData.INITIAL_INDEX

    override suspend fun updateStoryStatus(storyId: String, watched: Boolean) {
        store?.updateWatched(storyId, watched)
    }

    override suspend fun loadStoryType(storyId: String): AldaNorEntity? = store?.loadEntity(storyId)

    override suspend fun saveCollection(collection: AldaNorCollectionData) {
        store?.saveStory(collection)
    }
}
