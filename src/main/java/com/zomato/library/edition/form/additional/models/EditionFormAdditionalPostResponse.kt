package com.zomato.library.edition.form.additional.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.misc.models.EditionActionItemData
import java.io.Serializable

/**
 * Answer to submitting the additional-details form: the phone number to verify (with its country)
 * and the verification screen's titles, or the next action.
 */
class EditionFormAdditionalPostResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("phone_number") val phoneNumber: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subTitle: String? = null,
    @Expose @SerializedName("next_action") val nextAction: EditionActionItemData? = null
) : APIResponseInterface, Serializable
