package com.zomato.ui.android.countrychooser.network

import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.helpers.Country
import java.util.ArrayList

/** The countries API's answer: a status ("success" when it worked) and the countries asked for. */
class CountriesResponse {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("countries")
    var countries: ArrayList<Country>? = null
}
