/*
 * Turns raw poller callbacks into Resource values posted to the repository's responseData, which
 * the legacy view model maps for the screen.
 */
package f.b.b.b.poll.legacy

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller

/**
 * The field named activity holds the LegacyPollRepository.
 */
class LegacyPollerCallback(private val activity: LegacyPollRepository): LifecycleAwarePoller.Callback<Any?> {
    override fun onResponse(data: Any?) {
        // data must be a LegacyPollStatus or null. A null response is posted as an error with no
        // message.
        if ((data as LegacyPollStatus?)?.status == "success") {
            activity.responseData.postValue(Resource.success(data = data as LegacyPollStatus?))
        } else activity.responseData.postValue(Resource.error(message = (data as LegacyPollStatus?)?.message))
    }

    override fun onFailure(e: Exception?) {
        // An error without a message leads the view model to show an error overlay with an empty
        // message.
        activity.responseData.postValue(Resource.error())
    }
}
