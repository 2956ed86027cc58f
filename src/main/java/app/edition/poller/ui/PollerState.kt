/*
 * Holds what one poll session needs: the lifecycle owner, endpoint and poller type, the LiveData
 * that PollerCallback posts to, and the poller once it is assigned.
 */
package app.edition.poller.ui

import com.zomato.commons.network.Resource
import com.zomato.library.edition.poller.EditionLifecyclePoller
import com.zomato.library.edition.poller.EditionPollerType
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

open class PollerState(
    val lifecycleOwner: LifecycleOwner,
    val pollingEndpoint: String,
    val pollerType: EditionPollerType
) {
    val result: MutableLiveData<Resource<EditionPollerResponse>> = MutableLiveData()
    var poller: EditionLifecyclePoller? = null
}
