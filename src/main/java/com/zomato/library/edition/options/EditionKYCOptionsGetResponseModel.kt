/*
 * Response for the KYC options list. It adds two fields to the generic list response, an active
 * position and banner data, and each is null when the JSON omits it.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.models.EditionTitleBGModel

class EditionKYCOptionsGetResponseModel : EditionGenericListResponse() {
    @Expose
    @SerializedName("active_position")
    var activePosition: Int? = null

    @Expose
    @SerializedName("banner")
    var bannerData: EditionTitleBGModel? = null
}
