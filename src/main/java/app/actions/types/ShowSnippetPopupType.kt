/*
 * Gson token for GenericDialogData, returned for "show_snippet_popup" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.GenericDialogData

class ShowSnippetPopupType : TypeToken<GenericDialogData?>()
