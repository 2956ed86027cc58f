/*
 * Gson maps this record's seven nullable fields one key each, so a key missing from the answer
 * leaves its field null.
 */
package com.zomato.library.payments.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import java.io.Serializable

/**
 * The saved method behind a user's preferred payment; only the one matching the preferred
 * payment's method type is set.
 */
class DefaultPaymentObject : Serializable {
    @Expose @SerializedName("card") var card: ZCard? = null
    @Expose @SerializedName("wallet") var wallet: ZWallet? = null
    /**
     * Filled from the "upi" key, despite the field name.
     */
    @Expose @SerializedName("upi") var upiOption: ZUpi? = null
    @Expose @SerializedName("pay_on_delivery") var payOnDelivery: ZPayOnDelivery? = null
    @Expose @SerializedName("upi_collect") var upiCollect: ZUPICollect? = null
    @Expose @SerializedName("bank") var bank: ZBank? = null
    /**
     * Same ZBank type as bank but filled from the separate "bank_transfer" key.
     */
    @Expose @SerializedName("bank_transfer") var bankTransferOption: ZBank? = null
}
