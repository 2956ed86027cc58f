/*
 * Turns an ApiCallActionData into a Retrofit call on SearchApi and runs the data's success or
 * failure action depending on the outcome. callApi joins the server base with the data's url,
 * decides whether form encoding applies, and hands everything to makeRequest. makeRequest picks
 * one of five request shapes based on which of postParams and postBody is set. parsePostParams
 * supports the form branch by reading a JSON object of strings. A response with a non-null body
 * counts as success; a null body or a transport failure runs the failure action and notifies the
 * callback.
 */
package app.actions.api

import android.app.Activity
import android.content.Context
import app.http.GsonHelper as BaseGsonParser
import app.http.Callback
import app.http.NetworkConfig
import f.b.g.g.livedata.ApiCallback
import f.a.a.a.e.app.search.SearchApi
import app.utils.AndroidUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import java.lang.ref.WeakReference

object ApiCallActionHandler {
    fun makeRequest(
        searchApi: SearchApi,
        url: String,
        postBody: String?,
        postParams: String?,
        useFormParams: Boolean,
        customData: String?
    ): Call<Any>? {
        // Any exception while building the request is logged and yields a null call, so callApi
        // enqueues nothing and neither action runs.
        return try {
            when {
                // Branch order matters: under form encoding, postParams wins over postBody, e.g.
                // both set with useFormParams true sends only a postback_params form field.
                useFormParams && postParams != null -> {
                    val formParams = FormBody.Builder().apply {
                        add("postback_params", postParams)
                    }.build()
                    searchApi.postSearchBody(url, formParams)
                }

                // Each key of postBody's JSON object becomes a form field; if the JSON cannot be
                // parsed, the form is sent empty.
                useFormParams && postBody != null -> {
                    val formParams = FormBody.Builder().apply {
                        parsePostParams(postBody).forEach { (key, value) -> add(key, value) }
                    }.build()
                    searchApi.postSearchBody(url, formParams)
                }

                // Without form encoding, postParams goes through getTiffins in a map, with
                // custom_data added as parsed JSON when present.
                postParams != null -> {
                    val payload = hashMapOf<String, Any>(
                        "postback_params" to postParams
                    )
                    customData?.let {
                        try {
                            payload["custom_data"] = com.google.gson.JsonParser.parseString(it)
                        } catch (e: JsonSyntaxException) {
                            ZCrashLogger.logException(e)
                        }
                    }
                    searchApi.getTiffins(url, payload)
                }

                // postBody is sent as-is as a UTF-8 JSON request body; with neither field set,
                // getTiffins gets an empty map.
                postBody != null -> {
                    val body = RequestBody.create(
                        "application/json; charset=utf-8".toMediaType(),
                        postBody
                    )
                    searchApi.postRequestBody(url, body)
                }

                else -> searchApi.getTiffins(url, hashMapOf())
            }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            null
        }
    }

    /**
     * Expects a flat JSON object with string values; any parse failure is logged and returns an
     * empty map.
     */
    fun parsePostParams(s: String): Map<String, String> = try {
        val typeToken = object : TypeToken<Map<String, String>>() {}.type
        BaseGsonParser.getGson().fromJson(s, typeToken)
    } catch (e: Exception) {
        ZCrashLogger.logException(e)
        emptyMap()
    }

    fun callApi(
        data: ApiCallActionData?,
        callback: Callback<Any>? = null,
        useFormParams: Boolean = false,
        activityRef: WeakReference<Activity>? = null,
        context: Context? = null
    ) {
        data?.let {
            // The callback is also wrapped in a weak reference, and the response handlers notify
            // it through that reference.
            val callbackRef = WeakReference(callback)
            val fullUrl = NetworkConfig.getServerWithoutVersion() + it.url
            // Form encoding is used when the caller requests it or when the data's
            // requestEncodingType is application/x-www-form-urlencoded.
            makeRequest(
                RetrofitHelper.createService(SearchApi::class.java),
                fullUrl,
                it.postBody,
                it.postParams,
                useFormParams || it.requestEncodingType == "application/x-www-form-urlencoded",
                it.customData
            )?.enqueue(object : ApiCallback<Any>() {
                override fun onResponseImpl(call: Call<Any>, response: Response<Any>?) {
                    val cb = callbackRef.get() ?: WeakReference(callback).get()
                    val body = response?.body()
                    when {
                        // Only a non-null body counts as success; the success action runs before
                        // the callback receives the body.
                        body != null -> {
                            AndroidUtils.handleActionItemData(
                                it.successAction, activityRef?.get(), context = context
                            )
                            cb?.onSuccess(body)
                        }

                        else -> {
                            AndroidUtils.handleActionItemData(
                                it.failureAction, activityRef?.get(), context = context
                            )
                            cb?.let { AndroidUtils.notifyFailure(it) }
                        }
                    }
                }

                // A transport failure gets the same handling as a null body: the failure action
                // runs, then the callback is notified through the weak reference.
                override fun onFailureImpl(call: Call<Any>, e: Throwable?) {
                    AndroidUtils.handleActionItemData(
                        it.failureAction, activityRef?.get(), context = context
                    )
                    callbackRef.get()?.let { AndroidUtils.notifyFailure(it) }
                }
            })
        }
    }
}
