/*
 * Sends repeated POST requests to one endpoint through the LifecycleAwarePoller hooks and mirrors
 * each round into responseLD: loading first, then success or error. doWork adds the last known
 * retry count to the request map and sends the map as JSON. nextIntervalDelayInMillis then reads
 * the result, stores its retry count for the next doWork call and turns the interval into a delay.
 * shouldContinuePolling decides from the same result whether another round runs.
 */
package com.zomato.library.edition.poller.legacy

import androidx.lifecycle.MutableLiveData
import app.http.GsonHelper
import app.edition.deeplink.EditionApi
import f.b.b.b.poll.legacy.LegacyPollStatus
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.creditlimitpoller.models.EditionCreditPollerResponse
import com.zomato.library.edition.poller.EditionPollerType
import com.zomato.library.edition.poller.legacy.EditionLegacyPollerActivity.Companion.DEFAULT_VALUE
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class EditionLegacyLifecyclePoller(
    private val endPoint: String,
    private val requestMap: HashMap<String, Any>,
    pollerType: EditionPollerType,
    private val responseLD: MutableLiveData<Resource<LegacyPollStatus?>>
) : LifecycleAwarePoller<LegacyPollStatus>() {

    private val apiService = RetrofitHelper.createService(EditionApi::class.java)

    /**
     * Starts at DEFAULT_VALUE and is replaced only by a non-null retry count from a response, so a
     * response without one keeps the previous value.
     */
    private var retryCount: Int? = DEFAULT_VALUE

    override suspend fun doWork(): EditionCreditPollerResponse? {
        responseLD.postValue(Resource.loading())
        // The retry count reported by the last response goes out with the next request
        retryCount?.let {
            requestMap["retry_count"] = it
        }
        // requestMap is changed in place, so the retry_count key stays in the caller's map across
        // rounds.
        val requestBody =
            JSONObject(requestMap).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response: JsonObject = apiService.postPollRequest(endPoint, requestBody)
        return GsonHelper.fromJson(response.toString(), EditionCreditPollerResponse::class.java)
    }

    override fun nextIntervalDelayInMillis(data: LegacyPollStatus?): Long? {
        return if (data != null) {
            data.retryCount?.let { retryCount = it }
            responseLD.postValue(Resource.success(data))
            // The interval is in seconds: a value of 5 gives 5000 ms, and a missing interval falls
            // back to DEFAULT_VALUE, which gives a delay of 0 ms.
            TimeUnit.SECONDS.toMillis((data.pollingInterval ?: DEFAULT_VALUE).toLong())
        } else {
            responseLD.postValue(Resource.error())
            null
        }
    }

    override fun shouldContinuePolling(data: LegacyPollStatus?): Boolean {
        // A null status and a missing polling flag both stop polling.
        return data?.shouldPoll ?: false
    }
}
