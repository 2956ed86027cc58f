/*
 * Contract for building the personal-details screen's arguments and starting that screen from a
 * fragment. By extending PaymentButtonFactory, it also covers creating the cart payment button.
 */
package app.payments.cart

import android.os.Bundle
import androidx.fragment.app.Fragment

interface PersonalDetailsLauncher : PaymentButtonFactory {
    fun buildArguments(
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    ): Bundle

    fun startPersonalDetails(
        fragment: Fragment,
        requestCode: Int,
        source: String,
        countryId: Int,
        countryIsdCode: Int,
        phoneNumber: String,
        deliveryAlias: String?
    )
}
