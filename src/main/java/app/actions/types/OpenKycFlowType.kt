/*
 * Gson token for OpenKycFlowActionData, returned for "open_kyc_flow" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData

class OpenKycFlowType : TypeToken<OpenKycFlowActionData?>()
