/*
 * Lower-level suspending permission fetch that TelvoTiaRepository delegates to.
 */
package app.telvotia.repo

import com.application.zomato.user.telvoTia.data.TelvoTiaResponse

interface TelvoTiaFetcher {
    suspend fun fetchPermissions(requestParams:  HashMap<String, String>?): TelvoTiaResponse?
}
