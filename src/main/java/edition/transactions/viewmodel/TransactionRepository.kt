package edition.transactions.viewmodel

import app.edition.deeplink.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.library.edition.transactions.EditionTransactionResponse
import androidx.lifecycle.MutableLiveData

/**
 * Holds the API and both result streams; the view model and the load-more listener post into them.
 */
class TransactionRepository(val service: EditionApi) {
    // Result of the first page load.
    val primaryResult: MutableLiveData<Resource<EditionTransactionResponse>> = MutableLiveData()
    // Result of the pages loaded while scrolling.
    val secondaryResult: MutableLiveData<Resource<EditionTransactionResponse>> = MutableLiveData()
}
