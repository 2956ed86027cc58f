/*
 * Describes one item of a payment-methods section: an action string, a promo eligibility value and
 * a payment method subtype. It also has one nullable slot for each kind of instrument, and Gson
 * binds each slot to its own JSON key.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * promo_eligibility is kept as a String, not a Boolean. bank and bankTransfer share the ZBank type
 * but read the "bank" and "bank_transfer" keys, so the JSON key decides which slot is filled.
 */
class SectionDataItem(
    @Expose @SerializedName("action")
    val action: String?,
    @Expose @SerializedName("promo_eligibility")
    val isPromoEligible: String?,
    @Expose @SerializedName("payment_method_object")
    val paymentMethodObject: Subtype?,
    @Expose @SerializedName("card")
    val card: ZCard?,
    @Expose @SerializedName("wallet")
    val wallet: ZWallet?,
    @Expose @SerializedName("bank")
    val bank: ZBank?,
    @Expose @SerializedName("upi_option")
    val upi: ZUpi?,
    @Expose @SerializedName("upi_collect")
    val upiCollect: ZUPICollect?,
    @Expose @SerializedName("bank_transfer")
    val bankTransfer: ZBank?,
    @Expose @SerializedName("pay_on_delivery")
    val payOnDelivery: ZPayOnDelivery?
) : Serializable
