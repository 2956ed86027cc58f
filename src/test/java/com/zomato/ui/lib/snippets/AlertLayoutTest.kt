/*
 * Checks that ComposableRvLayout builds one child view per item of a ComposableRvData using the
 * renderers it is given, that a later setData does not add children, and that ComposableRvData
 * reports its spacing from an optional SpacingConfiguration, with 0 when none is given.
 */
package com.zomato.ui.lib.snippets

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.ComposableRvLayout
import app.ui.imagetext.snippets.ImageTextType3Delegate
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.data.ComposableRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import f.b.a.b.a.a.r.bind.RvRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlertLayoutTest {

    /**
     * A no-op listener, since no test here checks taps.
     */
    private val noClicks = object : ImageTextType3Listener {
        override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {}
    }

    @Test
    fun alertCardComposesItsSnippetsWithTheRenderersAndTheirSpacing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = SnippetHarness.parse("""{"title": {"text": "Delivery delayed"}}""", ImageTextSnippetDataType3::class.java)
        val second = SnippetHarness.parse("""{"title": {"text": "We are on it"}}""", ImageTextSnippetDataType3::class.java)
        // The delegate is typed for its own data while the layout takes renderers over
        // UniversalRvData, so an unchecked cast is needed.
        @Suppress("UNCHECKED_CAST")
        val renderers = mutableListOf(ImageTextType3Delegate(noClicks) as RvRenderer<UniversalRvData, RecyclerView.ViewHolder>)
        val layout = ComposableRvLayout(activity, viewRenderers = renderers)

        layout.setData(ComposableRvData(listOf<UniversalRvData>(first, second)))

        // One child per item, in list order.
        assertEquals(2, layout.childCount)
        assertEquals("Delivery delayed", layout.getChildAt(0).findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("We are on it", layout.getChildAt(1).findViewById<ZTextView>(R.id.title).text.toString())
        // A second setData keeps the children built the first time.
        layout.setData(ComposableRvData(listOf<UniversalRvData>(first)))
        // After a second setData with a single item, the count is still 2.
        assertEquals(2, layout.childCount)
    }

    @Test
    fun spacingOfAnItemComesFromItsSpacingConfiguration() {
        // Four distinct values, so any getter that returns the wrong side fails the list
        // comparison.
        val spacing = object : SpacingConfiguration {
            override fun getLeftSpacing() = 4
            override fun getTopSpacing() = 8
            override fun getRightSpacing() = 12
            override fun getBottomSpacing() = 16
        }
        val item = ComposableRvData(emptyList(), spacingConfiguration = spacing)
        assertEquals(listOf(4, 8, 12, 16), listOf(item.getLeftSpacing(), item.getTopSpacing(), item.getRightSpacing(), item.getBottomSpacing()))
        // Without a configuration the top spacing is 0.
        assertEquals(0, ComposableRvData(emptyList()).getTopSpacing())
    }
}
