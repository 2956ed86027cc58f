/*
 * Gson token for ZCreditActionData, returned for "zcredit_action" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ZCreditActionData

class ZCreditActionType : TypeToken<ZCreditActionData?>()
