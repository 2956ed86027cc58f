package com.library.zomato.ordering.utils

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import eb.Call
import app.http.Callback
import app.utils.performAction

fun triggerNetworkCall(call: Call<Any>?, data: ApiCallActionData?, callback: Callback<Any>?) {
    try {
        val apiResponse = call?.execute()
        data?.successAction.performAction()
        // Only a successful response with a non-null body returns early. A null call, a failed
        // response or an empty body all reach the throw below.
        if (apiResponse != null)
            apiResponse.takeIf { it.isSuccessful }?.body()?.let {
                callback?.onSuccess(it)
            }?.let { return }
        throw Exception(apiResponse?.raw()?.message())
    } catch (e: Exception) {
        data!!.failureAction.performAction()
        callback?.onFailure(e)
        ZCrashLogger.c(e)
    }
}
