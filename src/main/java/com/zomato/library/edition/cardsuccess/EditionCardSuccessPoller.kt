package com.zomato.library.edition.cardsuccess

import androidx.lifecycle.MutableLiveData
import app.edition.deeplink.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Polls the card-issued page until the card is ready: every answer is shown ([responseLD]); the
 * poll goes on while the answer says "polling", after its "polling_interval" seconds.
 */
class EditionCardSuccessPoller(
    private val service: EditionApi,
    private val url: String,
    private val postBody: String,
    private val responseLD: MutableLiveData<Resource<EditionBaseResponse>>
) : LifecycleAwarePoller<EditionCardSuccessResponseModel>() {

    override suspend fun doWork(): EditionCardSuccessResponseModel? =
        service.fetchCardSuccess(url, postBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))

    override fun nextIntervalDelayInMillis(data: EditionCardSuccessResponseModel?): Long? {
        if (data != null) responseLD.postValue(Resource.success(data))
        return TimeUnit.SECONDS.toMillis((data?.pollingInterval ?: 0).toLong())
    }

    override fun shouldContinuePolling(data: EditionCardSuccessResponseModel?): Boolean =
        data?.shouldPoll == true
}
