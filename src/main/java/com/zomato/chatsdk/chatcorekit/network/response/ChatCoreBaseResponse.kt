/*
 * Wraps the outcome of a Retrofit call in a status-tagged response that holds the body, a parsed
 * error and call metadata. parseResponse builds the metadata with parseMetaData and, for non-2xx
 * replies, builds the error through createErrorResponse. Both retry helpers make up to maxRetries
 * calls and wait between failed attempts, doubling the delay up to one second. The refresh-aware
 * helper also reacts to a 401 by running a token refresh that concurrent callers share through
 * refreshTokenDeferred, and it returns LOGOUT_USER_ERROR when the refresh itself reports 401.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import chat.sdk.session.ChatSession
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus.ERROR
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus.LOADING
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus.LOGOUT_USER_ERROR
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus.SUCCESS
import chat.utils.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import retrofit2.Response
import java.nio.charset.Charset

class ChatCoreBaseResponse<T>(
    val status: ChatCoreApiStatus,
    val data: T? = null,
    val errorResponse: ChatCoreBaseErrorResponse? = null,
    val metaData: ApiCallMetaData? = null
) {
    companion object {
        private const val INITIAL_DELAY_MS = 100L
        private const val RETRY_DELAY_MS = 1000L
        private const val BACKOFF_FACTOR = 2.0
        /**
         * Shared by all callers; it is only read or replaced inside synchronized(this) in
         * refreshTokenAndGetStatusCode.
         */
        private var refreshTokenDeferred: Deferred<Int?>? = null

        fun <T> success(body: T? = null, metaData: ApiCallMetaData? = null): ChatCoreBaseResponse<T> {
            return ChatCoreBaseResponse(
                status = SUCCESS,
                data = body,
                metaData = metaData
            )
        }

        fun <T> error(e: String): ChatCoreBaseResponse<T> {
            // The status name becomes the message, -1 stands in for the HTTP code, and e is passed
            // as the body to be parsed as JSON.
            return createErrorResponse(ERROR.toString(), -1, e, null)
        }

        fun <T> loading(): ChatCoreBaseResponse<T> {
            return ChatCoreBaseResponse(status = LOADING)
        }

        fun <T> createErrorResponse(
            message: String?,
            code: Int,
            body: String?,
            metaData: ApiCallMetaData?
        ): ChatCoreBaseResponse<T> {
            return ChatCoreBaseResponse(
                status = ERROR,
                errorResponse =
                ChatCoreBaseErrorResponse(
                    message,
                    code,
                    StringUtils.fromJson(
                        body,
                        BaseErrorResponse::class.java
                    )
                ),
                metaData = metaData
            )
        }

        suspend fun < T > baseResponseTypeConverterWithRetry(
            apiCall: suspend () -> Response<T>, maxRetries: Int
        ): ChatCoreBaseResponse<T> {
            var currentDelay = INITIAL_DELAY_MS

            // Gives maxRetries - 1 guarded attempts; if maxRetries is 1 or less, repeat runs zero
            // times and only the final call below is made.
            repeat(maxRetries - 1) {
                val startTime = System.currentTimeMillis()
                try {
                    val response = apiCall()
                    val baseResponse = parseResponse(response, startTime)
                    when (baseResponse.status) {
                        // Throwing here lets the catch block treat HTTP errors and failed calls
                        // alike, so both lead to a delay and a retry; SUCCESS or LOADING returns
                        // at once.
                        ERROR -> throw Exception(baseResponse.errorResponse?.backendErrorResponse?.toString())
                        else -> return baseResponse
                    }
                } catch (e: Exception) {
                    delay(currentDelay)
                    // With a 100 ms start, the waits run 100, 200, 400, 800, then stay at 1000 ms.
                    currentDelay = (currentDelay * BACKOFF_FACTOR).toLong().coerceAtMost(RETRY_DELAY_MS)
                }
            }

            // Final retry without delay
            val startTime = System.currentTimeMillis()
            // The last attempt has no try, so an exception reaches the caller, and an error
            // response is returned as it is.
            val finalResponse = apiCall()
            return parseResponse(finalResponse, startTime)
        }

        // Reuses a still running refresh; otherwise starts a new one. Returns -1 when no status code is available.
        suspend fun refreshTokenAndGetStatusCode(): Int {
            val deferred = synchronized(this) {
                // Starts a new refresh when none exists or the previous one has finished or been
                // cancelled, since isActive is then false.
                if (refreshTokenDeferred == null || refreshTokenDeferred?.isActive != true) {
                    // The refresh runs in its own IO scope, so it does not end when one waiting
                    // caller is cancelled.
                    refreshTokenDeferred = CoroutineScope(Dispatchers.IO).async {
                        // first is returned as the status code, and second, when non-null, is
                        // saved as the new access token.
                        val pair = ChatSession.getApi().fetchReadEvents()
                        pair.second?.let { refreshToken ->
                            ChatSession.saveAccessToken(refreshToken)
                        }
                        pair.first
                    }
                }
                refreshTokenDeferred
            }
            // Awaiting outside the lock keeps other callers from blocking on it; they can still
            // join the same running refresh.
            return deferred?.await() ?: -1
        }

        fun <T> parseResponse(
            response: Response<T>,
            startTime: Long
        ): ChatCoreBaseResponse<T> {
            return if (response.isSuccessful) {
                success(response.body(), parseMetaData(response, startTime))
            } else {
                createErrorResponse(
                    response.raw().message,
                    response.raw().code,
                    response.errorBody()?.source()?.readString(Charset.forName("UTF-8")) ?: "",
                    parseMetaData(response, startTime)
                )
            }
        }

        fun <T> parseMetaData(
            response: Response<T>, startTime: Long
        ): ApiCallMetaData {
            return ApiCallMetaData(
                path = response.raw().request.url.toString(),
                code = response.raw().networkResponse?.code ?: 0,
                latency = System.currentTimeMillis().minus(startTime)
            )
        }

        suspend fun < T > baseResponseTypeConverterWithRetryAndRefreshToken(apiCall: suspend () -> Response<T>, maxRetries: Int) : ChatCoreBaseResponse<T> {
            var currentDelay = INITIAL_DELAY_MS
            repeat(maxRetries - 1) {
                val startTime = System.currentTimeMillis()
                try {
                    val response = apiCall()
                    val baseResponse = parseResponse(response, startTime)
                    when (baseResponse.status) {
                        ERROR -> {
                            if (baseResponse.errorResponse?.code == 401) {
                                val refreshTokenResponseCode = refreshTokenAndGetStatusCode()
                                // A 401 from the refresh stops retrying and keeps the original
                                // error and metadata. Any other refresh code, including -1, falls
                                // through to the throw and a retry.
                                if(refreshTokenResponseCode == 401){
                                    return ChatCoreBaseResponse(
                                        LOGOUT_USER_ERROR,
                                        null,
                                        baseResponse.errorResponse,
                                        baseResponse.metaData
                                    )
                                }
                            }
                            throw Exception(baseResponse.errorResponse?.backendErrorResponse?.toString())
                        }
                        else -> return baseResponse
                    }
                } catch (e: Exception) {
                    delay(currentDelay)
                    currentDelay = (currentDelay * BACKOFF_FACTOR).toLong().coerceAtMost(RETRY_DELAY_MS)
                }
            }

            val startTime = System.currentTimeMillis()
            // The final attempt does not refresh on a 401, and its exceptions propagate to the
            // caller.
            return parseResponse(apiCall(), startTime)
        }

    }
}
