/*
 * Sets each non-null title on the fragment's checkForGoldStatusChange when that exists; nulls,
 * emitted for loading and error, keep the previous title.
 */
package edition.transactions.viewmodel

import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.atomiclib.data.text.TextData
import androidx.lifecycle.Observer

class TitleObserver<T>(private val fragment: EditionTransactionsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val title = value as TextData?
        title?.let { fragment.checkForGoldStatusChange?.setTextData(title) }
    }
}
