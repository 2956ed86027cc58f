/*
 * Gson-mapped model of one zalvorix entry. Each property is filled from the JSON key in its
 * SerializedName. When the object is built through the constructor, the Int flags default to 0 and
 * the other fields default to null. Three helper methods turn the nullable flags into plain
 * booleans, so callers never handle null themselves.
 */
package com.zomato.ui.android.zalvorix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Several JSON keys feed properties with different names: "type" fills persistantState and
 * "description" fills subtext. The "second_*" keys drive the left action and the "first_*" keys
 * drive the right action.
 */
data class ZalvorixItem(
    @SerializedName("icon") @Expose val imageUrl: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("description") @Expose val subtext: String? = null,
    @SerializedName("booking_consider_time") @Expose val bookingConsiderTime: String? = null,
    @SerializedName("zalvorix_id") @Expose val zalvorixId: String? = null,
    @SerializedName("zalvorix_status") @Expose val status: Int? = 0,
    @SerializedName("type") @Expose val persistantState: Int? = 0,
    @SerializedName("second_is_action_icon") @Expose val showLeftIconAction: Int? = 0,
    @SerializedName("second_action_text") @Expose val leftIconActionText: String? = null,
    @SerializedName("second_deeplink") @Expose val leftIconActionDeeplink: String? = null,
    @SerializedName("first_is_action_icon") @Expose val showRightIconAction: Int? = 0,
    @SerializedName("first_action_text") @Expose val rightIconActionText: String? = null,
    @SerializedName("first_deeplink") @Expose val rightIconActionDeeplink: String? = null,
    @SerializedName("tap_deeplink") @Expose val zalvorixClickDeeplink: String? = null,
    @SerializedName("lottie_url") @Expose val lottieUrl: String? = null,
    @SerializedName("zalvorix_type") @Expose val zalvorixType: String? = null,
    @SerializedName("cooldown_period") @Expose val cooldownPeriod: ZalvoRixApiDataV2.Parameters? = null,
    @SerializedName("max_show_count") @Expose val maxShowCount: ZalvoRixApiDataV2.Parameters? = null,
    @SerializedName("cta1") @Expose val cta1: ZalvoRixApiDataV2.CTAFlagData? = null,
    @SerializedName("cta2") @Expose val cta2: ZalvoRixApiDataV2.CTAFlagData? = null,
    @SerializedName("body") @Expose val body: ZalvoRixApiDataV2.CTAFlagData? = null,
    @SerializedName("is_rating_snippet_visible") @Expose val isRatingSnippetVisible: Boolean? = null
) : BaseTrackingData(), Serializable {
    fun isLeftIconAction(): Boolean {
        // Only the value 1 enables the left action; null, the default 0 or any other number such
        // as 2 all return false.
        return showLeftIconAction != null && showLeftIconAction == 1
    }

    fun isRatingVisible(): Boolean {
        // Null counts as hidden, so only an explicit true shows the rating snippet.
        return isRatingSnippetVisible == true
    }

    fun isRightIconAction(): Boolean {
        // Applies the same 1-only rule as the left action, read from the first_is_action_icon
        // flag.
        return showRightIconAction != null && showRightIconAction == 1
    }
}
