/*
 * Captures ApplyPromoActionData so Gson can parse "apply_promo" action payloads.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ApplyPromoActionData

class ApplyPromoType : TypeToken<ApplyPromoActionData?>()
