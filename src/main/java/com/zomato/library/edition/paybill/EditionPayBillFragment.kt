package com.zomato.library.edition.paybill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import app.edition.deeplink.EditionApi
import app.edition.overlay.EditionOverlayUtils
import app.edition.interaction.SnippetInteractionDelegate
import edition.ui.contract.EditionToolbarListener
import app.shared.library.edition.paybill.ActionItemObserver
import app.shared.library.edition.paybill.CartButtonObserver
import app.shared.library.edition.paybill.CartView
import app.shared.library.edition.paybill.CheckoutButtonObserver
import app.edition.listener.EditionEventRouter
import app.edition.listener.EditionPayBillViewModelImpl as EditionPayBillViewModel
import app.edition.listener.ErrorToastObserver
import app.edition.listener.ListObserver
import app.edition.listener.PayBillAdapterProvider
import app.shared.library.edition.paybill.PayBillCartButtonListener
import app.shared.library.edition.paybill.PayBillSpacingProvider
import app.shared.library.edition.paybill.PayBillSpanConfig
import app.shared.library.edition.paybill.PaymentIntentObserver
import app.shared.library.edition.paybill.PaymentMethodObserver
import app.edition.listener.PlaceOrderResponseObserver
import app.edition.listener.PollerResponseObserver
import app.edition.listener.ProgressObserver
import app.edition.listener.TextDataObserver
import app.edition.listener.TitleBannerObserver
import app.edition.listener.ToolbarModelObserver
import app.edition.listener.ViewShowHideObserver
import app.ui.rv.SpacingDecoration
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.snippets.GenericCartButton
import unnamed.OverlayObserver

/**
 * Shows the pay bill and runs its payment steps. The adapter and the ViewModel are created lazily
 * and share one EditionPayBillViewModel, because the adapter's EditionEventRouter sends snippet
 * events to it. onCreateView binds the views and leaves the cart button loading and disabled.
 * onViewCreated attaches one observer per LiveData and only then calls loadPaybill, so later
 * ViewModel updates reach the views. onActivityResult moves payment results into
 * viewModel.paymentState.current and either starts the payment flow or polls the order status.
 */
class EditionPayBillFragment : BaseFragment() {

    /**
     * First read in onCreateView, and that read also creates viewModel. Being lazy on the
     * fragment, the same adapter is reused when the view is recreated.
     */
    val adapter: UniversalAdapter by lazy {
        val adapterProvider = PayBillAdapterProvider(this)
        val eventRouter =
            EditionEventRouter(
                activity,
                adapterProvider,
                viewModel
            )

        val delegate = SnippetInteractionDelegate(eventRouter)
        UniversalAdapter(delegate.buildAllRenderers())
    }

