/*
 * Parses "custom_alert" payloads as AlertData through this Gson type token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.AlertData

class CustomAlertType : TypeToken<AlertData?>()
