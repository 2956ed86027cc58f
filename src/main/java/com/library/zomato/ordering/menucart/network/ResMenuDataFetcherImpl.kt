/*
 * Fetches a restaurant's master data for a selected tab on an IO dispatcher and wraps the outcome
 * in a NetworkResource. The request body combines the caller's post params, the tab id and
 * optional postback params, while the query map merges version info with cached location params. A
 * non-null response is tagged with the requested tab id and returned as success. A null response
 * or a caught exception is logged and becomes an error whose data is a MasterApiResponseData built
 * from the tab id alone. Cancellation is rethrown rather than converted.
 */
package com.library.zomato.ordering.menucart.network

import app.auth.token.NetworkUtils
import app.location.LocationCacheManager
import app.menucart.callbacks2.MasterApi
import app.order.network.RestaurantOrpService
import app.actions.api.OrderUtils
import app.actions.api.ScreenFailureLogger
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResMenuDataFetcherImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : MasterApi {
    companion object {
        /**
         * Created once in the companion object, so every instance shares the same Retrofit
         * service.
         */
        private val apiService = RetrofitHelper.createService(RestaurantOrpService::class.java)
    }

    override suspend fun fetchMasterData(
        resId: Int,
        selectedTabId: String?,
        postBodyParams: Map<String, String>?,
        postbackParams: String?
    ): NetworkResource<MasterApiResponseData?> {
        return withContext(ioDispatcher) {
            try {
                val formBody =
                    OrderUtils.buildFormBody(
                        postBodyParams
                    )


                // add the tabId
                formBody.add("tabId", selectedTabId.orEmpty())

                // add the postbackParams only if not null
                postbackParams?.let { formBody.add("master_postback_params", it) }
                val versionMap = NetworkUtils.getVersionMap()
                // If reading the location params throws or yields null, the request still goes out
                // with the version map alone; otherwise location entries overwrite version entries
                // with the same key.
                runCatching { LocationCacheManager.locationParams }.getOrNull()?.let { versionMap.putAll(it) }

                val response = apiService.getRestaurantOrp(
                    resId, versionMap, formBody.build()
                )
                // Writing the tab id onto the response tells callers which tab it answers; the
                // early return skips the error path below.
                response?.let { data ->
                    data.selectedTabId = selectedTabId
                    return@withContext NetworkResource.success(data)
                } ?: run {
                    ScreenFailureLogger.logScreenFailure(
                        SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE,
                        "Response is null",
                        "{restaurant_orp/$resId}",
                        "Response is null"
                    )
                }
                // Reached only when the response was null, after the failure has been logged.
                NetworkResource.error<MasterApiResponseData?>(
                    data = MasterApiResponseData(
                        selectedTabId
                    )
                )
            } catch (ex: Exception) {
                // Rethrowing keeps coroutine cancellation working instead of turning it into an
                // error result.
                if (ex is CancellationException) throw ex
                val screenFailureType = SCREEN_FAILURE_TYPE.ORP_SCREEN_FAILURE
                // cancellations are not tracked as a no-content error
                if (ex !is CancellationException) {
                    val event = AnalyticsEvent.builder()
                    event.eventName = "NO_CONTENT_VIEW_ERROR_SHOWN"
                    event.var1 = screenFailureType.name
                    event.var2 = ex.localizedMessage ?: ""
                    event.url = "{restaurant_orp/$resId}"
                    event.var3 = "Called in ResMenuDataFetcherImpl"
                    AnalyticsTracker.track(event.build(), "")
                }
                // Every caught exception other than a cancellation is logged here.
                ZCrashLogger.logException(ex)
                // Any such exception also yields an error with the same tab-only fallback instead of
                // being rethrown.
                NetworkResource.error<MasterApiResponseData?>(
                    data = MasterApiResponseData(
                        selectedTabId
                    )
                )
            }
        }
    }

}
