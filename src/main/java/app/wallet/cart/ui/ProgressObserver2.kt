/*
 * Shows or hides the refresh progress container from nullable text. Null hides the container. Any
 * text makes it visible and is written into processingPaymentText.
 */
package app.wallet.cart.ui

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import androidx.lifecycle.Observer

class ProgressObserver2<T>(
    private val fragment: EvlaVikCartBottomSheetFragment?
): Observer<T> {
    override fun onChanged(value: T) {
        // A non-null value that is not ZTextData throws ClassCastException here.
        val data = (value as ZTextData?)
        when(data) {
            // requireView throws IllegalStateException when the fragment has no view, so this
            // observer must only fire while the view exists.
            null -> fragment!!.requireView().
            findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.GONE
            else -> {
                fragment!!.requireView().
                findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.VISIBLE
                // view is non-null here because requireView succeeded just above.
                // processingPaymentText is null only if that id is missing from the layout.
                val processingPaymentText = fragment.view?.findViewById<ZTextView>(R.id.processingPaymentText)
                processingPaymentText.setTextData(data)
            }
        }
    }
}
