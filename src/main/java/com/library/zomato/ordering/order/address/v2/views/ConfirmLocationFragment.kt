/*
 * Shows a confirm-location bottom sheet whose map and location callbacks are owned by the hosting
 * activity. onCreateView reads an InitModel from saved state or arguments, builds the view model
 * around a ConfirmLocationRepo and binds the layout. onViewCreated connects LiveData from both the
 * view model and the host's ConfirmLocationCallbacks to observer objects that receive this
 * fragment, reusing one observer class for several sources with different integer arguments. The
 * host is reached only through a weak reference set in onAttach and cleared in onDetach, so every
 * host call is skipped when it is missing. The sheet's peek height is pushed to the host once the
 * sheet root has a real layout.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutConfirmLocationBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.lib.data.map.MapData
import app.address.ui.observers.ConfirmClickListener
import app.address.ui.observers.ConfirmDialogObserver
import app.address.ui.observers.PinLocationObserver
import app.address.ui.observers.LocationResponseObserver
import app.address.ui.observers.LocationPairObserver
import app.address.ui.observers.ActionPairObserver
import app.address.ui.observers.LocationPromptObserver
import app.address.ui.observers.MapDataObserver
import app.address.ui.observers.ConfirmBoundsObserver
import app.address.ui.observers.ConfirmLocationSnapObserver
import app.address.ui.observers.ConfirmLocationAddressObserver
import app.address.ui.observers.ConfirmLocationResetObserver
import app.address.ui.observers.ConfirmLocationListObserver
import app.address.viewmodel.AddressViewModel
import app.address.viewmodel.AddressLocationContract
import app.location.api.LocationRepositoryImpl
import app.location.model.LocationMapFooter
import app.ordering.library.core.postorder.SpacingItemDecoration
import app.address.view.renderers.AddressTagItemPresenter
import app.address.view.renderers.AddressTextItemPresenter
import app.address.view.renderers.HeaderItemPresenter
import app.address.view.renderers.ButtonItemPresenter
import app.location.search.LocationResultListener
import app.actions.location.LocationEventTracking as AddressAnalyticsTracker
import app.analytics2.SingleLiveEvent
import app.resources3.KeyboardPaddingHelper
import app.resources3.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.kit.lib.snippets.common.spacing.SpacingRenderer
import unnamed.ConfirmLocationObserver
import unnamed.LocationResultObserver
import unnamed.MessageDataObserver
import unnamed.AddressStringObserver
import unnamed.FooterDataObserver
import unnamed.SearchEventObserver
import unnamed.LatLngObserver
import unnamed.SelectedOptionObserver
import unnamed.ActionObserver
import unnamed.ButtonObserver
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * binding and viewModel are lateinit and are assigned only in onCreateView, so any member or
 * companion helper that reads them earlier throws UninitializedPropertyAccessException.
 */
class ConfirmLocationFragment : BaseLocationFragment() {
    lateinit var binding: LayoutConfirmLocationBinding
    lateinit var viewModel: AddressLocationContract
    /**
     * Set only when the attaching Context implements ConfirmLocationHost. A WeakReference does not
     * keep the host alive, so each use goes through get() and must handle a null result.
     */
    var hostRef: WeakReference<ConfirmLocationHost>? = null
    /**
     * Created in onViewCreated. Before that, refreshBottomSheetPeek's safe call drops the items
     * instead of failing.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Created lazily on the first onStart that has an activity and then reused, attached in
     * onStart and detached in onStop so the two calls stay paired.
     */
    var bottomSheet: KeyboardPaddingHelper? = null

    // When set, the next check is skipped once and returns false
    var skipBackPress = false

