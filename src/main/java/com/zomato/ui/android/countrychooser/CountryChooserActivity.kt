/*
 * Shows a list of countries fetched in the background and returns the one the user taps to the
 * caller. onCreate builds a list view with an empty string adapter and queues the countries
 * request. A successful answer with status "success" goes to show, which fills the country list
 * and the adapter's labels in the same order. choose turns the tapped country into the result and
 * finishes the screen; a failed request is only logged, and the list stays empty.
 */
package com.zomato.ui.android.countrychooser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.auth.token.NetworkUtils
import app.ui.countrychooser.CountryService
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.countrychooser.network.CountriesResponse
import com.zomato.ui.android.helpers.Country
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the countries (from the countries API) by name and dialling code. A tap returns the
 * country as the result: "country_id" and "country_isd_code" (the code's digits as an int).
 */
class CountryChooserActivity : AppCompatActivity() {

    /**
     * Kept parallel to the adapter's labels so that a tapped position i maps to countries[i]; show
     * updates both together.
     */
    private val countries = ArrayList<Country>()
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> choose(countries[position]) }
        setContentView(list)
        RetrofitHelper.createService(CountryService::class.java).getCountry(0, NetworkUtils.getVersionMap())
            .enqueue(object : Callback<CountriesResponse> {
                override fun onResponse(call: Call<CountriesResponse>, response: Response<CountriesResponse>) {
                    val body = response.body()
                    // A non-2xx reply, a missing body or any other status returns early, so the
                    // list keeps its earlier contents.
                    if (!response.isSuccessful || body?.status != "success") return
                    show(body.countries.orEmpty())
                }

                override fun onFailure(call: Call<CountriesResponse>, t: Throwable) {
                    ZCrashLogger.logException(t)
                }
            })
    }

    private fun show(list: List<Country>) {
        countries.clear()
        countries.addAll(list)
        adapter.clear()
        // A stored code of "+91" or "91" both show as "(+91)", because a leading plus is removed
        // before one is added back.
        adapter.addAll(list.map { "${it.countryName} (+${it.countryIsdCode?.removePrefix("+")})" })
    }

    private fun choose(country: Country) {
        val data = Intent().putExtra("country_id", country.countryId)
        // "+44" is stored as 44; a missing code or one that is not all digits leaves the extra
        // out, so callers must cope without it.
        country.countryIsdCode?.removePrefix("+")?.toIntOrNull()?.let { data.putExtra("country_isd_code", it) }
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
