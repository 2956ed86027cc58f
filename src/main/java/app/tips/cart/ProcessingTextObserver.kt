/*
 * Shows the sheet's refresh-progress container with the observed ZTextData as its processing
 * message, or hides the container when the value is null. The text view is only written for
 * non-null values, so the previous text stays in place while the container is hidden.
 */
package app.tips.cart

import android.view.View
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import androidx.lifecycle.Observer

class ProcessingTextObserver<T>(
    private val sheet: TipsCartBottomSheet,
) : Observer<T> {
    override fun onChanged(data: T) {
        val text = data as ZTextData?
        if (text == null) {
            sheet.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.GONE
        } else {
            sheet.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.VISIBLE

            sheet.requireView().findViewById<ZTextView>(R.id.processingPaymentText).setTextData(text)
        }
    }
}
