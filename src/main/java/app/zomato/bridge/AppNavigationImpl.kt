/*
 * Implements the app side of the ActivityNavigator and SavedCartStore contracts. Most methods
 * build an Intent for a concrete screen and start it from the caller's Activity or Context, or
 * show a bottom sheet on a FragmentActivity. Feature checks read Firebase Remote Config or stored
 * preferences afresh on each call, so their answers follow the latest activated config. All
 * saved-cart calls go to one provider instance held for the life of this object. Only the
 * application context is stored; every screen launch uses the context passed into that call.
 */
package app.zomato.bridge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.restaurant.feed.PhotoCarouselViewModel
import app.utils.ActivityUtils
import app.ui.action.ActionClickEvent
import app.common.ui.snippets.carousel.CarouselCallbacks
import app.common.ui.snippets.carousel.CarouselItemModel
import app.restaurant.items.reviews.TypeTokenProviderImpl
import app.cache.LoginUtils
import app.login2.AllowedLoginsHolder
import app.consumer.core.membership.signup.sheet.model.SignupPayload
import app.session.SessionUtils
import app.consumer.core.tabs.TabNavigationHelper
import app.foundation.kit.core.config.DeeplinkConfig
import app.navigation.ActivityNavigator
import app.savedcart.store.SavedCartStore
import com.application.zomato.R
import com.application.zomato.activities.Splash
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.orderkit.SavedCartZalvorixProviderImpl
import com.application.zomato.data.User
import com.application.zomato.db.DraftDBWrapper
import com.application.zomato.gallery.ZGallery
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.location.search.ConsumerLocationSearchActivity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.data.PlanSectionBottomSheetData
import com.application.zomato.red.data.SuspendedPlanSection
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.genericlisting.view.GenericListingActivity
import com.application.zomato.utils.RemoteConfigFlagEnabledStatus
import com.application.zomato.zomaland.cartpaymentsdk.views.BottomSheetZomalandPaymentCart
import com.application.zomato.zomaland.v2.cart.BottomSheetZomalandCart
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.crystalrevolution.view.CrystalActivity
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.home.data.ZomalandCartActionData
import com.library.zomato.ordering.home.data.ZomalandSignupActionData
import com.library.zomato.ordering.location.BaseLocationManager
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.restaurant.data.TypeTokenProvider
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenValdaLorPageAction
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class AppNavigationImpl(contextApp: Context) : ActivityNavigator, SavedCartStore {
    /**
     * One provider per navigator; syncCarts, findCartPosition, removeCart and clearAll all work on
     * this same instance.
     */
    private val savedCartProvider = SavedCartZalvorixProviderImpl()
    /**
     * Holding the application context instead of the passed one keeps no Activity reachable from
     * this long-lived object; getContext returns this value.
     */
    private val appContext: Context = contextApp.applicationContext

    /**
     * Read from an integer resource, so the count can differ by resource qualifier, such as screen
     * width.
     */
    override fun getSpanCount(): Int = appContext.resources.getInteger(R.integer.col_count_veg)


    override fun generateGalleryIntent(
        context: Context,
        photos: List<ZPhotoDetails>,
        position: Int,
        showComments: Boolean,
        shouldUsePagerIndicator: Boolean
    ): Intent {
        // The two branches pass different extras: with comments only ids, position and count
        // travel, and without them the full photo objects are bundled and the pager flag is used.
        return if (showComments) {
            val photoIdArray = LoginUtils.getPhotoIds(photos)
            val totalPhotoCount = photos.size
            Intent(context, ZGallery::class.java).apply {
                putExtra("photo_id_array", photoIdArray)
                putExtra("position", position)
                putExtra("total_photo_count", totalPhotoCount)
            }
        } else {
            val bundle = Bundle().apply {
                // Copied into an ArrayList because putSerializable takes a Serializable, and the
                // List parameter type is not declared as one.
                putSerializable("photos", ArrayList(photos))
                putString("source", "open_gallery")
                putBoolean("photos_prefetched", true)
                putBoolean("hide_footer", true)
                putInt("total_photo_count", photos.size)
                putBoolean("showComments", false)
                putInt("position", position)
                putBoolean("use_pager_indicator", shouldUsePagerIndicator)
            }
            Intent(context, ZGallery::class.java).putExtras(bundle)
        }
    }

    override fun openWriteReview(context: Activity, resId: Int, review: Review?) {
        // The order page's review is of a delivery; with no review to edit a new one is written.
        WriteReviewActivity.start(context, resId, "order_page", review?.experience ?: "delivery", review)
    }

    /**
     * Counts the drafts stored for the user id currently kept in preferences, reading through a
     * wrapper built on the application instance.
     */
    override suspend fun fetchCount(): Int {
        val context = ZomatoApp.getInstance()
        val dbWrapper = DraftDBWrapper(context)
        val userId = PrefsHelper.getUid()
        return dbWrapper.getCount(userId)
    }

    override fun openLogin(
        activity: Activity,
        startLogin: Boolean,
        source: String
    ) {
        LoginUtils.launchLogin(startLogin, activity, source)
    }


    override fun isUserRed(): Boolean {
        return PrefsHelper.getBoolean("is_user_red", false)
    }

    /**
     * A null activity makes this a no-op.
     */
    override fun openHome(activityContext: Activity?) {
        activityContext?.apply {
            val intent = Intent(activityContext, HomeActivity::class.java)
            intent.apply {
                // If HomeActivity is already in the task, CLEAR_TOP removes the screens above it
                // and SINGLE_TOP hands the intent to that instance instead of creating a new one.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            startActivity(intent)
        }
    }


    override fun handleAction(
        context: Context,
        actionItemData: ActionItemData,
        actionClickEvent: ActionClickEvent?
    ) {
        q8.b0.a.handleAction(context, actionItemData, actionClickEvent)
    }

    override fun openAction(
        activity: Activity,
        verificationType: String,
        postBackParams: String,
        data: ActionItemData?,
        requestCode: Int
    ) {
        // Nothing to do in this app.
    }


    override fun openMenuCart(context: Context, bundle: Bundle) {
        // A bundle without "res_id" gives 0, which is still passed on to the menu screen.
        val resId = bundle.getInt("res_id", 0)
        context.startActivity(
            ResMenuCartActivity.newIntent(
                context,
                bundle, resId, ResMenuInitModel.Flow.MENU, null
            )
        )
    }

    override fun openPlayStore(activity: Activity) {
        // Starting a market: URI throws ActivityNotFoundException when no app handles it; that
        // case is logged and the call returns quietly.
        try {
            activity.startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.example.app")
                )
            )
        } catch (e: ActivityNotFoundException) {
            ZCrashLogger.logException(e)
        }

    }


    override fun openGallery(context: Context, bundle: Bundle?) {
        val intent = Intent(context, ZGallery::class.java)
        // A null bundle opens the gallery with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    override fun getTypeTokenProvider(): TypeTokenProvider {
        return TypeTokenProviderImpl()
    }

    /**
     * Returns the menu-cart root view only when the activity is a ResMenuCartActivity, and null
     * otherwise; as a side effect it also sets that view's visibility.
     */
    override fun getMenuCartTabView(activity: Activity?): View? {
        return activity?.let {
            val menuCartActivity = (it as? ResMenuCartActivity)
            val viewModel = menuCartActivity?.viewModel2
            val selectedTabId = viewModel?.getSelectedTabId()
            // Visible only when a tab is selected and its id is "menu" in any letter case; a
            // missing view model or tab id hides the view.
            if (viewModel != null && selectedTabId != null && selectedTabId.equals("menu", true)) {
               menuCartActivity?.binding?.rootView?.visibility = View.VISIBLE
            } else {
                menuCartActivity?.binding?.rootView?.visibility = View.GONE
            }
            menuCartActivity?.binding?.rootView
        }
    }

    override fun showZomalandSignup(context: FragmentActivity, signupActionData: ZomalandSignupActionData) {
        // A logged-out user is sent to login and nothing is shown, so the caller must trigger the
        // sheet again after login.
        if (!LoginUtils.isLoggedIn()) {
            LoginUtils.launchLogin(true, context, "ZomalandSignup")
            return
        }
        val sectionData = PlanSectionBottomSheetData()
        // Server-sent heading and subheading win; string resources are used only when they are
        // null.
        sectionData.setHeading(
            signupActionData.heading ?: ResourceUtils.getString(R.string.cart_empty_title)
        )
        sectionData.setSubheading(
            signupActionData.subheading ?: ResourceUtils.getString(R.string.signup_disc)
        )
        sectionData.setCtaText(signupActionData.ctaText)

        val user = User()

        // Email and phone come from preferences and default to empty strings when absent.
        user.email = PrefsHelper.getString("email", "")
        user.phone = PrefsHelper.getString("phone", "")

        val suspendedPlanSection = SuspendedPlanSection()

        suspendedPlanSection.setPlanSectionBottomSheetData(sectionData)
        suspendedPlanSection.user = user
        suspendedPlanSection.country = signupActionData.country

        val signupPayload = SignupPayload(suspendedPlanSection)
        GenericSignupBottomSheet.newInstance(signupPayload, true)
            .apply {
                // The listener gets this navigator and the event id, with 0 used when the id is
                // null.
                listener = SignupSheetListener(this@AppNavigationImpl, signupActionData.eventId ?: 0)
            }
            .show(context.supportFragmentManager, "GoldSignupBottomSheet")
    }

    override fun showZomalandCart(context: FragmentActivity, zomalandCartActionData: ZomalandCartActionData) {
        if (!LoginUtils.isLoggedIn()) {
            LoginUtils.launchLogin(true, context, "ZomalandCart")
            return
        }

        // Only a value of exactly 1 selects the payment cart sheet; any other value, null
        // included, shows the other cart sheet.
        if (zomalandCartActionData.shouldUsePaymentSDK == 1) {
            BottomSheetZomalandPaymentCart.newInstance(
                zomalandCartActionData,
                false
            ).show(
                context.supportFragmentManager,
                "bottom_sheet_zomaland_payment_cart"
            )
        } else {
            BottomSheetZomalandCart.newInstance(
                zomalandCartActionData,
                false
            ).show(
                context.supportFragmentManager,
                "bottom_sheet_zomaland_cart"
            )
        }
    }

    override fun createAdapter(callbacks: CarouselCallbacks): CarouselItemModel {
        return PhotoCarouselViewModel(callbacks)
    }

    /**
     * A null context makes this a no-op.
     */
    override fun navigateToHomeWithBackStack(context: Context?, topPage: Intent?) {
        context?.apply {
            // TaskStackBuilder launches the intents as one back stack, so pressing back from
            // topPage lands on HomeActivity; with a null topPage only HomeActivity starts.
            val taskBuilder = TaskStackBuilder.create(this)
            taskBuilder.addNextIntent(Intent(this, HomeActivity::class.java).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            topPage?.let {
                taskBuilder.addNextIntent(it)
            }
            taskBuilder.startActivities()
            (context as? Activity)?.finish()
        }
    }

    override fun startLocationSearchForResult(
        fragment: Fragment,
        starterConfig: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        // contextHelper runs the launch only while the fragment's activity is alive and then
        // applies the slide transition.
        contextHelper(fragment) { context ->
            fragment.startActivityForResult(
                ConsumerLocationSearchActivity.createIntent(context, starterConfig),
                requestCode
            )
        }
    }

    override fun getLocationManager(): BaseLocationManager {
        // Returns the shared location manager object, not a new instance.
        return ZomatoLocationManager
    }

    override fun createLocationSearchIntent(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig
    ): Intent {
        return ConsumerLocationSearchActivity.createIntent(activity, starterConfig)
    }

    override fun startLocationSearch(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig,
        requestCode: Int
    ) {
        return ConsumerLocationSearchActivity.startForResult(activity, starterConfig, requestCode)
    }

    override fun startLocationSearchDefault(
        activity: Activity,
        starterConfig: LocationSearchActivityStarterConfig
    ) {
        // The request code is fixed, so the caller's onActivityResult must check for this same
        // value.
        return ConsumerLocationSearchActivity.startForResult(
            activity,
            starterConfig,
            17011
        )
    }

    override fun getContext(): Context {
        return appContext
    }

    override fun isClickable(
    ): Boolean {
        val model = AllowedLoginsHolder.allowedLogins
        // A missing login model gives false; true needs the model's flag to be exactly true.
        return model?.shouldDisableCouponText == true
    }

    // On unless the flag is NONE; INTERNAL limits it to internal users.
    override fun isAttached(
    ): Boolean {
        // Case-insensitive: NONE turns the feature off, INTERNAL limits it to internal users, and
        // any other value, including an unset key, turns it on.
        val enabledStatus = FirebaseRemoteConfig.getInstance().getValue("location_loop_control_group").asString()
        if (enabledStatus.equals(RemoteConfigFlagEnabledStatus.NONE.enabledStatus, true)) {
            return false
        }
        if (!enabledStatus.equals(RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus, true)) {
            return true
        }
        ZomatoApp.getInstance().applicationContext
        return LoginUtils.isInternalUser()
    }

    // On unless the flag is NONE; INTERNAL limits it to internal users.
    override fun isVisible(): Boolean {
        // Same three-way check as isAttached, on its own config key.
        val enabledStatus = FirebaseRemoteConfig.getInstance().getValue("is_menu_optimisation_enabled").asString()
        if (enabledStatus.equals(RemoteConfigFlagEnabledStatus.NONE.enabledStatus, true)) {
            return false
        }
        if (!enabledStatus.equals(RemoteConfigFlagEnabledStatus.INTERNAL.enabledStatus, true)) {
            return true
        }
        ZomatoApp.getInstance().applicationContext
        return LoginUtils.isInternalUser()
    }

    override fun openDeepLinkWithExtras(activity: Activity, deeplink: String, bundle: Bundle) {
        // The caller's bundle is changed in place, so any "uri" or "isSourceInApp" it held is
        // overwritten.
        bundle.putString("uri", deeplink)
        bundle.putBoolean("isSourceInApp", true)
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    override fun openDeepLink(activity: Activity, deeplink: String) {
        // Builds the same two extras as openDeepLinkWithExtras, but in a new bundle.
        val bundle = Bundle().apply {
            putString("uri", deeplink)
            putBoolean("isSourceInApp", true)
        }
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    override fun openDeepLinkForResult(activity: Activity, deeplink: String, requestCode: Int) {
        val bundle = Bundle().apply {
            putString("uri", deeplink)
            putBoolean("isSourceInApp", true)
        }
        val intent = Intent(activity, DeepLinkRouter::class.java)
        intent.putExtras(bundle)
        // The result returns to the calling activity under requestCode.
        activity.startActivityForResult(intent, requestCode)
    }

    override fun switchTab(context: Context?, tabId: String) {
        // A null context makes this a no-op.
        if (context == null) {
            return
        }
        TabNavigationHelper.getInstance(context).selectTab(4, tabId)
    }

    override fun openDelivery(activity: Activity, bundle: Bundle) {
        // A missing deeplink map or "delivery" entry passes an empty string on to openDeeplink
        // unchanged.
        val deeplink = DeeplinkConfig.deeplinks?.get("delivery") ?: ""
        ActivityUtils.openDeeplink(activity, deeplink, bundle)
    }

    override fun openUrl(activity: Activity, postId: String) {
        // The postId opens ReviewDetailActivity, not a web URL.
        val intentBuilder = ReviewDetailActivity.newIntent(activity, postId)
        activity.startActivity(intentBuilder)
    }

    override fun openListing(activity: Activity?, openValdaLorPageAction: OpenValdaLorPageAction) {
        // Every field except the activity is read through safe calls, so missing API or header
        // data arrives as null arguments.
        GenericListingActivity.open(activity, openValdaLorPageAction.apiCallActionData?.url, openValdaLorPageAction.apiCallActionData?.postParams,
            openValdaLorPageAction.headerData?.title?.text,   openValdaLorPageAction.apiCallActionData?.postBody
        )
    }

    override fun openZomatoActivity(context: Context, bundle: Bundle, source: String) {
        try {
            val intent = ZomatoActivity.createIntent(context, source)
            // The flag is set before the caller's bundle is merged, so the same key in that bundle
            // overrides it.
            intent.putExtra("checkZomatoActivity", true)
            intent.putExtras(bundle)
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            ZCrashLogger.logException(e)
        }
    }

    override fun isShowInAppEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getValue("show_in_app").asBoolean()
    }

    override fun openHomeOrSplash(context: Context) {
        // Logged-in users go to HomeActivity with the same reuse flags as openHome; others start
        // Splash with no flags.
        val intent = if (LoginUtils.isLoggedIn()) {
            Intent(context, HomeActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }

        } else {
            Intent(context, Splash::class.java)
        }

        context.startActivity(intent)
    }

    override fun syncCarts() {
        savedCartProvider.syncCarts()
    }

    override fun findCartPosition(identifier: SavedCartIdentifier?): Int {
        return savedCartProvider.findCartPosition(identifier)
    }

    override fun removeCart(identifier: SavedCartIdentifier?) {
        savedCartProvider.removeCart(identifier)
    }

    override fun clearAll() {
        // Calls removeCart for every SavedCartIdentifier enum value, one by one, through the
        // shared provider.
        SavedCartIdentifier.values().forEach { savedCartProvider.removeCart(it) }
    }

    override fun createIntent(type: String, activtyContext: Context): Intent? {
       // Maps an interaction source key to a launch intent; any unknown key gives null, so callers
       // must handle a missing screen.
       return when (type) {
            "key_interaction_source_home" -> {
                Intent(activtyContext, HomeActivity::class.java)
            }
            "key_interaction_source_restaurant" -> {
                val bundle = Bundle()
                 // The restaurant case opens the menu screen in the DINING flow with an empty
                 // bundle and restaurant id 0.
                 ResMenuCartActivity.newIntent(activtyContext,bundle,0,ResMenuInitModel.Flow.DINING,null)
            }
            "key_interaction_source_crystal" -> {
                Intent(
                    activtyContext, OrderSummaryActivity::class.java
                )
            }
            "key_interaction_source_order_tracking" -> {
                // The tracking screen version follows isV2FlowEnabled, which is true when the
                // preference has never been set.
                Intent(activtyContext, if(isV2FlowEnabled()) CrystalActivityV2::class.java else CrystalActivity::class.java)
            }
            "init_source_deeplink" -> {
                Intent(activtyContext, HomeActivity::class.java)
            }

            "dine_table_view" -> {
                Intent(activtyContext, DineTableReviewActivity::class.java)
            }

            "key_interaction_source_auto_suggestion" -> {
                AutoSuggestionV14Activity.createIntent(activtyContext, null,null,null,null,null,null,null,null,null,null)
            }
            "key_interaction_source_search" -> {
                SearchV14Activity.createIntent(activtyContext,SearchV14Activity.InitModel())
            }

            "qr_capture" -> {
                Intent(activtyContext, QrCaptureActivity::class.java)
            }
            else -> null
        }
    }

    override fun createMenuIntent(acitvityContext: Context, resId: Int): Intent {
        val bundle = Bundle()
        // The same bundle goes both into newIntent and, after it, under the "Init" extra key.
        bundle.putInt("res_id", resId)
        val intent = ResMenuCartActivity.newIntent(acitvityContext, bundle, resId, ResMenuInitModel.Flow.DINING, null)
        intent.putExtra("Init", bundle)
        return intent
    }

    override fun isV2FlowEnabled(): Boolean {
        // Defaults to true, so the V2 flow is on unless the preference stores false.
        return PrefsHelper.getBoolean("is_v2_flow", true)
    }

    // Enabled for users whose id is a multiple of the configured divider.
    override fun isInAppReviewEnabled(): Boolean {
        val d = FirebaseRemoteConfig.getInstance().getValue("inapp_review_enable_id_divider").asLong()
        val q = SessionUtils.getExperimentUserId()
        // A divider of 0 would make the remainder throw ArithmeticException, so 0 disables the
        // feature instead. With divider 4, user id 12 gives 12 % 4 = 0 and is enabled, id 13 is
        // not, and divider 1 enables everyone.
        if (d != 0L) {
            if (q % d == 0L) {
                return true
            }
        }
        return false
    }

    // Enabled for users whose id is a multiple of the configured divider.
    override fun isPreloadImageEnabled(): Boolean {
        val d = FirebaseRemoteConfig.getInstance().getValue("preload_image_enable_id_divider").asLong()
        val q = SessionUtils.getExperimentUserId()
        // Same bucketing as isInAppReviewEnabled on its own key: with divider 5, ids 10 and 15
        // qualify and 11 does not.
        if (d != 0L) {
            if (q % d == 0L) {
                return true
            }
        }
        return false

    }


    override fun isPollOnCrystalEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getValue("poll_on_crystal").asBoolean()
    }

    override fun isEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getValue("enable_map_poi_experiment").asBoolean()
    }

    override fun setAccessUuid(accessUUID: String) {
        val networkPreferences = q8.b0.a.getNetworkPreferences()
        networkPreferences.saveAccessUuid(accessUUID)
    }
   /**
    * The block runs only when the fragment is added, its activity is neither finishing nor
    * destroyed, and its context is non-null; otherwise nothing happens.
    */
   inline fun contextHelper(fragment: Fragment, block: (Context) -> Unit) {
        if (fragment.isAdded) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                fragment.context?.let { context ->
                    block(context)
                    (context as? Activity)?.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
            }
        }
    }

    override fun createPlanPageFragment(
        data: GoldPlanPageActionData?,
        onGoldPlanPageActionCallback: Boolean
    ): Fragment {
        // A null data gives null params and a null page type, which falls to the else branch.
        val planPageInitModel = ProHomePageInitModel(data?.params)
        // Both flags are set to true on every call, whatever the page type.
        planPageInitModel.startedForResult = true
        planPageInitModel.useSmallDesign = true
        return when (data?.pageType) {
            "pro_plus" -> {
                RalteVioV2Fragment.newInstance(planPageInitModel)
            }
            else -> {
                RalteVioFragment.newInstance(planPageInitModel)
            }
        }
    }

    override fun showInfo(activity: Activity, isPopup: Boolean, source: String) {
        // Nothing to do in this app.
    }
}
