/*
 * Gson token for ToastActionData, returned for "show_toast" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ToastActionData

class ShowToastType : TypeToken<ToastActionData?>()
