/*
 * Maps a ZWallet onto payment request params, onto a display PaymentInstrument, and onto the
 * choice of whether a recharge screen must open before paying. buildWalletParams and
 * toWalletInstrument both key off getmWalletType, but each reduces unfamiliar types to "wallet" in
 * its own way. buildWalletView works out the shortfall between the amount and the wallet's balance
 * plus credits. For a rechargeable wallet it returns an Intent to a recharge activity chosen by
 * the wallet's type, and otherwise it returns a selection of true with no payload.
 */
package app.payments.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth.social.ListUtils.logException
import app.auth.social.ListUtils.parseFloat
import app.auth.social.ListUtils.put
import app.payment.adapter.WalletAdapter
import app.payment.instrument.InstrumentSelection
import app.payment.instrument.IntentPayload
import app.payments.upi.common.PaymentsGlobals
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetActivity
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.wallets.ZWallet

class WalletPaymentAdapter : WalletAdapter {
    override fun buildWalletParams(paymentRequest: PaymentRequest, evlaVik: ZWallet): HashMap<String, String> {
        val paymentData = HashMap<String, String>()
        // getmWalletType picks the method type: postpaid_wallet is kept, third_party_wallet
        // becomes "wallet", and any other value falls back to evlaVik.type, which is a different
        // field.
        var walletType: String?
        when (evlaVik.getmWalletType()) {
            "postpaid_wallet" -> {
                walletType = "postpaid_wallet"
            }

            "third_party_wallet" -> {
                walletType = "wallet"
            }

            else -> {
                walletType = evlaVik.type
            }
        }
        // With no positive credits the wallet pays directly under walletType; otherwise the
        // payment becomes a self-wallet recharge funded by walletType. E.g. mWalletType
        // third_party_wallet with credits 0 gives payment_method_type wallet and wallet_type set
        // to evlaVik.type.
        if (parseFloat(paymentRequest.credits) <= 0) {
            put(paymentData, "payment_method_type", walletType)
            put(paymentData, "wallet_type", evlaVik.type)
        } else {
            put(paymentData, "payment_method_type", "wallet")
            put(paymentData, "wallet_type", "self")
            put(paymentData, "recharge", "1")
            put(paymentData, "recharge_amount", paymentRequest.transactionAmount)
            put(paymentData, "recharge_method_type", walletType)
        }
        put(paymentData, "payment_method_id", evlaVik.wallet_id.toString())
        put(paymentData, "order_type", paymentRequest.serviceType)
        put(paymentData, "country_id", paymentRequest.countryId)
        put(paymentData, "service_type", paymentRequest.serviceType)
        put(paymentData, "order_id", paymentRequest.orderId)
        put(paymentData, "amount", paymentRequest.amount)
        put(
            paymentData, "payments_hash",
            paymentRequest.paymentsHash
        )
        put(paymentData, "phone", paymentRequest.phone)
        put(paymentData, "city_id", paymentRequest.cityId)
        put(paymentData, "city_name", paymentRequest.cityName)
        put(paymentData, "address", paymentRequest.address)
        put(paymentData, "promo_code", paymentRequest.promoCode)
        put(paymentData, "res_cft", paymentRequest.resCFT)
        put(paymentData, "email", paymentRequest.email)
        put(paymentData, "gateway_info", paymentRequest.gatewayInfo)
        return paymentData
    }

    override fun toWalletInstrument(evlaVik: ZWallet): PaymentInstrument {
       return PaymentInstrument(
           if (evlaVik.getmWalletType() == "postpaid_wallet") evlaVik.displayText
           else evlaVik.displayText + "(" + evlaVik.balance_display + ")",
           evlaVik.walletImage,
           if (evlaVik.getmWalletType().equals("wallet") || evlaVik.getmWalletType().equals("postpaid_wallet"))
               evlaVik.getmWalletType() else "wallet",
           evlaVik.wallet_id.toString(), evlaVik.subtitle,
           evlaVik.subtitleColor, evlaVik.description, evlaVik.descriptionColor,
           evlaVik.status.toString(), evlaVik, evlaVik.type, evlaVik.displayText
       )
    }

