/*
 * Turns a non-null error code into a default-size error overlay on the fragment. The overlay has a
 * generic title, text looked up from the code, and ShowErrorInNcvData built from the fragment.
 * Nothing is shown when the code is null or the fragment has no activity.
 */
package edition.onboarding.bindings

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.library.edition.onboarding.views.ShowErrorInNcvData
import app.edition.overlay.EditionOverlayUtils

class ErrorObserver<T>(private val fragment: EditionOnboardingFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val errorCode = it as EditionErrorCodes?
        errorCode?.let {
            fragment.activity?.let { activity ->
                val overlayData =
                    EditionOverlayUtils.buildErrorOverlayData(
                        -1,
                        fragment.getString(R.string.something_went_wrong_generic),
                        EditionErrorCodes.getTextData(errorCode),
                        ShowErrorInNcvData(fragment)
                    )
                // Set after building, so the overlay background is white whatever the builder
                // chose.
                overlayData.backgroundColor = ContextCompat.getColor(activity, R.color.color_white)
                EditionOverlayUtils.showOverlayWithDefaultSize(fragment.overlay, overlayData)
            }
        }
    }

}
