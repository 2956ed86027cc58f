/*
 * Parses "crystal" action payloads as RefreshCrystalPageData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData

class CrystalType : TypeToken<RefreshCrystalPageData?>()
