/*
 * Routes the result of an API call made for a snippet action back into the menu's interaction
 * implementation. On failure it reports the originating row. On success it turns the raw response
 * into an APICallMultiActionResponse and takes the first success item, or the first failure item
 * when there is no success list. Snippet updates go to triggerSnippetUpdateAction with the row's
 * id, refresh payloads go through RefreshDispatcher, other action items are handled as clicks, and
 * when there is no item the loader is hidden.
 */
package app.cart.messages

import app.actions.api.RefreshDispatcher
import app.http.Callback
import app.http.GsonHelper
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RestaurantPageRefreshData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

class ActionResponseHandler(
        val interactionImpl: MenuRvInteractionImpl,
        val rvData: UniversalRvData?
) : Callback<Any> {
    /**
     * Subclassing TypeToken keeps the generic type at runtime so Gson knows to build an
     * APICallMultiActionResponse.
     */
    class ActionResponseTypeToken : TypeToken<APICallMultiActionResponse>()

    override fun onFailure(error: Throwable?) {
        /**
         * No response is parsed on failure, so only the row that triggered the call is passed
         * back.
         */
        interactionImpl.handleAPICallActionFailure(rvData, null)
    }

    override fun onSuccess(response: Any) {
        val token = ActionResponseTypeToken()
        // Safely parse API success/failure list responses
        var responseModel =
                try {
                    val gson = app.http.GsonHelper.getGson()
                    // Turning the delivered object into a JSON tree and reading it back lets any
                    // response shape be mapped onto the typed model; if this throws, the exception
                    // is logged and the model is null.
                    val tree = gson.toJsonTree(response)
                    gson.fromJson<APICallMultiActionResponse?>(tree, token.type)
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                    null
                }

        // The failure list is used only when the success list is null, so an empty success list
        // yields no item at all.
        val actionItemList = responseModel?.successActionList ?: responseModel?.failureActionList
        val actionItemData = actionItemList?.firstOrNull()
        val actionData = actionItemData?.actionData
        if (actionData is com.zomato.ui.lib.data.action.UpdateSnippetActionData) {
            // The id is passed only when the row implements IdentifiableRvData; any other row
            // gives null.
            val currentItemId = (rvData as? IdentifiableRvData)?.id
            interactionImpl.triggerSnippetUpdateAction(actionData, currentItemId)
            return
        }

        // Refresh payloads are checked before the generic click path, so an item that carries
        // refresh data is never also handled as a click.
        if (app.actions.api.RefreshDispatcher.hasRefreshPageData(actionItemData)) {
            app.actions.api.RefreshDispatcher.dispatchRefresh(
                    actionItemData,
                    object : RefreshDispatcher.ActionRouterListener {
                        override fun onOrpRefresh(data: ORPRefreshPageData?) {}
                        // Of all the refresh kinds, only a restaurant refresh acts here, by
                        // reloading the restaurant page; the others are ignored.
                        override fun onRestaurantRefresh(data: RestaurantPageRefreshData?) {
                            interactionImpl.viewmodel.refreshRestaurantPage()
                        }
                        override fun onMenuRefresh(data: MenuRefreshPageData?) {}
                        override fun onCrystalRefresh(data: RefreshCrystalPageData?) {}
                        override fun onTelvoTiaRefresh() {}
                        override fun onLorneVioCartRefresh(data: ZomatoPayRefreshCartActionData?) {}
                        override fun onCartRefresh(data: CartRefreshPageData?) {}
                        override fun onSearchRefresh() {}
                    }
            )
        } else if (actionItemData is ActionItemData) {
            interactionImpl.handleClickActionEvent(actionItemData, null, null)
        } else {
            // Reached when parsing failed, the chosen list was empty, or no item came back.
            interactionImpl.viewmodel.hideLoader()
        }
    }
}
