/*
 * Gson token for CrystalActionApiData, used for the "call_crystal_actions_api" action.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.crystalrevolution.data.interactions.CrystalActionApiData

class CallCrystalActionsApiType : TypeToken<CrystalActionApiData?>()
