/*
 * Gson token for ProApplyActivationCodeActionData, returned for
 * "pro_activation_code_bottom_sheet".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData

class ProActivationCodeType : TypeToken<ProApplyActivationCodeActionData?>()
