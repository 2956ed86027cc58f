/*
 * Routes user interactions from many kinds of list snippets to navigation, dialogs, analytics or
 * nothing at all. Most callbacks take the clickAction from the snippet data and pass it to
 * StringUtils.CartNavigator together with this provider. Others send it through
 * StringUtils.handleAction with the global ActionHandlers.handler, or open customisation sheets
 * and the menu through OrderSDK. The host FragmentActivity is held only through a WeakReference,
 * and runWithActivity runs a block only while that activity is present, not finishing and not
 * destroyed. Once onProviderCleared empties the reference, every activity-gated path does nothing;
 * paths that never touch the activity keep working.
 */
package com.library.zomato.ordering.home.repo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.views.CustomizationContainerFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.library.zomato.ordering.searchv14.SearchV14BottomSheetFragment
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.vallavo.type5.VallaVoType5Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType6
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import app.actions.api.ApiCallActions
import app.actions.api.CartAnalytics
import app.analytics.AnalyticsEvent
import app.cart.messages.DialogDismissListener
import app.home.bookmark.ScrollToItemListener
import app.navigation.ActionHandlers
import app.resources3.ResourceUtils
import app.sdk.util.SessionPrefs
import app.tracking.SnippetTracker
import app.ui.tracking.events.trackClick
import app.analytics.AnalyticsTracker
import app.ui.json.holder.JsonHolder
import app.ui.utils.AppUiHelpers
import app.ui.utils.StringUtils
import app.ui.action.ActionClickEvent
import app.ui.dialog.AlertDialogBuilder
import app.utils.ActivityUtils
import app.ui.provider.HorizontalListProvider
import ui.snippet.carousel.CarouselItem
import ui.snippet.gallery.CarouselGalleryItemData
import app.ui.actions.data.SecondaryActionsProvider
import app.core.ui.atoms.tracking.TrackingProvider
import java.lang.ref.WeakReference

/**
 * Implements BaseSnippetInteractionProvider for one screen. interactionSource is written into
 * every deeplink bundle built by hitDeepLinkEvent, and pageType becomes var3 of the
 * video-completed analytics event. The activity argument is not kept as a property; only a weak
 * reference to it survives construction. The class is open and its overrides are not final, so a
 * subclass can replace any single callback.
 */
