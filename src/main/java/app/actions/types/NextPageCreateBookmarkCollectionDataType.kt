/*
 * Gson token for NextPageBookmarkCollectionData, returned for
 * "next_page_create_bookmark_collection_data" actions.
 */
package app.actions.types

import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.google.gson.reflect.TypeToken

class NextPageCreateBookmarkCollectionDataType : TypeToken<NextPageBookmarkCollectionData?>()
