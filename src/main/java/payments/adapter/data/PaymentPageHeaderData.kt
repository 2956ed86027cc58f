package payments.adapter.data

import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem

/** What the pay header row binds: its item's title. */
class PaymentPageHeaderData(@JvmField val item: PaymentPageHeaderItem) {
    fun getTitle(): String? = item.title
}
