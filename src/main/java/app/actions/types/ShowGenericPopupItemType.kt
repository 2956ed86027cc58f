/*
 * Gson token for PopupObject, returned for "show_generic_popup_item" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.PopupObject

class ShowGenericPopupItemType : TypeToken<PopupObject?>()
