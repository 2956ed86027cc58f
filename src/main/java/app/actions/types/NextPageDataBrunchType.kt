/*
 * Gson token for BrunchActionData, returned for "next_page_data_brunch".
 */
package app.actions.types

import com.application.zomato.newRestaurant.models.data.v14.action.BrunchActionData
import com.google.gson.reflect.TypeToken

class NextPageDataBrunchType : TypeToken<BrunchActionData?>()
