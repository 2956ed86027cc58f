/*
 * Dismisses the rider rating sheet through dismissAndNotify when the attached view is clicked.
 */
package app.crystal.ui

import android.view.View
import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet

class RiderRatingClickListener(
    private val sheet: RiderRatingBottomSheet,
) : View.OnClickListener {
    override fun onClick(v: View) {
        sheet.dismissAndNotify()
    }
}
