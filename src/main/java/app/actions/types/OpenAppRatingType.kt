/*
 * Gson token for OpenAppRatingAction, returned for "open_app_rating" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.OpenAppRatingAction

class OpenAppRatingType : TypeToken<OpenAppRatingAction?>()
