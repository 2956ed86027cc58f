/*
 * Hosts a stacked location flow in one layout: search, a map with pin confirmation, and address
 * saving, each as fragments in their own containers, switched by showing and hiding those
 * containers. Fragments reach the activity through the host interfaces, and many of those calls
 * are answered by the LocationSearchViewModel2 created in onCreate, while the activity drives the
 * views. Container switches go through postWhenReady, which closes the keyboard first. A
 * back-triggered switch disables touch until refreshFragments runs when a transition ends or is
 * cancelled. A keyboard listener mirrors keyboard state into model.sheetEvent, which back handling
 * and postWhenReady read, and expands or re-pins the map.
 */
package com.library.zomato.ordering.location.search.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.base.BaseActivity2
import app.ui.base.SearchTabsCallback
import app.ui.common.core.fragments.FeedbackService as FragmentUtils
import app.ui.util2.StatusBarUtils
import app.analytics2.SingleLiveEvent
import app.resources3.KeyboardListener
import com.zomato.ui.android.utils.ViewUtils as KeyboardUtils
import app.resources3.ResourceUtils
import app.location.model.LocationMapFooter
import app.address.data.AddressFetcherImpl
import app.location.search.api.LocationSearchApiImpl
import app.location.search2.LocationSearchPresenter
import app.locationsearch.ui.AddressResultActivityObserver
import app.locationsearch.ui.BackPressObserver
import app.locationsearch.ui.ClearEventObserver
import app.locationsearch.ui.ContainerTransitionRunnable
import app.locationsearch.ui.HideLayoutRunnable
import app.locationsearch.ui.InitModelObserver
import app.locationsearch.ui.ZomatoLocationActivityObserver
import app.locationsearch.ui.LocationSearchViewModel2
import app.locationsearch.ui.LocationSearchViewModel as SearchViewModelProvider
import app.locationsearch.ui.StarterConfigObserver
import app.actions.location.LocationEventTracking as AddressAnalyticsTracker
import app.actions.location.LocationEventTracking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ActivityLocationSearchBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import app.location.search.LocationResultListener
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import platform.extensions.toBundle
import app.utils.toNonNullString
import platform.extensions.toStarterConfig

