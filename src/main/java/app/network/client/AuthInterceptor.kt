/*
 * Rewrites every outgoing request before it is sent: headers from `requirements` are set on it,
 * the service form fields are appended to its body, and it is sent as a POST. If the reply is 403,
 * the interceptor gets a new token from the token fetcher and stores it through `requirements`. It
 * then resends the same request with only the token header replaced. `requirements` is shared
 * state, and `SdkConfig` must assign it before the first request passes through here.
 */
package app.network.client

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

object AuthInterceptor : Interceptor {

    /**
     * Assigned from `SdkConfig`'s init block, and the most recently created config wins. Reading
     * it earlier throws `UninitializedPropertyAccessException`.
     */
    lateinit var requirements: Requirements

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()

        var requestBuilder: Request.Builder
        var formParamsBuilder: FormBody.Builder
        val headerParams = requirements.getHeaders()
        val serviceTypeParams: HashMap<String, String> = requirements.getServiceParams()


        requestBuilder = originalRequest.newBuilder()
        formParamsBuilder = FormBody.Builder()

        for (headerEntry in headerParams.entries) {
            // `header()` replaces any existing value with the same name, so these headers override
            // any the caller set.
            requestBuilder.header(headerEntry.key, headerEntry.value)
        }

        for (serviceTypeEntry in serviceTypeParams.entries) {
            formParamsBuilder.add(serviceTypeEntry.key, serviceTypeEntry.value)
        }

        // A null body, or one that fails to write, counts as empty. For example, "a=1" plus fields
        // "service_type=x&country_id=y" gives "a=1&service_type=x&country_id=y", and an empty body
        // gives the field string with no leading "&".
        val oldFormStrings = bodyToString(originalRequest.body)
        val firstParam = if (oldFormStrings.isNotEmpty()) "&" else ""
        val newFormStrings = StringBuilder(oldFormStrings).append(firstParam)
                .append(bodyToString(formParamsBuilder.build()))

        val requestBodyToBuild = originalRequest.body
        // Keeps the caller's content type and falls back to form encoding only when there was no
        // body.
        val mediaType: MediaType? = requestBodyToBuild?.contentType() ?: "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull()

        // Forces POST whatever method the caller used.
        requestBuilder.method("POST", newFormStrings.toString().toRequestBody(mediaType))
        val modifiedRequest = requestBuilder.build()
        var response = chain.proceed(modifiedRequest)
        // On 403 the token is refreshed and the request retried once
        if(response.code == 403) {
            // Releases the first response's body and connection before the chain is used again.
            response.close()
            val token = requirements.getTokenFetcher().doInBackground() ?: ""
            // Stored in the config so that later `getHeaders` calls carry the new token too.
            requirements.setAccessToken(token)
            // Built from the already modified request, so the form fields are not appended a
            // second time.
            val retryRequestBuilder = modifiedRequest.newBuilder().apply {
                header("X-PAS-TOKEN", token)
            }
            val retryRequest = retryRequestBuilder.build()
            // This second response is returned whatever its code; there is no further retry.
            response = chain.proceed(retryRequest)
        }
        return response
    }

    /**
     * Serializes the body into an okio `Buffer` and reads it back as UTF-8.
     */
    fun bodyToString(request: RequestBody?): String {
        try {
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
                return buffer.readUtf8()
            } else {
                return ""
            }
        } catch (e: IOException) {
            return ""
        }

    }
}
