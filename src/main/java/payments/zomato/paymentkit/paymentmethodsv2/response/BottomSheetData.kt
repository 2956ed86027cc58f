/*
 * Carries the content of a bottom sheet: a header read from the "banner_data" key, an info
 * snippet, a title, a promo-eligible and a promo-ineligible subtext each with its own colour
 * string, and a height ratio.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.tokenisation.HeaderData
import payments.zomato.paymentkit.tokenisation.InfoSnippetData

/**
 * Every property is nullable with no default, so any key missing from the JSON leaves that
 * property null.
 */
class BottomSheetData(
    @Expose @SerializedName("banner_data")
    val headerData: HeaderData?,

    @Expose @SerializedName("info_snippet")
    val infoSnippetData: InfoSnippetData?,

    @Expose @SerializedName("title")
    val title: String?,

    @Expose @SerializedName("promo_eligible_subtext")
    val promoEligibleSubtext: String?,

    @Expose @SerializedName("promo_ineligible_subtext")
    val promoInEligibleSubtext: String?,

    @Expose @SerializedName("promo_eligible_subtext_color")
    val promoEligibleSubtextColor: String?,

    @Expose @SerializedName("promo_ineligible_subtext_color")
    val promoEnEligibleSubtextColor: String?,

    @Expose @SerializedName("height_ratio")
    val heightRatio:Double?

) : Serializable
