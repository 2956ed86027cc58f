package app.common.base.tracking.appsflyer

import app.analytics2.AnalyticEvent
import app.analytics2.AnalyticsManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal

/** AppsFlyer events of the ordering flow; they go out through the app's analytics bridge. */
object AppsFlyerTracker {

    /**
     * The "af_content" value for one product: a JSON list with one entry holding its id, quantity 1
     * and its price (left out when null), e.g. [{"id":"123","quantity":1,"item_price":250}].
     */
    @JvmStatic
    fun buildContent(id: String, price: BigDecimal?): String {
        val item = JsonObject()
        item.addProperty("id", id)
        item.addProperty("quantity", 1)
        if (price != null) item.addProperty("item_price", price)
        val content = JsonArray()
        content.add(item)
        return content.toString()
    }

    /** Hands the event to the analytics bridge (dropped while none is set). */
    @JvmStatic
    fun trackEvent(event: AnalyticEvent) {
        AnalyticsManager.getInstance().dispatchEvent(event)
    }
}
