/*
 * Reports a Retrofit result to the action's completion listener; nothing happens when the action
 * data or its listener is null.
 */
package app.actions.types

import com.zomato.ui.atomiclib.data.action.ApiActionData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiActionCallback(private val actionData: ApiActionData?, private val params: Map<String, String>): Callback<Any>{
    override fun onFailure(call: Call<Any>, t: Throwable) {
        actionData?.completionListener?.onFailure(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            actionData?.completionListener?.onSuccess(response.body())
        } else {
            // Non-2xx replies fail too: a 404 yields an Exception whose message begins "HTTP 404".
            actionData?.completionListener?.onFailure(Exception("HTTP ${response.code()} ${response.message()}"))
        }
    }
}
