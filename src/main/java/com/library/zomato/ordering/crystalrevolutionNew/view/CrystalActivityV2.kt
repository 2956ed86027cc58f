/*
 * Hosts a CrystalFragmentV2 under the tag "CrystalFragment" in one container and passes
 * activity-level events to it: results, permission grants, new intents and picture-in-picture
 * changes. The companion builds launch intents that choose this class or CrystalActivity from a
 * navigator flag. Picture-in-picture runs through three methods. onUserLeaveHint enters PiP when
 * pipPending is set and the fragment state allows it. onPictureInPictureModeChanged records the
 * mode and tidies app tasks. handlePipClose responds to EventBus events posted under ActivityKey.
 * Registrations are paired across lifecycle callbacks: the system-dialog receiver across onResume
 * and onPause, and the tab-notification receiver and PiP-close observer across onStart and onStop.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Process
import android.util.Rational
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base.BaseActivity
import app.core.ui.dialogs.PermissionDialogHelper
import app.events.Event
import app.events.EventBus
import app.events.EventType
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.core.basics.permissions.PermissionHelper
import app.voice.push.VoiceMessageHandler
import app.crystal.snippets.support.PipUtils
import app.crystal.snippets.support.SystemDialogWatcher
import app.ordering.lib.core.crystal.ui.CrystalScreenCallbacks
import app.crystal.ui.PipStateRunnable
import app.ordering.lib.core.crystal.ui.SystemDialogListener
import f.a.a.a.genericsheet.SheetCallback
import app.ordering.lib.core.navigation.SourceIntentProviderHolder
import app.crystal.tracking2.CrystalTracker
import app.voip.launch.VoipCallLauncher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.view.CrystalActivity
import com.library.zomato.ordering.crystalrevolutionNew.data.PipCloseEventData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.OrderSuccessData
import com.library.zomato.ordering.data.VoipResponse
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.voicecallsdk.helpers.VoipPermissionHelper
import com.zomato.zdatakit.common.ZNotification
import java.lang.ref.WeakReference
import java.util.HashMap

class CrystalActivityV2 :
    BaseActivity(),
    CrystalScreenCallbacks,
    ActionsBottomSheet.ActionsBottomSheetCallbacks,
    SheetCallback {
    /**
     * Both factory methods choose the target class the same way. Callers reach CrystalActivityV2
     * only while the navigator reports V2 as enabled; otherwise CrystalActivity receives the same
     * extras.
     */
    companion object IntentFactory {
        fun createIntent(context: Context?, tabId: String, isSourceZalvorix: Boolean?, forceRefresh: Boolean, deeplinkParams: Map<String, String>?): Intent {
            val navigator = OrderSDK.getInstance().navigator
            val activityClass = if (navigator.isCrystalV2Enabled()) {
                CrystalActivityV2::class.java
            } else {
                CrystalActivity::class.java
            }
            return Intent(context, activityClass).apply {
                putExtra("tabId", tabId)
                putExtra("isSourceZalvorix", isSourceZalvorix)
                putExtra("force_refresh", forceRefresh)

                if (deeplinkParams != null) {
                    // Only a HashMap instance survives the safe cast. Any other Map implementation
                    // yields null, so a null extra is stored under deeplink_params and
                    // loadCrystalFragment later sees no params.
                    val hashMap = deeplinkParams as? HashMap<String, String>
                    putExtra("deeplink_params", hashMap)
                }
            }
        }

        /**
         * Starts the activity directly instead of returning an intent; with a null context nothing
         * starts. Unlike createIntent, it sets source_tracking, which openSourceScreen reads back,
         * and order_success_data. It sets no deep-link params and no refresh flag.
         */
        fun startTabActivity(
            context: Context?,
            tabId: String,
            sourceTracking: String? = null,
            flag: Int? = null,
            orderSuccessData: OrderSuccessData? = null,
        ) {
            val navigator = OrderSDK.getInstance().navigator
            val activityClass = if (navigator.isCrystalV2Enabled()) {
                CrystalActivityV2::class.java
            } else {
                CrystalActivity::class.java
            }

            val intent = Intent(context, activityClass).apply {
                if (flag != null) {
                    // The caller's flag bits are ORed into the intent's flags rather than
                    // replacing them.
                    addFlags(flag)
                }
                putExtra("tabId", tabId)
                putExtra("source_tracking", sourceTracking)
                putExtra("order_success_data", orderSuccessData)
            }

            context?.startActivity(intent)
        }
    }

    /**
     * EventBus key whose string is this object's canonical class name. pipCloseObserver is added
     * and removed under this key, so PiP-close events must be posted with it.
     */
    object ActivityKey : EventType {
        override fun getKey(): String {
            return ActivityKey::class.java.canonicalName
        }
    }

    /**
     * Created only when PipUtils.canEnterPip was true in onCreate. A non-null value gates the
     * observer re-registration in onStart and the receiver handling in onResume and onPause.
     */
    private var pipHelper: SystemDialogWatcher? = null
    /**
     * One-shot request to enter PiP. onUserLeaveHint consumes it and clears it whether or not PiP
     * is entered, and onResume also clears it. It must therefore be set after the last resume and
     * before the user leaves.
     */
    var pipPending = false
    /**
     * Set once the activity enters PiP and never cleared in this class. From then on,
     * onBackPressed closes the screen through the navigator instead of returning to the source
     * screen.
     */
    private var closeOnPipExit = false

    // Track crystal open time for duration calculation
    private var openTimeMillis: Long = 0

    /**
     * Of these states, this class sends only ALLOWED and RESTRICTED, both from onUserLeaveHint.
     */
    enum class PIPState {
        VISIBLE, CLOSED, CANCELLED, ALLOWED, RESTRICTED
    }

    val voiceHelper by lazy { VoiceMessageHandler() }
    val voipPermissionHelper by lazy { VoipPermissionHelper(WeakReference(this)) }
    private val voipUtils by lazy { VoipCallLauncher() }

    /**
     * Holds the last non-null response so the 1001 permission result can start the call that was
     * waiting on permissions.
     */
    private var voipResponse : VoipResponse? = null

    /**
     * Replaces whatever is in the container with a new fragment for the given tab. It reuses the
     * "CrystalFragment" tag that every fragment lookup in this class depends on.
     */
    override fun switchToTab(tabID: String) {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val newFragment = CrystalFragmentV2.newInstance(tabID, "Crystal_Switch_Order", null)
        transaction.replace(R.id.fragment_container, newFragment, "CrystalFragment")
        transaction.commit()
    }

    override fun onSheetDataUpdated(isSuccess: Boolean, sheetData: GenericBottomSheetData?) {}
    override fun onFormDataSubmitted(formData: HashMap<String, String?>) {}
    override fun onActionResult(actionItemData: ActionItemData?) {}

    /**
     * A null response shows a generic error toast, skipped once the activity is finishing or
     * destroyed.
     */
    override fun onVoipResponse(response: VoipResponse?) {
        if (response != null) {
            voipResponse = response
            voipUtils.handleVoipResponse(
                WeakReference(this),
                response,
                voipPermissionHelper,
                voiceHelper
            )
        } else if (!isFinishing && !isDestroyed) {
            Toast.makeText(this, ResourceUtils.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }

    override fun handleText(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Chooses where back navigation lands, based on the source_tracking extra set by
     * startTabActivity.
     */
    override fun openSourceScreen() {
        val sourceTracking = intent?.extras?.getString("source_tracking")
        if (sourceTracking.isNullOrBlank()) {
            finish()
            return
        }

        var intentToStart: Intent? = null
        when (sourceTracking) {
            "restaurant_context", "key_interaction_source_search", "key_interaction_source_auto_suggestion" -> {
                intentToStart = SourceIntentProviderHolder.provider?.getIntentForSource("key_interaction_source_home", this)
            }
            else -> {
                intentToStart = SourceIntentProviderHolder.provider?.getIntentForSource(sourceTracking, this)
            }
        }
        // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the back stack
        // instead of stacking a new copy. This activity is not finished on that path.
        intentToStart?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (intentToStart != null) {
            startActivity(intentToStart)
        } else {
            finish()
        }
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, extra: Any?) {
        // Forwarded to the fragment's snippetInteractionProvider. Nothing happens if no fragment
        // is attached under the tag or it has no provider.
        val fragment = supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2
        fragment?.snippetInteractionProvider?.let {
            it.handleClickAction(actionItemData, null)
        }
    }

    /**
     * Reads tabId and deeplink_params from the current intent, which is why handlePipClose can
     * rewrite those extras and call this to reload. A missing tabId becomes an empty string. A
     * missing or non-HashMap deeplink_params fails the cast and reaches the fragment as null.
     */
    fun loadCrystalFragment() {
        val tabId = intent?.getStringExtra("tabId") ?: ""
        val deeplinkParams = intent?.getSerializableExtra("deeplink_params") ?: ""

        val crystalFragment = CrystalFragmentV2.newInstance(tabId, "default_source", deeplinkParams as? HashMap<String, String>)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, crystalFragment, "CrystalFragment")
        transaction.commit()
    }

    /**
     * Also forwards each result to every added fragment, so fragments whose requests went through
     * the activity still receive their result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isAdded) fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * On API 26+ back does nothing while in PiP. Otherwise, after PiP has been used, it closes the
     * screen through the navigator; before that, it navigates through openSourceScreen.
     */
    override fun onBackPressed() {
        if (SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode) return
        if (closeOnPipExit) {
            OrderSDK.getInstance().navigator?.closeCrystal(this)
            finish()
        } else {
            openSourceScreen()
        }
    }

    /**
     * Order matters here: the tracker instance exists before the fragment loads. The PiP watcher
     * is built only when PiP is possible, and pipCloseObserver is registered at once. onStart
     * later removes and re-adds the observer, so a single registration is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JumboPerfTrace.startTrace("CRYSTAL_SCREEN_RESPONSIVE")
        setContentView(R.layout.activity_crystal_v2)
        // Each screen gets a fresh tracker; onDestroy resets the shared instance to null.
        CrystalTracker.instance = CrystalTracker()
        loadCrystalFragment()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (PipUtils.canEnterPip(this)) {
            PipUtils.activityRef = WeakReference(this)
            val watcher = SystemDialogWatcher(WeakReference(this))
            pipHelper = watcher
            watcher.listener = SystemDialogListener(this)
            watcher.receiver = watcher.CloseDialogReceiver()
            EventBus.addListener(ActivityKey, pipCloseObserver)
        }
        openTimeMillis = System.currentTimeMillis()
    }

    /**
     * Clears PipUtils.activityRef before super, then drops the watcher's receiver and listener so
     * they no longer reference this activity.
     */
    override fun onDestroy() {
        PipUtils.activityRef = null
        super.onDestroy()
        pipHelper?.receiver = null
        pipHelper?.listener = null
        CrystalTracker.instance = null
    }

    /**
     * Only force_refresh is read from the new intent; its tabId and deeplink params are ignored.
     * getIntent() still returns the old intent, because setIntent is not called.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getBooleanExtra("force_refresh", false) == true) {
            (supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2)?.refreshData(true)
        }
    }

    /**
     * Unregisters the system-dialog receiver through the watcher's weak context. If that context
     * is gone, nothing is unregistered. Paired with the registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        pipHelper?.let { watcher ->
            watcher.receiver?.let { watcher.contextRef.get()?.unregisterReceiver(it) }
        }
    }

    /**
     * Saves the mode under current_pip_mode and tells the fragment 200 ms later through its main
     * handler. It then tidies app tasks: on API 26 through 30, every other app task whose base
     * activity is a different component is finished and removed.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        val version = SDK_INT
        PrefsHelper.putBoolean("current_pip_mode", isInPictureInPictureMode)
        val fragment = supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2
        fragment?.let { it.mainHandler.postDelayed(PipStateRunnable(it, isInPictureInPictureMode), 200L) }

        if (version >= Build.VERSION_CODES.O) {
            val myComponent = componentName
            val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
            if (am != null) {
                try {
                    val tasks = am.appTasks
                    if (!tasks.isNullOrEmpty()) {
                        // Close other tasks that are based on a different activity
                        for (task in tasks) {
                            val base = task.taskInfo.baseActivity
                            // The version <= 30 check limits removal to API 30 and below; for
                            // example, on API 31 the loop runs but removes nothing.
                            if (base != null && base != myComponent && version <= 30) task.finishAndRemoveTask()
                        }
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
        }

        // Leaving PiP hides all of the app's tasks from recents and stops listening for PiP-close
        // events. Entering PiP instead sets closeOnPipExit, so back later closes the screen.
        if (!isInPictureInPictureMode) {
            val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
            if (am != null) {
                try {
                    val tasks = am.appTasks
                    if (!tasks.isNullOrEmpty()) for (task in tasks) task.setExcludeFromRecents(true)
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
            EventBus.removeListener(ActivityKey, pipCloseObserver)
        } else {
            closeOnPipExit = true
        }
    }

    /**
     * Request code 5 handles the invoice download. A denial of the first permission shows a
     * rationale dialog, and a grant replays the sub-page handler's download action. Code 1001
     * handles VoIP: the stored voipResponse is used to start a call only if every VoIP permission
     * is granted and an access token exists.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 5) {
            // Only grantResults[0] is checked. An empty array, as with an interrupted request,
            // matches neither branch and does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                val message = PermissionHelper.PermissionRationale(permissions[0], this, ResourceUtils.getString(R.string.permission_storage_message_download))
                PermissionDialogHelper.showRationale(message, this, requestCode, true, null)
            } else if (grantResults.isNotEmpty()) {
                val fragment = supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2
                val provider = fragment?.snippetInteractionProvider
                if (fragment != null && provider != null) {
                    provider.handleClickAction(fragment.viewModel?.getSubPageHandler()?.downloadInvoiceActionItemData, actionClickListener = fragment.viewModel?.getSubPageHandler()?.apiCallActionListener)
                }
            }
        } else if (requestCode == 1001) {
            if (voipPermissionHelper.areAllPermissionsGranted() && voiceHelper.getAccessToken().isNotEmpty()) {
                voipResponse?.let { response ->
                    voipUtils.startOutgoingCall(WeakReference(this), voiceHelper, response)
                }
            } else {
                // Any shortfall, including a missing token with permissions granted, only records
                // that permissions were requested; no call starts.
                voipPermissionHelper.markPermissionsRequested()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears pipPending so a request made before this resume cannot trigger PiP later. It then
        // registers the system-dialog receiver with the watcher's filter on its weak context.
        pipPending = false
        pipHelper?.let { watcher ->
            watcher.receiver?.let { watcher.contextRef.get()?.registerReceiver(it, watcher.intentFilter) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When the remote flag disable_saved_instance is true, super is skipped, so no view or
        // fragment state is saved for recreation.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The tab-notification receiver listens for the "gcm-push-tab-notification" local
        // broadcast. Removing the observer before adding it keeps exactly one registration, even
        // though onCreate already added it.
        LocalBroadcastManager.getInstance(this).registerReceiver(tabNotificationReceiver, IntentFilter("gcm-push-tab-notification"))
        if (pipHelper != null) {
            EventBus.removeListener(ActivityKey, pipCloseObserver)
            EventBus.addListener(ActivityKey, pipCloseObserver)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.removeListener(ActivityKey, pipCloseObserver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tabNotificationReceiver)

        // --- CRYSTAL ON SCREEN TRACKING ---
        // Calculate duration crystal was on the user's screen and send to CrystalTracker
        try {
            // Sent only when the screen is truly closing and not in PiP. For example, opened at
            // 10,000 ms and stopped at 45,000 ms sends "35000", with the canEnterPip result as the
            // second value.
            if (isFinishing && !PipUtils.pipMode) {
                val timeOnScreen = System.currentTimeMillis() - openTimeMillis

                if (CrystalTracker.instance != null) {
                    CrystalTracker.sendEvent(
                        "crystal_on_screen_time",
                        timeOnScreen.toString(),
                        PipUtils.canEnterPip(this).toString()
                    )
                }
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }

    /**
     * First reports whether the system allows PiP for this app. Then, if pipPending was set, it
     * decides whether to enter PiP now.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val fragment = supportFragmentManager.findFragmentByTag("CrystalFragment") as? CrystalFragmentV2
        if (fragment != null) {
            val appOpsManager = getSystemService(APP_OPS_SERVICE) as? AppOpsManager
            var isAllowed = false
            try {
                when {
                    // API 29+ uses unsafeCheckOpNoThrow and API 26–28 uses checkOpNoThrow. Below
                    // 26, or after any exception, isAllowed stays false and RESTRICTED is
                    // reported.
                    SDK_INT >= Build.VERSION_CODES.Q -> if (appOpsManager != null) {
                        val mode = appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName)
                        isAllowed = mode == AppOpsManager.MODE_ALLOWED
                    }
                    SDK_INT >= Build.VERSION_CODES.O -> if (appOpsManager == null) isAllowed = false else {
                        val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName)
                        isAllowed = mode == AppOpsManager.MODE_ALLOWED
                    }
                    else -> isAllowed = false
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
            fragment.onPipStateChanged(if (isAllowed) PIPState.ALLOWED else PIPState.RESTRICTED)
        }
        if (pipPending) {
            // Cleared before the checks, so a rejected attempt is not retried on a later leave
            // hint.
            pipPending = false
            var readyForPip = false
            // PiP needs all of the following: PiP support, not already in PiP, and the fragment
            // present. Its view model must have a pending payment, and the bottom sheet must be
            // present with no added children. PipUtils.enabled must be true, and this activity's
            // manager must hold fewer than 3 fragments; for example, 2 passes and 3 blocks.
            if (PipUtils.canEnterPip(this) && !isInPictureInPictureMode && fragment != null) {
                val sheetFragment = fragment.childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment") as? CrystalBottomSheetFragmentV2
                val viewModel = fragment.viewModel
                if (viewModel != null && viewModel.hasPendingPayment() && sheetFragment != null) {
                    // PiP is entered only when no child fragment of the bottom sheet is showing
                    val activeFragments = sheetFragment.childFragmentManager.getFragments()
                    var isFragmentActive = false
                    for (f in activeFragments) if (f.isAdded) { isFragmentActive = true; break }
                    if (!isFragmentActive && PipUtils.enabled) {
                        val fragmentCount = fragment.getActivity()?.supportFragmentManager?.fragments?.size ?: 0
                        if (fragmentCount < 3 && PipUtils.enabled) readyForPip = true
                    }
                }
            }
            // The activity must also still be resumed. Tasks are hidden from recents and the
            // fragment's PiP view is hidden before entering; an IllegalStateException from the
            // call is only logged.
            if (readyForPip && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val am = getSystemService(ACTIVITY_SERVICE) as? ActivityManager
                if (am != null) {
                    try {
                        val tasks = am.appTasks
                        if (!tasks.isNullOrEmpty()) for (task in tasks) task.setExcludeFromRecents(true)
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                }
                fragment?.viewModel?.setPipVisible(false)
                try {
                    // The aspect ratio comes from the pip_default_width and pip_default_height
                    // dimensions, in pixels.
                    val params = PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(ResourceUtils.getDimensionPixelSize(R.dimen.pip_default_width), ResourceUtils.getDimensionPixelSize(R.dimen.pip_default_height)))
                        .build()
                    enterPictureInPictureMode(params)
                } catch (e: IllegalStateException) {
                    ZCrashLogger.logException(e)
                }
            }
        }
    }

    /**
     * Passes the deep link of a ZNotification under tabNotification to the navigator, together
     * with all extras. Broadcasts without such a notification, or with a blank link, are ignored.
     */
    private val tabNotificationReceiver = TabNotificationReceiver { intent ->
        val extras = intent.extras
        if (extras != null && extras["tabNotification"] != null) {
            val notification = extras["tabNotification"] as? ZNotification
            val deepLinkUri = notification?.getDeepLinkUri()
            if (!deepLinkUri.isNullOrBlank()) {
                OrderSDK.getInstance().navigator?.handleTabNotification(this@CrystalActivityV2, notification?.getDeepLinkUri(), extras)
            }
        }
    }

    /**
     * Receives events posted under ActivityKey. Data of any type other than PipCloseEventData
     * arrives as null, which handlePipClose treats as a force-close.
     */
    private val pipCloseObserver = Observer<Event> { event ->
        handlePipClose(event.data as? PipCloseEventData)
    }

    /**
     * Does nothing unless PiP is possible and a saved PiP mode exists. A null payload, or
     * forceCloseCrystal true or null, clears the mode and finishes. Only an explicit false keeps
     * the screen and reopens it.
     */
    fun handlePipClose(data: PipCloseEventData?) {
        if (PipUtils.canEnterPip(this) && PipUtils.isPipModeSaved()) {
            if (data == null || data.forceCloseCrystal != false) {
                PrefsHelper.putBoolean("current_pip_mode", false)
                finish()
                return
            }

            PrefsHelper.putBoolean("current_pip_mode", false)
            val myComponent = this.componentName
            val am = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Bring an existing task of this activity to the front if there is one
            var hasTask = false
            // The first task whose base activity is this component is moved to the front. If none
            // exists, a fresh launch intent is built instead.
            for (task in am.appTasks) {
                val base = task.taskInfo.baseActivity ?: continue
                if (base == myComponent) {
                    hasTask = true
                    task.moveToFront()
                    break
                }
            }

            if (!hasTask) {
                val navigator = OrderSDK.getInstance().navigator
                // Event values override the current intent's extras. For example, a null
                // data.tabId with tabId "abc" in the intent reuses "abc", and when both are
                // missing the result is "".
                val targetTabId = data.tabId ?: intent.getStringExtra("tabId") ?: ""
                val isSourceZalvorix = intent.getBooleanExtra("isSourceZalvorix", false)
                val forceRefresh = data.forceRefresh ?: intent.getBooleanExtra("force_refresh", false)

                @Suppress("UNCHECKED_CAST")
                val deeplinkParams = data.queryMap ?: intent.extras?.getSerializable("deeplink_params") as? HashMap<String, String>
                // createIntent checks the V2 flag again, so this may open CrystalActivity;
                // openIntent receives this activity as context.
                val crystalIntent = createIntent(this , targetTabId, isSourceZalvorix, forceRefresh, deeplinkParams)
                navigator?.openIntent(this, crystalIntent)
            } else {
                // Rewrites the current intent so loadCrystalFragment picks up the new values. A
                // null data.tabId stores null, so the fragment loads with an empty tab ID.
                // Existing deeplink_params stay when queryMap is null.
                intent.putExtra("tabId", data.tabId)
                intent.putExtra("force_refresh", data.forceRefresh)
                data.queryMap?.let { intent.putExtra("deeplink_params", it) }
                loadCrystalFragment()
            }
        }
    }

    /**
     * Wraps a lambda in a BroadcastReceiver so tabNotificationReceiver can be declared inline.
     */
    inner class TabNotificationReceiver(val helper: (Intent) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            helper(intent)
        }
    }
}
