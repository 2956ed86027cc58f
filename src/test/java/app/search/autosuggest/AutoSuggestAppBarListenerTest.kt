/*
 * Drives AutoSuggestAppBarListener with a plain separator view, a UniversalAdapter and two
 * counting callbacks. While the adapter is empty, an offset change only records the COLLAPSED
 * state and fires nothing. Once the adapter holds an item, a COLLAPSED change calls the collapse
 * callback and sets the separator alpha to 0.1. An IDLE change then calls the expand callback and
 * returns alpha to 0.
 */
package app.search.autosuggest

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The search screen's app bar: collapsing shows the toolbar separator, expanding hides it again. */
@RunWith(RobolectricTestRunner::class)
class AutoSuggestAppBarListenerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun collapseAndExpandDriveTheSeparatorAndCallbacksOnlyWithResults() {
        val separator = View(context).apply { alpha = 0f }
        val adapter = UniversalAdapter()
        var collapsed = 0
        var expanded = 0
        // The expand lambda is passed before the collapse lambda, and each counter shows which one
        // a state change reached.
        val listener = AutoSuggestAppBarListener(separator, adapter, { expanded++ }, { collapsed++ })
        // AppBarLayout is built on a Material Components theme, which the Material widgets require
        // of their context.
        val appBar = AppBarLayout(android.view.ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light))

        // No results: the state is kept but nothing else happens.
        listener.onOffsetChanged(appBar, -10)
        assertEquals(com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener.State.COLLAPSED, listener.state)
        assertEquals(0, collapsed)

        adapter.setItems(listOf(SeparatorRenderer.Data()))
        listener.onStateChanged(appBar, com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener.State.COLLAPSED)
        // Advances the main looper one second so posted work or animation completes before the
        // counter and alpha are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, collapsed)
        assertEquals(0.1f, separator.alpha, 0.001f)

        listener.onStateChanged(appBar, com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener.State.IDLE)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(1, expanded)
        assertEquals(0f, separator.alpha, 0.001f)
    }
}
