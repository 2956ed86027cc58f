/*
 * Shows a type-1 scratch card as a CardView: init inflates a fixed layout and wires the card and
 * button clicks, and setData fills the inner image-text snippet, title, subtitle and button and
 * then styles the card. Both click handlers read snippetData, the last data given to setData, so
 * clicks before any setData pass null. Child views come through findCachedView, which keeps each
 * lookup in a map built on first use.
 */
package ui.snippet.scratchcard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1

class ScratchCardView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        val interaction: ScratchCardInteraction? = null
): CardView(ctx, attrs, defStyle), DataSettable<ScratchCardSnippetDataType1?> {

    /**
     * Set only by setData with non-null data; null until then.
     */
    private var snippetData: ScratchCardSnippetDataType1? = null

    /**
     * Read once at construction; used as content padding on all four sides when the data carries
     * cardUIData.
     */
    private val pageSideSpacing = getPixelOffset(context, R.dimen.sushi_spacing_page_side)
    /**
     * Used for elevation, radius and padding when the data has no cardUIData.
     */
    private val femtoSpacing = getPixelOffset(context, R.dimen.sushi_spacing_femto)

    /**
     * Maps view id to the found view; created lazily by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.layout_scratch_card_snippet_type_1, this)
        clipChildren = false
        clipToPadding = false
        // Starting radius and elevation; every non-null setData call replaces both in either
        // styling branch.
        radius = getPixelOffset(context, R.dimen.size_10_point_five).toFloat()
        cardElevation = getPixelOffset(context, R.dimen.corner_radius_micro).toFloat()
        // Reports the current snippetData, which is null before the first setData.
        findCachedView<ZButton>(R.id.button)?.setOnClickListener {
            interaction?.onScratchCardSnippetType1ButtonClicked(snippetData)
        }
        setOnClickListener {
            // Cards with their own click action report it directly; otherwise the inner snippet handles the click
            if (snippetData?.clickAction != null && interaction != null) {
                interaction.onScratchCardSnippetType1Clicked(snippetData)
            }
            else {
                // With a null interaction this call is skipped and its arguments are never
                // evaluated.
                interaction?.onZV2ImageTextSnippetType40Clicked(findCachedView<ZV2ImageTextSnippetType40>(R.id.scratchView)!!, snippetData?.data)
            }
        }
    }

    override fun setData(data: ScratchCardSnippetDataType1?) {
        // Null data is ignored, keeping the previous snippetData and the views as they were.
        data ?: return
        snippetData = data
        findCachedView<ZV2ImageTextSnippetType40>(R.id.scratchView)?.apply {
            // The inner snippet gets this card's interaction before its data, so its own clicks
            // reach the same listener.
            interaction = this@ScratchCardView.interaction
            setData(data.data)
        }
        findCachedView<ZTextView>(R.id.title)?.apply {
            setMarkdownOrTextData(
                    ZTextData.create(
                            44, data.titleData,
                            textColorRes = R.color.sushi_black
                    )
            )
            // Falls back to centered text when the title data gives no alignment; the subtitle
            // below does the same.
            gravity = data.titleData?.alignment?.getAlignmentGravity() ?: Gravity.CENTER
        }
        findCachedView<ZTextView>(R.id.subtitle)?.apply {
            setMarkdownOrTextData(
                ZTextData.create(
                11, data.subtitleData,
                textColorRes = R.color.sushi_grey_700))
            gravity = data.subtitleData?.alignment?.getAlignmentGravity() ?: Gravity.CENTER
        }
        findCachedView<ZButton>(R.id.button)?.setButtonData(data.button)
        // With cardUIData, elevation and radius come from it, padding is the page-side spacing and
        // the background is bgColor or white when that resolves to null; without it, femto spacing
        // sets all three and the background color is cleared.
        data.cardUIData?.let {
            cardElevation = it.elevation.toFloat()
            radius = it.radius.toFloat()
            setContentPadding(pageSideSpacing, pageSideSpacing, pageSideSpacing, pageSideSpacing)
            setCardBackgroundColor(getColorFromData(context, data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))
        } ?: kotlin.run {
            cardElevation = femtoSpacing.toFloat()
            radius = femtoSpacing.toFloat()
            setContentPadding(femtoSpacing, femtoSpacing, femtoSpacing, femtoSpacing)
            setCardBackgroundColor(null)
        }
    }


    // Looks up child views once and reuses them afterwards
    private fun <T: View> findCachedView(id: Int): T? {
        // getOrPut treats a stored null as absent, so an id whose lookup returned null is searched
        // again on each call.
        return (viewCache ?: hashMapOf<Int, View?>().also { viewCache = it }).getOrPut(id) { findViewById<T>(id) } as? T
    }

}
