/*
 * Shows each emitted string as a short, centred toast from the bottom sheet's activity, keeping it
 * in the sheet's toast field.
 */
package edition.redeem.observers

import android.view.Gravity
import android.widget.Toast
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import androidx.lifecycle.Observer

class BottomSheetToastObserver<T>(private val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        (t as? String)?.let { data ->
            sheet.activity?.takeIf { !(it.isFinishing || it.isDestroyed) }?.let {
                // Non-String values and a finishing, destroyed or missing activity show nothing.
                sheet.toast = Toast.makeText(it, data, Toast.LENGTH_SHORT)
                sheet.toast?.setGravity(Gravity.CENTER, 0, 0)
                sheet.toast?.show()
            }
        }
    }
}
