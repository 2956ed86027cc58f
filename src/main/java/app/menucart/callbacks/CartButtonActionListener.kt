/*
 * Routes button taps from the cart's payment-failure and checkout UI into the cart view model.
 * Each handler looks up the view model, which may be null, and asks it to run a next action, apply
 * button data or track the dismissal. Retry and pay-later also hide the payment-failure view after
 * a short delay, using a Handler bound to the calling thread's looper.
 */
package app.menucart.callbacks

import android.os.Handler
import app.menu.filter.CartItemConfig
import app.menucart.offers.snackbar.PayLaterCallback
import app.tracking.analytics.AnalyticsTracker
import app.ui.utils.trackButtonClick
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.atomiclib.data.button.ButtonData

class CartButtonActionListener(val fragment: CartView) : CartItemConfig.ButtonListener {

    /**
     * Only reports the click to analytics, and only when a view model is present and buttonData is
     * non-null.
     */
    override fun onPrimaryButtonClicked(buttonData: ButtonData?) {
        fragment.getCartViewModel()?.also {
            if (buttonData != null) {
                AnalyticsTracker.instance.trackButtonClick(buttonData)
            }
        }
    }

    override fun onRetryPlaceOrder(buttonData: ButtonData?) {
        fragment.getCartViewModel()?.apply {
            handleNextAction(NextActionType.RETRY_PLACE_ORDER)
            handleButtonData(buttonData)
            trackPaymentFailureDismissed()
        }
        // Runs even when no view model exists; after 100 ms it hides the payment-failure view by
        // passing false.
        Handler().postDelayed({ fragment.showPaymentFailure(false, null) }, 100L)
    }

    override fun onPayLater(paymentsDataWrapper: PaymentsDataWrapper, buttonData: ButtonData?) {
        fragment.getCartViewModel()?.apply {
            val cartRepo = this.cartRepo
            val payLaterCallback = PayLaterCallback(this, paymentsDataWrapper)
            // Recalculates the cart with the wrapper's payment data, and PayLaterCallback receives
            // the result; without payment data no recalculation starts.
            paymentsDataWrapper.paymentData?.let { cartRepo.calculateCart(false, it, payLaterCallback) }
            handleButtonData(buttonData)
            trackPaymentFailureDismissed()
        }
        Handler().postDelayed({ fragment.showPaymentFailure(false, null) }, 100L)
    }

    override fun onChangePaymentClicked(buttonData: ButtonData?) {
        fragment.getCartViewModel()?.apply {
            handleNextAction(NextActionType.CHANGE_PAYMENT)
            handleButtonData(buttonData)
        }
    }
}
