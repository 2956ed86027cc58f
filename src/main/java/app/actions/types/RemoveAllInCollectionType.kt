/*
 * Gson token for RemoveAllInCollectionActionData, returned for "delete_all_in_collection".
 */
package app.actions.types

import com.application.zomato.bookmarks.data.RemoveAllInCollectionActionData
import com.google.gson.reflect.TypeToken

class RemoveAllInCollectionType : TypeToken<RemoveAllInCollectionActionData?>()
