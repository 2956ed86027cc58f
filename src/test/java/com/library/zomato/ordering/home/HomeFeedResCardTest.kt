package com.library.zomato.ordering.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.location.tracking.LocationChangeListener
import app.resources3.PrefsHelper
import com.application.zomato.app.ZomatoApp
import com.application.zomato.location.ZomatoLocationManager
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2RestaurantCartType3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The signed-in home's first tab renders the feed's restaurant cards (v2_res_snippet_type_3 rows of
 * stubs/api/gateway/search/v1/get_search_results.POST.json) through the page's own renderer list.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedResCardTest {
    private lateinit var server: ApiStubServer

    @Before
    fun startServer() {
        server = ApiStubServer(File("stubs/api"))
        System.setProperty("app.api.url", server.start())
    }

    @After
    fun stopServer() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 250) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun homeFeedShowsTheServersRestaurantCards() {
        PrefsHelper.putInt("uid", 42)
        // A located device (as SplashRoutingTest's signed-in start): the home asks for its feed there.
        val app = RuntimeEnvironment.getApplication()
        val listeners: MutableList<LocationChangeListener> = ZomatoApp.getInstance().locationListener.listeners
        if (!listeners.contains(ZomatoLocationManager)) listeners.add(ZomatoLocationManager)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.55; longitude = 88.35; accuracy = 12f; time = System.currentTimeMillis()
        })

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        var list: RecyclerView? = null
        val cards = { (list?.adapter as? UniversalAdapter)?.items.orEmpty().filterIsInstance<V2RestaurantCardDataType3>() }
        waitFor {
            list = home.findViewById(R.id.homeRecyclerView)
            cards().size == 2
        }
        assertEquals(2, cards().size)
        val rv = list!!
        val items = (rv.adapter as UniversalAdapter).items

        val expected = listOf(Triple("Biryani Blues", "Biryani, Mughlai", "4.3"), Triple("Pasta Street", "Italian, Pizza", "3.9"))
        for ((name, cuisine, rating) in expected) {
            val position = items.indexOfFirst { (it as? V2RestaurantCardDataType3)?.title?.text == name }
            rv.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            val card = rv.findViewHolderForAdapterPosition(position)?.itemView as? ZV2RestaurantCartType3
            assertNotNull("$name is drawn as a restaurant card", card)
            assertEquals(name, card!!.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(cuisine, card.findViewById<TextView>(R.id.subtitle).text.toString())
            val ratingView = card.findViewById<RatingSnippetItem>(R.id.ratingSnippet)
            assertEquals(View.VISIBLE, ratingView.visibility)
            assertEquals(rating, (ratingView.getChildAt(0) as TextView).text.toString())
            // No photo URL: the image shows the server's placeholder colour.
            val placeholder = card.findViewById<ZRoundedImageView>(R.id.image).drawable as GradientDrawable
            assertEquals(ContextCompat.getColor(home, R.color.sushi_red_100), placeholder.color!!.defaultColor)
        }
    }
}
