/*
 * Shows EvlaVikImageTextViewData as a centred vertical column with an image above up to three
 * markdown text lines. The four child views are created and added once, in fixed order, at
 * construction. setData therefore only updates or hides them and never changes their number or
 * order. Each text line goes through setMarkdownText, which also makes links in it clickable, and
 * the container's padding is applied last from the data's layout config.
 */
package app.wallet.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.data.EvlaVikImageTextViewData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig

class WalletImageTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), DataSettable<EvlaVikImageTextViewData> {
    /**
     * Default width and height of the image when the data gives no size.
     */
    private val imageSize = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mega)
    private val imageAlpha = 1.0f
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val subtitle2View = ZTextView(context)

    init {
        orientation = VERTICAL
        // Lets children draw outside this container's bounds.
        clipChildren = false
        imageView.layoutParams = LinearLayout.LayoutParams(imageSize, imageSize).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        addView(imageView)
        titleView.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            // Top margins shrink down the column: macro above the title, micro above the subtitle
            // and femto above the second subtitle.
            this.setMarginsFromResources(top = R.dimen.sushi_spacing_macro)
        }
        addView(titleView)
        subtitleView.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            this.setMarginsFromResources(top = R.dimen.sushi_spacing_micro)
        }
        addView(subtitleView)

        subtitle2View.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            this.setMarginsFromResources(top = R.dimen.sushi_spacing_femto)
        }
        addView(subtitle2View)
    }

    /**
     * Always renders as markdown, using version 1 when the text data gives none;
     * LinkMovementMethod is needed for links in the rendered text to respond to taps.
     */
    fun setMarkdownText(textView: ZTextView, textData: TextData, textSize: Int) {
        textView.setMarkdownOrTextData(ZTextData.create(textSize, textData), isMarkdown = true,
                markdownVersion = textData.markDownVersion ?: 1)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Null data changes nothing; each absent part is set to GONE, so it takes no space in the
     * column.
     */
    override fun setData(data: EvlaVikImageTextViewData?) {
        data?.let {
            it.imageData?.let { image ->
                val width = it.imageWidth ?: imageSize
                val height = it.imageHeight ?: imageSize
                val params = LinearLayout.LayoutParams(width, height)
                // Centers the children of this container, not the image's own layout params
                setGravity(Gravity.CENTER_HORIZONTAL)
                // These new params replace the ones from init and carry no gravity, which is why
                // the container's own gravity is set just above.
                imageView.layoutParams = params
                imageView.setImageDataOrHide(image, imageAlpha)
            } ?: run {
                imageView.visibility = View.GONE
            }
            it.titleData?.let { td ->
                setMarkdownText(textView = titleView, textData = td, textSize = 28)
            } ?: run {
                titleView.visibility = View.GONE
            }
            it.subtitleData?.let { st ->
                setMarkdownText(textView = subtitleView, textData = st, textSize = 14)
            } ?: run {
                subtitleView.visibility = View.GONE
            }
            it.subtitle2Data?.let { st ->
                setMarkdownText(textView = subtitle2View, textData = st, textSize = 12)
            } ?: run {
                subtitle2View.visibility = View.GONE
            }
            // Applied after the children are set, from the data's layout config.
            setPaddingFromConfig(this, it.layoutConfigData)
        }
    }

}
