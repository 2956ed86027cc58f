/*
 * Shows an observed string as a short toast on the sheet's activity. Nothing is shown when the
 * value is not a String or is null or empty, when the sheet is not added, or when its activity is
 * missing, finishing or destroyed.
 */
package app.edition.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.views.EditionGenericBottomSheet

class BottomSheetToastObserver(private val sheet: EditionGenericBottomSheet) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val toast = it as? String
        val sheetFragment = if (sheet.isAdded) sheet else null
        sheetFragment?.let {
            val activity = sheetFragment.activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return@let
            }
            if (!toast.isNullOrEmpty()) {
                Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
