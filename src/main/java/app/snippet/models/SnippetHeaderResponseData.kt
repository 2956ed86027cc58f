package app.snippet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.HeaderJsonDeserializer

/**
 * HeaderJsonDeserializer builds this model. It reads type as a string, while data stays untyped
 * and has no serialized name of its own.
 */
@JsonAdapter(HeaderJsonDeserializer::class)
data class SnippetHeaderResponseData(
    @SerializedName("type") @Expose val type: String?,
    val data: Any?,
) {
    companion object
}
