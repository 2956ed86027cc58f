/*
 * Assembles the dashboard loading screen as a vertical stack: a horizontal row with two card
 * loaders splitting the width 60/40, and the transaction shimmer below it. All three placeholders
 * are set animating inside init, so the view shimmers as soon as it is created, with no further
 * calls needed.
 */
package com.zomato.library.edition.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardCardInfoBoxLoader
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardTransactionShimmerView
import com.zomato.library.edition.dashboard.viewholders.EditionDashboardCardInfoBoxLoader as EditionCardSnippet2LoaderView

class EditionDashboardShimmer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0) : LinearLayout(context, attributeSet, i) {

    val contentRow: LinearLayout
    /**
     * This loader and infoBoxLoader are the same class, EditionDashboardCardInfoBoxLoader, because
     * the import alias only renames that type.
     */
    @JvmField val snippetLoader: EditionCardSnippet2LoaderView
    @JvmField val infoBoxLoader: EditionDashboardCardInfoBoxLoader
    @JvmField val transactionShimmer: EditionDashboardTransactionShimmerView

    /**
     * The gap is the base spacing plus the tag corner radius, so 8 px and 4 px give a 12 px left
     * margin on infoBoxLoader.
     */
    val gapSize: Int

    init {
        contentRow = LinearLayout(context)
        snippetLoader = EditionCardSnippet2LoaderView(context)
        infoBoxLoader = EditionDashboardCardInfoBoxLoader(context)
        transactionShimmer = EditionDashboardTransactionShimmerView(context)
        val baseSpacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val cornerRounding = context.resources.getDimensionPixelSize(R.dimen.sushi_tag_rounded_corner_radius)
        gapSize = baseSpacing + cornerRounding

        orientation = LinearLayout.VERTICAL
        // This sets FrameLayout params explicitly, while the bare LayoutParams used further down
        // resolves to LinearLayout.LayoutParams inside this LinearLayout subclass.
        layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        contentRow.orientation = LinearLayout.HORIZONTAL
        addView(contentRow)
        contentRow.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        contentRow.addView(snippetLoader)
        // Zero width plus a weight lets the row split the width left after the margin: a 360 px
        // row with a 12 px gap leaves 348 px, which becomes 208.8 px and 139.2 px.
        snippetLoader.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.6f)
        snippetLoader.toggleShimmer(true)
        contentRow.addView(infoBoxLoader)
        infoBoxLoader.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.4f).apply {
            leftMargin = gapSize
        }
        infoBoxLoader.toggleShimmer(true)

        addView(transactionShimmer)
        transactionShimmer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The transaction view never starts its own shimmer, so it is started here through its
        // public shimmerView field.
        transactionShimmer.shimmerView.startShimmer()
    }

}
