/*
 * Holds the state that the legacy view model and LegacyPollerCallback share: the lifecycle owner
 * and endpoint the poller needs, and the LiveData of results.
 */
package f.b.b.b.poll.legacy

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.library.edition.poller.legacy.EditionLegacyLifecyclePoller

class LegacyPollRepository(val lifecycleOwner: LifecycleOwner, val pollingEndpoint: String, val pollerType: EditionPollerType) {
    /**
     * Set by startPolling and read by onCleared to stop polling.
     */
    var poller: EditionLegacyLifecyclePoller? = null

    val responseData = MutableLiveData<Resource<LegacyPollStatus?>>()

}
