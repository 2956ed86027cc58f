/*
 * Fetches cart data through a Retrofit-created PocService.
 */
package com.library.zomato.ordering.dranovik.repository

import app.dranovik.api.PocService
import app.dranovik.fetch.PocFetcher
import com.library.zomato.ordering.dranovik.data.POCResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class POCFetcherImpl : PocFetcher {

    private val api: PocService = RetrofitHelper.createService(PocService::class.java)

    override suspend fun fetchCart(params: HashMap<String, String>): POCResponse? {
        // Only the wrapper's response field is returned, and it may be null.
        return api.fetchCart(params).response
    }
}
