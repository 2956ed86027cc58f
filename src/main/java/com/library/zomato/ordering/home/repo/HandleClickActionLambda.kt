/*
 * Carries out one click action against a host activity, choosing what to do from the runtime type
 * of the action payload. The caller builds the object with a provider, the optional item wrapper,
 * the payload, optional snippet details and a listener, then invokes it with a FragmentActivity.
 * invoke first records the item's interaction id. Kotlin's when then runs only the first matching
 * branch, so branch order matters if any payload type extends another. Each branch opens a screen,
 * sheet, dialog, intent or download, or hands off to the provider or the navigator; afterwards
 * video preference observers are notified.
 */
package com.library.zomato.ordering.home.repo

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenGalleryActionData
import com.library.zomato.ordering.crystalrevolution.data.interactions.ScrollToItemActionData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.home.data.BankOfferData
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.home.data.ShareActionData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.data.UpdateLocationClickActionData
import com.library.zomato.ordering.home.data.ZomalandCartActionData
import com.library.zomato.ordering.home.data.ZomalandSignupActionData
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14BottomSheetFragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.library.zomato.ordering.aldaNor.AldaNorActivity
import com.library.zomato.ordering.aldaNor.AldaNorPiggybackWrapper
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.OpenGenericStickyPageAction
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import app.navigation.ActionHandlers
import f.a.a.a.callbacks.ContextLauncher
import core.ordering.lib.app.context.ContextProvider
import app.location.LocationCacheManager
import core.ordering.lib.app.location.SystemUtils
import app.sdk.util.SessionPrefs
import app.actions.api.OrderUtils
import core.ui.commons.helpers.ActivityUtils
import app.ui.action.ActionClickEvent
import core.ui.kit.base.dialog.DialogHelper
import app.resources3.ResourceUtils
import q8.b0.M3
import q8.b0.e2
import q8.b0.h4
import q8.b0.s2
import java.util.Locale

/**
 * Being a function of FragmentActivity, an instance can be stored and run later once an activity
 * is at hand. All inputs are fixed at construction, so one instance always performs the same
 * action.
 */
