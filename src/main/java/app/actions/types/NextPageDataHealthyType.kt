/*
 * Gson token for NextPageDataHealthy, returned for "next_page_data_healthy".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy

class NextPageDataHealthyType : TypeToken<NextPageDataHealthy?>()
