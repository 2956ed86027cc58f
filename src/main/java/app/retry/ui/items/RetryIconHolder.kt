/*
 * Builds the retry sheet's list of rows from server section items. curate turns each
 * SectionDataItem into a PaymentOption row through optionOf, using its list position as the id. It
 * then appends a divider and a "select other method" row when a label is given. All rows share the
 * chevron icon read once from resources and the "select" action string.
 */
package app.retry.ui.items

import android.app.Application
import app.ui.iconfont.IconFontLoader
import app.ui.paymentdivider.PaymentDivider
import app.ui.paymentoption.PaymentOption
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

class RetryIconHolder(val application: Application, val sourceName: String?) {
    val iconFontLoader = IconFontLoader()
    /**
     * Resolved once per holder and reused for every row, including the select-other row.
     */
    val chevronIcon = application.resources.getString(R.string.payments_icon_font_chevron_right_large)

    /**
     * The retry list: one row per suggested method, each with the chevron and the "select" action,
     * then, when the answer names one, a divider and the "select another method" row.
     */
    fun curate(
        paymentMethods: List<SectionDataItem>,
        selectMethodText: String?,
        selectMethodImage: String?
    ): List<RetryItem> {
        val items = ArrayList<RetryItem>()
        // Items with no method are skipped but still use up an index. For example, [card, empty,
        // wallet] yields rows with ids 0 and 2.
        paymentMethods.forEachIndexed { index, item ->
            optionOf(index.toLong(), item)?.let { items.add(RetryItem.PaymentOptionItem(it)) }
        }
        // A null or empty label drops both the divider and the select-other row.
        if (!selectMethodText.isNullOrEmpty()) {
            // Giving the divider id paymentMethods.size puts it past every option id (0 to
            // size-1), and the select row uses -1. This keeps ids distinct for diffing.
            items.add(RetryItem.DividerItem(PaymentDivider(paymentMethods.size.toLong())))
            items.add(
                RetryItem.PaymentOptionItem(
                    PaymentOption(
                        -1L, selectMethodImage, selectMethodText, null, null, null, null, chevronIcon,
                        true, PaymentOptionType.PAYMENT_METHOD_OBJECT, false, "select", SelectOtherOption()
                    )
                )
            )
        }
        return items
    }

    /** The row of one suggested method; null for an item that carries none. */
    private fun optionOf(id: Long, item: SectionDataItem): PaymentOption? {
        // Local helper that fills the fields all suggested rows share: the position id, the
        // chevron, false and "select".
        fun row(image: String?, title: String?, subtitle: String?, subtitleColour: String?, description: String?,
                descriptionColour: String?, enabled: Boolean, type: PaymentOptionType, value: Any) =
            PaymentOption(id, image, title, subtitle, subtitleColour, description, descriptionColour, chevronIcon,
                enabled, type, false, "select", value)
        // The first non-null field wins, checked in the order written. An item carrying several
        // methods shows only the first of them.
        return when {
            item.card != null -> item.card.let {
                // A status of 0 marks the row disabled; any other value enables it.
                row(it.imageUrl, it.cardName, it.subtitle, null, it.description, it.descriptionColor, it.status != 0, PaymentOptionType.CARD, it)
            }
            item.wallet != null -> item.wallet.let {
                row(it.walletImage, it.displayText, it.subtitle, null, it.description, it.descriptionColor, it.status != 0, PaymentOptionType.WALLET, it)
            }
            item.bank != null -> item.bank.let {
                // Bank and bank-transfer rows show only an image and a name, with no subtitle or
                // description.
                row(it.imageUrl, it.bankName, null, null, null, null, it.status != 0, PaymentOptionType.BANK, it)
            }
            item.bankTransfer != null -> item.bankTransfer.let {
                row(it.imageUrl, it.bankName, null, null, null, null, it.status != 0, PaymentOptionType.BANK_TRANSFER, it)
            }
            item.upi != null -> item.upi.let {
                row(it.imageUrl, it.displayName ?: it.displayText, it.subtitle, it.subtitleColor, it.description, it.descriptionColor, it.status != 0, PaymentOptionType.UPI, it)
            }
            item.upiCollect != null -> item.upiCollect.let {
                row(it.imageUrl, it.title ?: it.name, it.subtitle, it.subtitleColor, it.description, it.descriptionColor, it.status != 0, PaymentOptionType.UPI_COLLECT, it)
            }
            item.payOnDelivery != null -> item.payOnDelivery.let {
                row(it.imageUrl, it.displayName, it.subtitle, it.subtitleColor, it.description, it.descriptionColor, it.status != 0, PaymentOptionType.PAY_ON_DELIVERY, it)
            }
            item.paymentMethodObject != null -> item.paymentMethodObject.let {
                row(it.imageUrl, it.title ?: it.displayText, it.subtitle, it.subtitleColor, it.description, it.descriptionColor, it.status != 0, PaymentOptionType.PAYMENT_METHOD_OBJECT, it)
            }
            else -> null
        }
    }
}
