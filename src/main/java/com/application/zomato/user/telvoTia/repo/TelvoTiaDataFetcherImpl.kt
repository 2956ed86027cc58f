package com.application.zomato.user.telvoTia.repo

import app.telvotia.api.TelvoTiaApi
import app.telvotia.repo.TelvoTiaFetcher
import com.application.zomato.user.telvoTia.data.TelvoTiaResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class TelvoTiaDataFetcherImpl : TelvoTiaFetcher {
    private val service: TelvoTiaApi = RetrofitHelper.createService(TelvoTiaApi::class.java)
    override suspend fun fetchPermissions(queryMap: HashMap<String, String>?): TelvoTiaResponse? {
        // Unwraps the response envelope so callers get only the inner TelvoTiaResponse;
        // request failures propagate from this suspend call.
        return service.fetchPermissions(queryMap).response
    }
}
