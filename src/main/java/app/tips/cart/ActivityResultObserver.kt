/*
 * Starts an observed (Intent, request code) pair as an activity for result through the sheet, only
 * while the sheet is added and its activity is neither finishing nor destroyed; a null pair does
 * nothing.
 */
package app.tips.cart

import android.content.Intent
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import androidx.lifecycle.Observer

class ActivityResultObserver<T>(
    private val sheet: TipsCartBottomSheet,
) : Observer<T> {
    override fun onChanged(data: T) {
        val pair = data as Pair<Intent, Int>?
        pair?.let { (intent: Intent?, requestCode: Int?) ->
            sheet.run {
                if (isAdded) {
                    activity?.run {
                        if (!isFinishing && !isDestroyed) this else null
                    }?.let { startActivityForResult(intent, requestCode!!) }
                }
            }
        }
    }
}
