/*
 * Connects a gold plan page to its host activity. Login callbacks and location observers are
 * handed to shared singletons, and page events go to the GoldPlanPageFragment found by its tag.
 * The activity is held weakly in activityRef, which must be set before any relayed call can act.
 * Every activity-bound method runs through runWithActivity, and fragment calls are skipped when no
 * added fragment carries that tag.
 */
package com.application.zomato.pro.homepage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.application.zomato.red.planpage.view.GoldPlanPageFragment
import f.a.a.a.callbacks.ContextLauncher
import app.quaretix.GoldPlanCallback
import app.location.LocationCacheManager
import app.location.LocationObservable
import app.location.LocationResultListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import app.locale.FragmentUtils
import com.main.app.ui.home.base.navigation.NavigationListener
import userlogin.events.LoginAware
import userlogin.events.SearchActionListener
import userlogin.events.UserLoggedInManager
import userlogin.events.UserLoggedInRegistry
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class OldPlanPageFragmentCommunicatorImpl :
    LocationObservable,
    ContextLauncher,
    UserLoggedInRegistry,
    NavigationListener,
    GoldPlanCallback,
    LoginAware {

    val planRepository = LocationCacheManager.getInstance()
    val loginDelegate = UserLoggedInManager.getInstance()

    /**
     * Held weakly so this object does not keep the activity alive. It is null until a caller
     * assigns it.
     */
    var activityRef: WeakReference<AppCompatActivity>? = null

    /**
     * Runs block only on an activity that is neither finishing nor destroyed. If the reference is
     * unset, cleared or dead, the call is silently dropped and never retried.
     */
    fun runWithActivity(block: (AppCompatActivity) -> Unit) {
        activityRef?.get()?.takeIf {
            it.isFinishing.not() and !it.isDestroyed
        }?.let(block)
    }

    override fun addCallback(userLoggedInCallBack: SearchActionListener) = loginDelegate.addCallback(userLoggedInCallBack)

    override fun removeCallback(userLoggedInCallBack: SearchActionListener) = loginDelegate.removeCallback(userLoggedInCallBack)

    override fun addLocationObserver(observer: LocationResultListener) = planRepository.addLocationObserver(observer)

    override fun removeLocationObserver(observer: LocationResultListener) = planRepository.removeLocationObserver(observer)

    override fun postLoginHandlingFinished() = runWithActivity {
        (FragmentUtils.findFragment(it, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)?.takeIf { fragment -> fragment.isAdded }?.postLoginHandlingFinished()
    }

    override fun postLoginHandlingStarted() = runWithActivity {
        (FragmentUtils.findFragment(it, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)?.takeIf { fragment -> fragment.isAdded }?.postLoginHandlingStarted()
    }

    /**
     * Only flags the fragment to reset on its next resume and takes no action now.
     */
    override fun onUserLogin() = runWithActivity {
        (FragmentUtils.findFragment(it, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)?.takeIf { fragment -> fragment.isAdded }?.shouldResetOnResume = true
    }

    override fun showcaseClicked() = runWithActivity {
        (FragmentUtils.findFragment(it, GoldPlanPageFragment.TAG) as? GoldPlanPageFragment)?.takeIf { fragment -> fragment.isAdded }?.showcaseClicked()
    }

    /**
     * The cancelled argument is ignored and null is always passed on. Nothing happens unless the
     * activity itself implements ContextLauncher.
     */
    override fun withContext(onPostLogin: (Context) -> Unit, cancelled: Boolean?) = runWithActivity {
        (it as? ContextLauncher)?.withContext(onPostLogin, null)
    }

    override fun onGoldPlanUpdated(position: Int, result: GoldPlanResult?) {
        // Returns the chosen plan id under the key plan_selected with RESULT_OK, then closes the
        // activity. The extra is null when result is null.
        runWithActivity { it.setResult(Activity.RESULT_OK, Intent().putExtra("plan_selected", result?.planId)); it.finish() }
    }

    override fun onGoldMessage(title: String?) { /* no-op */
    }

}
