/*
 * Handles the result of an API call made for a tapped snippet. On success, the raw response is
 * converted through Gson into a multi-action response. Each listed action is either a snippet
 * update, which is posted on the event bus and may reach the handler, or another action, which the
 * handler runs. On failure, the tapped snippet's impression tracking is marked api_failure and
 * reset. Then the configured failure action runs, or, failing that, a type-32 snippet is passed
 * back.
 */
package f.a.a.a.genericsheet

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import app.events.Event
import app.events.EventBus
import app.http.Callback
import app.http.GsonHelper
import app.order.lib.core.events.UpdateSnippetEvent
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.menucart.models.NotifyWhenResOpenData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetApiCallback(
        private val handler: SheetActionHandler,
        private val snippetData: UniversalRvData?,
        private val clickData: SnippetClickHandlerData?,
        private val apiAction: ApiCallActionData?
) : Callback<Any> {

    override fun onSuccess(response: Any) {
        val type = object : TypeToken<APICallMultiActionResponse>() {}.type
        // A parse error is logged and leaves the response null, so no actions run.
        val responseData: APICallMultiActionResponse? = try {
            val gsonParser = GsonHelper.gson
            val jsonTree = gsonParser.toJsonTree(response)
            gsonParser.fromJson<APICallMultiActionResponse>(jsonTree.asJsonObject, type)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            null
        }
        // Success actions win; failure actions are used only when the success list is null, not
        // when it is empty.
        val actionList = responseData?.successActionList ?: responseData?.failureActionList
        actionList?.forEach { actionItemData ->
            val actionData = actionItemData.actionData
            if (actionData is UpdateSnippetActionData) {
                val snippetId = (snippetData as? IdentifiableRvData)?.id
                // The event carries the update and the tapped snippet's id, which is null when the
                // tapped data has no id.
                EventBus.post(Event(UpdateSnippetEvent, NotifyWhenResOpenData(actionData, snippetId)))
                ((actionData.data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.find {
                    (it as? IdentifiableRvData)?.id.equals(snippetId)
                } as UniversalRvData?)?.let {
                    // The handler gets only the item in the returned list whose id matches the
                    // tapped snippet; with no match, only the event is posted.
                    handler.handleSnippetUpdate(
                            it,
                            actionData.data
                    )
                }
            } else {
                handler.handleAction(actionItemData)
            }
        }
    }

    override fun onFailure(throwable: Throwable?) {
        val clickedSnippetData = clickData?.snippetData
        try {
            val impressionPayload = (clickedSnippetData as? BaseSnippetData)
                    ?.trackingDataList?.firstOrNull()
                    ?.eventNames?.impressionPayload
            // The first tracking entry's impression payload becomes a map so var3 can be set and
            // the JSON written back; any error is logged and skips to the failure handling.
            val impressionMap: HashMap<String, Any> =
                    GsonHelper.fromJson(impressionPayload, HashMap<String, Any>().javaClass)
            impressionMap["var3"] = "api_failure"
            (clickedSnippetData as? BaseSnippetData)?.isTracked = false
            (clickedSnippetData as? BaseSnippetData)?.trackingDataList?.firstOrNull()?.eventNames?.impressionPayload =
                    GsonHelper.gson.toJson(impressionMap)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
        // Without a failure action, a type-32 snippet is passed back with null data; other
        // snippets get nothing.
        if (apiAction?.failureAction != null) {
            handler.handleAction(apiAction.failureAction)
        } else if (clickedSnippetData is V2ImageTextSnippetDataType32) {
            handler.handleSnippetUpdate(clickedSnippetData, null)
        }
    }
}
