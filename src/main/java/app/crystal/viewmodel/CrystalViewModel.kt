/*
 * Drives one order's live page, keyed by tabID. The repository's page response is mapped, curated
 * into snippet lists by the curator and exposed, with many other LiveData streams, to the fragment
 * that observes them. Snippet taps go through handleAction and end as Event-wrapped values,
 * repository calls or tracker calls. Live tracking payloads edit the loaded order status and map
 * objects in place and then repost them. Driver tag, restaurant and dish ratings and the note
 * collect in fields until dismissDialog submits them, while init registers forever-observers and
 * three EventBus listeners that onCleared removes before it settles the gold timer preference.
 */
package app.crystal.viewmodel

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions.api.CartEventKeyProvider
import app.actions.api.OrderEventKeyProvider
import app.actions.api.RefreshEventKeyProvider
import app.zalvorix.ZalvorixRefresher
import app.auth.social.getSafely
import app.tracking.events.trackImpression
import ordering.snippet.callbacks.Validator
import app.crystal.callbacks.curator.Curator
import app.crystal.tracking2.CrystalTracker
import app.crystal.tracking3.CrystalViewContract
import app.events.Event as BusEvent
import app.events.EventBus
import f.a.a.a.d.reviewpopup.ReviewPopupHelper
import app.payments.upi.common.Event
import app.analytics2.SingleLiveEvent
import app.base.mqtt.MqttSubscriber
import app.resources3.PrefsHelper as PreferencesManager
import app.tracking.analytics.AnalyticsTracker
import app.ui.provider.RemoveItemFromAdapterData
import app.core.ui.atoms.tracking.TrackingProvider as TrackingData
import app.ui.utils.AppUiHelpers
import app.utils.AppInfo
import app.http.utils.NetworkUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.tips.TipsCartInitModel
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.AddItemToAdapterData
import com.library.zomato.ordering.crystalrevolution.data.AnnouncementData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.BusinessType
import com.library.zomato.ordering.crystalrevolution.data.CallMaskingData
import com.library.zomato.ordering.crystalrevolution.data.CrystalActionResponse
import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.library.zomato.ordering.crystalrevolution.data.DeliveryBgData
import com.library.zomato.ordering.crystalrevolution.data.InstructionBottomSheetType
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.library.zomato.ordering.crystalrevolution.data.MqttCrystalTrackingMessagePayload
import com.library.zomato.ordering.crystalrevolution.data.OrderDetails
import com.library.zomato.ordering.crystalrevolution.data.OrderStatusData
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.CrystalActionApiData
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenAppRatingAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.RateDishAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetDataType1
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.zomato.mqtt.ZMqttClient
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import unnamed.OverlayRefreshListener

/**
 * Built by CrystalViewModelFactory below. The init block subscribes to repository streams and the
 * EventBus as soon as the instance exists, so construction has side effects that onCleared undoes.
 * tabID keys the gold timer preference and is passed to the repository and tracker calls.
 * appInstallationChecker goes to the curator and can be dropped with
 * releaseAppInstallationChecker.
 */
