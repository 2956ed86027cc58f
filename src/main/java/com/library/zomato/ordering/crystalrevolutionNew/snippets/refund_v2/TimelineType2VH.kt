/*
 * Lays out a refund timeline as one vertical column: the header row, then the timeline steps, then
 * the footer line. The header and footer views are made once in init. setData rebinds their text
 * and replaces the whole TimelineView on each call, placing it just before the footer. Whether the
 * steps are shown lives in the bound data object's isExpanded flag rather than in the view, so
 * folding a timeline changes the data itself and the state carries over when the same object is
 * bound again.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import app.ui.snippets.timeline.TimelineView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import timeline.events.TimelineActionListener

/**
 * Refund timeline (timeline type 2): a header (left image, title, subtitle), the timeline steps of
 * its content and a footer line. A collapsible timeline shows or hides its steps when the header
 * is tapped; the steps' button and icon taps go to [interaction].
 */
class TimelineType2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<TimelineDataType2?> {

    /** Callbacks of the timeline's steps. */
    interface Interaction : TimelineActionListener

    /**
     * The whole header row is the tap target that folds the steps.
     */
    private val headerRow = LinearLayout(context)
    private val headerImage = ZRoundedImageView(context)
    private val headerTitle = ZTextView(context)
    private val headerSubtitle = ZTextView(context)
    private val footerText = ZTextView(context)
    /**
     * Built anew on every setData call; it stays null when the data has no content.
     */
    private var timelineView: TimelineView? = null
    /**
     * The last data bound; toggleExpanded changes its isExpanded flag, and applyExpanded reads
     * that flag.
     */
    private var data: TimelineDataType2? = null

    init {
        orientation = VERTICAL
        val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val imageSize = resources.getDimensionPixelSize(R.dimen.size_48)

        headerRow.orientation = HORIZONTAL
        headerRow.gravity = Gravity.CENTER_VERTICAL
        headerRow.addView(headerImage, LayoutParams(imageSize, imageSize).apply { marginEnd = spacing })
        val headerTexts = LinearLayout(context).apply { orientation = VERTICAL }
        headerTexts.addView(headerTitle)
        headerTexts.addView(headerSubtitle)
        // A width of 0 with weight 1 lets the header texts fill the width the image leaves.
        headerRow.addView(headerTexts, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        headerRow.setOnClickListener { toggleExpanded() }
        addView(headerRow, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The footer is added here, so it is always the last child; setData places the timeline by
        // its index.
        addView(footerText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = spacing })
    }

    override fun setData(data: TimelineDataType2?) {
        // A null argument returns before any rebinding, so the previous content stays on screen.
        this.data = data ?: return

        val header = data.header
        if (header?.leftImage != null) {
            headerImage.visibility = View.VISIBLE
            headerImage.setImageData(header.leftImage)
        } else {
            headerImage.visibility = View.GONE
        }
        headerTitle.setTextData(header?.title)
        headerSubtitle.setTextData(header?.subtitle1)
        // With no header the row is gone, so a collapsible timeline cannot be folded by a tap.
        headerRow.visibility = if (header == null) View.GONE else View.VISIBLE

        // The old timeline is removed first so that repeated binds do not stack one view on
        // another.
        timelineView?.let { removeView(it) }
        timelineView = data.content?.let { content ->
            TimelineView(context, interaction = interaction).also {
                it.setData(content)
                // Inserting at the footer's index puts the steps between header and footer: with
                // the header at 0 and the footer at 1, the timeline takes 1 and the footer moves
                // to 2.
                addView(it, indexOfChild(footerText))
            }
        }
        footerText.setTextData(data.footer?.subtitle1)
        // Runs after the rebuild because a fresh TimelineView starts visible, whatever the fold
        // state.
        applyExpanded()
    }

    /** Only a collapsible timeline folds; a fixed one keeps its steps shown. */
    private fun toggleExpanded() {
        val current = data ?: return
        if (current.isCollapsible != true) return
        // Only false turns into true: true becomes false, and null (which applyExpanded shows as
        // open) also becomes false, so the first tap collapses.
        current.isExpanded = current.isExpanded == false
        applyExpanded()
    }

    private fun applyExpanded() {
        // The steps are hidden only when isCollapsible is true and isExpanded is false; for
        // example, collapsible with isExpanded null still shows them.
        val expanded = data?.isCollapsible != true || data?.isExpanded != false
        timelineView?.visibility = if (expanded) View.VISIBLE else View.GONE
    }
}
