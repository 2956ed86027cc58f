/*
 * Builds a vertical snippet in code: a top row of image, a title and subtitle column and a right
 * button, then a thin separator, then a bottom row of text and a button. init creates and lays out
 * every child once. setData stores the item in mData and binds each child, sizing the bottom
 * button by whether bottom text exists. Both buttons report taps through the optional Interaction,
 * passing the data given to their listener setter or, when that was null, mData at click time.
 * Subclasses can replace the buttons, the data field, the listener setup and the bottom button
 * binding.
 */
package app.ui.snippet.imagetext.type55

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import app.ui.rv.DataSettable
import app.utils.setPadding

open class V2ImageTextSnippetType55View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DataSettable<ZV2ImageTextSnippetDataType55?> {

    /**
     * Optional; while null, button taps do nothing.
     */
    var interaction: Interaction? = null
    open var mData: ZV2ImageTextSnippetDataType55? = null

    private val row: LinearLayout = LinearLayout(context)
    private val image: ImageView = ImageView(context)
    private val textContainer: LinearLayout = LinearLayout(context)
    private val title: ZTextView = ZTextView(context)
    private val subtitle: ZTextView = ZTextView(context)
    open val btnRight: ZButton = ZButton(context)
    private val separator: View = View(context)
    private val bottomRow: LinearLayout = LinearLayout(context)
    private val bottomText: ZTextView = ZTextView(context)
    open val btnBottom: ZButton = ZButton(context)

    /**
     * Pixel sizes read once at construction and reused as margins and as the separator height.
     */
    private val spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingPico = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val spacingNano = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)

    /**
     * Implemented by the host to receive button taps; each method gets snippet data that may be
     * null.
     */
    interface Interaction {
        fun onRightButtonClicked(data: ZV2ImageTextSnippetDataType55?)
        fun onBottomButtonClicked(data: ZV2ImageTextSnippetDataType55?)
    }

    init {
        orientation = VERTICAL

        row.apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        addView(row)

        image.apply {
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        row.addView(image)
        // Lets the wrap-content image size itself to its drawable's aspect ratio.
        image.adjustViewBounds = true

        textContainer.apply {
            orientation = VERTICAL
            // Width 0 with weight 1 makes the text column fill the space between the image and the
            // right button, which pushes the button to the row's end.
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        row.addView(textContainer)

        title.apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = spacingBase
            }
        }
        textContainer.addView(title)

        subtitle.apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = spacingBase
                topMargin = spacingNano
            }
        }
        textContainer.addView(subtitle)

        btnRight.apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = spacingBase
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        row.addView(btnRight)
        // mData is still null here, so the listener captures null and each tap falls back to the
        // mData bound at that moment.
        setRightButtonClickListener(mData)

        separator.apply {
            // A full-width line spacingPico pixels tall; its color is set in setData.
            layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacingPico).apply {
                topMargin = spacingBase
            }
        }
        addView(separator)

        bottomRow.apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = spacingBase
            }
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(bottomRow)

        bottomText.apply {
            // Weight 1 lets the text take the width the bottom button leaves.
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        }
        bottomRow.addView(bottomText)

        btnBottom.apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // This sets the button's own content gravity, not its position in the row.
            gravity = Gravity.CENTER
        }
        bottomRow.addView(btnBottom)
        setBottomButtonClickListener(mData)
    }

    open fun setRightButtonClickListener(data: ZV2ImageTextSnippetDataType55?) {
        btnRight.setOnClickListener {
            // Falls back to the data bound at click time when none was given
            interaction?.onRightButtonClicked(data ?: mData)
        }
    }

    open fun setBottomButtonClickListener(data: ZV2ImageTextSnippetDataType55?) {
        btnBottom.setOnClickListener {
            // Falls back to the data bound at click time when none was given
            interaction?.onBottomButtonClicked(data ?: mData)
        }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType55?) {
        // Stored even when null, which changes what the click fallbacks send, but the views keep
        // their last bound content.
        mData = data
        data?.let {
            setPadding(it)
            image.setImageData(it.image)
            title.setTextData(it.title)
            subtitle.setTextData(it.subTitle)
            bottomText.setMarkdownOrTextData(it.bottomText)
            btnRight.setButtonData(it.rightButton)

            // Replaces the button's layout params on each bind. With null, empty or blank bottom
            // text, such as "  ", the button spans the full row. Otherwise it wraps its content
            // beside the text.
            btnBottom.layoutParams = LinearLayout.LayoutParams(if(it.bottomText?.text.isNullOrBlank()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // In case background is null so that the view can give updated default state color
            separator.setBackgroundColor(context.getColorFromData(it.bottomSeparator?.colorData) ?: ContextCompat.getColor(context, R.color.sushi_grey_200))
            // Bound last through an open hook, so subclasses can change how the bottom button is
            // filled.
            setBottomButtonData(it)
        }
    }

    /**
     * The default binding only passes bottomButton to the button; data is non-null here.
     */
    open fun setBottomButtonData(data: ZV2ImageTextSnippetDataType55) {
        btnBottom.setButtonData(data.bottomButton)
    }

}
