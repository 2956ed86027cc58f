/*
 * Gson token for RemovePromoActionData, returned for "remove_promo" actions.
 */
package app.actions.types

import com.application.zomato.gold.newgold.cart.models.RemovePromoActionData
import com.google.gson.reflect.TypeToken

class RemovePromoType : TypeToken<RemovePromoActionData?>()
