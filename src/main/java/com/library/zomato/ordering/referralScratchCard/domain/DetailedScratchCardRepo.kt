/*
 * Fetches loyalty scratch-card details from ReferralScratchCardApi on the IO dispatcher and
 * publishes the loading, success or error state through one MutableLiveData, which
 * getScratchCardData exposes. Callers observe that LiveData and then call fetchLoyaltyReward. Each
 * fetch first posts loading, then a success or an error.
 */
package com.library.zomato.ordering.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources3.ResourceUtils
import app.referral.scratch.ReferralScratchCardApi
import scratchcard.contract.DetailedScratchCardRepository
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailedScratchCardRepo(private val service: ReferralScratchCardApi) : DetailedScratchCardRepository {

    val resourceLiveData: MutableLiveData<Resource<DetailedScratchCardData>> = MutableLiveData()

    override fun getScratchCardData(): LiveData<Resource<DetailedScratchCardData>> {
        return resourceLiveData
    }

    override suspend fun fetchLoyaltyReward(id: Int, src: String?) {
        withContext(Dispatchers.IO) {
            try {
                // The query always carries service_type=loyalty. The source parameter is added
                // only when src is non-null.
                val queryMap: HashMap<String, String> = hashMapOf(
                        SERVICE_TYPE to SERVICE_TYPE_LOYALTY
                )

                src?.let {
                    queryMap[PARAM_SOURCE] = it
                }

                // postValue is used because this runs on an IO thread, and setValue may only be
                // called on the main thread.
                resourceLiveData.postValue(Resource.loading())
                val fetchScratchCardDetails = service.fetchScratchCardDetails(id, queryMap)
                // The status must equal "success" exactly. Any other status, such as "failed",
                // makes container null and leads to the error branch with the server's message.
                val container = fetchScratchCardDetails.takeIf { it.status == SUCCESS }

                // A successful response without data is reported as an error with the server's message
                container?.response?.run {
                    resourceLiveData.postValue(Resource.success(this))
                    return@withContext
                } ?: resourceLiveData.postValue(
                        Resource.error(
                                fetchScratchCardDetails.message
                        )
                )
            } catch (ex: Exception) {
                // Any exception from the call or its parsing replaces the earlier loading state
                // with a generic localized error message.
                resourceLiveData.postValue(
                        Resource.error(
                                ResourceUtils.getString(
                                        R.string.something_went_wrong_generic
                                )
                        )
                )
            }

        }
    }

    companion object {
        private const val SERVICE_TYPE = "service_type"
        private const val SERVICE_TYPE_LOYALTY = "loyalty"
        private const val PARAM_SOURCE = "source"
        private const val SUCCESS = "success"
    }
}
