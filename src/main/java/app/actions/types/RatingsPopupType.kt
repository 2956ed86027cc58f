/*
 * Gson token for RatingPopupData, returned for "ratings_popup" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.model.RatingPopupData

class RatingsPopupType : TypeToken<RatingPopupData?>()
