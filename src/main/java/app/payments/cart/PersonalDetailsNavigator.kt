/*
 * The default launcher for the personal-details screen. buildArguments packs the caller's source,
 * country, phone and alias into a Bundle along with fixed flags. startPersonalDetails wraps that
 * Bundle in an Intent for PersonalDetailsActivity and starts it for a result from the given
 * fragment. Button creation is passed to a private DefaultPaymentButtonFactory.
 */
package app.payments.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.ui.lib.snippets.GenericCartButton
import app.resources3.PrefsHelper
import payments.zomato.commons.paymentkitutils.PaymentInstrument

open class PersonalDetailsNavigator : PersonalDetailsLauncher, PaymentButtonFactory {

    private val buttonFactory = DefaultPaymentButtonFactory()

    override fun buildArguments(
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    ): Bundle {
        return Bundle().apply {
            putBoolean("PhoneVerificationFragment", true)
            putBoolean("display_phone_no", true)
            putString("source", source)
            putInt("country_isd_code", countryIsdCode)
            putInt("country_id", countryId)
            // is_phone_verified is always written as false, whatever the caller knows about the
            // number.
            putBoolean("is_phone_verified", false)
            putString("phone", phoneNumber)
            putString(
                "delivery_alias",
                deliveryAlias ?: PrefsHelper.getString("username", "")
            )
        }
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
        // Does nothing when the fragment has no activity, so no intent is built or started.
        fragment.activity?.let {
            val bundle = buildArguments(source, countryId, countryIsdCode, phoneNumber, deliveryAlias)

            val intent = Intent(it, PersonalDetailsActivity::class.java)
            intent.putExtras(bundle)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun createButton(
        context: Context,
        paymentMethodModel: PaymentInstrument
    ): GenericCartButton.PaymentData {
        return buttonFactory.createButton(context, paymentMethodModel)
    }
}
