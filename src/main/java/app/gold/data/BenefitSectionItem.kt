/*
 * Maps one benefit-section JSON object onto a data class whose fields are all nullable strings, so
 * Gson leaves any missing key as null. Each snake_case JSON key is bound to its camelCase property
 * by @SerializedName.
 */
package app.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BenefitSectionItem(
    @SerializedName("image") @Expose val image: String?,
    @SerializedName("heading") @Expose val heading: String?,
    @SerializedName("subheading") @Expose val subheading: String?,
    @SerializedName("tag_text") @Expose val tagText: String?,
    @SerializedName("tag_color") @Expose val tagColor: String?,
    @SerializedName("view_type") @Expose val viewType: String?,
    @SerializedName("cta_text") @Expose val ctaText: String?,
    @SerializedName("cta_icon") @Expose val ctaIcon: String?,
    @SerializedName("deeplink") @Expose val deeplink: String?,
    @SerializedName("heading_color") @Expose val headingColor: String?,
    @SerializedName("subheading_color") @Expose val subheadingColor: String?,
    @SerializedName("cta_color") @Expose val ctaColor: String?,
    @SerializedName("tracking_identifier") @Expose val trackingIdentifier: String?
) {
    /**
     * The empty companion object lets extension functions be declared on
     * BenefitSectionItem.Companion.
     */
    companion object
}
