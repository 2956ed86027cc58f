/*
 * Runs a call synchronously and reports its outcome to both the action data's success or failure
 * action and the callback.
 */
package com.library.zomato.ordering.utils

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import retrofit2.Call
import app.http.Callback
import app.ui.utils.StringUtils

fun triggerNetworkCall(call: Call<Any>?, data: ApiCallActionData?, callback: Callback<Any>?) {
    try {
        // execute blocks the calling thread; a null call leaves apiResponse null.
        val apiResponse = call?.execute()
        if (apiResponse != null)
            apiResponse.takeIf { it.isSuccessful }?.body()?.let {
                StringUtils.performAction(data?.successAction)
                callback?.onSuccess(it)
                // Only a successful response with a non-null body returns here and skips the
                // throw.
                return
            }
        // A failed response, a null body or a null call all reach the catch, carrying the raw
        // message, which may be null.
        throw Exception(apiResponse?.raw()?.message)
    } catch (e: Exception) {
        StringUtils.performAction(data?.failureAction)
        callback?.onFailure(e)
        ZCrashLogger.logException(e)
    }
}
