package com.application.zomato.appblocker

import android.app.Activity
import app.activity.ActivityListener
import app.auth.token.NetworkUtils
import app.blocker.AppBlockerDialogController
import app.blocker.AppBlockerPresenter
import app.blocker.AppStartApi
import app.blocker.AppStartCallback
import app.blocker.AppStartHandler
import app.blocker.DismissListener
import app.analytics2.CoreKit
import app.resources3.PrefsHelper
import app.uikit.presenter.BasePresenter
import app.voice.push.VoiceMessageHandler
import com.application.zomato.login.RenewTokenHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.lang.ref.WeakReference
import userlogin.events.SearchActionListener
import userlogin.events.UserLoggedInManager

/**
 * Shows the server driven app blocker and keeps the app start data up to date.
 */
class AppBlocker(
    /**
     * Data repository powering this class
     */
    private val repository: AppBlockerPresenter
) : ActivityListener, SearchActionListener {

    /**
     * Created only on the first getVoiceHelper call.
     */
    private val voiceHelper = lazy{
        VoiceMessageHandler()
    }

    /**
     * Current window where [currentTask] is supposed to be displayed
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Current [DismissListener] being/about-to-be displayed.
     */
    private var currentTask: DismissListener? = null

    /**
     * Registered both ways so that onStarted can undo both registrations.
     */
    init {
        UserLoggedInManager.getInstance().addListener(this)
        UserLoggedInManager.getInstance().addCallback(this)
    }

    /**
     * Dismisses [currentTask] (if any) and clears [activityRef].
     */
    override fun onCreated(activity: Activity) {
        currentTask?.dismiss()
        activityRef?.clear()
    }

    /**
     * Stops listening for login changes and detaches from [repository].
     */
    override fun onStarted(activity: Activity) {
        UserLoggedInManager.getInstance().removeListener(this)
        UserLoggedInManager.getInstance().removeCallback(this)
        repository.listener = null
        presenter = null
        repository.isDetached = true
    }

    /**
     * Fetches app start data from server
     */
    override fun onResumed(activity: Activity) {
        fetchAppStart(forceReload = false)
    }

    /**
     * Keeps [activity] as the current window and shows the blocker if needed
     */
    override fun onPaused(activity: Activity) {
        activityRef = WeakReference(activity)
        showBlocker()
    }

    /**
     * Shows the API driven Blocker in its own window
     */
    fun showBlocker() {
        val repo = repository
        val response = repo.startResponse
        // An invalid access token takes priority over the blocker. With OAuth on and a stored
        // token, the token is renewed (this waits for the answer), the answer that asked for it is
        // dropped, so later screens don't renew again, and core state is reset; otherwise login
        // starts. The blocker is not shown in either case.
        if (repo.hasResponded && response != null && !response.isAccessTokenValid) {
            if (PrefsHelper.getBoolean("oauth_enabled", false)) {
                val token = PrefsHelper.getString("zomato_access_token", "")
                if (token.isNotEmpty()) {
                    RenewTokenHelper.renewToken()
                    repo.startResponse = null
                    CoreKit.getInstance().reset()
                    return
                }
            }
            CoreKit.getInstance().bridge?.startLogin(activityRef?.get())
            return
        }
        // A blocker needs both a live window and a blocker response.
        if (activityRef?.get() == null || repository.blockerResponse == null) {
            return
        }

        val activity = activityRef
        val repository = repository
        val existingTask = currentTask
        val blockerResponse = repository.blockerResponse
        val dismiss = blockerResponse != null && blockerResponse.isCancellable()
        val blockerResponse2 = repository.blockerResponse
        val link = blockerResponse2?.link
        // The existing dialog is reused only when it is bound to this same live activity.
        // Otherwise a new dialog is built for the current window.
        val newTask = if (existingTask !is AppBlockerDialogController
            || activity == null
            || existingTask.activityRef == null
            || activity.get() == null
            || existingTask.activityRef?.get() == null
            || activity.get() != existingTask.activityRef?.get()
        ) {
            AppBlockerDialogController(dismiss, activity, link)
        } else {
            existingTask
        }
        currentTask = newTask
        newTask.show()
    }

    /**
     * Fetches data from server
     * @param forceReload whether to fetch data even if [AppBlockerPresenter.hasResponded] is true
     */
    fun fetchAppStart(forceReload: Boolean) {
        val repo = repository
        val context = CoreKit.getInstance().context
        // Offline means no request is made and hasResponded keeps its value.
        if (!app.auth.token.NetworkUtils.isNetworkAvailable(context)) {
            return
        }
        // Once a response has arrived, only forceReload fetches again.
        if (!repo.hasResponded || forceReload) {
            val call = repo.pendingCall
            if (call == null || !call.isExecuted) {
                // The handler is created once and reused for later fetches.
                val handler = presenter ?: AppStartHandler(this).also {
                    presenter = it
                }
                repo.listener = handler
                handler.onStartCleared()

                val call2 = repo.pendingCall
                if (call2 != null && !call2.isCanceled) {
                    val call3 = repo.pendingCall
                    if (call3 != null) {
                        call3.cancel()
                    }
                }
                // The result reaches repo through AppStartCallback and replaces the stored
                // pendingCall.
                repo.pendingCall = RetrofitHelper.createService<AppStartApi>(AppStartApi::class.java)
                    .fetchStartJson(NetworkUtils.getVersionMap()).also {
                        it?.enqueue(AppStartCallback(repo))
                    }
            }
        }
    }

    override fun userHasLoggedIn() {
        // Clearing this lets the fetch below run after login without forceReload.
        repository.hasResponded = false
        fetchAppStart(forceReload = false)
    }

    private var presenter: BasePresenter.BookingSummaryListener? = null
    fun getVoiceHelper(): VoiceMessageHandler = voiceHelper.value
}
