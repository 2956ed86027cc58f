/*
 * Declares the navigation and app-service contract callers use. It builds or launches intents for
 * menus, galleries, deep links, location search, login, reviews and the store, answers
 * feature-flag queries, and hands out shared objects such as the location manager, a type-token
 * provider and fragments. Saved-cart actions and state come in from SavedCartActions and
 * SavedCartStore. Every member declared here is abstract, so what each does is set by the
 * implementing class.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.savedcart.store.SavedCartActions
import app.savedcart.store.SavedCartStore
import app.ui.action.ActionClickEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenValdaLorPageAction
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

interface ActivityNavigator : SavedCartActions, SavedCartStore {
    fun getSpanCount(): Int

    fun getMenuCartTabView(activity: Activity?): View?

    fun isAttached(): Boolean

    /**
     * The result is nullable, so a caller must handle a null intent.
     */
    fun createIntent(type: String, activtyContext: Context): Intent?

    fun generateGalleryIntent(
        context: Context,
        fireBookmarkImage: List<ZPhotoDetails>,
        position: Int,
        showDetails: Boolean,
        showActions: Boolean
    ): Intent

    fun isVisible(): Boolean
    fun isClickable(): Boolean
    fun isEnabled(): Boolean

    fun openUrl(activity: Activity, url: String)

    fun openListing(activity: Activity?, data: OpenValdaLorPageAction)

    fun openAction(
        activity: Activity,
        entitytype: String,
        entityId: String,
        activeAction: ActionItemData?,
        requestFromRestaurant: Int
    )

    fun handleAction(context: Context, data: ActionItemData, actionClickEvent: ActionClickEvent?)

    /**
     * The only suspend member, so it must be called from a coroutine or another suspend function.
     */
    suspend fun fetchCount(): Int

    /** Opens a restaurant's menu; [bundle] carries "res_id" and what the menu page reads. */
    fun openMenuCart(context: Context, bundle: Bundle)

    /** Shows the info page of the open item (the customisation sheet's info icon). */
    fun showInfo(activity: Activity, isPopup: Boolean, source: String)

    fun openWriteReview(context: Activity, resId: Int, review: com.zomato.zdatakit.restaurantModals.Review?)

    fun openLogin(activity: Activity, startLogin: Boolean, source: String)

    fun isUserRed(): Boolean

    fun openHome(activityContext: Activity?)

    fun openPlayStore(activity: Activity)

    /**
     * Unlike openMenuCart, this takes a nullable bundle.
     */
    fun openGallery(context: Context, bundle: Bundle?)

    fun getTypeTokenProvider(): com.library.zomato.ordering.restaurant.data.TypeTokenProvider

    fun showZomalandSignup(context: androidx.fragment.app.FragmentActivity, signupActionData: com.library.zomato.ordering.home.data.ZomalandSignupActionData)

    fun showZomalandCart(context: androidx.fragment.app.FragmentActivity, zomalandCartActionData: com.library.zomato.ordering.home.data.ZomalandCartActionData)

    fun createAdapter(callbacks: app.common.ui.snippets.carousel.CarouselCallbacks): app.common.ui.snippets.carousel.CarouselItemModel

    /**
     * Both arguments are nullable.
     */
    fun navigateToHomeWithBackStack(context: Context?, topPage: Intent?)

    fun startLocationSearchForResult(fragment: androidx.fragment.app.Fragment, starterConfig: com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig, requestCode: Int)

    fun getLocationManager(): com.library.zomato.ordering.location.BaseLocationManager

    /**
     * This is one of four ways into location search, together with startLocationSearchForResult,
     * startLocationSearch and startLocationSearchDefault. This one returns the intent for the
     * caller to launch. The others start the search from a fragment or activity with a request
     * code, or from an activity without one.
     */
    fun createLocationSearchIntent(activity: Activity, starterConfig: com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig): Intent

    fun startLocationSearch(activity: Activity, starterConfig: com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig, requestCode: Int)

    fun startLocationSearchDefault(activity: Activity, starterConfig: com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig)

    /** The application context the navigator keeps. */
    fun getContext(): Context

    /**
     * The three deep-link methods take, in turn, a Bundle of extras, nothing extra, or a request
     * code for a result.
     */
    fun openDeepLinkWithExtras(activity: Activity, deeplink: String, bundle: Bundle)

    fun openDeepLink(activity: Activity, deeplink: String)

    fun openDeepLinkForResult(activity: Activity, deeplink: String, requestCode: Int)

    fun switchTab(context: Context?, tabId: String)

    fun openDelivery(activity: Activity, bundle: Bundle)

    fun openZomatoActivity(context: Context, bundle: Bundle, source: String)

    /**
     * This and the four is...Enabled queries below it take no arguments and return plain Booleans.
     */
    fun isShowInAppEnabled(): Boolean

    fun openHomeOrSplash(context: Context)

    /**
     * Returns a non-null Intent, unlike createIntent.
     */
    fun createMenuIntent(acitvityContext: Context, resId: Int): Intent

    fun isV2FlowEnabled(): Boolean

    fun isInAppReviewEnabled(): Boolean

    fun isPreloadImageEnabled(): Boolean

    fun isPollOnCrystalEnabled(): Boolean

    fun setAccessUuid(accessUUID: String)

    /**
     * data may be null, but the non-null return type means a Fragment is always produced.
     */
    fun createPlanPageFragment(data: com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData?, onGoldPlanPageActionCallback: Boolean): androidx.fragment.app.Fragment
}
