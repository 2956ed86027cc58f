/*
 * Shows or hides the refresh overlay from the observed title. A non-null ZTextData shows the
 * container, sets the processing text and turns the back button black. A null value hides the
 * container and turns the back button white.
 */
package app.lornevio.cart.view

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import androidx.lifecycle.Observer

class CartRefreshObserver<T>(private val fragment: ZomatoPayV2CartFragment) : Observer<T> {
    override fun onChanged(title: T) {
        // The value must be a ZTextData or null; any other type throws ClassCastException here.
        val data = title as ZTextData?
        data?.let {
            // requireView throws once the fragment's view is gone, so this observer must only
            // receive values while the view exists.
            fragment.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.VISIBLE

            fragment.requireView().findViewById<ZTextView>(R.id.processingPaymentText).setTextData(it)
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.backButton).setTextColor(fragment.resources.getColor(R.color.sushi_black))
        } ?: kotlin.run {
            fragment.requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility = View.GONE
            fragment.requireView().findViewById<ZIconFontTextView>(R.id.backButton).setTextColor(fragment.resources.getColor(R.color.sushi_white))
        }
    }
}
