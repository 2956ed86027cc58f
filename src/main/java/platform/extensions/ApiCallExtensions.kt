package platform.extensions

import android.app.Activity
import androidx.fragment.app.Fragment
import app.actions.api.ApiCallActionHandler
import app.http.Callback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference

/**
 * Runs an API-call action from a screen: the request goes out through [ApiCallActionHandler] (which
 * also runs the action's success or failure follow-up) and [onResult] gets true when a body came
 * back, false otherwise.
 */
fun Fragment.executeApiCall(
    data: ApiCallActionData?,
    onResult: (Boolean) -> Unit,
    useFormParams: Boolean = false
) {
    ApiCallActionHandler.callApi(
        data,
        object : Callback<Any> {
            override fun onSuccess(response: Any) = onResult(true)

            override fun onFailure(t: Throwable?) = onResult(false)
        },
        useFormParams,
        activity?.let { WeakReference<Activity>(it) },
        context
    )
}
