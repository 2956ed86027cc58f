package edition.transactions.viewmodel

import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import q8.r.t

class ToolbarObserver<T>(private val fragment: EditionTransactionsFragment) : t<T> {
    override fun Jm(value: T) {
        // Null models are skipped, so a failed load keeps the last toolbar.
        val toolbarModel = value as ZEditionToolbarModel?
        toolbarModel?.let { fragment.checkForGoldStatusChange?.setToolbarModel(it) }

    }
}
