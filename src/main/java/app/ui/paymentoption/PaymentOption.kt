/*
 * Data for one payment option row, read by PaymentOptionViewHolder.bind: status and action decide
 * whether the row is enabled, refreshingLoader shows a spinner, and extraData drives the
 * tokenisation display.
 */
package app.ui.paymentoption

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType

data class PaymentOption(
    val id: Long,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val subtitleColour: String?,
    val description: String?,
    val descriptionColour: String?,
    var rightIcon: String?,
    val status: Boolean,
    val optionType: PaymentOptionType,
    val refreshingLoader: Boolean,
    val action: String?,
    val optionObject: Any?,
    val subtitle2: String? = null,
    val subtitle2Colour: String? = null,
    val sectionTitle:String?=null,
    val extraData: ExtraData? = null
)
