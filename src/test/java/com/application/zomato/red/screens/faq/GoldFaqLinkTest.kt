package com.application.zomato.red.screens.faq

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.routers.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * A membership FAQ link (zomato://gold_faq?city_id=..&tag_id=..) opened through the app's link
 * router shows the FAQ page of stubs/api/v2/foodboard/faq-page.json: one closed row per question,
 * and a tap opens that row's answer.
 */
@RunWith(RobolectricTestRunner::class)
class GoldFaqLinkTest {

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
    fun faqLinkShowsTheQuestionsAndATapOpensTheAnswer() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zomato://gold_faq?city_id=1&tag_id=7"))
        link.setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, link).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var target: Intent? = null
        var next = app.nextStartedActivity
        while (next != null) {
            if (next.component?.className == GoldFAQActivity::class.java.name) target = next
            next = app.nextStartedActivity
        }
        assertNotNull(target)

        val page = Robolectric.buildActivity(GoldFAQActivity::class.java, target).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv)
        waitFor { list.childCount == 2 }

        val first = list.getChildAt(0) as LinearLayout
        assertEquals("How many times can I use the membership?", (first.getChildAt(0) as TextView).text.toString())
        assertEquals("Can I cancel my plan?", ((list.getChildAt(1) as LinearLayout).getChildAt(0) as TextView).text.toString())
        assertEquals(View.GONE, first.getChildAt(1).visibility)

        first.performClick()
        waitFor { ((list.getChildAt(0) as LinearLayout).getChildAt(1)).visibility == View.VISIBLE }
        val answer = (list.getChildAt(0) as LinearLayout).getChildAt(1) as TextView
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals("Once a day at each partner restaurant.", answer.text.toString())
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 160) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
