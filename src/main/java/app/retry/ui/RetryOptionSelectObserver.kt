package app.retry.ui

import android.content.Intent
import app.retry.ui.items.SelectOtherOption
import app.ui.paymentoption.PaymentOption
import app.commons.utils.trackPaymentEvent
import payments.options.viewmodel.action.PaymentOptionAction
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet
import androidx.lifecycle.Observer

class RetryOptionSelectObserver<T>(val fragment: RetryFragment) : Observer<T> {
    override fun onChanged(data: T) {
        (data as PaymentOptionAction?)?.apply {
            // The safe cast turns a paymentOption of any other type into null, and the action is
            // then ignored.
            val option = paymentOption as? PaymentOption
            // Only the action with ordinal 2 selects the option
            if (option != null && actions.ordinal == 2) {
                // Each recognised object type is put into a result Intent under its own extra key,
                // logged as a selected recommendation, and handed to the fragment's sendResult.
                // Types not listed here fall through, and nothing is sent for them.
                when (val optionObject = option.optionObject) {
                    is ZBank -> {
                        // The option type decides the extra key the bank is returned under
                        val optionType = when (option.optionType.ordinal) {
                            // For example, option type ordinal 3 returns the bank under
                            // "saved_bank". Any ordinal other than 3 or 6 gives an empty string,
                            // which is then used both as the extra key and as the tracked type.
                            3 -> "saved_bank"
                            6 -> "bank_transfer"
                            else -> ""
                        }
                        val intent = Intent()
                        intent.putExtra(optionType, optionObject)
                        // The event carries the fragment's source, the tracked type, the object's
                        // id as a string and its description, in that order.
                        trackPaymentEvent(
                            "SDKRetryRecommendedPaymentOptionSelected", fragment.source, optionType,
                            optionObject.id.toString(), optionObject.description
                        )
                        fragment.sendResult(intent)
                    }
                    is ZWallet -> {
                        val intent = Intent()
                        // Unlike banks, every branch from here on uses a fixed extra key and a
                        // fixed tracked type.
                        intent.putExtra("linked_wallet", optionObject)
                        trackPaymentEvent(
                            "SDKRetryRecommendedPaymentOptionSelected", fragment.source, "wallet",
                            optionObject.wallet_id.toString(), optionObject.description
                        )
                        fragment.sendResult(intent)
                    }
                    is ZCard -> {
                        val intent = Intent()
                        intent.putExtra("saved_card", optionObject)
                        trackPaymentEvent(
                            "SDKRetryRecommendedPaymentOptionSelected", fragment.source, "card",
                            optionObject.cardId.toString(), optionObject.description
                        )
                        fragment.sendResult(intent)
                    }
                    is ZUpi -> {
                        val intent = Intent()
                        intent.putExtra("upi_data", optionObject)
                        trackPaymentEvent(
                            "SDKRetryRecommendedPaymentOptionSelected", fragment.source, "upi",
                            optionObject.upiId.toString(), optionObject.description
                        )
                        fragment.sendResult(intent)
                    }
                    is ZUPICollect -> {
                        val intent = Intent()
                        intent.putExtra("upi_collect", optionObject)
                        trackPaymentEvent(
                            "SDKRetryRecommendedPaymentOptionSelected", fragment.source, "upi_collect",
                            optionObject.vpaID.toString(), optionObject.description
                        )
                        fragment.sendResult(intent)
                    }
                    is ZPayOnDelivery -> {
                        val intent = Intent()
                        intent.putExtra("saved_pay_on_delivery", optionObject)
                        trackPaymentEvent(
                            "SDKRetryRecommendedPaymentOptionSelected", fragment.source, "pay_on_delivery",
                            optionObject.id.toString(), optionObject.description
                        )
                        fragment.sendResult(intent)
                    }
                    is Subtype -> {
                        val intent = Intent()
                        intent.putExtra("generic_payment_method", optionObject)
                        trackPaymentEvent(
                            "SDKRetryRecommendedPaymentOptionSelected", fragment.source, optionObject.type,
                            optionObject.id.toString(), optionObject.description
                        )
                        fragment.sendResult(intent)
                    }
                    is SelectOtherOption -> {
                        // Unlike the other branches, this one sends no result. It opens the full
                        // options screen in select mode with the fragment's payment method
                        // request.
                        val intent = Intent(fragment.context, PaymentOptionsActivity::class.java)
                        intent.putExtra("page_option_page_type", PaymentOptionsPageTypes.SELECT)
                        intent.putExtra("payment_method_request", fragment.paymentMethodRequest)
                        trackPaymentEvent("SDKRetrySelectOtherPaymentMethodTapped", fragment.source)
                        // The picked method comes back through the fragment's activity-result
                        // callback under request code 2.
                        fragment.startActivityForResult(intent, 2)
                    }
                }
            }
        }
    }
}
