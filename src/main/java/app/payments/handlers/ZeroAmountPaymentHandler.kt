/*
 * Acts as the InstrumentAdapter for the zero-amount flow and turns a PaymentInstrument into
 * request params. Each branch trusts that the instrument's defaultObject is the concrete model for
 * its paymentMethodType, such as a ZCard for card or a ZWallet for wallet. Any type that matches
 * no branch ends the call with a RuntimeException rather than an empty map.
 */
package app.payments.handlers

import android.content.Context
import app.payment.adapter.InstrumentAdapter
import app.payment.instrument.InstrumentSelection
import app.payment.instrument.PaymentServices
import app.payments.upi.common.PaymentConstants
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Builds request params for the zero-amount flow by dispatching on paymentMethodType to the shared
 * PaymentServices.paymentMethodsRepository. The view step adds no screen.
 */
internal class ZeroAmountPaymentHandler : InstrumentAdapter {

    override fun buildInstrumentParams(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String> {
        val instrumentType = paymentInstrument.paymentMethodType
        // Branches are tried top to bottom, so card, netbanking, bank_transfer, wallet and upi
        // match before the allowedMethods check, while upi_collect and pay_on_delivery are reached
        // only if allowedMethods does not contain them.
        return when {
            instrumentType == "card" -> {
                // Only the card branch needs the Context; a defaultObject that is not a ZCard
                // makes the cast throw.
                PaymentServices.paymentMethodsRepository.buildCardParams(context, paymentRequest, paymentInstrument.defaultObject as ZCard)
            }

            instrumentType == "netbanking" || instrumentType == "bank_transfer" -> {
                // Bank types pass the whole PaymentInstrument rather than a cast defaultObject.
                PaymentServices.paymentMethodsRepository.buildBankParams(paymentRequest, paymentInstrument)
            }

            instrumentType == "wallet" -> {
                PaymentServices.paymentMethodsRepository.buildWalletParams(
                    paymentRequest,
                    paymentInstrument.defaultObject as ZWallet
                )
            }

            instrumentType == "upi" -> {
                PaymentServices.paymentMethodsRepository.buildUpiParams(paymentRequest, paymentInstrument.defaultObject as ZUpi)
            }

            // Like the bank branch, this hands over the whole PaymentInstrument, so no model type
            // is required here.
            PaymentConstants.allowedMethods.contains(instrumentType) -> {
                PaymentServices.paymentMethodsRepository.buildAllowedMethodParams(
                    paymentRequest,
                    paymentInstrument
                )
            }

            instrumentType == "upi_collect" -> {
                PaymentServices.paymentMethodsRepository.buildUpiCollectParams(
                    paymentRequest,
                    paymentInstrument.defaultObject as ZUPICollect
                )
            }

            instrumentType == "pay_on_delivery" -> {
                PaymentServices.paymentMethodsRepository.buildPayOnDeliveryParams(
                    paymentRequest,
                    paymentInstrument.defaultObject as ZPayOnDelivery
                )
            }

            else -> throw RuntimeException("[CRASH] ambiguous payment method type in zero amount flow")
        }

    }

    override fun buildInstrumentView(
        context: Context,
        paymentInstrument: PaymentInstrument,
        paymentRequest: PaymentRequest
    ): InstrumentSelection {
        // Context, instrument and request are all ignored.
        return InstrumentSelection(true)
    }


}
