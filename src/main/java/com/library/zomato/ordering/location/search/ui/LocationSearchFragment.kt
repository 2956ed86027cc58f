/*
 * Runs a location search screen made of a header, a search bar and a result list, sized either as
 * a compact sheet or as most of the screen. onAttach gets the host activity and a view model from
 * the host's config factory, and keeps both only as weak references. onActivityCreated wires the
 * list, search bar and header, then subscribes observer objects to the view model's LiveData
 * streams so that results, events and confirm-location navigation flow back into this view or the
 * host. Device location goes through startLocationFetch, the permission and activity results, and
 * then onLocationUpdated or onLocationError. onAttach has to run before onCreateView and
 * onActivityCreated, because both of those read presenter.
 */
package com.library.zomato.ordering.location.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.model.LocationMapFooter
import app.analytics2.EventTracker
import app.core.ui.dialogs.PermissionDialogHelper
import app.core.basics.permissions.PermissionHelper
import app.location.LocationCacheManager
import app.location.LocationObserver
import app.location.search.LocationResultListener
import app.location.search.LocationSearchConfigFactory
import app.location.search.adapter.LocationSearchAdapter
import app.locationsearch.ui.AddressResultFragmentObserver
import app.location.search.ui.AddressResultObserver
import app.locationsearch.ui.BackClickListener
import app.locationsearch.ui.ButtonDataObserver
import app.location.search.ui.EditorActionListener
import app.locationsearch.ui.FooterDataObserver
import app.locationsearch.ui.HideKeyboardTouchListener
import app.location.search.ui.InitModelAndLocationObserver
import app.locationsearch.ui.ItemChangedRunnable
import app.locationsearch.ui.LatLngResponseObserver
import app.locationsearch.ui.ListObserver
import app.location.search.ui.LoadStateObserver
import app.location.search.ui.LocationNameObserver
import app.location.search.ui.LocationNamesObserver
import app.locationsearch.ui.LocationResultObserver
import app.locationsearch.ui.LocationSearchViewModel
import app.location.search.ui.LocationUpdateRunnable
import app.locationsearch.ui.PinLocationObserver
import app.location.search.ui.SearchBarClickListener
import app.location.search.ui.SearchItemsObserver
import app.location.search.ui.SearchTextChangeListener
import app.location.search.ui.SelectedLocationObserver
import app.location.search.ui.ZomatoLocationObserver
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.actions.api.AnalyticsHelper
import app.actions.api.CartAnalytics
import app.views.applyIconStyle
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.databinding.FragmentLocationSearchBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.lang.ref.WeakReference
import java.util.Locale
import unnamed.LocationSearchIndexedObserver
import unnamed.LocationSearchMessageObserver
import unnamed.LocationSearchStateObserver

/**
 * Declared open so it can be subclassed. As a LocationObserver it is registered with
 * LocationCacheManager in startLocationFetch, and receives device fixes and errors in
 * onLocationUpdated and onLocationError.
 */
open class LocationSearchFragment : BaseLocationFragment(), LocationObserver {

    companion object {}

    /**
     * Assigned only in onCreateView, so any method that reads it has to run after that, or Kotlin
     * throws on the uninitialized lateinit property.
     */
    lateinit var binding: FragmentLocationSearchBinding
    /**
     * Built in onActivityCreated. The view model is passed as its listener only when it implements
     * LocationSearchAdapter.Listener; otherwise the listener is null.
     */
    var adapter: LocationSearchAdapter? = null
    /**
     * Set in onAttach from the host's createSearchConfig. Every use goes through ?.get()?, so a
     * view model that was never set or has been garbage collected turns each call into a no-op.
     * Because only a WeakReference is kept, the view model stays alive only while something else
     * holds it.
     */
    var presenter: WeakReference<LocationSearchViewModel>? = null
    /**
     * Set only when the attaching context implements LocationSearchHost; otherwise it stays null
     * and host calls are skipped.
     */
    var searchHost: WeakReference<LocationSearchHost>? = null

