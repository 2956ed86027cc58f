/*
 * Gson token for GoldPlanPageActionData, returned for "open_gold_plan_page" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData

class GoldPlanPageType : TypeToken<GoldPlanPageActionData?>()
