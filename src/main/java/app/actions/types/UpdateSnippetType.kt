/*
 * Gson token for UpdateSnippetActionData, returned for "update_snippet" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

class UpdateSnippetType : TypeToken<UpdateSnippetActionData?>()