    /**
     * One-shot flag, so refreshLocation asks for search bar focus at most once per fragment
     * instance.
     */
    var focusRequested = false

    override fun isLocationRequired(): Boolean {
        return false
    }

    /**
     * Delegates to the view model. onAttach also calls it once the view model has been created.
     */
    override fun setupViews() {
        presenter?.get()?.setupViews()
    }

    /**
     * Needs an attached activity. Without fine location permission it only requests it, and a
     * grant arrives in onRequestPermissionsResult, which calls this method again. With permission
     * it schedules a scroll in loading mode, registers this fragment as a device location
     * observer, and calls showLocationSettings with the activity.
     */
    fun startLocationFetch() {
        if (!isAdded) return
        val activity = activity ?: return
        if (!LocationCacheManager.hasFineLocationPermission()) {
            PermissionHelper.requestLocationPermission(activity)
        } else {
            if (LocationCacheManager.hasFineLocationPermission()) {
                scrollAfterDelay(true)
            }
            LocationCacheManager.getInstance().run {
                addDeviceLocationObserver(this@LocationSearchFragment)
                showLocationSettings(activity)
            }
        }
    }

    /**
     * Unregisters in both branches, so one registration delivers a single fix. If the view model
     * already has a current location, the fix goes straight to updateLocation with false.
     * Otherwise it is posted on the recycler view's queue, so LocationUpdateRunnable handles it
     * later on the main thread.
     */
    override fun onLocationUpdated(location: Location) {
        val hasCurrentLocation = presenter?.get()?.hasCurrentLocation() == true
        if (hasCurrentLocation) {
            LocationCacheManager.getInstance().removeDeviceLocationObserver(this@LocationSearchFragment)
            presenter?.get()?.updateLocation(location, false)
        } else {
            LocationCacheManager.getInstance().removeDeviceLocationObserver(this@LocationSearchFragment)
            binding.recyclerView.post(LocationUpdateRunnable(this,
                location))
        }
    }

