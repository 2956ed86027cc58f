/*
 * Hosts the address-saving form: it builds a SaveAddressViewModel from the "config" in its
 * arguments, fills a RecyclerView with spacing, input, tag and button renderers, and passes the
 * view model's LiveData events outward. The attaching Context must implement
 * SaveAddressCommunicator. The fragment hands dismissal, progress, location prompts and search to
 * that host. Address text and search loading state flow back from the host into the view model.
 * While a device location is awaited, the fragment observes location updates, forwards the first
 * fix and unregisters on fix, error or view destruction.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.ui.observers.AddressResultObserver
import app.address.ui.observers.SearchConfigObserver
import app.location.search.LocationResultListener
import app.location.LocationCacheManager
import unnamed.SaveAddressClickListener
import app.location.LocationObserver as LocationUpdateListener
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment.SearchCallbacks as BaseSearchViewModel
import app.actions.location.LocationEventTracking as LocationSource
import app.ordering.lib.core.order.address.editor.data.SaveAddressRepository
import app.ordering.lib.core.order.address.editor.ui.renderers.SaveAddressButtonRenderer
import app.ordering.lib.core.order.address.editor.ui.renderers.SaveAddressInputRenderer
import app.ordering.lib.core.order.address.editor.ui.renderers.SaveAddressTagRenderer
import app.ordering.lib.core.order.address.editor.viewmodel.SaveAddressViewModel
import app.ordering.lib.core.order.address.editor.viewmodel.SaveAddressViewModelContract
import app.resources3.ResourceUtils
import app.resources3.KeyboardPaddingHelper as SoftInputWatcher
import app.ui.dialog.AlertDialogBuilder as SimpleDialog
import app.ui.kit.lib.snippets.common.spacing.SpacingRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutSaveAddressBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Also acts as a one-shot device-location observer, registered only from onViewCreated when a
 * location is awaited.
 */
class SaveAddressFragment : BaseLocationFragment(), LocationUpdateListener {
    lateinit var binding: LayoutSaveAddressBinding
    /**
     * Assigned in onCreateView, so isLocationRequired, isMapless and handleActionItemClick throw
     * if called before the view is created.
     */
    private lateinit var viewModel: SaveAddressViewModelContract
    /**
     * Set only in onAttach when the host implements the interface; every later use assumes it is
     * set.
     */
    private lateinit var communicator: SaveAddressCommunicator
    private var adapter: UniversalAdapter? = null
    private var softInputWatcher: SoftInputWatcher? = null
    private var isPromptShown = false
    /**
     * Used to defer adapter updates to a later pass of the main loop.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /** Whether a save request is waiting to resume; SaveAddressLayoutObserver resizes the sheet when it flips. */
    var hasPendingRequest: Boolean? = null

    /**
     * Static accessors for code outside the fragment that needs its private view model and
     * binding.
     */
    companion object {
        /** The fragment's view model, for the listeners it hands out. */
        @JvmStatic
        fun getViewModel(fragment: SaveAddressFragment): SaveAddressViewModelContract = fragment.viewModel

        @JvmStatic
        fun getBinding(fragment: SaveAddressFragment): LayoutSaveAddressBinding = fragment.binding
    }

    override fun setupViews() {
        //no-op
    }

    override fun refreshLocation() {
        //no-op
    }

    override fun isLocationRequired(): Boolean {
        return viewModel.isLocationRequired
    }

    /**
     * Hands only the action type and the flag to the view model, whose return value reports
     * whether the click was handled.
     */
    override fun handleActionItemClick(item: ActionItemData?, politetalk: Boolean): Boolean {
        return viewModel.handleActionClick(item?.actionType, politetalk)
    }

    val isMapless: Boolean
        get() = viewModel.isMapless

    fun getCommunicator(): SaveAddressCommunicator = communicator

    /**
     * The host's search view model, extended with a loading flag that onViewCreated forwards
     * straight to the progress indicator.
     */
    interface SaveAddressViewModelProvider : BaseSearchViewModel {
        fun getLoadingState(): LiveData<Boolean>
    }

    /**
     * Contract the host Context must fulfil; onAttach is the only place it is captured.
     */
    interface SaveAddressCommunicator {
        val locationSource: LocationSource?
        fun getAddressLiveData(): MutableLiveData<String>

        fun isMaplessFlow(): Boolean

        fun startLocationSearch(config: LocationSearchActivityStarterConfig)

        fun getSearchViewModel(): SaveAddressViewModelProvider

