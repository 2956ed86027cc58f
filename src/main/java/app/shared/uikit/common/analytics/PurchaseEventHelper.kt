package app.shared.uikit.common.analytics

import app.commons.analytics.core.tracker.AppEventLogger
import app.commons.base.events.TrackingEvent
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal

/** The purchase event of an order: its content (the restaurant and the amount paid) and its sending. */
object PurchaseEventHelper {
    fun buildContent(resId: String, amount: BigDecimal): String =
        JSONArray().put(JSONObject().put("id", resId).put("quantity", 1).put("item_price", amount.toPlainString())).toString()

    fun trackEvent(event: TrackingEvent) = AppEventLogger.log(event)
}
