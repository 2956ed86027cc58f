/*
 * Token for Any?, so Gson parses "save_quick_links" payloads into untyped maps or lists.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken

class SaveQuickLinksType : TypeToken<Any?>()
