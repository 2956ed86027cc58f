package com.zomato.ui.android.zalvorix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One group of the zalvorix API answer ("data" entries): its type and the bars it holds.
 */
data class ZalvoRixApiDataV2(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("items") @Expose val items: List<ZalvorixItem>? = null
) : Serializable {

    /** A count or duration setting of a bar (cooldown period, max show count). */
    data class Parameters(
        @SerializedName("value") @Expose val value: Long? = null,
        @SerializedName("unit") @Expose val unit: String? = null
    ) : Serializable

    /** A text block or call-to-action of a bar: its text, colour and where a tap leads. */
    data class CTAFlagData(
        @SerializedName("text") @Expose val text: String? = null,
        @SerializedName("color") @Expose val color: String? = null,
        @SerializedName("deeplink") @Expose val deeplink: String? = null
    ) : Serializable
}
