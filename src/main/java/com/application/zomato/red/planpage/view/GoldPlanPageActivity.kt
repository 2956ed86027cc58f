/*
 * Hosts a single GoldPlanPageFragment and acts as its bridge to the rest of the app. Progress,
 * error, plan-update and login signals are looked up by fragment tag and forwarded only while that
 * fragment is added. Location and login observer registrations go straight to shared singleton
 * managers. A login started through withContext keeps its callback until a matching activity
 * result arrives. The page subscribes to gold status events in onCreate and unsubscribes in
 * onDestroy, and it ends with a result carrying the selected plan id.
 */
package com.application.zomato.red.planpage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.application.zomato.R
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import app.actions.api.GoldEventType
import app.actions.api.PageUrlListener
import f.a.a.a.callbacks.ContextLauncher
import app.quaretix.GoldPlanCallback
import app.location.LocationCacheManager
import app.location.LocationObservable
import app.location.LocationResultListener
import app.locale.FragmentUtils
import app.cache.LoginUtils
import core.feature.main.navigation.ui.common.listeners.NavigationListener
import app.ui.base.BaseActivity2
import app.commons.android.ui.activity.PlanPageView
import app.events.Event
import app.events.EventBus
import userlogin.events.LoginAware
import userlogin.events.SearchActionListener
import userlogin.events.UserLoggedInManager
import userlogin.events.UserLoggedInRegistry
import app.auth.social.ListUtils
import androidx.lifecycle.Observer

class GoldPlanPageActivity : BaseActivity2(),
    PlanPageView,
    PageUrlListener,
    LocationObservable,
    ContextLauncher,
    UserLoggedInRegistry,
    NavigationListener,
    GoldPlanCallback,
    LoginAware {
    private val planRepository = LocationCacheManager.getInstance()
    private val loginManager = UserLoggedInManager.getInstance()
    /**
     * Created once per activity, so the same instance is passed to both subscribe and unsubscribe.
     */
    private val goldStatusObserver = object : Observer<Event> {
        override fun onChanged(event: Event) {
            ListUtils.handleStatusChange(this@GoldPlanPageActivity)
        }
    }
    /**
     * Holds at most one pending post-login action. A second withContext call overwrites the first.
     */
    private var postLoginCallback: ((Context) -> Unit)? = null

    companion object {
        const val LOGIN_REQ_CODE = 19993
    }

    /**
     * The safe cast and the isAdded check make this do nothing when the fragment is missing or
     * detached. The sibling forwarding methods below use the same guard.
     */
    override fun showProgress() {
        (FragmentUtils.findFragmentByTag(this, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)
            ?.takeIf { it.isAdded }
            ?.showProgress()
    }

    override fun hideProgress() {
        (FragmentUtils.findFragmentByTag(this, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)
            ?.takeIf { it.isAdded }
            ?.hideProgress()
    }

    override fun showError() {
        (FragmentUtils.findFragmentByTag(this, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)
            ?.takeIf { it.isAdded }
            ?.showError()
    }

    /**
     * Only the fragment's own TAG closes the page. Any other identifier is ignored.
     */
    override fun onPageUrlClicked(identifier: String) {
        if (identifier == GoldPlanPageFragment.TAG) {
            finish()
        }
    }

    override fun <T> get(clazz: Class<T>): T? {
        // Returns this activity when it implements or extends clazz, and null otherwise. The cast
        // is unchecked.
        return (if (clazz.isInstance(this)) this else null) as T?
    }

    override fun withContext(onPostLogin: (Context) -> Unit, launchForResult: Boolean?) {
        postLoginCallback = onPostLogin
        LoginUtils.openLogin(true, this, "GoldPlanPage")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback is cleared for any result with this code. A cancelled login therefore drops
        // the action instead of keeping it for a later login.
        if (requestCode == LOGIN_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) postLoginCallback?.invoke(this)
            postLoginCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_plan_page)
        // The toolbar starts with an empty title, which onGoldMessage later replaces. Its
        // navigation action closes the page.
        setupToolbar(findViewCached(R.id.toolbar) as Toolbar?, "", 0) {
            finish()
        }

        // This flag is true when the page was started for a result. It is written before
        // intent.extras is read because that call returns a copy, so the flag reaches the
        // fragment's arguments.
        intent?.putExtra("start_for_result", callingActivity != null)
        // The fragment receives the activity's extras, without tracking data
        val extras = intent?.extras
        val fragment = GoldPlanPageFragment()
        // When the intent has no extras, the fragment receives an empty bundle.
        val arguments = extras ?: Bundle()
        arguments.putParcelable("TRACKING_DATA_BUNDLE_KEY", null)
        fragment.arguments = arguments
        val transaction = supportFragmentManager.beginTransaction()
        // Replacing by TAG is what lets the forwarding methods find the fragment later. On
        // recreation, the previous instance is replaced.
        transaction.replace(com.clevertap.android.sdk.R.id.container, fragment, GoldPlanPageFragment.TAG)
        transaction.commit()
        // This must be paired with the unsubscribe in onDestroy, or the observer would keep a
        // reference to a destroyed activity.
        EventBus.subscribe(GoldEventType.GOLD_STATUS_CHANGED, goldStatusObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(GoldEventType.GOLD_STATUS_CHANGED, goldStatusObserver)
    }

    override fun onGoldMessage(title: String?) {
        setupToolbar(findViewCached(R.id.toolbar) as Toolbar?, title, 0) {
            finish()
        }
    }

    /**
     * The fragment is not refreshed here. It is only marked so that it resets on its next resume.
     */
    override fun onPlanUpdated() {
        (FragmentUtils.findFragmentByTag(this, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)
            ?.takeIf { it.isAdded }
            ?.shouldResetOnResume = true
    }

    /** A login while the page is open: the page reloads its plans on its next resume. */
    override fun onUserLogin() {
        (FragmentUtils.findFragmentByTag(this, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)
            ?.takeIf { it.isAdded }
            ?.onUserLogin()
    }

    override fun addLocationObserver(observer: LocationResultListener) {
        planRepository.addLocationObserver(observer)
    }

    override fun removeLocationObserver(observer: LocationResultListener) {
        planRepository.removeLocationObserver(observer)
    }

    override fun addCallback(userLoggedInCallBack: SearchActionListener) {
        loginManager.addCallback(userLoggedInCallBack)
    }

    override fun removeCallback(userLoggedInCallBack: SearchActionListener) {
        loginManager.removeCallback(userLoggedInCallBack)
    }

    override fun onGoldPlanUpdated(id: Int, result: GoldPlanResult?) {
        // The planId extra is null when result is null. The calling activity receives RESULT_OK
        // either way.
        setResult(Activity.RESULT_OK, Intent().putExtra("plan_selected", result?.planId))
        finish()
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created lazily on first use. A found view is cached, but a null lookup is not, so
     * a missing id triggers findViewById again on every call.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