        fun setProgressVisible(visible: Boolean)

        fun dismiss()

        fun onViewReady()

        fun showLocationPrompt(model: UpdateLocationPromptFragment.LocationPromptInitModel)

        /** Takes the saved address on to whoever asked for it. */
        fun getAddressResultEvent(): LocationResultListener

        fun onAddressSaved()
    }

    override fun onLocationUpdated(location: Location) {
        // Unregistering before forwarding makes the observer fire once per registration.
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
        viewModel.onLocationFetched(location)
    }

    override fun onLocationError(errorMsg: String?) {
        // An error also ends the wait, and nothing is forwarded to the view model.
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SaveAddressCommunicator) {
            communicator = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = LayoutSaveAddressBinding.bind(
                inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
                        .inflate(R.layout.layout_save_address, container, false))

        // Either the saved state or the arguments must hold a serializable "config"; the cast
        // fails on null. onSaveInstanceState copies the arguments back so recreation finds it.
        val config = (savedInstanceState ?: arguments)?.getSerializable("config") as LocationSearchActivityStarterConfig

        val locationSource = communicator.locationSource
        val isMapless = communicator.isMaplessFlow()

        // The factory is used only when no view model exists yet for this fragment, so a recreated
        // fragment keeps its earlier view model and repository.
        viewModel = ViewModelProvider(
                this,
                SaveAddressViewModel.Factory(SaveAddressRepository(config, locationSource, isMapless))).get(SaveAddressViewModel::class.java)

        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        // consume all touches on the root
        binding.root.setOnTouchListener { _, _ -> true }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Re-saving the arguments lets onCreateView read "config" from savedInstanceState after
        // recreation.
        outState.putAll(arguments)
    }

    override fun onStart() {
        super.onStart()
        binding.root.let { layout ->
            activity?.let {
                // A new watcher is built on each start and bound to the current root view and
                // activity.
                softInputWatcher = SoftInputWatcher(it, layout)
            }
        }
        softInputWatcher?.attach()
    }

