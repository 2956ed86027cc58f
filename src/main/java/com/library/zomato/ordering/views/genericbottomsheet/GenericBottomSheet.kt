/*
 * Shows a bottom-sheet dialog that renders a list of snippets described by GenericBottomSheetData
 * and turns taps on those snippets into actions, API calls, analytics events and callbacks to the
 * host. newInstance stores the data under "init_model", and onActivityCreated reads it, builds a
 * SnippetInteractionProvider, hands both to the view model factory, sets up the RecyclerView, then
 * observes the view model's LiveData before calling loadBottomSheetContent. Form input from
 * snippets collects in formFields, keyed by normalized id. Vote toggles either call the API at
 * once or store the vote, start login and replay it in userHasLoggedIn. On dismiss, the sheet
 * data, the tracking flag and the count of selected toggles go back to the host.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.VoipResponse
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import com.library.zomato.ordering.utils.handleShareDeeplink
import com.library.zomato.ordering.lorneVo.LorneVoHelper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.snippets.SnippetResponseData

import app.actions.api.ActivityResultListener
import app.actions.api.AnalyticsHelper
import app.actions.api.ApiCallActionHandler
import app.actions.types.MapTypeToken
import app.actions.api.OrderUtils
import app.alert.ui.StringUtils
import app.auth.social.ListUtils
import app.cart.billitem.CartDeliveryInstructionsCallback
import app.cart.rv.items.AudioPlayerVrInteraction
import app.quaretix.GoldPlanCallback
import app.home.bookmark.SnippetRendererFactory
import app.http.GsonHelper
import app.location.LocationCacheManager
import app.menu.analytics.MenuAnalyticsTracker
import app.navigation.ActionHandlers
import app.recycler.decor.RectColorDecoration
import app.resources3.ResourceUtils
import app.snippet.imagetext.ImageTextInteraction
import app.tracking.analytics.AnalyticsTracker
import app.ui.action.ActionClickEvent
import app.ui.imagetext.snippets.V2ImageTextType48Delegate
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick
import app.ui.tracking.events.trackImpression
import app.ui.utils.extensions.trackOnEvent
import app.ui.rv.SpacingDecoration
import f.b.a.b.a.a.r.bind.ListItemGroup.RecommendedRailPayload
import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View.InteractionListener as ImageTextSnippetType37Interaction
import f.a.a.a.genericsheet.DismissClickListener
import f.a.a.a.genericsheet.ResizeSheetRunnable
import f.a.a.a.genericsheet.SheetActionHandler
import f.a.a.a.genericsheet.SheetBottomTextObserver
import f.a.a.a.genericsheet.SheetCallback
import f.a.a.a.genericsheet.SheetColorProvider
import f.a.a.a.genericsheet.SheetDineObserver
import f.a.a.a.genericsheet.SheetItemProvider
import f.a.a.a.genericsheet.SheetListObserver
import f.a.a.a.genericsheet.SheetOverlayObserver
import f.a.a.a.genericsheet.SheetSmoothScroller
import f.a.a.a.genericsheet.SheetSpacingProvider
import f.a.a.a.genericsheet.SnippetApiCallback
import unnamed.BottomButtonObserver
import userlogin.events.SearchActionListener
import userlogin.events.UserLoggedInManager
import app.utils.ActivityUtils

import kotlinx.android.synthetic.main.layout_generic_bottomsheet.*

import org.json.JSONObject

/**
 * Also acts as the interaction listener for type-37 snippets, delivery-instruction rows and login
 * events, so those callbacks land directly on the fragment rather than on the view model.
 */
