/*
 * Gson token for ErrorType1Data, returned for "show_custom_error_state" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

class ShowCustomErrorStateType : TypeToken<ErrorType1Data?>()
