/*
 * Handles a successful scratch API response. The raw response is converted through Gson into a
 * DetailedScratchCardData.Container, and its response goes to the view model. A refresh of the
 * "crystal" page is then dispatched, and a referral event carrying the call data this callback was
 * built with is posted.
 */
package app.referral.scratch2

import app.actions.api.ReferralConstants
import app.events.Event
import app.events.EventBus
import app.http.Callback
import app.http.GsonHelper
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.referralScratchCard.RefreshPageData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.RefreshPagesData

class ScratchCardResponseCallback(
    private val activity: DetailedScratchCardActivity,
    private val data: ApiCallActionData
) : Callback<Any> {

    override fun onSuccess(response: Any) {
        // The TypeToken keeps the full container type available to Gson at runtime.
        val type = object : TypeToken<DetailedScratchCardData.Container>() {}.type
        val result =
            try {
                val gsonParser = GsonHelper.getGson()
                // The response arrives untyped, so it is turned into a JSON tree and read back as
                // the container. If the response is not a JSON object, or cannot be parsed, the
                // exception is logged and the result is null.
                val jsonTree = gsonParser.toJsonTree(response)
                gsonParser.fromJson<DetailedScratchCardData.Container?>(jsonTree.asJsonObject, type)
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                null
            }

        // When parsing failed, the view model receives null.
        activity.viewModel?.setDetailedData(result?.response)
        activity.apply {
            // The refresh and the event are both sent whether or not parsing succeeded.
            app.actions.api.RefreshDispatcher.dispatchRefresh(listener = null, data = ActionItemData("refresh_pages", arrayListOf<RefreshPagesData>().also {
                it.add(RefreshPagesData("crystal"))
            }))
            EventBus.post(Event(ReferralConstants.REF_EVENT, RefreshPageData("refresh_event_card_scratched", data)))
        }
    }

    override fun onFailure(cause: Throwable?) {

    }

}
