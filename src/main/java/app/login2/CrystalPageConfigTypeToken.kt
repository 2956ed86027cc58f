/*
 * Gives Gson a TypeToken that carries the full CrystalPageConfigItem type.
 */
package app.login2

import com.application.zomato.appblocker.CrystalPageConfigItem
import com.google.gson.reflect.TypeToken

class CrystalPageConfigTypeToken: TypeToken<CrystalPageConfigItem>()