    /**
     * Exposed by the host as locationActions. onViewCreated observes its LiveData getters, and
     * handleActionItemClick calls requestCurrentLocation on it.
     */
    interface ConfirmLocationCallbacks : LocationResultListener {
        fun showPoiList(snappedLocationList: MutableList<POIData>?)
        fun zoomToBounds(latLngBounds: LatLngBounds?)
        fun setMapData(mapData: MapData?)
        fun setSnappingConfig(snappingConfig: ZomatoLocation.SnappingConfig)
        fun getButtonData(): LiveData<ButtonData>
        fun getPinLocationInfo(): LiveData<PinLocationInfo>
        fun showMessage(data: MessageData?)
        fun getGeocodeResponse(): LiveData<LocationFromLatLngResponse>
        fun getFooterData(): LiveData<FooterData>
        fun requestCurrentLocation()
        fun getBottomSheetVisibility(): LiveData<Boolean>
        fun getAddressLoading(): LiveData<Boolean>
        fun getPinDragging(): LiveData<Boolean?>
        fun getErrorMessage(): LiveData<String>
        fun moveCameraTo(latLng: ZLatLng)
        fun getLatLngData(): LiveData<ZLatLng>
        fun getClickEvent(): SingleLiveEvent<Void>
        fun getTitleSubtitle(): LiveData<Pair<String, String>>
        fun getSubtitleText(): LiveData<String>
        fun getLocationData(): LiveData<ZomatoLocation>
        /**
         * Unlike the other getters this may return null, and in that case onViewCreated registers
         * no observer for it.
         */
        fun getLocationResult(): LiveData<Pair<Location?, Boolean>>?
        fun showMessageDialog(messageData: MessageData?)
    }

    /**
     * If the activity does not implement this, hostRef stays null, and none of the host-side
     * observers, peek-height updates or current-location requests take effect.
     */
    interface ConfirmLocationHost {
        fun showLocationPrompt(locationPromptInitModel: UpdateLocationPromptFragment.LocationPromptInitModel)
        fun startLocationSearch(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig)
        fun startLocationSearchForResult(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig)
        val locationStateData: LiveData<LocationMapFooter?>
        fun showLocationState(locationStateData: LocationMapFooter)
        fun setProgressVisible2(visible: Boolean)
        fun setPeekHeight(peekHeight: Int)
        fun setBackEnabled(backEnabled: Boolean)
        /**
         * Read during onCreateView and handed to ConfirmLocationRepo. onAttach runs first, so it
         * is available whenever a host is attached.
         */
        val locationSource: AddressAnalyticsTracker?
        val locationActions: ConfirmLocationCallbacks
    }

    /**
     * Serializable so that it can be stored in the fragment's Bundle under "init_model", which is
     * where onCreateView looks for it.
     */
    class InitModel(
        val starterConfig: LocationSearchActivityStarterConfig,
        val isAddressFlow: Boolean = false,
        var locationType: String?=null,
        val isConfirmedByUser: Boolean = false,
        val isInitialLaunch: Boolean = false
    ) : Serializable {

    }

    /**
     * After skipBackPress is reset, later calls fall through to the view model, so viewModel must
     * already be initialised by then.
     */
    override fun isLocationRequired(): Boolean {
            if (skipBackPress) {
                skipBackPress = false
                return false
            }
            return viewModel.isLocationFetching()
        }

    override fun refreshLocation() {
    }

    override fun setupViews() {
    }

    /**
     * The action is matched by string. A null actionItemData, or an unknown type such as "share",
     * returns false and leaves handling to the caller. "goto_current_location" returns true even
     * when the host is gone and the request is silently dropped.
     */
    override fun handleActionItemClick(actionItemData: ActionItemData?, stateless: Boolean): Boolean {
        if(actionItemData?.actionType == "goto_current_location"){
            hostRef?.get()?.locationActions?.requestCurrentLocation()
            return true
        } else if(actionItemData?.actionType == "confirm_location"){
            viewModel.dismissScreen()
            return true
        } else {
            return false
        }
    }

