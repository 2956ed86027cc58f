/*
 * Copies each non-null emitted value, cast to the PaginationState aliased as TransactionFilter,
 * into the view model's transactionFilter; null emissions are ignored.
 */
package edition.dashboard.listeners

import androidx.lifecycle.Observer
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import app.core.library.edition.dashboard.models.PaginationState as TransactionFilter

class EditionStateObserver<T>(private val fragment: EditionDashboardFragment) : Observer<T>{
    override fun onChanged(state: T) {
        // Emitted values must be PaginationState; a value of any other type throws
        // ClassCastException at this cast.
        when (val filter = state as TransactionFilter?) {
            null -> return
            else -> {
                fragment.apply {
                    viewModel.transactionFilter = filter
                }
            }
        }
    }
}
