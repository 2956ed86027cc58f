/*
 * Shows the transaction history from TransactionsViewModel. Its items LiveData replaces the
 * adapter's list and secondaryItems appends to it, while the adapter carries a
 * TransactionsAdapterListener on this fragment as its load-more handler. The first request's
 * transaction type comes from the "type" argument and is written into the view model's request
 * model before loadTransactions. Overlay, title and toolbar go through separate observer classes
 * that receive this fragment.
 */
package com.zomato.library.edition.transactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.edition.deeplink.EditionApi
import app.edition.interaction.EditionInteractionHandler
import app.edition.interaction.SnippetInteractionDelegate
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import edition.transactions.viewmodel.OverlayObserver
import edition.transactions.viewmodel.SpanItemProvider
import edition.transactions.viewmodel.TitleObserver
import edition.transactions.viewmodel.ToolbarObserver
import edition.transactions.viewmodel.TransactionRepository
import edition.transactions.viewmodel.TransactionsAdapterListener
import edition.transactions.viewmodel.TransactionsAdapterProvider
import edition.transactions.viewmodel.TransactionsViewModel
import edition.ui.contract.EditionToolbarListener

/**
 * Paged list of card transactions: the first page fills the list, later pages (load more) are
 * appended. Title and toolbar go to the host activity.
 */
class EditionTransactionsFragment : BaseFragment() {

    /**
     * Bound in onCreateView and null before it.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var overlayLayout: NitroOverlay<NitroOverlayData>? = null

    /** The host activity that takes title and toolbar updates. */
    var checkForGoldStatusChange: EditionToolbarListener? = null

    /**
     * Built on first access. After recreation ViewModelProvider returns the existing view model,
     * together with its request model, instead of calling the factory.
     */
    private val pageViewModel: TransactionsViewModel by lazy {
        ViewModelProvider(
            this,
            TransactionsViewModel.Companion.TransactionsViewModelFactory(
                TransactionRepository(RetrofitHelper.createService(EditionApi::class.java))
            )
        ).get(TransactionsViewModel::class.java)
    }

    /**
     * The load-more handler is attached once, when the adapter is first built.
     */
    private val listAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetInteractionDelegate(
                EditionInteractionHandler(activity, TransactionsAdapterProvider(this@EditionTransactionsFragment))
            ).buildAllRenderers()
        ).apply { setLoadMoreHandler(TransactionsAdapterListener(this@EditionTransactionsFragment)) }
    }

    fun getViewModel(): TransactionsViewModel = pageViewModel

    fun getAdapter(): UniversalAdapter = listAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the activity does not implement EditionToolbarListener.
        checkForGoldStatusChange = context as? EditionToolbarListener
    }

    override fun onDetach() {
        super.onDetach()
        checkForGoldStatusChange = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edition_transactions, container, false)
        recyclerView = view.findViewById(R.id.rv_edition_transactions)
        overlayLayout = view.findViewById(R.id.overlay_edition_transactions)
        recyclerView?.adapter = listAdapter
        // SpanItemProvider lets the grid manager look up the item at each position so it can
        // choose that item's span.
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(activity, spanLayoutConfigProvider = SpanItemProvider(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageViewModel.items.observe(viewLifecycleOwner) { list: List<UniversalRvData>? ->
            list?.let { listAdapter.setItems(it) }
        }
        // Later pages arrive here and are added to the adapter, so earlier pages stay in the list.
        pageViewModel.secondaryItems.observe(viewLifecycleOwner) { list: List<UniversalRvData>? ->
            list?.let { listAdapter.addItems(it) }
        }
        pageViewModel.overlayData.observe(viewLifecycleOwner, OverlayObserver(this))
        pageViewModel.pageTitle.observe(viewLifecycleOwner, TitleObserver(this))
        pageViewModel.toolbarModel.observe(viewLifecycleOwner, ToolbarObserver(this))
        // Only on a fresh start; after a restore the view model from ViewModelProvider is reused
        // and the request is not repeated.
        if (savedInstanceState == null) {
            // Must be set before loadTransactions. A missing "type" argument sets null.
            pageViewModel.requestModel.transactionType = arguments?.getString("type")
            pageViewModel.loadTransactions()
        }
    }

    companion object {
        /**
         * A null type leaves "type" out of the arguments, so the first request's transaction type
         * becomes null.
         */
        fun newInstance(type: String?): EditionTransactionsFragment = EditionTransactionsFragment().apply {
            arguments = Bundle().apply { if (type != null) putString("type", type) }
        }
    }
}
