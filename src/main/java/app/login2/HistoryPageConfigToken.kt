/*
 * Gson type token that keeps HistoryPageConfig as the target type at runtime.
 */
package app.login2

import com.application.zomato.appconfig.HistoryPageConfig
import com.google.gson.reflect.TypeToken

internal class HistoryPageConfigToken : TypeToken<HistoryPageConfig>()
