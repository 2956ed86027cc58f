package app.ui.action

import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

/** The click that led to an action being handled; callers may subclass it to carry their own details. */
open class ActionClickEvent {
    /** The action's API call answered with [successData]; nothing by default. */
    open fun onSuccess(successData: ApiCallActionResponse?) {}

    /** The action's API call failed; nothing by default. */
    open fun onFailure(failureData: ApiCallActionResponse?) {}

    /** The action was cancelled before it completed; nothing by default. */
    open fun onCancel() {}

    /** The action's call has started (the caller may block repeat taps until it ends). */
    open fun onStart() {}
}
