/*
 * Builds the dine-in table cart screen around one DineSuborderCartViewModelImpl. onViewCreated
 * creates the repository and payment helper from the init model's params, gets the view model,
 * wires the cart button to it and observes its LiveData. Those streams drive the page, overlay,
 * pay button, failure box, payment screens and review page. A payment screen started from
 * paymentIntent reports back through onActivityResult, which hands its result to the view model.
 * The render methods look their views up on every call and return early when the view is gone.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.lornevio.cart.CartPaymentApi
import com.application.zomato.lorneVioV2.cartPage.domain.payment.LorneVioV2CartPaymentHelperImpl
import com.library.zomato.ordering.R
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartViewModelImpl
import com.library.zomato.ordering.dine.suborderCart.repo.DineSuborderCartRepository
import com.library.zomato.ordering.dine.suborderCart.repo.DineSuborderCartService
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.snippets.GenericCartButton
import unnamed.DineCheckoutPaymentObserver
import java.lang.ref.WeakReference

/**
 * The dine-in table cart page: the table's dishes and total, the pay button of the dining payment
 * helper, the processing strip while a payment is placed and the payment's failure box.
 */
class DineCheckoutCartFragment : BaseFragment() {

    /**
     * Set once in onViewCreated; touching it before then throws, so the retry listener and
     * onActivityResult rely on the view having been created.
     */
    lateinit var viewModel: DineSuborderCartViewModelImpl
        private set

    /**
     * The layout must hold every id looked up below, or the findViewById calls return null and the
     * non-null uses throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_checkout_cart, container, false)

    /** A view of the page by id (the page's observers look their views up through this). */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * The order matters: the view model must exist before the button listener and observers refer
     * to it, and observers are registered before loadPage so the first posts are seen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads what newInstance stored; a missing or wrong-typed value gives null, and the
        // repository is then built with null params.
        val initModel = arguments?.getSerializable(INIT_MODEL) as? DineCheckoutCartInitModel
        // Both services come from the same RetrofitHelper; the repository uses the cart service
        // for the cart and order calls and CartPaymentApi for the status call.
        val repository = DineSuborderCartRepository(
            initModel?.params,
            RetrofitHelper.createService(DineSuborderCartService::class.java),
            RetrofitHelper.createService(CartPaymentApi::class.java)
        )
        // The helper holds the context only weakly, so it does not keep the context alive.
        val paymentHelper = LorneVioV2CartPaymentHelperImpl(WeakReference(requireContext()), repository)
        // The factory runs only when this fragment has no view model yet; otherwise the existing
        // one, with the repository and helper it was built with, is returned.
        viewModel = ViewModelProvider(this, DineSuborderCartViewModelImpl.Factory(repository, paymentHelper))
            .get(DineSuborderCartViewModelImpl::class.java)

        // The checkout tap goes to the helper's next step, the payment tap opens its payment
        // options, and a tap on the disabled button does nothing.
        val cartButton = view.findViewById<GenericCartButton>(R.id.genericCartButton)
        cartButton.setCartButtonListener(object : GenericCartButton.CartButtonListener {
            override fun onCheckoutClick() = viewModel.onCheckoutClicked()
            override fun onPaymentClick() = viewModel.onPaymentClicked()
            override fun onDisabledCheckoutClick() {}
        })