class GenericBottomSheet : BaseBottomSheetProviderFragment(),
        ImageTextSnippetType37Interaction,
        SearchActionListener, ImageTextInteraction,
        CartDeliveryInstructionsCallback {

    /**
     * Filled in onActivityCreated from saved state or arguments, and passed back to sheetCallback
     * in onDismiss.
     */
    @JvmField var sheetData: GenericBottomSheetData? = null
    /**
     * Stays null until onActivityCreated has a view model, so every handler reaches it with a safe
     * call.
     */
    var adapter: UniversalAdapter? = null
    @JvmField var viewModel: GenericBottomSheetVM? = null
    /**
     * Resolved in onAttach: the parent fragment if it implements SheetCallback, otherwise the
     * activity if it does.
     */
    var sheetCallback: SheetCallback? = null
    /**
     * Assigned in onActivityCreated before the layout manager is set; the layout manager's
     * smoothScrollToPosition override reads it, so a smooth scroll before that point would throw.
     */
    lateinit var smoothScroller: LinearSmoothScroller
    /**
     * Receives results for request code 401, which openDeliveryInstructions uses.
     */
    var activityResultListener: ActivityResultListener? = null
    /**
     * Set just before login starts for a vote, so userHasLoggedIn can tell that it must replay the
     * stored vote.
     */
    var loginCallbackType: LoginCallbackType? = null
    /**
     * Keys are normalized ids, so a later field with the same id replaces the earlier one.
     */
    var formFields: MutableMap<String, FormFieldData> = mutableMapOf()
    /**
     * Defaults to true, so dismissals that do not go through dismissSheet fire the dismiss event
     * in onDismiss.
     */
    var shouldTrackDismiss: Boolean = true

    val sheetHeightRatio: Double = 0.8
    val sheetScale: Float = 1f
    val sheetRadius: Float = 90f

    /**
     * The hosting context may implement this; onDismiss reports the selected toggle count to it,
     * and the list layout callback asks it whether the sheet height should stay fixed.
     */
    interface SheetHost {
        fun shouldFixSheetHeight(): Boolean

        fun onSelectedCountChanged(count: Int)
    }

    /**
     * Records whether onDismiss should send the dismiss event, then dismisses only while the
     * activity is still valid; with an invalid activity the flag still changes but nothing closes.
     */
    fun dismissSheet(trackDismissEvent: Boolean = false) {
        shouldTrackDismiss = trackDismissEvent
        if (!ActivityUtils.isActivityInvalid(activity)) {
            dismiss()
        }
    }

    /**
     * Entries with a null id are ignored. Checkboxes and text fields are always stored. A
     * checkable field is stored while it is selected and removed once it is deselected. A
     * non-checkable CheckableFormFieldData, or any other FormFieldData type, leaves the map
     * unchanged.
     */
    fun registerFormField(data: FormFieldData) {
        if (data.id == null) {
            return
        }
        when (data) {
            is CheckBoxModel -> {
                formFields[StringUtils.normalize(data.id)] = data
            }
            is TextFieldData -> {
                formFields[StringUtils.normalize(data.id)] = data
            }
            is CheckableFormFieldData -> {
                val key = StringUtils.normalize(data.id)
                if (data.checkable && data.isSelected) {
                    formFields[key] = data
                } else if (data.checkable) {
                    formFields.remove(key)
                }
            }
        }
    }

    /**
     * Adds the vote to the action's JSON post body and fires the API call. The body is parsed into
     * a map with Gson; a null body or a parse failure falls back to an empty map, and failures are
     * logged. For example, a body {"id":"a"} with vote "1" becomes {"id":"a","vote":"1"}. The new
     * body is written back into the action data, so a repeat call overwrites the same "vote" key.
     */
    fun handleVoteAction(actionItemData: ActionItemData?, vote: String?) {
        var data: MutableMap<String, Any?>
        val apiCallActionData = actionItemData?.actionData as? ApiCallActionData

        try {
            data = apiCallActionData
                ?.postBody
                ?.let { GsonHelper.getGson().fromJson<HashMap<String, Any?>>(it, MapTypeToken().type) }
                ?: mutableMapOf()
        } catch (e: java.lang.Exception) {
            ZCrashLogger.logException(e)
            data = mutableMapOf()
        }

        data["vote"] = vote
        apiCallActionData?.postBody = JSONObject(data).toString()
        ApiCallActionHandler.callApi(apiCallActionData)
    }

    /**
     * Used by userHasLoggedIn to replay the vote stored in the view model once login succeeds.
     */
    private val voteHandler: (ActionItemData?, String?) -> Unit = { data, vote -> handleVoteAction(data, vote) }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * Runs the action only while the fragment is attached and its activity is neither finishing
     * nor destroyed; the same guard recurs throughout this class.
     */
    override fun onActionClicked(data: ActionItemData?) {
        if (isAdded) {
            activity?.let {
                if (!it.isFinishing && !it.isDestroyed)
                    StringUtils.performAction(data, activity)
            }
        }
    }

    /**
     * Builds the whole sheet. Data lookup, the interaction provider, the view model, the header,
     * the list setup, the observers, content loading and the cross-button mode follow in that
     * order. The observers are registered before loadBottomSheetContent runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        if (activity != null) {
            // A saved-state copy wins over the fragment arguments; both are read under
            // "init_model".
            sheetData = (savedInstanceState?.getSerializable("init_model")
                ?: arguments?.getSerializable("init_model")) as? GenericBottomSheetData
            // A sheet needs either static items or an API url to load them from; with neither, it
            // closes itself without the dismiss event and logs the problem.
            if (sheetData?.items == null && sheetData?.apiData?.url == null) {
                dismissSheet(false)
                ZCrashLogger.logException(Throwable("Generic Bottomsheet opened with no data"))
                return
            }

            // Subclasses the shared provider so that taps inside the sheet can update form state,
            // the list and the host, not only run generic actions.
            val interactionProviderRv: SnippetInteractionProvider = object : SnippetInteractionProvider(requireActivity(),
                    "key_interaction_source_generic_bottomsheet") {
                override fun handleClickActionEvent(actionItemData: ActionItemData?, clickHandlerData: SnippetClickHandlerData?, checkableCollectionData: ActionClickEvent?) {
                    // API-call actions are run here with a SnippetApiCallback, so their responses
                    // can update the tapped snippet; every other action goes to the base provider.
                    if (actionItemData?.actionData is ApiCallActionData) {
                        // Follow-up actions from the API response are routed back through this
                        // same handleClickActionEvent, and snippet updates go to the view model.
                        val sheetActionHandler = object : SheetActionHandler() {
                            override fun handleAction(actionItemData: ActionItemData?) {
                                handleClickActionEvent(actionItemData, null, null)
                            }

                            override fun handleSnippetUpdate(ud: UniversalRvData?, srd: SnippetResponseData?) {
                                viewModel?.updateUiSnippet(ud, srd)
                            }
                        }
                        val apiData = actionItemData?.actionData as? ApiCallActionData
                        apiData?.let { data ->
                            ApiCallActionHandler.callApi(data,
                                    SnippetApiCallback(sheetActionHandler, clickHandlerData?.snippetData, clickHandlerData, data))
                        }
                    } else {
                        super.handleClickActionEvent(actionItemData, clickHandlerData, checkableCollectionData)
                    }
                }

                override fun handleFormField(data: FormFieldData) {
                    registerFormField(data)
                }

                override fun onAccordionSnippetType1ExpandClicked(snippet: AccordionSnippetDataType1) {
                    // Flips the expanded flag: false becomes true and true becomes false. A null
                    // flag compares unequal to false, so it becomes false.
                    snippet.isExpanded = snippet.isExpanded == false
                    adapter?.let { rv ->
                        ListUtils.updateAdapterItems(rv, AccordionType1ExpandPayload(snippet.isExpanded)) { rvData, _ ->
                            return@updateAdapterItems rvData == snippet
                        }
                    }
                    // Waits for item animations to finish, then scrolls only when the snippet is
                    // now expanded. The early return happens only when the adapter or its item
                    // list is null. The scroll goes through the custom layout manager and so uses
                    // SheetSmoothScroller.
                    recycler_view.runAfterAnimations {
                        if (snippet.isExpanded == true) {
                            val index = adapter?.items?.indexOf(snippet) ?: return@runAfterAnimations
                            recycler_view.smoothScrollToPosition(index)
                        }
                    }
                }

                // Handles three cases: "dismiss_page" and "api_call_on_tap", both matched ignoring
                // case, and any other action, which is performed generically.
                override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
                    actionItemData?.let {
                        if (it.actionType.equals("dismiss_page", true)) {
                            // With no nested data the sheet just closes. With nested
                            // ActionItemData of type "voip", its VoipResponse goes to
                            // sheetCallback first, and the sheet closes for every nested type.
                            // Action data of any other kind does nothing.
                            if (it.actionData == null) {
                                this@GenericBottomSheet.dismissSheet(false)
                            }
                            else if (it.actionData is ActionItemData) {
                                when ((it.actionData as ActionItemData).actionType) {
                                    "voip" -> {
                                        sheetCallback?.onVoipResponse(((it.actionData as ActionItemData).actionData as? VoipResponse))
                                    }
                                }

                                this@GenericBottomSheet.dismissSheet(false)

                            }
                        } else if (it.actionType.equals("api_call_on_tap", true)) {
                            // Shows the loading overlay without touching the list's visibility,
                            // calls the API, and then always shows the success overlay with the
                            // list allowed to reappear. The sheet closes only when the call
                            // reports success.
                            if (it.actionData is ApiCallActionData) {
                                this@GenericBottomSheet.viewModel
                                        ?.getOverlayContent(Resource.Status.LOADING)?.let {
                                    this@GenericBottomSheet.showOverlay(it, false)
                                }

                                (it.actionData as ApiCallActionData).let { apiCallActionData ->
                                    StringUtils.callApi(apiCallActionData, {
                                        success ->

                                        this@GenericBottomSheet.viewModel
                                                ?.getOverlayContent(Resource.Status.SUCCESS)?.let {
                                                    this@GenericBottomSheet.showOverlay(it, true)
                                                }

                                        if (success) {
                                            this@GenericBottomSheet.dismissSheet(false)
                                        }
                                    })
                                }
                            }
                        } else if (this@GenericBottomSheet.isAdded) {
                            this@GenericBottomSheet.activity?.let {
                                    activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    StringUtils.performAction(it, activity)
                                }
                            }
                        }
                    }
                }

                // Tracks the button click, then performs its click action through the provider
                // with the snippet attached as handler data.
                override fun onImageTextSnippetDataType32ActionButtonClicked(snippetDataType32: V2ImageTextSnippetDataType32) {
                    AnalyticsTracker.instance.trackClick(snippetDataType32.button)
                    StringUtils.performActionOnClick(this,
                            snippetDataType32.button?.clickAction, SnippetClickHandlerData(snippetData = snippetDataType32))
                }

                // Fires the offer-viewed event once per item, because isTracked is set right
                // after. Items without customTrackingData are never tracked. A missing restaurant
                // id or index is sent as 0.
                override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?) {
                    item?.let {
                        if (!it.isTracked && it.customTrackingData != null) {
                            MenuAnalyticsTracker.trackSuperOfferViewed(it.customTrackingData?.resId ?: 0,
                                    OrderUtils.getOrderTypeFromMode(it.customTrackingData?.orderType),
                                    it.customTrackingData?.voucherCode,
                                    it.customTrackingData?.index ?: 0)
                            it.isTracked = true
                            JsonHolder.helper?.getTracker()?.let { handler ->
                                handler.trackImpression(item)
                            }
                        }
                    }
                }

                // Sends the offer-copied event whenever tracking data exists. After that, exactly
                // one of the copy event or the generic click event is attempted before the base
                // handling runs.
                override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?) {
                    item?.customTrackingData?.let {
                        MenuAnalyticsTracker.trackSuperOfferCopied(it.resId ?: 0,
                                OrderUtils.getOrderTypeFromMode(item.customTrackingData?.orderType),
                                item.customTrackingData?.voucherCode)
                    }

                    // Copy actions are tracked separately and skip the generic click tracking
                    if ((item?.button?.clickAction?.actionData as? CopyToClipboardData)?.let {
                                // The copy branch runs only when this let chain yields non-null,
                                // which needs both clipboard data and a tracker. Otherwise control
                                // falls through to the click tracking below.
                                JsonHolder.helper?.getTracker()?.let { handler ->
                                    handler.trackOnEvent(item, "copy")
                                }
                            } != null) {
                        super.onImageTextType14V2RightActionClick(item)
                        return
                    }

                    JsonHolder.helper?.getTracker()?.let {
                        it.trackClick(item)
                    }

                    super.onImageTextType14V2RightActionClick(item)
                }

                // Only checkable snippets react. The tap flips selection and refreshes the row,
                // deselects another snippet stored under the same id, then registers this one.
                // Example: snippets A and B share id "x" and A is selected. Tapping B selects B,
                // finds A in formFields, deselects and refreshes A, and B then replaces A under
                // "x".
                override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) {
                    item?.takeIf { it.checkable }?.let {
                        it.isSelected = !it.isSelected
                        updateCheckableSnippet(item)

                        // Unselect the snippet previously registered under the same id
                        if (it.isSelected) {
                            val existingFormField = formFields[item.id]
                            if (existingFormField != null && existingFormField is ImageTextSnippetDataType5
                                    && existingFormField != item) {
                                (formFields[item.id] as? ImageTextSnippetDataType5)?.apply {
                                    isSelected = false
                                    updateCheckableSnippet(this)
                                }
                            }
                        }

                        if (it.id != null) {
                            registerFormField(item)
                        }
                    }
                }

                // Deeplink actions on the right button go to the share-deeplink handler; any other
                // action is performed with the usual attached-and-alive guard.
                override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) {
                    val actionItemData = item?.rightButton?.clickAction
                    when (actionItemData?.actionType) {
                        "deeplink" -> this@GenericBottomSheet.context?.let { handleShareDeeplink(it, actionItemData) }
                        else -> if (this@GenericBottomSheet.isAdded) {
                            this@GenericBottomSheet.activity?.let {
                                if (!it.isFinishing && !it.isDestroyed) {
                                    StringUtils.performAction(actionItemData, it)
                                }
                            }
                        }
                    }
                }

                // The click action comes from the state config entry for the widget's current
                // state. A pro-purchase result becomes a GoldPlanResult, with a missing plan id
                // sent as 0 and a missing cost as 0.0. Other actions run through the activity
                // navigator, and only when one is set.
                override fun onPlanWidgetSnippetType3Click(view: View, item: PlanWidgetSnippetDataType3?) {
                    val clickAction = item?.stateConfig?.get(item.state)?.clickAction
                    clickAction?.let {
                        if (it.actionData is ProOrderBuyProResult) {
                            val proResultData = (it.actionData as ProOrderBuyProResult)

                            val result = GoldPlanResult(proResultData.planId ?: 0, (proResultData.planCost ?: 0.0f).toDouble(),
                                    proResultData.popupId, proResultData.source)

                            // Pass the chosen plan to the hosting fragment or context
                            val callback = this@GenericBottomSheet.parentFragment ?: this@GenericBottomSheet.context
                            // The parent fragment is picked whenever one exists; if it does not
                            // implement GoldPlanCallback, nothing is called and the context is not
                            // tried.
                            if (callback is GoldPlanCallback?) {
                                callback?.onGoldPlanUpdated(0, result)
                            }

                        } else if (this@GenericBottomSheet.isAdded) {
                            this@GenericBottomSheet.activity?.let { activity ->
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    ActionHandlers.activityNavigator?.let { navigator ->
                                        StringUtils.performNavigationAction(navigator, activity, clickAction)
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onTextSnippetType10Clicked(actionItemData: ActionItemData?) {
                    // For a location change, the item's 1-based position among text type-10
                    // snippets is tracked, the location is cached with the generic-bottomsheet
                    // source, and the sheet closes. Example: the second such snippet reports "2";
                    // an item not found gives an index of -1 and reports "0". A missing location
                    // does nothing. Other actions go to the base provider.
                    if (actionItemData?.actionType == "change_app_location") {
                        (actionItemData.actionData as? ChangeAppLocationData)?.zomatoLocation?.let {
                            zomatoLocation ->
                            val itemPosition = adapter?.items?.filterIsInstance(TextSnippetType10Data::class.java)
                                    ?.indexOfFirst { data -> data.actionItemData == actionItemData } ?: 0
                            val locationTell = sheetData?.type.orEmpty()
                            AnalyticsHelper.trackLocationChange(locationTell, "1", zomatoLocation.addressId.toString(), (itemPosition + 1).toString())

                            LocationCacheManager.getInstance().setLocation(zomatoLocation, LocationSearchSource.GENERIC_BOTTOMSHEET_PROMPT.source)
                            dismissSheet(false)
                        }
                    } else {
                        super.onTextSnippetType10Clicked(actionItemData)
                    }
                }

                // Fires the offer-tapped event and a click event, then performs the subtitle tail
                // button's action if the fragment and activity are still usable.
                override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?) {
                    item?.customTrackingData?.let {
                        MenuAnalyticsTracker.trackSuperOfferTapped(it.resId ?: 0,
                                OrderUtils.getOrderTypeFromMode(item.customTrackingData?.orderType),
                                item.customTrackingData?.voucherCode,
                                item.customTrackingData?.index ?: 0)
                    }
                    JsonHolder.helper?.getTracker()?.let {
                        it.trackClick(item)
                    }
                    if (this@GenericBottomSheet.isAdded) {
                        this@GenericBottomSheet.activity?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                val actionItemData = item?.subtitleTailButton?.clickAction
                                StringUtils.performAction(actionItemData, activity)
                            }
                        }
                    }
                }
            }

            // The factory passes the sheet data and the interaction provider to the view model.
            // Because the view model is scoped to this fragment, the same instance comes back
            // while the fragment lives.
            viewModel = ViewModelProvider(this, GenericBottomSheetVMImpl
                    .GenericBottomSheetVMFactory(sheetData, interactionProviderRv)).get(GenericBottomSheetVMImpl::class.java)

            // The title falls back to the "details" string when the header has none; the subtitle
            // has no fallback text.
            title.setTextData(ZTextData.Companion.create(26, sheetData?.header?.title,
                    ResourceUtils.getString(R.string.details)))
            subtitle.setTextData(ZTextData.Companion.create(13, sheetData?.header?.subtitle,
                    defaultColor = R.color.sushi_grey_700))

            overlay_cross_button.setOnClickListener(DismissClickListener(this))
            viewModel?.let {
                // The renderers come from the view model plus two extra delegates: an audio-player
                // interaction with its own fragment-scoped view model, and the type-48 image-text
                // delegate.
                val rendererList = SnippetRendererFactory.buildSnippets(it, listOf(
                        AudioPlayerVrInteraction(this, ViewModelProvider(this).get(AudioPlayerViewModel::class.java), viewLifecycleOwner),
                        V2ImageTextType48Delegate(this)))
                adapter = UniversalAdapter(rendererList)
                // Must be set before the layout manager below, whose smoothScrollToPosition reads
                // it.
                smoothScroller = SheetSmoothScroller(this, recycler_view.context)
                val itemProvider = SheetItemProvider(this)
                // The grid takes its span layout from SheetItemProvider and sends every smooth
                // scroll through SheetSmoothScroller. Child views are recycled when the list
                // detaches.
                recycler_view.layoutManager = object : SpanLayoutConfigGridLayoutManager(context,
                        spanLayoutConfigProvider = itemProvider) {
                    override fun smoothScrollToPosition(
                        recyclerView: RecyclerView,
                        state: RecyclerView.State,
                        position: Int
                    ) {
                        smoothScroller.targetPosition = position
                        startSmoothScroll(smoothScroller)
                    }
                }.apply { recycleChildrenOnDetach = true }
                // Two spacing decorations, one from the sheet and one from the adapter's items,
                // are applied before the colored-rectangle decoration.
                recycler_view.addItemDecoration(SpacingDecoration(SheetSpacingProvider(this)))
                recycler_view.addItemDecoration(SpacingDecoration(GenericBottomSheetSpacingProvider(adapter = adapter)))
                recycler_view.addItemDecoration(RectColorDecoration(SheetColorProvider(this)))
                recycler_view.adapter = adapter

                // Every sheet type except the four listed gets a minimum list height of 30% of the
                // screen. A null type counts as an empty string, so it gets the minimum too.
                // Example: a 2000 px tall screen gives 600 px.
                val type = sheetData?.type ?: ""
                if (type != OFFER_INFO_TYPE
                        && type != CALL_MASKING_TYPE
                        && type != UNLOCK_PRO_PLUS_TYPE
                        && type != CUSTOMER_NUMBER_SHARING_TYPE) {
                    recycler_view.minimumHeight = MIN_SHEET_HEIGHT
                }

                // Dismissals through the cross button or dialog handling set up here go through
                // dismissSheet(true), so they send the dismiss event.
                StringUtils.setupDialogDismiss(dialog, dataContainer, crossButtonContainer, crossButton) {
                    if (isAdded) {
                        activity?.let {
                            if (!it.isFinishing && !it.isDestroyed)
                                dismissSheet(true)
                        }
                    }
                }
            }
            viewModel?.pageContent?.observe(viewLifecycleOwner, SheetListObserver(this))
            viewModel?.pageRvPayload?.observe(viewLifecycleOwner, SheetDineObserver(this))
            viewModel?.overlayLiveData?.observe(viewLifecycleOwner, SheetOverlayObserver(this))
            // One observer class serves both bottom buttons; the index 0 or 1 tells it which
            // button it drives.
            viewModel?.bottomButtonLD?.observe(viewLifecycleOwner, BottomButtonObserver(0, this))
            viewModel?.bottomButton2LD?.observe(viewLifecycleOwner, BottomButtonObserver(1, this))
            viewModel?.bottomTextLD?.observe(viewLifecycleOwner, SheetBottomTextObserver(this))
            viewModel?.loadBottomSheetContent()
            // In overlay-cross mode, the header row is hidden, the floating cross and separator
            // are shown, and the container padding is removed. Otherwise the header shows only
            // when a title exists. A null flag leaves the layout's default visibility.
            sheetData?.shouldShowOverlayCross?.let {
                if (it) {
                    root.visibility = View.GONE
                    overlay_cross_button.visibility = View.VISIBLE
                    nitro_seperator_seperator.visibility = View.VISIBLE
                    overlay_cross_button.text = ResourceUtils.getString(R.string.icon_font_cross)
                    container.setPadding(0, 0, 0, 0)
                }
                else {
                    root.visibility = if (sheetData?.header?.title != null) View.VISIBLE else View.GONE
                    overlay_cross_button.visibility = View.GONE
                    nitro_seperator_seperator.visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 401 is the request code used by openDeliveryInstructions. The listener is told about
        // every such result, but the sheet closes only when data comes back.
        if (requestCode == 401) {
            activityResultListener?.onActivityResult2(requestCode, resultCode, data)
            if (data != null) {
                dismissSheet(false)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity, so a nested host takes precedence.
        sheetCallback = parentFragment as? SheetCallback ?: activity as? SheetCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        // Registers for login events so userHasLoggedIn can replay a pending vote; onDestroy
        // removes the registration.
        UserLoggedInManager.getInstance().addCallback(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the app theme wrapped around the activity, so the sheet's views use that
        // theme whatever the dialog theme is.
        val contentView = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme),
                R.layout.layout_generic_bottomsheet, container)

        contentView.extendOutlineBottom(ResourceUtils.getDimension(R.dimen.sushi_spacing_base))

        return contentView
    }

    override fun onDestroy() {
        UserLoggedInManager.getInstance().removeCallback(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host gets the data and the tracking flag first, then the toggle count. The count
        // covers type-37 snippets only: three such items with two selected report 2. If no type-37
        // item exists, the host is not called, not even with 0.
        sheetCallback?.onSheetDataUpdated(shouldTrackDismiss, sheetData)
        var hasSwitchSnippet = false
        var selectedCount = 0
        adapter?.items?.forEach {
            if (it is ImageTextSnippetDataType37) {
                hasSwitchSnippet = true
                it.toggleButton?.let { toggle ->
                    if (toggle.isSelected) {
                        selectedCount++
                    }
                }
            }
        }

        if (hasSwitchSnippet) {
            (context as? SheetHost)?.onSelectedCountChanged(selectedCount)
        }

        if (shouldTrackDismiss) {
            viewModel?.trackDismissEvent()
        }

        super.onDismiss(dialog)
    }

    override fun onSnippet37BottomButtonClicked(item: ImageTextSnippetDataType37) {
        StringUtils.performClickAction(item.clickAction, requireActivity())
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData?, item: ImageTextSnippetDataType37) {
        LorneVoHelper.logEvent(item, null)
        StringUtils.performAction(actionData, activity)
    }

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, item: ImageTextSnippetDataType37) {}

    /**
     * An enabled toggle flips: unselected gives vote 1 and selected gives vote 0. A null or
     * disabled toggle keeps voteValue null, and its string form is what gets logged and sent. The
     * UI callback always receives true. Then "auth" stores the success action and vote and starts
     * login, "api_call_on_tap" votes now, and anything else is performed as a click action.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleButtonData: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        val clickAction = toggleButtonData?.clickAction
        var voteValue : Int? = null
        when{
            (toggleButtonData != null && !toggleButtonData.isSelected && toggleButtonData.isEnabled)->{
                voteValue = 1
                toggleButtonData.isSelected = true
            }
            (toggleButtonData != null && toggleButtonData.isSelected && toggleButtonData.isEnabled)->{
                voteValue = 0
                toggleButtonData.isSelected = false
            }
        }

        callBack.invoke(true)
        LorneVoHelper.logEvent(toggleButtonData, mapOf(Pair("var5", (voteValue).toString())))
        if (clickAction?.actionType == "auth") {
            viewModel?.setVoteApiHelperData((clickAction.actionData as? AuthActionData)?.successAction to
                    (voteValue).toString())
            // Tells userHasLoggedIn to replay the stored vote once login finishes.
            loginCallbackType = LoginCallbackType.TYPE_VOTE_API_LOGIN
            OrderUtils.startLoginForAction(context, UserLoggedInAction.CUSTOM)
        } else if (clickAction?.actionType == "api_call_on_tap") {
            handleVoteAction(clickAction, voteValue.toString())
        } else {
            StringUtils.performClickAction(clickAction, requireActivity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.root)?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
    }

    override fun onInstructionActionClicked(item: CartDeliveryInstructionData, clickAction: ActionItemData?) {
        openDeliveryInstructions(clickAction?.actionData as? DeliveryInstructionAction)
    }

    override fun onInstructionSelected(item: CartDeliveryInstructionData) {
        openDeliveryInstructions(item.clickAction?.actionData as? DeliveryInstructionAction)
    }

    /**
     * Missing ids and postback params become empty strings, while a missing source stays null.
     * Null action data sends an empty bundle. The result comes back through onActivityResult under
     * code 401.
     */
    fun openDeliveryInstructions(actionData: DeliveryInstructionAction?) {
        val bundle = Bundle().apply {
            actionData?.let {
                putString("address_id", it.addressId ?: "")
                putString("tab_id", it.tabId ?: "")
                putString("source", it.source?.value)
                putString("delivery_postback_params", it.deliveryInstructionPostBackParams ?: "")
            }
        }
        val intent = Intent(activity, DeliveryInstructionActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 401)
    }

    /**
     * Looks only in the first list row that is a horizontal rail whose first item is a type-5
     * image-text snippet. If the item sits in that rail, only that rail gets a partial rebind with
     * the item's position; an item in any other rail is not refreshed.
     */
    fun updateCheckableSnippet(item: ImageTextSnippetDataType5) {
        val rvPosition = adapter?.items?.indexOfFirst {
            val rvData = it as? HorizontalRvData
                rvData?.horizontalListItems?.let { list -> ListUtils.getSafely(list, 0) } is ImageTextSnippetDataType5 } ?: -1

        if (rvPosition != -1) {
            (adapter?.getItemAt(rvPosition) as? HorizontalRvData)?.horizontalListItems?.let {

                val position = it.indexOfFirst { it == item }

                if (position != -1) {
                    adapter?.notifyItemChanged(rvPosition, RecommendedRailPayload(position, item))
                }
            }
        }
    }

    /**
     * The overlay always receives the data. Types 1 and 2 hide the list and show the overlay;
     * INVISIBLE keeps the list's layout space. Any other type hides the overlay and shows the list
     * only when shouldShow is true. With shouldShow false, the list keeps its current visibility.
     */
    fun showOverlay(overlayData: NitroOverlayData, shouldShow: Boolean) {
        gbs_overlay?.setItem(overlayData)
        when (overlayData.overlayType) {
            1 -> {
                recycler_view.visibility = View.INVISIBLE
                gbs_overlay?.visibility = View.VISIBLE
            }
            2 -> {
                recycler_view.visibility = View.INVISIBLE
                gbs_overlay?.visibility = View.VISIBLE
            }
            else -> {
                if (shouldShow) {
                    recycler_view.visibility = View.VISIBLE
                }
                gbs_overlay?.visibility = View.GONE
            }
        }
    }

    /**
     * Only a login started for a vote replays anything. The vote and success action come from the
     * pair that onSnippetType37ToggleButtonClicked stored in the view model.
     */
    override fun userHasLoggedIn() {
        if (loginCallbackType == LoginCallbackType.TYPE_VOTE_API_LOGIN) {
            voteHandler(viewModel?.voteApiHelperData?.first, viewModel?.voteApiHelperData?.second)
        }
    }

    enum class LoginCallbackType {
        TYPE_VOTE_API_LOGIN
    }

    companion object {
        /**
         * Computed once from the screen height with integer arithmetic, so the result rounds down.
         */
        val MIN_SHEET_HEIGHT = ViewUtils.getScreenHeight() * 30 / 100
        /**
         * This constant and the three that follow are the sheet types that get no minimum list
         * height.
         */
        const val CALL_MASKING_TYPE = "call_masking_bottom_sheet"
        const val CUSTOMER_NUMBER_SHARING_TYPE = "customer_number_sharing"
        const val OFFER_INFO_TYPE = "offer_info"
        const val UNLOCK_PRO_PLUS_TYPE = "UNLOCK_PRO_PLUS_INTERSTITIAL"
        /** Sheets of this type give the first bottom button a top margin. */
        const val TOP_MARGIN_TYPE = "top_margin"

        /** Shows each bottom button whose data the view model holds and hides the other. */
        @JvmStatic
        fun updateButtons(sheet: GenericBottomSheet) {
            val vm = sheet.viewModel
            sheet.`_$_findCachedViewById`(R.id.bottom_button)?.visibility =
                if (vm?.bottomButtonLD?.value != null) View.VISIBLE else View.GONE
            sheet.`_$_findCachedViewById`(R.id.bottom_button_2)?.visibility =
                if (vm?.bottomButton2LD?.value != null) View.VISIBLE else View.GONE
        }

        /**
         * Stores the data under "init_model", the key onActivityCreated reads back.
         */
        fun newInstance(genericBottomSheetData: GenericBottomSheetData): GenericBottomSheet {
            return GenericBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", genericBottomSheetData)
                }
            }
        }

        fun postSheetResize(sheet: GenericBottomSheet) {
            // Posting defers the resize until after the current work on the view's thread; a sheet
            // without a view does nothing.
            sheet.view?.post(ResizeSheetRunnable(sheet))
        }
    }

    /** Time in ms a smooth scroll of the list takes per inch (SheetSmoothScroller divides it by the screen dpi). */
    val referenceWidth: Float = 100f

    /** The dpi SheetSmoothScroller uses when it gets no display metrics. */
    val defaultDensity: Int = android.util.DisplayMetrics.DENSITY_DEFAULT

}
