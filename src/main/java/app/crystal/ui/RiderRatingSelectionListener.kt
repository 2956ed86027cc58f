/*
 * Stores the rider's rating choice on the sheet and enables the bottom button only for a non-zero
 * rating.
 */
package app.crystal.ui

import app.crystal.snippet.type3.adapter.Type3ActionListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet
import com.zomato.ui.android.buttons.ZUKButton

class RiderRatingSelectionListener(
    private val sheet: RiderRatingBottomSheet
) : Type3ActionListener {
    override fun onItemsSelected(
        rating: Int,
        actionData: String,
        selectedTagIdList: List<Int>
    ) {
        // The rating is kept as a string beside the action data; selected tag ids are not used.
        sheet.ratingFeedback = Pair(rating.toString(), actionData)
        // A rating of 0 counts as no selection and disables the button.
        val enableCta = rating != 0
        sheet.view?.findViewById<ZUKButton>(R.id.bottom_button)?.setEnabled(enableCta)
    }
}
