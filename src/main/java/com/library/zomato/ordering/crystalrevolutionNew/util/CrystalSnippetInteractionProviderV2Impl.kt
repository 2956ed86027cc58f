/*
 * Turns each snippet callback of the tracking page into one of a few outcomes. Most callbacks take
 * an action from the tapped part of a snippet (the card, a button, an image, a carousel page) and
 * pass it, along with the snippet, to openAction. handleClickAction and the invoice callback write
 * the same two-step route out in full. Share and copy work directly on the activity, while
 * dismiss, close and error callbacks reload the page through the view model. The only state held
 * is the weakly held activity and rvType, which goes out with routed actions unless
 * handleClickAction's caller supplies its own.
 */
package com.library.zomato.ordering.crystalrevolutionNew.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import app.crystal.snippets.support.CrystalSnippetInteractionProvider
import app.navigation.ActionHandlers
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrystalFragmentV2VMImpl
import platform.extensions.handleClickAction
import android.view.View
import app.core.ui.atoms.tracking.TrackingProvider
import app.crystal.snippets.support.InvoiceDownloadListener
import app.ui.kit.core.action.api.ActionClickEvent
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import ui.snippet.carousel.CarouselItem
import java.lang.ref.WeakReference

/**
 * Routes the snippet callbacks of the crystal (order tracking) page. A tap with a click action
 * goes first to the page's view model ([CrystalFragmentV2VMImpl.handleActionClick]), which hands
 * it to the page; the page opens it through [performAction]. Rating, selection, instruction,
 * invoice and reload callbacks go to the view model. [interactionSource] names the screen the
 * callbacks come from.
 */
