/*
 * Hosts a page made of a collapsing app bar above a grid list whose rows, header, footer, overlay
 * and alerts are driven by live data from a view model. The view model is built through a factory
 * from a POCInitModel that arrives in the fragment arguments, so that model must be set before the
 * view model, the interaction handler or the adapter is first touched. In onViewCreated the
 * fragment wires the app bar listeners, the status bar, the list and its decorations, then
 * registers its observers and finally asks the view model to refresh. Scrolling the app bar fades
 * a header overlay from transparent to white, and a location search started from one observer
 * returns its chosen address through onActivityResult back into the view model.
 */
package com.library.zomato.ordering.dranovik.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.tracking.events.trackImpression
import app.actions.api.PageUrlListener
import app.cart.rv.items.AudioPlayerVrInteraction
import app.analytics2.DataObserverAdapter
import app.home.bookmark.SnippetRendererFactory
import app.location.LocationCacheManager
import app.poc.instructions.DeliveryInstructionActionHandler
import app.poc.instructions.DeliveryInstructionsViewModel
import app.poc.listeners.PocAnimationObserver
import app.poc.listeners.PocActionObserver
import app.poc.listeners.PocAlertObserver
import app.poc.listeners.PocApiCallObserver
import app.poc.listeners.PocBackClickListener
import app.poc.listeners.PocErrorObserver
import app.poc.listeners.PocFooterObserver
import app.poc.listeners.PocHeaderObserver
import app.poc.listeners.PocInsetsListener
import app.poc.listeners.PocItemsObserver
import app.poc.listeners.PocOverlayObserver
import app.poc.listeners.PocSpacingConfigProvider
import app.poc.listeners.PocViewModelFactory
import app.resources3.ArgbEvaluator
import app.resources3.ResourceUtils
import app.search.autosuggest.AutoSuggestAppBarListener
import app.ui.rv.SpacingDecoration
import app.ui.util2.StatusBarUtils
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import com.library.zomato.ordering.dranovik.data.POCInitModel
import com.library.zomato.ordering.dranovik.viewmodel.POCViewModelImpl
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.CurrentStatusBar
import java.lang.ref.WeakReference
import kotlin.math.abs

class POCFragment : BaseFragment() {

    companion object {}

    /**
     * Assigned in onViewCreated from the "init_model" argument; the lazy viewModel reads it, so
     * reading viewModel before that point throws.
     */
    lateinit var initModel: POCInitModel

