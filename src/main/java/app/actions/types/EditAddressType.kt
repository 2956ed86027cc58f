/*
 * Gson token for PredictedAddressClickActionData, returned for "edit_address" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData

class EditAddressType : TypeToken<PredictedAddressClickActionData?>()
