/*
 * A click listener that passes the prompt model's primaryButton to the location correction
 * fragment's onCtaClick; a null model makes onCtaClick receive null.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel

class LocationPrimaryClickListener(private val fragment: LocationCorrectionPromptFragment, private val model: LocationCorrectionPromptInitModel?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onCtaClick(model?.primaryButton)
    }

}
