/*
 * Gson token for RateDishAction, returned for "rate_dish" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.RateDishAction

class RateDishType : TypeToken<RateDishAction?>()
