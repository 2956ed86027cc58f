/*
 * Shows a rounded white card with a title, a red subtitle, an image, an optional copy row and an
 * optional overlay image and text, and reports taps to an optional interaction. The constructor
 * inflates the layout, styles the card and attaches two click listeners once. setData then stores
 * the item in currentData and rebinds the child views. Both listeners read currentData when the
 * tap happens, so a tap before the first setData passes null. Passing null to setData clears
 * currentData but leaves the views showing the last bound item.
 */
package app.ui.snippet.imagetext.type20

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setRoundedImageData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import app.ui.rv.DataSettable

class V2ImageTextSnippetType20View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: V2ImageTextSnippetType20Interaction?
) : FrameLayout(ctx, attrs, defStyle), DataSettable<V2ImageTextSnippetDataType20?> {
    /**
     * Read by both click listeners at tap time, so a tap forwards the item bound most recently.
     */
    var currentData: V2ImageTextSnippetDataType20? = null

    init {
        View.inflate(context, R.layout.layout_image_text_v2_type20, this)
        setRoundedBackgroundView(
            this,
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_spacing_extra)
        )
        elevation = resources.getDimension(R.dimen.sushi_spacing_micro)
        setOnClickListener {
            interaction?.onZV2ImageTextSnippetType20Clicked(this, currentData)
        }

        // CopyIcon click Listener
        findViewById<ZIconFontTextView?>(R.id.icon)?.setOnClickListener{
            // The icon has its own listener, so a tap on it raises the copy callback instead of
            // the card click.
            interaction?.onZV2ImageTextSnippetType20CopyIconClicked(currentData)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType20?) {
        currentData = data
        currentData?.let {

            // This lookup is non-nullable, so the layout must contain this card. The name is keyed
            // by the item id: id 7 gives overlay_card_7, so each bound item gets its own
            // transition name.
            findViewById<CardView>(R.id.scratchviewcontainer).transitionName = "overlay_card_${it.id}"

            findViewById<ZTextView?>(R.id.title)?.bindTextData(
                ZTextData.create(
                    24,
                    it.titleData,
                    textColorRes = R.color.sushi_black
                )
            )

            findViewById<ZTextView?>(R.id.subtitle1)?.bindTextData(
                ZTextData.create(
                    11,
                    it.subtitleData,
                    textColorRes = R.color.sushi_red_500
                )
            )

            findViewById<ZRoundedImageView?>(R.id.image)?.setRoundedImageData(it.imageData)
            // Keep the copy container visible only when it has data, otherwise make it invisible
            if (it.copyContainer == null)
                // INVISIBLE, unlike GONE, keeps the row's space in the layout while hiding it.
                findViewById<LinearLayout?>(R.id.bottomContainerLL)?.visibility = View.INVISIBLE
            else {
                findViewById<LinearLayout?>(R.id.bottomContainerLL)?.visibility = View.VISIBLE
                findViewById<ZTextView?>(R.id.subtitle2)?.setMarkdownOrTextData(ZTextData.create(
                        11,
                        it.copyContainer!!.titleData,
                        colorAttr = android.R.attr.textColorSecondary
                    ), 4)
                // The run branch hides the row again when the left side yields null, which happens
                // at least when the icon view is missing from the layout.
                findViewById<ZIconFontTextView?>(R.id.icon)?.setIconFontData(it.copyContainer!!.copyIcon)
                    ?: run { findViewById<LinearLayout?>(R.id.bottomContainerLL)?.visibility = View.INVISIBLE }
            }

            // The overlay shows only when it has an image. Without one, both the container and the
            // image are removed from layout with GONE.
            if (it.overlayContainer?.imageData != null) {
                findViewById<FrameLayout>(R.id.overlay_container).visibility = View.VISIBLE
                // When the left side yields null, the container made visible just above is hidden
                // again along with the image.
                findViewById<ZRoundedImageView>(R.id.overlay_image)?.setImageData(it.overlayContainer?.imageData) ?: run {
                    findViewById<FrameLayout>(R.id.overlay_container).visibility = View.GONE
                    findViewById<ZRoundedImageView>(R.id.overlay_image).visibility = View.GONE
                }
            } else {
                findViewById<FrameLayout>(R.id.overlay_container).visibility = View.GONE
                findViewById<ZRoundedImageView>(R.id.overlay_image).visibility = View.GONE
            }

            // Overlay text visibility depends only on its own titleData, not on the overlay image
            // check above.
            if (it.overlayContainer?.titleData != null) {
                findViewById<ZTextView>(R.id.overlay_text).visibility = View.VISIBLE
                findViewById<ZTextView>(R.id.overlay_text)?.setMarkdownOrTextData(ZTextData.create(
                    11,
                    it.overlayContainer!!.titleData,
                    colorAttr = android.R.attr.textColorSecondary
                ))
            } else {
                findViewById<ZTextView>(R.id.overlay_text).visibility = View.GONE
            }
        }
    }
}
