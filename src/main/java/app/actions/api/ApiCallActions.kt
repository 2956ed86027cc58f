/*
 * Fires one request for each ApiCallActionData action in a list, skips every other action type,
 * and hands each result to NoOpResponseCallback without returning anything to the caller.
 */
package app.actions.api

import app.http.NetworkConfig
import f.a.a.a.e.app.search.SearchApi
import app.ui.utils.AppUiHelpers
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

object ApiCallActions {
    @JvmStatic
    fun postActionRequests(actions: List<ActionItemData>?) {
        if (actions != null) {
            for (action in actions) {
                if (action.actionData is ApiCallActionData) {
                    val getAction = action.actionData as ApiCallActionData
                    val url = getAction.url
                    // Post params travel under the single key postback_params.
                    val postParams = AppUiHelpers.createSingleEntryMap("postback_params", getAction.postParams)
                    // This is plain concatenation, so the action's url must supply any slash
                    // needed between itself and the unversioned server base.
                    val server = NetworkConfig.accessor.getServerWithoutVersion() + url
                    val call = (RetrofitHelper.createService(SearchApi::class.java) as SearchApi).getTiffins(server, postParams)
                    call.enqueue(NoOpResponseCallback())
                }
            }
        }
    }
}
