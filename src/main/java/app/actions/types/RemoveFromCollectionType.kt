/*
 * Gson token for RemoveFromCollectionActionData, returned for "remove_from_collection".
 */
package app.actions.types

import com.application.zomato.bookmarks.data.RemoveFromCollectionActionData
import com.google.gson.reflect.TypeToken

class RemoveFromCollectionType : TypeToken<RemoveFromCollectionActionData?>()
