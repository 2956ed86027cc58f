/*
 * Gson model of one section of a payment methods response: title, subtitle, image, optional
 * banner, the items shown, and a further item list with its label text. Only Expose-marked fields
 * are read when Gson excludes unannotated fields.
 */
package app.payment.sections

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

class PaymentSection(
    @Expose @SerializedName("section_title") val sectionTitle: String?,
    @Expose @SerializedName("banner") val banner: BannerData? = null,
    @Expose @SerializedName("section_subtitle") val sectionSubtitle: String?,
    @Expose @SerializedName("section_image") val sectionImage: String?,
    @Expose @SerializedName("data") val data: List<SectionDataItem>?,
    @Expose @SerializedName("more_data_text") val moreDataText: String?,
    @Expose @SerializedName("more_data") val moreData: List<SectionDataItem>?
)
