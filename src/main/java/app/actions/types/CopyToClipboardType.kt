/*
 * Parses "copy_to_clipboard" payloads as CopyToClipboardData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.home.data.CopyToClipboardData

class CopyToClipboardType : TypeToken<CopyToClipboardData?>()
