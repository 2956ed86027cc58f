package app.login2

import com.application.zomato.appconfig.SettingsPageConfig
import f.k.d.b0.a

/**
 * Adds no members; it exists only to fix SettingsPageConfig as the type argument of a concrete
 * class.
 */
internal class SettingsPageConfigToken : a<SettingsPageConfig>()
