/*
 * Info snippet model: a title over a list of subtitle rows.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InfoSnippetData(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitles")
    val subtitles: List<InfoSnippetSubtitleData>?,
    var shouldShowBorder : Boolean = true,
    val id: Long
) : Serializable
