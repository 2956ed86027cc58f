/*
 * Gson token for NextPageDataSelectPaymentMethod, returned for
 * "next_page_data_select_payment_method" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystal.v4.response.NextPageDataSelectPaymentMethod

class NextPageDataSelectPaymentMethodType : TypeToken<NextPageDataSelectPaymentMethod?>()
