/*
 * Applies each non-null toolbar model to the fragment's checkForGoldStatusChange when it exists;
 * the nulls ToolbarModelMapper emits for loading, error or a missing model leave the toolbar as it
 * was.
 */
package edition.transactions.viewmodel

import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import androidx.lifecycle.Observer

class ToolbarObserver<T>(private val fragment: EditionTransactionsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val toolbarModel = value as ZEditionToolbarModel?
        toolbarModel?.let { fragment.checkForGoldStatusChange?.setToolbarModel(it) }

    }
}
