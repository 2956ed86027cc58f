/*
 * Implements the repository by passing the filter map straight to the injected fetcher and
 * returning its result unchanged.
 */
package app.dranovik.fetch

import com.library.zomato.ordering.dranovik.data.POCResponse

class PocRepositoryImpl(val pocFetcher: PocFetcher) : PocRepository {
    override suspend fun fetchCart(filterMap: HashMap<String, String>): POCResponse? {
        return pocFetcher.fetchCart(filterMap)
    }
}
