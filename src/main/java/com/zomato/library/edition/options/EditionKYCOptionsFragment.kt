/*
 * Shows KYC options in a list and posts the option the user picked. The view model and adapter are
 * created once for each fragment and reused each time the view is rebuilt. onCreateView attaches
 * the adapter, layout and spacing to the new RecyclerView. onViewCreated binds one observer per
 * view-model stream to the view lifecycle, registers a refresh listener on the event bus, and then
 * calls showOverlay. postKYCOptionsData sends the request for the item whose id equals the session
 * key. onDetach drops the host listeners and removes the bus registration.
 */
package com.zomato.library.edition.options

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.Event
import app.events.EventBus
import app.edition.interaction.ClassNameKey
import app.edition.interaction.EditionFormHandler
import edition.ui.contract.EditionRvListener
import edition.ui.contract.EditionToolbarListener
import edition.snippets.SpaceAdapter
import edition.snippets.ZV2ImageTextSnippetType61Adapter
import app.core.library.edition.host.listeners.EditionHostListener
import edition.kyc.observers.EditionLocationViewModel
import edition.kyc.observers.ImageTextClickListener
import edition.kyc.observers.ItemListObserver
import edition.kyc.observers.KycOptionsRepository
import edition.kyc.observers.LocationActivityObserver
import edition.kyc.observers.LocationRequestObserver
import edition.kyc.observers.OverlayObserver
import edition.kyc.observers.PostResponseObserver
import edition.kyc.observers.RefreshPagesEventObserver
import edition.kyc.observers.SpacingConfigProvider
import edition.kyc.observers.TitleBgObserver
import edition.kyc.observers.ToastObserver
import edition.kyc.observers.ToolbarObserver
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType61
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import app.edition.location.EditionLocationSourceListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class EditionKYCOptionsFragment :
    BaseFragment(),
    EditionRvListener {

    companion object
    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProvider, so views
     * rebuilt while the fragment lives get the same instance and its data; the factory builds it
     * over a new KycOptionsRepository.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            EditionLocationViewModel.Companion.ViewModelFactory(KycOptionsRepository())
        ).get(EditionLocationViewModel::class.java)
    }
    /**
     * Created once and reused by every RecyclerView this fragment inflates. It can render two row
     * types: type-61 image-text snippets and spacers. Its items list is what postKYCOptionsData
     * searches.
     */
    private val adapterLazy = lazy {
        UniversalAdapter(
            listOf(
                ZV2ImageTextSnippetType61Adapter(ImageTextClickListener(this)),
                SpaceAdapter(),
            )
        )
    }
    /**
     * Receives the row-change callbacks forwarded by onAdapterItemChanged and
     * onRecyclerItemChanged.
     */
    private val formHandler = EditionFormHandler()
    var kycBannerText: ZTextView? = null
    var formRecyclerView: RecyclerView? = null
    var hostListener: EditionHostListener? = null
    var actionListener: EditionToolbarListener? = null
    /**
     * The listener currently on the bus, kept so that onViewCreated and onDetach can remove that
     * exact instance.
     */
    private var eventObserver: Observer<Event>? = null
    var formOverlay: NitroOverlay<NitroOverlayData>? = null

    val viewModel
        get() = viewModelLazy.value

    val recyclerAdapter
        get() = adapterLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each role is taken only if the host implements that interface; otherwise the field stays
        // null.
        if (context is EditionHostListener) {
            hostListener = context
        }
        if (context is EditionToolbarListener) {
            actionListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edition_kyc_form, container, false)
        kycBannerText = view.findViewById(R.id.tv_kyc_banner)
        formRecyclerView = view.findViewById(R.id.rv_edition_form)
        formOverlay = view.findViewById(R.id.overlay_edition_form)
        // The retained adapter, with any items it already holds, goes on the freshly inflated
        // list.
        formRecyclerView?.adapter = recyclerAdapter
        formRecyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The view is freshly inflated on each call, so each RecyclerView gets exactly one spacing
        // decoration.
        formRecyclerView?.addItemDecoration(
            SpacingDecoration(SpacingConfigProvider(this))
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The bus listener is removed here and not in onDestroyView, so it stays registered between
     * destroying the view and detaching.
     */
    override fun onDetach() {
        super.onDetach()
        hostListener = null
        actionListener = null
        eventObserver?.let {
            EventBus.removeListener(ClassNameKey, it)
        }
        eventObserver = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and do
        // not pile up when it is recreated.
        viewModel.getToolbar().observe(viewLifecycleOwner, ToolbarObserver(this))
        viewModel.getRvDataLD().observe(viewLifecycleOwner, ItemListObserver(this))
        viewModel.locationModel.observe(viewLifecycleOwner, LocationRequestObserver(this))
        viewModel.overlayLD.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel.postResponseLD.observe(viewLifecycleOwner, PostResponseObserver(this))
        viewModel.locationState.observe(viewLifecycleOwner, LocationActivityObserver(this))
        viewModel.bannerData.observe(viewLifecycleOwner, TitleBgObserver(this))
        viewModel.getMessageLD().observe(viewLifecycleOwner, ToastObserver(this))

        // A registration left from an earlier view is removed first, so only one stays on the bus.
        eventObserver?.let { EventBus.removeListener(ClassNameKey, it) }
        val refreshPagesEventObserver = RefreshPagesEventObserver<Event>(this)
        eventObserver = refreshPagesEventObserver
        EventBus.addListener(ClassNameKey, refreshPagesEventObserver)
        // Runs on each view creation, after every observer and the bus listener are in place.
        viewModel.showOverlay()
    }

    /**
     * Checks every adapter item. Only type-61 snippets whose non-null id equals
     * viewModel.sessionKey trigger postFlowRequest, and a null shouldCaptureLocation counts as
     * false. For example, with items [spacer, snippet "a", snippet "b"] and sessionKey "b", this
     * makes one call, postFlowRequest(false, "b"), when that flag is null. If nothing matches,
     * nothing is sent. If several items share the id, each of them posts.
     */
    fun postKYCOptionsData() {
        recyclerAdapter.items.forEach { data ->
            if (data is EditionZV2ImageTextSnippetDataType61) {
                data.id?.let { id ->
                    if (viewModel.sessionKey == id) {
                        viewModel.postFlowRequest(data.shouldCaptureLocation ?: false, id)
                    }
                }
            }
        }
    }

    /**
     * Passed straight to formHandler, together with the position and tag.
     */
    override fun onAdapterItemChanged(position: Int, tag: String?, adapter: UniversalAdapter?) {
        formHandler.onAdapterItemChanged(position, tag, adapter)
    }

    override fun onRecyclerItemChanged(position: Int, tag: String?, recyclerView: RecyclerView?) {
        formHandler.onRecyclerItemChanged(position, tag, recyclerView)
    }

    /** The host activity, when it takes location-source changes (e.g. after the location screen). */
    val locationListener: EditionLocationSourceListener?
        get() = activity as? EditionLocationSourceListener
}
