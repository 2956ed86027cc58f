package com.library.zomato.ordering.offlineSearchManager

import android.os.Looper
import app.menu.filter2.MenuSearchResolver
import app.menucart.callbacks2.MenuCartInitCallback
import app.menucart.state.OrderNote
import app.resources3.PrefsHelper
import com.application.zomato.activities.Splash
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.network.MenuDataFetcherImpl
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.offlineSearchManager.alias.data.GlobalMenuSearchAliasesData
import com.library.zomato.ordering.offlineSearchManager.alias.data.KeywordsAPIData
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import core.menu.shared.ResMenuSharedModel
import f.b.g.g.livedata.ApiCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Response
import java.time.Duration

/**
 * The menu's dish search as the app prepares it: a signed-in start fetches the search keywords
 * (stubs/api/v2/menu/search_config.json), and a restaurant's menu answer is indexed on the device;
 * a keyword then finds the dishes its aliases name without asking the server again.
 */
@RunWith(RobolectricTestRunner::class)
class MenuDishSearchStartTest {

    private val scope = MainScope()

    @After
    fun stop() = scope.cancel()

    @Test
    fun keywordsFetchedAtStartFindTheirDishesInTheIndexedMenu() {
        // A fresh process has the empty keyword set until the start's answer lands.
        OrderSDK.getInstance().globalMenuSearchAliasesData = GlobalMenuSearchAliasesData(KeywordsAPIData(null, null))
        PrefsHelper.putInt("uid", 42)
        Robolectric.buildActivity(Splash::class.java).setup()
        waitFor { OrderSDK.getInstance().globalMenuSearchAliasesData.keywordsMap.isNotEmpty() }
        // The answer's second keyword has no word of its own: it is left out, the other kept.
        assertEquals(setOf("sweet"), OrderSDK.getInstance().globalMenuSearchAliasesData.keywordsMap.keys)

        // The menu page's repository indexes the menu answer (stubs/api/v2/order/menu.json/12345).
        var menu: ZMenuInfo? = null
        MenuDataFetcherImpl(scope).initMenuCart(MenuCartInitModel(12345, OrderType.DELIVERY, false), null, emptyMap(), null, null,
            object : MenuCartInitCallback {
                override fun onMenuInfoLoaded(menuInfo: ZMenuInfo, orderNote: OrderNote?) { menu = menuInfo }
                override fun onFailure(t: Throwable?) {}
            },
            object : ApiCallback<RecommendedItemsResponse?>() {
                override fun onFailureImpl(call: Call<RecommendedItemsResponse?>?, error: Throwable?) {}
                override fun onResponseImpl(call: Call<RecommendedItemsResponse?>?, response: Response<RecommendedItemsResponse?>?) {}
            })
        waitFor { menu != null }
        val search = MenuSearchResolver(scope, OrderSDK.getInstance().globalMenuSearchAliasesData)
        val repo = MenuRepoImpl(MenuCartSharedModelImpl(MenuCartInitModel(12345, OrderType.DELIVERY, false)),
            object : ResMenuSharedModel {}, MenuDataFetcherImpl(scope), search)
        repo.onSuccess(menu)
        waitFor { repo.menuMap.containsKey("i202") }

        // No dish is called "sweet": the keyword's two aliases are the hits, its similar dish comes apart.
        val sweet = runBlocking { search.query("sweet") }
        assertEquals(listOf("Gulab Jamun", "Brownie"), sweet.goodMatchMenuItemResults.map { it.name })
        assertEquals(listOf(MatchType.ALIAS, MatchType.ALIAS), sweet.goodMatchMenuItemResults.map { it.menuSearchTrackingData.matchType })
        assertEquals(listOf("Paneer Rice Bowl"), sweet.matchPair?.first?.map { it.name })
        assertEquals("sweet", sweet.query)
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