    /**
     * On the first call only, focuses the search bar if the view model is loading. The flag is set
     * even when it is not loading, so later calls never focus. resetState runs on every call.
     */
    override fun refreshLocation() {
        if (!focusRequested) {
            presenter?.get()?.run {
                if (isLoading())
                    binding.searchBar.setEditTextFocus(true)
            }
            focusRequested = true
        }

        presenter?.get()?.resetState()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.header.findViewById<ZTextView>(R.id.title).setTextViewType(36)
        // Recycler view setup

        adapter = LocationSearchAdapter(presenter?.get() as? LocationSearchAdapter.Listener)

        // Uses the layout manager defined below, which turns off predictive item animations, and
        // attaches the adapter built just above.
        binding.recyclerView.run {
            layoutManager =
                DisabledAnimationsLinearLayoutManager(
                    this@LocationSearchFragment.context)
            adapter = this@LocationSearchFragment.adapter
        }

        binding.recyclerView.setOnTouchListener(HideKeyboardTouchListener(this))

        // Hides progress only when all three hold: a current location exists, the GPS provider is
        // enabled and location mode is on. The infix and is not short-circuit, so both cache flags
        // are read. Example: a current location with GPS on but location mode off leaves progress
        // as it was.
        if (presenter?.get()?.hasCurrentLocation() == true) {
            if (LocationCacheManager.isGpsProviderEnabled and LocationCacheManager.isLocationModeOn)
                presenter?.get()?.setProgressVisible(false)
        }

        // Each observer object receives this fragment so it can call back into it. Every
        // subscription is tied to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed and it is added again if the view is recreated.
        presenter?.get()?.getSearchResults()?.observe(viewLifecycleOwner, ListObserver(this))
        // The clear event and the back-press event at the later subscription share
        // LocationSearchIndexedObserver and differ only in the first argument, 0 or 1.
        presenter?.get()?.getClearEvent()?.observe(viewLifecycleOwner, LocationSearchIndexedObserver(0, this))
        // A picked place (and the add-address row) opens the pin page in the host.
        presenter?.get()?.getConfirmLocationNavEvent()?.observe(viewLifecycleOwner) { model ->
            model?.let { searchHost?.get()?.showConfirmLocation(it) }
        }
        presenter?.get()?.getResultEvent()?.observe(viewLifecycleOwner, LocationResultObserver(this))
        presenter?.get()?.getFooterData()?.observe(viewLifecycleOwner, FooterDataObserver(this))
        // Message data and, further down, error messages share LocationSearchMessageObserver, told
        // apart by the first argument 1 or 0.
        presenter?.get()?.getMessageData()?.observe(viewLifecycleOwner, LocationSearchMessageObserver<MessageData>(1, this))
        presenter?.get()?.getButtonData()?.observe(viewLifecycleOwner, ButtonDataObserver(this))
        presenter?.get()?.getPinLocationInfo()?.observe(viewLifecycleOwner, PinLocationObserver(this))
        presenter?.get()?.getLocationFromLatLng()?.observe(viewLifecycleOwner,
            LatLngResponseObserver(this))
        presenter?.get()?.getBackPressEvent()?.observe(viewLifecycleOwner, LocationSearchIndexedObserver(1, this))
        presenter?.get()?.getSearchItems()?.observe(viewLifecycleOwner, SearchItemsObserver(this))
        presenter?.get()?.getLocationNames()?.observe(viewLifecycleOwner, LocationNamesObserver(this))
        presenter?.get()?.getAddressResultEvent()?.observe(viewLifecycleOwner,
            AddressResultObserver(this))
        // Location access, address saved and save address events share
        // LocationSearchStateObserver, with first arguments 0, 1 and 2.
        presenter?.get()?.getLocationAccessEvent()?.observe(viewLifecycleOwner, LocationSearchStateObserver(0, this))

        presenter?.get()?.getAddressSavedEvent()?.observe(viewLifecycleOwner, LocationSearchStateObserver(1, this))
        presenter?.get()?.getLocationNameEvent()?.observe(viewLifecycleOwner,
            LocationNameObserver(this))
        presenter?.get()?.getInitModelAndLocationEvent()?.observe(viewLifecycleOwner,
            InitModelAndLocationObserver(this))
        presenter?.get()?.getLoadStateEvent()?.observe(viewLifecycleOwner, LoadStateObserver(this))
        presenter?.get()?.getZomatoLocationEvent()?.observe(viewLifecycleOwner,
            ZomatoLocationObserver(this))
        presenter?.get()?.getSaveAddressEvent()?.observe(viewLifecycleOwner, LocationSearchStateObserver(2, this))
        // Like the confirm-location navigation event above, a non-null init model is handed to the
        // host's showConfirmLocation, and null values are ignored.
        presenter?.get()?.getInitModelEvent()?.observe(viewLifecycleOwner) { model ->
            model?.let { searchHost?.get()?.showConfirmLocation(it) }
        }

        presenter?.get()?.getSelectedLocation()?.observe(viewLifecycleOwner, SelectedLocationObserver(this))

        presenter?.get()?.getErrorMessage()?.observe(viewLifecycleOwner, LocationSearchMessageObserver<MessageData>(0, this))

        // Subscribes only when the host exists and returns both a second view model and non-null
        // addressResultData.
        searchHost?.get()?.getSearchViewModel2()?.addressResultData?.observe(viewLifecycleOwner,
            AddressResultFragmentObserver(this))

        // The close button is styled, and its click goes to BackClickListener.
        binding.header.findViewById<ZIconFontTextView>(R.id.closeButton).applyIconStyle()
        binding.header.findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener(BackClickListener(this))
        // Handling search bar
        binding.searchBar.hint = presenter?.get()?.getAddressText() ?: ""

        // The mic shows only when the stored micLocation preference differs from the empty
        // default. Tapping it starts the speech recognizer with request code 7, and the result is
        // read in onActivityResult.
        if (PrefsHelper.getString("micLocation", "") != "") {
            binding.searchBar.enableMic = true
            binding.searchBar.setMic {
                // Voice input; the recognised text comes back in onActivityResult
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                startActivityForResult(intent, 7)
            }
        } else {
            binding.searchBar.enableMic = false
        }
        // Text changes, taps and editor actions each go to their own listener object holding this
        // fragment, and the keyboard action is set to Done.
        binding.searchBar.setOnTextChangeListener(SearchTextChangeListener(this))
        binding.searchBar.setOnClickListener(SearchBarClickListener(this))
        binding.searchBar.setOnEditorActionListener(EditorActionListener(this))
        binding.searchBar.setImeOptions(EditorInfo.IME_ACTION_DONE)

        // The same isSaveAddressVisible flag also chooses the compact sizing in onCreateView. Here
        // it shows the tag on a rounded teal background.
        if (presenter?.get()?.isSaveAddressVisible() == true) {
            binding.multiAddressDetectedTag.visibility = View.VISIBLE
            ViewUtils.setRoundedBackground(binding.multiAddressDetectedTag,
                ResourceUtils.getColor(R.color.sushi_teal_100),
                ResourceUtils.getDimension(R.dimen.sushi_spacing_mini))
        } else {
            binding.multiAddressDetectedTag.visibility = View.GONE
        }

        // A null search hint leaves the title empty. The cross button container is looked up in
        // the activity window rather than in this fragment's layout, and is shown only if it
        // exists.
        binding.header.findViewById<ZTextView>(R.id.title).text = presenter?.get()?.getSearchHint()
        activity?.window?.findViewById<FrameLayout>(R.id.crossButtonContainer)?.let {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * The target index is computed from the view model now, with the loading flag and the optional
     * query, and ItemChangedRunnable uses it 300 ms later.
     */
    private fun scrollAfterDelay(isLoading: Boolean, query: String? = null)  {
        binding.recyclerView.postDelayed(
            ItemChangedRunnable(this,
                presenter?.get()?.getSelectedIndex(isLoading, query)), 300)
    }

    /**
     * Returns before calling super when detached. Request code 1 with RESULT_OK restarts the
     * fetch. Otherwise, if isLocationUsable rejects the result code, the fragment gives up: it
     * scrolls in non-loading mode, clears the current location and unregisters; if the code is
     * accepted, the cache manager starts fetching directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isAdded) return
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                startLocationFetch()
            } else {
                if (!LocationCacheManager.isLocationUsable(resultCode)) {
                    scrollAfterDelay(false)
                    presenter?.get()?.setCurrentLocation(null)
                    LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
                } else {
                    // Requesting the location.
                    LocationCacheManager.getInstance().startLocationFetch()
                }
            }
        } else if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            // The address extra is used only if it deserializes to a UserAddress; any other value
            // or a missing extra is ignored.
            val serializable = data?.getSerializableExtra("address")
            val address = if (serializable is UserAddress) serializable else null
            if (address != null) {
                presenter?.get()?.onAddressSelected(address)
            }
        } else if (requestCode == 7 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first recognized phrase is used. For example, results "mg road" and "m
                // g road" put "mg road" in the bar, move the cursor to offset 7, and track that
                // phrase with the device language.
                val voiceSearchList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                binding.searchBar.setText(voiceSearchList?.getOrNull(0) ?: "")
                binding.searchBar.setSelection(binding.searchBar.text.length)
                AnalyticsHelper.trackVoiceSearch("location",
                    Locale.getDefault().language, voiceSearchList?.getOrNull(0) ?: "")
            }
        }
    }

    /**
     * Nothing is set up unless the context implements LocationSearchHost. presenter changes only
     * when createSearchConfig returns non-null, and setupViews then runs before any view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LocationSearchHost) {
            searchHost = WeakReference(context)
            searchHost?.get()?.let {
                it.createSearchConfig(arguments, this)?.let { config ->
                    presenter = WeakReference(config)
                }
            }
            presenter?.get()?.setupViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {

        } ?: run {
            arguments?.run {

            }
        }
    }

    /**
     * Inflates through an inflater cloned with the AppTheme wrapper, so the layout takes that
     * theme. In save-address mode the root wraps content and the list is capped at 40% of screen
     * height; on a 2000 px screen that is 800 px. Otherwise the root is fixed at 83.5% of the
     * screen, which is 1670 px.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val mInflater = inflater.cloneInContext(ContextThemeWrapper(activity,
            R.style.AppTheme))
        binding = DataBindingUtil.inflate(mInflater,
            R.layout.fragment_location_search, container, false)
        if (presenter?.get()?.isSaveAddressVisible() == true) {
            binding.root.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.recyclerView.setPadding(0,
                0,
                0,
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose))
            (binding.recyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                layoutParams.matchConstraintMaxHeight =
                    (ViewUtils.getScreenHeight() * 0.4f).toInt()
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.recyclerView.layoutParams = layoutParams
            }
        } else {
            binding.root.layoutParams.height =
                (ViewUtils.getScreenHeight() * 0.835f).toInt()
        }

        return binding.root
    }


    /**
     * Unregisters again, so a fetch still pending when the fragment dies no longer calls back into
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    /**
     * Handles only request code 3. A grant tracks the event and restarts the fetch, which now
     * passes the permission check.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        if (!isAdded) return
        if (requestCode == 3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EventTracker.instance.track(CartAnalytics.buildCleverTapEvent("Location_Permission_Given"))
                startLocationFetch()
            } else if (permissions.isNotEmpty()) {
                scrollAfterDelay(false)
                presenter?.get()?.setCurrentLocation(null)
                activity?.let { PermissionDialogHelper.showRationale(
                    PermissionHelper.PermissionRationale(permissions[0], it, it.getString(R.string.rationale_location_permission)),
                    it, requestCode, true, null) }
            } else {
                scrollAfterDelay(false)
                presenter?.get()?.setCurrentLocation(null)
                LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies every launch argument into the saved state.
        outState.putAll(arguments)
    }

    /**
     * The error text is not read. After unregistering, an existing current location is updated
     * with null and true; otherwise the current location is set to null with true.
     */
    override fun onLocationError(error: String?) {
        scrollAfterDelay(false)
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
        if (presenter?.get()?.hasCurrentLocation() == true) {
            presenter?.get()?.updateLocation(null, true)
            return
        }
        presenter?.get()?.setCurrentLocation(null, true)
    }

    /**
     * Reports no predictive animations, so RecyclerView skips predictive item animations when the
     * list changes.
     */
    class DisabledAnimationsLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
        override fun supportsPredictiveItemAnimations(): Boolean = false
    }

    /**
     * Implemented by the host activity. It supplies the config factory used in onAttach, the
     * second view model whose address results are observed, and navigation to the confirm-location
     * page.
     */
    interface LocationSearchHost: LocationSearchConfigFactory {
        fun getSearchViewModel2(): SearchCallbacks?
        fun showConfirmLocation(initModel: ConfirmLocationFragment.InitModel)
        fun showLocationState(locationMapFooter: LocationMapFooter)
    }

    /**
     * Adds address results and location, pin, button, footer and message callbacks on top of
     * LocationResultListener and BackPressHandler. Of these, this fragment reads only
     * addressResultData.
     */
    interface SearchCallbacks: LocationResultListener, LocationSearchActivity.BackPressHandler {
        val addressResultData: LiveData<AddressResultModel>?
        fun onLocationFetched(location: Location?, errorMessage: Boolean)
        fun onPinLocationUpdated(pinLocationInfo: PinLocationInfo?)
        fun onLatLngResponse(response: LocationFromLatLngResponse?)
        fun onButtonDataUpdated(buttonData: ButtonData?)
        fun onFooterDataUpdated(footerData: FooterData?)
        fun onLocationAccessRequested()
        fun onZomatoLocationUpdated(it: ZomatoLocation?)
        fun showMessageDialog(messageData: MessageData?)
        fun showMessage(messageData: MessageData?)
        fun onSearchTermsUpdated(it: Pair<String, String>)
    }

    /**
     * Observers tied to viewLifecycleOwner are removed by LiveData when the view is destroyed, so
     * no manual unsubscribing happens here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
