/*
 * Gson token for SaveBookmarkCollectionModalData, returned for "save_to_collection_view".
 */
package app.actions.types

import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.google.gson.reflect.TypeToken

class SaveBookmarkCollectionModalType : TypeToken<SaveBookmarkCollectionModalData?>()