class HandleClickActionLambda(
    private val provider: SnippetInteractionProvider,
    private val actionItemData: ActionItemData?,
    private val actionData: Any?,
    private val snippetClickHandlerData: SnippetClickHandlerData?,
    private val apiCallActionListener: ActionClickEvent
) : (FragmentActivity) -> Unit {
    /**
     * Unknown payload types, including null, fall to the else branch, which dispatches
     * actionItemData through the navigator instead of actionData.
     */
    override fun invoke(activity: FragmentActivity) {
        // Runs before the type check, so the id is saved even when the chosen branch ends up doing
        // nothing.
        actionItemData?.interactionId?.let { SessionPrefs.addInteractionId(it) }
        when (actionData) {
            is MapActionData -> {
                // Only a source pair that is fully present gets the explicit route URL; otherwise
                // the destination alone goes to ActivityUtils.openDirections with the same "d"
                // flag.
                if (actionData.srcLatitude != null && actionData.srcLongitude != null) {
                    val dirFlag = "d"
                    val latitude = actionData.latitude
                    val longitude = actionData.longitude
                    val srcLatitude = actionData.srcLatitude
                    val srcLongitude = actionData.srcLongitude
                    // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                    // locale, and %f prints six decimals, so a latitude of 12.5 becomes
                    // "12.500000" in the URL.
                    val map = String.format(
                        Locale.ENGLISH,
                        "https://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f&dirflg=%s",
                        srcLatitude, srcLongitude, latitude, longitude, dirFlag)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(map))
                    // Tries one specific maps app component first. If it is missing, the catch
                    // retries with a plain ACTION_VIEW that any handler may take, and only when
                    // that also fails is the install toast shown.
                    intent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity"
                    )
                    try {
                        activity.startActivity(intent)
                    } catch (e: Throwable) {
                        try {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(map)))
                        } catch (fallbackError: Throwable) {
                            Toast
                                .makeText(
                                    activity,
                                    "Please install a maps application",
                                    Toast.LENGTH_LONG
                                )
                                .show()
                        }
                    }
                } else {
                    ActivityUtils.openDirections(
                        actionData.latitude, actionData.longitude, activity, "d"
                    )
                }
            }
            is OpenStoryClickActionData -> {
                // The story screen gets a one-item list built from the payload's post body.
                val piggyBackStories = ArrayList<ZStoryPiggybackData>()
                val postBody = (actionData as OpenStoryClickActionData).postBody
                val data = ZStoryPiggybackData(0, postBody = postBody)
                piggyBackStories.add(data)
                val piggyBackWrapper = AldaNorPiggybackWrapper(piggyBackStories)
                AldaNorActivity.start(activity, piggyBackWrapper)
            }
            is UpdateLocationClickActionData -> {
                // A null location leaves the cached location untouched.
                actionData.zomatoLocation?.let { location ->
                    LocationCacheManager.instance.setLocation(location, "")
                }
            }
            is DeeplinkActionData ->
                actionData.url?.let { deeplink->
                    provider.hitDeepLinkEvent(
                        deeplink,
                        snippetClickHandlerData?.title,
                        snippetClickHandlerData?.let { it.imageUrl },
                        actionData.postbackParams
                    )
                }
            is OpenSearchResultBottomsheetData -> {
                val searchBottomSheet = SearchV14BottomSheetFragment.newInstance(actionData)
                searchBottomSheet.show(
                    activity.supportFragmentManager, "SearchV14BottomSheetFragment"
                )
            }
            is BankOfferData -> {
                // Rebuilds the bank offer as an OrderPromo so the promo details sheet can show it.
                // Voucher code and button title both take the tag text, falling back to an empty
                // string.
                val order = OrderPromo()
                val data = actionData
                order.heading = data.headerTitle
                order.title = data.headerData?.title?.text
                order.subtitle = data.headerData?.subTitle?.text
                order.image = data.headerData?.image?.url
                order.voucherCode = data.headerData?.tag?.tagText?.text ?: ""
                order.buttonTitle = TextObject().apply {
                    text = data.headerData?.tag?.tagText?.text ?: ""
                }
                val tnc = mutableListOf<String>()
                // Items with null text are skipped, so the terms list can be shorter than items or
                // empty.
                data.items?.forEach {
                    it.text?.let { text ->
                        tnc.add(text) }
                }
                order.promoImage = data.headerData?.promoImage?.url
                order.terms = tnc
                order.isCodeAvailable = false
                order.promoActionButton = ButtonData().apply {
                    text = data.headerData?.rightButton?.text ?: ""
                    type = "text"
                    color = ColorData("red",
                        "400")
                    clickAction = ActionItemData("copy_to_clipboard")
                }
                // Falls back to sushi_red_400 when there is no app context or the tag colour
                // cannot be resolved.
                val buttonBgColor = ContextProvider.appContext?.let {
                    getColorFromData(it, data.headerData?.tag?.tagColorData)
                        ?: ResourceUtils.getColor(R.color.sushi_red_400)
                } ?: ResourceUtils.getColor(R.color.sushi_red_400)

                // toHexString gives the ARGB int's unsigned hex, so opaque white (-1) is stored as
                // "ffffffff".
                order.buttonBgColor = Integer.toHexString(buttonBgColor)

                val buttonBorderColor = ContextProvider.appContext?.let {
                    getColorFromData(it, data.headerData?.tag?.borderColor)
                        ?: ResourceUtils.getColor(R.color.sushi_red_600)
                } ?: ResourceUtils.getColor(R.color.sushi_red_600)
                order.buttonBorderColor = Integer.toHexString(buttonBorderColor)
                // The sheet heading uses the offer's header title text, or the coupon_details
                // string when that is null.
                PromoDetailsFragment.newInstance(
                    PromoDetailsFragment.InitModel(order,
                        null,
                        null,
                        actionData.headerTitle?.text
                            ?: ResourceUtils.getString(
                                R.string.coupon_details))
                ).apply {
                    show(activity.supportFragmentManager, "PromoDetailsFragment")
                }
            }
            is ZomalandSignupActionData -> {
                val data = actionData
                // If the SDK has no communicator, the signup and cart branches do nothing.
                OrderSDK.getInstance().communicator?.openSignup(activity, data)
            }
            is ZomalandCartActionData -> {
                val data = actionData
                OrderSDK.getInstance().communicator?.openCart(activity, data)
            }
            is OpenSearchClickActionData -> {
                // The search action is wrapped as the click action of a single navigation icon,
                // which the auto-suggestion screen receives as its only navigation entry.
                val fabData = NavigationIconData()
                fabData.clickAction = ActionItemData(
                    actionData = actionData
                )

                val navigationData = arrayListOf(fabData)

                val searchStateProviderData =
                    AutoSuggestionStateProviderData(navigationData = navigationData)

                AutoSuggestionV14Activity.start(
                    activity,
                    null,
                    null,
                    null,
                    searchStateProviderData
                )
            }
            is ChangeAppLocationData ->
                actionData.zomatoLocation?.let { loc ->
                    LocationCacheManager.instance.startSearch(
                        activity, LocationSearchActivityStarterConfig(
                            location = loc,
                            sessionId = SystemUtils.getLocationSessionId(),
                            locationSearchSource = provider.locationSearchSource,
                            postbackParams = (actionData as ChangeAppLocationData).postbackParams
                        )
                    )
                }
            is ShareActionData -> {
                val selectedItem = actionData.text
                OrderUtils.shareTextOrImage(activity, selectedItem, null, null)
            }
            is GenericBottomSheetData -> {
                val bottomSheetDialogFragment = GenericBottomSheet.newInstance(actionData)
                bottomSheetDialogFragment.show(
                    activity.supportFragmentManager, "GenericBottomSheet"
                )
            }
            is GenericDialogData -> {
                val bottomSheetDialogFragment = GenericSnippetDialogFragment.newInstance(actionData)
                bottomSheetDialogFragment.show(
                    activity.supportFragmentManager, "GenericSnippetListFragment"
                )
            }
            is TabularBottomSheetData -> {
                val tabularBottomSheetFragment =
                    TabularBottomSheet.newInstance(actionData)
                tabularBottomSheetFragment.show(
                    activity.supportFragmentManager, "TabularBottomSheet"
                )
            }
            is ToastActionData ->
                with(actionData) {
                    // A message wins over the title text. The toast uses the provider's weakly
                    // held activity rather than the passed one, so nothing shows if that reference
                    // is cleared or the text is blank.
                    val text = this.message ?: title?.text
                    provider.activityWeakReference.get()?.let { currentActivity ->
                        if (!text.isNullOrBlank())
                            Toast.makeText(currentActivity, text, Toast.LENGTH_SHORT).show()
                    }
                }
            is CopyToClipboardData -> {
                ActivityUtils.copyToClipboard(
                    activity,
                    actionData.text,
                    ResourceUtils.getString(R.string.order_copied)
                )
            }
            is GoldPlanPageActionData -> {
                // The gold plan page opens only when the provider's activity is a
                // MenuCartActivity; any other activity is ignored.
                this.provider.activityWeakReference?.get()?.let {
                    (it as? MenuCartActivity)?.openGoldPlanPage(
                        GoldPlanBottomSheetFragment.InitModel(
                            actionData as GoldPlanPageActionData, true, 0
                        )
                    )
                }
            }
            is AuthActionData -> {
                val successAction = actionData.successAction
                // The success action goes back through the provider's click handling with the same
                // snippet details and listener, so it is dispatched like a fresh click.
                val postLoginLambda = {
                    provider.handleClickActionEvent(successAction, snippetClickHandlerData, apiCallActionListener)
                }
                // Logged in users get the success action right away, others after logging in
                if (OrderUtils.hasLegacyAccessToken()) {
                    postLoginLambda()
                } else
                    (activity as? ContextLauncher)?.let {
                        it.s2({ postLoginLambda() })
                    }
            }
            is AlertData ->
                DialogHelper.showAlert(actionData, activity, { clickAction: ActionItemData? ->
                    clickAction?.let { ActionHandlers.navigator?.handleAction(activity, it, null) }
                }, null)
            is OpenGalleryActionData -> {
                this.provider.handleGalleryActionData(actionData)
            }
            is ScrollToItemActionData ->
                provider.scrollToItemInteraction?.scrollToItem(
                    actionData as ScrollToItemActionData
                )
            is DownloadFileAndShareActionData -> {
                // These returns leave invoke entirely, so a missing url or download service also
                // skips the video notification at the end.
                val url = actionData.url ?: return
                val downloadManager =
                    activity.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                        ?: return

                val uri = Uri.parse(url)
                val request = DownloadManager.Request(uri)

                (actionData as DownloadFileAndShareActionData).title?.text?.let { request.setTitle(it) }
                (actionData as DownloadFileAndShareActionData).subtitle?.text?.let { request.setDescription(it) }

                // The system notification stays visible while the download runs and after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file is saved to the public Downloads directory under the payload's file
                // name.
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    (actionData as DownloadFileAndShareActionData).fileName ?: (-1).toString())

                // enqueue only queues the request, so the toast below appears right away, not when
                // the file has arrived.
                downloadManager.enqueue(request)

                (actionData as DownloadFileAndShareActionData).toast?.text?.let {
                    Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                }
            }
            is OpenGenericStickyPageAction -> {
                // The payload is wrapped in an ActionItemData typed "open_generic_sticky_listing"
                // before being passed to the navigator.
                ActionHandlers.navigator?.h4(
                    activity,
                    ActionItemData("open_generic_sticky_listing", actionData))
            }
            is MaskCallAction -> {
                // The activity comes from the provider's weak reference and may be null by this
                // point.
                e2(
                    provider.activityWeakReference.get(),
                    actionData,
                    apiCallActionListener)
            }
            is CallAction -> {
                val currentActivity = provider.activityWeakReference.get()
                (actionData as? CallAction)?.number?.let {
                    M3(currentActivity, it)
                }
            }
            else -> this.actionItemData?.let {
                ActionHandlers.navigator?.handleAction(activity, it, apiCallActionListener) }
        }
        // Notify video preference observers
        VideoPreferences.markChanged(VideoPreferences.getInstance())
        // Runs after every branch that does not return early. The shared instance is marked
        // changed before observers are notified, and the two calls keep that order.
        VideoPreferences.getInstance().notifyObservers(VideoPreferences.UpdateEvent())
    }
}
