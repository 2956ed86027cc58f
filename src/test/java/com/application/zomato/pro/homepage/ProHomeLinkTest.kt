package com.application.zomato.pro.homepage

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.application.zomato.routers.DeepLinkRouter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The membership home link (zomato://gold_home) opened through the app's link router loads the
 * home page (stubs/api/v2/red/homepageV15.json); a "plan" page shows the plan page with the
 * benefits the server lists.
 */
@RunWith(RobolectricTestRunner::class)
class ProHomeLinkTest {

    @Before
    fun signedInWithALocation() {
        // The link router waits for a location before it routes; a signed-in user with a saved one.
        val json = GsonHelper.getGson().toJsonTree(ZomatoLocation().apply {
            entityLatitude = 28.6
            entityLongitude = 77.2
        }).asJsonObject
        json.addProperty("city_id", 1)
        PrefsHelper.putString("cached_zomato_location", json.toString())
        PrefsHelper.putString("access_token", "token")
        PrefsHelper.putInt("uid", 42)
    }

    @Test
    fun homeLinkShowsThePlanPageWithItsBenefits() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gold_home?source=home_banner"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var target: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == ProHomePageActivity::class.java.name) target = next
            next = app.nextStartedActivity
        }
        assertNotNull(target)

        val page = Robolectric.buildActivity(ProHomePageActivity::class.java, target).setup().get()
        var texts = emptyList<String>()
        waitFor {
            val plan = page.supportFragmentManager.findFragmentByTag("ProPlanPageV2Fragment") as? RalteVioV2Fragment
            val list = plan?.view?.findViewById<RecyclerView>(R.id.pro_page_rv)
            if (list != null) { list.measure(0, 0); list.layout(0, 0, 1080, 1920) }
            texts = list?.let { texts(it) } ?: emptyList()
            texts.contains("Up to 30% off when you dine out")
        }
        assertTrue(texts.toString(), texts.contains("Free delivery on every order"))
        assertTrue(texts.toString(), texts.contains("Up to 30% off when you dine out"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
