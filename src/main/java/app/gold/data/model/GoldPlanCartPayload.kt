package app.gold.data.model

import java.io.Serializable

/** What a logged-out buy tap carries through login: the plan, its amount and an entered code. */
data class GoldPlanCartPayload(val planId: Int, val amount: Double, val code: String) : Serializable
