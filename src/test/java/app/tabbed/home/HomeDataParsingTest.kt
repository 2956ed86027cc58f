/*
 * Parses home responses with the app's Gson. In a full response, status, location name, the sdk
 * token_config fields and the unread count map onto HomeData. In a bare response, the absent sdk
 * stays null and the absent count reads as 0.
 */
package app.tabbed.home

import app.http.GsonHelper
import com.application.zomato.tabbed.data.HomeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home response the home load reads: status, location and the device-token settings. */
@RunWith(RobolectricTestRunner::class)
class HomeDataParsingTest {

    @Test
    fun homeResponseCarriesLocationAndTokenConfig() {
        val data = GsonHelper.getGson().fromJson(
            """{"status":"success","location":{"entity_name":"Park Street"},
               "sdk":{"token_config":{"enabled":true,"token":"t-1","token_type":"dv"}},
               "unread_notifications":3}""",
            HomeData::class.java
        )
        assertEquals("success", data.status)
        assertEquals("Park Street", data.location?.entityName)
        // The !! fails the test at once if sdk was not parsed. tokenConfig itself is then read
        // with no null check.
        val token = data.sdk!!.tokenConfig
        assertTrue(token.isEnabled)
        assertEquals("t-1", token.token)
        assertEquals("dv", token.tokenType)
        assertEquals(3, data.unreadNotifications)

        val bare = GsonHelper.getGson().fromJson("""{"status":"failed"}""", HomeData::class.java)
        assertNull(bare.sdk)
        // A missing numeric field reads as 0, not as null.
        assertEquals(0, bare.unreadNotifications)
    }
}