class CrystalSnippetInteractionProviderV2Impl(
    activity: FragmentActivity?,
    val viewModel: CrystalFragmentV2VMImpl,
    val interactionSource: String
) : CrystalSnippetInteractionProvider {

    /** Held weakly so the provider does not keep a finished activity alive. */
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * Null once the activity has been collected; each method that uses it returns early in that
     * case.
     */
    val activity: FragmentActivity?
        get() = activityRef.get()

    /** The list type the provider's renderers sit in, when known. */
    var rvType: RVType? = null

    /** Opens [action] (with the snippet [data] it came from) through the view model. */
    fun openAction(action: ActionItemData?, data: Any? = null) {
        // Snippets whose tapped part has no click action do nothing when tapped.
        if (action == null) return
        // Data that is not UniversalRvData reaches the view model as null. A true result means the
        // view model took the action; false runs it here.
        if (!viewModel.handleActionClick(action, data as? UniversalRvData, rvType)) performAction(action)
    }

    /**
     * Runs [actionItemData] from the live activity through the app's navigator; without a live
     * activity or navigator nothing runs.
     */
    override fun performAction(actionItemData: ActionItemData) {
        // Each navigation from this provider runs from this activity; once it is gone, the action
        // is dropped.
        val currentActivity = activity ?: return
        // Skips starting navigation from an activity that is closing or already destroyed.
        if (currentActivity.isFinishing || currentActivity.isDestroyed) return
        // With no navigator registered, the safe call does nothing.
        ActionHandlers.activityNavigator?.handleClickAction(currentActivity, actionItemData)
    }

    /**
     * The type-1 callbacks each take the action of the part tapped (whole card, left image, rating
     * view, right or bottom button) and always send the whole card as data.
     */
    override fun onCrystalSnippet1Clicked(snippetData: CrystalSnippetDataType1?) {
        openAction(snippetData?.clickAction, snippetData)
    }
    override fun onLeftImageClicked(snippetData: CrystalSnippetDataType1?) {
        openAction(snippetData?.leftImage?.clickAction, snippetData)
    }
    /**
     * The rating view supplies its own action; the card goes along so the view model knows where
     * it came from.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, snippetData: CrystalSnippetDataType1?, position: Int) {
        openAction(actionItemData, snippetData)
    }
    override fun onRightButtonClicked(snippetData: CrystalSnippetDataType1?) {
        openAction(snippetData?.rightButton?.clickAction, snippetData)
    }
    override fun onBottomButtonClicked(snippetData: CrystalSnippetDataType1?) {
        openAction(snippetData?.bottomButton?.clickAction, snippetData)
    }
    /**
     * A bare action with no snippet reaches the view model with null data.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData) {
        openAction(actionItemData, null)
    }
    override fun onLeftImageClicked(data: CrystalSnippetDataType2?) {
        openAction(data?.leftImage?.clickAction, data)
    }
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
        openAction(data?.middleButton?.clickAction, data)
    }
    override fun onSnippetTapped(data: CrystalSnippetDataType2?) {
        openAction(data?.clickAction, data)
    }
    override fun onSnippetStateChanged(data: CrystalSnippetDataType2?, listener: InvoiceDownloadListener) {
        // The right button downloads the invoice: the helper keeps the action and the listener
        // that shows the button's loader while the call runs.
        val action = data?.rightButton?.clickAction ?: return
        // Both fields are stored on the sub-page handler before the action is routed below, so
        // they are in place when the action runs.
        viewModel.getSubPageHandler().downloadInvoiceActionItemData = action
        viewModel.getSubPageHandler().apiCallActionListener = listener
        // The same route as openAction, written out because the action is already known to be
        // non-null here.
        if (!viewModel.handleActionClick(action, data, rvType)) performAction(action)
    }
    /**
     * Passed through to the view model unchanged.
     */
    override fun onItemsSelected(id: Int, key: String, selection: List<Int>) {
        viewModel.onItemsSelected(id, key, selection)
    }
    /**
     * Type 4 opens its button's action, not one on the card itself.
     */
    override fun onSnippetClicked(data: CrystalSnippetDataType4) {
        openAction(data.button?.clickAction, data)
    }
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType12) {
        openAction(snippetData.clickAction, snippetData)
    }
    /**
     * The image-text callbacks from here on mostly follow one pattern: the snippet's own
     * clickAction, with the snippet as data; a null snippet or action ends at openAction's early
     * return.
     */
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextSnippetType11Click(type11: ImageTextSnippetDataType11?) {
        openAction(type11?.clickAction, type11)
    }
    override fun onImageTextType17Click(type17: ImageTextSnippetDataType17?) {
        openAction(type17?.clickAction, type17)
    }
    override fun onImageTextType19Click(data: ImageTextSnippetDataType19?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType23Click(type23: ImageTextSnippetDataType23?) {
        openAction(type23?.clickAction, type23)
    }
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        openAction(data?.clickAction, data)
    }
    override fun onSnippetDismissed(type24: ImageTextSnippetDataType24?) {
        // Dismissed banners are not shown again on this page: the page reloads without it.
        if (type24 != null) viewModel.refreshOrderStatus()
    }
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        openAction(data?.clickAction, data)
    }
    /**
     * If there is no button action, it falls back to the snippet's actionitemData.
     */
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        // Type 31 opens its button's action.
        openAction(data?.buttonData?.clickAction ?: data?.actionitemData, data)
    }
    override fun onType38ItemClicked(snippet: ImageTextSnippetDataType38?) {
        openAction(snippet?.clickAction, snippet)
    }
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        openAction(data?.clickAction, data)
    }
    /**
     * A title row opens the action of its button, with the row as data.
     */
    override fun titleButtonClicked(titleRvData: TitleRvData) {
        openAction(titleRvData.buttonData?.clickAction, titleRvData)
    }
    /**
     * Both type-37 taps route the action the view supplies, with the same snippet as data.
     */
    override fun onSnippetType37Clicked(action: ActionItemData?, data: ImageTextSnippetDataType37) {
        openAction(action, data)
    }
    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37) {
        openAction(action, data)
    }
    override fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callback: (Boolean) -> Unit) {
        // The toggle keeps the state it was switched to.
        callback(true)
    }
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        openAction(data.clickAction, data)
    }
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        openAction(data.clickAction, data)
    }
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        // Closed snippets are not shown again on this page: the page reloads without it.
        viewModel.refreshOrderStatus()
    }
    /**
     * A null or empty deeplink is dropped; any other one is handed to the view model's
     * openExternalUrl.
     */
    override fun fireDeeplink(deeplink: String?) {
        if (deeplink.isNullOrEmpty()) return
        viewModel.openExternalUrl(deeplink, null)
    }
    /**
     * A toggle with no id is passed on with an empty id.
     */
    override fun onSwitchClicked(switchView: View, data: ActionSnippetType4Data?) {
        // The view has already flipped the toggle; the page hears it as a toggle change.
        data?.toggleData?.let { onToggleInteracted(it, it.id ?: "") }
    }
    override fun onTextSelected(text: String) {
        // A picked text is a delivery instruction for the order.
        viewModel.updateInstructions(text, null)
    }
    override fun onImageTextType22Click(clickData: ImageTextSnippetDataType22?) {
        openAction(clickData?.clickAction, clickData)
    }
    override fun onImageTextType22Impression(impressionData: ImageTextSnippetDataType22?) {
        // Impressions are tracked by the list's own tracker.
    }
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?) {
        openAction(snippetData?.clickAction, snippetData)
    }
    /**
     * The actionItem argument is the action that opens; the restaurant card goes along as data.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?, clickEvent: ActionItemData?) {
        openAction(actionItem, data)
    }
    /**
     * The two action-item callbacks carry no snippet, so the view model gets null data.
     */
    override fun onActionItem1Clicked(actionItem1: ActionItemData) {
        openAction(actionItem1, null)
    }
    override fun onActionItem2Clicked(actionItem2: ActionItemData) {
        openAction(actionItem2, null)
    }
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        openAction(data?.clickAction, data)
    }
    override fun onToggleInteracted(zToggleInteractionData: ToggleButtonData, id: String) {
        // Toggles change only the snippet's own state.
    }
    /**
     * The page opens its clickAction only when its data is a ClickActionHolder; otherwise the
     * action is null and nothing runs.
     */
    override fun onCarouselGalleryItemClicked(carouselItem: CarouselItem?) {
        val page = carouselItem?.data
        openAction((page as? ClickActionHolder)?.clickAction, page)
    }
    /**
     * The carousel tag, close icon and action button all route their own action, with the gallery
     * data as context.
     */
    override fun onCarouselBottomRightTagClicked(clickAction: ActionItemData?, stories: ZCarouselGalleryRvData?, tag: TrackingProvider?) {
        openAction(clickAction, stories)
    }
    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, stories: ZCarouselGalleryRvData?) {
        openAction(clickAction, stories)
    }
    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, universalRvData: UniversalRvData?) {
        openAction(clickAction, universalRvData)
    }
    /**
     * Passed straight to the view model.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, shouldAutoScroll: Boolean?) {
        viewModel.updateCarousalGalleryCurrentItemId(itemId, shouldAutoScroll)
    }
    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        openAction(item?.clickAction, item)
    }
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18) {
        // Impressions are tracked by the list's own tracker.
    }
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        openAction(data.clickAction, data)
    }
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, state: PlaybackInfo) {
        // Videos play inline on this page; full screen is not offered here.
    }
    override fun videoPlaybackEnded(): Boolean {
        // The page keeps no playback state, so a finished video is always reported as handled.
        return true
    }
    override fun onBGActionButtonClicked(data: ActionItemData?) {
        openAction(data, null)
    }
    /**
     * The action comes from the view; the snippet goes along as data.
     */
    override fun onType36ItemClicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType36?, isAddRating: Boolean) {
        openAction(actionItemData, snippetData)
    }
    /**
     * Increment, failed increment, decrement and description expansion all open the same
     * clickAction of the snippet.
     */
    override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?) {
        openAction(snippetData?.clickAction, snippetData)
    }
    override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?) {
        openAction(snippetData?.clickAction, snippetData)
    }
    override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?) {
        openAction(snippetData?.clickAction, snippetData)
    }
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36?) {
        openAction(snippetData?.clickAction, snippetData)
    }
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?) {
        openAction(data?.clickAction, data)
    }
    /**
     * An instruction row opens its own action; the row is the data.
     */
    override fun onInstructionSelected(item: CartDeliveryInstructionData) {
        openAction(item.clickAction, item)
    }
    override fun onInstructionActionClicked(item: CartDeliveryInstructionData, actionItemData: ActionItemData?) {
        openAction(actionItemData, item)
    }
    /**
     * This callback supplies only the action, so it routes with no data.
     */
    override fun onImageTextType43Click(actionData: ActionItemData?) {
        openAction(actionData, null)
    }
    override fun onSnippetClicked(snippet: CrystalSnippetDataType6) {
        openAction(snippet.clickAction, snippet)
    }
    override fun onSnippetActionClicked(action: ActionItemData, snippet: CrystalSnippetDataType6) {
        openAction(action, snippet)
    }
    /**
     * The icon's action is routed with the first timeline item as data.
     */
    override fun onTimelineType1RightIconClicked(data: ActionItemData?, firstItem: TimelineDataType1?, isLeftIcon: Boolean, rightIconClickableId: String?) {
        openAction(data, firstItem)
    }
    /**
     * The container button brings no snippet, so it routes with the default null data.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        openAction(data?.clickAction)
    }
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35) {
        openAction(data.clickAction, data)
    }
    override fun onSnippetType32BottomButtonClicked(clickedItem: ImageTextSnippetDataType32?) {
        openAction(clickedItem?.bottomButton?.clickAction, clickedItem)
    }
    override fun onSnippetType32Clicked(clickedItem: ImageTextSnippetDataType32?) {
        openAction(clickedItem?.clickAction, clickedItem)
    }
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44) {
        openAction(data.clickAction, data)
    }
    /**
     * The timer's button action is routed with the current timer snippet as data.
     */
    override fun onButtonClicked(action: ActionItemData?, currentTimerSnippetData: TimerSnippetDataType2?) {
        openAction(action, currentTimerSnippetData)
    }
    /**
     * An action tied to the timer's end runs with no tap from the user and no snippet data.
     */
    override fun onTimerFinish(action: ActionItemData?) {
        openAction(action)
    }
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType13Click(data: ImageTextSnippetDataType13?) {
        openAction(data?.clickAction, data)
    }
    /**
     * Data of any type opens only if it is a ClickActionHolder.
     */
    override fun onType14ItemClicked(data: Any?) {
        openAction((data as? ClickActionHolder)?.clickAction, data)
    }
    override fun onImageTextType20Click(data: ImageTextSnippetDataType20?) {
        // Type 20 carries no click action; its media plays in the snippet itself.
    }
    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?) {
        openAction(item?.clickAction, item)
    }
    override fun onImageTextType40Click(data: ImageTextSnippetDataType40?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        openAction(data?.clickAction, data)
    }
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        openAction(data?.clickAction, data)
    }
    /**
     * The snippet's shareText is preferred, then the code's text; with neither, nothing is shared.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        val text = data?.shareText ?: data?.code?.text?.toString() ?: return
        // Sharing needs a live activity to start the chooser from.
        val currentActivity = activity ?: return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser opens with a null title.
        currentActivity.startActivity(Intent.createChooser(intent, null))
    }
    /**
     * Only the code's text is copied (never shareText); without a code, or without the clipboard
     * service, nothing happens.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        val code = data?.code?.text ?: return
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The clip is labelled "code".
        clipboard.setPrimaryClip(ClipData.newPlainText("code", code))
    }
    override fun onActionClicked(data: ErrorType1Data, view: View) {
        // The error snippet's button reloads the page.
        viewModel.fetchCrystalData(true)
    }
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        openAction(data?.bottomButton?.clickAction, data)
    }
    /**
     * Type 26 follows the same pattern, with its clickAction and the snippet as data.
     */
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        openAction(data?.clickAction, data)
    }
    /**
     * V2 type 16 keeps its action under actionItemData rather than clickAction.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        openAction(data?.actionItemData, data)
    }
    override fun handleClickAction(actionItemData: ActionItemData?, parentZData: UniversalRvData?, rvType: RVType?, actionClickListener: ActionClickEvent?) {
        // The view model gets the action first (it hands it to the page, which opens it through
        // performAction); the listener is not used on this page.
        val action = actionItemData ?: return
        // Without an rvType from the caller, the provider's own rvType is used; a true result
        // means the view model handled it.
        if (viewModel.handleActionClick(action, parentZData, rvType ?: this.rvType)) return
        // Any action the view model declines runs directly, under the same activity checks.
        performAction(action)
    }
}
