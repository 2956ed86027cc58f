/*
 * Parses "open_pro_plan_page" payloads as GoldPlanPageActionData through this token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData

class RalteVioType : TypeToken<GoldPlanPageActionData?>()
