/*
 * Turns an emitted action into a bottom sheet shown on the fragment's activity, picking the sheet
 * type from the action type string. Nothing is shown unless the activity exists, passes the
 * validity check and the action data is GenericBottomSheetData.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.crystalrevolutionNew.view.RiderRatingBottomSheet
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.utils.ActivityUtils

/**
 * Shows the rider rating sheet or a generic bottom sheet for an emitted action.
 */
class BottomSheetActionObserver<T>(
    private val fragment: CrystalBottomSheetFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        val actionItemData = value as ActionItemData?
        val fragmentActivity = fragment.activity
        // Showing a dialog fragment on a finishing or destroyed activity's fragment manager would
        // fail, so the action is dropped instead.
        if (fragmentActivity != null && !ActivityUtils.isActivityInvalid(fragmentActivity)) {
            // A safe cast, so actions of any other data type are ignored rather than throwing.
            val bottomSheetData = actionItemData?.actionData as? GenericBottomSheetData
            if (bottomSheetData != null) {
                // For example, the type "open_rider_rating_bottomsheet" opens
                // RiderRatingBottomSheet; every other type opens GenericBottomSheet with the same
                // data.
                if (actionItemData?.actionType == "open_rider_rating_bottomsheet") {
                    val riderRatingBottomSheet = RiderRatingBottomSheet.newInstance(bottomSheetData)
                    riderRatingBottomSheet.show(
                        fragmentActivity.supportFragmentManager,
                        "RiderRatingBottomSheet",
                    )
                } else {
                    GenericBottomSheet.newInstance(bottomSheetData).apply {
                        // Only the generic sheet reports results back to the fragment.
                        activityResultListener = fragment
                    }.show(
                        fragmentActivity.supportFragmentManager,
                        "GenericBottomSheet",
                    )
                }
            }
        }
    }
}