    /**
     * Built on first use; it needs the activity, the view lifecycle owner and interactionImpl,
     * which in turn creates viewModel, so it is only safe after initModel is set and the view
     * exists.
     */
    val adapter: UniversalAdapter by lazy {
        val snippetList = SnippetRendererFactory.buildSnippets(
            extraRenderers = mutableListOf(AudioPlayerVrInteraction(
                handler = interactionImpl,
                viewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java),
                limitObject = viewLifecycleOwner)
            ),
            interactionProvider = object : SnippetInteractionProvider(requireActivity(), "key_interaction_source_post_order_cart") {}
        )
        UniversalAdapter(snippetList)
    }

    /**
     * Stays null until onViewCreated finds the overlay view, and stays null if the init model is
     * missing.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Declared as DeliveryInstructionsViewModel, but the instance is a POCViewModelImpl made by
     * PocViewModelFactory from initModel and scoped to this fragment.
     */
    val viewModel: DeliveryInstructionsViewModel by lazy { ViewModelProvider(this, PocViewModelFactory(initModel)).get(POCViewModelImpl::class.java)}

    /**
     * Holds the context only weakly, so the handler does not keep a destroyed activity alive.
     */
    private val interactionImpl by lazy { DeliveryInstructionActionHandler(WeakReference<Context>(context), viewModel) }

    private val rgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * Both colours are resolved once, when the fragment instance is created, and are the two ends
     * of the header fade.
     */
    private val transparentColor = ResourceUtils.getColor(R.color.color_transparent)
    private val whiteColor = ResourceUtils.getColor(R.color.sushi_white)

    val handler = Handler(Looper.getMainLooper())

    private val offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // Worked case: totalScrollRange 300 and verticalOffset -150 give ratio 0.5, so the
            // overlay is halfway between transparent and white; offset -300 gives 1, fully white.
            val totalScrollRange = appBarLayout.totalScrollRange
            // With no rows yet, the overlay keeps its current colour.
            if (adapter.itemCount == 0) {
                return
            }
            val ratio =
                if (totalScrollRange == 0) 1f else abs(verticalOffset.toFloat()) / totalScrollRange

            requireView().findViewById<View>(R.id.headerContainerOverlay)
                .setBackgroundColor(rgbEvaluator.evaluate(ratio, transparentColor, whiteColor) as Int)
        }
    }

    /**
     * Created lazily on its first registration in onViewCreated; it receives the toolbar's bottom
     * shadow view and the adapter, and both of its callbacks do nothing.
     */
    private val appBarLayoutStateChangeListener: AutoSuggestAppBarListener by lazy {
        AutoSuggestAppBarListener(
            toolbarBottomSeparator = requireView().findViewById(R.id.toolbarBottomShadow),
            searchAdapter = adapter,
            expandedAndIdleCallback = {},
            collapsedCallback = {}
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 111 is the request code used when starting the location search
        if (requestCode == 111) {
            // Requests with other codes, or results without the address extra, are ignored.
            if (intent?.hasExtra("extra_user_address") == true) {
                // If the extra is not an AddressResultModel or has no location, the chain yields
                // null and null is passed on; otherwise the address id is sent as a string.
                val addressIdStr = (intent.getSerializableExtra("extra_user_address") as? AddressResultModel)?.zomatoLocation?.let { it.addressId.toString() }
                viewModel.setInstructionText(addressIdStr)
            }
        }
    }

    override fun onDestroyView() {
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).
        removeOnOffsetChangedListener(offsetChangedListener)
        // The second listener was only registered when onViewCreated got past the init model
        // check; the check also avoids creating the lazy listener here just to remove it.
        if (::initModel.isInitialized) {
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).
            removeOnOffsetChangedListener(appBarLayoutStateChangeListener)
        }
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.layout_post_order_cart_fragment, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or wrongly typed argument is reported through PageUrlListener, and the method
        // returns before any listener, adapter or observer is set up.
        val model = arguments?.getSerializable("init_model") as? POCInitModel
        if (model != null) {
            initModel = model
        } else {
            get(PageUrlListener::class.java)?.onPageUrlClicked("Init model is missing")
            return
        }
        // Window insets are handled by PocInsetsListener, which is given this fragment.
        this.view?.setOnApplyWindowInsetsListener(PocInsetsListener(this))
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).
        addOnOffsetChangedListener(offsetChangedListener)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).
        addOnOffsetChangedListener(appBarLayoutStateChangeListener)
        // Status bar colour is set first; the light or dark icon style is then applied only
        // through the guarded activity below.
        val statusBarColor = ResourceUtils.getColor(R.color.status_bar_color)
        activity?.window?.statusBarColor = statusBarColor
        val statusBar = CurrentStatusBar.LIGHT
        // Only touch the status bar of an activity that is still alive
        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            if (statusBar == CurrentStatusBar.LIGHT) StatusBarUtils.setLightStatusBar(it) else StatusBarUtils.clearLightStatusBar(it)
        }
        requireView().findViewById<ZIconFontTextView>(R.id.toolbarArrowBack).setOnClickListener(PocBackClickListener(this))
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).adapter = adapter
        // The grid layout manager looks up each row's item in the adapter to decide its span
        // layout.
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            spanLayoutConfigProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider{
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter.getItem(position)
                }
            }
        )
        // Two decorations stack: a base spacing from sushi_spacing_base driven by the adapter's
        // rows, then the page's own spacing from PocSpacingConfigProvider.
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).addItemDecoration(SpacingDecoration(HomeSpacingConfigurationProvider(
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), adapter
            )
        ))
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).addItemDecoration(SpacingDecoration(PocSpacingConfigProvider(this)))
        overlay = view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)
        // Observers are attached before refresh is requested, so the data that refresh produces
        // reaches them.
        observers()
        viewModel.refresh()
    }

    private fun observers() {
        // Every observer is tied to the view lifecycle owner, so LiveData stops delivering to them
        // once the view is destroyed.
        viewModel.animationData.observe(viewLifecycleOwner, PocAnimationObserver(this))
        viewModel.headerData.observe(viewLifecycleOwner, PocHeaderObserver(this))
        viewModel.universalRvData.observe(viewLifecycleOwner, PocItemsObserver(this))
        viewModel.footerData.observe(viewLifecycleOwner, PocFooterObserver(this))
        viewModel.overlayData.observe(viewLifecycleOwner, PocOverlayObserver(this))
        // The lambda here opens location search for the current search config using request code
        // 111, so the picked address returns through onActivityResult.
        viewModel.loadingState.observe(viewLifecycleOwner, DataObserverAdapter {
            val config = viewModel.locationSearchConfig
            activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { activity ->
                val startAddressSearch  = LocationCacheManager.getInstance()
                startAddressSearch.startSearchForResult(activity,config, 111)
            }
        })

        viewModel.actionItemDataLD.observe(viewLifecycleOwner, PocActionObserver(this))
        viewModel.inputText.observe(viewLifecycleOwner, PocErrorObserver(this))
        viewModel.alertData.observe(viewLifecycleOwner, PocAlertObserver(this))
        viewModel.apiCallAction.observe(viewLifecycleOwner, PocApiCallObserver(this))
    }

    /** Tracks the impression of every list row the page shows that carries tracking data. */
    fun trackRvPx(tracker: TrackingHandler) {
        adapter.items.forEach { item ->
            (item as? TrackingProvider)?.let { tracker.trackImpression(it) }
        }
    }
}
