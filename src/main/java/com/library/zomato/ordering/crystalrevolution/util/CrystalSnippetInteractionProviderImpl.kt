/*
 * Routes the snippet callbacks of one screen to three kinds of handler. Most clicks pull an
 * ActionItemData from the snippet and pass it, sometimes with the snippet itself, to
 * openClickAction. State changes such as orders, cart, ratings, tips, gold snippet state, delivery
 * notes and polling go to the CrystalFragmentContract view model. Work that needs a live activity
 * (clipboard, sharing, full-screen video, promo dialog, opening a menu) runs through withActivity
 * or an explicit null check on the weakly held activity. Some callbacks have empty bodies, so
 * those events end here.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenTipCartAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.CrystalGoldPlanTimer
import com.library.zomato.ordering.crystalrevolution.data.snippets.gold.GoldSnippetType1State
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.home.data.SingleServeCartDataModel
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import app.crystal.viewmodel.CrystalFragmentContract
import ordering.snippet.callbacks.SnippetInteractionProvider2
import app.sdk.util.SessionPrefs
import app.tracking.analytics.AnalyticsTracker
import app.actions.api.CartAnalytics
import app.actions.api.OrderUtils
import ui.snippet.carousel.CarouselItem
import app.auth.social.trackButton
import app.util.ActivityUtils
import app.ui.provider.HorizontalListProvider
import app.core.ui.atoms.tracking.TrackingProvider
import app.snippet.actions.openClickAction
import app.snippet.actions.openClickActionWithCallback
import app.snippet.actions.toOrderPromo

import java.lang.ref.WeakReference

/**
 * Implements SnippetInteractionProvider2 so that snippet views can report taps, impressions and
 * state changes without knowing about the screen. The activity may be null at construction; every
 * activity-dependent path tolerates that.
 */
