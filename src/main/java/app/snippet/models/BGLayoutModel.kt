package app.snippet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutDeserializer

/**
 * BGLayoutDeserializer builds this model, so the type key maps to an untyped value. Readers must
 * check the runtime type of bgLayoutData before they use it.
 */
@JsonAdapter(BGLayoutDeserializer::class)
data class BGLayoutModel(
    @SerializedName("type") @Expose val bgLayoutData: Any? = null,
) {
    companion object
}
