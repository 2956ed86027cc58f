/*
 * Sealed set of retry list rows. Each row exposes the id of the model it wraps, so the diff
 * callback can match rows across list updates.
 */
package app.retry.ui.items

import app.ui.paymentdivider.PaymentDivider
import app.ui.paymentoption.PaymentOption
import paykit.core.features.components.textheader.TextHeader

sealed class RetryItem {
    data class PaymentOptionItem(
        val option: PaymentOption
    ) : RetryItem() {
        override val itemId = option.id
    }

    data class DividerItem(
        val divider: PaymentDivider
    ) : RetryItem() {
        override val itemId = divider.id
    }

    data class TextHeaderItem(
        val textHeader: TextHeader
    ) : RetryItem() {
        override val itemId = textHeader.id
    }

    abstract val itemId: Long
}