    override fun onStop() {
        super.onStop()
        // Paired with attach in onStart, so the watcher is active only while the fragment is
        // started.
        softInputWatcher?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.findViewById<ZTextView>(R.id.title).setTextViewType(36)

        // Exactly one of the two headers is visible; the mapless flow uses its own toolbar.
        if (viewModel.isMapless) {
            binding.header.visibility = View.GONE
            binding.maplessToolbar.visibility = View.VISIBLE
        } else {
            binding.header.visibility = View.VISIBLE
            binding.maplessToolbar.visibility = View.GONE
        }

        // Only a true value closes; false emissions are ignored.
        viewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            if (it) {
                communicator.dismiss()
            }
        })

        viewModel.openSearchEvent.observe(viewLifecycleOwner, SearchConfigObserver(this))

        viewModel.addressResultEvent.observe(viewLifecycleOwner, AddressResultObserver(this))

        // This observer only ever shows progress; hiding comes from the action-event observer or
        // the search loading state.
        viewModel.loadingEvent.observe(viewLifecycleOwner, Observer {
            if (it) {
                communicator.setProgressVisible(true)
            }
        })

        viewModel.updatedItems.observe(viewLifecycleOwner, Observer { uiItems ->
            mainHandler.post {
                adapter?.setItems(uiItems)
            }
        })

        viewModel.actionEvent.observe(viewLifecycleOwner, Observer<ActionItemData> {
            // Skips the event if the fragment is no longer attached, since the dialog and prompt
            // need a host.
            if (!isAdded) {
                return@Observer
            }
            when (it.actionType) {
                "alert" -> {
                    (it.actionData as? AlertActionData)?.let { data ->
                        context?.run {
                            val dialog = SimpleDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme))
                            dialog.message = data.message
                            dialog.title = data.title
                            // Falls back to the OK string when the positive item or its text is
                            // missing.
                            dialog.positiveButtonText = data.postivedialogActionItem?.text ?: ResourceUtils.getString(R.string.small_ok)
                            // A negative button is added only when the alert supplies a negative
                            // item; the fallback covers an item with no text.
                            if (data.negativedialogActionItem != null) {
                                dialog.negativeButtonText = data.negativedialogActionItem?.text ?: ResourceUtils.getString(R.string.cancel)
                            }
                            dialog.actionListener = object : SimpleDialog.DialogActionListener {
                                override fun onPositiveClick(shown: SimpleDialog) {
                                    viewModel.onAlertPositiveActionClick(data.postivedialogActionItem)
                                    shown.dismiss()
                                }

                                override fun onNegativeClick(shown: SimpleDialog) {
                                    viewModel.onAlertNegativeActionClick(data.negativedialogActionItem)
                                    shown.dismiss()
                                }
                            }
                            // The dialog cannot be cancelled, so it closes only through a button,
                            // and each button notifies the view model before dismissing.
                            dialog.show().setCancelable(false)
                        }
                    }
                }
                "show_bottom_prompt" -> {
                    (it.actionData as? ZomatoLocation.LocationPrompt)?.let { prompt ->
                        communicator.showLocationPrompt(UpdateLocationPromptFragment.LocationPromptInitModel(
                                prompt.url,
                                prompt.primaryButton,
                                prompt.secondaryButton,
                                ZTextData.create(26, prompt.title, color = R.color.sushi_grey_900),
                                ZTextData.create(23, prompt.subtitle, color = R.color.sushi_grey_600),
                                prompt.type ?: "DEFAULT",
                                prompt.orientation))
                    }
                }
            }
            // Progress is hidden after every action event, including types neither branch handles.
            communicator.setProgressVisible(false)
        })

        viewModel.scrollToPositionEvent.observe(viewLifecycleOwner, Observer<Int> { position ->
            binding.recyclerView.smoothScrollToPosition(position)
        })

        viewModel.toastEvent.observe(viewLifecycleOwner, Observer<String> { msg ->
            context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
        })

        // Null and empty strings are ignored; any other value is passed to the view model as the
        // received address.
        communicator.getAddressLiveData().observe(viewLifecycleOwner, Observer { errorMsg ->
            errorMsg?.let {
                if (it.isNotEmpty()) {
                    viewModel.onAddressReceived(it)
                }
            }
        })

        communicator.getSearchViewModel().getLoadingState().observe(viewLifecycleOwner, Observer {
            communicator.setProgressVisible(it)
        })

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@SaveAddressFragment.context)

            // The renderer order defines the view types the adapter can show; the input and button
            // renderers also get the fragment.
            val typesList = listOf(
                    SpacingRenderer(),
                    SaveAddressInputRenderer(viewModel, this@SaveAddressFragment),
                    SaveAddressTagRenderer(viewModel),
                    SaveAddressButtonRenderer(viewModel, this@SaveAddressFragment))

            this@SaveAddressFragment.adapter = UniversalAdapter(typesList).apply {
                setItems(viewModel.items)

                // special handling for mapless
                if (isMapless) {
                    // In the mapless flow the list jumps without animation to the view model's
                    // selected item; -1 means it is absent or the list is null, and no scroll
                    // happens.
                    val index = items?.indexOfFirst { it == viewModel.selectedItem } ?: -1
                    if (index != -1) {
                        scrollToPosition(index)
                    }
                }
            }
            // Inside run, adapter is the RecyclerView's property, so this attaches the stored
            // adapter to the list.
            adapter = this@SaveAddressFragment.adapter
        }

        // The header close button and the mapless toolbar close button share one listener type and
        // differ only by the first argument.
        binding.header.findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener(SaveAddressClickListener(0, this))

        binding.maplessToolbarClose.setOnClickListener(SaveAddressClickListener(1, this))

        // Waits only if a location is pending and location mode is on; the observer is added
        // before the settings screen opens so a resulting fix is caught.
        if (LocationCacheManager.getInstance().locationStore.isAwaitingLocation && LocationCacheManager.isLocationModeOn) {
            activity?.let {
                LocationCacheManager.getInstance().addDeviceLocationObserver(this@SaveAddressFragment)
                LocationCacheManager.getInstance().showLocationSettings(it)
            }
        }

        // Makes an activity-level container visible if the window has one; nothing happens
        // otherwise.
        activity?.window?.findViewById<FrameLayout?>(R.id.crossButtonContainer)?.run {
            visibility = View.VISIBLE
        }

        // Called after all observers and the adapter are set, so the host acts on a fully wired
        // view.
        communicator.onViewReady()

        if (isMapless) {
            binding.mainLayout.run {
                layoutParams.also {
                    // Mapless layouts fill the parent height; assigning layoutParams back applies
                    // the changed height.
                    it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams = it
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the observer in case no fix or error arrived while the view existed.
        LocationCacheManager.getInstance().removeDeviceLocationObserver(this)
        super.onDestroyView()
    }
}
