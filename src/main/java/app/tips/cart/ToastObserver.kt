/*
 * Shows each observed string as a short toast, but only while the sheet is added and its activity
 * is neither finishing nor destroyed; otherwise the message is dropped.
 */
package app.tips.cart

import android.widget.Toast
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import androidx.lifecycle.Observer

class ToastObserver<T>(
    private val sheet: TipsCartBottomSheet,
) : Observer<T> {
    override fun onChanged(data: T) {
        val msg = data as String?
        sheet.run {
            if (isAdded) {
                activity?.run {
                    if (!isFinishing && !isDestroyed) this else null
                }?.let { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
            }
        }
    }
}
