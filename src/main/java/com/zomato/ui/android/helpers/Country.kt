package com.zomato.ui.android.helpers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A country of the country chooser: its id, name, dialling code and flag image. */
class Country : Serializable {
    @SerializedName("country_id")
    var countryId: Int = 0

    @SerializedName("country_name")
    var countryName: String? = null

    @SerializedName("country_isd_code")
    var countryIsdCode: String? = null

    @SerializedName("country_flag_url")
    var countryFlagUrl: String? = null
}
