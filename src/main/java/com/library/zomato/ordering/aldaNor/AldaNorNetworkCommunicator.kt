package com.library.zomato.ordering.aldaNor

import app.aldanor.AldaNorApi
import app.http.NetworkConfig
import com.library.zomato.ordering.aldaNor.data.AldaNorAPIData
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Fetches story collections. The collection id, the caller's params and the action's postback
 * params are posted to the action's url (a path on the app's server) or, without one, to the
 * stories endpoint. Only a response whose status is "success" counts as loaded.
 */
object AldaNorNetworkCommunicator {

    suspend fun fetchStories(
        id: String?,
        params: Map<String, Any?>?,
        actionData: ApiCallActionData?
    ): Resource<AldaNorResponseData> {
        val body = HashMap<String, Any>()
        params?.forEach { (key, value) -> if (value != null) body[key] = value }
        id?.let { body["collection_ids"] = arrayListOf(it) }
        actionData?.postParams?.let { body["postback_params"] = it }
        val url = actionData?.url?.takeIf { it.isNotEmpty() }
            ?.let { NetworkConfig.getServerWithoutVersion() + it }
            ?: AldaNorApi.STORIES_URL
        return try {
            val response = RetrofitHelper.createService(AldaNorApi::class.java).fetchStoriesData(url, body)
            if (response != null && AldaNorAPIData.STATUS_SUCCESS.equals(response.status, ignoreCase = true)) {
                Resource.success(response.storyDetailsResponse)
            } else {
                Resource.error(response?.message)
            }
        } catch (e: Exception) {
            Resource.error(e.message)
        }
    }
}
