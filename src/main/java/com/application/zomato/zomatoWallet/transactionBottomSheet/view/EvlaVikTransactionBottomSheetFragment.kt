/*
 * Shows a wallet transaction list in a rounded bottom sheet dialog. onCreate sets the dialog theme
 * and onCreateView inflates the layout under its own theme. onViewCreated then reads the
 * init_model argument, ties overlay and list LiveData from a fragment-scoped view model to
 * observers that get this fragment, builds the adapter, wires the close buttons and sets up the
 * grid recycler. viewModel.reset() runs last, after the observers, adapter and recycler are in
 * place.
 */
package com.application.zomato.zomatoWallet.transactionBottomSheet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.transactionBottomSheet.domainComponents.EvlaVikTransactionBottomSheetVMImpl
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import app.ui.kit.snippets.renderers.alert.ui.AlertViewRenderer
import app.ui.rv.SpacingDecoration
import app.wallet.views.WalletCompositeViewHolderFactory
import app.wallet.views.WalletImageTextViewHolderFactory
import wallet.prepaid.ui.WalletUiHelper
import evlavik.transactionsheet.api.TransactionSheetViewState
import evlavik.transactionsheet.ui.ListObserver
import evlavik.transactionsheet.ui.OverlayObserver
import evlavik.transactionsheet.ui.TransactionItemSpanProvider
import evlavik.transactionsheet.ui.TransactionSheetViewModelFactory
import evlavik.transactionsheet.ui.TransactionSpacingProvider

class EvlaVikTransactionBottomSheetFragment: BaseBottomSheetProviderFragment() {

    /**
     * Filled in onViewCreated from the init_model argument; it stays null when that argument is
     * absent or isn't an EvlaVikAPIData, because the cast is a safe as?.
     */
    var initData: EvlaVikAPIData? = null
    /**
     * Created on first access in onViewCreated. ViewModelProvider keys it to this fragment, so the
     * same instance comes back while the fragment lives, built by a factory that is handed this
     * fragment.
     */
    private val viewModel: TransactionSheetViewState by lazy {
        ViewModelProvider(this, TransactionSheetViewModelFactory(this))
            .get(EvlaVikTransactionBottomSheetVMImpl::class.java)
    }
    var adapter: UniversalAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.Theme_Wallet_RoundedBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ContextThemeWrapper makes the inflated views resolve attributes from EvlaVik_UITheme
        // rather than the activity theme.
        val containerView = View.inflate(
            ContextThemeWrapper(activity, R.style.EvlaVik_UITheme),
            R.layout.z_wallet_transaction_sheet_fragment,
            container
        )
        containerView?.let {
            // with brings WalletUiHelper's setWindowSettings extension into scope for the inflated
            // view, which applies it to the dialog's window.
            with(WalletUiHelper) { it.setWindowSettings(dialog?.window, 0.6f) }
        }
        containerView?.findViewById<FrameLayout>(R.id.container).extendOutlineBottom(resources.getDimension(R.dimen.bs_8_radius))
        return containerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData = arguments?.getSerializable("init_model") as? EvlaVikAPIData
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again if the view is recreated.
        viewModel.apply {
            overlayLiveData.observe(viewLifecycleOwner, OverlayObserver<NitroOverlayData?>(this@EvlaVikTransactionBottomSheetFragment))
            itemsLiveData.observe(viewLifecycleOwner, ListObserver<List<UniversalRvData>?>(this@EvlaVikTransactionBottomSheetFragment))
        }

        adapter = UniversalAdapter(
            listOf(
                AlertViewRenderer(),
                WalletCompositeViewHolderFactory(),
                WalletImageTextViewHolderFactory()
            )
        )

        // The container and the icon inside it each dismiss the sheet, so a tap on either one
        // closes it.
        getView()?.findViewById<FrameLayout>(R.id.cross_button_container)?.apply {
            setOnClickListener { dismiss() }
        }

        getView()?.findViewById<ZIconFontTextView>(R.id.cross_button)?.apply {
            setOnClickListener { dismiss() }
        }

        // Each ?.apply returns the recycler, so if recycler_view isn't found, the layout manager,
        // decoration and adapter steps are all skipped.
        getView()?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@EvlaVikTransactionBottomSheetFragment.context,
                spanLayoutConfigProvider = TransactionItemSpanProvider(this@EvlaVikTransactionBottomSheetFragment)
            ).apply {
                recycleChildrenOnDetach = true
            }
        }?.apply {
            addItemDecoration(
                SpacingDecoration(TransactionSpacingProvider(this@EvlaVikTransactionBottomSheetFragment))
            )
        }?.apply {
            // Inside apply, a bare adapter would name the RecyclerView's own property, so the
            // label is needed to reach the fragment's field.
            adapter = this@EvlaVikTransactionBottomSheetFragment.adapter
        }

        viewModel.reset()
    }

    companion object

}
