package payment.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One section of the event cart sheet's snippet list: its type and its data (a [SnippetSectionData] for a list of items). */
class SnippetSection(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: Any? = null
) : Serializable
