/*
 * Renders the redeem page: onCreateView inflates the layout, keeps its views in fields and wires
 * the list with a span-based grid layout manager, spacing and a snippet adapter, and onViewCreated
 * subscribes observers to the view model's live data and then asks the repository to redeem. Each
 * observer, provider and click listener receives this fragment and works through its public fields
 * (recyclerView, submitButton, adapter, toast, pageData). Form edits reported by the list go to a
 * shared EditionFormHandler. A toast still showing is cancelled when the fragment detaches, and
 * overlays are shown only while the host activity is alive.
 */
package com.zomato.library.edition.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.deeplink.EditionApi
import app.edition.overlay.EditionOverlayUtils
import edition.ui.contract.EditionRvListener
import app.edition.interaction.EditionFormHandler
import app.edition.interaction.EditionInteractionHandler
import app.edition.interaction.SnippetInteractionDelegate
import edition.redeem.observers.RedeemFragmentAdapterProvider
import edition.redeem.observers.RedeemFragmentAlertObserver
import edition.redeem.observers.RedeemFragmentButtonObserver
import edition.redeem.observers.RedeemFragmentItemProvider
import edition.redeem.observers.RedeemFragmentListObserver
import edition.redeem.observers.RedeemFragmentPositionObserver
import edition.redeem.observers.RedeemFragmentRefreshObserver
import edition.redeem.observers.RedeemFragmentToastObserver
import edition.redeem.observers.RedeemSheetRepository
import edition.redeem.observers.RedeemSheetViewModel
import edition.redeem.observers.RedeemSpacingProvider
import app.ui.rv.SpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import unnamed.EditionRedeemClickListener
import unnamed.EditionRedeemOverlayObserver

/**
 * Implements EditionRvListener only to pass item-change callbacks to listHelper.
 */
class EditionRedeemFragment : BaseFragment(), EditionRvListener {

    private var backIcon: ZIconFontTextView? = null
    /**
     * Left public because helpers such as the list-focus lambda read it to find view holders.
     */
    var recyclerView: RecyclerView? = null
    var submitButton: ZButton? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * One handler shared by both change callbacks below, so every form edit goes through the same
     * object.
     */
    private val listHelper = EditionFormHandler()

    /**
     * Held so that onDetach can cancel a toast that is still on screen.
     */
    var toast: Toast? = null

    // Built on first use, in onCreateView, so the handler gets the attached activity.
    val adapter by lazy {
        UniversalAdapter(
            SnippetInteractionDelegate(
                EditionInteractionHandler(
                    activity,
                    RedeemFragmentAdapterProvider(this)
                )
            ).buildAllRenderers()
        )
    }

    /** The page's current submit action, taken from the submit button the page sends. */
    @JvmField
    val pageData = EditionRedeemBottomSheet.PageData()

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is built on first access in
     * onViewCreated and kept across view recreation; the factory gives it a repository over the
     * Retrofit EditionApi service.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            RedeemSheetViewModel.Companion.RepositoryViewModelFactory(
                RedeemSheetRepository(
                    RetrofitHelper.createService(EditionApi::class.java)
                )
            )
        ).get(RedeemSheetViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_edition_redeem, container, false).apply {
            backIcon = findViewById(R.id.iftv_redeem_back)
            recyclerView = findViewById(R.id.rv_edition_redeem)
            // The submit button starts hidden.
            submitButton = findViewById<ZButton?>(R.id.btn_edition_redeem_submit)?.apply {
                visibility = View.GONE
            }
            // Qualified because inside apply the receiver is a View, whose own overlay property
            // would otherwise be assigned instead of this field.
            this@EditionRedeemFragment.overlay = findViewById(R.id.overlay_edition_redeem)

            // The back icon and the submit button use the same listener class with different first
            // arguments.
            backIcon?.setOnClickListener(EditionRedeemClickListener(0, this@EditionRedeemFragment))
            // Span sizes for each row come from the provider bound to this fragment.
            recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
                activity,
                spanLayoutConfigProvider = RedeemFragmentItemProvider(this@EditionRedeemFragment)
            )
            recyclerView?.addItemDecoration(SpacingDecoration(RedeemSpacingProvider(this@EditionRedeemFragment)))
            // Reading adapter here creates it while the fragment is attached, so activity is
            // non-null for the interaction handler.
            recyclerView?.adapter = adapter
            submitButton?.setOnClickListener(EditionRedeemClickListener(1, this@EditionRedeemFragment))

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelled on detach so a toast doesn't stay visible after the fragment leaves its
        // activity.
        toast?.cancel()
        toast = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observers stop when the view is destroyed and a recreated
        // view registers fresh ones without duplicates.
        viewModel.items.observe(viewLifecycleOwner, RedeemFragmentListObserver(this))
        viewModel.overlay.observe(viewLifecycleOwner, EditionRedeemOverlayObserver(0, this))
        viewModel.submitButton.observe(viewLifecycleOwner, RedeemFragmentButtonObserver(this))
        viewModel.validationResult.observe(viewLifecycleOwner, RedeemFragmentPositionObserver(this))
        viewModel.alertDialog.observe(viewLifecycleOwner, RedeemFragmentAlertObserver(this))
        viewModel.loadingOverlay.observe(viewLifecycleOwner, EditionRedeemOverlayObserver(1, this))
        viewModel.errorMessage.observe(viewLifecycleOwner, RedeemFragmentToastObserver(this))
        viewModel.pollingActive.observe(viewLifecycleOwner, RedeemFragmentRefreshObserver(this))

        // The load starts only after every observer is registered, so the first list, overlay and
        // error values all have a receiver.
        viewModel.repository.redeem()
    }

    override fun onAdapterItemChanged(position: Int, value: String?, adapter: UniversalAdapter?) {
        listHelper.onAdapterItemChanged(position, value, adapter)
    }

    override fun onRecyclerItemChanged(position: Int, value: String?, recyclerView: RecyclerView?) {
        listHelper.onRecyclerItemChanged(position, value, recyclerView)
    }

    companion object {
        @JvmStatic
        fun showOverlay(fragment: EditionRedeemFragment, data: NitroOverlayData) {
            // Non-null only when the fragment is added and its activity is neither finishing nor
            // destroyed; in any other case nothing is shown.
            val activity: FragmentActivity? = fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }

            if(activity != null) {
                // fragment.overlay is still null if onCreateView hasn't run yet.
                EditionOverlayUtils.showOverlayWithDefaultSize(fragment.overlay, data)
            }
        }
    }
}
