package app.wallet

import app.http.GsonHelper
import com.application.zomato.zomatoWallet.commons.data.EvlaVikImageTextViewData
import com.application.zomato.zomatoWallet.commons.data.EvlaVikResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet's server snippets: the payload sits under the key its type names. */
@RunWith(RobolectricTestRunner::class)
class EvlaVikResponseParsingTest {

    private fun parse(json: String): EvlaVikResponseData =
        GsonHelper.getGson().fromJson(json, EvlaVikResponseData::class.java)

    @Test
    fun readsThePayloadNamedByTheTypeAndLetsLayoutConfigWin() {
        val top = parse(
            """{"type":"TRANSACTION_TOP_VIEW","TRANSACTION_TOP_VIEW":{"title":{"text":"Balance 120"},"subtitle1":{"text":"Wallet"}}}"""
        )
        // Matching the type ignores case; the payload key keeps the server's casing.
        val data = top.snippetData as EvlaVikImageTextViewData
        assertEquals("Balance 120", data.titleData?.text)
        assertEquals("Wallet", data.subtitleData?.text)
        assertEquals("TRANSACTION_TOP_VIEW", top.type)

        // layout_config's snippet type overrides "type" when choosing the payload.
        val viaLayout = parse(
            """{"type":"unknown","layout_config":{"snippet_type":"transaction_top_view"},"transaction_top_view":{"title":{"text":"Spent"}}}"""
        )
        assertEquals("Spent", (viaLayout.snippetData as EvlaVikImageTextViewData).titleData?.text)
        assertEquals("unknown", viaLayout.type)
    }

    @Test
    fun leavesUnknownTypesWithoutPayload() {
        val other = parse("""{"type":"something_else","something_else":{"title":{"text":"x"}}}""")
        assertNull(other.snippetData)
    }
}
