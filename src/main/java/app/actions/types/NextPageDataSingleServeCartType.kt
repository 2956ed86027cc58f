/*
 * Gson token for SingleServeCartDataModel, returned for "next_page_data_single_serve_cart".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.SingleServeCartDataModel

class NextPageDataSingleServeCartType : TypeToken<SingleServeCartDataModel?>()