open class SnippetInteractionProvider(
    activity: FragmentActivity,
    val interactionSource: String,
    private val pageType: String? = null,
    private val scrollToItemInteraction: ScrollToItemListener? = null
) : BaseSnippetInteractionProvider {

    /**
     * Bundle keys and an analytics event name. hitDeepLinkEvent writes the first four keys into
     * the extras it passes to ActivityUtils.openDeeplink, so whatever reads those extras must use
     * these exact strings.
     */
    companion object {
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_MESSAGE = "message"
        const val KEY_IMAGE_URL = "image_url"
        /**
         * Event name sent by onVideoCompleted, with impression id, item id and pageType as var1 to
         * var3.
         */
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
    }

    /**
     * Holding the activity weakly lets the provider outlive it without keeping it in memory.
     * onProviderCleared clears this reference, and after that currentActivity returns null for
     * good.
     */
    private val activityWeakReference = WeakReference(activity)

    /**
     * Returns null once the activity has been collected or the reference cleared. Unlike
     * runWithActivity, this getter does not check isFinishing or isDestroyed, so the code paths
     * that use it directly can still act on a finishing activity.
     */
    private val currentActivity: FragmentActivity?
        get() = activityWeakReference.get()

    /**
     * Packs the snippet fields into a SnippetClickHandlerData in its constructor's positional
     * order. Callers in this class pass the snippet image URL in the actionData slot and leave
     * imageUrl at its null default. itemName defaults to an empty string.
     */
    private fun getSnippetActionData(
        title: String?,
        imageUrl: String? = null,
        actionData: String?,
        itemName: String? = "",
        secondaryClickAction: ActionItemData? = null,
        uniVersalRvData: UniversalRvData? = null
    ): SnippetClickHandlerData = SnippetClickHandlerData(
        title, imageUrl, actionData, itemName, secondaryClickAction, uniVersalRvData
    )

    // Runs the block only while the activity is still alive
    fun runWithActivity(block: (FragmentActivity) -> Unit) {
        // The block runs synchronously on the calling thread, at most once. When the reference is
        // empty, or the activity is finishing or destroyed, the block is skipped without any
        // signal to the caller.
        currentActivity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { block(it) }
    }

    /**
     * Returns null when there is no action or when ActionHandlers.handler is unset, and returns
     * Unit after dispatching. Every caller here ignores the result, so a missing handler silently
     * drops the click.
     */
    private fun handleActionItemData(context: Context, actionItemData: ActionItemData?): Unit? {
        if (actionItemData == null) return null
        // ActionHandlers.handler is a global that may be null. Every dispatch through
        // StringUtils.handleAction in this class first checks it this way.
        val handler = ActionHandlers.handler ?: return null
        StringUtils.handleAction(handler, context, actionItemData)
        return Unit
    }

    /**
     * Turns each image of the gallery action into a ZPhotoDetails with its URL, exists set to true
     * and the fixed id "open_gallery". The gallery then opens at index 0. A null images list
     * yields an empty list, and the gallery intent is still requested.
     */
    private fun handleGalleryActionData(data: OpenGalleryActionData) {
        val photoDetails = ArrayList<ZPhotoDetails>()
        data.images?.forEach { image ->
            val details = ZPhotoDetails()
            details.url = image.url
            details.exists = true
            details.id = "open_gallery"
            photoDetails.add(details)
        }
        // The intent comes from the handler and is started only if both the handler and the intent
        // are non-null, and only while the activity is alive.
        runWithActivity { activity ->
            ActionHandlers.handler?.generateGalleryIntent(activity, photoDetails, 0, false, false)?.let { activity.startActivity(it) }
        }
    }

    /**
     * Opens a deeplink with extras that carry the snippet title, image URL, this provider's
     * interactionSource and the caller's data string. A null or empty deeplink returns before
     * anything else. title, imageUrl and data default to empty strings, not null, when the caller
     * leaves them out.
     */
    fun hitDeepLinkEvent(deepLink: String?, title: String? = "", imageUrl: String? = "", data: String? = "") {
        if (deepLink.isNullOrEmpty()) return

        runWithActivity { activity ->
            val dataBundle = Bundle().apply {
                putString(KEY_SNIPPET_TITLE, title)
                putString(KEY_SNIPPET_IMAGE_URL, imageUrl)
                putString(KEY_INTERACTION_SOURCE, interactionSource)
                putString(KEY_INTERACTION_DEEPLINK_PARAMS, data)
            }
            ActivityUtils.openDeeplink(activity, deepLink, dataBundle)
        }
    }

    /**
     * Picks a route by the runtime type of actionData. Gallery actions open the photo viewer, and
     * search-result actions show a SearchV14BottomSheetFragment. Everything else goes through
     * StringUtils.handleAction along with the snippet click data. The whole choice runs inside
     * runWithActivity, so nothing happens once the activity is gone. A null actionItemData falls
     * through to the else branch.
     */
    override fun handleClickActionEvent(actionItemData: ActionItemData?, snippetClickHandlerData: SnippetClickHandlerData?, clickEvent: ActionClickEvent?) {
        val actionData = actionItemData?.actionData
        runWithActivity { activity ->
            if (actionData is OpenGalleryActionData) {
                handleGalleryActionData(actionData)
            } else if (actionData is OpenSearchResultBottomsheetData) {
                // The bottom sheet is shown on the activity's supportFragmentManager under the tag
                // "SearchV14BottomSheetFragment". Each click shows a new instance.
                SearchV14BottomSheetFragment.newInstance(actionData)
                    .show(activity.supportFragmentManager, "SearchV14BottomSheetFragment")
            } else {
                // This is the only route in the method that forwards snippetClickHandlerData.
                ActionHandlers.handler?.let { StringUtils.handleAction(it, activity, actionItemData, snippetClickHandlerData) }
            }
        }
    }

    /**
     * Tracked through AnalyticsTracker whether or not the activity is still alive, because it
     * needs no activity. The empty second argument is passed as is.
     */
    override fun onVideoCompleted(impressionId: String?, itemId: String?) {
        AnalyticsTracker.track(
            AnalyticsEvent.builder().apply {
                eventName = EVENT_VIDEO_COMPLETED
                var1 = impressionId
                var2 = itemId
                var3 = pageType
            }.build(), ""
        )
    }

    /**
     * This is the pattern shared by the image-text click handlers down to onImageTextType17Click.
     * The snippet's clickAction goes to CartNavigator, together with click data built from the
     * title text, the image URL and the secondary action. When type23 is null, every argument
     * becomes null and CartNavigator still receives the call.
     */
    override fun onImageTextType23Click(type23: ImageTextSnippetDataType23?) {
        StringUtils.CartNavigator(this, type23?.clickAction,
            getSnippetActionData(type23?.titleData?.text,
                actionData = type23?.imageData?.url,
                secondaryClickAction = type23?.secondaryClickAction,
            ))
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        StringUtils.CartNavigator(this, data?.clickAction,
            getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction
        ))
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        StringUtils.CartNavigator(this, data?.clickAction,
            getSnippetActionData(data?.titleData?.text,
                actionData = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction)
        )
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        StringUtils.CartNavigator(this, data?.clickAction,
            getSnippetActionData(data?.titleData?.text,
                actionData = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction)
        )
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        StringUtils.CartNavigator(this, data?.clickAction,
            getSnippetActionData(data?.titleData?.text,
                actionData = data?.imageData?.url,
                secondaryClickAction = data?.secondaryClickAction)
        )
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        StringUtils.CartNavigator(this, data?.clickAction,
            getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction))
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        StringUtils.CartNavigator(this, data?.clickAction,
            getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction)
        )
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        StringUtils.CartNavigator(
            this,
            data?.clickAction,
            getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction)
        )
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        StringUtils.CartNavigator(
            this,
            data?.clickAction,
            getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction)
        )
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        StringUtils.CartNavigator(
            this, data?.clickAction,
            getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction)
        )
    }

    /**
     * Only the right button's clickAction is forwarded, with no SnippetClickHandlerData. A snippet
     * without a button sends a null action.
     */
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        StringUtils.CartNavigator(this, data?.button?.clickAction)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        StringUtils.CartNavigator(this, data?.bottomButton?.clickAction)
    }

    /**
     * The Boolean flag is not consulted. The action is always handed to CartNavigator.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, z: Boolean) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    /**
     * No-op. Since this override is open, a subclass can give left-image taps a behaviour.
     */
    override fun onLeftImageClicked(crystalSnippetDataType1: CrystalSnippetDataType1) {

    }

    /**
     * Bypasses CartNavigator and dispatches the clickAction straight through
     * StringUtils.handleAction. It does nothing when the activity is gone or when no handler is
     * registered.
     */
    override fun onImageTextSnippetType11Click(type11: ImageTextSnippetDataType11?) {
        runWithActivity { activity ->
            ActionHandlers.handler?.let { StringUtils.handleAction(it, activity, type11?.clickAction) }
        }
    }

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onImageTextType16Click(type16: ImageTextSnippetDataType16) {
        StringUtils.CartNavigator(this, type16.clickAction, getSnippetActionData(type16.titleData?.text, actionData = type16.imageData?.url,
            secondaryClickAction = type16.secondaryClickAction
        ))
    }

    override fun onImageTextType17Click(type17: ImageTextSnippetDataType17?) {
        StringUtils.CartNavigator(
            this, type17?.clickAction,
            getSnippetActionData(type17?.titleData?.text, actionData = type17?.imageData?.url, secondaryClickAction = type17?.secondaryClickAction)
        )
    }

    /**
     * Records the click on both tracking lists before navigating. The tracking therefore happens
     * even when the click action is null or leads nowhere.
     */
    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackClick(item?.trackingDataList)
        VideoV14EventsTracker.trackCleverTapClick(item?.cleverTapTrackingDataList)
        StringUtils.CartNavigator(this, item?.clickAction)
    }

    /**
     * Impressions only record tracking. The second tracking list is sent only on clicks.
     */
    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackImpression(item?.trackingDataList)
    }

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackClick(item?.trackingDataList)
        VideoV14EventsTracker.trackCleverTapClick(item?.cleverTapTrackingDataList)
        StringUtils.CartNavigator(this, item?.clickAction)
    }

    override fun onImageTextType21Impression(item: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackImpression(item?.trackingDataList)
    }

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackClick(item?.trackingDataList)
        VideoV14EventsTracker.trackCleverTapClick(item?.cleverTapTrackingDataList)
        StringUtils.CartNavigator(this, item?.clickAction)
    }

    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackImpression(item?.trackingDataList)
    }

    override fun onImageTextType25Click(type25: ImageTextSnippetDataType25?) {
        StringUtils.CartNavigator(this, type25?.clickAction)
    }

    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {
        StringUtils.CartNavigator(this, item?.clickAction)
    }

    /**
     * Shares the snippet's shareText using the live activity. A null data or shareText is passed
     * on unchanged.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        runWithActivity {activity ->
            AppUiHelpers.shareText(activity, data?.shareText)
        }
    }

    /**
     * The code text is a CharSequence and is converted with toString before copying. A missing
     * code leads to null being passed to copyToClipboard.
     */
    override fun onCopyTapped(data : ZShareSnippetDataType1?) {
        runWithActivity {activity ->
            AppUiHelpers.copyToClipboard(activity, data?.code?.text?.toString())
        }
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        StringUtils.CartNavigator(this, buttonData.clickAction)
    }

    override fun onTextSnippetType2Clicked(item: ActionItemData) {
        StringUtils.CartNavigator(this, item)
    }

    /**
     * These callbacks are no-ops here: retry, switch toggles and switcher position changes have no
     * effect in this provider.
     */
    override fun onRetryClicked() {}

    override fun onSwitchClicked(switchView: View, data: ActionSnippetType4Data?) {}

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun updateCurrentSwitcherPosition(position: Int, sectionId: String?) {}

    override fun onPositionSelected(position: Int, switchPosition: Int, data: ZTvSwitchDataWithEndText) {}

    /**
     * Only deeplink and title are forwarded. trackingData and clickAction do not reach
     * hitDeepLinkEvent, and imageUrl and data take their default values. A null or empty deeplink
     * ends the call.
     */
    override fun onActionButtonClicked(
        deeplink: String?,
        trackingData: String,
        title: String?,
        clickAction: ActionItemData?
    ) {
        hitDeepLinkEvent(deeplink, title)
    }

    /**
     * Dispatches the header's right-button action through the global handler while the activity is
     * alive.
     */
    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        runWithActivity {activity ->
            handleActionItemData(activity, data?.rightButton?.clickAction)
        }
    }

    /**
     * Shared by the dish-style snippets (types 36 and 38 and V2 type 23). The when checks the type
     * of actionData in order and runs only the first branch that matches. Cart-model data logs an
     * event and then opens either the customisation sheet or the menu. AlertActionData shows a
     * dialog, and ActionData is sent to CartNavigator. A null action, null actionData or any other
     * type does nothing.
     */
    fun handleDishSearchAddClick(
        actionItemData: ActionItemData?,
        quantity: String?,
        uniVersalRvData: UniversalRvData?,
        isFromAddButton: Boolean = true
    ) {
        actionItemData?.actionData?.let { data ->
            when(data) {
                is DishSearchCartDataModel -> {
                    // The string template turns a null resId into the text "null"; a resId of 42
                    // becomes "42".
                    val shopId = "${data.resId}"
                    val itemName = data.itemId ?: ""
                    // Shadows the parameter so the event gets an empty string in place of a null
                    // quantity.
                    val quantity = quantity ?: ""

                    // Sent before the decision below, so the add-tap is logged whether the sheet
                    // or the menu opens, and even if the activity is gone.
                    val eventBuilder = AnalyticsEvent.builder()
                    eventBuilder.eventName = "DishAddButtonTapped"
                    eventBuilder.var1 = shopId
                    eventBuilder.var2 = itemName
                    eventBuilder.var3 = quantity
                    val analyticsEvent = eventBuilder.build()
                    AnalyticsTracker.track(
                        analyticsEvent, ""
                    )

                    // The sheet opens only when the dish is customizable and the call came from
                    // the add button. onType36ItemIncremented relies on the default of true, while
                    // onType36ItemClicked and onV2ImageTextSnippetType23Clicked pass their own
                    // flag. In every other case the menu opens.
                    if (data.isCustomizable && isFromAddButton) {
                        runWithActivity { activity ->
                            activity.showCustomizationFragment(CustomizationHelperData(itemId = data.itemId ?: "", dishSearchData = data, dish = uniVersalRvData))
                        }
                    } else {
                        // Uses currentActivity directly, so the finishing or destroyed check of
                        // runWithActivity does not apply. A null resId opens the menu with 0.
                        currentActivity?.let { activity ->
                            OrderSDK.openMenu(
                                data.resId ?: 0, activity, data.getMenuCartBundle(activity, isFromAddButton), null, ""
                            )
                        }
                    }
                }

                is AlertActionData -> {
                    runWithActivity {activity ->
                        val dialogBuilder = AlertDialogBuilder.Builder(activity)
                        dialogBuilder.message = data.message
                        dialogBuilder.title = data.title
                        // Falls back to the R.string.small_ok resource when the alert has no
                        // positive action text.
                        dialogBuilder.positiveButtonText = data.postivedialogActionItem?.text ?: ResourceUtils.getString(R.string.small_ok)
                        dialogBuilder.actionListener = DialogDismissListener()
                        // The dialog returned by show is made cancelable afterwards, so the user
                        // can dismiss it with back or by tapping outside.
                        dialogBuilder.show().setCancelable(true)
                    }
                }
                is ActionData -> {
                    // The whole ActionItemData is passed, not just the matched actionData, so
                    // CartNavigator sees the original wrapper.
                    StringUtils.CartNavigator(this, actionItemData)
                }
            }
        }
    }

    /**
     * Extension on FragmentActivity, so callers must already hold a live activity, as
     * handleDishSearchAddClick does inside runWithActivity. The data goes into the arguments
     * Bundle under "customizationHelperData" through putSerializable, which requires
     * CustomizationHelperData to be Serializable. The fragment must read the same key.
     */
    private fun FragmentActivity.showCustomizationFragment(customisationData: CustomizationHelperData) {

        val sheet =
            CustomizationContainerFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable("customizationHelperData", customisationData)
                    }

            }
        // Shown as a new instance under the tag "CustomizationContainerFragment" each time.
        // Repeated taps can stack sheets unless the fragment itself prevents it.
        sheet.show(this.supportFragmentManager, "CustomizationContainerFragment")
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        StringUtils.CartNavigator(this, data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        StringUtils.CartNavigator(this, data.clickAction)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        StringUtils.CartNavigator(this, data?.bottomButton?.clickAction)
    }

    override fun onSnippetType37Clicked(
        actionItemData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onSnippetType37RightButtonClicked(
        button: ActionItemData?,
        sourceSnippet: ImageTextSnippetDataType37?
    ) {

    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        StringUtils.CartNavigator(this, data.clickAction)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        // The as? cast yields null for a missing action or any other actionData type, and then
        // nothing happens.
        val singleServeCartData = data?.clickAction?.actionData as? SingleServeCartDataModel
        singleServeCartData?.let {
            // Uses currentActivity without the finishing check. The menu bundle is the cart
            // model's bundle with init_mode set to 1, and a null resId opens the menu with 0.
            currentActivity?.let { activity ->
                val bundle = it.menuCartModel.toBundle().apply {
                    putInt("init_mode", 1)
                }
                OrderSDK.openMenu(
                    it.resId ?: 0,
                    activity,
                    bundle,
                    null,
                    ""
                )
            }
        }
    }

    /**
     * The bottom container's subtitle2 text is logged as the quantity, and the container itself is
     * passed as the rv data for the customisation sheet. b decides whether a customizable dish
     * opens the sheet or the menu.
     */
    override fun onType36ItemClicked(
        snippetData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        b: Boolean
    ) {
        handleDishSearchAddClick(
            snippetData,
            data?.bottomContainer?.subtitle2Data?.text,
            data?.bottomContainer,
            isFromAddButton = b
        )
    }

    /**
     * Uses the stepper's clickAction and leaves isFromAddButton at true. If that action is a
     * customizable dish, an increment therefore opens the customisation sheet.
     */
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        handleDishSearchAddClick(
            data?.bottomContainer?.stepperData?.clickAction,
            data?.bottomContainer?.subtitle2Data?.text,
            data?.bottomContainer
        )
    }

    /**
     * The snippet itself serves as the rv data, and its subtitle2 text is logged as the quantity.
     */
    override fun onType38ItemClicked(snippet: ImageTextSnippetDataType38?) {
        handleDishSearchAddClick(
            snippet?.clickAction,
            snippet?.subtitle2Data?.text,
            uniVersalRvData = snippet
        )
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        StringUtils.CartNavigator(this, data?.buttonData?.clickAction)
    }

    /**
     * Tracks a "tap" with an empty attribute map on the right button before navigating. A null
     * right button skips the tracking, but CartNavigator is still called with a null action.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        data?.rightButton?.let { selected ->
            SnippetTracker.trackEvent(selected, "tap", emptyMap())
        }
        StringUtils.CartNavigator(this, data?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }


    /**
     * trackingData is not passed on. Only the click action reaches CartNavigator.
     */
    override fun fireAction(clickAction: ActionItemData?, trackingData: BaseTrackingData?) {
        StringUtils.CartNavigator(this, clickAction)
    }

    /**
     * The title, image URL and params in the bundle take their default values. A null or empty
     * string opens nothing.
     */
    override fun fireDeeplink(data: String?) {
        hitDeepLinkEvent(data)
    }

    /**
     * The impression, timeline, timer and toggle callbacks below are no-ops here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {

    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {

    }

    override fun onTimerFinish(data: ActionItemData?) {

    }

    /**
     * Dispatched through the global handler only while the activity is alive.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        runWithActivity { activity -> handleActionItemData(activity, actionItemData) }
    }

    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, data: TimelineDataType1?, z: Boolean, key: String?) {

    }

    override fun onTimelineContainerButtonClicked(actionItemData: ButtonData?) {

    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {

    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {

        // The activity gate means nothing happens after the activity is gone, although the block
        // itself does not use the activity.
        runWithActivity { activity ->
            StringUtils.CartNavigator(this, actionItemData)
        }
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {

    }

    override fun onType39ViewImpression(viewWeakReference: WeakReference<View>, data: ImageTextSnippetDataType39?) {

    }

    /**
     * Opens the healthy-meal customisation sheet whenever the click action carries
     * NextPageDataHealthy. Unlike onType39ItemClicked, it does not look at the menu items. Any
     * other action type does nothing. currentActivity is used without the finishing check.
     */
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {

        val data = data?.clickAction?.actionData as? NextPageDataHealthy
        data?.let { nextPageDataHealthy ->
            currentActivity?.let { activity ->
                MenuCustomizationFragment.newInstance(
                    CustomizationHelperData(
                        nextPageDataHealthy = nextPageDataHealthy,
                        isFromBottomSheet = true
                    ),
                    CustomizationType.HealthyMeal,
                ).show(activity.supportFragmentManager, "MenuCustomizationFragment")
            }
        }
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {

        // Any actionData that is not NextPageDataHealthy, including null, makes the click do
        // nothing.
        val nextPageDataHealthy = data?.clickAction?.actionData as? NextPageDataHealthy

        if (nextPageDataHealthy != null) {
            currentActivity?.let { activity ->
                // Open customisation only when the first item asks for it, otherwise go to the menu
                val items = nextPageDataHealthy.menuItems?.takeIf {
                    // Example: menuItems [A with isShowCustomisation true, B] opens the sheet. An
                    // empty list, a null list, or a first item whose flag is false or null opens
                    // the menu. Only the first item is examined.
                    it.isNotEmpty() && it.getOrNull(0)?.isShowCustomisation == true
                }
                if (items != null) {
                    MenuCustomizationFragment.newInstance(
                        CustomizationHelperData(
                            nextPageDataHealthy = nextPageDataHealthy,
                            isFromBottomSheet = true
                        ),
                        CustomizationType.HealthyMeal
                    ).show(activity.supportFragmentManager, "MenuCustomizationFragment")
                } else {
                    // The menu's restaurant id is read back from this bundle under "res_id" with a
                    // default of 0. A cart model whose bundle lacks that key therefore opens the
                    // menu with id 0. init_mode is set to 1, as in onType29ItemClicked.
                    val bundle = nextPageDataHealthy.menuCartModel.toBundle().apply {
                        putInt("init_mode", 1)
                    }
                    OrderSDK.openMenu(
                        bundle.getInt("res_id", 0), activity,
                        bundle, null, ""
                    )
                }
            }
        }
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {

    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, clickEvent: ActionClickEvent?) {
        // The click event is forwarded as CartNavigator's named clickAction parameter.
        StringUtils.CartNavigator(this, actionItemData, clickAction = clickEvent)
    }

    /**
     * After this call every runWithActivity block and every currentActivity use sees null.
     * Handlers that call CartNavigator, AnalyticsTracker or VideoV14EventsTracker directly still
     * run.
     */
    override fun onProviderCleared() {
        activityWeakReference.clear()
    }

    override fun onMellaVioItemUnSelected(item: BaseMellaVioItem?) {

    }

    override fun onFavoriteIconClicked(itemData: ImageTextSnippetDataType38?) {

    }

    override fun onType38ItemDecremented(itemData: ImageTextSnippetDataType38?) {

    }

    override fun onType38ItemIncrementFailed(itemData: ImageTextSnippetDataType38?) {

    }

    override fun onV2ImageTextSnippetType23Decremented(itemData: V2ImageTextSnippetDataType23?) {

    }

    /**
     * Same flow as the type 38 click, except that the caller's isFromAddButton decides between the
     * customisation sheet and the menu for customizable dishes.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        itemData: V2ImageTextSnippetDataType23?,
        isFromAddButton: Boolean
    ) {
        handleDishSearchAddClick(
            itemData?.clickAction,
            itemData?.subtitle2Data?.text,
            uniVersalRvData = itemData,
            isFromAddButton = isFromAddButton
        )
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(itemData: V2ImageTextSnippetDataType23?) {

    }

    override fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType38?) {

    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {

    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, actionButtonItemData: View?) {

    }

    override fun handleFormField(formField: FormFieldData) {

    }

    /**
     * Always null, so this provider never supplies a location search source.
     */
    override val locationSearchSource: LocationSearchSource? get() {
        return null
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        runWithActivity { activity ->
            handleActionItemData(activity, actionItemData)
        }
    }

    override fun onTextSnippetType10Clicked(clickAction: ActionItemData?) {
        StringUtils.CartNavigator(this, clickAction)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, dataType27: ZV2ImageTextSnippetDataType27?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data)
        }
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        StringUtils.CartNavigator(this, type?.clickAction)
    }

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        StringUtils.CartNavigator(this, data?.buttonData?.clickAction)
    }

    /**
     * Dispatches the stepper's clickAction. The decrease callback below sends the same action, so
     * the direction is not passed on from here.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.stepper?.clickAction)
        }
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {

    }

    override fun onImageTextSnippetType33Clicked(type: ImageTextSnippetDataType33) {
        StringUtils.CartNavigator(this, type.clickAction)

    }

    /**
     * Gated on a live activity that the block does not use. The snippet's own clickAction is what
     * gets forwarded.
     */
    override fun onV2ImageTextSnippetType30Clicked(clickAction: ZV2ImageTextSnippetDataType30?) {
        runWithActivity { _ ->
            StringUtils.CartNavigator(this, clickAction?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(clickAction: ActionItemData?) {
        runWithActivity { _ ->
            StringUtils.CartNavigator(this, clickAction)
        }
    }

    override fun onAddOnsCollapsibleClicked(position: Int, item: AddOnsCollapsibleData) {

    }

    /**
     * The new rating value is not forwarded. Only the snippet's clickAction is dispatched.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.clickAction)
        }
    }

    override fun onMultilineType2SnippetClick(multilineTextSnippetType2: MultilineTextSnippetDataType2?) {
        runWithActivity {
            activity -> handleActionItemData(activity, multilineTextSnippetType2?.clickAction)
        }
    }

    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, multilineTextSnippetType1: MultilineTextSnippetDataType1?) {
        runWithActivity {
                activity -> handleActionItemData(activity, actionItemData)
        }
    }

    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?) {

    }

    override fun onTipRiderButtonClicked(buttonData: Boolean?) {

    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {

    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?) {

    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, stringKey: String?) {
        runWithActivity {
                activity -> handleActionItemData(activity, data?.clickAction)
        }
    }

    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?) {
        runWithActivity {
                activity -> handleActionItemData(activity, actionItemData)
        }
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        runWithActivity {
                activity -> handleActionItemData(activity, buttonData?.clickAction)
        }
    }

    override fun onVallaVoType5ButtonClicked(data: VallaVoType5Data?) {
        StringUtils.CartNavigator(this, data?.buttonData?.clickAction)
    }

    override fun onVallaVoType5AnimationStarted(data: VallaVoType5Data?) {

    }

    override fun onVallaVoType5AnimationFinished(data: VallaVoType5Data?) {

    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, dataType20: V2ImageTextSnippetDataType20?) {
        StringUtils.CartNavigator(this, dataType20?.clickAction)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(dataType220: V2ImageTextSnippetDataType20?) {
        StringUtils.CartNavigator(this, dataType220?.copyContainer?.copyIcon?.clickAction)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        runWithActivity {
                activity -> handleActionItemData(activity, data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        StringUtils.CartNavigator(this, data?.topContainer?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        StringUtils.CartNavigator(this, data?.bottomButton?.clickAction)
    }

    /**
     * Forwards the res card's actionitemData with no SnippetClickHandlerData.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        StringUtils.CartNavigator(this, data?.actionitemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?) {
        runWithActivity {
                activity -> handleActionItemData(activity, actionItemData)
        }
    }

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {

    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        StringUtils.CartNavigator(this, data?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderType5ShareButtonClicked(tailIcon: HeaderSnippetDataType5?) {

    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        StringUtils.CartNavigator(this, type?.clickAction)
    }

    /**
     * snippetData comes in untyped. The click action is read only if it is an
     * ImageTextSnippetDataType14, but the whole object is passed as the rv data. The cast to
     * UniversalRvData? throws ClassCastException for any non-null value that is not a
     * UniversalRvData, so callers must pass null or such data.
     */
    override fun onType14ItemClicked(snippetData: Any?) {
        val data = snippetData as? ImageTextSnippetDataType14
        StringUtils.CartNavigator(this, data?.clickAction,
            SnippetClickHandlerData(null, null, null, null, null, snippetData as UniversalRvData?))
    }

    override fun titleButtonClicked(itemData: TitleRvData) {
        StringUtils.CartNavigator(this, itemData.buttonData?.clickAction)
    }

    /**
     * audioMode is passed through unchanged to the showcase click tracking.
     */
    override fun trackVideoShowcaseClicked(videoTrackingData: List<TrackingData>?, audioMode: Long) {
        VideoV14EventsTracker.trackShowcaseClick(videoTrackingData, audioMode)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(actionItemData: V2ImageTextSnippetDataType14?) {
        // No implementation needed
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, clearItemData: Boolean?) {
        // No implementation needed
    }

    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, item: UniversalRvData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        // Maps the item type string to the matching data class. An unknown type, or data of a
        // different class than its type names, yields null. In that case the click is neither
        // tracked nor navigated.
        val clickAction: ActionItemData? = when (item.type) {
            "media_image_1" -> (item.data as? MediaSnippetType1Data)?.clickAction
            "type_19" -> (item.data as? ImageTextSnippetDataType19)?.clickAction
            "type_16" -> (item.data as? ImageTextSnippetDataType16)?.clickAction
            else -> null
        }
        // Tracking runs only when a click action exists and a tracker is available, and it runs
        // before navigation. If item.data is not a TrackingProvider, trackClick receives null.
        clickAction?.also { mSnippetClickAction ->
            JsonHolder.helper?.getTracker()?.also { tracker ->
                tracker.trackClick(item.data as? TrackingProvider)
            }
            StringUtils.CartNavigator(this, mSnippetClickAction)
        }
    }

    override fun onCarouselBottomRightTagClicked(actionData: ActionItemData?, item: ZCarouselGalleryRvData?, trackingProvider: TrackingProvider?) {

    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, item: ZCarouselGalleryRvData?) {

    }

    /**
     * Always allows the new radio selection, whatever valueCanBeSame says.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(valueCanBeSame: Boolean): Boolean {
        return true
    }

    override fun onRadioButtonSnippet3SelectedChanged(item: ZRadioButton3Data?) {
        // No implementation needed
    }

    override fun handleAccordionSnippetType5Tap(item: AccordionSnippetDataType5?) {
        // No implementation needed
    }
    override fun onZPlanWidgetSnippetType2ButtonTapped(clickAction: ActionItemData, tabId: String, clickActionData: String?) {
        StringUtils.CartNavigator(this, clickAction)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, clickActionData: String?) {
        // No implementation needed
    }

    override fun onZRadioButtonChecked(item: ZRadioButtonData, adapterPosition: Int) {
        // No implementation needed
    }

    override fun onFocusChange(focusIn: Boolean) {
        // No implementation needed
    }

    /**
     * Logs title, subtitle and deeplink, each turned into an empty string when missing, and then
     * navigates. The deeplink is filled only when actionData is a DeeplinkActionData. A null
     * snippet skips the analytics, but CartNavigator is still called with a null action.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        if (type != null) {
            val title = type.titleData?.text.orEmpty()
            val subtitle = type.subtitleData1?.text.orEmpty()
            val deeplink = (type.clickAction?.actionData as? DeeplinkActionData)?.url.orEmpty()
            CartAnalytics.trackSnippetClick(title, subtitle, deeplink)
        }
        StringUtils.CartNavigator(this, type?.clickAction)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        runWithActivity { activity ->
            StringUtils.CartNavigator(this, data?.topButtonData?.clickAction)
        }
    }
    /**
     * Tracks a "tap" on the bottom container's button, then dispatches the separately passed
     * actionItemData and not that button's own action. Tracking happens even when the activity is
     * gone.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, itemData: ViewPagerSnippetType6Data?) {
        itemData?.bottomContainer?.button?.let { selected ->
            SnippetTracker.trackEvent(selected, "tap", emptyMap())
        }
        runWithActivity { activity ->
            handleActionItemData(activity, actionItemData)
        }
    }

    override fun onZViewPagerSnippetType1ItemClicked(uniVersalRvData: ActionItemData?) {
        StringUtils.CartNavigator(this, uniVersalRvData)
    }

    /**
     * The click is tracked outside the activity gate, so it is recorded even when the bottom
     * button's action is never dispatched.
     */
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        SnippetTracker.trackClick(data?.bottomButton)
        runWithActivity { activity ->
            handleActionItemData(activity, data?.bottomButton?.clickAction)
        }

    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.actionItemData)
        }
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.clickAction)
        }
    }

    /**
     * Shows longPressText in a snackbar. Nothing happens when it is null or when the activity is
     * gone. The activity is only the gate and is not passed to showSnackBar.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        runWithActivity { activity ->
            data?.longPressText?.also {
                AppUiHelpers.showSnackBar(it)
            }
        }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(button: ActionItemData?) {
        runWithActivity { activity ->
            handleActionItemData(activity, button)
        }
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        StringUtils.CartNavigator(this, data?.actionitemData)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        StringUtils.CartNavigator(this, data?.data?.rightImage?.clickAction)
    }

    override fun onCarouselTouch() {

    }

    /**
     * Same dispatch as handleActionItemData, but the action cannot be null here. onButtonClicked
     * filters out null before calling it.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        runWithActivity { activity ->
            ActionHandlers.handler?.let { StringUtils.handleAction(it, activity, actionItemData) }
        }
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {

    }

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {

    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        StringUtils.CartNavigator(this, data.clickAction)
    }

    /**
     * Opens fullScreenDeeplink with an empty Bundle. The playback position is not forwarded.
     * Unlike hitDeepLinkEvent, there is no empty-string check here.
     */
    override fun onFullScreenClicked(item: BaseVideoData, playBackTime: PlaybackInfo) {
        runWithActivity {
                activity ->
            ActivityUtils.openDeeplink(activity, item.fullScreenDeeplink, Bundle())
        }
    }

    /**
     * Always reports true to the video player.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun trackPlay(videoData: BaseVideoData, playTime: Long, totalTime: Long, isAutoPlay: Boolean, isManualPlay: Boolean) {

    }

    override fun trackPause(videoData: BaseVideoData, playTime: Long, totalTime: Long, isAutoPlay: Boolean, isManualPlay: Boolean) {

    }

    override fun trackError(videoData: BaseVideoData) {

    }

    override fun trackVideoLag(videoData: BaseVideoData, duration: Long, resolution: String) {

    }

    override fun trackSoundToggle(videoData: BaseVideoData, muted: Boolean, duration: Long) {

    }

    /**
     * Uses StringUtils.performAction, which takes neither this provider nor the activity, so it is
     * not gated by onProviderCleared.
     */
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        StringUtils.performAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        StringUtils.performAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        runWithActivity { activity ->
            StringUtils.CartNavigator(this, data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        runWithActivity { activity ->
            StringUtils.CartNavigator(this, data?.button?.clickAction)
        }

    }

    override fun onRightButtonClicked(crystal: CrystalSnippetDataType1) {
        StringUtils.CartNavigator(this, crystal.rightButton?.clickAction)
    }

    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?,  crystalSnippetDataType1: CrystalSnippetDataType1?, i: Int) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onBottomButtonClicked(crystal: CrystalSnippetDataType1) {
        StringUtils.CartNavigator(this, crystal.bottomButton?.clickAction)
    }

    override fun onCrystalSnippet1Clicked(it: CrystalSnippetDataType1) {
        StringUtils.CartNavigator(this, it.clickAction)
    }

    override fun onVideoShowcaseButtonClicked(bottomButton: ActionItemData?, actionButton: ZVideoShowcaseSnippetData?) {
        StringUtils.CartNavigator(this, bottomButton)
    }

    /**
     * Records the banner id in SessionPrefs. A snippet without an id is not recorded.
     */
    override fun onSnippetDismissed(type24: ImageTextSnippetDataType24?) {
        type24?.id?.let {
            SessionPrefs.addDismissedBanner(it)
        }
    }

    override fun onRestaurantClick(resCard :ZResCardBaseData?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?) {
        // An explicit clickAction takes priority over the card's own. The secondary action comes
        // only from the parameter, and the card is passed as the rv data. Example: a null
        // clickAction with resCard.clickAction A sends A.
        StringUtils.CartNavigator(this, clickAction ?: resCard?.clickAction,
            getSnippetActionData(resCard?.title?.text,
                actionData = resCard?.imageData?.url,
                secondaryClickAction = secondaryClickAction,
                uniVersalRvData = resCard))
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    /**
     * Navigation is started first. After that the snippet's secondary click actions, if any, are
     * posted as API requests.
     */
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        StringUtils.CartNavigator(this, data?.actionitemData, getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction))
        handleSecondaryActions((data))
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        StringUtils.CartNavigator(this, data?.actionitemData, getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction))
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        StringUtils.CartNavigator(this, data?.actionitemData, getSnippetActionData(data?.titleData?.text, actionData = data?.imageData?.url, secondaryClickAction = data?.secondaryClickAction))
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        runWithActivity { activity ->
            StringUtils.CartNavigator(this, data?.stepperData?.clickAction)
        }
    }

    /**
     * A null provider or a null secondaryClickActions list posts nothing. The whole list goes to
     * ApiCallActions.postActionRequests in a single call.
     */
    fun handleSecondaryActions(actionProvider: SecondaryActionsProvider?) {
        actionProvider?.secondaryClickActions?.also {
            ApiCallActions.postActionRequests(it)
        }
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        runWithActivity { activity ->
            StringUtils.CartNavigator(this, data?.clickAction)
        }
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        StringUtils.CartNavigator(this, data?.button?.clickAction)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        if (actionItemData != null) {
            handleButtonClickInteraction(actionItemData)
        }
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.clickAction)
        }
    }

    /**
     * Image URL is not passed, so the click data carries only the title text and the secondary
     * action.
     */
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        StringUtils.CartNavigator(this, data?.clickAction,
            getSnippetActionData(data?.titleData?.text, actionData = null, secondaryClickAction = data?.secondaryClickAction))
    }

    override fun onImageTextType43Click(actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.actionItemData)
        }
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        StringUtils.CartNavigator(this, data?.rightButton?.clickAction)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.actionItemData)
        }
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        StringUtils.CartNavigator(this, data?.bottomButton?.clickAction)
    }

    /**
     * Only items of type "image_text_snippet_type_1" whose data really is an
     * ImageTextSnippetDataType1 navigate. Other types are ignored, and a mismatched class sends a
     * null action.
     */
    override fun onItemClicked(item: CarouselGalleryItemData) {
        if (item.type == "image_text_snippet_type_1") {
            StringUtils.CartNavigator(this, (item.data as? ImageTextSnippetDataType1)?.clickAction)
        }
    }

    override fun onItemClicked(data: RailItemsData?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?) {
        runWithActivity { activity ->
            handleActionItemData(activity, button?.clickAction)
        }
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?, rating: Int) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        // Uses the top container's action when present, and falls back to the snippet's own
        // clickAction.
        StringUtils.CartNavigator(this, data?.topContainer?.clickAction ?: data?.clickAction)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        // Picks the click action for the snippet's current state from stateConfig. A missing
        // entry, a null map or a null snippet sends a null action to CartNavigator.
        StringUtils.CartNavigator(this, data?.stateConfig?.get(data.state)?.clickAction)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        StringUtils.CartNavigator(this, data.clickAction)
    }

    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        runWithActivity { activity ->
            handleActionItemData(activity, item?.actionItemData)
        }
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        StringUtils.CartNavigator(this, data?.rightButton?.clickAction)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.stepperData?.clickAction)
        }
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        runWithActivity { activity ->
            handleActionItemData(activity, data?.stepperData?.clickAction)
        }
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        runWithActivity { activity ->
            StringUtils.CartNavigator(this, data?.rightButton2Data?.clickAction)
        }
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        StringUtils.CartNavigator(this, data?.clickAction)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        StringUtils.CartNavigator(this, data?.bottomButton?.clickAction)
    }

    override fun onZV2ResCardType6ActionButtonClicked(actionItemData: ActionItemData?) {
        StringUtils.CartNavigator(this, actionItemData)
    }

    override fun onZV2ResCardType6Clicked(type: V2RestaurantCardDataType6?, clickAction: ActionItemData?, secondaryClickAction: ActionItemData?) {
        // Same precedence as onRestaurantClick: the explicit clickAction wins over the card's own.
        // The title comes from the top container, and no image URL is passed.
        StringUtils.CartNavigator(this, clickAction ?: type?.clickAction,
            getSnippetActionData(type?.topContainer?.titleData?.text,
                actionData = null,
                secondaryClickAction = secondaryClickAction,
                uniVersalRvData = type))
    }

    override fun onZViewPagerSnippetType2ButtonTapped(clickAction: ActionItemData, tabId: String, clickActionData: String?) {
        StringUtils.CartNavigator(this, clickAction)
    }

    /**
     * The remaining callbacks are no-ops in this provider; subclasses may override them.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, clickActionData: String?) {

    }

    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {

    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {

    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {

    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {

    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {

    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {

    }

    override fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType36?) {

    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {

    }

    override fun onMellaVioItemClicked(item: BaseMellaVioItem?, position: Int?) {

    }

    override fun onTipsSnippetType1ToggleKeyboard(isOpen: Boolean) {

    }

    override fun onType36ItemDecremented(itemData: ImageTextSnippetDataType36?) {

    }

    override fun onType36ItemIncrementFailed(itemData: ImageTextSnippetDataType36?) {

    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?) {

    }
}
