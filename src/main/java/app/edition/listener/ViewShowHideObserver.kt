/*
 * Shows or hides the soft keyboard from a posted Pair. A true first element shows it for the
 * second element as a View; anything else hides it for the fragment's activity.
 */
package app.edition.listener

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import app.resources3.KeyboardPaddingHelper
import kotlin.Pair

class ViewShowHideObserver(val fragment: EditionPayBillFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        (it as? Pair<*, *>)?.let {
            fragment.apply {
                // If the second element is not a View, showKeyboard receives null.
                if(it.first as? Boolean == true) KeyboardPaddingHelper.showKeyboard(it.second as? View) else KeyboardPaddingHelper.hideKeyboard(activity)
            }
        }
    }
}
