package edition.transactions.viewmodel

import app.edition.deeplink.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.library.edition.transactions.EditionTransactionResponse
import androidx.lifecycle.MutableLiveData as s

/**
 * Holds the API and both result streams; the view model and the load-more listener post into them.
 */
class TransactionRepository(val service: EditionApi) {
    // Result of the first page load.
    val primaryResult: s<Resource<EditionTransactionResponse>> = s()
    // Result of the pages loaded while scrolling.
    val secondaryResult: s<Resource<EditionTransactionResponse>> = s()
}
