/*
 * Parses a multi-action API reply into the class set on the action data. Its status picks which
 * action list is run, item by item, before the listener hears the outcome.
 */
package app.actions.types

import android.content.Context
import app.http.GsonHelper
import f.b.g.g.livedata.ApiCallback
import app.ui.action.ActionClickEvent
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import retrofit2.Call
import retrofit2.Response
import com.google.gson.JsonElement

class MultiActionCallback(private val actionData: APICallMultiActionData, private val context: Context, private val listener: ActionClickEvent?): ApiCallback<JsonElement>() {
    override fun onFailureImpl(call: Call<JsonElement>, e: Throwable) {
        listener?.onFailure(null)
    }

    override fun onResponseImpl(call: Call<JsonElement>, apiResponse: Response<JsonElement>?) {
        // A null body, or a result that fails to parse, returns without calling the listener.
        apiResponse?.body()?.let { body ->
            val json = body.asJsonObject?.toString() ?: return
            val response: APICallMultiActionResponse? = GsonHelper.fromJson(json, actionData.clazz)
            response?.let {
                // Only the exact string "success" counts. Any other status, or a null one, runs
                // the failure list and reports onFailure with the parsed response.
                if(it.status == "success"){
                    it.successActionList?.forEach { data ->
                        q8.b0.a.handleActionItemData(context, data, null, 4)
                    }
                    listener?.onSuccess(response)
                }else{
                    it.failureActionList?.forEach { data ->
                        q8.b0.a.handleActionItemData(context, data, null, 4)
                    }
                    listener?.onFailure(response)
                }
            }
        }
    }

}
