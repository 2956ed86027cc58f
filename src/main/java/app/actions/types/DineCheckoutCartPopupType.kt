/*
 * Gson token for DineCheckoutCartPopupData, returned for "custom_alert_type_1" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData

class DineCheckoutCartPopupType : TypeToken<DineCheckoutCartPopupData?>()
