/*
 * Turns pay links into screen intents and supplies amount formats for payment screens.
 * buildIntentFromUri picks an action from the path and reads res_id, previous_search_id, order_id
 * and source from the query. It returns the intent of the matching screen, or null when nothing
 * matches. Restaurant links go through buildCartIntent, which chooses the V3 or V2 cart from a
 * stored preference. getAmountFormat hands out shared formatters whose symbols come from the
 * default locale.
 */
package app.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.token.NetworkUtils
import app.resources3.PrefsHelper
import com.application.zomato.zomatoPay.success.ZomatoPaySuccessActivity
import com.application.zomato.zomatoPay.success.ZomatoPaySuccessStarter
import com.application.zomato.zomatoPayV2.cartPage.data.ZomatoPayV2InitModel
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartActivity
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusActivity
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusInitModel
import com.application.zomato.lorneVioV3.LorneVioV3CartActivity
import com.application.zomato.lorneVioV3.data.LorneVioV3InitModel
import com.zomato.ui.atomiclib.utils.isNumeric
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class Router {

    companion object {

        fun buildIntentFromUri(context: Context, uri: Uri) : Intent? {
            // Absent segments become empty strings, so an empty path matches no action and yields
            // null.
            val action1 = uri.pathSegments.getOrElse(0) { "" }
            val action2 = uri.pathSegments.getOrElse(1) { "" }
            val resId = uri.getQueryParameter("res_id")
            val searchId = uri.getQueryParameter("previous_search_id")
            val orderId = uri.getQueryParameter("order_id")
            val source = uri.getQueryParameter("source")
            // This is null when res_id fails isNumeric, and a restaurant link then returns null
            // below.
            val restaurantId = if (resId.isNumeric()) resId?.toInt() ?: 0 else null
            // Links of the form pay/<action> carry the action in the second segment
            return when (val action = if (action1 == "pay") action2 else action1) {
                "restaurant" -> {
                    if (restaurantId == null) return null
                    // source is always put, as an empty string when absent. Values from the parsed
                    // query are added afterwards and replace any key they share with it.
                    val queryParams = hashMapOf<String, String>("source" to if (source.isNullOrEmpty()) "" else source)
                    queryParams.putAll(NetworkUtils.getQueryMap(uri.query))
                    buildCartIntent(context, restaurantId, searchId ?: "", queryParams)
                }
                "status" -> {
                    val queryParams = NetworkUtils.getQueryMap(uri.query)
                    val initModel = ZPayDiningStatusInitModel(source, queryParams)
                    ZPayDiningStatusActivity.start(context, initModel)
                }
                "success" -> {
                    // A success link needs order_id; without it no intent is built.
                    val successStarter = if (orderId != null) {
                        ZomatoPaySuccessStarter(orderId, source)
                    } else return null
                    ZomatoPaySuccessActivity.start(context, successStarter)
                }
                else -> null
            }
        }

        fun buildCartIntent(context: Context, restaurantId: Int, searchId: String, queryParams: Map<String, String>): Intent {
            // A stored value other than 0 selects the V3 cart; the default of 0 selects V2.
            val useZPayV3 = PrefsHelper.getInt("zomato_pay_latest_cart", 0) != 0
            // Entries from queryParams take precedence over res_id and search_id
            val params = hashMapOf("res_id" to restaurantId.toString(), "search_id" to searchId)
            params.putAll(queryParams)
            if (useZPayV3) {
                val zPayV3InitModel = LorneVioV3InitModel(params)
                return LorneVioV3CartActivity.start(context, zPayV3InitModel)
            } else {
                val zPayV2InitModel = ZomatoPayV2InitModel(params)
                return ZomatoPayV2CartActivity.start(context, zPayV2InitModel)
            }
        }

        /**
         * FLOOR rounding drops digits past the second fraction digit, so 12.349 keeps 12.34
         * instead of rounding up to 12.35. The symbols are fixed when the companion is
         * initialized.
         */
        private val indianFormat = DecimalFormat("##,##,##0.##", DecimalFormatSymbols.getInstance()).apply {
            roundingMode = RoundingMode.FLOOR
        }
        private val standardFormat = DecimalFormat("###,###,##0.##", DecimalFormatSymbols.getInstance()).apply {
            roundingMode = RoundingMode.FLOOR
        }

        /**
         * 0 gives indianFormat and any other value standardFormat; null gives a new DecimalFormat
         * with default settings on every call.
         */
        fun getAmountFormat(currencyType: Int?) = currencyType?.let {
            if (it == 0) indianFormat else standardFormat
        } ?: DecimalFormat()
    }
}