        viewModel.run {
            pageModel.observe(viewLifecycleOwner) { showPage(it) }
            overlayData.observe(viewLifecycleOwner) { showOverlay(it) }
            // A null from the helper hides the whole button container; otherwise the container is
            // shown and the data is bound.
            cartButtonData.observe(viewLifecycleOwner) { data ->
                view.findViewById<View>(R.id.cartButtonContainer).visibility = if (data == null) View.GONE else View.VISIBLE
                data?.let { cartButton.bindCartButtonData(it) }
            }
            paymentFailure.observe(viewLifecycleOwner) { showFailure(it) }
            // The isAdded check keeps a late post from starting an activity while the fragment is
            // detached; the request code comes back in onActivityResult.
            paymentIntent.observe(viewLifecycleOwner) { request ->
                request?.let { (intent, code) -> if (isAdded) startActivityForResult(intent, code) }
            }
            // Both streams use the same observer class, told apart by its first argument and given
            // this fragment.
            processingPaymentText.observe(viewLifecycleOwner, DineCheckoutPaymentObserver<String>(0, this@DineCheckoutCartFragment))
            paymentSuccessDeeplink.observe(viewLifecycleOwner, DineCheckoutPaymentObserver<String>(1, this@DineCheckoutCartFragment))
            // Despite its name, countryId carries a review init model; each non-null value opens
            // the table review page.
            countryId.observe(viewLifecycleOwner) { review ->
                review?.let { startActivity(DineTableReviewActivity.newIntent(requireContext(), it)) }
            }
        }
        // A recreated view whose view model already holds a page skips the fetch; the retained
        // pageModel redelivers the last page to the new observer.
        if (savedInstanceState == null || viewModel.pageData == null) viewModel.loadPage()
    }

    private fun showPage(page: DineSuborderCartPageModel?) {
        val root = view ?: return
        page ?: return
        root.findViewById<TextView>(R.id.title).text = page.title
        root.findViewById<TextView>(R.id.subtitle).text = page.subtitle
        val rows = root.findViewById<LinearLayout>(R.id.dineCartItems)
        // Old rows are cleared first, so each posted page rebuilds the list instead of adding to
        // it.
        rows.removeAllViews()
        // A null items list shows no rows; a dish with quantity 2 and a null name is formatted
        // with 2 and an empty string.
        page.items.orEmpty().forEach { item ->
            val row = layoutInflater.inflate(R.layout.item_order_cart_row, rows, false)
            row.findViewById<TextView>(R.id.cart_row_title).text =
                getString(R.string.dine_cart_item_quantity, item.quantity, item.name.orEmpty())
            row.findViewById<TextView>(R.id.cart_row_subtitle).text = item.price
            rows.addView(row)
        }
        // A null total goes into the total string as an empty string.
        root.findViewById<TextView>(R.id.total).text = getString(R.string.dine_cart_total, page.total.orEmpty())
    }

    private fun showOverlay(data: NitroOverlayData?) {
        val root = view ?: return
        data ?: return
        @Suppress("UNCHECKED_CAST")
        (root.findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>).setItem(data)
        // The cart content shows only for overlayType 0; any other type hides it and the pay
        // button container too.
        val content = if (data.overlayType == 0) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.dineCartContent).visibility = content
        if (content == View.GONE) root.findViewById<View>(R.id.cartButtonContainer).visibility = View.GONE
    }

    private fun showFailure(data: PaymentFailureData?) {
        val box = view?.findViewById<View>(R.id.pg_failure) ?: return
        // A null clears the texts and hides the box, so dismissPaymentFailure's null post closes
        // it.
        box.visibility = if (data == null) View.GONE else View.VISIBLE
        box.findViewById<TextView>(R.id.tv_fail_title).text = data?.title
        box.findViewById<TextView>(R.id.tv_fail_subtitle).text = data?.message
        box.findViewById<TextView>(R.id.btn_retry).apply {
            text = data?.buttonText
            // Retry first posts null to close the box, then runs the checkout step again.
            setOnClickListener {
                viewModel.dismissPaymentFailure()
                viewModel.onCheckoutClicked()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on, whatever its request code, so the helper decides which ones
        // are its own.
        viewModel.handleActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val INIT_MODEL = "init_model"

        /**
         * The init model may be null; the activity passes on whatever it read under this same key.
         */
        fun newInstance(initModel: DineCheckoutCartInitModel?) = DineCheckoutCartFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) }
        }
    }
}