    override fun buildWalletView(context: Context, evlaVik: ZWallet, paymentRequest: PaymentRequest): InstrumentSelection {
        // Postpaid wallets never get a recharge screen, so they return before the shortfall is
        // computed.
        if ("postpaid_wallet" == evlaVik.getmWalletType()) {
            return InstrumentSelection(true)
        }
        // Shortfall left after balance and credits: amount 300, balance 100 and credits 50 give
        // 150, so a recharge screen is offered; a result of zero or less skips to the final
        // return.
        val rechargeAmount =
            parseFloat(paymentRequest.amount) - evlaVik.balance.toFloat() - parseFloat(paymentRequest.credits)

        // rechargeAvailable must be exactly 1; any other value reaches the final true result even
        // when money is short.
        if (rechargeAmount > 0 && evlaVik.rechargeAvailable == 1) {
            // These three extras go to every recharge branch below; the ppi_wallet branch adds
            // more before attaching them.
            val bundle: Bundle = Bundle()
            bundle.putString("recharge_method_type", evlaVik.type)
            bundle.putDouble("recharge_amount", rechargeAmount.toDouble())
            bundle.putSerializable("wallet", evlaVik)

            when (evlaVik.type) {
                "topup_wallet" -> {
                    val intent = Intent(context, TopUpWalletActivity::class.java)
                    intent.putExtras(bundle)
                    return InstrumentSelection(false,
                        IntentPayload(intent,
                            context.resources.getString(R.string.payments_recharge_wallet)))
                }

                "ppi_wallet" -> {
                    var intent = Intent()
                    var isConfigured = true
                    // Without PaymentsGlobals.appConfig the ppi_wallet flow cannot start, and the
                    // empty Intent above is never returned.
                    if (PaymentsGlobals.appConfig == null) {
                        isConfigured = false
                    }
                    if (isConfigured) {
                        intent = Intent(context, EvlaVikCartBottomSheetActivity::class.java)
                        // grand_total is the amount minus credits, leaving the balance out, e.g.
                        // 300 minus 50 gives 250.
                        bundle.putDouble(
                            "grand_total",
                            (parseFloat(paymentRequest.amount) - parseFloat(paymentRequest.credits)).toDouble()
                        )
                        bundle.putString("ppi_wallet_flow_type",
                            "ppi_wallet_payment_eligibilty_recharge_flow")
                        bundle.putString("source", PaymentsGlobals.serviceType)
                    }
                    // putExtras returns the same Intent, so intentReady follows isConfigured, and
                    // the short-circuit means extras are attached only when configured.
                    val intentReady =
                        isConfigured && (intent.putExtras(bundle) != null)
                    // When unconfigured, the failure is logged under the
                    // ppi_wallet_insufficient_balance_flow tag and the no-screen result is
                    // returned instead of an intent.
                    if (intentReady.not()) {
                        logException(Exception("PPI Wallet Recharge flow intent is null"),
                            "ppi_wallet_insufficient_balance_flow")
                        return InstrumentSelection(true)
                    }
                    return InstrumentSelection(false,
                        IntentPayload(intent,
                            context.resources.getString(R.string.payments_recharge_wallet)))
                }

                else -> {
                    val intent =
                        Intent(context, PaymentsFragmentContainerActivity::class.java)
                    // Any wallet type other than topup_wallet and ppi_wallet lands here; the
                    // boolean flag is the only extra added beyond the shared three.
                    bundle.putBoolean("ExternalWalletRechargeFragment", true)
                    intent.putExtras(bundle)

                    return InstrumentSelection(false,
                        IntentPayload(intent,
                            context.resources.getString(R.string.payments_recharge_wallet)))
                }
            }

        }
        return InstrumentSelection(true)
    }
}
