package com.library.zomato.ordering.offlineSearchManager

import app.http.GsonHelper
import app.offline.search.OfflineSearchEngine
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchConfig
import com.library.zomato.ordering.offlineSearchManager.models.OfflineSearchDocument
import com.library.zomato.ordering.offlineSearchManager.models.QueryMatcherNetworkConfigData
import com.library.zomato.ordering.offlineSearchManager.queryMatcher.QueryMatcherIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The on-device dish search: an index of a menu's items (name, description, weighted as the menu
 * config says) scored by the matchers the server's config names, with no network.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDishSearchTest {

    private val matchers = """[
        {"type": "prefix_matcher", "weight": 1.0, "threshold": 0.0},
        {"type": "partial_matcher", "weight": 0.8, "threshold": 0.0},
        {"type": "fuzzy_matcher", "weight": 0.6, "threshold": 0.0},
        {"type": "no_such_matcher", "weight": 5.0}
    ]"""

    private fun item(name: String, desc: String) = ZMenuItem().apply {
        setName(name)
        setDesc(desc)
    }

    private val engine: OfflineSearchEngine<ZMenuItem> by lazy {
        val configs: List<QueryMatcherNetworkConfigData> = GsonHelper.getGson().fromJson(
            matchers, object : TypeToken<List<QueryMatcherNetworkConfigData>>() {}.type)
        val items = listOf(
            item("Paneer Tikka", "Cottage cheese grilled in a tandoor"),
            item("Chicken Tikka Masala", "Boneless chicken in a spiced gravy"),
            item("Butter Naan", "Leavened bread with butter"),
            item("Gulab Jamun", "Milk dumplings in syrup")
        )
        val documents = items.map {
            OfflineSearchDocument(it, listOf(
                OfflineSearchDocument.SearchField(it.name, 1f),
                OfflineSearchDocument.SearchField(it.desc ?: "", 0.25f)))
        }
        OfflineSearchEngine(documents, OfflineSearchConfig.create(configs, 0f))
    }

    @Test
    fun theServerConfigNamesTheMatchersThatScore() {
        val configs: List<QueryMatcherNetworkConfigData> = GsonHelper.getGson().fromJson(
            matchers, object : TypeToken<List<QueryMatcherNetworkConfigData>>() {}.type)
        // An unknown matcher type is dropped; the others keep their order and weights.
        val config = OfflineSearchConfig.create<ZMenuItem>(configs, 0f)
        assertEquals(listOf(QueryMatcherIdentifier.PREFIX_MATCHER, QueryMatcherIdentifier.PARTIAL_MATCHER,
            QueryMatcherIdentifier.FUZZY_MATCHER), config.queryMatchers.map { it.getIdentifier() })
        assertEquals(0.8f, config.queryMatchers[1].getWeight())
    }

    @Test
    fun dishesAreFoundByNameWordsAndDespiteATypo() {
        // Both tikka dishes match; the one whose name is mostly the query comes first.
        val tikka = engine.search("Tikka").map { it.document.data.name }
        assertEquals(listOf("Paneer Tikka", "Chicken Tikka Masala"), tikka)

        // A misspelt word still finds the dish, scored by the fuzzy matcher alone.
        val typo = engine.search("nann")
        assertEquals("Butter Naan", typo.first().document.data.name)
        assertTrue(typo.first().scoreDataPerQueryMatcher[QueryMatcherIdentifier.FUZZY_MATCHER]!!.score > 0.0)
        assertEquals(0.0, typo.first().scoreDataPerQueryMatcher[QueryMatcherIdentifier.PREFIX_MATCHER]!!.score, 0.0)

        // Accents and punctuation are ignored.
        assertEquals("Gulab Jamun", engine.search("Gulab-Jámun!").first().document.data.name)
    }

    @Test
    fun aCapitalIIsMatchedOnATurkishDevice() {
        val deviceLocale = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            // The server's matcher names and a query typed in capitals work as on any other device.
            val tikka = engine.search("TIKKA")
            assertEquals(listOf("Paneer Tikka", "Chicken Tikka Masala"), tikka.map { it.document.data.name })
            assertTrue(tikka.first().scoreDataPerQueryMatcher[QueryMatcherIdentifier.PARTIAL_MATCHER]!!.score > 0.0)
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }

    @Test
    fun onlyANameThatStartsWithTheQueryIsAPrefixMatch() {
        // "naan" ends "Butter Naan" and earns no prefix credit; "butter" starts it and does.
        val naan = engine.search("naan").first { it.document.data.name == "Butter Naan" }
        assertEquals(0.0, naan.scoreDataPerQueryMatcher[QueryMatcherIdentifier.PREFIX_MATCHER]!!.score, 0.0)
        val butter = engine.search("butter").first { it.document.data.name == "Butter Naan" }
        assertTrue(butter.scoreDataPerQueryMatcher[QueryMatcherIdentifier.PREFIX_MATCHER]!!.score > 0.0)
    }

    @Test
    fun aQueryOfOnlyPunctuationFindsNothing() {
        assertTrue(engine.search(" .,- ").isEmpty())
    }
}
