/*
 * Renders a text snippet with a title, a subtitle, a right button and a shimmer placeholder whose
 * width matches the subtitle text. setData stores the bound data in snippetData, styles the texts,
 * background and padding, and then calls updateShimmerState. Clicks on the whole view and on the
 * right button both go to the listener with whatever snippetData holds at that moment. The shimmer
 * state is refreshed on each bind and again on window attach, because an overlay drawn while
 * detached may not survive.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.auth.social.ListUtils
import uilib.snippets.textsnippet.type4.TextSnippetListener
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.lib.R
import core.ui.helpers.extensions.getTextBounds
import kotlinx.android.synthetic.main.layout_text_snippet_type_4.view.*

class TextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: TextSnippetListener? = null
) : ConstraintLayout(context, attrs, defStyle), DataSettable<TextSnippetType4Data?> {

    // Horizontal padding, used only when the data has no layoutConfigData; read once from dimens
    // in init.
    private var basePadding: Int = 0
    // Top and bottom padding for that same default case.
    private var extraPadding: Int = 0

    // Last non-null data bound; it is null until the first setData call, so early clicks pass null
    // to the listener.
    var snippetData: TextSnippetType4Data? = null

    init {
        inflate(context, R.layout.layout_text_snippet_type_4, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        setOnClickListener { interaction?.onActionClicked(snippetData) }
        btnRight.setOnClickListener { interaction?.onRightButtonClicked(snippetData) }

        basePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        extraPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
    }

    // Shows the shimmer container and draws an overlay when startShimmer is true; otherwise it
    // hides the container and removes any overlay.
    fun updateShimmerState() {
        if (snippetData?.startShimmer == true) {
            rightShimmerContainer.visibility = View.VISIBLE
            // The block re-reads startShimmer because it may run after a later setData has turned
            // the shimmer off; the overlay is cleared first so overlays don't stack.
            runWhenLaidOut {
                rightShimmerContainer.overlay.clear()
                if (snippetData?.startShimmer == true) {
                    ListUtils.createOverlay(
                        rightShimmerContainer,
                        R.dimen.size_8,
                        R.color.sushi_grey_200
                    ).show()
                }
            }
        } else {
            rightShimmerContainer.visibility = View.GONE
            rightShimmerContainer.overlay.clear()
        }
    }

    // Reapplies the shimmer whenever the view is attached again, for example after a recycled view
    // comes back on screen.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateShimmerState()
    }

    override fun setData(data: TextSnippetType4Data?) {
        // A null bind is ignored, so the view keeps showing its previous data.
        if (data == null) return

        snippetData = data

        titleView.setMarkdownOrTextData(
            ZTextData.create(14, snippetData?.titleData, color = R.color.sushi_black)
        )
        val subtitleTextData = ZTextData.create(14, snippetData?.subtitleData, color = R.color.sushi_black)
        subTitleView.setMarkdownOrTextData(subtitleTextData)

        // Size the shimmer to the width of the subtitle text
        val text = subtitleTextData.text.takeIf { it.isNotBlank() }
        if (text != null) {
            // Uses the text type, or 14 when it has none, to look up the same size dimen the
            // subtitle is drawn with; the text is then measured in the okra_medium font.
            val textSize = ZTextView.getTextSizeDimenRes(
                subtitleTextData.type ?: 14
            )
            val textSizePx = context.resources.getDimensionPixelOffset(textSize).toFloat()
            val metrics = getTextBounds(
                text.toString(), textSizePx, ResourcesCompat.getFont(context, R.font.okra_medium)
            ).width()
            rightShimmerContainer.layoutParams.width = metrics
        }

        // When bgColor is null or doesn't resolve, the background falls back to white; the radius
        // is 0f, so the corners stay square.
        setRoundedBackgroundView(this, context?.getColorFromData(snippetData?.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white), 0f)

        // Without layoutConfigData the padding is base on both sides and extra on top and bottom.
        if (snippetData?.layoutConfigData == null) {
            setPadding(basePadding, extraPadding, basePadding, extraPadding)
        } else {
            setPaddingFromConfig(this, snippetData?.layoutConfigData)
        }

        btnRight.setButtonData(snippetData?.rightButtonData)

        // Refresh the shimmer state with the new data
        updateShimmerState()
    }
}
