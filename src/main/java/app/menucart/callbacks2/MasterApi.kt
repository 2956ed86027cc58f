/*
 * Suspending source of master data for a resId, wrapped in NetworkResource; cartType, headers and
 * successPageSlug may be null.
 */
package app.menucart.callbacks2

import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.NetworkResource

/** Master API abstraction. */
interface MasterApi {
    suspend fun fetchMasterData(
        resId: Int,
        cartType: String?,
        headers: Map<String, String>?,
        successPageSlug: String?
    ): NetworkResource<MasterApiResponseData?>
}
