/*
 * Supplies the adapter's click listener for the card tokenisation screen, where only the right
 * icon of a payment option row does anything. For a ZCard that carries a tokenisation action, the
 * card is stored on the fragment, a PaymentsFragmentContainerActivity is started for result with
 * request code 10, and a verify-now tap is tracked.
 */
package app.tokenisation

import android.view.View
import common.base.helpers.utils.trackEvent
import app.ui.paymentoption.PaymentOption
import app.ui.paymentoption.PaymentOptionViewHolder.OnPaymentOptionClickListener
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

class CardVerifyClickProvider(private val fragment: CardTokenisationFragment) : ClickEventProvider {

    private val clickListener = object : OnPaymentOptionClickListener {

        override fun onItemClick(v: View, paymentOption: PaymentOption) = Unit

        override fun onActionClick(v: View, paymentOption: PaymentOption) = Unit

        override fun onRightIconClick(paymentOption: PaymentOption) {
            // Rows whose option object is not a ZCard are ignored.
            val zCard = paymentOption.optionObject as? ZCard ?: return
            // Only cards that carry a tokenisation action open the verification flow
            val action = paymentOption.extraData?.tokenisationInfoData?.action
            if (action == null) return
            // This is set before launching, so the fragment already holds the chosen card when the
            // result for request code 10 comes back.
            fragment.card = zCard
            val intent = PaymentsFragmentContainerActivity.newIntent(
                fragment.activity, zCard, "deeplink", "deeplink"
            )
            fragment.startActivityForResult(intent, 10)
            trackEvent("SDKVerifyNowTapped", zCard.cardId.toString(), source = "deeplink")
        }
    }

    override fun getClickListener(): OnPaymentOptionClickListener {
        return clickListener
    }
}