class CrystalSnippetInteractionProviderImpl(
    activity: FragmentActivity?,
    val viewModel: CrystalFragmentContract,
    interactionSource: String
) : SnippetInteractionProvider2 {

    /**
     * Holding the activity only through a WeakReference means this provider does not keep it
     * reachable, so the activity can be collected once the screen goes away.
     */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)
    /**
     * Reads the reference again on each access. It returns null once the activity has been
     * collected, so callers must check the result every time rather than cache it.
     */
    val activity: FragmentActivity? get() = activityRef.get()

    //region :snippet callbacks
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        openClickAction(data.clickAction)
    }

    /**
     * The view model decides first. Only if shouldHandleAction returns false is the action opened
     * here.
     */
    override fun resolveActionItem(data: ActionItemData?, clickedView: UniversalRvData?, type: RVType?) {
        if (viewModel.shouldHandleAction(data, clickedView)) return
        // This method passes itself as the callback, so any follow-up action produced while
        // opening this one also goes through the same shouldHandleAction check before it opens.
        openClickActionWithCallback(data, activity) { actionItemData, rvData, rvType ->
            resolveActionItem(actionItemData, rvData, rvType)
        }
    }

    override fun selectActiveOrder(order: ActiveOrder) {
        viewModel.selectActiveOrder(order)
    }

    override fun clearCart() {
        viewModel.clearCart()
    }

    /**
     * Forwards the values unchanged; the view model owns validation and submission of the rating.
     */
    override fun submitRating(rating: Int, feedback: String?, selectedTagIdList: List<Int>, basePromptId: String?) {
        viewModel.submitRating(rating, feedback, selectedTagIdList, basePromptId)
    }

    override fun onActionTapped(data: ActionItemData?) {
        openClickAction(data)
    }

    override fun onActionWithDataClicked(data: ActionItemData?, clickedView: UniversalRvData?) {
        openClickAction(data, clickedView)
    }

    override fun onTagSelectionChanged(rating: Int, comment: String?, selectedTagIdList: List<Int>) {
    }

    /**
     * Opens the deeplink only while the activity is still referenced. Unlike withActivity, this
     * path does not check isFinishing or isDestroyed.
     */
    override fun fireDeeplink(it: String?) {
        val noInternetActivity = activity
        if (noInternetActivity != null) {
            ActivityUtils.openDeeplink(noInternetActivity, it, null)
        }
    }

    /**
     * Passing the snippet data along with the button's action lets openClickAction know which
     * snippet raised it. If middleButton or its clickAction is null, null is passed as the action.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        openClickAction(data.middleButton?.clickAction, data)
    }

    override fun onLeftButtonClicked(data: CrystalSnippetDataType2) {
        openClickAction(data.leftButton?.clickAction, data)
    }

    /**
     * Delegates the countdown to the view model, so the timer value comes from the screen's shared
     * state rather than from the snippet.
     */
    override fun getRemainingTime(data: CrystalGoldPlanTimer): Long {
        return viewModel.getRemainingTime(data)
    }

    override fun onRvActionClicked(data: ActionItemData?, clickedView: UniversalRvData?) {
        openClickAction(data, clickedView)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        openClickAction(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        openClickAction(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        openClickAction(data)
    }

    /**
     * Uses the bottom button's action, not the snippet's own clickAction. Compare
     * onCrystalSnippet1Clicked below.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        openClickAction(data.bottomButton?.clickAction, data)
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, data: ZCarouselGalleryRvData?) {
        openClickAction(clickAction, data)
    }

    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, carouselVideoData: UniversalRvData?) {
        openClickAction(clickAction, carouselVideoData)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselItem) {
        // Picks the cast target from the string in shouldAlwaysApplyTip. Each cast uses as?, so a
        // mismatched payload gives a null action instead of a crash. Any other string value does
        // nothing.
        when (item.shouldAlwaysApplyTip) {
            "type_19" -> openClickAction((item.applyDiscountOffers as? ImageTextSnippetDataType19)?.clickAction)
            "type_37" -> openClickAction((item.applyDiscountOffers as? ImageTextSnippetDataType37)?.clickAction, item.applyDiscountOffers as? ImageTextSnippetDataType37)
            "type_48" -> openClickAction((item.applyDiscountOffers as? ImageTextSnippetDataType48)?.clickAction, item.applyDiscountOffers as? ImageTextSnippetDataType48)
        }
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        withActivity {
            // If data or its code is null, the Kotlin Any?.toString() extension turns the null
            // text into the string "null", and that string is what gets copied.
            ActivityUtils.copyToClipboard(it, data?.code?.text.toString(), it.getString(R.string.copied_to_clipboard))
        }
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        openClickAction(data.clickAction)
    }

    override fun onCrystalSnippet1RatingViewClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?, position: Int) {
        openClickAction(clickAction)
    }

    override fun onErrorButtonClicked(clickData: ButtonData) {
        openClickAction(clickData.clickAction)
    }

    /**
     * Uses withActivity, so nothing starts if the activity is gone, finishing or destroyed.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        withActivity {
            // Null when fullScreenVideoConfig is missing, which makes the orientation test below
            // false.
            val orientation = data.fullScreenVideoConfig?.orientation
            // The last argument is 1 only when both orientation and forceFullScreen equal 1. For
            // example, orientation 1 with forceFullScreen 0 gives 0, and a missing config also
            // gives 0.
            FullScreenVideoPlayer0Activity.start(
                it,
                data,
                playbackInfo,
                2,
                0,
                if ((orientation == 1) && (data.fullScreenVideoConfig?.forceFullScreen == 1)) 1 else 0
            )
        }
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        openClickAction(data?.clickAction)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, currentView: View?) {
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        withActivity {
            // The promo dialog is shown only when the snippet converts to a promo through
            // toOrderPromo. A null conversion shows nothing. The dialog is added to the activity's
            // supportFragmentManager under the tag "PromoDetailsFragment".
            data?.toOrderPromo()?.let { promo ->
                PromoDetailsFragment.newInstance(PromoDetailsFragment.InitModel(promo))
                    .show(it.supportFragmentManager, "PromoDetailsFragment")
            }
        }
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        openClickAction(data.clickAction, data)
    }

    /**
     * Closing this snippet does not open an action; the snippet is handed to the view model
     * through addImageTextSnippet instead.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        viewModel.addImageTextSnippet(data)
    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean?) -> Unit) {}

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        openClickAction(data.clickAction, data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        // Click tracking runs before the action opens, and it runs even when data is null, so the
        // trackers receive null lists in that case.
        VideoV14EventsTracker.trackClick(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTapClick(data?.cleverTapTrackingDataList)
        openClickAction(data?.clickAction)
    }

    /**
     * Impression callbacks only record tracking; they never open an action.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackClick(data?.trackingDataList)
        VideoV14EventsTracker.trackCleverTapClick(data?.cleverTapTrackingDataList)
        openClickAction(data?.clickAction)
    }

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?) {
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        openClickAction(data?.clickAction)
    }

    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?) {
        VideoV14EventsTracker.trackImpression(data?.trackingDataList)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        openClickAction(data?.clickAction)
    }

    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        openClickAction(data?.clickAction)
    }

    override fun onSnippet37BottomButtonClicked(item: ImageTextSnippetDataType37) {

    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        // The action comes from the snippet's button, not from a clickAction on the snippet
        // itself.
        val actionItemData = (data as? ImageTextSnippetDataType31)?.buttonData?.clickAction
        openClickAction(actionItemData)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        val actionItemData = data?.clickAction
        openClickAction(actionItemData)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        openClickAction(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        openClickAction(data?.clickAction)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        openClickAction(data?.clickAction, data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        openClickAction(data.leftImage?.clickAction, data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, locationData: ActionItemData?) {
        // Only the restaurant card's own clickAction is opened. The clickAction and locationData
        // parameters are not read.
        openClickAction(data?.clickAction, data)
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?) {
        // The action payload is safe-cast. A payload that is not an OpenTipCartAction reaches
        // openTipCart as null.
        viewModel.openTipCart(data?.actionData as? OpenTipCartAction)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        openClickAction(data.rightButton?.clickAction, data)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        withActivity {
            // Prefers shareText. Only when it is null does the code text fall back through
            // toString(), so a missing code also yields the string "null".
            OrderUtils.shareTextOrImage(it, data?.shareText ?: data?.code?.text.toString(), null, null)
        }
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        val clickData = data.clickAction
        openClickAction(clickData)
    }

    /**
     * Tracks the click first, then opens the action. The tracking block is skipped when data is
     * null, but openClickAction is still called, with null.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        data?.let {
            // Missing title, subtitle or URL are sent to CartAnalytics as empty strings, so
            // tracking always gets three non-null values. The URL is read only when the action
            // payload is a DeeplinkActionData.
            val titleData = it.titleData?.text ?: ""
            val subtitle = it.subtitleData1?.text ?: ""
            val url = (it.clickAction?.actionData as? DeeplinkActionData)?.url ?: ""
            CartAnalytics.trackSnippetClick(titleData, subtitle, url)
        }
        openClickAction(data?.clickAction)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        openClickAction(data?.clickAction)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        // Records the dismissal in SessionPrefs only when the snippet has an id. A snippet without
        // an id is not recorded.
        data?.id?.let { SessionPrefs.addDismissedBanner(it) }
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        openClickAction(data?.bottomButton?.clickAction)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        openClickAction(data?.clickAction)
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData?, item: ImageTextSnippetDataType37) {
        openClickAction(clickAction)
    }

    override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, item: ImageTextSnippetDataType37?) {
        openClickAction(clickAction, item)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        openClickAction(actionItemData)
    }

    override fun onTimelineContainerButtonClicked(clickData: ButtonData?) {
    }

    override fun onTimelineType1RightIconClicked(clickAction: ActionItemData?, data: TimelineDataType1?, currentState: Boolean, tag: String?) {
    }

    override fun onTipRiderButtonClicked(isTipSelected: Boolean?) {
        // The tip selection flag is passed straight to setRefreshing, so a tip tap triggers the
        // view model's refresh handling.
        viewModel.setRefreshing(isTipSelected)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, actionId: String) {
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        openClickAction(data?.clickAction, data)
    }

    /**
     * Opens a restaurant menu directly, without going through openClickAction. This happens only
     * when the action payload is a SingleServeCartDataModel and the activity is still referenced;
     * otherwise nothing happens.
     */
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        (data?.clickAction?.actionData as? SingleServeCartDataModel)?.let {
            activity?.let { act ->
                val bundle = Bundle()
                // The menu cart model travels in the bundle under "init_model", which is the key
                // the menu screen is given here.
                bundle.putParcelable("init_model", it.menuCartModel)
                // A null resId is replaced by 0 before the call.
                OrderSDK.openMenu(it.resId ?: 0, act, bundle, null, "")
            }
        }
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) {
        openClickAction(clickAction)

    }

    override fun onVideoCompleted(videoId: String?, errorMsg: String?) {
    }

    override fun onVideoShowcaseButtonClicked(clickAction: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        openClickAction(clickAction)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(buttonAction: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        data?.bottomContainer?.button?.let {
            // Sends a "tap" event for the bottom container button, but only when data includes
            // that button. The action opened below is the buttonAction parameter, even if no
            // button was tracked.
            AnalyticsTracker.instance.trackButton(it, "tap")
        }
        openClickAction(buttonAction)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(clickAction: ActionItemData, typeId: String, layoutTypeId: String?) {
        openClickAction(clickAction)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(selectedTypeId: String, layoutTypeId: String?) {
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) {
        openClickAction(clickAction)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(clickAction: ActionItemData, typeId: String, layoutTypeId: String?) {
        openClickAction(clickAction)
    }

    override fun onZViewPagerSnippetType2ItemSelected(selectedTypeId: String, layoutTypeId: String?) {
    }

    override fun onLeftImageTapped(data: CrystalSnippetDataType2) {
        openClickAction(data.leftImage?.clickAction, data)
    }

    override fun onRightButtonTapped(data: CrystalSnippetDataType2) {
        openClickAction(data.rightButton?.clickAction, data)
    }

    override fun submitDishRating(item: DishRatingSnippetData) {
        viewModel.submitDishRating(item)
    }

    override fun onSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        openClickAction(data?.clickAction)
    }

    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, data: ZCarouselGalleryRvData?, trackingDataProvider: TrackingProvider?) {

    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }

    override fun onCarouselTouch() {
    }

    /**
     * Stores the note through the view model; a null note is forwarded as is.
     */
    override fun setDeliveryNote(data: String?) {
        viewModel.setDeliveryNote(data)
    }

    override fun onType6ActionClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) {
        openClickAction(clickAction, data)
    }

    /**
     * Opens the title's button action, and passes the title row so the action knows its source.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        openClickAction(item.buttonData?.clickAction, item)
    }

    /**
     * Passes the last playback position to the tracker, so the click event records where the video
     * was when it was tapped.
     */
    override fun trackVideoShowcaseClicked(trackingData: MutableList<TrackingData>?, lastPlaybackPosition: Long) {
        VideoV14EventsTracker.trackVideoShowcaseClick(trackingData, lastPlaybackPosition)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, isDeleted: Boolean?) {
    }

    /**
     * Gold snippet state is owned by the view model; this only forwards the snippet type key and
     * the new state, which may be null.
     */
    override fun updateGoldSnippet(type: String, state: GoldSnippetType1State?) {
        viewModel.updateGoldSnippet(type, state)
    }

    /**
     * Always reports true, whatever the playback state.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onDeliveryInstructionAction(item: CartDeliveryInstructionData, action: ActionItemData?) {
        openClickAction(action, item)
    }

    override fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData) {
        openClickAction(data.clickAction, data)
    }

    override fun onSnippetType4Clicked(data: CrystalSnippetDataType4) {
        openClickAction(data.clickAction, data)
    }

    /**
     * Polling state is read from the view model on every call rather than cached here.
     */
    override fun isPollingActive(): Boolean {
        return viewModel.isPollingActive()
    }
    //endregion

    // Runs the block only while the activity is still present and neither finishing nor destroyed.
    fun withActivity(block: (FragmentActivity) -> Unit) {
        // Returns early when the weak reference has been cleared.
        val currentActivity = activity ?: return
        // The non-short-circuit and evaluates both flags. The block runs only when the activity is
        // neither finishing nor destroyed, so UI work is not started on an activity that is
        // shutting down.
        if (!currentActivity.isFinishing and !currentActivity.isDestroyed) {
            block(currentActivity)
        }
    }
}
