/*
 * Ignores the observed value and, on every change, logs a country-selector tap and opens the
 * country chooser. The result is delivered to the fragment's onActivityResult.
 */
package app.phoneverification.view

import android.content.Intent
import androidx.lifecycle.Observer
import app.analytics.AnalyticsUtils
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.zomato.ui.android.countrychooser.CountryChooserActivity

class CountryChooserObserver(val fragment: PhoneVerificationFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The page name is looked up with countryId 3 when the fragment has no countryId.
        AnalyticsUtils.trackEvent("country_selector_tapped",
            PhoneVerificationActivity.getPageName(fragment.countryId ?: 3), "", "",
            "", "", "")

        val intent = Intent(fragment.activity, CountryChooserActivity::class.java)
        // request code for the country chooser result
        fragment.startActivityForResult(intent, 1037)
    }
}
