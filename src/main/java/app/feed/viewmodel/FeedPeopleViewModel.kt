/*
 * Backs a screen that lists people for a feed post or tab, and handles that screen's feed actions.
 * fetchPeople, loadMorePeople and refreshPeople all send the same people request through the base
 * view model's first-load, paging and refresh helpers. The FeedActionListener callbacks post
 * one-shot events (the next-page sheet, a photo viewer with its start index, a switch to the likes
 * list), which the screen observes through read-only LiveData views. The base class holds the
 * shared paging state, and people reads `start` from it.
 */
package app.feed.viewmodel

import androidx.lifecycle.LiveData
import app.analytics2.SingleLiveEvent
import app.auth.token.NetworkUtils
import app.events.EventBusApi
import app.feed.actions.FeedActionManager
import app.feed.listeners.FeedActionListener
import app.location.snippet2.ReviewUserActionObservable
import app.tracking.util.TrackingUtils
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import kotlinx.coroutines.CoroutineDispatcher

open class FeedPeopleViewModel(
  feedDataCurator: FeedDataCurator,
  eventManager: EventBusApi,
  feedActionManager: FeedActionManager,
  reviewUserActionObservable: ReviewUserActionObservable,
  networkCoroutineContext: CoroutineDispatcher
) : BaseFeedViewModel(feedDataCurator, eventManager, feedActionManager, reviewUserActionObservable, networkCoroutineContext), FeedActionListener {

  /**
   * The lazy initialiser builds the Retrofit service on the first request rather than when the
   * view model is constructed.
   */
  private val apiService: FeedApiService by lazy { RetrofitHelper.createService(FeedApiService::class.java) }

  /** The people of [typeData]: the first page, the next page, or the first page again. */
  fun fetchPeople(typeData: FeedPeopleFragment.TypeData) = callApiNormal { people(typeData) }

  /**
   * Runs the same request as fetchPeople, but through the base class's load-more path, so the
   * results extend the current list.
   */
  fun loadMorePeople(typeData: FeedPeopleFragment.TypeData) = loadMore { people(typeData) }

  /**
   * Runs the same request again through the base class's refresh path.
   */
  fun refreshPeople(typeData: FeedPeopleFragment.TypeData) = refresh { people(typeData) }

  /**
   * Reads `start` when the request runs, so the value sent is whatever the base class holds at
   * that moment; safeApiCall wraps the network call.
   */
  private suspend fun people(typeData: FeedPeopleFragment.TypeData) =
      safeApiCall { apiService.getPeople(typeData.type, typeData.cityId, start, NetworkUtils.getVersionMap()) }

  private fun trackShowLikes(
      tracking: List<TrackingData>?,
  ) {
    // TrackingUtils.sendTrackingData merges var1 = "viewLikes" into the common payload of every
    // TrackingData entry before sending.
    val eventData = hashMapOf<String, Any>("var1" to "viewLikes")
    TrackingUtils.sendTrackingData(tracking = tracking, data = eventData)
  }
  override fun showNextPageSheet(data: NextPageActionSheetData) {
    // postValue lets this callback run off the main thread; the sheet data reaches
    // nextPageSheetLive observers as a one-shot event.
    nextPageSheet.postValue(data)
  }
  override fun showLikes(postId: String, trackingData: List<TrackingData>?) {
    // The screen reacts to typeDataLive by switching to the likes list for postId; the tracking
    // event is sent after the switch is posted.
    typeData.postValue(
        // people tab type for likes
        FeedPeopleFragment.TypeData(3, postId)
    )
    trackShowLikes(tracking = trackingData)
  }

  override fun logComment(
      comment: String,
      postId: String,
      commentId: String
  ) {
  }

  override fun showPhotos(data: List<ZPhotoDetails>, currentPosition: Int) {
    // Pairs the photo list with the tapped index so the viewer can open at that position, e.g.
    // index 2 opens on the third photo.
    photosWithPosition.postValue(Pair(data, currentPosition))
  }

  override fun onDismissed() {

  }

  /**
   * The mutable events stay in this class for posting; the *Live properties give observers a
   * read-only view of the same objects.
   */
  val nextPageSheet = SingleLiveEvent<NextPageActionSheetData>()
  val nextPageSheetLive: LiveData<NextPageActionSheetData> = nextPageSheet

  val photosWithPosition =
      SingleLiveEvent<Pair<List<ZPhotoDetails>, Int>>()
  val photosWithPositionLive: LiveData<Pair<List<ZPhotoDetails>, Int>> = photosWithPosition

  val typeData = SingleLiveEvent<FeedPeopleFragment.TypeData>()
  val typeDataLive: LiveData<FeedPeopleFragment.TypeData> = typeData

}
