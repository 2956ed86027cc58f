/*
 * Gson token for RestaurantContactNextPageData, returned for "next_page_data_call".
 */
package app.actions.types

import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.google.gson.reflect.TypeToken

class NextPageDataCallType : TypeToken<RestaurantContactNextPageData?>()