class CrystalViewModel(
    @JvmField val tabID: String,
    @JvmField val repository: CrystalViewContract,
    @JvmField val curator: Curator,
    @JvmField val mqttClient: ZMqttClient,
    @JvmField var interactionSource: String,
    @JvmField var appInstallationChecker: Validator?
) : ViewModel(), CrystalFragmentContract {

    /**
     * callTapped and chatSupportTapped are set to true by handleAction when a tracked call or chat
     * tap happens, and each is sent along with the other tap's tracking event; nothing in this
     * class sets them back to false.
     */
    @JvmField var callTapped = false
    @JvmField var chatSupportTapped = false
    @JvmField var pendingFlag = false
    /**
     * setLoaderVisible stores the inverse of its argument here, so a forced reload leaves it false
     * and a plain reload leaves it true.
     */
    @JvmField var isIncrementalRefresh = false
    /**
     * Handed to curator.curateItems on each updateItems call, together with the other local page
     * state.
     */
    @JvmField val sectionIds = HashSet<String>()
    /**
     * offsetRatio and containerHeight feed getItemCount, getScrollOffset and getSelectedTipIndex,
     * which all return (containerHeight * (1 - offsetRatio)) truncated to Int: a height of 801
     * with the ratio 0.5 gives 400. removeItem is the setter for containerHeight, and
     * scrollToSnippet compares positions against this same value.
     */
    @JvmField var offsetRatio = 0.5
    /**
     * Maps a section identifier to its hidden flag. The first pass of updateSectionVisibility
     * fills it, and it is handed to curator.curateItems on each updateItems call. A forced reload
     * through setLoaderVisible(true) is the one place that empties it.
     */
    @JvmField val sectionVisibility: MutableMap<String, Boolean> = LinkedHashMap()
    @JvmField var containerHeight = 0
    /**
     * Exposed as a MutableLiveData by getRatingFlow, so the caller may write to it; this class
     * posts nothing to it itself.
     */
    @JvmField val ratingFlow = MutableLiveData<Float>()
    /**
     * Holds the delivery note. setDeliveryNote stores it, with null becoming an empty string.
     * dismissDialog submits it with the restaurant rating, and updateItems hands it to the
     * curator.
     */
    @JvmField var feedbackComment = ""

    /**
     * Zero stands for "not rated". dismissDialog skips submitRating at 0, and setSelectedTagData
     * posts a false review event only when this rating and the driver tag id are both 0.
     */
    @JvmField var restaurantRating = 0
    /**
     * updateItemRating fires a snippet impression once scrollY reaches this value: 49.9 does
     * nothing, while 50.0 fires.
     */
    @JvmField val scrollThreshold = 50f
    /**
     * Holds the names of tracking events already sent by this instance. updateGoldSnippet checks
     * "O2CrystalGoldSnippetViewed" here before sending the gold impression, and trackEvent adds
     * "category:eventType" keys. Because it is a set, repeated adds change nothing.
     */
    @JvmField val trackedEvents = HashSet<String>()
    /**
     * Written by both scrollToSection and updateSelectedIndex and read back by getSelectedCount;
     * no scrolling happens in this class.
     */
    @JvmField var selectedIndex: Int = 0

    @JvmField var handler: Handler? = null
    @JvmField var pendingRunnable: Runnable? = null

    /**
     * trackScreenView flips this flag on each call. Before flipping, it posts the negation to
     * summaryVisibleLiveData and summaryToggleLiveData, so those streams carry the state the flag
     * is about to take.
     */
    @JvmField var summaryVisible = false
    @JvmField var headerText: TextData? = null
    @JvmField var subHeaderText: TextData? = null

    /**
     * One-shot callback. onBottomSheetDismissed invokes it and then sets it to null, so a second
     * dismissal runs nothing unless a new callback is set. isDismissed is set to true there and is
     * not reset in this class.
     */
    @JvmField var onDismissCallback: (() -> Unit)? = null
    @JvmField var isDismissed = false

    // Gold timer
    @JvmField var goldTimerStartTime: Long = 0L
    /**
     * Becomes true when clearCart runs, which also makes later clearCart calls return at once.
     * While it is true, updateItemRating reports the fallback state instead of the current one.
     * updateGoldSnippet passes this flag to the tracker only for states that carry a header timer.
     */
    @JvmField var goldTimerActive = false
    /**
     * Shared by the gold and the view pager snippets. Whichever first passes the scroll threshold
     * sets it, and after that updateItemRating sends no impression for either type.
     */
    @JvmField var impressionTracked = false

    /**
     * Holds the driver tag id, tag name and tag data from setSelectedTagData. A first value of 0
     * means no driver rating, in which case dismissDialog skips submitDeliveryFeedback.
     */
    @JvmField var selectedTagData: Triple<Int, String, String?> = Triple(0, "", null)
    /**
     * Maps a dish item id to its star value, written by onDishRated. A later rating for the same
     * id replaces the earlier one, and a dish without a RateDishAction is stored under id 0.
     * LinkedHashMap keeps insertion order, so dismissDialog submits dishes in the order they were
     * first rated.
     */
    @JvmField var dishRatings: MutableMap<Int, Int> = LinkedHashMap()
    @JvmField val ratedResKey = "RATED_RES"
    @JvmField val resRatingKey = "RES_RATING"
    /**
     * Matched against the actionType of the secondary success actions of an OpenAppRatingAction in
     * handleAction.
     */
    @JvmField val refreshActionType = "refresh_zalvorix"
    /**
     * Preference key under which handleAction stores appRatingTimestamp after such a refresh
     * action; a null timestamp stores nothing.
     */
    @JvmField val appRatingShownKey = "ZALVORIX_APP_RATING_SHOWN_TIMESTAMP"
    @JvmField var appRatingTimestamp: Long? = 0L

    @JvmField val snippetListLiveData = MutableLiveData<List<UniversalRvData>>()
    @JvmField val deliveryBgLiveData = MutableLiveData<DeliveryBgData>()
    @JvmField val mapDataLiveData = MutableLiveData<MapData>()
    /**
     * Pairs the map data with the current map padding. updateSelectedItems posts new padding with
     * the current map. The tracking observer posts the updated map with the last padding, or with
     * an empty list if no padding was posted yet.
     */
    @JvmField val mapPaddingLiveData = MutableLiveData<Pair<MapData?, ArrayList<Int>>>()
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()
    @JvmField val mapActionLiveData = MutableLiveData<Event<MapActionData?>>()
    /**
     * callNumberLiveData receives the masked number when the callMaskingData mapping sees one.
     * Otherwise maskCallLiveData receives a MaskCallAction built from the default number.
     */
    @JvmField val callNumberLiveData = MutableLiveData<Event<String>>()
    @JvmField val maskCallLiveData = MutableLiveData<Event<MaskCallAction>>()
    /**
     * Holds the curated snippet list written by updateItems; clearCart and onCleared search it for
     * the first GoldSnippetDataType1.
     */
    @JvmField val itemsLiveData = MutableLiveData<List<UniversalRvData>>()
    /**
     * Posted by the tracking observer with postValue, which may be called off the main thread and
     * delivers on it.
     */
    @JvmField val orderStatusLiveData = MutableLiveData<Event<Pair<AnnouncementData?, OrderStatusData?>>>()
    /**
     * Carries tip cart bundles from setRefreshing and openTipCart, both under the "extra_data"
     * key. getBundleLiveData, getNavigationBundle and getBundleEventLiveData return this same
     * stream, so observers of any of them see these bundles.
     */
    @JvmField val bundleLiveData = MutableLiveData<Event<Bundle>>()
    @JvmField val paymentActionLiveData = MutableLiveData<Event<ActionItemData>>()
    @JvmField val instructionsLiveData = MutableLiveData<Event<InstructionsDataWrapper>>()
    @JvmField val deliveryInstructionLiveData = MutableLiveData<Event<DeliveryInstructionAction?>>()
    @JvmField val headerLiveData = MutableLiveData<Pair<TextData?, TextData?>>()
    @JvmField val activeOrdersLiveData = MutableLiveData<List<ActiveOrder>>()

    @JvmField val alertEventLiveData = MutableLiveData<Event<AlertData?>>()
    /**
     * Set to true by the alertData mapping for status ordinal 1; both getCartLiveData and
     * cartVisibility return it.
     */
    @JvmField val cartLiveData = MutableLiveData<Event<Boolean>>()
    @JvmField val addItemLiveData = MutableLiveData<Event<AddItemToAdapterData>>()
    @JvmField val removeItemLiveData = MutableLiveData<Event<RemoveItemFromAdapterData>>()
    /**
     * Set by addImageTextSnippet and returned by getHeaderItem.
     */
    @JvmField val bannerLiveData = MutableLiveData<UniversalRvData>()
    /**
     * Posted on the first gold impression in updateItemRating and again by clearCart.
     */
    @JvmField val goldSnippetLiveData = MutableLiveData<Event<UniversalRvData>>() // separate gold snippet LiveData
    /**
     * addImageTextSnippet sets it to true, and getBannerClosed returns it.
     */
    @JvmField val bannerShownLiveData = MutableLiveData<Boolean>()
    @JvmField val overlayLiveData = MutableLiveData<NitroOverlayData>()

    @JvmField val ncvOverlayLiveData = MutableLiveData<NitroOverlayData>()

    /**
     * showFeedbackSheet sets it to true and getFeedbackSheet returns it; nothing in this class
     * sets it back to false.
     */
    @JvmField val bottomSheetLiveData = MutableLiveData<Boolean>()

    @JvmField val noResultLiveData = MutableLiveData<Boolean>()

    /**
     * summaryVisibleLiveData, which getNetworkState returns, and summaryToggleLiveData are always
     * set together, to the same value, by trackScreenView.
     */
    @JvmField val summaryVisibleLiveData = MutableLiveData<Boolean>()

    @JvmField val summaryToggleLiveData = MutableLiveData<Boolean>()

    @JvmField val toggleLiveData = MutableLiveData<Boolean>()

    /**
     * Kept in a field so onCleared can remove the very instance that init passed to
     * claimSuccess.observeForever. An observeForever registration is not tied to a lifecycle and
     * stays until it is removed.
     */
    @JvmField var loadingObserver: Observer<Boolean>? = null

    @JvmField val tipCartLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * Follows the same pattern as loadingObserver, for repository.trackingPayload.
     */
    @JvmField var trackingObserver: Observer<MqttCrystalTrackingMessagePayload>? = null

    @JvmField val alertActionLiveData = MutableLiveData<Event<OrderDetails>>()
    @JvmField val orderForSomeoneLiveData = MutableLiveData<Event<Bundle>>()
    @JvmField val noteUpdatedLiveData = MutableLiveData<Event<Boolean>>()
    @JvmField val appRatingLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Read and re-posted by scrollToSnippet.
     */
    @JvmField val mapExpandedLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * setSelectedTagData posts false when neither the restaurant nor the driver is rated, and true
     * otherwise. dismissDialog sends its done-tapped tracking event only while the latest content
     * is true.
     */
    @JvmField val postOrderReviewLiveData = MutableLiveData<Event<Boolean>>()
    @JvmField val alertActionEventLiveData = MutableLiveData<Event<AlertActionData?>>()

    /**
     * Created in init; refreshPage unsubscribes it from mqttClient.
     */
    @JvmField var mqttCallback: MqttSubscriber? = null
    /**
     * hideOverlay sets it to null, and getRefreshEvent returns it.
     */
    @JvmField val navigationLiveData = SingleLiveEvent<Void>()
    /**
     * Returned by both getSnackbarEvent and getMessageLiveData.
     */
    @JvmField val snackbarLiveData = MutableLiveData<Event<String>>()

    @JvmField val blockerItemsLiveData = MutableLiveData<List<BlockerItemData>>()

    @JvmField val toastLiveData = MutableLiveData<Event<Boolean>>()
    @JvmField val mqttErrorLiveData = MutableLiveData<Event<Boolean>>()

    /**
     * onActiveOrderClicked posts a different order's tab id here, paired with extra parameters.
     */
    @JvmField val tabIdLiveData = MutableLiveData<Event<Pair<String, HashMap<String, String>>>>()

    /**
     * Returned by both getSnippetClickLiveData and getLoaderLiveData.
     */
    @JvmField val progressLiveData = MutableLiveData<Event<Boolean>>()
    @JvmField val actionLiveData = MutableLiveData<Event<ActionItemData?>>()
    @JvmField val galleryLiveData = MutableLiveData<Event<Bundle>>()
    @JvmField val swipeRefreshLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the feedback models that handleAction builds for a PostOrderReviewActionData.
     */
    @JvmField val feedbackLiveData = MutableLiveData<Event<FeedbackInitModel>>()

    /**
     * The three bus observers are CrystalResponseObserver instances built in init for the order,
     * cart and refresh keys. They are held so that onCleared removes the same instances that were
     * added.
     */
    @JvmField var orderEventObserver: Observer<BusEvent>
    @JvmField val dataEventObserver: Observer<BusEvent>
    @JvmField var refreshEventObserver: Observer<BusEvent>

    /**
     * All four streams are derived in init with LiveData.map. A map result observes its source
     * only while it has an active observer. So the side effects inside these lambdas (merging
     * action items, posting cart, alert and call events) happen only while something observes
     * them, and crystalResponseData.value stays null until it is observed.
     */
    @JvmField val actionResponseData: LiveData<CrystalActionResponse>
    @JvmField val crystalResponseData: LiveData<CrystalResponse>
    @JvmField val alertData: LiveData<AlertData?>
    @JvmField val callMaskingData: LiveData<CallMaskingData>


    companion object {

        // Picks the overlay's ncvType and the first argument of its OverlayRefreshListener from
        // one connectivity check made at build time, and hands the view model to the listener. A
        // later change in connectivity does not update an overlay that was already built.
        @JvmStatic
        fun buildNcvOverlay(viewModel: CrystalViewModel): NitroOverlayData {
            val data = NitroOverlayData()
            if (NetworkUtils.isNetworkConnected()) {
                data.ncvType = 1
                data.ncvRefreshClickListener = OverlayRefreshListener(0, viewModel)
            } else {
                data.ncvType = 0
                data.ncvRefreshClickListener = OverlayRefreshListener(1, viewModel)
            }

            data.sizeType = 5

            data.overlayType = 1
            return data
        }
    }


    fun createDefaultOverlay(): NitroOverlayData {
        return AppUiHelpers.createOverlayData(0)
    }

    /**
     * The padding is copied into a new ArrayList, so later writes to the caller's array do not
     * reach observers. postValue lets this be called off the main thread. The map half is whatever
     * mapDataLiveData holds at that moment and may be null.
     */
    override fun updateSelectedItems(padding: IntArray) {
        // post new padding with current map data
        mapPaddingLiveData.postValue(Pair(mapDataLiveData.value, ArrayList(padding.toList())))
    }

    /**
     * Uses setValue, so it must run on the main thread; observers of getRefreshEvent receive the
     * null.
     */
    override fun hideOverlay() {
        navigationLiveData.value = null
    }

    /**
     * Posts the alert event first. Then, when shouldDismiss is true, it starts a non-forced reload
     * through setLoaderVisible(false), which keeps the section visibility cache.
     */
    override fun showAlert(alert: AlertData, shouldDismiss: Boolean) {
        alertEventLiveData.value = Event<AlertData?>(alert)
        if (shouldDismiss)
            setLoaderVisible(false)
    }

    // In-app update prompt: update available, flexible update allowed, enabled in the SDK, and not shown in the last two hours
    override fun isActionHandled(appUpdateInfo: AppUpdateInfo?): Boolean {
        // The checks short-circuit left to right, so a null appUpdateInfo returns false before the
        // SDK flag or the preference is read. A missing "in_app_shown_time" reads as 0, which
        // passes the time check. A prompt stored at time T passes again from T + 7,200,001 ms.
        return appUpdateInfo != null && appUpdateInfo.updateAvailability() == 2 &&
                appUpdateInfo.isUpdateTypeAllowed(0) &&
                OrderSDK.getInstance().communicator.isInAppUpdateEnabled() &&
                System.currentTimeMillis() - PreferencesManager.getLong("in_app_shown_time", 0L) > 7200000L
    }

    override fun getHeaderItem(): LiveData<UniversalRvData> {
        return this.bannerLiveData
    }

    override fun getOrderStatusLiveData(): LiveData<Event<Pair<AnnouncementData?, OrderStatusData?>>> {
        return this.orderStatusLiveData
    }

    override fun getAlertLiveData(): LiveData<AlertData?> {
        return alertData
    }

    override fun getErrorOverlayData(): LiveData<NitroOverlayData> {
        return this.ncvOverlayLiveData
    }

    override fun getBundleLiveData(): LiveData<Event<Bundle>> {
        return bundleLiveData
    }

    override fun getActiveOrdersLiveData(): LiveData<List<ActiveOrder>> {
        return activeOrdersLiveData
    }

    /**
     * Shows the banner, then records "tabID:bannerId" in the "closed_banner_tab_ids" string set:
     * tab "T1" with banner "B7" adds "T1:B7". A banner without an id is still shown and still sets
     * bannerShownLiveData to true, but nothing is recorded.
     */
    override fun addImageTextSnippet(data: ImageTextSnippetDataType33) {
        bannerLiveData.value = data
        val bannerId = data.id
        if (bannerId != null) {
            val closedIds = PreferencesManager.getStringSet("closed_banner_tab_ids", HashSet())
            closedIds.add("$tabID:$bannerId")
            PreferencesManager.putStringSet("closed_banner_tab_ids", closedIds)
        }

        bannerShownLiveData.value = true
    }

    /**
     * Checks only that the key exists, not its value. isPollingActive below returns the same
     * answer, so it is true whenever a start time is stored for this tab.
     */
    fun hasGoldTimerStarted(): Boolean = PreferencesManager.hasKey(goldTimerKey)

    override fun isPollingActive(): Boolean = hasGoldTimerStarted()

    override fun getBannerClosed(): LiveData<Boolean> {
        return bannerShownLiveData
    }

    override fun getAddItemLiveData(): LiveData<Event<AddItemToAdapterData>> {
        return addItemLiveData
    }

    override fun getDeliveryBgLiveData(): LiveData<DeliveryBgData> {
        return deliveryBgLiveData
    }

    override fun getOrderId(): String {
        return tabID
    }

    /**
     * Stores the argument as selectedIndex, the same field that updateSelectedIndex writes and
     * getSelectedCount reads.
     */
    override fun scrollToSection(commentLength: Int) {
        selectedIndex = commentLength
    }

    override fun getCallMaskingData(): LiveData<CallMaskingData> {
        return callMaskingData
    }

    override fun getInstructionsLiveData(): LiveData<Event<InstructionsDataWrapper>> {
        return instructionsLiveData
    }


    override fun getDetailsLiveData(): LiveData<CrystalResponse> {
        return crystalResponseData
    }

    override fun getMapPaddingLiveData(): LiveData<Pair<MapData?, ArrayList<Int>>> {
        return mapPaddingLiveData
    }

    override fun getOrderForSomeoneLiveData(): LiveData<Event<Bundle>> {
        return orderForSomeoneLiveData
    }

    override fun getOverlayData(): LiveData<NitroOverlayData> {
        return this.overlayLiveData
    }

    override fun onActionClicked(item: ActionItemData?) {
        actionLiveData.value = Event(item)
    }

    override fun getActionItemLiveData(): LiveData<Event<ActionItemData?>> {
        return actionLiveData
    }

    override fun getHeaderTextLiveData(): LiveData<Pair<TextData?, TextData?>> {
        return headerLiveData
    }

    override fun getActionResponseLiveData(): LiveData<CrystalActionResponse> {
        return actionResponseData
    }

    override fun getMapDataLiveData(): LiveData<MapData> {
        return mapDataLiveData
    }

    override fun getSnackbarEvent(): LiveData<Event<String>> {
        return snackbarLiveData
    }

    override fun returnLoading(): LiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * Returns the stored start timestamp, not a duration. The preference is read only while the
     * field is 0 and the key exists; after that, the cached field is returned even if the
     * preference changes. With no key stored, the method returns 0.
     */
    override fun getRemainingTime(timerData: CrystalGoldPlanTimer?): Long {
        if (this.goldTimerStartTime == 0L && hasGoldTimerStarted()) {
            this.goldTimerStartTime = PreferencesManager.getLong(
                goldTimerKey,
                System.currentTimeMillis()
            )
        }
        return this.goldTimerStartTime
    }

    /**
     * Built as "GoldPlanTimerStartTimestamp-" plus tabID, so tab "T1" gives
     * "GoldPlanTimerStartTimestamp-T1". The prune loop in onCleared matches the prefix without the
     * dash, so it sees the keys of every tab.
     */
    val goldTimerKey: String
        get() = AppUiHelpers.createBuilderWith("GoldPlanTimerStartTimestamp-").append(tabID)
            .toString()

    override fun getSnippetClickLiveData(): LiveData<Event<Boolean>> {
        return progressLiveData

    }

    /**
     * Acts only when position differs from the shared offset and the map's latest event content is
     * false; it then posts a new Event(false). For example, containerHeight 800 with ratio 0.5
     * gives 400, so position 400 does nothing. A null current value posts nothing.
     */
    override fun scrollToSnippet(position: Int) {
        if (position != (containerHeight * (1 - offsetRatio)).toInt()) {
            val isExpanded = mapExpandedLiveData.value?.content
            if (isExpanded == false) {
                mapExpandedLiveData.value = Event(false)
            }
        }
    }

    /**
     * Sends one impression per view model, for the first gold or view pager snippet whose scrollY
     * reaches scrollThreshold. Both paths call repository.performAction with the snippet's
     * actionType, or with "mark_widget_shown" when that type is null or blank.
     */
    override fun updateItemRating(data: UniversalRvData, scrollY: Float) {
        if (data is GoldSnippetDataType1) {
            if (!impressionTracked && scrollY >= scrollThreshold) {
                repository.performAction(
                    tabID,
                    if (data.actionType.isNullOrBlank()) "mark_widget_shown" else q8.b0.a.nullToEmpty(data.actionType)
                )

                impressionTracked = true
                // Writes the start time only if no key is stored yet, so a timer that began in an
                // earlier session keeps its first start. onCleared later decides whether the key
                // survives.
                if (!hasGoldTimerStarted()) PreferencesManager.putLong(goldTimerKey, System.currentTimeMillis())

                goldSnippetLiveData.value = Event<UniversalRvData>(data)

                // Determine state to send for analytics
                val stateToSend =
                    if (data.fallbackState != null && data.currentState?.header?.timer != null && goldTimerActive) data.fallbackState else data.currentState
                // The fallback state is reported only when one exists, the current state has a
                // header timer, and goldTimerActive is already true. In every other case the
                // current state goes to the tracker.
                updateGoldSnippet("impression", stateToSend)
            }
        } else if (data is ViewPagerSnippetType6Data && !impressionTracked && scrollY >= scrollThreshold) {
            // A view pager snippet also needs the scroll threshold, but it writes no timer and
            // posts no gold event. Its impression goes to AnalyticsTracker instead of
            // CrystalTracker.
            repository.performAction(
                tabID,
                if (data.actionType.isNullOrBlank()) "mark_widget_shown" else q8.b0.a.nullToEmpty(data.actionType)
            )
            impressionTracked = true
            AnalyticsTracker.trackImpression(data as TrackingData)
        }
    }

    // Called once the gold timer runs out: re-posts the gold snippet and reloads the page
    override fun clearCart() {
        // The early return makes the body run at most once per view model. The flag is set before
        // the reload starts, so later tracking from updateItemRating and updateGoldSnippet sees
        // goldTimerActive as true. With no gold snippet in the curated list, the flag is still set
        // and the reload still happens, and setLoaderVisible(false) keeps the cached section
        // visibility.
        if (goldTimerActive) return
        itemsLiveData.value?.let { items ->
            val goldSnippet = items.firstOrNull { it is GoldSnippetDataType1 }
            if (goldSnippet != null) {
                goldSnippetLiveData.value = Event(goldSnippet)
            }
        }
        goldTimerActive = true

        setLoaderVisible(false)

    }

    override fun getGoldSnippetLiveData(): LiveData<Event<UniversalRvData>> {
        return goldSnippetLiveData
    }

    override fun getSnippetListLiveData(): LiveData<List<UniversalRvData>> {
        return this.snippetListLiveData
    }

    override fun getItemsLiveData(): LiveData<List<UniversalRvData>> {
        return itemsLiveData
    }

    /**
     * When no response is loaded, resId falls back to 0 and the status name to an empty string.
     * isGoldTimerActive is null when the state has no header timer, so the tracker can tell apart
     * no timer, timer with the flag false, and timer with the flag true. "impression" is sent once
     * per view model through trackedEvents, and its name is recorded even if
     * CrystalTracker.instance is null. "click" is sent on each call, and other action strings do
     * nothing.
     */
    override fun updateGoldSnippet(action: String, stateToSend: GoldSnippetType1State?) {
        val currentOrderData = crystalResponseData.value
        val resId = currentOrderData?.orderDetails?.resId ?: 0
        val orderStatus = crystalResponseData.value?.orderDetails?.status?.name ?: ""
        val hasTimer = stateToSend?.header?.timer != null
        val isGoldTimerActive = if (stateToSend?.header?.timer != null) goldTimerActive else null
        when (action) {
            "impression" -> {
                if (trackedEvents.contains("O2CrystalGoldSnippetViewed")) return
                CrystalTracker.instance
                    ?.trackGoldSnippetViewed(
                        tabID,
                        resId,
                        orderStatus,
                        hasTimer,
                        isGoldTimerActive
                    )
                trackedEvents.add("O2CrystalGoldSnippetViewed")
            }

            "click" -> {
                CrystalTracker.instance
                    ?.trackGoldSnippetClicked(
                        tabID,
                        resId,
                        orderStatus,
                        stateToSend?.state,
                        hasTimer,
                        isGoldTimerActive,
                        q8.b0.a.nullToEmpty(stateToSend?.header?.title?.text)
                    )
            }
        }
    }

    /**
     * The callback is invoked before the field is cleared, so a new callback set from inside it is
     * discarded as well.
     */
    override fun onBottomSheetDismissed(withAnim: Boolean) {
        this.isDismissed = true
        if (this.onDismissCallback != null) {
            onDismissCallback!!.invoke()
        }
        this.onDismissCallback = null
    }

    /**
     * Returns "0" when no response is loaded or the order has no resId.
     */
    override fun getResId(): String {
        return crystalResponseData.value?.orderDetails?.resId?.toString() ?: "0"
    }

    override fun getPaymentActionLiveData(): LiveData<Event<ActionItemData>> {
        return paymentActionLiveData
    }

    override fun getPostOrderReviewLiveData(): LiveData<Event<Boolean>> {
        return postOrderReviewLiveData
    }

    override fun displayNoResult(): LiveData<Boolean> {
        return noResultLiveData
    }

    override fun getSelectedTipIndex(): Int {
        return (containerHeight * (1 - offsetRatio)).toInt()
    }

    /**
     * After this call, updateItems passes null to the curator in place of the checker.
     */
    override fun releaseAppInstallationChecker() {
        appInstallationChecker = null
    }

    /**
     * Delegates to trackScreenView, so each call flips the summary state.
     */
    override fun notifyCartChanged() {
        this.trackScreenView()
    }

    /**
     * This is the single point where the collected feedback goes to the repository. Driver
     * feedback is sent when the tag id is non-zero. Restaurant and dish ratings are sent only when
     * isPostOrderReviewEnabled is not true, meaning false or null. For example, rating 4 with
     * dishRatings {12=5, 0=3} gives submitRating(tabID, 4, note) and two rateDish calls, the
     * second for item id 0. The done-tapped event follows if the last review event was true.
     */
    override fun dismissDialog() {
        val delivery = selectedTagData.first.takeIf { it != 0 }
        delivery?.let { repository.submitDeliveryFeedback(tabID, it, selectedTagData.second, selectedTagData.third) }
        val response = crystalResponseData.value
        val isPostOrderReviewEnabled = response?.orderDetails?.isPostOrderReviewEnabled
        if (isPostOrderReviewEnabled != true) {
            restaurantRating.takeIf { it != 0 }?.let {
                repository.submitRating(tabID, restaurantRating, feedbackComment)
            }
            dishRatings.forEach { (id, rating) ->
                repository.rateDish(
                    tabID,
                    crystalResponseData.value?.orderDetails?.resId ?: 0,
                    id,
                    rating
                )
            }
        }
        if (postOrderReviewLiveData.value?.content == true) {
            if (CrystalTracker.instance != null) {
                val orderStatus = crystalResponseData.value?.orderDetails?.status?.name
                val resId = crystalResponseData.value?.orderDetails?.resId
                val map = HashMap<String, Any>()
                // Missing values are sent as empty strings. Restaurant_Rating and Driver_Rating
                // carry the raw ints, which are 0 when not rated.
                map["Order_Status"] = orderStatus ?: ""
                map["TAB_ID"] = tabID
                map["Restaurant_ID"] = resId ?: ""
                map["Restaurant_Rating"] = restaurantRating
                map["Driver_Rating"] = selectedTagData.first
                map["Page"] = "Crystal"
                CrystalTracker.trackEvent("Crystal_Screen_Done_Tapped", map)
            }
        }
    }

    /**
     * Starts one non-forced reload per loaded item whose identifier is
     * "purchase_widget_snippet_1". Two such items start two loads, and none starts nothing.
     */
    override fun retryLoad() {
        crystalResponseData.value?.items?.forEach {
            if (it.snippetConfig?.identifier == "purchase_widget_snippet_1") {
                setLoaderVisible(false)
            }
        }
    }

    /**
     * Builds the same tip cart bundle as openTipCart, but with amount 0.0, no status and no
     * custom-tip flag. The argument becomes the default-tip flag, with null counting as false.
     * postValue lets this be called off the main thread.
     */
    override fun setRefreshing(b: Boolean?) {
        val bundle = Bundle()
        bundle.putSerializable(
            "extra_data",
            TipsCartInitModel(
                tabID,
                0.0,
                crystalResponseData.value?.orderDetails?.resId,
                null,
                b ?: false,
                repository.deeplinkParams, null,
            )
        )
        bundleLiveData.postValue(Event(bundle))

    }

    /**
     * Only stops this view model's MQTT listener. It loads nothing, and nothing in this class
     * subscribes the listener again.
     */
    override fun refreshPage() {
        mqttCallback?.let { mqttClient.unsubscribe2(it) }
    }

    /**
     * Does nothing unless both the mask type and the number are present. The repository's answer
     * comes back through callMaskingData, which posts either the masked number or a fallback
     * MaskCallAction.
     */
    override fun maskCall(maskCall: MaskCallAction?) {
        if (maskCall != null && maskCall.maskCallType != null && maskCall.number != null) {
            repository.maskCallNumber(tabID, maskCall.number, maskCall.maskCallType)
        }
    }

    /**
     * Tracking only. The first argument is true when the loaded order is a takeaway, and it is
     * also false when no response is loaded.
     */
    override fun resetState() {
        CrystalTracker.instance?.trackReset(
            BusinessType.TAKEAWAY == crystalResponseData.value?.orderDetails?.businessType,
            tabID,
            crystalResponseData.value?.orderDetails?.resId,
            crystalResponseData.value?.orderDetails?.status?.name
        )
    }

    /**
     * Has the same tracking shape as resetState, plus the coordinates as given; nothing on the map
     * changes here.
     */
    override fun onMapLocationUpdated(latitude: String, longitude: String) {
        CrystalTracker.instance?.trackLocationUpdate(
            BusinessType.TAKEAWAY == crystalResponseData.value?.orderDetails?.businessType,
            tabID,
            crystalResponseData.value?.orderDetails?.resId,
            crystalResponseData.value?.orderDetails?.status?.name,
            latitude,
            longitude
        )
    }

    override fun getSwipeRefreshState(): MutableLiveData<Boolean> {
        return swipeRefreshLiveData
    }

    /**
     * Stores the argument as containerHeight, which changes what getItemCount, getScrollOffset and
     * getSelectedTipIndex return.
     */
    override fun removeItem(pendingCount: Int) {
        this.containerHeight = pendingCount
    }

    override fun getItemCount(): Int {
        return (containerHeight * (1 - offsetRatio)).toInt()
    }

    override fun getScrollOffset(): Int {
        return (containerHeight * (1 - offsetRatio)).toInt()
    }

    override fun getFeedbackInitLiveData(): LiveData<Event<FeedbackInitModel>> {
        return feedbackLiveData
    }

    override fun getBlockerItems(): LiveData<List<BlockerItemData>> {
        return blockerItemsLiveData
    }

    override fun getShowLoaderLiveData(): LiveData<Event<Boolean>> {
        return tipCartLiveData
    }

    override fun getTabIdLiveData(): LiveData<Event<Pair<String, HashMap<String, String>>>> {
        return tabIdLiveData

    }

    override fun getToastLiveData(): LiveData<Event<Boolean>> {
        return toastLiveData
    }

    override fun getAlertActionLiveData(): LiveData<Event<AlertActionData?>> {
        return this.alertActionEventLiveData
    }

    override fun getCartLiveData(): LiveData<Event<Boolean>> {
        return cartLiveData
    }

    override fun getRefreshEvent(): LiveData<Void> {
        return navigationLiveData
    }

    /**
     * Missing action fields fall back to amount 0.0 and default-tip false, and the custom-tip flag
     * stays null. The status goes in through toString(). Observers read the model under
     * "extra_data", the same key setRefreshing uses.
     */
    override fun openTipCart(action: OpenTipCartAction?) {
        val bundle = Bundle()
        bundle.putSerializable(
            "extra_data",
            TipsCartInitModel(
                tabID,
                action?.amount ?: 0.0,
                crystalResponseData.value?.orderDetails?.resId,
                crystalResponseData.value?.orderDetails?.status?.toString(),
                action?.defaultTipFlag ?: false,
                repository.deeplinkParams, action?.isCustomTip,
            )
        )
        bundleLiveData.postValue(Event(bundle))
    }

    override fun getMqttErrorLiveData(): LiveData<Event<Boolean>> {
        return mqttErrorLiveData
    }

    override fun getGalleryLiveData(): LiveData<Event<Bundle>> {
        return galleryLiveData
    }

    /**
     * A null name is stored as an empty string. With restaurant rating 0, tag 3 posts true and tag
     * 0 posts false. The tracker receives the tag id even when it is 0.
     */
    override fun setSelectedTagData(tagId: Int, name: String?, selectedTagIdList: List<Int>, tagData: String?) {
        this.selectedTagData = Triple(
            tagId, name ?: "", tagData
        )
        if (restaurantRating == 0 && selectedTagData.first == 0) {
            postOrderReviewLiveData.value = Event(false)
        } else {
            postOrderReviewLiveData.value = Event(true)
        }
        CrystalTracker.instance?.trackDriverRating(
            crystalResponseData.value?.orderDetails?.status?.name,
            tabID,
            crystalResponseData.value?.orderDetails?.resId,
            tagId
        )
    }

    override fun getFeedbackSheet(): LiveData<Boolean> {
        return bottomSheetLiveData
    }

    override fun getNoteUpdatedLiveData(): LiveData<Event<Boolean>> {
        return noteUpdatedLiveData
    }

    /**
     * A null note is stored as an empty string. The note is sent only later, by dismissDialog.
     */
    override fun setDeliveryNote(note: String?) {
        this.feedbackComment = note ?: ""
        noteUpdatedLiveData.value = Event(true)
    }

    override fun getOrderDetailsLiveData(): LiveData<Event<OrderDetails>> {
        return alertActionLiveData
    }

    override fun getRatingFlow(): MutableLiveData<Float> {
        return this.ratingFlow
    }

    override fun getSelectedCount(): Int {
        return selectedIndex
    }

    /**
     * Starting from summaryVisible false, a call posts true to both toggles, skips the header and
     * leaves the flag true. The next call posts false, posts the stored header pair and leaves the
     * flag false.
     */
    override fun trackScreenView() {
        summaryVisibleLiveData.value = !summaryVisible
        summaryToggleLiveData.value = !summaryVisible
        if (summaryVisible) {
            headerLiveData.value = Pair(headerText, subHeaderText)
        }
        summaryVisible = !summaryVisible
    }

    override fun getNetworkState(): LiveData<Boolean> {
        return summaryVisibleLiveData
    }

    override fun getSummaryToggleLiveData(): LiveData<Boolean> {
        return summaryToggleLiveData
    }

    override fun getToggleLiveData(): LiveData<Boolean> {
        return toggleLiveData
    }

    override fun getAppRatingLiveData(): LiveData<Event<Boolean>> {
        return appRatingLiveData
    }

    override fun getMapExpandedLiveData(): LiveData<Event<Boolean>> {
        return mapExpandedLiveData
    }

    override fun getMapActionLiveData(): LiveData<Event<MapActionData?>> {
        return mapActionLiveData
    }

    override fun getCallNumberLiveData(): LiveData<Event<String>> {
        return callNumberLiveData
    }

    override fun getMaskCallLiveData(): LiveData<Event<MaskCallAction>> {
        return maskCallLiveData
    }

    override fun getRemoveItemLiveData(): LiveData<Event<RemoveItemFromAdapterData>> {
        return removeItemLiveData
    }

    override fun getDeliveryInstructionLiveData(): LiveData<Event<DeliveryInstructionAction?>> {
        return deliveryInstructionLiveData
    }

    override fun getAlertEventLiveData(): LiveData<Event<AlertData?>> {
        return alertEventLiveData
    }

    /**
     * A tab id equal to this page's own, or a missing one, is treated like a tap on the current
     * order and toggles the summary through trackScreenView. A different tab id is posted with
     * "order_type" added only when the order has one, and the method then returns without
     * toggling.
     */
    override fun onActiveOrderClicked(order: ActiveOrder) {
        val tabId = order.orderDetails?.tabId?.takeIf { it != tabID }
        if (tabId != null) {
            val map = HashMap<String, String>()
            val orderType = order.orderDetails?.orderType
            if (orderType != null) {
                map["order_type"] = orderType
            }
            tabIdLiveData.value = Event(Pair(tabId, map))
            return
        }
        trackScreenView()
    }

    /**
     * A delivery sheet sends only the first instruction, and an empty list sends nothing. A
     * cooking sheet sends the whole list, and other sheet types are ignored.
     */
    override fun saveInstructions(instructionType: String, instructionList: List<InstructionData>) {
        if (instructionType == InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET.value) {
            val instruction = instructionList.getSafely(0)
            if (instruction != null) {
                repository.sendInstruction(tabID, instruction)
            }
        } else if (instructionType == InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET.value) {
            repository.sendInstructions(tabID, instructionList)
        }
    }

    /**
     * Recurates from the cached response, so the local state (visibility cache, driver tag, dish
     * ratings, note and rating) is applied again to the new item list. Without a loaded response,
     * nothing is posted. The actionResponseData mapping calls this after merging replaced items.
     */
    override fun updateItems() {
        val items = crystalResponseData.value?.items
        if (items != null) {
            itemsLiveData.value = curator.curateItems(
                items,
                sectionIds,
                appInstallationChecker,
                sectionVisibility,
                selectedTagData,
                dishRatings,
                feedbackComment,
                restaurantRating
            )
        }
    }

    /**
     * Missing action data gives item id 0, and a missing rating gives 0. The value replaces any
     * earlier one for that id and is submitted later by dismissDialog.
     */
    override fun onDishRated(dishRatingSnippetData: DishRatingSnippetData) {
        val itemId = (dishRatingSnippetData.clickAction?.actionData as? RateDishAction)?.itemId ?: 0
        dishRatings[itemId] = dishRatingSnippetData.rating?.value ?: 0
        CrystalTracker.instance?.trackFoodRating(
            crystalResponseData.value?.orderDetails?.status?.name,
            tabID,
            crystalResponseData.value?.orderDetails?.resId,
            itemId,
            dishRatingSnippetData.rating?.value ?: 0
        )
    }

    /**
     * Starts a page load through the repository. A forced load empties the section visibility
     * cache first, so the next curation starts without cached shown or hidden sections; a
     * non-forced load keeps the cache.
     */
    override fun setLoaderVisible(isForceRefresh: Boolean) {
        isIncrementalRefresh = !isForceRefresh
        if (isForceRefresh) {
            sectionVisibility.clear()
        }
        repository.loadCrystalPage(tabID, q8.b0.a.isPullToRefresh(), interactionSource)
    }

    override fun forceRefresh() {
        setLoaderVisible(true)
    }

    // Shows the sections marked visible (next to the anchor snippet) and removes the hidden ones
    fun updateSectionVisibility(action: UpdateSectionVisibilityAction?, data: UniversalRvData?) {
        var anchorData = data
        val shownIds = ArrayList<String?>()
        val hiddenIds = ArrayList<String?>()
        // The first pass only caches. An entry is cached only when shouldCacheVisibility is true
        // and the identifier is non-blank. A null shouldHide is cached as true (hidden). A forced
        // refresh in setLoaderVisible clears this cache.
        action?.sectionVisibilityList?.forEach { visibility ->
            if (visibility.shouldCacheVisibility == true) {
                val identifier = visibility.identifier
                if (!identifier.isNullOrBlank()) {
                    sectionVisibility[identifier] = visibility.shouldHide ?: true
                }
            }
        }
        // Only shouldHide exactly false counts as shown; true and null both count as hidden,
        // matching the null-as-hidden rule of the cache above. An entry without an identifier
        // still lands in one of the lists, as null.
        action?.sectionVisibilityList?.forEach { visibility ->
            if (visibility.shouldHide == false) {
                shownIds.add(visibility.identifier)
            } else {
                hiddenIds.add(visibility.identifier)
            }
        }
        if (shownIds.isNotEmpty()) {
            // Without an anchor from the caller, the snippet of the first hidden section is used.
            // For example, hiding B while showing A anchors A's insertion at B's data. If nothing
            // is hidden, the anchor stays null.
            if (anchorData == null) {
                val firstHiddenId = hiddenIds.getSafely(0)
                anchorData = if (firstHiddenId != null) {
                    crystalResponseData.value?.items
                        ?.firstOrNull { it.snippetConfig?.identifier == firstHiddenId }
                        ?.snippetData as? UniversalRvData
                } else {
                    null
                }
            }
            // Only items still marked shouldHide true are added, and their flag is cleared in the
            // cached response when their data is a UniversalRvData, so showing a section twice
            // does not insert it twice. The top separator, the data and the bottom separator are
            // added in that order. All shown sections go out in one AddItemToAdapterData event.
            val itemsToAdd = ArrayList<UniversalRvData>()
            for (identifier in shownIds) {
                crystalResponseData.value?.items?.forEach { item ->
                    if (item.snippetConfig?.identifier == identifier && item.snippetConfig?.shouldHide == true) {
                        item.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { itemsToAdd.add(it) }
                        val snippetData = item.snippetData as? UniversalRvData
                        if (snippetData != null) {
                            itemsToAdd.add(snippetData)
                            item.snippetConfig?.shouldHide = false
                        }
                        item.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { itemsToAdd.add(it) }
                    }
                }
            }
            addItemLiveData.value = Event(AddItemToAdapterData(itemsToAdd, anchorData))
        }
        if (hiddenIds.isNotEmpty()) {
            // Every item with a hidden identifier is marked hidden and gets its own remove event,
            // even if it was already hidden. The two flags report whether the item has top and
            // bottom separators. setValue delivers each event synchronously to active observers,
            // so consecutive events are not merged.
            for (identifier in hiddenIds) {
                crystalResponseData.value?.items?.forEach { item ->
                    if (item.snippetConfig?.identifier == identifier) {
                        val hasTopSeparator = item.snippetConfig?.topSeparator != null
                        val hasBottomSeparator = item.snippetConfig?.bottomSeparator != null
                        item.snippetConfig?.shouldHide = true
                        if (identifier == "APP_RATING") {
                            // Hiding the APP_RATING section also stores the current app version
                            // name under "app_rating_dismiss_version".
                            PreferencesManager.putString("app_rating_dismiss_version", AppInfo.getVersionName())
                        }
                        removeItemLiveData.value = Event(
                            RemoveItemFromAdapterData(
                                item.snippetData as? UniversalRvData,
                                hasTopSeparator,
                                hasBottomSeparator
                            )
                        )
                    }
                }
            }
        }
    }

    // Returns true when the action was consumed here
    override fun handleAction(actionItemData: ActionItemData?, data: UniversalRvData?): Boolean {
        // Typed actionData is checked first; the actionType strings below are consulted only when
        // actionData is null. Branches that return false (deeplink, call, API, map and unknown
        // types) leave the caller to act on the action as well. The other branches return true
        // after the when.
        val actionData = actionItemData?.actionData
        if (actionItemData != null && actionData != null) {
            when (actionData) {
                is UpdateSectionVisibilityAction -> {
                    // data is passed on as the anchor for newly shown sections.
                    updateSectionVisibility(actionItemData.actionData as? UpdateSectionVisibilityAction, data)
                }
                is NextPageDataSelectPaymentMethod -> {
                    // Uses postValue rather than setValue. The tracked amount is sent as a string,
                    // empty when it is absent.
                    paymentActionLiveData.postValue(Event(actionItemData))
                    CrystalTracker.instance?.trackPayOnlineImpression(
                        tabID,
                        crystalResponseData.value?.orderDetails?.resId ?: 0,
                        crystalResponseData.value?.orderDetails?.status?.name ?: "",
                        (actionItemData.actionData as? NextPageDataSelectPaymentMethod)?.amount?.toString() ?: ""
                    )
                }
                is AddDeliveryInstructionAction -> {
                    val action = actionItemData.actionData as? AddDeliveryInstructionAction
                    if (action != null) {
                        // The curator turns the action into the sheet model; cooking instructions
                        // below take the same path through their own builder.
                        instructionsLiveData.value = Event(curator.getDeliveryInstructionsData(action))
                    }
                }
                is AddCookingInstructionAction -> {
                    val action = actionItemData.actionData as? AddCookingInstructionAction
                    if (action != null) {
                        instructionsLiveData.value = Event(curator.getCookingInstructionsData(action))
                    }
                }
                is MaskCallAction -> {
                    maskCall(actionItemData.actionData as? MaskCallAction)
                }
                is OpenAppRatingAction -> {
                    // Section visibility is updated before the rating event is posted. The refresh
                    // and the timestamp write happen once per secondary success action whose type
                    // is refreshActionType, so two such actions refresh twice.
                    val updateSectionAction = (actionItemData.actionData as OpenAppRatingAction).updateSectionAction
                    updateSectionVisibility(updateSectionAction?.actionData as? UpdateSectionVisibilityAction, data)
                    appRatingLiveData.value = Event(true)
                    val action = actionItemData.actionData as? OpenAppRatingAction
                    action?.secondarySuccessActions?.forEach { successAction ->
                        if (successAction.actionType == refreshActionType) {
                            ZalvorixRefresher.refresh("")
                            appRatingTimestamp?.let { timestamp ->
                                PreferencesManager.putLong(appRatingShownKey, timestamp)
                            }
                        }
                    }
                }
                is AlertActionData -> {
                    alertActionEventLiveData.value = Event(actionItemData.actionData as? AlertActionData)
                }
                is DeeplinkActionData -> {
                    // A chat tap is tracked when the clicked snippet equals the data of a
                    // CHAT_SUPPORT item, and callTapped reports whether a call was tracked
                    // earlier. Returning false leaves opening the deeplink to the caller.
                    crystalResponseData.value?.items?.forEach { item ->
                        if (item.snippetConfig?.identifier == "CHAT_SUPPORT" && item.snippetData == data) {
                            chatSupportTapped = true
                            CrystalTracker.instance?.trackChatTapped(
                                crystalResponseData.value?.orderDetails?.status?.name,
                                tabID,
                                crystalResponseData.value?.orderDetails?.resId,
                                callTapped,
                                BusinessType.TAKEAWAY == crystalResponseData.value?.orderDetails?.businessType
                            )
                        }
                    }
                    return false
                }
                is CallAction -> {
                    // The callee is found by equality with the clicked snippet: a RIDER_INFO match
                    // gives "RIDER", a RES_INFO match gives "MERCHANT", and a later match
                    // overwrites an earlier one. No match tracks nothing, and the false result
                    // leaves placing the call to the caller.
                    val snippetData = data as? CrystalSnippetDataType1
                    if (snippetData != null) {
                        var callee: String? = null
                        val items = crystalResponseData.value?.items
                        if (items != null) {
                            for (item in items) {
                                if (item.snippetConfig?.identifier == "RIDER_INFO" &&
                                    item.snippetData is CrystalSnippetDataType1 && item.snippetData == snippetData
                                ) {
                                    callee = "RIDER"
                                    continue
                                }
                                if (item.snippetConfig?.identifier == "RES_INFO" &&
                                    item.snippetData is CrystalSnippetDataType1 && item.snippetData == snippetData
                                ) {
                                    callee = "MERCHANT"
                                }
                            }
                        }
                        if (callee != null) {
                            callTapped = true
                            CrystalTracker.instance?.trackRestaurantCallTapped(
                                crystalResponseData.value?.orderDetails?.status?.name,
                                tabID,
                                crystalResponseData.value?.orderDetails?.resId,
                                chatSupportTapped,
                                callee,
                                BusinessType.TAKEAWAY == crystalResponseData.value?.orderDetails?.businessType
                            )
                        }
                    }
                    return false
                }
                is CrystalActionApiData -> {
                    // The repository performs the API call. Its reply comes back through
                    // repository.crystalActionResponse, which the actionResponseData mapping
                    // merges into the cached page.
                    val apiData = actionItemData.actionData as CrystalActionApiData
                    repository.performCrystalActions(apiData.postbackParams, apiData.getParams)
                    return false
                }
                is AlertData -> {
                    alertEventLiveData.value = Event(actionItemData.actionData as? AlertData)
                }
                is DeliveryInstructionAction -> {
                    deliveryInstructionLiveData.value = Event(actionItemData.actionData as? DeliveryInstructionAction)
                }
                is MapActionData -> {
                    mapActionLiveData.value = Event(actionItemData.actionData as? MapActionData)
                    return false
                }
                is OpenGalleryActionData -> {
                    // Each image becomes a ZPhotoDetails with the same id "open_gallery".
                    // total_photo_count equals the list size, so null images give an empty list
                    // and a count of 0.
                    val bundle = Bundle()
                    val photos = ArrayList<ZPhotoDetails>()
                    val galleryData = actionItemData.actionData as? OpenGalleryActionData
                    galleryData?.images?.forEach { image ->
                        val details = ZPhotoDetails()
                        details.url = image.url
                        details.exists = true
                        details.id = "open_gallery"
                        photos.add(details)
                    }
                    bundle.putSerializable("api_call_data", galleryData?.apiCallData)
                    bundle.putSerializable("photos", photos)
                    bundle.putString("source", "open_gallery")
                    bundle.putBoolean("photos_prefetched", true)
                    bundle.putBoolean("hide_footer", true)
                    bundle.putInt("total_photo_count", photos.size)
                    bundle.putBoolean("showComments", false)
                    galleryLiveData.value = Event(bundle)
                }
                is PostOrderReviewActionData -> {
                    val reviewData = actionItemData.actionData as? PostOrderReviewActionData
                    if (reviewData != null) {
                        (data as? RestaurantRatingSnippetData)?.rating
                        // The rating comes from the clicked restaurant rating snippet; it is 0
                        // when the clicked data is another type or has no rating.
                        val rating = (data as? RestaurantRatingSnippetData)?.rating?.value ?: 0
                        val params = ReviewPopupHelper.parseMap(reviewData.postbackParams)
                        feedbackLiveData.value = Event(FeedbackInitModel(rating, null, params))
                    }
                }
                else -> return false
            }
            return true
        }
        // Reached only when actionData is null. The two otof types pass their own name as the
        // claim type, and a null actionItemData ends at the final false.
        val actionType = actionItemData?.actionType
        if (actionType != null) {
            when (actionType) {
                "donate_otof" -> repository.claimOtof(tabID, "donate_otof")
                "claim_otof" -> repository.claimOtof(tabID, "claim_otof")
                "order_for_someone_else" -> {
                    val bundle = Bundle()
                    bundle.putString("tab_id", tabID)
                    bundle.putString("source", OrderForSomeOneActivity.Source.O2_CRYSTAL.toString())
                    // When no response is loaded, res_id falls back to 0 and postback_params may
                    // be null.
                    bundle.putInt("res_id", crystalResponseData.value?.orderDetails?.resId ?: 0)
                    bundle.putString("postback_params", crystalResponseData.value?.orderDetails?.postbackParams)
                    orderForSomeoneLiveData.value = Event(bundle)
                }
                "mark_order_delivered" -> repository.markOrderDelivered(tabID, 1)
                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * Undoes what init set up: the two observeForever registrations and the three bus listeners,
     * using the same instances that were added. It then keeps this tab's gold timer key only when
     * the gold snippet is in the "waiting" state and getRemainingTime has loaded a start time;
     * otherwise the key is removed.
     */
    override fun onCleared() {
        if (repository.claimSuccess.hasObservers()) {
            loadingObserver?.let { repository.claimSuccess.removeObserver(it) }
        }
        if (repository.trackingPayload.hasObservers()) {
            trackingObserver?.let { repository.trackingPayload.removeObserver(it) }
        }
        EventBus.removeListener(CartEventKeyProvider.KEY, dataEventObserver)
        EventBus.removeListener(OrderEventKeyProvider.KEY, orderEventObserver)
        EventBus.removeListener(RefreshEventKeyProvider.KEY, refreshEventObserver)
        super.onCleared()
        val goldSnippet = itemsLiveData.value?.firstOrNull { it is GoldSnippetDataType1 } as? GoldSnippetDataType1
        val goldState = goldSnippet?.currentState?.state
        // Keep the timer start only while the gold snippet is still waiting
        if (goldState == "waiting" && goldTimerStartTime > 0L) {
            PreferencesManager.putLong(goldTimerKey, goldTimerStartTime)
        } else {
            PreferencesManager.remove(goldTimerKey)
        }
        val prefs = PreferencesManager.prefs
        val all = prefs.all
        if (all != null) {
            // Drop gold timer entries older than three days
            for (key in all.keys) {
                // Any key with the gold timer prefix whose stored time is more than 259,200,000 ms
                // old is removed, including keys of other tabs. For example, a key stored at
                // 1,000,000 is dropped once the clock passes 260,200,000.
                if (key.startsWith("GoldPlanTimerStartTimestamp") &&
                    System.currentTimeMillis() - PreferencesManager.getLong(key, 0L) > 259200000
                ) {
                    PreferencesManager.remove(key)
                }
            }
        }
    }


    /**
     * Forwards each message with a non-null topic to repository.handleTrackingMessage, tagged with
     * this tabID; the payload may be null. subscribeTopics does nothing.
     */
    inner class MqttTopicListener : MqttSubscriber {
        override fun subscribeTopics(topics: Array<String>) {
        }

        override fun onMqttMessage(topic: String?, payload: String?) {
            if (topic == null) return
            repository.handleTrackingMessage(
                topic, payload, tabID
            )
        }
    }

    /**
     * Runs when the view model is created, and the observers registered here start receiving
     * values immediately. A LiveData observed with observeForever delivers its current value at
     * once if it has one.
     */
    init {
        MutableLiveData<Any>() // created but not kept
        this.orderEventObserver = CrystalResponseObserver(1, this)
        this.dataEventObserver = CrystalResponseObserver(0, this)
        this.refreshEventObserver = CrystalResponseObserver(2, this)
        // A true claim result starts a non-forced reload; false and null are ignored.
        this.loadingObserver = Observer<Boolean> { isClaimed ->
            if (isClaimed != null && isClaimed) {
                setLoaderVisible(false)
            }
        }
        repository.claimSuccess.observeForever(this.loadingObserver!!)
        // Applies a live tracking payload to the order status object of the loaded response in
        // place, then reposts it. A non-null text replaces the existing TextData's text or creates
        // a new TextData. A null text blanks an existing one but creates none. With no response
        // loaded, every write is skipped and a pair of nulls is posted.
        this.trackingObserver =
            Observer<MqttCrystalTrackingMessagePayload> { trackingData ->
                val orderStatusData = crystalResponseData.value?.orderStatusData

                // Title
                val title = trackingData.orderStatusTitle
                if (title != null) {
                    val titleData = orderStatusData?.title
                    if (titleData != null) {
                        titleData.text = title
                    } else {
                        orderStatusData?.title = TextData(title)
                    }
                } else {
                    orderStatusData?.title?.text = ""
                }

                // Subtitle 1
                val subtitle1 = trackingData.orderStatusSubtitle1
                if (subtitle1 != null) {
                    val subtitle1Data = orderStatusData?.subtitle1
                    if (subtitle1Data != null) {
                        subtitle1Data.text = subtitle1
                    } else {
                        orderStatusData?.subtitle1 = TextData(subtitle1)
                    }
                } else {
                    orderStatusData?.subtitle1?.text = ""
                }

                // Subtitle 2
                val subtitle2 = trackingData.orderStatusSubtitle2
                if (subtitle2 != null) {
                    val subtitle2Data = orderStatusData?.subtitle2
                    if (subtitle2Data != null) {
                        subtitle2Data.text = subtitle2
                    } else {
                        orderStatusData?.subtitle2 = TextData(subtitle2)
                    }
                } else {
                    orderStatusData?.subtitle2?.text = ""
                }

                // Subtitle 3
                val subtitle3 = trackingData.orderStatusSubtitle3
                if (subtitle3 != null) {
                    val subtitle3Data = orderStatusData?.subtitle3
                    if (subtitle3Data != null) {
                        subtitle3Data.text = subtitle3
                    } else {
                        orderStatusData?.subtitle3 = TextData(subtitle3)
                    }
                } else {
                    orderStatusData?.subtitle3?.text = ""
                }


                // Progress bar
                val progress = trackingData.progress
                // A payload without progress removes the progress bar data entirely rather than
                // keeping the last value. When progress is present, it is converted with toInt()
                // into the existing bar data.
                if (progress != null) {
                    orderStatusData?.progressBarData?.totalProgress = progress.toInt()
                } else {
                    orderStatusData?.progressBarData = null
                }



                val announcementData = crystalResponseData.value?.announcementData

                orderStatusLiveData.postValue(Event(Pair(announcementData, orderStatusData)))


                // Map changes are made in place on the current MapData. A smoothening flag is
                // applied only when the payload has one, and each payload marker or path updates
                // every map marker or path of the same type. The map is then reposted with the
                // last known padding.
                val currentMapData = mapDataLiveData.value
                val shouldEnableSmoothening = trackingData.shouldEnableSmoothening
                if (shouldEnableSmoothening != null) {
                    currentMapData?.shouldSmoothenMap = shouldEnableSmoothening
                }

                for (data in trackingData.markers ?: emptyList()) {
                    for (marker in currentMapData?.markers ?: emptyList()) {
                        if (marker.type == data.type) {
                            marker.latitude = data.latitude
                            marker.longitude = data.longitude
                        }
                    }
                }
                for (data in trackingData.paths ?: emptyList()) {
                    for (path in currentMapData?.paths ?: emptyList()) {
                        if (path.type == data.type) {
                            path.polyline = data.polyline
                        }
                    }
                }
                mapPaddingLiveData.postValue(
                    Pair(
                        currentMapData,
                        mapPaddingLiveData.value?.second ?: ArrayList()
                    )
                )


            }
        repository.trackingPayload.observeForever(this.trackingObserver!!)
        mqttCallback = MqttTopicListener()
        // Registered with the instances held in the fields, so that onCleared can remove them.
        EventBus.addListener(
            CartEventKeyProvider.KEY,
            dataEventObserver
        )
        EventBus.addListener(
            OrderEventKeyProvider.KEY,
            orderEventObserver
        )
        EventBus.addListener(
            RefreshEventKeyProvider.KEY,
            refreshEventObserver
        )
        // For each returned item, the first cached item with the same identifier is replaced in
        // place; items with no match are not added. Example: cached [A, B, C] and a reply [B']
        // give [A, B', C], followed by a recuration through updateItems. If the cached list is not
        // a MutableList, the cast yields null and nothing is replaced, though updateItems still
        // runs. The reply itself is passed through unchanged.
        this.actionResponseData = repository.crystalActionResponse.map { response ->
            val currentResponse = crystalResponseData.value
            val items = currentResponse?.items
            var hasUpdated = false
            // Replace cached snippets that the action response sends again
            response?.items?.forEach { newItem ->
                if (items != null) {
                    for ((index, item) in items.withIndex()) {
                        val identifier = item?.snippetConfig?.identifier
                        if (identifier != null && identifier == newItem?.snippetConfig?.identifier) {
                            @Suppress("UNCHECKED_CAST") (currentResponse.items as? MutableList<com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData?>)?.set(index, newItem)
                            hasUpdated = true
                            break
                        }
                    }
                }
            }
            if (hasUpdated) {
                crystalResponseData.value?.items = currentResponse?.items
                updateItems()
            }
            response
        }
        // The repository response is passed through CrystalResourceMapper, which receives this
        // view model. The cast narrows the mapped result to LiveData<CrystalResponse>.
        this.crystalResponseData =
            @Suppress("UNCHECKED_CAST")
            (repository.crystalResponse.map(CrystalResourceMapper(this)::apply) as LiveData<CrystalResponse>)
        // Status ordinal 0 posts the alert and starts a non-forced reload. Ordinal 1 posts a cart
        // event, and any other ordinal only passes the data through. The result is res.data in
        // every case.
        this.alertData = repository.alertData.map()
        { res ->
            val ordinal = res.status.ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    cartLiveData.value = Event(true)
                }
            } else {
                alertEventLiveData.value = Event(res.data)
                setLoaderVisible(false)
            }
            res.data
        }
        // A masked number that is null or empty falls back to a MaskCallAction with the default
        // number and mask type, so an empty string is handled like a missing number.
        this.callMaskingData = repository.callMaskingData.map()
        { maskingData ->
            val maskedNumber = maskingData.callMaskingData?.maskedNumber?.takeIf { it.isNotEmpty() }
            if (maskedNumber != null) {
                callNumberLiveData.value = Event(maskedNumber)
                return@map maskingData
            }
            maskCallLiveData.value = Event(
                MaskCallAction(
                    maskingData.defaultNumber,
                    maskingData.maskCallType
                )
            )
            maskingData
        }
    }

    /**
     * Passes its arguments straight to the constructor. isAssignableFrom accepts CrystalViewModel
     * and its supertypes, so a request for ViewModel itself also gets a CrystalViewModel. Any
     * other class throws IllegalArgumentException.
     */
    class CrystalViewModelFactory(
        @JvmField val tabID: String,
        @JvmField val repository: CrystalViewContract,
        @JvmField val curator: Curator,
        @JvmField val mqttClient: ZMqttClient,
        @JvmField val interactionSource: String,
        @JvmField val appInstallationChecker: Validator
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(CrystalViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                CrystalViewModel(
                    tabID,
                    repository,
                    curator,
                    mqttClient,
                    interactionSource,
                    appInstallationChecker
                ) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }
        }
    }

    // region: streams and commands of the fragment contracts
    /** Scrolls the page back to its top (posted when a load fails and the page starts over). */
    @JvmField val scrollToLiveData = MutableLiveData<Event<Boolean>>()
    private val copyTextLiveData = MutableLiveData<Event<Pair<String, HashMap<String, String>>>>()
    private val secondaryActionLiveData = MutableLiveData<Event<ActionItemData>>()
    private val footerItemsLiveData = MutableLiveData<List<UniversalRvData>>()
    private val mapAndIndicesLiveData = MutableLiveData<Pair<MapData, ArrayList<Int>>>()
    private val locationEventLiveData = MutableLiveData<Event<Boolean>>()
    private val announcementLiveData = MutableLiveData<Event<Pair<AnnouncementData, OrderStatusData>>>()
    private val rvItemLiveData = MutableLiveData<Event<UniversalRvData>>()
    /** Whether the map may take gestures; the page turns it off while the sheet is expanded. */
    @JvmField var isMapEnabled = true

    /**
     * These are MutableLiveData instances typed as LiveData. fabVisibility, dialogVisibility and
     * deliveryTipVisibility start at false, and the rest start without a value.
     */
    override val fabVisibility: LiveData<Boolean> = MutableLiveData(false)
    override val paymentStatus: LiveData<Event<Boolean>> = MutableLiveData()
    override val dialogVisibility: LiveData<Boolean> = MutableLiveData(false)
    override val goldRefreshLiveData: LiveData<Event<Boolean>> = MutableLiveData()
    /**
     * loadingState, returnLoading and getLoaderFlow return the same loadingLiveData, and
     * cartVisibility shares cartLiveData with getCartLiveData.
     */
    override val loadingState: LiveData<Boolean> get() = loadingLiveData
    override val cartVisibility: LiveData<Event<Boolean>> get() = cartLiveData
    override val deliveryTipVisibility: LiveData<Boolean> = MutableLiveData(false)
    override val titleLiveData: LiveData<Event<String>> = MutableLiveData()

    /** The order switcher shows no other orders. */
    override fun clearRecentOrders() {
        activeOrdersLiveData.value = emptyList()
    }

    /**
     * Writes the same field that scrollToSection writes.
     */
    override fun updateSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun getCopyTextLiveData(): LiveData<Event<Pair<String, HashMap<String, String>>>> = copyTextLiveData

    override fun getCrystalResponseLiveData(): LiveData<CrystalResponse> = crystalResponseData

    /**
     * Behaves the same as onActiveOrderClicked.
     */
    override fun selectActiveOrder(order: ActiveOrder) = onActiveOrderClicked(order)

    /**
     * Both this getter and the next return bundleLiveData, the stream that getBundleLiveData
     * exposes for tip cart bundles.
     */
    override fun getNavigationBundle(): LiveData<Event<Bundle>> = bundleLiveData

    override fun getBundleEventLiveData(): LiveData<Event<Bundle>> = bundleLiveData

    override fun getSecondaryActionLiveData(): LiveData<Event<ActionItemData>> = secondaryActionLiveData

    /** The feedback sheet (getFeedbackSheet) opens. */
    override fun showFeedbackSheet() {
        bottomSheetLiveData.value = true
    }

    override fun getToastEvent(): LiveData<Event<Boolean>> = toastLiveData

    /** Loads the page again; each loaded response schedules the next poll (CrystalResourceMapper). */
    override fun startPolling() = setLoaderVisible(false)

    /** True when the view model takes the CTA itself (handleAction), so the caller opens nothing. */
    override fun shouldHandleAction(ctaItem: ActionItemData, item: UniversalRvData): Boolean = handleAction(ctaItem, item)

    /** Each category/type pair is tracked once per page. */
    override fun trackEvent(category: String, eventType: String) {
        // Only records the key; no tracker call is made here. Category "a" and type "b" give
        // "a:b", which is kept in the same set that updateGoldSnippet checks.
        trackedEvents.add("$category:$eventType")
    }

    override fun getFooterItems(): LiveData<List<UniversalRvData>> = footerItemsLiveData

    override fun getMapAndIndicesLiveData(): LiveData<Pair<MapData, ArrayList<Int>>> = mapAndIndicesLiveData

    override fun getLocationEvent(): LiveData<Event<Boolean>> = locationEventLiveData

    override fun setMapEnabled(enabled: Boolean) {
        isMapEnabled = enabled
    }

    /**
     * Delegates to onDishRated; the rating is held until dismissDialog.
     */
    override fun submitDishRating(dishRatingSnippetData: DishRatingSnippetData) = onDishRated(dishRatingSnippetData)

    /**
     * Returns the same list as getItemsLiveData.
     */
    override fun getSectionItems(): LiveData<List<UniversalRvData>> = itemsLiveData

    /**
     * Delegates to saveInstructions, with the same rules for each sheet type.
     */
    override fun submitInstructions(submitType: String, InstructionDatumList: List<InstructionData>) =
        saveInstructions(submitType, InstructionDatumList)

    /** The rating, its note, the chosen reasons and the rating's key, as setSelectedTagData keeps them. */
    override fun submitRating(rating: Int, note: String, reasonsSelected: List<Int>, key: String) =
        setSelectedTagData(rating, note, reasonsSelected, key)

    /**
     * Returns loadingLiveData as MutableLiveData, so callers can write to it.
     */
    override fun getLoaderFlow(): MutableLiveData<Boolean> = loadingLiveData

    override fun getAnnouncementLiveData(): LiveData<Event<Pair<AnnouncementData, OrderStatusData>>> = announcementLiveData

    /**
     * Returns the same stream as getSnippetClickLiveData.
     */
    override fun getLoaderLiveData(): LiveData<Event<Boolean>> = progressLiveData

    override fun getRvItemsLiveData(): LiveData<Event<UniversalRvData>> = rvItemLiveData

    /**
     * Returns the same stream as getSnackbarEvent.
     */
    override fun getMessageLiveData(): LiveData<Event<String>> = snackbarLiveData
    // end region

}