open class LocationSearchActivity : BaseActivity2(), LocationSearchFragment.LocationSearchHost, ConfirmLocationFragment.ConfirmLocationHost,
    LocationMapFragment.LocationMapHost, SaveAddressFragment.SaveAddressCommunicator, SearchTabsCallback {
    internal lateinit var binding: ActivityLocationSearchBinding
    /**
     * Emitted with null when the map starts sliding in, and exposed to fragments as
     * refreshTrigger.
     */
    private val animationEndEvent = SingleLiveEvent<Void>()
    /**
     * Only setProgressVisible writes this flag, and isMaplessFlow reports it.
     */
    private var inAddressFlow: Boolean = false
    /**
     * When true, handleBackPress goes ahead even while touch is disabled, and it clears the flag
     * once past its early return.
     */
    internal var isBackPending = false
    // Touches are blocked while containers are being switched
    private var touchEnabled = true
    /**
     * Last value applied by updateMapLayout; null until the first call, so that call always
     * changes the constraints.
     */
    var sheetExpanded: Boolean? = null

    /**
     * Remembers the setBackEnabled choice so transitionListener can restore the question mark when
     * the confirm container comes back into view.
     */
    var questionMarkVisible = false

    /**
     * Written on every showLocationState call and handed out mutable through getAddressState.
     */
    val selectedLocationData = MutableLiveData<LocationMapFooter>()
    /**
     * Holds only non-null states because showLocationState skips null; exposed read-only as
     * locationStateData.
     */
    private val locationItemData = MutableLiveData<LocationMapFooter?>()
    /**
     * Guards the keyboard callbacks so repeated shown or hidden events each act only once.
     */
    private var bottomSheetOpen = false

    /**
     * Search text, kept in step with the selected location's title by showLocationState.
     */
    private val searchText = MutableLiveData<String>()
    private lateinit var model: LocationSearchViewModel2

    /**
     * Read from the view model, so it is only valid after onCreate has set model.
     */
    internal val isMaplessMode: Boolean
        get() = model.mapLessFlow

    /**
     * Null here, so trackPageViewed in onCreate is skipped unless a subclass overrides this.
     */
    open val tracker: LocationEventTracking?
        get() = null

    override val mapCallbacks: LocationMapFragment.LocationMapCallbacks
        get() = model

    override val locationActions: ConfirmLocationFragment.ConfirmLocationCallbacks
        get() = model

    override val locationStateData: LiveData<LocationMapFooter?>
        get() = locationItemData

    override val locationSource: AddressAnalyticsTracker?
        get() = tracker

    override fun isMaplessFlow(): Boolean = inAddressFlow

    override fun getAddressState(): MutableLiveData<LocationMapFooter>? = selectedLocationData

    override fun getAddressLiveData(): MutableLiveData<String> = searchText

    /**
     * Updates all three live values: the footer, the title text (empty when there is none) and
     * locationItemData.
     */
    override fun showLocationState(locationState: LocationMapFooter) {
        selectedLocationData.value = locationState
        searchText.value = locationState?.title?.text.orEmpty()
        locationState?.let {
            locationItemData.value = it
        }
    }

    override val refreshTrigger: LiveData<Void>
        get() = animationEndEvent

    override fun setProgressVisible(visible: Boolean) {
        inAddressFlow = visible
    }

    /**
     * Hides the mapless shimmer that showConfirmLocation or setProgressVisible2 may have shown.
     */
    override fun onViewReady() { binding.maplessShimmerView.visibility = View.GONE }
    override fun getSearchViewModel2(): LocationSearchFragment.SearchCallbacks? = model
    override fun getSearchViewModel(): SaveAddressFragment.SaveAddressViewModelProvider = model

    /**
     * The height is stored in model.zoomLevel; setBackEnabled(true) later resets that value to 0.
     */
    override fun setPeekHeight(height: Int) {
        model.zoomLevel.value = height
    }

    override fun dismiss() {
        handleBackPress()
    }

    // A saved address goes through the page's view model, which hands it back to the caller.
    override fun getAddressResultEvent(): LocationResultListener = model

    override fun onAddressSaved() {
        dismiss()
    }

    /**
     * Only ever shows the shimmer, and only in mapless mode; hiding is left to onViewReady and
     * handleBackPress.
     */
    override fun setProgressVisible2(visible: Boolean) {
        if (isMaplessMode && visible) {
            binding.maplessShimmerView.visibility = View.VISIBLE
        }
    }

    /**
     * Map and confirm fragments are added only after the entry animation; refreshFragments then
     * refreshes whatever is visible and turns touch back on.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        addMapAndConfirmFragments()
        refreshFragments()
    }

    /**
     * Returns true when it consumed the press. With the keyboard open it only hides the keyboard.
     * Otherwise it picks one enter and exit container pair. For example, with save-address
     * visible, back slides add-address (map and confirm) in and save-address out. If no branch
     * matches it returns false and changes nothing.
     */
    override fun handleBackPress(): Boolean {
        return if (model.sheetEvent.value == true) {
            KeyboardUtils.hideKeyboard(this)
            true
        } else {
            // A visible fragment that reports isLocationRequired blocks back entirely.
            val visibleDialog = visibleFragments.firstOrNull { it != null && it.isLocationRequired() == true }
            // With touch disabled a switch is in progress, so a second press is swallowed unless
            // isBackPending lets it through.
            if (visibleDialog != null || (!touchEnabled && !isBackPending)) return true
            if (isMaplessMode && binding.maplessShimmerView.visibility == View.VISIBLE) {
                binding.maplessShimmerView.visibility = View.GONE
            }
            isBackPending = false
            var exitTarget: View? = null
            var enterTarget: View? = null

            // Branches are checked in this order, so save-address wins if several containers are
            // visible at once.
            when {
                binding.saveAddressContainer.visibility == View.VISIBLE -> {
                    // Bring map and confirm fragments to view
                    enterTarget = binding.addAddressContainer
                    exitTarget = binding.saveAddressContainer
                    setDimVisible(false)
                    setCrossButtonVisible(false)
                }
                binding.changeLocationContainer.visibility == View.VISIBLE -> {
                    // A save-address container left INVISIBLE, rather than GONE, is where back
                    // returns to from search; otherwise back returns to add-address.
                    if (binding.saveAddressContainer.visibility == View.INVISIBLE) {
                        // Bring save address fragment to view
                        enterTarget = binding.saveAddressContainer
                        setDimVisible(true)
                    } else {
                        // Bring map and confirm fragments to view
                        enterTarget = binding.addAddressContainer
                        setDimVisible(false)
                        setCrossButtonVisible(false)
                    }
                    exitTarget = binding.changeLocationContainer
                }
                // Only without a map config does back from the confirm screen return to search;
                // the map slides out and the cross button reappears.
                binding.addAddressContainer.visibility == View.VISIBLE && model.hasNoMapConfig -> {
                    // Bring search fragment to view
                    enterTarget = binding.selectLocationContainer
                    exitTarget = binding.addAddressContainer
                    animateMapContainer(false)
                    setBackEnabled(false)
                    setStatusBarTheme(false)
                }
            }

            if (enterTarget != null && exitTarget != null) {
                // Touches stay blocked until refreshFragments runs from transitionListener or the
                // enter animation.
                touchEnabled = false
                postWhenReady(ContainerTransitionRunnable(this, enterTarget, exitTarget))
                true
            } else {
                false
            }
        }
    }

    /**
     * Besides toggling the question mark, enabling it also resets model.zoomLevel to 0.
     */
    override fun setBackEnabled(enabled: Boolean) {
        questionMarkVisible = enabled
        binding.questionMark.visibility = if (enabled) View.VISIBLE else View.GONE
        if (enabled) {
            model.zoomLevel.value = 0
        }
    }

    /**
     * Posted so the keyboard is closed first. It adds a new LocationSearchFragment under the tag
     * that visibleFragments looks up, then slides it over whichever of save-address or add-address
     * is showing. animateContainers posts again, so a keyboard that is still open can add another
     * 200 ms delay.
     */
    override fun startLocationSearch(starterConfig: LocationSearchActivityStarterConfig) {
        postWhenReady(Runnable {
            binding.questionMark.visibility = View.GONE
            // Drops the mapless save container to a small elevation, down from the size_40 set
            // when it is shown.
            binding.maplessSaveAddressContainer.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
            val args = starterConfig.toBundle()
            val fragment = LocationSearchFragment().apply { arguments = args }
            FragmentUtils.addFragment(fragment, binding.changeLocationContainer.id, supportFragmentManager, "ChangeLocationFragment")
            if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                animateContainers(binding.changeLocationContainer, binding.saveAddressContainer)
            } else {
                animateContainers(binding.changeLocationContainer, binding.addAddressContainer)
            }
            setDimVisible(true)
            setStatusBarTheme(false)
        })
    }

    /**
     * dark = true pairs the light-status-bar flag with a grey background; false clears the flag
     * and makes the bar transparent again.
     */
    internal fun setStatusBarTheme(dark: Boolean) {
        if (dark) {
            StatusBarUtils.setLightStatusBar(this)
            StatusBarUtils.setStatusBarColor(this, R.color.sushi_grey_100)
        } else {
            // Transparent Status Bar
            StatusBarUtils.clearLightStatusBar(this)
            StatusBarUtils.setStatusBarColor(this, R.color.color_transparent)
        }

    }

    /**
     * In mapless mode the save fragment goes into the raised mapless container with no dim.
     * Otherwise it goes into saveAddressContainer, which replaces add-address by transition, and
     * the background dims. The fragment is added at once, while the transition may wait for the
     * keyboard.
     */
    override fun startLocationSearchForResult(starterConfig: LocationSearchActivityStarterConfig) {

        if (isMaplessMode) {
            binding.maplessSaveAddressContainer.translationZ = ResourceUtils.getDimension(R.dimen.size_40)
            binding.maplessSaveAddressContainer.visibility = View.VISIBLE
        } else {
            binding.maplessSaveAddressContainer.visibility = View.GONE
            postWhenReady(ContainerTransitionRunnable(this, binding.saveAddressContainer, binding.addAddressContainer))
        }

        val args = starterConfig.toBundle()
        val fragment = SaveAddressFragment().apply {
            arguments = args
        }
        val targetContainer =
            if (isMaplessMode)
                binding.maplessSaveAddressContainer
            else
                binding.saveAddressContainer
        FragmentUtils.addFragment(fragment, targetContainer.id, supportFragmentManager, "SaveAddressFragment")
        setDimVisible(!isMaplessMode)
        setStatusBarTheme(isMaplessMode)
    }

    /**
     * The view model is scoped to the given fragment, not the activity, and is built from a
     * presenter fed by that fragment's bundle.
     */
    override fun createSearchConfig(bundle: Bundle?, fragment: Fragment): SearchViewModelProvider {
        val factory = LocationSearchViewModel.ViewModelFactory(LocationSearchPresenter(AddressFetcherImpl(true), LocationSearchApiImpl(), bundle.toStarterConfig()))
        return ViewModelProvider(fragment, factory).get(LocationSearchViewModel::class.java) as SearchViewModelProvider
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set after super.onCreate but before the content view is inflated, so the
        // inflated layout uses it.
        setTheme(R.style.AppTheme_BackgroundDim)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_search)
        val bundle = intent?.extras
        val starterConfig = bundle.toStarterConfig()
        val factory = LocationSearchViewModel2.StarterConfigFactory(starterConfig)
        // Scoped to the activity, so it survives configuration changes.
        model = ViewModelProvider(this, factory).get(LocationSearchViewModel2::class.java)
        // Taps on the dim layer or the outer layout act like back.
        binding.dimBackground.setOnClickListener { handleBackPress() }
        binding.parentLayout.setOnClickListener { handleBackPress() }
        binding.bottomsheetContainer.extendOutlineBottom(ResourceUtils.getDimension(R.dimen.sushi_spacing_base))
        // These container tags match the fragment tags passed to addFragment and findFragmentByTag
        // below.
        binding.changeLocationContainer.tag = "ChangeLocationFragment"
        binding.selectLocationContainer.tag = "SelectLocationFragment"
        binding.addAddressContainer.tag = "ConfirmLocationFragmentV2"
        binding.mapContainer.tag = "LocationMapFragment"
        binding.saveAddressContainer.tag = "SaveAddressFragment"
        // Without a map config the map is pinned to its collapsed layout and hidden after the
        // first layout pass.
        if (model.hasNoMapConfig) {
            updateMapLayout(false)
            binding.mapContainer.post(HideLayoutRunnable(binding.mapContainer))
        }
        // A status bar failure is logged rather than crashing the screen.
        try {
            StatusBarUtils.setTransparentStatusBar(this)
            StatusBarUtils.setStatusBarColor(this, R.color.color_transparent)
        } catch (ex: Exception) {
            ZCrashLogger.logException(ex)
        }
        // Observers are registered before the start values below are set; LiveData delivers them
        // once the activity is started.
        model.locationChanged.observe(this, ZomatoLocationActivityObserver(this))
        model.addressResultLive.observe(this, AddressResultActivityObserver(this))
        model.dismissEvent.observe(this, ClearEventObserver(this))
        model.fallbackEvent.observe(this, BackPressObserver(this))
        model.initModelEvent.observe(this, InitModelObserver(this))
        model.starterConfigLive.observe(this, StarterConfigObserver(this))

        tracker?.trackPageViewed(
                model.starterConfig.sessionId,
                model.starterConfig.resId?.toString().toNonNullString(),
                model.starterConfig.source
        )

        // Exactly one of the two start events is emitted. The second InitModel argument is true
        // when the map config has a non-zero locationId, a user address, or addAddress = true.
        // With locationId 0, no address and addAddress false it is false.
        if (model.hasNoMapConfig) {
            model.starterConfigLive.value = model.starterConfig
        } else {
            model.initModelEvent.value = ConfirmLocationFragment.InitModel(model.starterConfig, (model.starterConfig.mapConfig?.zomatoLocation?.locationId ?: 0) != 0 || model.starterConfig.mapConfig?.userAddress != null || model.starterConfig.mapConfig?.addAddress == true)
        }
    }

    // Closes the keyboard first and runs the action once it is gone
    internal fun postWhenReady(action: Runnable) {
        // Keyboard state comes from model.sheetEvent, set by keyboardListener. When the keyboard
        // is open the action waits a fixed 200 ms; otherwise it runs synchronously.
        if (model.sheetEvent.value == true) {
            KeyboardUtils.hideKeyboard(this)
            binding.root.postDelayed({
                // Skipped if the activity began finishing during the delay.
                if (!isFinishing) {
                    action.run()
                }
            }, 200)
        } else {
            action.run()
        }
    }

    /**
     * Each fragment is added only if its tag is not already in the fragment manager, so repeated
     * calls do not add duplicates.
     */
    internal fun addMapAndConfirmFragments() {
        if (supportFragmentManager.findFragmentByTag("LocationMapFragment") == null) {
            val args = model.starterConfig.toBundle()
            val fragment = LocationMapFragment().apply { arguments = args }
            FragmentUtils.addFragment(fragment, binding.mapContainer.id, supportFragmentManager, "LocationMapFragment")
        }
        if (supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") == null) {
            val initModel = ConfirmLocationFragment.InitModel(model.starterConfig, false, null, LocationSearchViewModel2.locationSet, true)
            val args = Bundle().apply { putSerializable("init_model", initModel) }
            val fragment = ConfirmLocationFragment().apply { arguments = args }
            FragmentUtils.addFragment(fragment, binding.addAddressContainer.id, supportFragmentManager, "ConfirmLocationFragmentV2")
        }
    }

    override fun showConfirmLocation(initModel: ConfirmLocationFragment.InitModel) {
        postWhenReady(Runnable {
            // The pin page stands on the map: added here when the enter animation has not added it
            // yet (the map that addMapAndConfirmFragments has just committed counts as added).
            supportFragmentManager.executePendingTransactions()
            if (supportFragmentManager.findFragmentByTag("LocationMapFragment") == null) {
                val map = LocationMapFragment().apply { arguments = model.starterConfig.toBundle() }
                FragmentUtils.addFragment(map, binding.mapContainer.id, supportFragmentManager, "LocationMapFragment")
            }
            // Clears the previous pick before the new confirm fragment starts.
            model.selectedLocation.value = null
            val confirmModel = ConfirmLocationFragment.InitModel(initModel.starterConfig, initModel.isAddressFlow, initModel.starterConfig.mapConfig?.zomatoLocation?.locationType, LocationSearchViewModel2.locationSet)
            val args = Bundle().apply { putSerializable("init_model", confirmModel) }
            val fragment = ConfirmLocationFragment().apply { arguments = args }
            // Uses replace, not add, so the old confirm fragment is removed and the new one
            // receives this InitModel.
            supportFragmentManager.beginTransaction().replace(binding.addAddressContainer.id, fragment, "ConfirmLocationFragmentV2").commit()
            // Forcing save-address to GONE keeps handleBackPress from treating it as a screen to
            // return to.
            if (binding.saveAddressContainer.visibility != View.GONE) {
                binding.saveAddressContainer.visibility = View.GONE
            }
            // Slides confirm in over select-location if that is visible, else over
            // change-location.
            if (binding.selectLocationContainer.visibility == View.VISIBLE) {
                animateContainers(binding.addAddressContainer, binding.selectLocationContainer)
            } else {
                animateContainers(binding.addAddressContainer, binding.changeLocationContainer)
            }
            animateMapContainer(true)
            // For an address flow in mapless mode the mapless container is raised over the map,
            // with a shimmer shown until onViewReady hides it.
            if (isMaplessMode && initModel.isAddressFlow) {
                binding.maplessSaveAddressContainer.visibility = View.VISIBLE
                binding.maplessShimmerView.visibility = View.VISIBLE
                setStatusBarTheme(true)
                binding.maplessSaveAddressContainer.translationZ = ResourceUtils.getDimension(R.dimen.size_40)
            } else {
                binding.maplessSaveAddressContainer.visibility = View.GONE
                binding.maplessShimmerView.visibility = View.GONE
            }
        })
    }

    /**
     * Goes through postWhenReady, so the switch can wait for the keyboard to close.
     */
    private fun animateContainers(nextFragment: View, currentFragment: View) {
        postWhenReady(ContainerTransitionRunnable(this, nextFragment, currentFragment))
    }

    private fun setCrossButtonVisible(visible: Boolean) {
        // INVISIBLE keeps the cross button's space in the layout.
        window?.findViewById<FrameLayout>(R.id.crossButtonContainer)?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Callbacks for container transitions; both end and cancel call refreshFragments, which
     * re-enables touch.
     */
    val transitionListener = object : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {

        }

        override fun onTransitionEnd(transition: Transition) {
            // This reduces to change-location or save-address being visible; either one covering
            // add-address hides it.
            if (binding.changeLocationContainer.visibility == View.VISIBLE ||
                (binding.changeLocationContainer.visibility != View.VISIBLE && binding.saveAddressContainer.visibility == View.VISIBLE)) {
                binding.addAddressContainer.visibility = View.GONE
            }
            // If add-address is still visible, it was the screen brought in, so its question mark
            // and dark status bar come back.
            if (binding.addAddressContainer.visibility == View.VISIBLE) {
                binding.questionMark.visibility = if (questionMarkVisible) View.VISIBLE else View.GONE
                setStatusBarTheme(true)
            }
            refreshFragments()
        }

        override fun onTransitionPause(transition: Transition) {

        }

        override fun onTransitionCancel(transition: Transition) {
            refreshFragments()
        }

        override fun onTransitionResume(transition: Transition) {

        }

    }


    /**
     * Each visible fragment reloads its location. This is also the only place in this class where
     * touch is turned back on.
     */
    private fun refreshFragments() {
        visibleFragments.forEach {
            it?.refreshLocation()
        }
        touchEnabled = true
    }

    /**
     * Showing places the map one screen width to the right and transparent, then slides it to 0
     * while it fades to full alpha over 300 ms. On a 1080 px wide screen it starts at x = 1080.
     * Hiding slides it right by its own width, and HideOnAnimationEndListener sets it GONE at the
     * end.
     */
    private fun animateMapContainer(show: Boolean) {
        binding.mapContainer.let {
            if (show) {
                // refreshTrigger fires as the slide begins, not when it ends.
                animationEndEvent.value = null
                it.translationX = ViewUtils.getScreenWidth().toFloat()
                it.visibility = View.VISIBLE
                it.alpha = 0f
                setCrossButtonVisible(false)
            } else {
                it.alpha = 1f
                setCrossButtonVisible(true)
            }
            it.animate()
                    .translationX(if (show) 0f else it.width.toFloat())
                    .alpha(1f)
                    .setDuration(300)
                    .setListener(HideOnAnimationEndListener(show, it))
        }
    }

    private fun setDimVisible(visible: Boolean) {
        // The fade is set up before the visibility change so that the change is animated.
        TransitionManager.beginDelayedTransition(binding.dimBackgroundContainer, Fade(if (visible) Fade.IN else Fade.OUT))
        binding.dimBackground.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the first visible container in this order counts. That gives one fragment, or map plus
     * confirm for add-address. An entry is null when its tag is missing or the fragment is not a
     * BaseLocationFragment, which is why callers use ?. The list is rebuilt on every read.
     */
    private val visibleFragments: List<BaseLocationFragment?>
        get() {
            val visibleFragments = mutableListOf<BaseLocationFragment?>()
            when {
                binding.changeLocationContainer.visibility == View.VISIBLE -> {
                    supportFragmentManager.findFragmentByTag("ChangeLocationFragment")
                            .let { it as? BaseLocationFragment }
                            .let { visibleFragments.add(it) }
                }
                binding.addAddressContainer.visibility == View.VISIBLE -> {
                    supportFragmentManager.findFragmentByTag("LocationMapFragment")
                            .let { it as? BaseLocationFragment }
                            .let { visibleFragments.add(it) }
                    supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2")
                            .let { it as? BaseLocationFragment }
                            .let { visibleFragments.add(it) }
                }
                binding.selectLocationContainer.visibility == View.VISIBLE -> {
                    supportFragmentManager.findFragmentByTag("SelectLocationFragment")
                            .let { it as? BaseLocationFragment }
                            .let { visibleFragments.add(it) }
                }
                binding.saveAddressContainer.visibility == View.VISIBLE -> {
                    supportFragmentManager.findFragmentByTag("SaveAddressFragment")
                            .let { it as? BaseLocationFragment }
                            .let { visibleFragments.add(it) }
                }
            }
            return visibleFragments
        }

    private val keyboardListener = object : KeyboardListener {
        // When add-address is the only screen up, closing the keyboard removes the dim and re-pins
        // the map's bottom. On the save screen it makes the status bar transparent again.
        override fun onKeyboardHidden() {
            if (!bottomSheetOpen) return
            bottomSheetOpen = false
            model.sheetEvent.value = bottomSheetOpen
            if (binding.addAddressContainer.visibility == View.VISIBLE && !(binding.changeLocationContainer.visibility == View.VISIBLE || binding.saveAddressContainer.visibility == View.VISIBLE)) {
                setDimVisible(false)
                updateMapLayout(false)
            } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                setStatusBarTheme(false)
            }
        }

        // With add-address visible the background dims, and unless change-location covers it, the
        // map keeps its height and loses its bottom pin.
        override fun onKeyboardShown() {
            if (bottomSheetOpen) return
            bottomSheetOpen = true
            model.sheetEvent.value = bottomSheetOpen
            if (binding.addAddressContainer.visibility == View.VISIBLE) {
                setDimVisible(true)
                if (!(binding.changeLocationContainer.visibility == View.VISIBLE)) {
                    updateMapLayout(true)
                }
            } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                setStatusBarTheme(true)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Registered again on every start.
        registerKeyboardListener(keyboardListener)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Returning true consumes the event, so no view receives it.
        return if (!touchEnabled) true else super.dispatchTouchEvent(event)
    }

    /**
     * Results go only to the fragments visible right now, not to every added fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        visibleFragments.forEach { it?.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        visibleFragments.forEach { it?.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun onPause() {
        super.onPause()
        // Applied only when finishing, so the slide-out animation is used for closing the
        // activity.
        if (isFinishing) {
            overridePendingTransition(R.anim.location_slide_in_bottom, R.anim.location_slide_out_bottom)
        }
    }

    override fun showLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel) {
        UpdateLocationPromptFragment().apply {
            val bundle= Bundle()
            bundle.putSerializable("init_model", initModel)
            arguments = bundle
        }.also { fragment->
            fragment.show(supportFragmentManager,"UpdateLocationPromptFragment")
            // Both buttons route to handleAction, with a flag telling them apart.
            fragment.listener = object : UpdateLocationPromptFragment.ActionCallbacks{
                override fun onPrimaryAction(data: ActionItemData) {
                    handleAction(data, true)
                }

                override fun onSecondaryAction(data: ActionItemData) {
                    handleAction(data, false)
                }

                // Offers the action to visible fragments in order and stops at the first one that
                // returns true.
                private fun handleAction(data: ActionItemData, isPrimaryAction: Boolean) {
                    for (visibleFragment in visibleFragments) {
                        if (visibleFragment?.handleActionItemClick(data, isPrimaryAction) == true) break
                    }
                }

            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When this remote flag is true, super is skipped, so neither the activity nor its
        // fragments write state into outState.
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            return
        }
        super.onSaveInstanceState(outState)
    }

    companion object

    interface BackPressHandler {
        fun onBackPressRequested()
    }

    /**
     * Expanding removes the map's bottom constraint and fixes its current pixel height, so it
     * keeps its size instead of following the bottom edge. Collapsing reattaches the bottom to the
     * parent with a size_120 margin on map UI v2, else size_150, and clears the dim. A repeat call
     * with the same value does nothing.
     */
    internal fun updateMapLayout(expand: Boolean) {
        if (sheetExpanded == expand) return
        sheetExpanded = expand
        val set = ConstraintSet().apply { clone(binding.constraintLayout) }
        if (expand) {
            // The height is read before the constraint is cleared, while it still reflects the
            // pinned layout.
            val height = binding.mapContainer.height
            set.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            set.applyTo(binding.constraintLayout)
            ViewUtils.setViewHeight(binding.mapContainer, height)
        } else {
            set.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            set.connect(binding.mapContainer.id, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ResourceUtils.getDimensionPixelSize(if (model.mapUiV2) R.dimen.size_120 else R.dimen.size_150))
            set.applyTo(binding.constraintLayout)
            setDimVisible(false)

        }
    }
    /**
     * Acts on end only when hiding, setting the layout GONE; a cancelled animation leaves
     * visibility as it is.
     */
    class HideOnAnimationEndListener(private val show:Boolean, private val layout: FrameLayout) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            if (!show) {
               layout.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

    }

}
