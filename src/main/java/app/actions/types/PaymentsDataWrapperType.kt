/*
 * Gson token for PaymentsDataWrapper, returned for "change_payment_and_place_order".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.PaymentsDataWrapper

class PaymentsDataWrapperType : TypeToken<PaymentsDataWrapper?>()
