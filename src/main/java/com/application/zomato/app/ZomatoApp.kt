package com.application.zomato.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.location.tracking.LocationChangeListener
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker
import com.zomato.commons.workers.PeriodicSyncWorker
import java.util.concurrent.TimeUnit

/**
 * The process-wide Application object. It wires the app's static holders to the application
 * context, keeps the current city and the app-wide location state, and offers the start-up steps
 * the launcher and the login screen run (order SDK set-up, home preparation, periodic sync).
 */
open class ZomatoApp : Application() {

    /** The city of the current location; 0 until a city is known. */
    @JvmField
    var cityId: Int = 0

    /** The state of the last location round (for example 3 once home loaded, 5 when it failed). */
    @JvmField
    var locationMode: Int = 0

    /** The app-wide location state and its listeners. */
    @JvmField
    val locationListener = LocationState()

    /** Counts the started activities, so a link opened with no screen on top can rebuild a back stack. */
    @JvmField
    val lifecycleTracker = LifecycleTracker()

    /** Set once the order SDK was set up in this process. */
    var isOrderSdkInitialised: Boolean = false
        private set

    /** Set once the home screen's prerequisites were prepared in this process. */
    var isPreparedForHome: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The static helpers read through these; they must be set before any screen starts.
        PrefsHelper.prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        ResourceUtils.appContext = this
        app.auth.json.ResourceHelper.appContext = this
        app.resources2.ResourceHelper.context = this
        app.client.main.upload.ContextHolder.appContext = this
        app.upload.store.UploadDbManager.uploadDb = com.application.zomato.db.UploadDB(this)
        app.resources2.ResourceHelper.bridge = app.actions.types.AppBridgeImpl
        app.ui.json.holder.JsonHolder.helper = app.actions.types.AppBridgeImpl
        app.bridge.AppBridge.bridge = app.actions.types.AppBridgeImpl
        base.kit.atomic.core.init.AtomicUiKit.init(this, null)
        app.analytics2.CoreKit.getInstance().context = this
        app.analytics2.AnalyticsManager.getInstance().context = this
        val bridge = AppAnalyticsBridge(this)
        app.analytics2.AnalyticsManager.getInstance().bridge = bridge
        app.analytics2.CoreKit.getInstance().bridge = bridge
        app.http.appProvider = bridge
        // The app's API clients; RetrofitHelper builds them once a process.
        com.zomato.commons.network.retrofit.RetrofitHelper.initialize(app.http.SessionConfig(AppNetworkConfig(this)), app.http.NetworkConfig.DEFAULT_TAG)
        com.library.zomato.ordering.common.OrderSDK.getInstance().context = this
        // The payment kit opens the app's own wallet screens (add money, its sheet) only once the app has told it about itself.
        app.payments.upi.common.PaymentsGlobals.appConfig = app.payments.config.AppConfig(packageName)
        com.library.zomato.ordering.common.OrderSDK.getInstance().listener = AppOrderSdkListener()
        // The saved-cart store the ordering code reads through SavedCartDbHolder (opened on first use).
        app.cart.storage.SavedCartDbHolder.savedCartDb = com.library.zomato.ordering.db.SavedCartDB.buildDatabase(this)
        // The Wi-Fi-network-to-location cache the location code reads through SsidLocationDbHolder (opened on first use).
        app.cart.storage.SsidLocationDbHolder.ssidLocationDatabase = androidx.room.Room.databaseBuilder(
            this, com.library.zomato.ordering.db.SSIDLocationDatabase::class.java, "SSIDLocationDatabase"
        ).build()
        // The response cache the network and logout code read and clear through ResponseCache.
        app.cache.ResponseCache.cacheDatabase = app.cache.CacheDbHelper(this)
        registerActivityLifecycleCallbacks(lifecycleTracker)
        // The screen in front, where the festival's sign-up answer, the bottom bar's entries and snippet click actions land.
        registerActivityLifecycleCallbacks(app.cache.CurrentActivityHolder)
        app.login.LoginDependencies.setNetworkUtil(app.login2.LoginSessionManager)
        app.login.LoginDependencies.setJumboEventTracker(app.login2.DefaultListenerHolder)
        // Google sign-in asks for an id token for the app's server client.
        app.auth.social.GoogleLoginHelper.init(getString(com.application.zomato.R.string.default_web_client_id))
        com.zomato.chatsdk.init.ChatSdk.init(this, ChatSdkInitImpl())
        // Support pushes tell the open screens the unread chat count through the chat helper.
        com.library.zomato.chat.UnifiedChatHelper.applicationContext = this
        // The card product's router reaches the app (home beneath its flows, OTP screen, actions) through the app navigator.
        app.edition.deeplink.EditionDeeplinkRouter.navigator = app.zomato.bridge.AppEditionNavigator(this)
        // The app-wide location cache the splash and the tabs read.
        app.location.LocationCacheManager.instance = app.location.LocationCacheManager(app.location.AppLocationCacheHost(this))
        // The app's navigator: the screens and links the shared ordering/ui code opens go through it.
        val navigation = app.zomato.bridge.AppNavigationImpl(this)
        app.navigation.ActionHandlers.activityNavigator = navigation
        // The ordering library's membership plan sheet shows the app's plan page.
        com.library.zomato.ordering.common.OrderSDK.getInstance().gamificationInflater = object : com.library.zomato.ordering.common.OrderSDK.GamificationInflater {
            override fun getGoldPlanFragment(data: com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData, resultRequired: Boolean) =
                navigation.createPlanPageFragment(data, resultRequired)
        }
        // The ordering library's festival sign-up and cart actions open the app's own sheet and cart.
        com.library.zomato.ordering.common.OrderSDK.getInstance().communicator = object : com.library.zomato.ordering.common.OrderSDK.Communicator {
            override fun isInAppUpdateEnabled(): Boolean = false
            override fun openSignup(activity: androidx.fragment.app.FragmentActivity, data: com.library.zomato.ordering.home.data.ZomalandSignupActionData) =
                navigation.showZomalandSignup(activity, data)
            override fun openCart(activity: androidx.fragment.app.FragmentActivity, data: com.library.zomato.ordering.home.data.ZomalandCartActionData) =
                navigation.showZomalandCart(activity, data)
        }
        // The table-booking screens open the restaurant's map and menu through these hooks.
        app.book.init.BookModule.init(object : app.book.init.BookModule.MapCommunicator {}, object : app.book.init.BookModule.MenuCommunicator {})
        // The saved carts' counts and refreshes the ordering code asks the main screen for.
        app.navigation.ActionHandlers.cartCommunicator = com.application.zomato.app.orderkit.SavedCartZalvorixProviderImpl()
        // The server-sent static strings' store (the splash loads it, the syncer fills it).
        app.language.cache.StaticMessageHolder.database = androidx.room.Room.databaseBuilder(
            this, com.application.zomato.language.data.StaticMessageDB::class.java, "StaticMessageDB"
        ).build().also { com.application.zomato.language.data.StaticMessageDB.instance = it }
        // The push handlers every received push is offered to, in their order.
        app.notifications.pipeline.NotificationPipeline.channelConfig = app.cache.NotificationChannelManager(this)
        // The CleverTap client (its account is the manifest's): events, profiles and its pushes.
        app.analytics2.EventTracker.cleverTapApi = com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(this)
        // The deferred-deeplink client the splash opens its session with.
        io.branch.referral.Branch.getAutoInstance(this)
        // The launcher shortcuts the splash sets go through this manager (Android 7.1 and newer).
        if (android.os.Build.VERSION.SDK_INT >= 25) core.common.shortcuts.api.ShortcutRegistry.manager = core.common.shortcuts.impl.ShortcutImpl(this)
        cityId = PrefsHelper.getInt("city_id", 0)
        // The app blocker hears the screens through the activity tracker (login and logout drop it).
        app.activity.ActivityTracker.listener = com.application.zomato.location.ZomatoLocationManager.appBlocker
    }

    /**
     * Sets up the ordering SDK for a signed-in user: the user's saved city becomes the current
     * one. Runs once per process; later calls do nothing.
     */
    fun initOrderSdk() {
        if (isOrderSdkInitialised) return
        isOrderSdkInitialised = true
        val savedCity = PrefsHelper.getInt("o2_city_id", 0)
        if (savedCity != 0) {
            cityId = savedCity
        }
        // The menu search's keyword aliases come with the search config.
        com.zomato.commons.network.retrofit.RetrofitHelper.createService(f.a.a.a.search.config.SearchConfigApi::class.java)
            .getSearchConfig(app.auth.token.NetworkUtils.getVersionMap())
            .enqueue(app.sdk.util.AliasConfigCallback(com.library.zomato.ordering.common.OrderSDK.getInstance()))
    }

    /**
     * Prepares what the home screen needs (used by the guest-login route, which skips
     * [initOrderSdk] in the splash): the order SDK, and a fresh location round.
     */
    fun prepareForHome() {
        initOrderSdk()
        locationListener.updateState(false, null)
        isPreparedForHome = true
    }

    /** Asks the device for a fix from [activity]; the location listeners hear it. */
    fun requestLocation(activity: Activity) = app.location.DeviceLocator.locate(activity)

    /**
     * Schedules the background sync (the static strings' refresh) to run every
     * [SYNC_INTERVAL_HOURS] hours, and the analytics sync, which sends the queued events once a
     * network is available and retries under WorkManager's backoff until none is left. KEEP leaves
     * an already scheduled sync in place, so calling this on every start schedules it only once.
     */
    fun schedulePeriodicSync() {
        val request = PeriodicWorkRequest.Builder(
            PeriodicSyncWorker::class.java, SYNC_INTERVAL_HOURS, TimeUnit.HOURS
        ).build()
        val workManager = WorkManager.getInstance(this)
        workManager.enqueueUniquePeriodicWork(PERIODIC_SYNC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        val analyticsSync = OneTimeWorkRequest.Builder(JumboDataSyncWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueueUniqueWork(ANALYTICS_SYNC_WORK_NAME, ExistingWorkPolicy.KEEP, analyticsSync)
    }

    /**
     * The app-wide location state: whether a location is ready, whether the next round must fetch
     * a new fix, and the listeners told of each change.
     */
    class LocationState {
        @JvmField
        val listeners: MutableList<LocationChangeListener> = ArrayList()

        @JvmField
        var forceLocationFetch: Boolean = false

        var isReady: Boolean = false
            private set

        var location: Location? = null
            private set

        fun updateState(ready: Boolean, location: Location?) {
            isReady = ready
            if (location != null) this.location = location
            if (ready) forceLocationFetch = false
            for (listener in ArrayList(listeners)) {
                listener.onLocationStateChanged()
            }
        }
    }

    /**
     * Counts activities between onStart and onStop, and hands the screen in front to the activity
     * tracker: it becomes the app blocker's window (its onPaused, which shows the blocker there when
     * the app-start answer asks for one) and the app-start data is fetched once a process (onResumed).
     * The tracker's onCreated (dismiss) and onStarted (stop listening for good) are not steps of a
     * screen's own lifecycle.
     */
    class LifecycleTracker : ActivityLifecycleCallbacks {
        @JvmField
        var activityCount: Int = 0

        override fun onActivityStarted(activity: Activity) {
            activityCount++
        }

        override fun onActivityStopped(activity: Activity) {
            if (activityCount > 0) activityCount--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {
            app.activity.ActivityTracker.onPaused(activity)
            app.activity.ActivityTracker.onResumed(activity)
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        const val PREFS_NAME = "application_settings"
        const val SYNC_INTERVAL_HOURS = 12L
        /** Unique-work name of the periodic sync, so repeated starts keep one schedule. */
        const val PERIODIC_SYNC_WORK_NAME = "periodic_sync"
        const val ANALYTICS_SYNC_WORK_NAME = "analytics_sync"

        /** The running Application object; set in [onCreate]. */
        @get:JvmName("instanceRef")
        lateinit var instance: ZomatoApp

        @JvmStatic
        fun getInstance(): ZomatoApp = instance
    }
}
