/*
 * Gson token for SaveToCollectionActionData, returned for "save_to_collection" actions.
 */
package app.actions.types

import com.application.zomato.bookmarks.data.SaveToCollectionActionData
import com.google.gson.reflect.TypeToken

class SaveToCollectionActionType : TypeToken<SaveToCollectionActionData?>()
