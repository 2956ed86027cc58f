/*
 * Switches the toolbar between a collapsed look (opaque title, black icon) and an expanded look
 * (hidden title, white icon) as the app bar scrolls, and tints the status bar from the header
 * data. The fragment's lastIndex records the current look, so the views change only when the state
 * flips.
 */
package app.lornevio.status

import android.graphics.Color

import com.application.zomato.R
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class AppBarOffsetListener(private val fragment: ZPayDiningStatusFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val scrollRange = appBarLayout.totalScrollRange
        val totalScroll = Math.abs(verticalOffset)
        val percentage = totalScroll.toFloat() / scrollRange
        // The bar counts as collapsed once the offset's magnitude reaches totalScrollRange; for
        // example, a range of 300 and an offset of -300 is collapsed.
        val isCollapsed = totalScroll >= scrollRange
        // lastIndex: 1 = collapsed, 0 = expanded
        if (isCollapsed) {
            if (fragment.lastIndex != 1) {
                fragment.lastIndex = 1
                fragment.requireView().findViewById<ZTextView>(
                    R.id.toolbarTitle
                ).alpha = 1f
                fragment.requireView()
                    .findViewById<ZIconFontTextView>(R.id.toolbar_icon).setTextColor(Color.BLACK)
            }
        } else {
            // verify expansion
            if (fragment.lastIndex != 0) {
                fragment.lastIndex = 0
                fragment.requireView().findViewById<ZTextView>(
                    R.id.toolbarTitle
                ).alpha = 0f
                fragment.requireView()
                    .findViewById<ZIconFontTextView>(R.id.toolbar_icon).setTextColor(Color.WHITE)
            }
        }

        // The colour switches at 65% of the range: with a range of 300, offsets down to -194 give
        // 0.647 and use the expanded colour, while -195 gives 0.65 and uses the collapsed one.
        fragment.updateStatusBarColor(if (percentage < 0.65f)
            fragment.viewModel?.getHeaderData()?.value?.expandedHeader?.bgColor
        else
            fragment.viewModel?.getHeaderData()?.value?.collapsedHeader?.bgColor)
    }

}
