/*
 * Captures BookmarkActionData so Gson can parse "bookmark_res" action payloads.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.BookmarkActionData

class BookmarkResType : TypeToken<BookmarkActionData?>()
