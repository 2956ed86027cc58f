/*
 * Declares a suspending cart fetch that takes a filter map and may return null.
 */
package app.dranovik.fetch

import com.library.zomato.ordering.dranovik.data.POCResponse

interface PocFetcher {
    suspend fun fetchCart(filterMap: HashMap<String, String>): POCResponse?
}
