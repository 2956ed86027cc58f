/*
 * Card view that inflates a fixed layout and binds a type-16 data object to it: the image, title,
 * subtitle with an optional leading image, tag row and a coloured bottom strip. setData stores the
 * data. The click listener set in init reads that stored data later, so a tap before any bind
 * passes null to the listener and the tracker. The corner radius is worked out again on each bind,
 * and each bind also builds a new outline provider from this view. An impression is sent only
 * while the data's isTracked flag is false.
 */
package app.ui.imagetext16

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.tracking.events.trackClick
import app.ui.tracking.events.trackImpression
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.snippets.ZMultiTagView

class ImageTextSnippetType16View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: InteractionListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<ZV2ImageTextSnippetDataType16?> {

    private var data: ZV2ImageTextSnippetDataType16? = null

    /**
     * Fixed aspect ratio given to the main image; the data cannot change it.
     */
    private val aspectRatio: Float = 1.45f
    private val multiTagView: ZMultiTagView

    /**
     * Starts at the sushi corner radius dimension and is recomputed on every non-null setData.
     */
    var cornerRadius: Float

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_16, this)
        multiTagView = findViewById(R.id.multitag_view)
        cornerRadius =
            resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        resources.getDimensionPixelOffset(R.dimen.corner_radius_nano)
        elevation = resources.getDimensionPixelOffset(R.dimen.elevation_micro).toFloat()
        findViewById<ZRoundedImageView>(R.id.image).setAspectRatio(aspectRatio)
        // The lambda reads the data field at tap time, so it reports whatever was bound last.
        setOnClickListener {
            interaction?.handleV2ImageTextSnippetType16Tap(data)
            JsonHolder.helper?.getTracker()?.trackClick(data)
        }
    }

    /**
     * A missing background colour clears the background, so a reused view does not keep the colour
     * from an earlier bind.
     */
    private fun setDataToBottomContainer(data: ZV2ImageTextSnippetDataType16) {
        findViewById<ZTextView>(R.id.bottomContainerTitle).setTextData(data.bottomContainer?.titleData)
        findViewById<ZIconFontTextView>(R.id.bottomContainerIcon).setIconData(data.bottomContainer?.icon)
        val bgColor = data.bottomContainer?.bgColor
        if(bgColor != null)
            findViewById<LinearLayout>(R.id.bottomContainer).setBackgroundColor(bgColor.getColor(context))
        else
            findViewById<LinearLayout>(R.id.bottomContainer).background = null
    }

    override fun setData(data: ZV2ImageTextSnippetDataType16?) {
        // Null input is ignored: the earlier data and views stay as they were.
        if(data == null)
            return
        this.data = data
        findViewById<ZRoundedImageView>(R.id.image).loadZImageData(data.imageData)
        findViewById<ZTextView>(R.id.title).setTextData(data.titleData)
        findViewById<ZTextView>(R.id.subtitle).setTextData(data.subtitleData)
        setDataToBottomContainer(data)
        multiTagView.setMultiTagDataWithVisibility(data.multiTagData)
        findViewById<ZRoundedImageView>(R.id.subtitle_image).loadZImageData(data.subtitleImageData)

        // The subtitle gets a small start margin only when a subtitle image sits before it;
        // otherwise the margin is reset to 0.
        findViewById<ZTextView>(R.id.subtitle).layoutParams =
            (findViewById<ZTextView>(R.id.subtitle).layoutParams as? LinearLayout.LayoutParams)?.apply {
                marginStart =
                    if (data.subtitleImageData != null) {
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    } else {
                        0
                    }
            }

        // The data radius is in dp and is turned into whole pixels, for example 8 dp at density 2
        // gives 16f; with no data radius the theme dimension is used.
        cornerRadius = if (data.cornerRadius != null) (data.cornerRadius?.dpToPxInt() ?: 0).toFloat()
        else resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        outlineProvider = ImageTextSnippetType16OutlineProvider(this)

        // An invisible copy of the text keeps the height of the requested number of lines
        if (data.subTitleLineCount != Int.MIN_VALUE && data.subTitleLineCount > 0) {
            // The dummy gets the same text and a fixed line count, for example 2, so it reserves
            // two lines of height even when the real subtitle is shorter.
            findViewById<ZTextView>(R.id.dummySubtitle).setTextData(data.subtitleData)
            findViewById<ZTextView>(R.id.dummySubtitle).visibility = View.INVISIBLE
            findViewById<ZTextView>(R.id.dummySubtitle).setLines(data.subTitleLineCount)
        } else {
            // A zero, negative or unset count removes the dummy, so it takes no space.
            findViewById<ZTextView>(R.id.dummySubtitle).visibility = View.GONE
        }

        // The flag is set to true straight after, so binding the same data object again sends no
        // second impression.
        if (this.data?.isTracked == false) {
            JsonHolder.helper?.getTracker()?.trackImpression(this.data)
        }
        this.data?.isTracked = true
    }

    /**
     * Receives the card tap with the last bound data. The listener is optional, and a null one
     * means taps only reach the tracker.
     */
    interface InteractionListener {
        fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    }
}
