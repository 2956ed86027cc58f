package app.ui.countrychooser

import com.zomato.ui.android.countrychooser.network.CountriesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The countries API of the country chooser and the phone field's flag. */
interface CountryService {
    /** The country with [countryId] (all countries for 0). */
    @GET("countries.json")
    fun getCountry(@Query("country_id") countryId: Int, @QueryMap params: Map<String, String>): Call<CountriesResponse>
}
