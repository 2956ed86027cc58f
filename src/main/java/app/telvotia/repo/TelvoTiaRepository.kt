/*
 * Implements TelvoTiaDataSource by passing the request parameters straight to its fetcher and
 * returning that result unchanged, with no caching.
 */
package app.telvotia.repo

import com.application.zomato.user.telvoTia.data.TelvoTiaResponse

class TelvoTiaRepository constructor(
    private val fetcher: TelvoTiaFetcher
) : TelvoTiaDataSource {

    override suspend fun fetchPermissions(requestParams: HashMap<String, String>?): TelvoTiaResponse? =
        fetcher.fetchPermissions(requestParams)
}
