/*
 * Gson type token that keeps SettingsPageConfig as the target type at runtime.
 */
package app.login2

import com.application.zomato.appconfig.SettingsPageConfig
import com.google.gson.reflect.TypeToken

internal class SettingsPageConfigToken : TypeToken<SettingsPageConfig>()
