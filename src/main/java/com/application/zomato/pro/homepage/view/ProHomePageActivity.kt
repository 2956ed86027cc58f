/*
 * Fetches home page data and, based on the returned view type, swaps either a plan fragment or a
 * membership fragment into one container. onCreate reads the init model from the intent extras,
 * shows a loading overlay and calls loadHomePageData. That method fetches on a background
 * coroutine, then runs setupFragment on the main thread. Most host callbacks from child fragments
 * are forwarded to a communicator object, which gets a weak reference to this activity in
 * onCreate. A login request stores a callback in postLoginCallback; a later retry runs it, and it
 * is dropped when the init model changes, when a non-OK result arrives for request code 19993, or
 * when the activity is destroyed.
 */
package com.application.zomato.pro.homepage.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseActivity
import app.commons.android.ui.activity.PlanPageView
import app.ui.util2.StatusBarUtils
import userlogin.events.LoginAware
import userlogin.events.SearchActionListener
import userlogin.events.UserLoggedInRegistry
import app.resources3.ResourceUtils
import app.main.core.common.ui.views.listeners.NavigationListener
import app.cache.LoginUtils
import app.main.core.pro.homepage.listeners.BackClickListener
import app.raltevio.viewmodel.ProHomePageRepository
import com.application.zomato.pro.planPage.v2.domain.RalteVioV2RepoImpl as ProHomePageRepositoryImpl
import app.pro.network.ProApiService
import app.client.core.pro.common.overlay.OverlayUtils
import app.main.core.pro.plan.fragments.PlanFragmentFactory
import app.quaretix.GoldPlanCallback
import f.a.a.a.callbacks.ContextLauncher
import app.location.LocationObservable
import app.location.LocationResultListener
import app.actions.api.PageUrlListener
import com.application.zomato.R
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class ProHomePageActivity : BaseActivity(),
        /************** All callbacks *************/
        PageUrlListener, PlanPageView, CoroutineScope, RalteVioV2Fragment.Host,
        ProMembershipFragment.Host, LocationObservable, ContextLauncher,
        UserLoggedInRegistry, NavigationListener, GoldPlanCallback, LoginAware {

    companion object {
        /**
         * Packs the init model as a serializable extra under "init_model", the key onCreate reads
         * back; an intent without it makes onCreate finish at once.
         */
        @JvmStatic
        fun newIntent(context: Context, initModel: ProHomePageInitModel): Intent {
            val bundle = Bundle().apply {
                putSerializable("init_model", initModel)
            }

            return Intent(context, ProHomePageActivity::class.java).apply {
                putExtras(bundle)
            }
        }
    }

    private var backIconView: ZIconFontTextView? = null
    private var loadingView: View? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Written by the fetch coroutine in loadHomePageData and read by setupFragment and
     * getHomePageData; stays null until a fetch succeeds.
     */
    private var homePageData: ProHomePageData? = null

    /**
     * Set by withContext before login starts; onRetryRequested invokes it at most once and then
     * clears it.
     */
    private var postLoginCallback: ((Context) -> Unit)? = null
    private val communicator: OldPlanPageFragmentCommunicatorImpl = OldPlanPageFragmentCommunicatorImpl()
    private val job = SupervisorJob()
    /**
     * With a SupervisorJob, one failed launch does not cancel the scope, so a failed fetch can be
     * retried by launching again; onDestroy cancels this job.
     */
    private val coroutineScopeContext: CoroutineContext = job + Dispatchers.Default
    private val api = RetrofitHelper.createService(ProApiService::class.java)
    private val repository: ProHomePageRepository = ProHomePageRepositoryImpl(api)

    override fun onShowcaseClicked() {
        communicator.showcaseClicked()
    }

    override fun removeCallback(userLoggedInCallBack: SearchActionListener) {
        communicator.loginDelegate.removeCallback(userLoggedInCallBack)
    }

    override fun onRetryRequested() {
        // Acts only while the activity is neither finishing nor destroyed; the callback is cleared
        // after one call, so a second retry does nothing.
        this.takeIf { !this.isFinishing && !this.isDestroyed }?.apply {
            postLoginCallback?.invoke(this)
            postLoginCallback = null
        }
    }

    override fun onInitModelChanged(initModel: ProHomePageInitModel) {
        this.takeIf { !this.isFinishing && !this.isDestroyed }?.apply {
            // Drops any pending login callback so it cannot act on the old model, then replaces
            // the container with a membership fragment built from the new model, under the same
            // tag as setupFragment's member branch.
            postLoginCallback = null

            loadingView?.visibility = View.VISIBLE

            this.supportFragmentManager.beginTransaction()
                    .also {
                        it.replace(R.id.plan_page_layout,
                                createMembershipFragment(initModel),
                                "GoldPlanPageV15Fragment")
                    }
                    .commit()
        }
    }

    override fun onGoldMessage(title: String?) {
    }

    override fun onPostLoginStarted() {
        communicator.postLoginHandlingStarted()
    }

    /**
     * Any page URL click closes the activity, whatever the identifier.
     */
    override fun onPageUrlClicked(identifier: String) {
        finish()
    }

    override fun addCallback(userLoggedInCallBack: SearchActionListener) {
        communicator.loginDelegate.addCallback(userLoggedInCallBack)
    }

    override fun <T : Any?> get(clazz: Class<T>): T? {
        // Returns this activity only when the requested class is PageUrlListener or one of its
        // supertypes; every other class yields null.
        return if (clazz.isAssignableFrom(PageUrlListener::class.java)) {
            this as? T
        } else {
            null
        }
    }

    override val coroutineContext: CoroutineContext
        get() = coroutineScopeContext

    override fun withContext(onPostLogin: (Context) -> Unit, flag: Boolean?) {
        // The callback does not run here; it runs later, when onRetryRequested is called.
        postLoginCallback = onPostLogin
        LoginUtils.launchLogin(true, this@ProHomePageActivity, "GoldPlanPage")
    }

    override fun onPostLoginFinished() {
        communicator.postLoginHandlingFinished()
    }

    fun loadHomePageData(initModel: ProHomePageInitModel) {
        // On any failure in the fetch coroutine, the exception is logged and a retry overlay is
        // set on the main thread; tapping retry calls this method again with the same init model.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            ZCrashLogger.logException(throwable)
            this@ProHomePageActivity.launch(Dispatchers.Main) {
                overlay?.setItem(OverlayUtils.retryOverlay {
                    loadHomePageData(initModel)
                })
            }
        }

        // The loading overlay is shown on every call, including retries.
        overlay?.setItem(OverlayUtils.loadingOverlay())

        this@ProHomePageActivity.launch(exceptionHandler) {
            val map =  HashMap<String, String>()
            // Deeplink params, when present, are copied into the request map; with none, the fetch
            // gets an empty map.
            initModel.deeplinkParams?.let {
                map.putAll(it)
            }
            // Runs on Dispatchers.Default from the scope context; the result is stored before the
            // switch to Main for fragment work.
            homePageData = repository.fetchHomePage(map)
            withContext(Dispatchers.Main) {
                setupFragment(initModel)
            }
        }
    }

    private fun setupFragment(model: ProHomePageInitModel) {
        val data = homePageData
        backIconView?.visibility = View.VISIBLE

        // True only when the view type is "plan" and the factory tag is "ProPlanPageV2Fragment".
        // That case gives a sushi_yellow_200 back icon on a light status bar; for example,
        // "member" instead gives a white icon over a sushi_yellow_200 status bar.
        val usesPlanPageV2 = data?.viewType == "plan" && PlanFragmentFactory.tag() == "ProPlanPageV2Fragment"

        if (usesPlanPageV2) {
            backIconView?.setTextColor(resources.getColor(R.color.sushi_yellow_200))
            StatusBarUtils.setLightStatusBar(this)
        } else {
            backIconView?.setTextColor(resources.getColor(R.color.sushi_white))
            StatusBarUtils.clearLightStatusBar(this)
            StatusBarUtils.setStatusBarColor(this, R.color.sushi_yellow_200)
        }

        when(data?.viewType) {

            "plan" -> {

                // Only plan pages get explicit margins on the back icon; the member branch keeps
                // the layout's own params.
                backIconView?.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_major),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))
                }

                // Fragment and tag both come from PlanFragmentFactory, so onActivityResult can
                // find the fragment again by that tag.
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.plan_page_layout,
                            PlanFragmentFactory.create(model),
                            PlanFragmentFactory.tag())
                }.commit()
            }

            "member" -> {

                loadingView?.visibility = View.VISIBLE

                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.plan_page_layout, createMembershipFragment(model), "GoldPlanPageV15Fragment")
                }.commit()
            }

            else -> {
                // Null data or an unknown view type shows a retry overlay and returns early, so
                // the overlay is not cleared; the back icon and status bar changes above still
                // apply.
                overlay?.setItem(OverlayUtils.retryOverlay {
                    loadHomePageData(model)
                })
                return
            }
        }

        // Reached only after a fragment transaction was committed in the plan or member branch.
        overlay?.setItem(OverlayUtils.clearOverlay())
    }

    fun createMembershipFragment(model: ProHomePageInitModel): ProMembershipFragment {
        return ProMembershipFragment().apply {
            arguments = Bundle().apply {
                // The model goes under "initModel", a different key from the "init_model" intent
                // extra.
                putSerializable("initModel", model)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 19993, an OK result tells the current plan fragment to recover: the V2
        // fragment retries through its view model, and otherwise the older fragment hides its
        // error. If no fragment with that tag and type exists, nothing happens.
        if (requestCode == 19993) {
            if (resultCode == Activity.RESULT_OK) {

                when (val tag = PlanFragmentFactory.tag()) {
                    "ProPlanPageV2Fragment" -> {
                        (supportFragmentManager.findFragmentByTag(tag) as? RalteVioV2Fragment)?.viewModel?.onRetry()
                    }
                    else -> {
                        (supportFragmentManager.findFragmentByTag(tag) as? RalteVioFragment)?.viewModel?.hideError()
                    }
                }

            } else {
                // A non-OK result discards the pending login callback, so a later retry will not
                // run it.
                postLoginCallback = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the layout loads so fragment callbacks can reach this activity; the reference
        // is weak, so the communicator does not keep the activity alive.
        communicator.activityRef = WeakReference(this)
        setContentView(R.layout.activity_pro_homepage)

        // A missing or wrongly typed extra yields null, and the activity finishes without loading.
        val model = intent.getSerializableExtra("init_model") as? ProHomePageInitModel

        if (model == null) {
            finish()
        } else {
            backIconView = findViewById(R.id.back_arrow)
            loadingView = findViewById(R.id.loading_view)
            overlay = findViewById(R.id.nitro_overlay)

            backIconView?.setOnClickListener(BackClickListener(this))

            // The loading view starts hidden; only the membership paths make it visible.
            loadingView?.visibility = View.GONE

            overlay?.setItem(OverlayUtils.loadingOverlay())

            loadHomePageData(model)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        postLoginCallback = null
        // Cancels the scope's job, which stops an in-flight fetch; later launches from this scope
        // start already cancelled.
        cancel()
    }

    override fun onUserLogin() {
        communicator.onUserLogin()
    }

    /**
     * Null until the first fetch completes; after a fetch that threw, it keeps the previous value.
     */
    override fun getHomePageData(): ProHomePageData? = homePageData

    /**
     * Location observers, like login callbacks and gold plan updates, are held by the communicator
     * rather than by this activity.
     */
    override fun addLocationObserver(observer: LocationResultListener) {
        communicator.addLocationObserver(observer)
    }

    override fun removeLocationObserver(observer: LocationResultListener) {
        communicator.removeLocationObserver(observer)
    }

    override fun onGoldPlanUpdated(resultCode: Int, goldPlanResult: GoldPlanResult?) {
        communicator.onGoldPlanUpdated(resultCode, goldPlanResult)
    }
}
