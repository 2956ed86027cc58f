/*
 * Shows a savings row with a title and a subtitle that a shimmer placeholder can stand in for, on
 * a rounded background that gains a border when the data gives a border colour. setData stores the
 * data, applies texts, background and padding, then calls updateShimmer, which reads the stored
 * data to show either the shimmer or the subtitle. The holder's refresh also calls updateShimmer.
 */
package app.lornevio.cart.saving

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet.LorneVioV2CartSavingData
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setBorderBackground
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData

class CartSavingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?  = null,
    defStyle: Int = 0,
    val shimmerData: Shimmer? = null
): LinearLayout(context, attrs, defStyle), DataSettable<LorneVioV2CartSavingData> {

    /**
     * Last bound data; updateShimmer reads it, so it must be assigned before that method runs.
     */
    var savingData: LorneVioV2CartSavingData? = null
    val cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    val strokeWidth = resources.getDimensionPixelOffset(R.dimen.dimen_point_seven)
    val defaultColor:Int = resources.getColor(R.color.color_transparent)
    /**
     * Zero padding applied on all sides when the data has no layout config.
     */
    val padding = resources.getDimensionPixelOffset(R.dimen.dimen_0)
    init {
        View.inflate(context, 2131559562, this)
        orientation = HORIZONTAL

        val shimmerLayout = findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer)
        shimmerLayout.setShimmer(shimmerData)
        // Clips the shimmer container to rounded corners through ShimmerOutlineProvider.
        shimmerLayout.outlineProvider = ShimmerOutlineProvider(shimmerLayout)
    }

    fun updateShimmer() {
        if (savingData != null && savingData!!.showShimmer) {
            val subtitleHeight = findViewById<ZTextView>(R.id.subtitle).height
            // Falls back to a fixed height while the subtitle has not been laid out yet
            val height = if (subtitleHeight == 0) {
                resources.getDimensionPixelOffset(R.dimen.size24)
            } else {
                subtitleHeight
            }
            q8.b0.a.setLayoutHeight(findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer), height)
            findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so the row
            // keeps its size while the shimmer shows.
            findViewById<ZTextView>(R.id.subtitle).visibility = View.INVISIBLE
            findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).startShimmer()
        } else {
            // Also taken for null data, so a rebound row without shimmer shows its subtitle again
            // and stops any running animation.
            findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).visibility = View.GONE
            findViewById<ZTextView>(R.id.subtitle).visibility = View.VISIBLE
            findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).stopShimmer()
        }
    }

    override fun setData(data: LorneVioV2CartSavingData?) {
        savingData = data
        findViewById<ZTextView>(R.id.title).setTextData(data?.title)
        findViewById<ZTextView>(R.id.subtitle).setTextData(data?.subtitle)
        // Falls back to transparent when the data, its colour or the resolved colour is missing.
        val bgColor = data?.bgColor?.getColor(context, defaultColor) ?: defaultColor
        data?.borderColor?.getColor(context)?.let {
            // With a border colour the stroke of strokeWidth is drawn; otherwise a plain rounded
            // fill with the same radius is used.
            setBorderBackground(this, bgColor, cornerRadius.toInt(), it, strokeWidth)
        } ?: setRoundedBackgroundView(this, bgColor, cornerRadius)

        data?.layoutConfig?.let {
            setPaddingFromConfig(this, it)
        } ?: setPaddingFromResources(this, padding, padding, padding, padding)
        // Runs last so the shimmer choice uses the data stored at the top of this method.
        updateShimmer()
    }
}
