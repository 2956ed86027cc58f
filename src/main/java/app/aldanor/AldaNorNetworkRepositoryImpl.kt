/*
 * Fetches stories by delegating straight to AldaNorNetworkCommunicator, returning its Resource
 * unchanged.
 */
package app.aldanor

import com.library.zomato.ordering.aldaNor.AldaNorNetworkCommunicator
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Backed by AldaNorNetworkCommunicator.
 */
class AldaNorNetworkRepositoryImpl : AldaNorNetworkRepository {
    override suspend fun fetchStories(
        type: String,
        id: String?,
        params: Map<String, Any?>?,
        actionData: ApiCallActionData?
    ): Resource<AldaNorResponseData?> {
        // type is not forwarded; only id, params and actionData reach the communicator.
        return AldaNorNetworkCommunicator.fetchStories(id, params, actionData)
    }
}
