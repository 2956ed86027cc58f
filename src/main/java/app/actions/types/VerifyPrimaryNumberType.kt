/*
 * Gson token for VerifyPrimaryNumberActionData, returned for "verify_primary_number".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData

class VerifyPrimaryNumberType : TypeToken<VerifyPrimaryNumberActionData?>()
