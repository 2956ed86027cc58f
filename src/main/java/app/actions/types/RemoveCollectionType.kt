/*
 * Gson token for RemoveCollectionActionData, returned for "remove_collection" actions.
 */
package app.actions.types

import com.application.zomato.bookmarks.data.RemoveCollectionActionData
import com.google.gson.reflect.TypeToken

class RemoveCollectionType : TypeToken<RemoveCollectionActionData?>()
