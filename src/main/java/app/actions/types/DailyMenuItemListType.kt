/*
 * Captures a nullable list of DailyMenuItem for "next_page_data_daily_menu" payloads.
 */
package app.actions.types

import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.google.gson.reflect.TypeToken

class DailyMenuItemListType : TypeToken<List<DailyMenuItem?>?>()
