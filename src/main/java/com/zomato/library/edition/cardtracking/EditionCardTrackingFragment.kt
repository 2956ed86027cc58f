/*
 * Shows the card-tracking screen as a list in a grid-based RecyclerView, fed entirely by a
 * CardTrackingViewModel. onAttach reads the toolbar listener, the shortcut-flow LiveData and the
 * parent Sizeable and Countable from the host, and onDetach clears them. onViewInflated binds the
 * views and sets the adapter, spacing decoration and layout manager. It then attaches one observer
 * object per view-model LiveData, plus one on the host's shortcut-flow LiveData, and only after
 * that calls loadData. Because of this order, onAttach must run before onViewInflated so that
 * shortcutFlowData is already set when the observers are registered.
 */
package com.zomato.library.edition.cardtracking

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.deeplink.EditionApi
import edition.cardtracking.listeners.AdapterProvider
import edition.cardtracking.listeners.ButtonClickListener
import edition.cardtracking.listeners.CardTrackingRepositoryImpl
import app.common.library.edition.cardtracking.CardTrackingViewModel
import edition.cardtracking.listeners.FragmentListObserver
import edition.cardtracking.listeners.ItemProvider
import edition.cardtracking.listeners.NitroOverlayObserver
import edition.cardtracking.listeners.PhoneVerificationObserver
import edition.cardtracking.listeners.TextDataObserver
import edition.cardtracking.listeners.TitleBarObserver
import edition.cardtracking.listeners.ToastObserver
import edition.cardtracking.listeners.ToolbarModelObserver
import app.edition.interaction.EditionInteractionHandler
import app.edition.interaction.SnippetInteractionDelegate
import edition.ui.contract.EditionToolbarListener
import app.resources3.ResourceUtils
import com.zomato.ui.android.listeners.OrderItemListener
import app.common.ui.android.providers.calculateCartExtras
import app.ui.rv.ScrollHelper
import app.ui.rv.SpacingDecoration
import app.ui.util.Countable
import app.ui.util.Sizeable
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import unnamed.EditionCardPaddingObserver

class EditionCardTrackingFragment : LazyStubFragment(), OrderItemListener {

    override fun getLayoutResourceId() = R.layout.fragment_edition_generic

    @JvmField var cardTrackingContainer: FrameLayout? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    private var recyclerView: RecyclerView? = null
    var footerText: ZTextView? = null
    var actionButton: ZButton? = null
    var listener: EditionToolbarListener? = null
    private var shortcutFlowData: LiveData<Boolean>? = null
    private var shortcutFlowObserver: Observer<Boolean>? = null
    @JvmField var parentComponent: Sizeable? = null
    @JvmField var parentHelper: Countable? = null

    /**
     * Built on first access, not at construction. The interaction handler receives whatever
     * activity is attached at that moment, so the first access should happen while the fragment is
     * attached, as it does in onViewInflated.
     */
    val universalAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetInteractionDelegate(
                EditionInteractionHandler(
                    activity,
                    AdapterProvider(this)
                )
            ).buildAllRenderers()
        )
    }

    /**
     * The provider is scoped to this fragment, so the same view model survives view recreation.
     * The factory supplies the repository, which wraps a Retrofit EditionApi service.
     */
    val viewModel: CardTrackingViewModel by lazy {
        ViewModelProvider(
            this,
            CardTrackingViewModel.Companion.Factory(
                CardTrackingRepositoryImpl(
                    RetrofitHelper.createService(EditionApi::class.java)
                )
            )
        ).get(CardTrackingViewModel::class.java)
    }

    /**
     * recyclerView is null until the view is inflated, so this is passed a null list before that
     * point.
     */
    override fun goToTopLevel() =
        ScrollHelper.handleGoToTopLevel(recyclerView, universalAdapter)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts leave these fields null when the host does not implement the interface. Every
        // later use goes through ?. so a missing host interface simply disables that feature.
        listener = context as? EditionToolbarListener
        shortcutFlowData = (context as? calculateCartExtras)?.shortcutFlowData
        parentComponent = getFromParent(Sizeable::class.java)
        parentHelper = getFromParent(Countable::class.java)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Removes the stored observer from the host-owned LiveData before dropping the references,
        // so the host's data no longer points back at this fragment.
        shortcutFlowObserver?.let { shortcutFlowData?.removeObserver(it) }
        shortcutFlowData = null
        parentComponent = null
        parentHelper = null
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        cardTrackingContainer = view.findViewById(R.id.fl_card_tracking_container)
        overlay = view.findViewById(R.id.overlay_edition_generic)
        recyclerView = view.findViewById(R.id.rv_edition_generic)
        footerText = view.findViewById(R.id.tv_edition_footer_generic)
        actionButton = view.findViewById(R.id.btn_edition_generic)

        actionButton?.setOnClickListener(ButtonClickListener(this))
        recyclerView?.adapter = universalAdapter
        recyclerView?.addItemDecoration(
            SpacingDecoration(
                EditionCardTrackingSpacingConfiguration()
            )
        )
        // The grid layout manager takes its span sizes from ItemProvider, which is given this
        // fragment.
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigProvider = ItemProvider(this)
            )

        // Every observer is bound to viewLifecycleOwner. They stop when the view is destroyed and
        // are registered again on the next inflation, so a recreated view receives the latest
        // values again.
        viewModel.getListLD().observe(viewLifecycleOwner, FragmentListObserver(this))
        viewModel.getOverlayLD().observe(viewLifecycleOwner, NitroOverlayObserver(this))
        viewModel.getTitleBarLD().observe(viewLifecycleOwner, TitleBarObserver(this))
        viewModel.getTextDataLD().observe(viewLifecycleOwner, TextDataObserver(this))
        viewModel.getToolbarModelLD().observe(viewLifecycleOwner, ToolbarModelObserver(this))
        viewModel.clearSavedCart.observe(viewLifecycleOwner, EditionCardPaddingObserver<Boolean?>(0, this))
        viewModel.pickupAddress.observe(viewLifecycleOwner, PhoneVerificationObserver(this))
        viewModel.removeOrderItem.observe(viewLifecycleOwner, ToastObserver(this))
        // Kept in a field so that onDetach can remove it from shortcutFlowData, which is owned by
        // the host and outlives this view.
        shortcutFlowObserver = EditionCardPaddingObserver<Boolean>(1, this) as Observer<Boolean>
        // When the host provides no shortcut-flow LiveData, nothing is registered here and the
        // call is skipped.
        shortcutFlowData?.observe(viewLifecycleOwner, shortcutFlowObserver ?: return, )

        // Called after all observers are attached, so every value the load emits reaches them. It
        // runs again on every view inflation.
        viewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The zalvorix is never shown on this screen.
     */
    override fun shouldShowZalvorixInFragment(): Boolean {
        return false
    }

    companion object {
        /**
         * Read once, when the companion is initialised, and shared by all instances.
         */
        @JvmField val dimenSize54 =
            ResourceUtils.getDimensionPixelSize(R.dimen.size_54)
        @JvmField val dimenSize52 =
            ResourceUtils.getDimensionPixelSize(R.dimen.size_52)

        fun newInstance(extras: Bundle? = null): EditionCardTrackingFragment {
            val args = Bundle()
            val fragment = EditionCardTrackingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
