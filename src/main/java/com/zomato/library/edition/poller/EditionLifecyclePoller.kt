/*
 * Polls an endpoint with a JSON request and publishes each parsed status to a LiveData. Each
 * round, doWork posts the request map, with the last known retry count added, and parses the
 * reply. The poller then asks nextIntervalDelayInMillis for the next delay, which saves the
 * server's retry count for the following doWork and posts the result. shouldContinuePolling
 * decides whether another round runs.
 */
package com.zomato.library.edition.poller

import app.edition.deeplink.EditionApi
import app.edition.poller.ui.EditionPollerResponse as PollerResponse
import app.http.GsonHelper
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.status.models.EditionStatusResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class EditionLifecyclePoller(
        private val endPoint: String,
        private val requestMap: HashMap<String, Any>,
        pollerType: EditionPollerType,
        private val responseLD: MutableLiveData<Resource<PollerResponse>>
) : LifecycleAwarePoller<PollerResponse>() {
    /**
     * Starts at 0, so the first request sends retry_count 0; after that it holds the retry count
     * from the latest response that carried one.
     */
    private var retryCount: Int? = 0

    private val pollingApi: EditionApi =
            RetrofitHelper.createService(EditionApi::class.java)

    override suspend fun doWork(): PollerResponse? {
        // The retry count from the last response goes with the next request
        retryCount?.let {
            // This writes into the map passed to the constructor, so the caller's map keeps the
            // key, and each round overwrites it.
            requestMap["retry_count"] = it
        }

        val dataBody = JSONObject(requestMap).toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // The reply is turned into a string and parsed again by Gson as an EditionStatusResponse,
        // which is returned as the shared poller response type.
        return GsonHelper.fromJson(pollingApi.fetchStatus(endPoint, dataBody).toString(), EditionStatusResponse::class.java)
    }

    override fun nextIntervalDelayInMillis(pollResult: PollerResponse?): Long? {
        var millis: Long? = null
        pollResult?.let {
            it.retryCount?.let {
                retryCount = it
            }
            // The interval is in seconds: a polling_interval of 5 gives 5000 ms, and a missing one
            // gives 0. A null result leaves millis null.
            millis = TimeUnit.SECONDS.toMillis(it.pollingInterval?.toLong() ?: 0L)
        }

        // Every round is published here: a null result is posted as an error Resource rather than
        // skipped.
        responseLD.postValue((pollResult?.let { Resource.success(it) }) ?: Resource.error())
        return millis
    }

    override fun shouldContinuePolling(pollResult: PollerResponse?): Boolean {
        // A null result or a missing "polling" flag stops polling, just as false does.
        return pollResult?.shouldPoll == true
    }
}
