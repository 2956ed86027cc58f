/*
 * One subtitle row of an info snippet, pairing an optional icon with an optional styled title.
 * InfoSnippetData holds a list of these under the subtitles key.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.models.IconData
import payments.zomato.paymentkit.models.TitleData

data class InfoSnippetSubtitleData(
    @Expose
    @SerializedName("icon")
    val icon: IconData?,

    @Expose
    @SerializedName("title")
    val title: TitleData?
): Serializable
