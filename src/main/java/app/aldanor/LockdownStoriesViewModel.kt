/*
 * Turns the repository's story response into one story collection for the story screen and
 * publishes it as a loading, success or error resource. The constructor gives the repository this
 * view model's scope and routes the repository's live data through an observer. That observer
 * picks the requested collection, saves it through the repository on the IO dispatcher, preloads
 * its images and publishes the result. executeAction records the requested collection id before
 * anything arrives. When piggyback data holds a lockdown story with an id, executeAction publishes
 * that story directly instead of asking the repository.
 */
package app.aldanor

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.ZStoryTypePiggybackData
import com.library.zomato.ordering.aldaNor.data.AldaNorCollectionData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import com.library.zomato.ordering.aldaNor.data.ZStoryType2Data
import com.library.zomato.ordering.aldaNor.data.ZStoryType3Data
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status as ResourceType
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zimageloader.ZImageLoader
import f.a.a.a.w0.stories.AldaNorEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts both as the screen's view model and as the piggyback repository the screen reads from.
 */
class LockdownStoriesViewModel(private val lockdownStoriesRepository: AldaNorRepository, private val piggybackData: ZStoryPiggybackData?) : ViewModel(), ZStoryPiggybackRepository {

    /**
     * Single output stream for the screen, fed by the observer below and, on the piggyback path,
     * directly by executeAction.
     */
    private val storiesLiveData = MediatorLiveData<Resource<ZStoryTypePiggybackData>>()
    /**
     * Set by executeAction and read by the observer when choosing a collection; while it is null,
     * only a collection whose id is also null matches.
     */
    private var collectionId: String? = null

    init {
        // Hands the repository this view model's coroutine scope before its live data is observed.
        lockdownStoriesRepository.launchInScope(viewModelScope)
        // A MediatorLiveData source is only observed while the mediator has an active observer, so
        // nothing is mapped until the screen subscribes.
        storiesLiveData.addSource(lockdownStoriesRepository.storiesLiveData, LockdownStoriesObserver(storiesLiveData, this))
    }

