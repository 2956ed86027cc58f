/*
 * Gson token for RemoveBookmarkActionData, returned for "remove_bookmark" actions.
 */
package app.actions.types

import com.application.zomato.bookmarks.data.RemoveBookmarkActionData
import com.google.gson.reflect.TypeToken

class RemoveBookmarkType : TypeToken<RemoveBookmarkActionData?>()
