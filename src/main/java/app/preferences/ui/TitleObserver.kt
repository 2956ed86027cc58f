/*
 * Shows the title of each non-null HeaderData in the sheet's title text view, built as ZTextData
 * with type 35 and the sushi_black color.
 */
package app.preferences.ui

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.HeaderData
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData as applyTextData
import androidx.lifecycle.Observer

class TitleObserver<T> constructor(private val fragment: UserPreferenceBottomSheetFragment) : Observer<T> {

    override fun onChanged(t: T) {
        if (t != null) {
            // Any other non-null value type fails this cast and throws.
            val data = t as HeaderData
            data.let {
                // requireView throws if the fragment's view is gone when an update arrives.
                fragment.requireView().findViewById<ZTextView>(R.id.title).applyTextData(
                    ZTextData.create(35, data = it.title, color = R.color.sushi_black)
                )
            }
        }
    }
}
