package app.gold.data.model

import android.os.Bundle
import app.actions.api.OrderUtils

/**
 * The plan page's start arguments: the page picks a plan for its caller when it was started for a
 * result ("start_for_result", set by GoldPlanPageActivity), and its request carries the link's
 * query parameters.
 */
class GoldPlanPageInitModel(bundle: Bundle) {
    val isPlanSelectionMode: Boolean = bundle.getBoolean("start_for_result", false)
    val queryParams: String? = bundle.getString(OrderUtils.queryParamsKey)
}
