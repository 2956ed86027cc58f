package app.menu.filter

import app.actions.api.AnalyticsHelper
import com.zomato.ui.lib.utils.HorizontalScrollViewWithScrollListener
import kotlin.jvm.internal.Ref

/**
 * Reports the hero rail's first horizontal scroll once per built rail: [firstScrollEvent] marks a
 * scroll seen, [scrollEventSent] that the event (with the rail's dish ids, [dishIds]) went out.
 */
class HeroScrollTrackingListener(
    private val firstScrollEvent: Ref.BooleanRef,
    private val dishIds: StringBuilder,
    private val scrollView: HorizontalScrollViewWithScrollListener,
    private val scrollEventSent: Ref.BooleanRef
) : HorizontalScrollViewWithScrollListener.OnScrollChangedListener {

    override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (l == oldl || scrollEventSent.element) return
        firstScrollEvent.element = true
        scrollEventSent.element = true
        AnalyticsHelper.sendEvent("O2MenuHeroRailScrolled", dishIds.toString())
    }
}
