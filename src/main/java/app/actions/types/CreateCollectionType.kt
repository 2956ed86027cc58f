/*
 * Parses "create_collection_and_perform_action" payloads as CreateCollectionActionData through
 * this token.
 */
package app.actions.types

import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.google.gson.reflect.TypeToken

class CreateCollectionType : TypeToken<CreateCollectionActionData?>()
