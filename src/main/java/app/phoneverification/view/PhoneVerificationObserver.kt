/*
 * Opens the OTP screen whenever the view model posts a non-null triple; a null triple does
 * nothing. The triple's first value is read as a String, its second as a Number narrowed to Int,
 * and its third as a nullable String. Country id and code come from the selected country, with
 * fallbacks of 1 and "+91" when none is chosen. The fragment's countryId falls back to 3. The
 * attempt, button and timer flags are always passed as the same fixed values.
 */
package app.phoneverification.view

import androidx.lifecycle.Observer
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel

class PhoneVerificationObserver(val viewModel: PhoneVerificationViewModel,
                                val fragment: PhoneVerificationFragment) :
    Observer<Triple<Any?, Any?, Any?>?> {
    override fun onChanged(data: Triple<Any?, Any?, Any?>?) {
        if (data != null) {
            OTPVerificationActivity.startWithDefaults(fragment.activity!!,
                data.first!! as String,
                (data.second!! as Number).toInt(),
                viewModel.selectedCountry.getValue()?.first ?: 1,
                viewModel.selectedCountry.getValue()?.second ?: "+91",
                fragment.countryId ?: 3,
                data.third as String?,
                areMessageAttemptsLeft = true,
                areCallAttemptsLeft = true,
                isCallButtonShown = false,
                isTryAgainButtonShown = false,
                shouldAlwaysSmsShowTimer = true)
        }
    }
}
