/*
 * Parses "custom_alert_v2" payloads as CustomAlertV2ActionData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.CustomAlertV2ActionData

class CustomAlertV2Type : TypeToken<CustomAlertV2ActionData?>()
