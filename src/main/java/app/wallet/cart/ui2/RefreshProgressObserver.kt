/*
 * Shows or hides the processing-payment row according to the emitted text. Non-null text shows the
 * row and sets its message, and null hides it. requireView throws if the fragment has no view, so
 * this must only be observed while the view exists.
 */
package app.wallet.cart.ui2

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

public class RefreshProgressObserver<T>(public final val fragment: EvlaVikCartFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val textData: ZTextData? = (data as ZTextData?)
        if (textData == null) {
            // Null data hides the processing row.
            fragment.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).setVisibility(View.GONE)
        } else {
            // The message view is updated only on this branch, so hiding the row leaves the old
            // text in place for the next time it is shown.
            val container = fragment.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer)
            container.setVisibility(View.VISIBLE)
            fragment.requireView().findViewById<ZTextView>(R.id.processingPaymentText).setTextData(textData)
        }
    }
}
