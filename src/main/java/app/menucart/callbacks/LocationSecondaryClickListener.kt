/*
 * A click listener that sends the prompt model's secondaryButton to the location correction
 * fragment's onCtaClick, mirroring the primary listener; with a null model, onCtaClick receives
 * null.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel

class LocationSecondaryClickListener(private val otherInstructionsLCPFragment: LocationCorrectionPromptFragment, private val model: LocationCorrectionPromptInitModel?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        otherInstructionsLCPFragment.onCtaClick(model?.secondaryButton)
    }
}
