package app.ui.kit.core.action.api

import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

/**
 * Told about the API call that an action button starts: when it starts and how it ends. Each
 * callback does nothing unless the listener overrides it.
 */
interface ActionClickEvent {
    fun onApiCallStarted() {}

    fun onApiCallSuccess(response: ApiCallActionResponse?) {}

    fun onApiCallFailure(response: ApiCallActionResponse?) {}
}
