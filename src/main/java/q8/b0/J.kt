package q8.b0

import android.app.Activity
import app.actions.api.ApiCallActionHandler
import app.http.Callback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference

/**
 * Top-level form of running an API-call action from a screen: maps onto
 * [ApiCallActionHandler.callApi]. [onResult] gets true when a body came back, false otherwise;
 * [unused] is not read.
 */
fun callApi(
    data: ApiCallActionData?,
    onResult: (Boolean) -> Unit,
    useFormParams: Boolean,
    activity: Activity?,
    unused: Boolean
) {
    ApiCallActionHandler.callApi(
        data,
        object : Callback<Any> {
            override fun onSuccess(response: Any) = onResult(true)

            override fun onFailure(t: Throwable?) = onResult(false)
        },
        useFormParams,
        activity?.let { WeakReference(it) },
        activity
    )
}
