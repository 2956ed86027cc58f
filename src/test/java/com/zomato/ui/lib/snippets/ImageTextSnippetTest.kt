package com.zomato.ui.lib.snippets

import android.view.View
import app.ui.imagetext.snippets.ImageTextType3Delegate
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageTextSnippetTest {

    private val json = """
        {"image": {"url": "https://img.example/biryani.png"},
         "title": {"text": "Biryani"},
         "subtitle1": {"text": "120 places"},
         "click_action": {"type": "deeplink"}}
    """

    @Test
    fun imageTextType3ShowsServerDataAndHandsClickToListener() {
        val data = SnippetHarness.parse(json, ImageTextSnippetDataType3::class.java)
        var clicked: ImageTextSnippetDataType3? = null
        val listener = object : ImageTextType3Listener {
            override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) { clicked = data }
        }
        val rv = SnippetHarness.render(listOf(ImageTextType3Delegate(listener)), listOf(data))

        val view = SnippetHarness.itemView(rv, 0) as ZImageTextSnippetType3
        val title = view.findViewById<ZTextView>(R.id.title)
        val subtitle = view.findViewById<ZTextView>(R.id.subtitle)
        assertEquals("Biryani", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("120 places", subtitle.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.optional).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.image).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.topImage).visibility)

        assertTrue(view.performClick())
        assertSame(data, clicked)
    }
}
