package app.actions.types

import com.zomato.ui.atomiclib.data.action.ApiActionData
import eb.Call
import app.http.Callback
import eb.Response

/**
 * Both outcomes go only to actionData's completion listener; a null actionData or listener drops
 * them.
 */
class ApiActionCallback(private val actionData: ApiActionData?, private val params: Map<String, String>): Callback<Any>{
    override fun onFailure(call: Call<Any>, t: Throwable) {
        actionData?.completionListener?.onFailure(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        actionData?.completionListener?.onSuccess(response.body())
    }
}
