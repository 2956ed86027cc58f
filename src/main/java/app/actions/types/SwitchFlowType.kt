/*
 * Gson token for SwitchFlowData, returned for "switch_flow" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.SwitchFlowData

class SwitchFlowType : TypeToken<SwitchFlowData?>()
