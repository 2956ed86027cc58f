/*
 * Shows one page of wallet transactions as a grid list built from the fragment's serialized
 * arguments. onCreateView inflates a themed layout. onViewCreated then reads the category and
 * empty-state data and sets up the recycler with a span-aware grid manager and spacing. It finally
 * fills the lazily built adapter with rows curated by WalletUtil. Row clicks come back through
 * onTransactionClicked and go to whichever of the parent fragment or context implements
 * TransactionItemListener.
 */
package com.application.zomato.zomatoWallet.dashboard.view

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.zomatoWallet.dashboard.data.TabsEmptyStateData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionCategoryData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionItemData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

import app.feature.main.wallet.common.utils.WalletUtil
import app.wallet.views.WalletImageTextViewHolderFactory
import wallet.dashboard.api.TransactionItemListener
import app.wallet.dashboard.ui.DashboardItemProvider
import app.wallet.dashboard.ui.TransactionPagerSpacingProvider
import app.wallet.dashboard.ui.TransactionItemView
import app.wallet.dashboard.ui.TransactionViewHolderFactory
import app.ui.rv.SpacingDecoration

class EvlaVikDashboardTransactionPagerFragment : BaseFragment(), TransactionItemView.TransactionInteraction {

    private var categoryData:EvlaVikTransactionCategoryData? = null
    private var emptyStateData:TabsEmptyStateData? = null
    /**
     * Built on first use and held for the fragment's whole life, so a recreated view gets the same
     * adapter back; the transaction row factory receives this fragment as its click callback.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                TransactionViewHolderFactory(this),
                WalletImageTextViewHolderFactory()
            )
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater is cloned with a theme wrapper so the inflated views resolve attributes
        // from that theme rather than only from the host's.
        return inflater.cloneInContext(
            ContextThemeWrapper(
                context,
                2131886094
            )
        ).inflate(2131558901, container, false)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so detaching it here unregisters the list from the
        // adapter before the view is torn down.
        view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or differently typed argument becomes null through the safe cast, and the null
        // is passed as is to curateRvData.
        emptyStateData = arguments?.getSerializable("empty_state_data") as? TabsEmptyStateData
        categoryData = arguments?.getSerializable("category_data") as? EvlaVikTransactionCategoryData
        view.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.apply {
            val itemProvider = DashboardItemProvider(this@EvlaVikDashboardTransactionPagerFragment)
            val layoutManager = SpanLayoutConfigGridLayoutManager(
                this@EvlaVikDashboardTransactionPagerFragment.context,
                spanLayoutConfigProvider = itemProvider
            )
            // Children go back to the recycled pool when the list is detached from its window,
            // instead of staying attached to the layout manager.
            layoutManager.recycleChildrenOnDetach = true
            setLayoutManager(layoutManager)
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            setHasFixedSize(true)
            setAdapter(this@EvlaVikDashboardTransactionPagerFragment.adapter)
            addItemDecoration(SpacingDecoration(TransactionPagerSpacingProvider(this@EvlaVikDashboardTransactionPagerFragment)))
        }

        // This runs on every view creation, so a recreated view is refilled from the same
        // arguments.
        adapter.setItems(
            with(WalletUtil) {
                curateRvData(categoryData, emptyStateData)
            }
        )
    }

    override fun onTransactionClicked(item: EvlaVikTransactionItemData?) {
        // The parent fragment comes first and the host context second; if the chosen one does not
        // implement TransactionItemListener, the click is dropped.
        val parent = parentFragment ?: context
        (parent as? TransactionItemListener)?.onTransactionItemClicked(item)
    }
}
