/*
 * Dismisses the location correction prompt on any click, whichever view was tapped.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment

class DismissClickListener(val fragment: LocationCorrectionPromptFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
