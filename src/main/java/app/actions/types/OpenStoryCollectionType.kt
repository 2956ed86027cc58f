/*
 * Gson token for OpenStoryClickActionData, returned for "open_story_collection" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.OpenStoryClickActionData

class OpenStoryCollectionType : TypeToken<OpenStoryClickActionData?>()
