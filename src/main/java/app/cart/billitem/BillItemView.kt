package app.cart.billitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A bill row's view; its taps go to [callback]. */
class BillItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    var callback: Callback? = null

    interface Callback {
        fun onBillItemClicked()
    }
}
