/*
 * Contract for fetching stories as a Resource wrapping nullable response data; each implementation
 * decides which of the four arguments it actually uses.
 */
package app.aldanor

import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

interface AldaNorNetworkRepository {
    suspend fun fetchStories(
        type: String,
        id: String?,
        params: Map<String, Any?>?,
        actionData: ApiCallActionData?
    ): Resource<AldaNorResponseData?>
}
