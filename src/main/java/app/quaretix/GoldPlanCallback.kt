/*
 * Host callback for gold plan changes; onGoldMessage defaults to doing nothing.
 */
package app.quaretix

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

interface GoldPlanCallback {
    fun onGoldMessage(tag: String?) {}
    fun onGoldPlanUpdated(resId: Int, updatedGoldPlan: GoldPlanResult?)
}