    /**
     * Refreshes the list from viewModel.items, then sets peek height to bottomsheetLayout's height
     * minus size_120 when the map is ready, or minus size_150 otherwise. For example, a 600 px
     * layout with size_120 resolving to 120 px gives a peek of 480.
     */
    fun refreshBottomSheetPeek() {
        adapter?.setItems(viewModel.items)
        val meRoot = binding.bottomsheetRoot
        // Before a layout pass the height is not yet valid, so the calculation waits for the next
        // layout change instead of using a stale value.
        if (!meRoot.isLaidOut || meRoot.isLayoutRequested) {
            meRoot.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, i: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int,
                    i7: Int, i8: Int
                ) {
                    // Removing the listener first makes it fire only once. Without this, every
                    // later layout pass would reset the peek height.
                    view.removeOnLayoutChangeListener(this)
                    if (hostRef != null) {
                        val host = hostRef!!.get()
                        if (host != null) {
                            val peekHeight =
                                requireBinding(this@ConfirmLocationFragment).bottomsheetLayout
                            host.setPeekHeight(
                                (peekHeight.height
                                    - ResourceUtils.getDimensionPixelSize(
                                    if (requireViewModel(this@ConfirmLocationFragment).isMapReady()) R.dimen.size_120 else R.dimen.size_150
                                ))
                            )
                        }
                    }
                }
            })
            // The deferred path ends here, and the listener does the host update later.
            return
        } else if (hostRef != null) {
            val host2 = hostRef!!.get()
            if (host2 != null) {
                val peekHeight2 = binding.bottomsheetLayout
                host2.setPeekHeight(
                    (peekHeight2.height
                        - ResourceUtils.getDimensionPixelSize(if (viewModel.isMapReady()) R.dimen.size_120 else R.dimen.size_150))
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other Context leaves hostRef null, and the fragment still works without host
        // features.
        if (context is ConfirmLocationHost) {
            hostRef = WeakReference(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with a ContextThemeWrapper makes the layout's theme attributes
        // resolve against AppTheme, not the activity's own theme.
        val themeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        binding = LayoutConfirmLocationBinding.bind(
            inflater.cloneInContext(themeWrapper)
                .inflate(R.layout.layout_confirm_location, container, false)
        )
        // get init model
        val bundle = savedInstanceState ?: arguments
        // Precondition: the fragment must be created with an InitModel under "init_model", because
        // the non-null cast throws when the key is absent.
        val initModel: InitModel =
            bundle?.getSerializable("init_model") as InitModel
        // init viewmodel
        val repo = ConfirmLocationRepo(
            initModel, LocationRepositoryImpl(),
            hostRef?.get()?.locationSource
        )
        // A ViewModelProvider scoped to this fragment returns the existing view model if there is
        // one, and then the factory and the newly built repo are not used.
        val factory = AddressViewModel.AddressViewModelFactory(repo)
        viewModel = ViewModelProvider(this, factory).get(
            AddressViewModel::class.java
        ) as AddressLocationContract
        // Setting a lifecycle owner lets data-binding expressions that read LiveData in the layout
        // update while the fragment is active.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference here stops later observer callbacks or peek updates from reaching
        // a detached activity.
        hostRef = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the arguments, including the InitModel, so onCreateView can rebuild from
        // savedInstanceState.
        outState.putAll(arguments)
    }

    override fun onStart() {
        super.onStart()
        val view = binding.root
        // The helper is made only once and needs a live activity, so a start without one leaves it
        // null and nothing is attached.
        if (getActivity() != null && bottomSheet == null) {
            bottomSheet = KeyboardPaddingHelper(requireActivity(), view)
        }
        if (bottomSheet != null) {
            bottomSheet!!.attach()
        }
    }

    override fun onStop() {
        super.onStop()
        if (bottomSheet != null) {
            // Mirrors the attach in onStart, so the helper is active only between onStart and
            // onStop.
            bottomSheet!!.detach()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two checks run in order, so when the address is open and the map is ready at once,
        // size_140 overwrites size_178.
        if (viewModel.isAddressOpen()) {
            binding.bottomsheetLayout.minHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_178)
        }
        if (viewModel.isMapReady()) {
            binding.bottomsheetLayout.minHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_140)
        }
        val titleTv =
            binding.bottomsheetLayout.findViewById<ZTextView>(R.id.title)
        titleTv.setTextViewType(36)
        if (viewModel.isMapReady()) {
            binding.header.visibility = View.GONE
        } else {
            binding.header.visibility = View.VISIBLE
        }
        // The close button is always hidden, and the cast result may be null if the header has no
        // such view.
        val closeButton: TextView? = binding.header.findViewById<ZIconFontTextView>(R.id.closeButton)
        closeButton?.visibility = View.GONE
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // do not pile up when the view is created again.
        viewModel.footerLD.observe(viewLifecycleOwner, FooterDataObserver(1, this))

        viewModel.searchConfigEvent.observe(viewLifecycleOwner, SearchEventObserver(1, this))
        viewModel.addressResultEvent.observe(viewLifecycleOwner, ConfirmLocationAddressObserver(this))
        viewModel.ctaEnabledLD.observe(viewLifecycleOwner, ConfirmLocationObserver(5, this ))
        viewModel.retryEvent.observe(viewLifecycleOwner, ConfirmLocationResetObserver(this))

        viewModel.locationEvent.observe(viewLifecycleOwner, LocationResultObserver<ZomatoLocation?>(1, this))
        viewModel.currentLatLngLD.observe(viewLifecycleOwner, LatLngObserver(1, this))

        viewModel.poiListLD.observe(viewLifecycleOwner, ConfirmLocationListObserver(this))
        viewModel.messageLD.observe(viewLifecycleOwner, MessageDataObserver<MessageData?>(1, this))
        viewModel.footerMessageLD.observe(viewLifecycleOwner, MessageDataObserver<MessageData?>(0, this))
        viewModel.headerLD.observe(viewLifecycleOwner, AddressStringObserver<String?>(0, this))
        viewModel.locationSearchEvent.observe(viewLifecycleOwner, SearchEventObserver(0, this))
        viewModel.saveAddressEvent.observe(viewLifecycleOwner, ConfirmDialogObserver(this))
        viewModel.clearEventLD.observe(viewLifecycleOwner, ActionObserver(0, this))
        viewModel.submitEnabledLD.observe(viewLifecycleOwner, ConfirmLocationObserver(0, this))

        // Each host-side registration repeats the null-safe chain, so none of them happen when
        // hostRef is null or its host has been collected.
        hostRef?.get()?.locationActions?.getLocationData()?.observe(viewLifecycleOwner, LocationResultObserver<ZomatoLocation?>(0, this))
        hostRef?.get()?.locationActions?.getFooterData()?.observe(viewLifecycleOwner, FooterDataObserver(0, this))
        viewModel.primaryButtonLD.observe(viewLifecycleOwner, ButtonObserver(0, this))
        viewModel.secondaryButtonLD.observe(viewLifecycleOwner, ButtonObserver(1, this))
        hostRef?.get()?.locationActions?.getButtonData()?.observe(viewLifecycleOwner, ButtonObserver(2, this))
        hostRef?.get()?.locationActions?.getPinLocationInfo()?.observe(viewLifecycleOwner, PinLocationObserver(this))
        hostRef?.get()?.locationActions?.getGeocodeResponse()?.observe(viewLifecycleOwner, LocationResponseObserver(this))

        hostRef?.get()?.locationActions?.getClickEvent()?.observe(viewLifecycleOwner, ActionObserver(1, this))
        hostRef?.get()?.locationActions?.getTitleSubtitle()?.observe(viewLifecycleOwner, LocationPairObserver(this))
        hostRef?.get()?.locationActions?.getLatLngData()?.observe(viewLifecycleOwner, LatLngObserver(0, this))
        hostRef?.get()?.locationActions?.getAddressLoading()?.observe(viewLifecycleOwner, ConfirmLocationObserver(1, this))
        hostRef?.get()?.locationActions?.getPinDragging()?.observe(viewLifecycleOwner, ConfirmLocationObserver(2, this))
        hostRef?.get()?.locationActions?.getErrorMessage()?.observe(viewLifecycleOwner, AddressStringObserver<String?>(1, this))
        hostRef?.get()?.locationActions?.getBottomSheetVisibility()?.observe(viewLifecycleOwner, ConfirmLocationObserver(3, this))
        // ActionPairObserver receives pairs of a nullable Location and a Boolean from the host.
        hostRef?.get()?.locationActions?.getLocationResult()?.observe(viewLifecycleOwner, ActionPairObserver(this))
        hostRef?.get()?.locationActions?.getSubtitleText()?.observe(viewLifecycleOwner, AddressStringObserver<String?>(2, this))

        viewModel.selectedOptionLD.observe(viewLifecycleOwner, SelectedOptionObserver(0, this))
        viewModel.locationPromptLD.observe(viewLifecycleOwner, LocationPromptObserver(this))
        // locationStateData is a host property, not one of the locationActions getters, but it
        // feeds the same observer class as selectedOptionLD with a different integer.
        hostRef?.get()?.locationStateData?.observe(viewLifecycleOwner, SelectedOptionObserver(1, this))

        viewModel.mapDataLD.observe(viewLifecycleOwner, MapDataObserver(this))
        viewModel.boundsLD.observe(viewLifecycleOwner, ConfirmBoundsObserver(this))
        viewModel.snappingConfigLD.observe(viewLifecycleOwner, ConfirmLocationSnapObserver(this))
        viewModel.showShimmer.observe(viewLifecycleOwner, ConfirmLocationObserver(4, this))
        // The map-ready branch hides separator2, but the else branch never sets it, so it keeps
        // the visibility given by the layout.
        if (viewModel.isMapReady()) {
            (binding.shimmerView.findViewById<View>(R.id.title1) as ZTextView).visibility = View.GONE
            (binding.shimmerView.findViewById<View>(R.id.separator_1) as NitroZSeparator).visibility = View.GONE
            (binding.shimmerView.findViewById<View>(R.id.separator2) as NitroZSeparator).visibility = View.GONE
        } else {
            (binding.shimmerView.findViewById<View>(R.id.title1) as ZTextView).visibility = View.VISIBLE
            (binding.shimmerView.findViewById<View>(R.id.separator_1) as NitroZSeparator).visibility = View.VISIBLE
        }
        // The first two shimmer lines get the huge corner radius and the third gets the macro
        // spacing value as its radius.
        val semiHuge = ResourceUtils.getDimension(R.dimen.corner_radius_huge)
        val spacingMacro = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
        ViewUtils.setCornerRadius(binding.shimmerView.findViewById(R.id.itemLine1), semiHuge)
        ViewUtils.setCornerRadius(binding.shimmerView.findViewById(R.id.itemLine2), semiHuge)
        ViewUtils.setCornerRadius(binding.shimmerView.findViewById(R.id.itemLine3), spacingMacro)

        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Adds spacing between list items, using the side padding and the 16 vertical padding
        // dimensions.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding),
                ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16))
        )

        // The adapter is built from this fixed set of renderers, and several of them receive the
        // view model directly.
        val presenters2: List<RvRenderer<*, *>> = ArrayList( listOf<RvRenderer<*, *>>(
            SpacingRenderer(),
            AddressTagItemPresenter(viewModel, this),
            AddressTextItemPresenter(viewModel),
            HeaderItemPresenter(viewModel),
            ButtonItemPresenter(viewModel, this)
        ))
        adapter = UniversalAdapter(presenters2)
        // Runs before the view is attached, so the root has not been laid out yet and the peek
        // update normally waits for the first layout.
        refreshBottomSheetPeek()
        recyclerView.adapter = adapter
        // As with minHeight, when both flags are true the zero-margin call runs last and removes
        // the 8 bottom margin.
        if (viewModel.isAddressOpen()) {
            binding.recyclerView.setMarginsFromResources(
                R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.size_8
            )
        }
        if (viewModel.isMapReady()) {
            binding.recyclerView.setMarginsFromResources(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
        }
        // The retry action on the empty or error view is handled by ConfirmClickListener, which
        // receives this fragment.
        binding.noContentView.setOnRefreshClickListener(ConfirmClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun requireBinding(fragment: ConfirmLocationFragment): LayoutConfirmLocationBinding {
            return fragment.binding
        }

        @JvmStatic
        fun requireViewModel(fragment: ConfirmLocationFragment): AddressLocationContract {
            return fragment.viewModel
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so only a non-empty title replaces
         * the header text and hides the header separator. An empty title leaves both as they were.
         */
        fun bindHeader(fragment: ConfirmLocationFragment, footerData: FooterData) {
            if (!TextUtils.isEmpty(footerData.title)) {
                val title = fragment.binding.header.findViewById<ZTextView>(R.id.title)
                title.text = footerData.title
                fragment.binding.header.findViewById<NitroZSeparator>(R.id.locationHeaderSeperator).visibility =
                    View.GONE
            }
        }
    }
}
