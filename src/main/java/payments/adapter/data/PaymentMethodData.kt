package payments.adapter.data

import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem

/** What a payment method row binds: the row's item and the adapter side of its clicks. */
class PaymentMethodData(@JvmField val listener: ItemClickListener, @JvmField val item: PaymentMethodItem) {

    /** The adapter side of a payment method row, fixed to the row's position at bind time. */
    interface ItemClickListener
}
