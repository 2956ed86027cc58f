/*
 * Suspending permission fetch that takes optional query parameters and returns a nullable
 * TelvoTiaResponse.
 */
package app.telvotia.repo

import com.application.zomato.user.telvoTia.data.TelvoTiaResponse

interface TelvoTiaDataSource {
    suspend fun fetchPermissions(requestParams: HashMap<String, String>?): TelvoTiaResponse?
}