    /**
     * Maps each repository resource to a piggyback resource with the same status.
     */
    class LockdownStoriesObserver(private val liveData: MediatorLiveData<Resource<ZStoryTypePiggybackData>>, private val viewModel: LockdownStoriesViewModel): Observer<Resource<AldaNorResponseData>> {
        override fun onChanged(resource: Resource<AldaNorResponseData>) {
            when(resource.status){
                ResourceType.ERROR -> {
                    // Only the message is forwarded; any data carried by the error is dropped.
                    liveData.value = Resource.error(resource.message)
                }
                ResourceType.SUCCESS -> {
                    // A non-empty requested id must match; an empty (but not null) one takes the first collection
                    val storyTypeCollection:AldaNorCollectionData? = resource.data?.storyCollections?.find { it.id == viewModel.collectionId || viewModel.collectionId?.isEmpty() == true }
                    // A missing collection, or one whose story list is null or empty, is reported
                    // as an error, falling back to the no-data string when the response has no
                    // message.
                    if(storyTypeCollection == null || (storyTypeCollection.stories?.size ?: 0) <= 0){
                        liveData.value = Resource.error(resource.message ?: ResourceUtils.getString(R.string.story_no_data_available))
                        return
                    }
                    // Saved before the id check below, so a collection with a null id is still
                    // stored even though an error is then published for it.
                    viewModel.saveStoryInDb(storyTypeCollection)
                    // Type 2 pages preload their page image and, when the bottom button is a
                    // deeplink, the link's image_url parameter; type 3 pages pass their media url
                    // only when it is ImageData, otherwise null; other types are skipped.
                    storyTypeCollection.stories?.forEach {
                        if(it.storyPageData is ZStoryType2Data){
                            ZImageLoader.preloadImage((it.storyPageData as? ZStoryType2Data)?.image?.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                            (it.storyPageData as? ZStoryType2Data)?.bottomContainer?.clickAction?.actionData.let { actionData ->
                                if (actionData is DeeplinkActionData) {
                                    if (!TextUtils.isEmpty(viewModel.getImageUrlFromDeeplink(actionData))) {
                                        ZImageLoader.preloadImage(viewModel.getImageUrlFromDeeplink(actionData), 7, ImageView.ScaleType.FIT_CENTER, null)
                                    }
                                }
                            }
                        }else if(it.storyPageData is ZStoryType3Data) {
                            (it.storyPageData as? ZStoryType3Data)?.media?.mediaData.let {  mediaData ->
                                ZImageLoader.preloadImage((mediaData as? ImageData)?.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                            }
                        }
                    }
                    // Example: a collection with id "c1" and three stories publishes success with
                    // those stories, its auto-dismiss flag (null counts as false) and the
                    // response's progress colours; a null id publishes an error instead.
                    storyTypeCollection.id?.also { storyId ->
                        val piggybackData = ZStoryTypePiggybackData(storyId,  storyTypeCollection.stories,
                                storyTypeCollection.disableAutoDismiss == true,resource.data?.progressBgColor,resource.data?.progressColor)
                        liveData.value = Resource.success(piggybackData)
                    } ?: liveData.setValue(Resource.error(resource.message ?: ResourceUtils.getString(R.string.story_no_data_available)))
                }
                ResourceType.LOADING -> {
                    // Loading carries no data, so a screen showing an earlier result receives only
                    // the status change.
                    liveData.value = Resource.loading()
                }
            }
        }
    }

    /**
     * The launch is not awaited, so the observer publishes its result before this write finishes.
     */
    fun saveStoryInDb(story: AldaNorCollectionData) {
        viewModelScope.launch(Dispatchers.IO) {
            lockdownStoriesRepository.saveCollection(story)
        }
    }

    /**
     * Storing collectionId first matters because the observer reads it when the repository later
     * emits. With a piggyback story present, the repository is not called and the story is
     * published without progress colours; if that story's id is null, the let yields null and the
     * repository call runs instead.
     */
    override fun executeAction(collectionId: String, storyId: String?, storyData: Map<String, Any?>?, data: ApiCallActionData?) {
        this.collectionId = collectionId
        piggybackData?.lockDownStoryData?.let { lockDownStory ->
            lockDownStory.id?.also { storyId ->
                val piggybackData = ZStoryTypePiggybackData(storyId, lockDownStory.stories, lockDownStory.disableAutoDismiss == true)
                storiesLiveData.value = Resource.success(piggybackData)
            }
        } ?: lockdownStoriesRepository.executeAction(collectionId!!, storyId, storyData, data)
    }

    override suspend fun loadStoryType(storyId: String): AldaNorEntity? = lockdownStoriesRepository.loadStoryType(storyId)

    override suspend fun updateStoryStatus(collectionId: String, seen: Boolean) {
        lockdownStoriesRepository.updateStoryStatus(collectionId, seen)
    }

    /**
     * Returns the same mediator instance, so observers see both repository-mapped and piggyback
     * results.
     */
    override val piggybackLiveData: MediatorLiveData<Resource<ZStoryTypePiggybackData>> get() = storiesLiveData

    override suspend fun getStoryIndex(collectionId: String): Int = lockdownStoriesRepository.getStoryIndex(collectionId)

    override suspend fun updateStoryPiggyback(collectionId: String, position: Int) {
        lockdownStoriesRepository.updateStoryPiggyback(collectionId, position)
    }


    /**
     * Returns the decoded image_url query parameter of the deeplink, or null when the action, its
     * url or the parameter is missing; for example, a url ending in "?image_url=abc" returns
     * "abc".
     */
    fun getImageUrlFromDeeplink(actionData: DeeplinkActionData?): String?{
        val url = actionData?.url
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            return uri.getQueryParameter("image_url")
        }
        return null
    }

    companion object
}
