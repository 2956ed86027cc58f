/*
 * Reduces an API call's outcome to one boolean sent to callback, sometimes after running the
 * configured success action. A transport failure reports false. A response is turned into a Gson
 * JSON tree, and a "status" of "failed" reports false. For any other status, the success action's
 * type decides: "dismiss_page" and "refresh_pages" run an action and usually report true, while a
 * missing or different type reports false.
 */
package ordering.snippet.callbacks

import android.app.Activity

import com.library.zomato.ordering.crystalrevolution.util.IdentifyApiEndpointException
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

import app.http.GsonHelper as BaseGsonParser
import app.http.Callback

import androidx.appcompat.app.AppCompatActivity

class ApiCallResponseHandler(
    val callback: (Boolean) -> Unit,
    val apiCallData: ApiCallActionData,
    val dismissOnFailure: Boolean?,
    val activity: Activity?
) : Callback<Any> {

    override fun onFailure(throwable: Throwable?) {
        callback(false)
    }

    override fun onSuccess(response: Any) {
        try {
            // A missing "status" key, or a response that is not a JSON object, throws here and
            // lands in the catch, so it is reported as false.
            val status = BaseGsonParser.getGson().toJsonTree(response).asJsonObject.get("status")

            if (status.asString == "failed") {
                callback(false)
                return
            }
        } catch (exception: Exception) {
            // The response could not be read; report the endpoint and report false
            ZCrashLogger.logException(
                IdentifyApiEndpointException(
                    "API Endpoint: " + apiCallData.url,
                    exception
                )
            )
            callback(false)
            return
        }

        val actionType = apiCallData.successAction?.actionType
        if (actionType != null) {
            when (actionType) {
                "dismiss_page" -> {
                    val actionData = apiCallData.successAction?.actionData
                    val nextAction = actionData as? ActionItemData
                    if (nextAction != null) {
                        q8.b0.a.handleActionItemData(nextAction)
                    }
                    // Only an explicit false comes here, and this path never calls callback. A
                    // null or true value falls through to report true below.
                    if (dismissOnFailure == false) {
                        val currentActivity = activity
                        // The activity is finished only if this check passes and it is an
                        // AppCompatActivity; in every other case the method just returns.
                        if (!q8.b0.a.isActivityInvalid(currentActivity, null)) {
                            val compatActivity =
                                if (currentActivity is AppCompatActivity) currentActivity else null
                            if (compatActivity != null) {
                                compatActivity.finish()
                            }
                            return
                        }
                        return
                    }
                    callback(true)
                    return
                }
                "refresh_pages" -> {
                    // Unlike "dismiss_page", callback fires before the action runs. The whole
                    // successAction is handed over here rather than its actionData.
                    callback(true)
                    val successAction = apiCallData.successAction
                    if (successAction != null) {
                        q8.b0.a.handleActionItemData(successAction)
                    }
                    return
                }
            }
        }
        callback(false)
    }
}
