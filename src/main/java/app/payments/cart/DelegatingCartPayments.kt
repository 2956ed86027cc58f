/*
 * Puts two collaborators behind both cart payment interfaces. Personal-details launching and
 * payment button creation go to cartDelegate, and next-action resolution goes to paymentDelegate.
 * Each method forwards its arguments unchanged and returns the delegate's result, so behaviour
 * depends entirely on the two objects passed in.
 */
package app.payments.cart

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument

open class DelegatingCartPayments(
    private val cartDelegate: PersonalDetailsLauncher,
    private val paymentDelegate: NextActionProvider
) : PersonalDetailsLauncher, NextActionProvider {

    override fun buildArguments(
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    ): Bundle {
        return cartDelegate.buildArguments(source, countryId, countryIsdCode, phoneNumber, deliveryAlias)
    }

    override fun startPersonalDetails(
        fragment: Fragment,
        requestCode: Int,
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    ) {
        cartDelegate.startPersonalDetails(fragment, requestCode, source, countryId, countryIsdCode, phoneNumber, deliveryAlias)
    }

    /**
     * Button creation goes to cartDelegate because PersonalDetailsLauncher extends
     * PaymentButtonFactory.
     */
    override fun createButton(
        context: Context,
        paymentMethodModel: PaymentInstrument
    ): GenericCartButton.PaymentData {
        return cartDelegate.createButton(context, paymentMethodModel)
    }

    override fun getNextAction(instrument: PaymentInstrument?, showCancel: Boolean): NextActionType {
        return paymentDelegate.getNextAction(instrument, showCancel)
    }
}
