/*
 * Drives the story player from a resource whose data is a pair of the clicked story id and an
 * AldaNorResponseData. LOADING marks the clicked tile as loading, ERROR sets the view model's
 * clicked story back to unclicked, and SUCCESS builds the story list and opens AldaNorActivity. To
 * build the list, the view model's aldaNor items are mapped to ZStoryPiggybackData and any story
 * collections are attached by matching id. The clicked story's position is then found in the
 * adapter's horizontal rows, and after 200 ms a ProgressStatusRunnable is posted.
 */
package app.home.bookmark

import android.os.Handler
import androidx.lifecycle.Observer
import kotlin.collections.getOrNull
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.aldaNor.AldaNorActivity
import com.library.zomato.ordering.aldaNor.AldaNorPiggybackWrapper
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import kotlin.Pair

class AldaNorResourceObserver<T>(val fragment: HomeListFragment) : Observer<Resource<T>> {

    fun openStoryPlayer(resource: Resource<T>) {
        // Every aldaNor entry gives one story. An entry that is not a V2ImageTextSnippetDataType17
        // gets an empty id and a null postBody.
        val shortStories =
            fragment.viewModel.aldaNor.mapNotNull { story ->
                ZStoryPiggybackData(
                    storyId = ((story as? V2ImageTextSnippetDataType17)?.id).orEmpty(),
                    postBody = ((story as? V2ImageTextSnippetDataType17)?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody
                )
            }.toMutableList()

        // update lockdown story information, if any
        ((resource.data as Pair<*, *>?)?.second as AldaNorResponseData?)?.storyCollections?.takeIf { it.isNotEmpty() }?.apply {
            // Each collection goes to the first story with the same id. A collection with no
            // matching story is dropped, and if two stories share an id only the first one gets
            // it.
            forEach { collection ->
                shortStories.firstOrNull { story -> story.storyId == collection.id }
                    ?.apply { lockDownStoryData = collection }
            }
        }

        // With no stories, the player is not started and no runnable is posted.
        if (shortStories.isNotEmpty()) {
            // The default of 0 is kept when no horizontal item matches the clicked id.
            var index = 0
            // find index of story being opened in Story Player
            val items = fragment.adapter.items
            if (items != null) {
                label@ for (item in items) {
                    if (item is HorizontalRvData) {
                        // Only rows whose first item is a V2ImageTextSnippetDataType17 are
                        // searched. In the first matching row, the item's position within that row
                        // becomes the index, for example ids [a, b, c] with clicked id b give 1.
                        if (item.horizontalListItems?.let { it.getOrNull(0) } is V2ImageTextSnippetDataType17) {
                            val horizontalListItems = item.horizontalListItems
                            if (horizontalListItems != null) {
                                for ((horizontalIndex, data) in horizontalListItems.withIndex()) {
                                    if ((data as? V2ImageTextSnippetDataType17)?.id == (resource.data as Pair<*, *>?)?.first as String?) {
                                        index = horizontalIndex
                                        break@label
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Starting is skipped if the fragment has no activity or it is finishing or destroyed.
            // The delayed runnable below is still posted.
            fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                AldaNorActivity.start(it, AldaNorPiggybackWrapper(shortStories, index))
            }
            // Handler() binds to the calling thread's looper, so the runnable runs on that thread
            // 200 ms later.
            Handler().postDelayed(ProgressStatusRunnable(fragment, resource), 200)
        }
    }

    fun resetClickedStory() {
        // The id comes from the view model's clickedZStoryId, not from the error resource's data.
        fragment.updateV2Type17LoadingState(ProgressiveImageView.Status.UNCLICKED, fragment.viewModel.clickedZStoryId)
    }

    fun updateStoryLoadingState(resource: Resource<T>) {
        // A null resource data gives a null id.
        fragment.updateV2Type17LoadingState(ProgressiveImageView.Status.LOADING, (resource.data as Pair<*, *>?)?.first as String?)
    }

    override fun onChanged(resource: Resource<T>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> openStoryPlayer(resource)
            Resource.Status.ERROR -> resetClickedStory()
            Resource.Status.LOADING -> updateStoryLoadingState(resource)
            else -> {}
        }
    }
}
