/*
 * Gson token for LorneVioGoldRatingActionData, returned for "gold_rating" actions.
 */
package app.actions.types

import com.application.zomato.lorneVio.success.models.LorneVioGoldRatingActionData
import com.google.gson.reflect.TypeToken

class GoldRatingType : TypeToken<LorneVioGoldRatingActionData?>()