    /**
     * The factory is used only when this fragment's ViewModelStore holds no instance yet. A
     * retained ViewModel therefore keeps its first CartView and Retrofit service.
     */
    val viewModel: EditionPayBillViewModel by lazy {
        val factory = EditionPayBillViewModel.Companion.ViewModelFactory(CartView(RetrofitHelper.createService(EditionApi::class.java)))
        ViewModelProvider(this, factory).get(EditionPayBillViewModel::class.java)
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached to a host that implements the interface.
     */
    var listener: EditionToolbarListener? = null

    var recyclerView: RecyclerView? = null

    var overlay: NitroOverlay<NitroOverlayData>? = null

    var cartButton: GenericCartButton? = null

    var bannerTextView: ZTextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence. If a parent exists but does not implement
        // EditionToolbarListener, the context is not tried and listener stays null.
        val attachTarget = parentFragment ?: context
        if (attachTarget is EditionToolbarListener) {
            listener = attachTarget
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edition_pay_bill, container, false).apply {
        bannerTextView = findViewById(R.id.tv_pay_bill_banner)
        recyclerView = findViewById(R.id.rv_edition_pay_bill)
        // The qualifier is needed because, inside apply on a View, a bare overlay would resolve to
        // View.getOverlay() instead of this field.
        this@EditionPayBillFragment.overlay = findViewById(R.id.overlay_edition_pay_bill)
        cartButton = findViewById(R.id.cb_edition_pay_bill)

        recyclerView?.adapter = adapter

        // PayBillSpanConfig decides how many grid spans each item takes.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            this@EditionPayBillFragment.activity,
            spanLayoutConfigProvider = PayBillSpanConfig(this@EditionPayBillFragment)
        )

        recyclerView?.addItemDecoration(SpacingDecoration(PayBillSpacingProvider(this@EditionPayBillFragment)))

        // setting the initial state for checkout button in loading state
        val cartButtonData =
            GenericCartButton.CartButtonData().apply {
                paymentLoading = true
                checkoutData = GenericCartButton.CheckoutData()
            }

        cartButton?.apply {
            bindCartButtonData(cartButtonData)
            // Stays disabled until the cart button and checkout observers deliver real data.
            setCheckoutEnabled(false)
            // The listener gets the same CartButtonData instance that was just bound, so both work
            // on one object.
            setCartButtonListener(PayBillCartButtonListener(this@EditionPayBillFragment, cartButtonData))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so each view recreation registers them again
        // without stacking duplicates. loadPaybill runs after every one is attached, so its first
        // emissions are not missed, and it runs again on each new view.
        viewModel.run {
            // Both overlay streams use OverlayObserver: overlayLD passes 1 as the first argument
            // and overlayEvent passes 0.
            overlayLD.observe(viewLifecycleOwner, OverlayObserver(1, this@EditionPayBillFragment))
            items.observe(viewLifecycleOwner, ListObserver(this@EditionPayBillFragment))
            pageTitle.observe(viewLifecycleOwner, TextDataObserver(this@EditionPayBillFragment))
            toolbarModel.observe(viewLifecycleOwner, ToolbarModelObserver(this@EditionPayBillFragment))
            checkoutButtonData.observe(viewLifecycleOwner, CheckoutButtonObserver(this@EditionPayBillFragment))
            actionItemData.observe(viewLifecycleOwner, ActionItemObserver(this@EditionPayBillFragment))
            cartButtonData.observe(viewLifecycleOwner, CartButtonObserver(this@EditionPayBillFragment))
            paymentMethodData.observe(viewLifecycleOwner, PaymentMethodObserver(this@EditionPayBillFragment))
            paymentIntent.observe(viewLifecycleOwner, PaymentIntentObserver(this@EditionPayBillFragment))
            toastMessage.observe(viewLifecycleOwner, ErrorToastObserver(this@EditionPayBillFragment))
            placeOrderResponse.observe(viewLifecycleOwner, PlaceOrderResponseObserver(this@EditionPayBillFragment))
            pollerResponse.observe(viewLifecycleOwner, PollerResponseObserver(this@EditionPayBillFragment))
            isFailed.observe(viewLifecycleOwner, ProgressObserver(this@EditionPayBillFragment))
            overlayEvent.observe(viewLifecycleOwner, OverlayObserver(0, this@EditionPayBillFragment))
            focusEvent.observe(viewLifecycleOwner, ViewShowHideObserver(this@EditionPayBillFragment))
            bannerData.observe(viewLifecycleOwner, TitleBannerObserver(this@EditionPayBillFragment))

            loadPaybill()
        }
    }

    fun showOverlay(data: NitroOverlayData) =
        EditionOverlayUtils.showOverlayWithDefaultSize(overlay, data)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached fragment no longer points at it.
        listener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that arrive while no activity is attached are ignored.
        activity?.let { activity ->

            /** payment result handling section */
            when (requestCode) {

                /** get instrument result */
                900 -> {
                    // Only RESULT_OK with non-null data is handled. The instrument, which is null
                    // when editionData is null, is written to paymentState first and then passed
                    // to setPaymentInstrument. Any other outcome leaves the state unchanged.
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            data?.let {
                                val paymentInstrument = viewModel.editionData?.getPaymentInstrument(it)
                                viewModel.paymentState.current.paymentInstrument = paymentInstrument
                                viewModel.setPaymentInstrument(paymentInstrument)
                            }
                        }
                    }
                }

                /** payment request */
                901 -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            val paymentState = viewModel.paymentState.current

                            val preOrderRequest = paymentState.preOrderRequest
                            val paymentInstrument = paymentState.paymentInstrument
                            val postOrderResponse = paymentState.postOrderResponse

                            // All three parts of the saved state must be present. For example,
                            // with an instrument chosen but no postOrderResponse yet, the user
                            // gets the proceed_for_payment toast instead. A result other than OK
                            // does nothing.
                            if (paymentInstrument != null && preOrderRequest != null && postOrderResponse != null) {
                                viewModel.startPaymentFlow(activity, paymentInstrument, preOrderRequest, postOrderResponse)
                            } else {
                                viewModel.toastMessage.postValue(ResourceUtils.getString(R.string.proceed_for_payment))
                            }
                        }
                    }
                }

                /** payment result handling */
                902 -> {
                    // Posted before the result code is checked, so this overlay update is sent for
                    // every outcome of request 902. postValue delivers it on a later main-thread
                    // pass.
                    viewModel.overlayEvent
                        .postValue(
                            EditionOverlayUtils
                                .buildLoadingOverlayData(false)
                        )

                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // Polling starts only when postOrderResponse, data and the parsed
                            // payment result are all non-null. The parsed result only gates the
                            // call; the poll is driven by postOrderResponse.orderId.
                            viewModel.paymentState.current.postOrderResponse?.let { postOrderResponse ->
                                data?.let { data ->
                                    viewModel.editionData
                                        ?.parsePaymentResult(data)
                                        ?.let {
                                            viewModel.repository
                                                .pollOrderStatus(postOrderResponse.orderId)
                                        }
                                }
                            }
                        }
                        // Any result code other than OK or CANCELED gets only the overlay update
                        // above.
                        Activity.RESULT_CANCELED -> {
                            viewModel.toastMessage
                                .postValue(ResourceUtils.getString(R.string.payment_transaction_cancelled))
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments set, and everything it shows comes from
         * loadPaybill. Because it is created fresh each time, the activity adds it only when
         * savedInstanceState is null.
         */
        fun newInstance(): EditionPayBillFragment {
            val bundle = Bundle()
            return EditionPayBillFragment()
        }
    }

}
