/*
 * Captures ActionItemData for Gson; resolveType returns it for "send_back_result" and
 * "dismiss_page".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemType : TypeToken<ActionItemData?>()
