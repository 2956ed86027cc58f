/*
 * Writes each new header title into the headerTitle text view, wrapping the TextData in ZTextData
 * with the fixed value 26.
 */
package app.wallet.cart.ui

import com.application.zomato.R
import com.application.zomato.zomatoWallet.rechargeCart.bottomSheet.EvlaVikCartBottomSheetFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import androidx.lifecycle.Observer

class HeaderTitleObserver<T>(
    private val fragment: EvlaVikCartBottomSheetFragment?,
): Observer<T> {
    override fun onChanged(value: T) {
        val data = value as TextData?
        val headerTitle = fragment!!.view?.findViewById<ZTextView>(R.id.headerTitle)
        // headerTitle is nullable when the fragment has no view, so this setTextData must be an
        // extension that accepts a null receiver. fragment itself must be non-null.
        headerTitle.setTextData(
                ZTextData.Companion.create(
                    26,
                    data
                )
        )
    }
}
