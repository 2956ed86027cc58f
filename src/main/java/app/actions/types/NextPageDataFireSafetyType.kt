/*
 * Gson token for FireSafetyActionData, returned for "next_page_data_fire_safety".
 */
package app.actions.types

import com.application.zomato.newRestaurant.models.data.v14.action.FireSafetyActionData
import com.google.gson.reflect.TypeToken

class NextPageDataFireSafetyType : TypeToken<FireSafetyActionData?>()
