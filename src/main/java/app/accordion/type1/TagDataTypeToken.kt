/*
 * Gson type token carrying the TagData type for deserialization calls.
 */
package app.accordion.type1

import com.zomato.ui.atomiclib.data.TagData

class TagDataTypeToken: com.google.gson.reflect.TypeToken<TagData>()
