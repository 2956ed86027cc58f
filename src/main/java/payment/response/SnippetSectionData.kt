package payment.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of a snippet section that lists items, in the order shown. */
class SnippetSectionData(
    @SerializedName("items") @Expose val items: List<Any> = emptyList()
) : Serializable
