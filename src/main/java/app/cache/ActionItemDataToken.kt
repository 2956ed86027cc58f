/*
 * Gson TypeToken subclass that captures ActionItemData as a reifiable type.
 */
package app.cache

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemDataToken: TypeToken<ActionItemData>()
