/*
 * Turns each poll outcome into a Resource and posts it on the result LiveData of the shared
 * PollerState.
 */
package app.edition.poller.ui

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller

class PollerCallback(
    private val holder: PollerState
) : LifecycleAwarePoller.Callback<Any?> {
    override fun onResponse(response: Any?) {
        val response = response as EditionPollerResponse?
        if (response?.status == "success") {
            holder.result.postValue(Resource.success(response))
        } else {
            holder.result.postValue(Resource.error<EditionPollerResponse>(response?.message))
        }
    }

    override fun onFailure(e: Exception?) {
        // Posts an error that carries no message when the poll fails with an exception.
        holder.result.postValue(Resource.error<EditionPollerResponse>())
    }
}
