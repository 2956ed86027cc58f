package app.telvotia.api

import com.application.zomato.user.telvoTia.data.TelvoTiaResponseContainer
import eb.f0.f
import eb.f0.u

/**
 * Returns the container type, not the TelvoTiaResponse used by the repository layer.
 */
interface TelvoTiaApi {
    @f("user/user_permission_screen.json")
    suspend fun fetchPermissions(@u requestParams: Map<String, String>): TelvoTiaResponseContainer
}
