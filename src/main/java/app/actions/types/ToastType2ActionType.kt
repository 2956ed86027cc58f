/*
 * Gson token for ToastType2ActionData, returned for "show_toast_type_2" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.ToastType2ActionData

class ToastType2ActionType : TypeToken<ToastType2ActionData?>()
